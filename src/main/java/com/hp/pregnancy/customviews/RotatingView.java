/*
 * An ImageView that spins about its centre, one turn per 1.5 seconds without end, starting
 * whenever it is attached to a window.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotatingView extends ImageView {

	RotateAnimation anim;

	public RotatingView(Context context) {
		super(context);
	}

	public RotatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initAnimation() {

		// Built once and reused, so each reattachment restarts the same animation object.
		if (anim == null) {
			anim = new RotateAnimation(0.0f, 360.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(1500);
			anim.setRepeatCount(Animation.INFINITE);
			anim.setInterpolator(new LinearInterpolator());
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		initAnimation();
		setAnimation(anim);
		startAnimation(anim);
	}
}
