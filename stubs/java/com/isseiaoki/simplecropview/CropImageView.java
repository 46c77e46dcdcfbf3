// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView): an ImageView showing a crop frame of a fixed
// ratio, centred and as large as the image allows, with handles at its corners; getCroppedBitmap() returns that part of
// the image at full resolution. The frame is not dragged here.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_4_3(4, 3), RATIO_3_4(3, 4);

        final int width;
        final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.RATIO_4_3;

    public CropImageView(Context context, AttributeSet attrs) {
        // The crop attributes in attrs are not read here, unlike SimpleCropView, which takes the
        // crop mode, colours and sizes from its XML attributes.
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        invalidate();
    }

    /** The frame is always as large as the image allows, so no minimum size needs enforcing. */
    public void setMinFrameSizeInDp(int minSize) {
    }

    public void setHandleColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    /** The largest rectangle of the mode's ratio centred in a width x height area. */
    private RectF frameIn(float left, float top, float width, float height) {
        float frameWidth = Math.min(width, height * cropMode.width / cropMode.height);
        float frameHeight = frameWidth * cropMode.height / cropMode.width;
        float x = left + (width - frameWidth) / 2;
        float y = top + (height - frameHeight) / 2;
        return new RectF(x, y, x + frameWidth, y + frameHeight);
    }

    private Bitmap getSourceBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The framed part of the image, or null while no image is shown. */
    public Bitmap getCroppedBitmap() {
        Bitmap source = getSourceBitmap();
        if (source == null) {
            return null;
        }
        Rect crop = new Rect();
        frameIn(0, 0, source.getWidth(), source.getHeight()).round(crop);
        if (crop.width() <= 0 || crop.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        RectF frame = frameIn(image.left, image.top, image.width(), image.height());
        canvas.drawRect(image.left, image.top, image.right, frame.top, overlayPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, overlayPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, overlayPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, overlayPaint);
        canvas.drawRect(frame, framePaint);
        float radius = 7 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(frame.left, frame.top, radius, handlePaint);
        canvas.drawCircle(frame.right, frame.top, radius, handlePaint);
        canvas.drawCircle(frame.left, frame.bottom, radius, handlePaint);
        canvas.drawCircle(frame.right, frame.bottom, radius, handlePaint);
    }
}
