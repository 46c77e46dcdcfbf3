/*
 * Uploads user profile details and the current user id to Facebook analytics at most once a day
 * while the app runs. start posts a first check after three seconds. Each check uploads if more
 * than 24 hours passed since the last upload and, while mRunning is set, re-posts itself an hour
 * later on the same Handler. stop clears the flag so the hourly chain ends at its next run, and
 * records the time so a restart after more than a minute forces a fresh upload.
 */
package com.hp.pregnancy.analytics;

import android.content.Context;
import android.os.Handler;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.LocaleUtils;

public class RegularAnalyticsUpdater implements PregnancyAppConstants {

	private final PregnancyAppSharedPrefs mAppPrefs;

	final Handler mHandler;
	private boolean mRunning;
	private Date mLastUpload = new Date(0);
	private Date mStopTime = new Date(0);


	public RegularAnalyticsUpdater(Context context) {
		// The Handler binds to the calling thread's Looper, so the updater must be built on a
		// thread that has one, and update always runs there.
		mHandler = new Handler();
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
	}

	private void sendUserID() {

		ParseUser parseUser = ParseUser.getCurrentUser();

		if (parseUser != null) {
			Map<String, String> types = new HashMap<String, String>();

			types.put("ID", parseUser.getObjectId());
			AnalyticsManager.sendFacebookEvent("UserID", types);
		}
	}

	private void sendUserInfo() {

		Map<String, String> types = new HashMap<String, String>();

		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();

		if (country == null || country.isEmpty()) {
			country = "Unknown";
		}

		if (language == null || language.isEmpty()) {
			language = "Unknown";
		}

		types.put("Country", country);
		types.put("Language", language);


		String dueDate = mAppPrefs.getAppPrefs().getString("DueDate", null);

		int weeksPregnant = PregnancyAppUtils.pastWeeks(dueDate);
		String showWeek =  mAppPrefs.getAppPrefs().getString("Show week","Completed");

		if (showWeek.equals("Current")) {
			// Week counts completed weeks; with the "Current" setting it is bumped by one, so 12
			// becomes 13.
			weeksPregnant++;
		}

		String dueMonth = "";

		// With no due date Due Month stays empty; otherwise the month name is spelled in English
		// with a four-digit year regardless of the device locale.
		if (dueDate != null) {
			Calendar cal = PregnancyAppUtils.getCalValue(dueDate);
			Locale locale = LocaleUtils.toLocale("en_GB");

			SimpleDateFormat spf = new SimpleDateFormat("MMMM yyyy", locale);
			dueMonth = spf.format(cal.getTime());
		}

		String pregnant = "" + weeksPregnant;

		types.put("Week Pregnant", pregnant);
		types.put("Shows Week", showWeek);
		types.put("Due Month", dueMonth);
		types.put("Relationship", mAppPrefs.getAppPrefs().getString("Relation with baby",""));
		types.put("LoggedIn", ParseUser.getCurrentUser() != null ? "YES" : "NO" );
		types.put("Purchased", PregnancyAppUtils.isAppPurchased() ? "YES" : "NO" );
		types.put("Sponsorship", PregnancyAppUtils.isFemibionPromotionActive() ? "Femibion" : "None" );
		
		AnalyticsManager.sendFacebookEvent("User Info", types);

	}

	/*
	 * code to upload data to analytics
	 */
	final void update() {
		if (mRunning) {

			Date now = new Date();

			// Elapsed whole seconds must exceed 86400; mLastUpload starts at the epoch, so the
			// first check always uploads.
			if ((now.getTime() - mLastUpload.getTime()) / 1000 > 24 * 60 * 60) { // 24 hours
				uploadData();
				mLastUpload = now;
			}

			// reschedule this timer in 1 hour
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					update();
				}
			}, 1000 * 60 * 60); // run this method every hour to check the last uploaded date
		}
	}

	private void uploadData() {
		sendUserInfo();
		sendUserID();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;

			Date stopTime = new Date();

			// mStopTime starts at the epoch, so the first start always resets; a restart within 60
			// seconds of stop keeps the previous upload time.
			long seconds = (stopTime.getTime() - mStopTime.getTime()) / 1000;
			if (seconds > 60) {
				mLastUpload = new Date(0);
			}

			// first check of the last uploaded date
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					update();
				}
			}, 1000 * 3); // 3 seconds delay

		}
	}

	public void stop() {
		// A callback already posted still fires but returns without rescheduling, which ends the
		// hourly chain.
		mRunning = false;
		mStopTime = new Date();
	}
}
