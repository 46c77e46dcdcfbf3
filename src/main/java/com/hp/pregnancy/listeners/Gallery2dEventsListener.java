package com.hp.pregnancy.listeners;

import android.view.View;

/**
 * Click callbacks for gallery items, each given the view and item position, plus a scan-email
 * action.
 */
public interface Gallery2dEventsListener {
	void onUpgradeClick(final View v, final int pos);
	void onFullClick(final View v, final int pos);
	void onMayBeLaterClick(final View v, final int pos);
	void onScanEmailClick();
}
