// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureConfig (the library is not
// served here): only the constants the app uses, plus the result-Intent key this stand-in writes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Result-Intent extra holding the chosen ArrayList<LocalMedia> (read back by obtainMultipleResult). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
