/*
 * A TextView that, from every constructor, uses the typeface from
 * PregnancyConfiguration.getHelviticaMedium in bold style.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class HelveticalBoldTextView extends TextView implements PregnancyAppConstants
{

	public HelveticalBoldTextView(Context context)
	{
		super(context);
		setFont();
	}

	public HelveticalBoldTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFont();
	}

	public HelveticalBoldTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setFont();
	}

	/**
	 * Asking for BOLD lets TextView synthesise bold strokes when the typeface lacks a bold style;
	 * subpixel positioning is ORed into the existing flags.
	 */
	private void setFont()
	{
		Typeface font = PregnancyConfiguration.getHelviticaMedium(getContext());
		setTypeface(font, Typeface.BOLD);

		this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

}
