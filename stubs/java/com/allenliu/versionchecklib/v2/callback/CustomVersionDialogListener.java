/* Stand-in for versionchecklib v2 (not served here): supplies the update dialog. Its views with the ids
 * versionchecklib_version_dialog_commit / versionchecklib_version_dialog_cancel start the download / cancel. */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
