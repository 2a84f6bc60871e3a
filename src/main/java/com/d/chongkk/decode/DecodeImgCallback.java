/*
 * Callback contract reporting whether decoding an image into a ZXing Result succeeded or failed.
 */
package com.d.chongkk.decode;

import com.google.zxing.Result;

public interface DecodeImgCallback {
    void onImageDecodeSuccess(Result result);
    void onImageDecodeFailed();
}
