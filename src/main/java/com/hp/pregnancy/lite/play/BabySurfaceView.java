/*
 * Both orientation view-data sets are loaded once into static fields and shared by every instance,
 * and the renderer is built on the portrait set. Touch handling stores the last position of each
 * pointer id and works out pan, zoom and scrub changes from those stored points. All changes go
 * into the renderer's shared data while holding its monitor. setScrubBar and setProgressBar must
 * be called before scrubbing or progress updates, since both fields are used without null checks
 * in the move path.
 */
package com.hp.pregnancy.lite.play;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.RalviTix.GLView;
import com.RalviTix.HPSharedUtils;
import com.RalviTix.Vector2;
import com.hp.pregnancy.util.AlertDialogStub;

import java.util.HashMap;
import java.util.Map;

// The baby view is a GL view which renders the baby. A single finger drag pans the camera and a
// two finger pinch zooms. Touching inside the week scrub bar switches a single finger drag to
// scrubbing through the pregnancy weeks instead.
public class BabySurfaceView extends GLView {
	
	/**
	 * Null only in edit mode; every other method dereferences it.
	 */
	private final BabyViewRenderer mRenderer;
	/**
	 * Loaded on the first non-edit-mode construction and reused by later views.
	 */
	private static BabyViewData sPortraitViewData;
	private static BabyViewData sLandscapeViewData;
	private BabyViewData mCurrentViewData;
	private Context mContext;
	private ProgressBar mProgressBar;
	private Rect mScrubBarRectInPixels;

	/**
	 * Maps a pointer id to that finger's last recorded position; move handling measures its deltas
	 * against these entries.
	 */
	private Map mLastTouchPos = new HashMap();
	private boolean mProcessingScrub;
	
	public BabySurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Layout previews skip loading data and creating the renderer.
		if(isInEditMode()) {
			mRenderer = null;
			return;
		}
		
		mContext = context;
		if(sPortraitViewData == null)
			sPortraitViewData = new BabyViewData("BabyViewData.xml", getContext());
		if(sLandscapeViewData == null)
			sLandscapeViewData = new BabyViewData("BabyViewDataLandscape.xml", getContext());
		mCurrentViewData = sPortraitViewData;
		mRenderer = new BabyViewRenderer(getContext(), mCurrentViewData, this);
		SetRenderer(mRenderer);			

	}

	public BabyViewRendererSharedData getSharedData() {
		return mRenderer.getSharedData();
	}

	/**
	 * Maps week 1 to 0 and the last week to 1000. Example: with 40 weeks, float week 20.5 gives
	 * 1000 * 19.5 / 39 = 500.
	 */
	void UpdateProgressBar(BabyViewRendererSharedData sharedData) {
		if(sharedData != null) {
			mProgressBar.setProgress(
				(int) (1000.0f * (sharedData.getFloatWeek() - 1.0f) / (mCurrentViewData.getWeekCount() - 1)));
		}
	}
	/**
	 * The rect is the view's bounds within its parent, and touches are tested against it using
	 * this view's own coordinates.
	 */
	public void setScrubBar(View view) {
		mScrubBarRectInPixels = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}
	/**
	 * The bar is synced to the current week straight away.
	 */
	public void setProgressBar(ProgressBar progressBar) {
		mProgressBar = progressBar;
		UpdateProgressBar(mRenderer.getSharedData());
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Masking removes the pointer index, so extra fingers going down or up are handled the
		// same way as the first.
		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_DOWN:
			touchesBegan(e);
			break;
		case MotionEvent.ACTION_MOVE:
			touchesMoved(e);
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP: 
			touchesEnded();
			break;
		}
		// Every event is consumed, so touches never pass to views underneath.
		return true;
	}
	/**
	 * Zoom is scaled by the ratio of the current to the previous finger span. Example: spans of
	 * 100 px then 120 px multiply zoom by 1.2. A span under 1 px skips the step, so the ratio
	 * never divides by a value near zero.
	 */
	private void processZoom(MotionEvent e, BabyViewRendererSharedData sharedData) {
		if (e.getPointerCount() == 2) {
			Vector2 last0 = (Vector2) mLastTouchPos.get(e.getPointerId(0));
			Vector2 last1 = (Vector2) mLastTouchPos.get(e.getPointerId(1));
			if (last0 != null && last1 != null) {
				Vector2 now0 = new Vector2(e.getX(0), e.getY(0));
				Vector2 now1 = new Vector2(e.getX(1), e.getY(1));
				Vector2 diff1 = now1.minus(now0);
				float span1 = diff1.length();
				Vector2 diff0 = last1.minus(last0);
				float span0 = diff0.length();
				final float epsilon = 1.0f;
				if (span1 < epsilon || span0 < epsilon)
					return;
				sharedData.setZoom(sharedData.getZoom() * (span1 / span0));
			}
		}
	}

	/**
	 * The pixel delta is divided by the world-to-screen factor to get world units, with X negated.
	 * Example: a 50 px drag right with factor 25 moves the camera by (-2, 0).
	 */
	private void processPan(MotionEvent e, BabyViewRendererSharedData sharedData) {
		float x = e.getX();
		float y = e.getY();
		if (e.getPointerCount() == 1) {
			Vector2 lastPos = (Vector2) mLastTouchPos.get(e.getPointerId(0));
			if(lastPos != null) {
				Vector2 pos = new Vector2(x, y);
				Vector2 delta = pos.minus(lastPos);
				float bps = sharedData.worldToScreenAtBabyPlane();
				delta.X /= -bps; 
				delta.Y /= bps;
				sharedData.moveCamera(delta);
			}
		}
	}
	private void touchesMoved(MotionEvent e) {
		// Touches are ignored while the alert dialog is showing.
		if(AlertDialogStub.isShowing())
			return;

		BabyViewRendererSharedData sharedData = mRenderer.getSharedData();
		// Holding the shared data's monitor keeps these updates together for any other code that
		// synchronizes on the same object.
		synchronized(sharedData)
		{
			if (e.getPointerCount() != 1) {
				processZoom(e, sharedData);
			}
			else {

				float x = e.getX();
				float y = e.getY();

				// With no recorded start for this pointer, the method returns before storing
				// positions, so it relies on touchesBegan having stored them.
				if(e.getPointerCount() == 1 && mLastTouchPos.get(e.getPointerId(0)) == null)
					return;

				if(mProcessingScrub) {
					// The inner 80% of the bar maps to weeks 1 through the week count, with a 10%
					// margin on each side. Example: width 1000 and 40 weeks give x = 100 → 1, x =
					// 500 → 20.5, x = 900 → 40, and the result is clamped to that range.
					sharedData.setFloatWeek(
							// Limit weeks grabbing to border artwork.
							HPSharedUtils.clamp(1 + (x - (.1f * mScrubBarRectInPixels.width())) * (mCurrentViewData.getWeekCount() - 1)
									/ (mScrubBarRectInPixels.width() - 2.0f * (.1f * mScrubBarRectInPixels.width())), 1.0f, mCurrentViewData.getWeekCount()));
					UpdateProgressBar(sharedData);

				} else {
					if (e.getPointerCount() == 1) {
						processPan(e, sharedData);
					}
				}
			}

			// Positions are stored after processing, so the next move measures from this event.
			for(int i = 0; i < e.getPointerCount(); ++i)
				mLastTouchPos.put(e.getPointerId(i), new Vector2(e.getX(i), e.getY(i)));
		}
	}

	private void touchesBegan(MotionEvent e) {
		if(AlertDialogStub.isShowing())
			return;

		HPSharedUtils.getTime(); 
		// A new finger landing during a scrub is ignored, so the scrub continues.
		if(mProcessingScrub)
			return;
		float x = e.getX();
		float y = e.getY();

		BabyViewRendererSharedData sharedData = mRenderer.getSharedData();
		synchronized(sharedData)
		{
			// Movement stays locked while any finger is down and is released in touchesEnded.
			sharedData.setMovementLocked(true);
			sharedData.getCurrentWeek();

			// If the scrub bar was grabbed, we need to remember that.
			if (mScrubBarRectInPixels != null && mScrubBarRectInPixels.contains((int)x, (int)y)) {
				UpdateProgressBar(sharedData);
				mProcessingScrub = true;
			}

			// Every pointer is stored at the first pointer's position, so a second finger's first
			// zoom step sees a previous span of 0 and is skipped by the epsilon check.
			for(int i = 0; i < e.getPointerCount(); ++i)
				mLastTouchPos.put(e.getPointerId(i), new Vector2(x, y));
		}
	}		

	/**
	 * Snapping moves the fractional week reached by scrubbing onto a whole week.
	 */
	private void endScrubbing(BabyViewRendererSharedData sharedData) {
		mProcessingScrub = false;
		sharedData.snapToWeek();
	}

	/**
	 * Lifting any single finger unlocks movement and ends a scrub, even while other fingers stay
	 * down.
	 */
	private void touchesEnded() {
		BabyViewRendererSharedData sharedData = mRenderer.getSharedData();
		synchronized(sharedData)
		{
			sharedData.setMovementLocked(false);
			if (mProcessingScrub) {
				endScrubbing(sharedData);
			}
		}
	}

	/**
	 * Unlike endScrubbing, this only clears the flag and does not snap to a week.
	 */
	public void cancelScrubbing() {
		mProcessingScrub = false;
	}
}
