/*
 * Renders text as a QR code bitmap of the requested size, optionally with a logo painted over its
 * centre. The logo is first scaled to fit a fifth of the width and height, then centred. The QR
 * matrix is generated with high error correction and no margin. Each pixel is taken from the logo
 * where the logo is opaque and from the matrix elsewhere, and empty text or an encoding failure
 * yields null.
 */
package com.d.chongkk.encode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeCreator {

    /**
     * @param string 二维码内容
     * @param w      宽
     * @param h      高
     * @param overlayBitmap    二维码中间的logo图片
     * @return
     */
    public static Bitmap createQRCode(String string, int w, int h, Bitmap overlayBitmap) {
       // Defaults to the centre point. With no logo, overlayWidth and overlayHeight stay 0, so the
       // logo box tested below matches no pixel.
       int middleLeft = w / 2;
        int middleTop = h / 2;
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        Bitmap overlay = null;
        if (overlayBitmap != null) {
            Matrix matrix = new Matrix();
            float scaleSize = 1.0f;
            // The logo keeps its aspect ratio and fits inside a box one fifth of the code's size:
            // for a 500x500 code and a 200x100 logo, scaleX and scaleY are 100, scaleSize is
            // min(0.5, 1.0) = 0.5, giving a 100x50 logo.
            float scaleX = (float) w * 1.0f / 5.0f;
            float scaleY = (float) h * 1.0f / 5.0f;
            scaleSize = Math.min(scaleX / (float) overlayBitmap.getWidth(), scaleY / (float) overlayBitmap.getHeight());
            matrix.postScale(scaleSize, scaleSize);
            overlay = Bitmap.createBitmap(
                    overlayBitmap, 0, 0,
                    overlayBitmap.getWidth(), overlayBitmap.getHeight(),
                    matrix, true);
        }

        int overlayWidth = 0;
        int overlayHeight = 0;
        if (overlay != null) {
            overlayWidth = overlay.getWidth();
            overlayHeight = overlay.getHeight();
            // Top-left corner that centres the scaled logo; continuing the example, (500-100)/2 =
            // 200 and (500-50)/2 = 225.
            middleLeft = (w - overlayWidth) / 2;
            middleTop = (h - overlayHeight) / 2;
        }

        //二维码相关设置
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符集编码类型
        // Level H tolerates the most damaged modules, which lets the code still scan with its
        // centre covered by the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错率
        hints.put(EncodeHintType.MARGIN, 0);// 设置二维码边的空度，非负数
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(string,
                    BarcodeFormat.QR_CODE, w, h, hints);
            // Pixels are stored row by row, so pixel (i, j) lives at index w*j + i, matching the
            // stride w passed to setPixels.
            int[] rawQRData = new int[w * h];
            int color;
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    color = Color.WHITE;
                    if (i >= middleLeft && i < (middleLeft + overlayWidth) &&
                            j >= middleTop && j < (middleTop + overlayHeight)) {
                        //在中间logo框绘制logo
                        int c = overlay.getPixel(i - middleLeft, j - middleTop);
                        // A pixel value of 0 is fully transparent, so the QR module beneath shows
                        // through; any other logo pixel replaces the module.
                        if (c == 0) {
                            if (bitMatrix.get(i, j))
                                color = Color.BLACK;
                        } else
                            color = c;
                    }
                    else if (bitMatrix.get(i, j))
                        color = Color.BLACK;
                    rawQRData[w * j + i] = color;
                }
            }
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bm.setPixels(rawQRData, 0, w, 0, 0, w, h);
            return bm;
        } catch (WriterException e) {
            // An encoding failure, such as text too long for the symbol, falls through to the null
            // return.
            System.out.print(e);
        }
        return null;
    }
}
