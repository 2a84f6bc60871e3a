// Stand-in for Aliyun VOD upload's com.alibaba.sdk.android.vod.upload.model.VodInfo (the SDK is not
// served here): the media description attached to an added file; the app sets nothing on it.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
}
