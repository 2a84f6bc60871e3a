/* Stand-in for versionchecklib v2 (not served here): called when the update dialog is cancelled. */
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {

    void onCancel();
}
