/*
 * Stores the one Application object in a static field at startup, then sets up the backend client,
 * the social SDK, analytics, remote config, the image loader and the trial schedule, in that
 * order. The static helpers read that field, so they work only once onCreate has run. The class
 * also carries two static flags for the account flow. It hands out the shared image loader
 * together with a full-size option set and a downsampled thumbnail option set.
 */
package com.hp.pregnancy.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.FacebookSdk;
import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;

import java.io.File;

/**
 * The Application: sets up Parse, the Facebook SDK, analytics and the image loader once per
 * process, and gives the rest of the app its context and storage folders.
 */
public class PregnancyAppDelegate extends Application {

	/**
	 * Set in onCreate; getInstance returns it and the static helpers dereference it, so they
	 * depend on the Application having been created.
	 */
	private static PregnancyAppDelegate instance;

	/** True while the account screens started from the landing screen are open. */
	public static boolean isAccountSettingInProgress = false;
	/** Set once a sign-in or sign-up has completed during that account setting. */
	public static boolean isUserDoneWithAccountSetting = false;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions imageThumbOptions;

	public static PregnancyAppDelegate getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so anything called later in onCreate can already reach the instance.
		instance = this;
		PregnancyAppUtils.setmAppContext(this);

		// The Parse server, application id and client key are settings that point at the
		// stand-in server on this machine.
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_application_id))
				.clientKey(getString(R.string.parse_client_key))
				.server(getString(R.string.parse_server_url))
				.build());

		// The Graph host is "graph." + domain; the user-info form below makes every SDK request
		// go to the loopback address instead of a public host.
		FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
		FacebookSdk.setFacebookDomain("facebook@127.0.0.1");
		// Events are logged by AnalyticsManager only, not automatically by the SDK.
		FacebookSdk.setAutoLogAppEventsEnabled(false);
		// The application id and domain are applied before sdkInitialize starts the SDK.
		FacebookSdk.sdkInitialize(this);
		AnalyticsManager.initalize(this);
		RemoteConfig.Inialize(this);

		initImageLoader();

		// The trial starts on the first run; its daily "days left" notice runs from then on.
		PregnancyAppUtils.initTrialPeriod(this);
		PregnancyAppUtils.scheduleTrialNotification(this);
	}

	/**
	 * Builds two option sets that both cache in memory and on disk, follow EXIF orientation and
	 * decode as RGB_565 at two bytes per pixel. The thumbnail set also downsamples by powers of
	 * two. Only imageOptions becomes the loader's default.
	 */
	private void initImageLoader() {
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		imageThumbOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.build();
		imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton; init is skipped when it is already initialised,
		// so a second call keeps the first configuration.
		if (!imageLoader.isInited()) {
			imageLoader.init(new ImageLoaderConfiguration.Builder(this)
					.defaultDisplayImageOptions(imageOptions)
					.build());
		}
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}

	public DisplayImageOptions getImageThumbOptions() {
		return imageThumbOptions;
	}

	/** Private root folder of the app's files (db/, tmp/, note/). */
	public static File getFileDirectory() {
		// Can be called only after onCreate has set instance.
		return instance.getFilesDir();
	}

	/** Cache folder for images handed to share intents; internal cache when there is no external one. */
	public static File getExternalCacheDirectory() {
		File dir = instance.getExternalCacheDir();
		// getExternalCacheDir returns null when shared storage is not available, hence the
		// fallback to the internal cache.
		return dir != null ? dir : instance.getCacheDir();
	}

	/** Whether a network connection is up; a null context means the application context. */
	public static boolean isNetworkAvailable(Context context) {
		Context ctx = context != null ? context : instance;
		// Before onCreate both contexts can be null; the answer is then false instead of an
		// exception.
		if (ctx == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network means null info, which counts as offline; a network that exists but is
		// still connecting also gives false.
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable() {
		return isNetworkAvailable(instance);
	}
}
