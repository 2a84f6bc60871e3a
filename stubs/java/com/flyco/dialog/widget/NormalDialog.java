/* Stand-in for FlycoDialog's NormalDialog (not served here): an alert dialog with title, content and buttons.
 * STYLE_TWO centres the title and the content. */
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        if (style == STYLE_TWO) {
            titleGravity = Gravity.CENTER;
            contentGravity = Gravity.CENTER;
        } else {
            titleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
            contentGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        return this;
    }
}
