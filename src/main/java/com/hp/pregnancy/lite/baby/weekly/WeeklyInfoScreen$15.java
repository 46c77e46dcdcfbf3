/*
 * Click listener for the expanded image that animates it back to the thumbnail's position and
 * scale, using the start bounds and scale captured when the listener was created.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class WeeklyInfoScreen$15 implements View.OnClickListener {
						final Rect startBounds;
						final float startScaleFinal;
						final WeeklyInfoScreen screen;
						final View thumbView;

						WeeklyInfoScreen$15(WeeklyInfoScreen screen, Rect rect, float f, View view) {
								this.screen = screen;
								startBounds = rect;
								startScaleFinal = f;
								thumbView = view;
							}

						@Override
						public void onClick(View v) {
								// Cancelling any running animator first keeps two animations from
								// moving the same view at once.
								if (screen.mCurrentAnimator != null) {
										screen.mCurrentAnimator.cancel();
									}

								AnimatorSet set = new AnimatorSet();
								// X, Y and both scales run together toward the top-left corner of
								// startBounds and startScaleFinal; with a scale of 0.25 the view
								// ends at a quarter of its size.
								set.play(ObjectAnimator.ofFloat(screen.mExpandedImageView, View.X, startBounds.left))
									.with(ObjectAnimator.ofFloat(screen.mExpandedImageView, View.Y, startBounds.top))
									.with(ObjectAnimator.ofFloat(screen.mExpandedImageView, View.SCALE_X, startScaleFinal))
									.with(ObjectAnimator.ofFloat(screen.mExpandedImageView, View.SCALE_Y, startScaleFinal));
								set.setDuration(screen.mShortAnimationDuration);
								set.setInterpolator(new DecelerateInterpolator());
								set.addListener(new WeeklyInfoScreen$15$1(this));
								set.start();
								// Stored after start so a second tap can cancel it.
								screen.mCurrentAnimator = set;
							}
					}
