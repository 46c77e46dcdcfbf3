package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * The Class HelveticaLightTextView is a custom {@link TextView} typeface which sets the text displayed in this {@link
 * TextView} to the Helvetica Font.
 */
public class HelveticaLightTextView extends TextView implements PregnancyAppConstants {

    /**
     * Instantiates a new {@link HelveticaLightTextView}.
     *
     * @param context the context
     */
    public HelveticaLightTextView(Context context) {
        super(context);
        setFont();
    }

    /**
     * Instantiates a new {@link HelveticaLightTextView}.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HelveticaLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    /**
     * Instantiates a new {@link HelveticaLightTextView}.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public HelveticaLightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFont();
    }

    /**
     * Sets the font.
     */
    private void setFont() {
        // Runs last in every constructor, so this Helvetica light typeface wins over any typeface
        // set by style or attributes. The paint flags are OR-ed, so existing flags stay set.
        Typeface font = PregnancyConfiguration.getHelviticaLight(getContext());
        setTypeface(font, Typeface.NORMAL);
        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
