package com.hp.pregnancy.lite.baby.weekly;

import android.view.View;
import android.view.View.OnClickListener;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.AlertDialogStub;

class WeeklyInfoScreen$12 implements OnClickListener {
	final WeeklyInfoScreen this$0;

	WeeklyInfoScreen$12(WeeklyInfoScreen this$0) {
		this.this$0 = this$0;
	}

	/**
	 * Declining turns the baby-born switch off and sets its off drawable by hand to match.
	 */
	public void onClick(View v) {

		this$0.mBabyBornSwitch.setChecked(false);
		this$0.mBabyBornSwitch.setBackgroundResource(R.drawable.switch_off);
		AlertDialogStub.dismiss();
	}
}
