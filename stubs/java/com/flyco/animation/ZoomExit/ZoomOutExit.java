/* Stand-in for FlycoAnimation's ZoomOutExit (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.ZoomExit;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomOutExit extends BaseAnimatorSet {
}
