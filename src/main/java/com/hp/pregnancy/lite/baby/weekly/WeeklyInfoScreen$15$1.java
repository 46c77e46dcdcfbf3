/*
 * Finishes the shrink animation started by the expanded image's click listener: on end or cancel
 * it restores the thumbnail's opacity, hides the expanded image and clears the current-animator
 * reference.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WeeklyInfoScreen$15$1 extends AnimatorListenerAdapter {
						final WeeklyInfoScreen$15 parent;

						WeeklyInfoScreen$15$1(WeeklyInfoScreen$15 imageview) {
								this.parent = imageview;
							}

						public void onAnimationCancel(Animator animation) {
								parent.thumbView.setAlpha(1f);
								parent.screen.mExpandedImageView.setVisibility(View.GONE);
								parent.screen.mCurrentAnimator = null;
							}

						public void onAnimationEnd(Animator animation) {
								parent.thumbView.setAlpha(1f);
								parent.screen.mExpandedImageView.setVisibility(View.GONE);
								// Only a normal end re-shows the weekly image and the scroll
								// content; a cancel leaves them in whatever state they had.
								parent.screen.mWeeklyBabyImg.setVisibility(View.VISIBLE);
								parent.screen.mScrollViewLayout.setVisibility(View.VISIBLE);
								parent.screen.mCurrentAnimator = null;
							}
					}
