package com.hp.pregnancy.lite.baby.weekly;

import com.hp.pregnancy.customviews.ProgressDialog;
import com.parse.ParseException;
import com.parse.SaveCallback;

class WeeklyInfoScreen$13 implements SaveCallback {
	final ProgressDialog val$dialog;
	final WeeklyInfoScreen this$0;

	WeeklyInfoScreen$13(WeeklyInfoScreen this$0, ProgressDialog progressDialog) {
		this.this$0 = this$0;
		val$dialog = progressDialog;
	}

	/**
	 * Runs on success and failure alike. The exception is ignored and only the progress dialog is
	 * closed.
	 */
	@Override
	public void done(ParseException e) {
		if (val$dialog != null && val$dialog.isShowing()) {
				val$dialog.dismiss();
			}
	}
}
