/*
 * Non-instantiable helper that reads a whole file from the app's assets into a string.
 */
package com.d.chongkk.view;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled files.
 */
public class Utils {

    private Utils() {
    }

    /**
     * The text of an asset file (UTF-8), or null when it cannot be read.
     */
    public static String readAssert(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so files of any size are read
            // completely.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding once at the end keeps multi-byte UTF-8 characters intact even when a chunk
            // boundary splits them.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing asset or a read failure both produce null, so callers must check the
            // result.
            return null;
        } finally {
            // The stream is closed on every path; a failure while closing is ignored and does not
            // change the returned value.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
