package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Round progress view: a white disc with a filled wedge, either proportional to progress out of
 * Max or animating endlessly by timer.
 */
public class PieProgress extends View {
	float startAngle = 0;
	float drawTo = 12;
	Timer timer = null;
	TimerTask task = null;
	/** The color. */
	int color = Color.parseColor("#FFECECEC");
	/** The m indeterminate. */
	private boolean mIndeterminate;
	/** The m max. */
	private int Max = 100;
	/** The progress. */
	private float progress;
	/** The finished. */
	boolean finished = false;
	/** The handler. */
	Handler handler;

	public PieProgress(final Context context) {
		super(context);
		handler = new Handler();
	}

	public PieProgress(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public PieProgress(final Context context, final AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new Handler();
	}

	/**
	 * Gets the color.
	 * 
	 * @return the color
	 */
	public int getColor() {
		return this.color;
	}

	/**
	 * Gets the indeterminate.
	 * 
	 * @return the indeterminate
	 */
	public boolean getIndeterminate() {
		return mIndeterminate;
	}

	/**
	 * Gets the max.
	 * 
	 * @return the max
	 */
	public int getMax() {
		return Max;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mIndeterminate && timer == null) {
			setIndeterminate(true);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		float radius;
		if(getHeight() < getWidth()){
			// Radius is the shorter side over 2.4, leaving a margin. Example: 240 px gives 100.
			radius = getHeight() / 2.4F;
		}else{
			radius = getWidth() / 2.4F;
		}
		float centerX = (getWidth()/2);
		float centerY = (getHeight()/2);
		final RectF oval = new RectF();
		oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		// Rotation moves angle 0 from 3 o'clock to 12 o'clock, so wedges grow clockwise from the
		// top.
		canvas.rotate(-90, oval.centerX(), oval.centerY());
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setStrokeWidth(-1.0F);
		paint.setAntiAlias(true);
		Paint paint2 = new Paint();
		paint2.setColor(Color.parseColor("#FFFFFF"));
		paint2.setStyle(Style.FILL);
		paint.setAntiAlias(true);
		canvas.drawCircle(oval.centerX(), oval.centerY(), radius, paint2);
		Paint paint3 = new Paint();
		paint3.setColor(color);
		if (mIndeterminate) {
			canvas.drawArc(oval, startAngle, drawTo, true, paint3);
		} else {
			// Sweep is rounded to whole degrees. Example: progress 25 with Max 100 gives 90. Max
			// of 0 makes the quotient non-finite.
			final float newSweep = (int) Math.round(360.0 / Max * progress);
			canvas.drawArc(oval, startAngle, newSweep, true, paint3);
		}

	}

	/**
	 * Sets the color.
	 * 
	 * @param color
	 *            the new color
	 */
	public void setColor(final int color) {
		this.color = color;
	}

	/**
	 * Sets the indeterminate.
	 * 
	 * @param indeterminate
	 *            the new indeterminate
	 */
	public void setIndeterminate(final boolean indeterminate) {
		// Each call with true cancels any running timer and starts a new timer and task. Only the
		// latest pair is kept for cancelling.
		mIndeterminate = indeterminate;
		startAngle = 0;
		drawTo = 0;
		if (mIndeterminate) {
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			task = new TimerTask() {
				@Override
				public void run() {
					// Cycle: the sweep grows to 360, then the start angle advances while the sweep
					// shrinks, then everything resets.
					if (drawTo < 360 && !finished) {
						drawTo++;
					} else if (drawTo == 360 || finished) {
						finished = true;
						if (startAngle < 360) {
							drawTo--;
							startAngle++;
						} else if (startAngle == 360) {
							startAngle = 0;
							drawTo = 0;
							finished = false;
						}
					}
					// The timer runs off the UI thread, so the redraw is posted through the
					// handler made on the constructing thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							invalidate();
						}
					});
				}
			};
			// One step every 4 ms, so a full cycle of about 720 steps takes roughly 2.9 seconds.
			timer.scheduleAtFixedRate(task, 0, 4);
		} else {
			if (task != null) {
				task.cancel();
			}
			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}

			startAngle = 0;
			drawTo = 0;
		}
	}

	/**
	 * Sets the max.
	 * 
	 * @param max
	 *            the new max
	 */
	public void setMax(final int max) {
		Max = max;
	}

	/**
	 * Sets the progress.
	 * 
	 * @param progress
	 *            the new progress
	 */
	public void setProgress(final Float progress) {
		// Resets any start angle left over from indeterminate mode, so the wedge starts at the
		// top. A null Float fails when unboxed.
		startAngle = 0;
		this.progress = progress;
		invalidate();
	}
}
