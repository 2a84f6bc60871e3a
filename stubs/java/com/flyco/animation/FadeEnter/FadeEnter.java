/* Stand-in for FlycoAnimation's FadeEnter (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.FadeEnter;

import com.flyco.animation.BaseAnimatorSet;

public class FadeEnter extends BaseAnimatorSet {
}
