/*
 * A TextView that, from every constructor, switches to the typeface returned by
 * PregnancyConfiguration.getHelveticaNeue.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class HelveticalTextView extends TextView implements PregnancyAppConstants
{

	public HelveticalTextView(Context context)
	{
		super(context);
		setFont();
	}

	public HelveticalTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFont();
	}

	public HelveticalTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		setFont();
	}

	/**
	 * Normal style is used, and subpixel positioning is added on top of whatever paint flags are
	 * already set.
	 */
	private void setFont()
	{
		Typeface font = PregnancyConfiguration.getHelveticaNeue(getContext());
		setTypeface(font, Typeface.NORMAL);
		this.setPaintFlags(this.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

}
