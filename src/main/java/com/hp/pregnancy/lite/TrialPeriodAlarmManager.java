/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it is ignored.
 */
package com.hp.pregnancy.lite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TrialPeriodAlarmManager extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
