/* Stand-in for Banner 1.4 (not served here): banner style and indicator position constants. */
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: a row of dots over the bottom of the banner. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: dots centred. */
    public static final int CENTER = 6;
}
