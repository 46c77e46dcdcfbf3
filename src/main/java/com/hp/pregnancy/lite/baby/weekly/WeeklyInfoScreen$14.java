/*
 * Clears the screen's current-animator reference when an animation ends or is cancelled, so the
 * next click that checks it finds nothing left to cancel.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class WeeklyInfoScreen$14 extends AnimatorListenerAdapter {
						final WeeklyInfoScreen screen;

						WeeklyInfoScreen$14(WeeklyInfoScreen screen) {
								this.screen = screen;
							}

						public void onAnimationCancel(Animator animation) {
								screen.mCurrentAnimator = null;
							}

						public void onAnimationEnd(Animator animation) {
								screen.mCurrentAnimator = null;
							}
					}
