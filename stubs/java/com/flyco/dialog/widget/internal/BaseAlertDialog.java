/* Stand-in for FlycoDialog (not served here): the alert dialogs' common part: an optional title, the content
 * text and a row of one to three buttons, each of which closes the dialog. */
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Unlike the library's alert dialogs, which call the handlers given through setOnBtnClickL, this
 * stub offers no way to attach a button handler.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    protected String title = "温馨提示";
    protected boolean isTitleShow = true;
    protected int titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    protected String content;
    protected int contentGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    protected int contentTextColor = Color.parseColor("#383838");
    protected int bgColor = Color.WHITE;
    protected int dividerColor = Color.parseColor("#DCDCDC");
    protected int btnNum = 2;
    protected String[] btnTexts = {"取消", "确定", "继续"};
    protected int[] btnTextColors = {Color.parseColor("#8a8a8a"), Color.parseColor("#8a8a8a"), Color.parseColor("#8a8a8a")};
    protected float[] btnTextSizes = {15f, 15f, 15f};
    protected int btnPressColor = Color.parseColor("#E3E3E3");

    /** The button views, left to right, once shown. */
    protected final TextView[] buttons = new TextView[3];

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public T title(String title) {
        this.title = title;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean isTitleShow) {
        this.isTitleShow = isTitleShow;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T bgColor(int bgColor) {
        this.bgColor = bgColor;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return (T) this;
    }

    /** 1 to 3 buttons. */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        this.btnNum = btnNum;
        return (T) this;
    }

    /** Button labels, left to right. */
    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        for (int i = 0; i < btnTexts.length && i < 3; i++) {
            this.btnTexts[i] = btnTexts[i];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnTextColor(int... btnTextColors) {
        for (int i = 0; i < btnTextColors.length && i < 3; i++) {
            this.btnTextColors[i] = btnTextColors[i];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnTextSize(float... btnTextSizes) {
        for (int i = 0; i < btnTextSizes.length && i < 3; i++) {
            this.btnTextSizes[i] = btnTextSizes[i];
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return (T) this;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        float r = dp2px(cornerRadius);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(cornerDrawable(bgColor, r, r, r, r));

        if (isTitleShow) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTextColor(contentTextColor);
            tvTitle.setGravity(titleGravity);
            tvTitle.setPadding(dp2px(15), dp2px(15), dp2px(15), 0);
            root.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(contentTextColor);
        tvContent.setGravity(contentGravity);
        tvContent.setMinHeight(dp2px(68));
        tvContent.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout btnRow = new LinearLayout(context);
        btnRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnNum; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(dividerColor);
                btnRow.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(context);
            btn.setText(btnTexts[i]);
            btn.setTextColor(btnTextColors[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setBackground(pressDrawable(bgColor, btnPressColor, 0, 0, i == btnNum - 1 ? r : 0, i == 0 ? r : 0));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every button, whatever its index, only dismisses the dialog.
                    dismiss();
                }
            });
            btnRow.addView(btn, new LinearLayout.LayoutParams(0, dp2px(45), 1f));
            buttons[i] = btn;
        }
        root.addView(btnRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
