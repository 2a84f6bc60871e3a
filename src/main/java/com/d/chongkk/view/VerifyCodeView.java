/*
 * Six-digit code entry built entirely in code. A row of six framed TextViews sits under a
 * full-width EditText whose text and background are transparent. Because the EditText is added
 * last it lies on top and receives taps and keyboard input. After each edit, a TextWatcher copies
 * the typed digits into the boxes one per box and notifies the optional listener. getEditContent
 * returns the raw typed string.
 */
package com.d.chongkk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code input: six boxes, one digit each. The digits are typed into a transparent EditText
 * that lies over the boxes; when all six are there inputComplete() is called, and invalidContent()
 * whenever the code becomes incomplete again.
 */
public class VerifyCodeView extends RelativeLayout {

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    /**
     * Sets both the number of boxes and the maximum input length.
     */
    private static final int MAX = 6;

    private final EditText editText;
    private final TextView[] textViews = new TextView[MAX];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Each box is a 44dp square; for example, density 3 gives 132 px.
        int box = (int) (44 * density);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(22);
            tv.setTextColor(0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // Rounds the stroke up to at least 1 px, so the frame stays visible at densities below
            // 1.
            bg.setStroke((int) Math.max(1, density), 0xFFDDDDDD);
            bg.setCornerRadius(4 * density);
            tv.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(box, box);
            lp.leftMargin = (int) (4 * density);
            lp.rightMargin = (int) (4 * density);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        LayoutParams boxesLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        boxesLp.addRule(CENTER_IN_PARENT);
        addView(boxes, boxesLp);

        editText = new EditText(context);
        // With invisible text and no cursor, only the boxes show digits, while the EditText still
        // takes focus and input.
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter drops anything typed beyond six characters, so the box loop never has more
        // digits than boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // The field is one box tall and centred like the row, so it covers the boxes' band.
        LayoutParams etLp = new LayoutParams(LayoutParams.MATCH_PARENT, box);
        etLp.addRule(CENTER_IN_PARENT);
        addView(editText, etLp);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // All six boxes are redrawn from the full string. For example, "123" fills boxes 1
                // to 3 and clears boxes 4 to 6, so deleting a digit empties its box.
                for (int i = 0; i < MAX; i++) {
                    textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Without a listener the boxes still update.
                if (inputCompleteListener == null) {
                    return;
                }
                // invalidContent is called on every edit that leaves fewer than six digits, for
                // example on typing the first digit, not only after a full code is shortened.
                if (code.length() == MAX) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        // Only later edits are reported; the current content is not replayed to a newly set
        // listener.
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
