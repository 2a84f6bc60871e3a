/* Stand-in for FlycoAnimation (not served here): the type of the dialogs' show/dismiss animations. The stand-in
 * animations do nothing; dialogs appear and go at once. */
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
