/* Stand-in for FlycoAnimation's ZoomInEnter (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.ZoomEnter;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInEnter extends BaseAnimatorSet {
}
