/*
 * Image view that, when it has a drawable, keeps the height given by the height measure spec and
 * derives its width from the drawable's aspect ratio; without a drawable it measures like a plain
 * ImageView.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * CUSTOM IMAGEVIEW THAT WILL SCALE DRAWABLE TO WIDTH WHEN SHOWN IN HEIGHT
 * 
 * 
 * 
 */
public class WidthAdjustedImageView extends ImageView {

	public WidthAdjustedImageView(Context context) {
		super(context);
	}

	public WidthAdjustedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		if (d != null) {
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			// The width spec is ignored here. Example: a height of 200 with a 300x150 drawable
			// gives ceil(200 * 300 / 150) = 400 pixels wide.
			int desiredWidth = (int) Math.ceil((float) heightSize * (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight());
			setMeasuredDimension(desiredWidth, heightSize);
		} else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
