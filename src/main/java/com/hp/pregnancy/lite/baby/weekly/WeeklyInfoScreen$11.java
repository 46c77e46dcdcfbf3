package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$11 implements OnClickListener {
	final WeeklyInfoScreen this$0;

	WeeklyInfoScreen$11(WeeklyInfoScreen this$0) {
		this.this$0 = this$0;
	}

	/**
	 * Copies the due date into the birth date field, marks the date as changed, and saves at once.
	 */
	public void onClick(View v) {

		this$0.isDateChanged = true;
		this$0.isDueDate = "No";
		this$0.mBirthDate.setText(this$0.mDueDate);
		this$0.SaveChanges();
		AlertDialogStub.dismiss();
	}
}
