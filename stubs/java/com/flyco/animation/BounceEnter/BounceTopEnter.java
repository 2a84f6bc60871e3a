/* Stand-in for FlycoAnimation's BounceTopEnter (not served here): a dialog animation type that does nothing visible. */
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
