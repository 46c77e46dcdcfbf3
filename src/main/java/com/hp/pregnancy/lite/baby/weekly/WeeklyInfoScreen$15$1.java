package com.hp.pregnancy.lite.baby.weekly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class WeeklyInfoScreen$15$1 extends AnimatorListenerAdapter {
						final WeeklyInfoScreen$15 this$1;

						WeeklyInfoScreen$15$1(WeeklyInfoScreen$15 imageview) {
								this.this$1 = imageview;
							}

						/**
						 * On cancel, unlike end, the baby image and scroll view are not shown
						 * again.
						 */
						public void onAnimationCancel(Animator animation) {
								this$1.val$thumbView.setAlpha(1f);
								this$1.screen.mExpandedImageView.setVisibility(View.GONE);
								this$1.screen.mCurrentAnimator = null;
							}

						/**
						 * Restores thumbnail opacity, hides the enlarged image, and shows the
						 * normal content again.
						 */
						public void onAnimationEnd(Animator animation) {
								this$1.val$thumbView.setAlpha(1f);
								this$1.screen.mExpandedImageView.setVisibility(View.GONE);
								this$1.screen.mWeeklyBabyImg.setVisibility(View.VISIBLE);
								this$1.screen.mScrollViewLayout.setVisibility(View.VISIBLE);
								this$1.screen.mCurrentAnimator = null;
							}
					}
