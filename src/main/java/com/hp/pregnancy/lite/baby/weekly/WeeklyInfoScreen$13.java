/*
 * Save callback that dismisses the given progress dialog if it is still showing; the error
 * argument is ignored, so success and failure end the same way.
 */
package com.hp.pregnancy.lite.baby.weekly;

import com.hp.pregnancy.customviews.ProgressDialog;
import com.parse.ParseException;
import com.parse.SaveCallback;

class WeeklyInfoScreen$13 implements SaveCallback {
	final ProgressDialog dialog;
	final WeeklyInfoScreen screen;

	WeeklyInfoScreen$13(WeeklyInfoScreen screen, ProgressDialog progressDialog) {
		this.screen = screen;
		dialog = progressDialog;
	}

	@Override
	public void done(ParseException e) {
		if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
	}
}
