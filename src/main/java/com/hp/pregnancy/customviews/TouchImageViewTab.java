/*
 * A subclass of TouchImageView that adds nothing: each constructor passes straight to the matching
 * parent constructor, so zoom, drag and reset behave the same.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image view of the tablet pager; it behaves as TouchImageView.
 */
public class TouchImageViewTab extends TouchImageView {

	public TouchImageViewTab(Context context) {
		super(context);
	}

	public TouchImageViewTab(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchImageViewTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
