/*
 * Round-trips CodeCreator.createQRCode through the ZXing reader: the drawn bitmap's pixels decode
 * back to the input text, and empty input gives null instead of a bitmap.
 */
package com.d.chongkk.encode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The QR card (): the code drawn by CodeCreator reads back as the text it was given. */
@RunWith(RobolectricTestRunner.class)
public class CodeCreatorTest {

    @Test
    public void qrCodeReadsBackItsText() throws Exception {
        Bitmap bitmap = CodeCreator.createQRCode("chongkk:user:42", 300, 300, null);
        // getPixels fills a row-major array with stride 300, the layout RGBLuminanceSource takes
        // for a 300 by 300 image.
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals("chongkk:user:42", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void emptyTextGivesNoCode() {
        assertNull(CodeCreator.createQRCode("", 300, 300, null));
    }
}
