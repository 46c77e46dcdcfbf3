/*
 * A TextView that, from every constructor, switches to the typeface returned by
 * PregnancyConfiguration.getGothamBook.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hp.pregnancy.util.PregnancyConfiguration;

public class GothamBookTextView extends TextView
{

	public GothamBookTextView(Context context)
	{
		super(context);
		setFont();
	}

	public GothamBookTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFont();
	}

	public GothamBookTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setFont();
	}

	/**
	 * Normal style is used, and subpixel positioning is added without clearing existing paint
	 * flags.
	 */
	private void setFont()
	{
		Typeface font = PregnancyConfiguration.getGothamBook(getContext());
		setTypeface(font, Typeface.NORMAL);
		this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
	}
	
}
