/* Stand-in for FlycoAnimation's SlideBottomExit (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
