/*
 * Draws the current drawable as a filled circle whose diameter is the smaller padded side, using a
 * bitmap shader scaled to cover that circle. A BitmapDrawable is drawn straight from its bitmap.
 * Any other drawable is rendered once to an offscreen bitmap, which is kept until a different
 * drawable object is set. Nothing is drawn when there is no image or the padded area is empty.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image centre-cropped into a circle.
 */
public class CircleImageView extends ImageView {

	/**
	 * One paint is reused; its shader is replaced on every draw.
	 */
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mShaderMatrix = new Matrix();
	/**
	 * The last non-bitmap drawable and its rendered bitmap; the drawable is compared by identity
	 * to decide whether to render again.
	 */
	private Drawable mDrawable;
	private Bitmap mBitmap;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			// Read every time: setImageBitmap may swap the bitmap inside the same drawable.
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			if (drawable != mDrawable) {
				mDrawable = drawable;
				mBitmap = drawable == null ? null : drawToBitmap(drawable);
			}
			bitmap = mBitmap;
		}

		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (bitmap == null || width <= 0 || height <= 0) {
			return;
		}

		float diameter = Math.min(width, height);
		float centreX = getPaddingLeft() + width / 2.0f;
		float centreY = getPaddingTop() + height / 2.0f;

		// Scale the bitmap so it covers the circle, then centre it on the circle.
		float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(centreX - bitmap.getWidth() * scale / 2.0f,
				centreY - bitmap.getHeight() * scale / 2.0f);

		// CLAMP would stretch the edge pixels, but with the covering scale the circle always lies
		// inside the bitmap.
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mShaderMatrix);
		mPaint.setShader(shader);
		canvas.drawCircle(centreX, centreY, diameter / 2.0f, mPaint);
	}

	/**
	 * Draws a drawable once into a bitmap of its own size (2x2 if it has none).
	 */
	private static Bitmap drawToBitmap(Drawable drawable) {
		// getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no size; the floor
		// of 2 keeps createBitmap from receiving zero or negative sizes.
		int width = Math.max(drawable.getIntrinsicWidth(), 2);
		int height = Math.max(drawable.getIntrinsicHeight(), 2);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}
}
