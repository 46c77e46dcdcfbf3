/*
 * Receives share clicks, given the parent view that contains the clicked control.
 */
package com.hp.pregnancy.listeners;

import android.view.View;

public interface HospitalBagCategoryEventsListener {
	void onShareClicked(View parentView);
}
