/*
 * Builds the dialog with the given theme, then sets its layout, so findViewById works as soon as
 * the constructor returns.
 */
package com.d.chongkk.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog in the given style whose content is the given layout, so its views can be found at once.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        setContentView(layoutRes);
    }
}
