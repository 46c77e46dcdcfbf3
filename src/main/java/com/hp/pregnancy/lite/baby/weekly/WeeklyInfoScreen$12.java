/*
 * Dialog button that turns the baby-born switch back off, sets its off background explicitly so
 * the look matches the unchecked state, and closes the dialog.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$12 implements OnClickListener {
	final WeeklyInfoScreen screen;

	WeeklyInfoScreen$12(WeeklyInfoScreen screen) {
		this.screen = screen;
	}

	public void onClick(View v) {

		screen.mBabyBornSwitch.setChecked(false);
		screen.mBabyBornSwitch.setBackgroundResource(R.drawable.switch_off);
		AlertDialogStub.dismiss();
	}
}
