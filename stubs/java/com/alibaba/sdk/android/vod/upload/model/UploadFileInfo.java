// Stand-in for Aliyun VOD upload's com.alibaba.sdk.android.vod.upload.model.UploadFileInfo (the SDK is
// not served here): one added file, the upload auth/address set for it, and after a successful upload
// the object key the upload endpoint stored it under.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private String uploadAuth;
    private String uploadAddress;
    private String object;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    /** Sets the auth and address (the upload endpoint's URL) this file is sent with. */
    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{filePath='" + filePath + "', uploadAddress='" + uploadAddress + "', object='" + object + "'}";
    }
}
