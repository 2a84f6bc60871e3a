// Stand-in for Aliyun VOD upload's com.alibaba.sdk.android.vod.upload.VODUploadCallback (the SDK is
// not served here): told, on the main thread, how each file's upload goes.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {

    /** Called before the file is sent: the place to call setUploadAuthAndAddress for it. */
    public void onUploadStarted(UploadFileInfo info) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    /**
     * This stub's client never calls this or the retry callbacks below.
     */
    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }

    public void onUploadRetryResume() {
    }
}
