/*
 * Obtains a GCM push registration id on a background thread. onPreExecute loads the shared
 * preferences on the calling thread before doInBackground reads them. A cached id is reused unless
 * a stored app version differs from the current one. Otherwise it registers anew, saves the id
 * under "regId" and passes it to Facebook's AppEventsLogger. The result is an empty string when
 * Play Services is unavailable or registration throws IOException.
 */
package com.hp.pregnancy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;

import java.io.IOException;

public class RegisterPushTokenAsync extends AsyncTask<Void, Void, String>
		implements PregnancyAppConstants {

	public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	Context mContext;
	public SharedPreferences appPreferences;
	private String regId;

	public RegisterPushTokenAsync(Context mContext) {
		this.mContext = mContext;
	}

	private GoogleCloudMessaging gcm;

	/**
	 * Returns true only for ConnectionResult.SUCCESS and shows no resolution dialog for any other
	 * code.
	 */
	private boolean checkPlayServices() {

		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(mContext);
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	 private String getRegistrationId() {
	        String registrationId = appPreferences.getString("regId", "");
	        if (TextUtils.isEmpty(registrationId)) {
	        	System.out.println("GCM Registration Registration not found.");
	            return "";
	        }
	        // Check if app was updated; if so, the existing regID is not
	        // reused since it is not guaranteed to work with the new
	        // app version.
	        String regVersion = mContext.getString(R.string.app_version);
	        // A missing stored version defaults to the current one, so only a stored version that
	        // differs forces a new registration.
	        String appVersion = appPreferences.getString("app_version", regVersion);
	        if (!appVersion.equals(regVersion)) {
	        	System.out.println("GCM Registration App version changed.");
	            return "";
	        }
	        return registrationId;
	    }
	@Override
	protected String doInBackground(Void... params) {
		try {
			if (checkPlayServices()) {
				
				regId=getRegistrationId();
				// A non-empty cached id returns early, and no network registration happens.
				if(!regId.isEmpty())
					return regId;
				
				if (gcm == null) {
					gcm = GoogleCloudMessaging.getInstance(mContext);
				}
				regId = gcm.register(new String[] { "YOUR_GCM_SENDER_ID" });
				Log.d("gcmToken", "registration id received");
				// commit writes synchronously, which is acceptable on this background thread. The
				// "app_version" key is not written here.
				appPreferences.edit().putString("regId", regId).commit();
				AppEventsLogger.setPushNotificationsRegistrationId(regId);
				return regId;

			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onPreExecute() {
		// Must run before doInBackground, because getRegistrationId dereferences appPreferences
		// and would throw NullPointerException if it were unset.
		appPreferences=PregnancyAppSharedPrefs
				.getSingleInstance(mContext).getAppPrefs();
		super.onPreExecute();
	}

}
