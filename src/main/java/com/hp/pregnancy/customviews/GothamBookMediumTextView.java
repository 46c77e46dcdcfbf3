/*
 * A TextView that, from every constructor, switches to the typeface returned by
 * PregnancyConfiguration.getGothamMedium.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hp.pregnancy.util.PregnancyConfiguration;

public class GothamBookMediumTextView extends TextView {

    public GothamBookMediumTextView(Context context) {
        super(context);
        setFont();
    }

    public GothamBookMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public GothamBookMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    /**
     * Applies the typeface in normal style and ORs subpixel text positioning into the existing
     * paint flags, so flags already set stay set.
     */
    private void setFont() {
        Typeface font = PregnancyConfiguration.getGothamMedium(getContext());
        setTypeface(font, Typeface.NORMAL);
        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

}
