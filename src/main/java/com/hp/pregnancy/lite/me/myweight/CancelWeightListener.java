/*
 * Handles Cancel in the weight picker dialog by clearing focus from both wheels of the owning
 * screen and dismissing the dialog, leaving the shown weight unchanged.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class CancelWeightListener implements View.OnClickListener
{
	final AddNewWeightScreen activity ;
	CancelWeightListener(AddNewWeightScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.wholePicker.clearFocus();
		activity.decimalPicker.clearFocus();
		AlertDialogStub.dismiss();
	}
}
