package com.d.chongkk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * "Save picture": saves the image at url into the phone's album. Where storage permission is
 * still needed it is asked for with request code 1 and the picture is remembered; the screen's
 * permission result then calls ImgDonwloads.donwloadImg(context, "") to save it.
 */
public class DonwloadSaveImg {

    /** request code of the storage permission request */
    private static final int REQUEST_PERMISSION = 1;

    private DonwloadSaveImg() {
    }

    public static void donwloadImg(Context context, String url) {
        ImgDonwloads.setPendingUrl(url);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && context instanceof Activity
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            return;
        }
        ImgDonwloads.donwloadImg(context, url);
    }
}
