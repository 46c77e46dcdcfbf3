/*
 * Plays a one-shot pulse over an anchor view. A copy of an image, sized to the anchor, is placed
 * in a RelativeLayout overlay on the anchor's top FrameLayout. It then grows and shrinks along a
 * half sine wave from scale 1 up to maxScale and back. Start sets up the overlay and the first
 * tick. animate reschedules itself every 16 ms until the elapsed time passes the duration, then
 * removes the overlay.
 */
package com.hp.pregnancy.Effects;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hp.pregnancy.util.PregnancyAppUtils;

public class ButtonPulseAnimation {

    private static final float UPDATE_DELTA_TIME = 1.0f / 60.0f;

    private ImageView mImageView;
    private RelativeLayout mRootView;

    private int mWidth;
    private int mHeight;

    private float mMaxScale;
    private float mDuration;

    /**
     * Advanced by a fixed 1/60 per tick, not by measured time, so slow frames stretch the pulse.
     */
    private float mTime;

    /**
     * Anchor centre in overlay pixels, held fixed so scaling grows around it.
     */
    private int centreX;
    private int centreY;

    private Handler mHandler;
    private Runnable mRegularUpdateRunnable;

    private void startAnimationTimer()
    {
        mRegularUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                animate();
            }
        };

        mHandler = new Handler();
        mHandler.postDelayed(mRegularUpdateRunnable, (long) (UPDATE_DELTA_TIME * 1000.0f));
    }

    /**
     * Does nothing if context is null or the anchor has no FrameLayout ancestor. Duration is in
     * the same units as UPDATE_DELTA_TIME, so 0.3 is about 18 ticks.
     */
    public void Start(Context context, View anchorView, int image, float maxScale, float duration)
    {
        if (context != null) {
            mDuration = duration;
            mMaxScale = maxScale;

            FrameLayout topFrameLayout = PregnancyAppUtils.getTopFrameLayout(anchorView);
            if (topFrameLayout != null) {
                mRootView = new RelativeLayout(context);
                topFrameLayout.addView(mRootView);

                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);

                int rootLocation[] = new int[2];
                mRootView.getLocationInWindow(rootLocation);

                mImageView = new ImageView(context);
                mWidth = anchorView.getWidth();
                mHeight = anchorView.getHeight();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth, mHeight);

                // Both locations are window coordinates, so their difference places the image
                // exactly over the anchor inside the overlay.
                params.leftMargin = anchorLocation[0] - rootLocation[0];
                params.topMargin = anchorLocation[1] - rootLocation[1];

                centreX = params.leftMargin + mWidth / 2;
                centreY = params.topMargin + mHeight / 2;

                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageView.setImageResource(image);
                mRootView.addView(mImageView, params);

                mTime = 0.0f;

                startAnimationTimer();

            }
        }
    }

    protected void animate() {
        mTime += UPDATE_DELTA_TIME;

        // With maxScale 1.2 and duration 0.3, scale is 1.0 at time 0, 1.2 at 0.15, and back to 1.0
        // from 0.3 on. The min stops sin from going negative.
        float currentScale = (float) (1.0 + Math.sin(Math.min(mTime / mDuration, 1.0f) * Math.PI) * (mMaxScale - 1.0f));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(mWidth * currentScale), (int)(mHeight * currentScale));
        // The size changes around the fixed centre: width 100, scale 1.2 and centreX 150 give a
        // 120 px box with left margin 90.
        params.leftMargin = (int) (centreX - mWidth * currentScale / 2.0f);
        params.topMargin = (int) (centreY - mHeight * currentScale / 2.0f);

        mImageView.setLayoutParams(params);

        // The last frame is laid out at a scale near 1 before the overlay is removed.
        if (mTime > mDuration)
        {
            mRootView.removeView(mImageView);
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
        else {
            mHandler.postDelayed(mRegularUpdateRunnable, (long) (UPDATE_DELTA_TIME * 1000));
        }
    }
}
