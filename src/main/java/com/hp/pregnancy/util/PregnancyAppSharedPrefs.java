package com.hp.pregnancy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over the private "PregnancyAppSharedPrefs" file.
 */
public class PregnancyAppSharedPrefs{
	/*! @struct SharedPreferences
			@abstract Singleton Object for shared preference xml file in application
	*/
	private static PregnancyAppSharedPrefs singleInstance=null;
	private static SharedPreferences appPrefs=null;
	private static Context context=null;
	
	
	/**
	 * Default Constructor
	 */
	private PregnancyAppSharedPrefs(){
		
	}
	/**
	 * Returns the single instance of the PregnancyAppSharedPrefs
	 * @return PregnancyAppSharedPrefs
	 */
	public static PregnancyAppSharedPrefs getSingleInstance(Context context){
		// The static context is replaced on every call, but it is used only by the first init.
		// Keeping an Activity here keeps it reachable.
		PregnancyAppSharedPrefs.context=context;
		if (singleInstance == null) {
			synchronized (PregnancyAppSharedPrefs.class) {
				if (singleInstance == null) {
					singleInstance = new PregnancyAppSharedPrefs();
					// If init throws, appPrefs stays null and getAppPrefs returns null for the
					// rest of the process.
					PregnancyAppSharedPrefs.init();
				}
			}
		}
		return singleInstance;
	}
	
	/**
	 * Initilizes the singleton Object of shared preferences 
	 */
	public static void init(){
		try {
			appPrefs = context
					.getSharedPreferences(
							"PregnancyAppSharedPrefs", Context.MODE_PRIVATE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	
	}
	/**
	 * Returns Shared preferences
	 * @return SharedPreferences object for the preferences 
	 */
	public SharedPreferences getAppPrefs() {
		return appPrefs;
	}
	
}
