/*
 * Receives item and check-button clicks from a list, given the clicked view and position.
 */
package com.hp.pregnancy.listeners;

import android.view.View;

public interface WishListEventListener {
	void onBirthPlanLayoutClick(final View v, final int pos);
	void onCheckButtonClick(final View v, final int pos);
}
