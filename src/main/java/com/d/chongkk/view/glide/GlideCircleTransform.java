/*
 * Glide BitmapTransformation that crops the centred square of a bitmap, paints it as a circle on a
 * pooled ARGB_8888 bitmap, and optionally strokes a border inside the circle's edge. The border
 * width is given in dp and converted to pixels once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all use the same two values, so Glide's memory and disk caches treat
 * transformations with equal parameters as the same.
 */
package com.d.chongkk.view.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: a circle cut from the middle of the picture, with a border of the given
 * width (dp) and colour.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.d.chongkk.view.glide.GlideCircleTransform";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        // The system density is used; for example, 2 dp at density 3 gives 6 px.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Crops the largest centred square. For example, a 400x300 source gives size 300, x 50 and
        // y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // The result is always size by size, taken from Glide's pool.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the shader, drawCircle fills only the circle with the square's pixels, so the
        // pixels outside it are not painted.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius shrinks by half the width to keep the
            // whole border inside the bitmap. For example, size 300 and a 6 px border give radius
            // 147, painting from 144 to 150.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Mixes the class id with both parameters, consistent with equals.
        return (ID.hashCode() * 31 + Float.floatToIntBits(borderWidth)) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // 8 bytes hold the 4-byte float width followed by the 4-byte int colour, so different
        // borders produce different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
