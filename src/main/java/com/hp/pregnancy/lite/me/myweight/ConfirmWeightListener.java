/*
 * Handles OK in the weight picker dialog by clearing focus from both wheels and writing
 * "whole.decimal" into the screen's weight text, e.g. wheels 61 and 4 give "61.4", then dismissing
 * the dialog.
 */
package com.hp.pregnancy.lite.me.myweight;

import android.view.View;

import com.hp.pregnancy.util.AlertDialogStub;

class ConfirmWeightListener implements View.OnClickListener
{
	final AddNewWeightScreen activity ;
	ConfirmWeightListener(AddNewWeightScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.wholePicker.clearFocus();
		activity.decimalPicker.clearFocus();
		activity.mWeightText.setText((String.valueOf(activity.wholePicker.getValue()) + "." + String.valueOf(activity.decimalPicker.getValue())));
		AlertDialogStub.dismiss();
	}

}
