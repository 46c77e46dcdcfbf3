/*
 * A broadcast receiver that posts a notification about how many of a 14-day trial period remain.
 * It computes the remaining days as 14 minus PregnancyAppUtils.getTrailDayCount() and posts only
 * when the result is 1 to 14. The body is the current user's name followed by a phrase about the
 * remaining days, chosen by the stored "LOCALE" preference and by the count. Tapping the
 * notification opens LandingScreenPhoneActivity. The fixed notification id means each post
 * replaces the previous one.
 */
package com.hp.pregnancy.lite;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;

public class CheckLastRunTime extends BroadcastReceiver implements PregnancyAppConstants {

	/**
	 * Picks the Russian plural form by count: fewer than 5 days uses id_days_left_few, otherwise
	 * id_days_left. For example, 3 uses the "few" string and 7 the other, with daysLeft passed as
	 * the format argument.
	 */
	public String getRussianNotificationContent(Long daysLeft) {
		String string="";
		if(daysLeft < 5) {
			string = PregnancyAppDelegate.getInstance().getResources().getString(R.string.id_few_days_remaining_body, PregnancyAppUtils.getCurrentUserName())
					+PregnancyAppDelegate.getInstance().getResources().getString(R.string.id_days_left_few, daysLeft);
		} else {
			string = PregnancyAppDelegate.getInstance().getResources().getString(R.string.id_few_days_remaining_body, PregnancyAppUtils.getCurrentUserName())
					+PregnancyAppDelegate.getInstance().getResources().getString(R.string.id_days_left, daysLeft);
		}
		return string;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) 
	{
		String notificationEndTitle = PregnancyAppDelegate
				.getInstance()
				.getResources()
				.getString(
						R.string.id_few_days_remaining_title);
		String notificationEndBody = "";

		PregnancyAppSharedPrefs pregnancySharedPreferences = PregnancyAppSharedPrefs
				.getSingleInstance(arg0);
		NotificationManager nm = (NotificationManager) arg0
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent mApplicationIntent = new Intent(arg0,
				LandingScreenPhoneActivity.class);
		// With SINGLE_TOP, a landing screen already at the top of its task is reused rather than
		// started again.
		mApplicationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT means repeated broadcasts reuse one
		// PendingIntent and update its intent rather than creating new ones.
		PendingIntent pIntent = PendingIntent.getActivity(
				arg0, 0, mApplicationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// For example, a count of 10 gives 4. A count of 0 gives 14. A count of 14 or more gives
		// zero or less, and then nothing is posted.
		long remainingDays = (14 - PregnancyAppUtils
				.getTrailDayCount());

		if (remainingDays > 0L && remainingDays <= 14) {

			// Any stored locale starting with "ru" takes the Russian path whatever the count; when
			// no value is stored, "en_US" is assumed.
			if (pregnancySharedPreferences
					.getAppPrefs()
					.getString(
							"LOCALE",
							"en_US").startsWith("ru"))
			{
				notificationEndBody = getRussianNotificationContent(remainingDays);
			}
			else if (remainingDays == 1) 
			{
				// For exactly one day the singular id_few_day word is inserted into
				// id_few_days_remaining along with the count; larger counts use id_few_days.
				notificationEndBody = PregnancyAppDelegate
						.getInstance()
						.getResources()
						.getString(
								R.string.id_few_days_remaining_body,
								PregnancyAppUtils
								.getCurrentUserName())
								+ PregnancyAppDelegate
								.getInstance()
								.getResources()
								.getString(
										R.string.id_few_days_remaining,
										remainingDays,
										PregnancyAppDelegate
										.getInstance()
										.getResources()
										.getString(
												R.string.id_few_day));
			} 
			else 
			{
				notificationEndBody = PregnancyAppDelegate
						.getInstance()
						.getResources()
						.getString(
								R.string.id_few_days_remaining_body,
								PregnancyAppUtils
								.getCurrentUserName())
								+ PregnancyAppDelegate
								.getInstance()
								.getResources()
								.getString(
										R.string.id_few_days_remaining,
										remainingDays,
										PregnancyAppDelegate
										.getInstance()
										.getResources()
										.getString(
												R.string.id_few_days));
			}

			NotificationCompat.Builder mBuilder = null;
			
			// The builder and the large icon use the application instance from
			// PregnancyAppDelegate rather than the receiver's context.
			mBuilder = new NotificationCompat.Builder(
					PregnancyAppDelegate.getInstance())
					.setSmallIcon(R.drawable.app_icon_corporate_jar)
					.setTicker(notificationEndTitle)
					.setWhen(System.currentTimeMillis()).setAutoCancel(true)
					.setContentTitle(notificationEndTitle)
					.setContentIntent(pIntent)
					.setSound(
							RingtoneManager
							.getDefaultUri(
									RingtoneManager.TYPE_NOTIFICATION))
									.setLargeIcon(
											BitmapFactory
											.decodeResource(
													PregnancyAppDelegate
													.getInstance()
													.getResources(),
													R.drawable.app_icon_corporate_jar))
													.setContentText(notificationEndBody);
			// Always id 1, so a later broadcast updates the same notification instead of adding
			// another.
			nm.notify(1, mBuilder.build());
		}
	}
}
