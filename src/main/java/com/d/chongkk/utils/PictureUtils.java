/*
 * Wraps the PictureSelector builder in one private open method: one image only, a 4-column grid,
 * preview and zoom animation on, no cropping, no GIFs, and compression on with 100 passed to
 * minimumCompressSize. The public methods differ only in whether the camera entry shows and in the
 * request code the result comes back under, which lets an activity tell the pickers apart in
 * onActivityResult. The lazily created singleton holds no state.
 */
package com.d.chongkk.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker for one image (compressed). The "camera" variants show the camera
 * entry in the picker; the "album" variants pick from the gallery only. The result comes back to
 * the activity's onActivityResult under the request code each method names.
 */
public class PictureUtils {

    /** request code of openCamea / openAlb */
    private static final int REQUEST_HEAD = 232;

    /**
     * Created on the first getInstance call; the method is synchronized so two threads can't each
     * create one.
     */
    private static PictureUtils instance;

    private PictureUtils() {
    }

    public static synchronized PictureUtils getInstance() {
        if (instance == null) {
            instance = new PictureUtils();
        }
        return instance;
    }

    /** result under PictureConfig.CHOOSE_REQUEST */
    public void openCamera(Activity activity) {
        open(activity, true, PictureConfig.CHOOSE_REQUEST);
    }

    /** result under PictureConfig.CHOOSE_REQUEST */
    public void openAlbum(Activity activity) {
        open(activity, false, PictureConfig.CHOOSE_REQUEST);
    }

    /** result under request code 188 */
    public void openCameras(Activity activity) {
        open(activity, true, 188);
    }

    /** result under request code 188 */
    public void openAlbums(Activity activity) {
        open(activity, false, 188);
    }

    /** result under request code 232 */
    public void openCamea(Activity activity) {
        open(activity, true, REQUEST_HEAD);
    }

    /** result under request code 232 */
    public void openAlb(Activity activity) {
        open(activity, false, REQUEST_HEAD);
    }

    private void open(Activity activity, boolean camera, int requestCode) {
        // Max and min selection both 1 with SINGLE mode means a successful pick returns exactly
        // one image.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(camera)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }
}
