package com.hp.pregnancy.listeners;

import android.view.View;

/**
 * Receives call and phone clicks from a list, given the clicked view and position.
 */
public interface PhoneScreenListEventListener {
	void onCallClick(final View v, final int pos);
	void onPhoneClick(final View v, final int pos);
}
