/*
 * Receives scroll changes from a NotifierScrollView as the new and old left and top offsets.
 */
package com.hp.pregnancy.listeners;

import com.hp.pregnancy.customviews.NotifierScrollView;

public interface IScrollNotifier {
	public void onScrollChanged(NotifierScrollView view, int l, int t, int oldl,
			int oldt);
}
