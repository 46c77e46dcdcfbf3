/*
 * A ScrollView that forwards each scroll position change to one optional IScrollNotifier listener.
 */
package com.hp.pregnancy.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.hp.pregnancy.listeners.IScrollNotifier;

public class NotifierScrollView extends ScrollView {

	/**
	 * Only one listener is kept; setting a new one replaces the old, and null stops the callbacks.
	 */
	private IScrollNotifier scrollViewListener = null;
	
	public NotifierScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NotifierScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotifierScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// The listener hears of the change only after the base class has handled it, and it
		// receives the new and old offsets.
		super.onScrollChanged(x, y, oldx, oldy);
		if(scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}

	public void setScrollViewListener(IScrollNotifier scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

}
