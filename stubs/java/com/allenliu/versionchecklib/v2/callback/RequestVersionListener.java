/* Stand-in for versionchecklib v2 (not served here): gets the reply of the version request. Returning null from
 * onRequestVersionSuccess means there is nothing to update to. */
package com.allenliu.versionchecklib.v2.callback;

import android.support.annotation.Nullable;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    @Nullable
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
