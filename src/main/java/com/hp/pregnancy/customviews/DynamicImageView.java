/*
 * Measures an image view so it fills the offered width and takes whatever height keeps its
 * drawable's proportions.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose height follows the aspect ratio of its drawable at the measured width.
 */
public class DynamicImageView extends ImageView {

    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height rounds up; a 300-pixel width with a 400 by 200 drawable gives 150, and the
            // height spec is not consulted.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        } else {
            // Without a drawable, standard measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
