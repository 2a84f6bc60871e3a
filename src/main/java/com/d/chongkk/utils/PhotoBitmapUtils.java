/*
 * Reads a photo's EXIF orientation and, for 90, 180 or 270 degrees, decodes the whole image,
 * rotates it by that angle and writes it as a JPEG into a "rotate" folder under the app cache dir.
 * readPictureDegree supplies the angle to amendRotatePhoto. Every failing step returns the
 * original path, so callers always get a path string back.
 */
package com.d.chongkk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos taken sideways: turns the pixels upright according to the EXIF orientation.
 */
public class PhotoBitmapUtils {

    private PhotoBitmapUtils() {
    }

    /**
     * Path of an upright copy of the photo (saved in the app's cache), or the path itself when the
     * photo needs no turning or cannot be read.
     */
    public static String amendRotatePhoto(String originpath, Context context) {
        int angle = readPictureDegree(originpath);
        // Upright photos, and photos whose EXIF can't be read, are returned without being decoded
        // at all.
        if (angle == 0) {
            return originpath;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(originpath);
        if (bitmap == null) {
            return originpath;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The bitmap is filtered while turning; a 4000x3000 photo turned by 90 degrees comes out
        // 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dir = new File(context.getCacheDir(), "rotate");
        if (!dir.exists() && !dir.mkdirs()) {
            return originpath;
        }
        // Each copy is named by a millisecond timestamp, so repeated calls leave separate files in
        // the folder.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // JPEG quality 90 of 100, flushed before the new path is returned.
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            return originpath;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Frees the decoded original only when createBitmap produced a distinct object, since
            // that call may hand back its source.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Degrees the photo is turned by, from its EXIF data (0 when unknown).
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as NORMAL; it and every other value, flips included, fall
            // through to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
