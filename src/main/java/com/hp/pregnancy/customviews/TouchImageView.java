/*
 * Draws the image through its own matrix: a fit scale that makes the whole drawable fit the view,
 * multiplied by the zoom, then a translation held in mImageX and mImageY. A pinch, a double tap or
 * a one-finger drag changes the zoom or the offset and then calls updateImageMatrix, which
 * recomputes the scale, clamps the offset and applies the matrix. Setting a new image resets zoom
 * and offset. A size change reapplies the matrix for the new view size.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView whose image fits the view at zoom 1 and can be pinched or double-tapped up to
 * MAX_ZOOM and dragged while zoomed. The image is never moved so far that a gap opens at an
 * edge it could cover.
 */
public class TouchImageView extends ImageView {

	private static final float MIN_ZOOM = 1.0f;
	private static final float MAX_ZOOM = 3.0f;
	private static final float DOUBLE_TAP_ZOOM = 2.0f;

	private final Matrix mImageMatrix = new Matrix();
	/**
	 * A multiplier on the fit scale; zoomTo keeps it between MIN_ZOOM and MAX_ZOOM.
	 */
	private float mZoom = MIN_ZOOM;
	// Top-left corner of the scaled image in view pixels.
	private float mImageX;
	private float mImageY;
	/**
	 * The last pointer position seen, used to turn each move into a delta.
	 */
	private float mLastX;
	private float mLastY;
	private ScaleGestureDetector mScaleDetector;
	private GestureDetector mGestureDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// With MATRIX, the ImageView draws with the matrix set in updateImageMatrix instead of
		// scaling the image itself.
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomTo(mZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// A double tap toggles: any zoom above 1 goes back to 1, otherwise the image zooms
				// to 2 around the tap point.
				zoomTo(mZoom > MIN_ZOOM ? MIN_ZOOM : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
				return true;
			}
		});
	}

	public float getCurrentZoom() {
		return mZoom;
	}

	public void resetZoom() {
		mZoom = MIN_ZOOM;
		mImageX = 0;
		mImageY = 0;
		updateImageMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The old zoom and offset belong to the previous image, so they are cleared.
		resetZoom();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The fit scale depends on the view size, so it is recomputed here; before the first
		// layout updateImageMatrix does nothing.
		updateImageMatrix();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event first; the switch below handles only plain drags.
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = event.getX();
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves are ignored during a pinch and with more than one finger, so scaling and
			// dragging never move the image twice for the same event.
			if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
				mImageX += event.getX() - mLastX;
				mImageY += event.getY() - mLastY;
				updateImageMatrix();
			}
			mLastX = event.getX();
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The remaining finger continues the drag from where it is.
			int remaining = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(remaining);
			mLastY = event.getY(remaining);
			break;
		}

		// While zoomed the drag belongs to the image, not to a pager around it.
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(mZoom > MIN_ZOOM);
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Keeps the image point under the focus where it is while the zoom changes.
	 */
	private void zoomTo(float zoom, float focusX, float focusY) {
		// The zoom is clamped first so ratio is the change that really happens. At zoom 1 with
		// mImageX 0, zooming to 2 around focusX 100 gives ratio 2 and mImageX = 100 - (100 - 0) *
		// 2 = -100, so the image point that was under x = 100 stays there.
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		float ratio = zoom / mZoom;
		mImageX = focusX - (focusX - mImageX) * ratio;
		mImageY = focusY - (focusY - mImageY) * ratio;
		mZoom = zoom;
		updateImageMatrix();
	}

	private void updateImageMatrix() {
		Drawable drawable = getDrawable();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// Nothing can be computed before layout or without a drawable of known size; the offset
		// stays unclamped until a later call.
		if (drawable == null || viewWidth == 0 || viewHeight == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}

		// The smaller ratio fits the whole image: a 400x200 image in a 200x200 view gets 0.5 and
		// is shown at 200x100.
		float fitScale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
				(float) viewHeight / drawable.getIntrinsicHeight());
		float scale = fitScale * mZoom;
		float imageWidth = drawable.getIntrinsicWidth() * scale;
		float imageHeight = drawable.getIntrinsicHeight() * scale;
		// Clamping here covers every path that moves the image: drags, zooms and size changes.
		mImageX = clampOffset(mImageX, imageWidth, viewWidth);
		mImageY = clampOffset(mImageY, imageHeight, viewHeight);

		mImageMatrix.setScale(scale, scale);
		mImageMatrix.postTranslate(mImageX, mImageY);
		setImageMatrix(mImageMatrix);
	}

	/**
	 * An image smaller than the view is centred; a larger one must cover the view.
	 */
	private static float clampOffset(float offset, float imageSize, float viewSize) {
		// An image 100 wide in a 200-wide view always gets offset 50, whatever the drag; an image
		// 400 wide in the same view keeps its offset between -200 and 0.
		if (imageSize <= viewSize) {
			return (viewSize - imageSize) / 2.0f;
		}
		return Math.max(viewSize - imageSize, Math.min(0, offset));
	}
}
