package com.hp.pregnancy.util;

import com.hp.pregnancy.customviews.NotifierScrollView;

/**
 * A Callback interface for scrollview to pass scroll details to the attached activity
 */
public interface IScrollNotifier {
	/**
	 * @param scrollview
	 *            Instance of NotifierScrollView from which the details are
	 *            notified to the attached activity
	 * @param l
	 *            Current horizontal scroll origin.
	 * @param t
	 *            Current vertical scroll origin.
	 * @param oldl
	 *            Previous horizontal scroll origin.
	 * @param oldt Previous vertical scroll origin.
	 */
	void onScrollChanged(NotifierScrollView scrollview, int l, int t, int oldl, int oldt);
}
