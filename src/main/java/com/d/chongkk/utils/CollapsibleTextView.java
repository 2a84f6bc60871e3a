package com.d.chongkk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text shown folded to three lines, with a "全文" / "收起" switch under it when it is longer.
 */
public class CollapsibleTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded = false;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(0xFF333333);
        content.setTextSize(14);
        content.setLineSpacing(0, 1.2f);
        content.setMaxLines(COLLAPSED_LINES);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(0xFF00BA73);
        toggle.setTextSize(14);
        toggle.setText("全文");
        toggle.setVisibility(View.GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        expanded = false;
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(text);
        toggle.setVisibility(View.GONE);
        content.post(() -> {
            boolean longer = content.getLineCount() > COLLAPSED_LINES;
            toggle.setVisibility(longer ? View.VISIBLE : View.GONE);
            applyState();
        });
    }

    public void setFullString(String text) {
        setText(text);
    }

    private void applyState() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? "收起" : "全文");
    }
}
