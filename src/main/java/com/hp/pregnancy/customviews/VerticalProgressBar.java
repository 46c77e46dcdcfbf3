/*
 * Every size-related call to the base class gets width and height swapped, so the base lays out a
 * horizontal bar as long as this view is tall. Drawing then rotates that bar into place.
 * setProgress reapplies the swapped size after each change.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar turned on its side so it fills from the bottom up: it is measured and
 * sized with width and height swapped and drawn rotated by -90 degrees.
 */
public class VerticalProgressBar extends ProgressBar {

	public VerticalProgressBar(Context context) {
		this(context, null);
	}

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		// The horizontal style gives a determinate bar with a progress drawable that can be
		// rotated.
		this(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// The base measured the swapped specs, so its result is swapped back: a view laid out 20
		// wide and 200 tall reports 20 by 200.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// Rotating by -90 around the origin moves the bar above the canvas; translating by -height
		// along the rotated x axis brings it back, with progress growing upwards.
		canvas.rotate(-90);
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	/**
	 * The drawable bounds are set for the swapped size again, since the base class resets them
	 * for the unswapped one when progress changes.
	 */
	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
