/*
 * On click, copies the due date into the birth date field and sets the change flag and the
 * due-date marker to "No" before calling SaveChanges, so that call sees them, then closes the
 * dialog.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$11 implements OnClickListener {
	final WeeklyInfoScreen screen;

	WeeklyInfoScreen$11(WeeklyInfoScreen screen) {
		this.screen = screen;
	}

	public void onClick(View v) {

		screen.isDateChanged = true;
		screen.isDueDate = "No";
		screen.mBirthDate.setText(screen.mDueDate);
		screen.SaveChanges();
		AlertDialogStub.dismiss();
	}
}
