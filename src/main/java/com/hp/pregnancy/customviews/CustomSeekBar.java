/*
 * Draws a seek bar whose track is painted as coloured bands and whose thumb is a bitmap stamped
 * with the current progress number. initData supplies the ProgressItem list. setSeekBarThumbText
 * decodes a thumb image into the shared bitmap field and installs a labelled copy as the thumb.
 * onDraw reads that field's height to place the bands, so setSeekBarThumbText has to run before
 * any draw with a non-empty list.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.SeekBar;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.model.ProgressItem;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class CustomSeekBar extends SeekBar {
    /**
     * Raw list whose elements are cast to ProgressItem in onDraw; while it is empty, onDraw draws
     * nothing at all, not even the stock bar.
     */
    private ArrayList mProgressItemsList = new ArrayList();
    private Context mContext;
    /**
     * Unlabelled thumb image last decoded by setSeekBarThumbText; onDraw uses only its height.
     */
    Bitmap bitmap;

    public CustomSeekBar(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    /**
     * Scales by the screen's horizontal xdpi over the 160 dpi baseline and rounds; with xdpi 320,
     * 3 dp becomes 6 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (PregnancyAppDelegate.getInstance().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public void initData(ArrayList progressItemsList) {
        // Progress 0 is lifted to 1, and a null list leaves the previously stored list in place.
        if (getProgress() == 0) {
            setProgress(1);
        }
        if (progressItemsList != null) {
            this.mProgressItemsList = progressItemsList;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != mProgressItemsList && mProgressItemsList.size() > 0) {
            int startX = 0;
            int thumbPos = 0;
            int stopX = 0;
            int backgroundBarWidth = getWidth();
            getHeight();
            // The band's vertical place comes from the thumb offset plus the thumb bitmap height
            // divided by 4 on tablets and by 7 otherwise.
            if (LandingScreenPhoneActivity.isTablet(mContext)) {
                thumbPos = getThumbOffset() + bitmap.getHeight() / 4;
            } else {
                thumbPos = getThumbOffset() + bitmap.getHeight() / 7;
            }
            for (int i = 0; i < mProgressItemsList.size(); i++) {
                ProgressItem progressItem = (ProgressItem) mProgressItemsList.get(i);
                Paint progressPaint = new Paint();
                progressPaint.setColor(getResources().getColor(progressItem.color));
                // Band width is the item's percentage of the view width, truncated to whole
                // pixels: 33.3% of 1000 gives 33300 / 100 = 333.
                float progressItemWidthF = (progressItem.progressItemPercentage * backgroundBarWidth);
                int progressItemWidth = (int) (progressItemWidthF / 100);
                stopX = startX + progressItemWidth;
                // Truncation can leave a gap at the right, so the last band is stretched to the
                // view width; three 333-pixel bands end at 999, and the last is widened to 1000.
                if (i == (mProgressItemsList.size() - 1) && stopX != backgroundBarWidth) {
                    stopX = backgroundBarWidth;
                }
                Rect progressRect = new Rect();
                // Each band is a 5 dp tall strip, from 3 dp to 8 dp below half of thumbPos.
                progressRect.set(startX, (thumbPos / 2) + dpToPx(3), stopX, (thumbPos / 2) + dpToPx(8));
                canvas.drawRect(progressRect, progressPaint);
                startX += progressItemWidth;
            }
            // Stock drawing runs after the bands so the thumb is painted over them.
            super.onDraw(canvas);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Zero and negative values passed here are stored as 1.
        synchronized (this) {
            if (progress > 0) {
                super.setProgress(progress);
            } else {
                super.setProgress(1);
            }
        }
    }

    /**
     * Picks the thumb image for the current progress and draws the progress number on it.
     */
    public void setSeekBarThumbText(int moderatedWheig, int intialWeight, Context mContext) {
        // With a max of 294 the progress is compared against moderatedWheig, otherwise against
        // intialWeight; each outcome picks one thumb image for tablets and another for phones.
        if (getMax() == 294) {
            if (getProgress() > moderatedWheig) {
                if (LandingScreenPhoneActivity.isTablet(mContext)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838248);
                    // Half the thumb width less one pixel of padding on each side insets the track
                    // so the thumb can reach either end without being clipped.
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838247);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                }
            } else {
                if (LandingScreenPhoneActivity.isTablet(mContext)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838245);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838244);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                }
            }
        } else {
            PregnancyConfiguration.getHelviticaRegular(mContext);
            if (getProgress() > intialWeight) {
                if (LandingScreenPhoneActivity.isTablet(mContext)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838248);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838247);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                }
            } else {
                if (LandingScreenPhoneActivity.isTablet(mContext)) {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838245);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), 2130838244);
                    setPadding((bitmap.getWidth() / 2) - 1, 0, (bitmap.getWidth() / 2) - 1, 0);
                }
            }
        }
        // Canvas needs a mutable bitmap, so the decoded image is copied as ARGB_8888; the field
        // keeps the unlabelled original.
        Bitmap bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int thumbProgress = getProgress();
        Canvas canvas = new Canvas(bitmap);
        if (thumbProgress <= 0) {
            thumbProgress = 1;
        }
        String progress = Integer.toString(thumbProgress);
        Paint mTxtPaint = new Paint();
        mTxtPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (LandingScreenPhoneActivity.isTablet(mContext)) {
            mTxtPaint.setTextSize(dpToPx(14));
        } else {
            mTxtPaint.setTextSize(dpToPx(13));
        }
        mTxtPaint.setColor(Color.WHITE);
        int numberWidth = (int) mTxtPaint.measureText(progress);
        // Baseline that centres the text vertically: ascent is negative, so with height 40, ascent
        // -12 and descent 3 it is 20 - (-9 / 2) = 24.5, truncated to 24.
        int yPos = (int) ((canvas.getHeight() / 2) - ((mTxtPaint.descent() + mTxtPaint.ascent()) / 2));
        // Centres the number horizontally; a 14-pixel number on a 50-pixel thumb starts at x 18.
        canvas.drawText(progress, (bitmap.getWidth() - numberWidth) / 2, yPos, mTxtPaint);
        setThumb(new BitmapDrawable(getResources(), bitmap));
    }
}
