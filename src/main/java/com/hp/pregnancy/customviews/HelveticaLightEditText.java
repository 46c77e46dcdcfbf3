package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.hp.pregnancy.util.PregnancyConfiguration;

/**
 * The Class HelveticaLightEditText is a custom {@link EditText} typeface which sets the text displayed in this {@link
 * EditText} to the Helvetica Font.
 */
public class HelveticaLightEditText extends EditText {

    /**
     * Instantiates a new {@link HelveticaLightEditText}.
     *
     * @param context Context
     */
    public HelveticaLightEditText(Context context) {
        super(context);
        setFont();
    }

    /**
     * Instantiates a new {@link HelveticaLightEditText}.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public HelveticaLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    /**
     * Instantiates a new {@link HelveticaLightEditText}.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public HelveticaLightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFont();
    }

    /**
     * Sets the font.
     */
    private void setFont() {
        // Replaces any typeface from XML attributes, because it runs after the superclass
        // constructor. Subpixel positioning is added to the existing paint flags, not replacing
        // them.
        Typeface font = PregnancyConfiguration.getHelviticaLight(getContext());
        setTypeface(font, Typeface.NORMAL);
        this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

}
