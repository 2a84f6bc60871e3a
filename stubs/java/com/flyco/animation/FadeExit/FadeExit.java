/* Stand-in for FlycoAnimation's FadeExit (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.FadeExit;

import com.flyco.animation.BaseAnimatorSet;

public class FadeExit extends BaseAnimatorSet {
}
