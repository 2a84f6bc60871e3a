/* Stand-in for FlycoDialog's MaterialDialog (not served here): an alert dialog with title, content and buttons. */
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        cornerRadius = 2;
    }
}
