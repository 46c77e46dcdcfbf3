package com.hp.pregnancy.lite.baby.weekly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the animator reference on end or cancel, so a later click never cancels a finished
 * animation.
 */
class WeeklyInfoScreen$14 extends AnimatorListenerAdapter {
						final WeeklyInfoScreen this$0;

						WeeklyInfoScreen$14(WeeklyInfoScreen this$0) {
								this.this$0 = this$0;
							}

						public void onAnimationCancel(Animator animation) {
								this$0.mCurrentAnimator = null;
							}

						public void onAnimationEnd(Animator animation) {
								this$0.mCurrentAnimator = null;
							}
					}
