/*
 * Wrapper that forwards updates of the profile's height and weight units to the
 * PregnancyAppDataManager singleton obtained in its constructor.
 */
package com.hp.pregnancy.dao;

import android.content.Context;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;

/**
 * DAO THAT HANDLES THE DATABASE QUERIES RELATED TO PROFILE
 * 
 * 
 * 
 */
public class ProfileDao implements PregnancyAppConstants {
	private Context context;
	private static PregnancyAppSharedPrefs mAppPrefs;
	public PregnancyAppDataManager mPregnancyAppDataManager;

	public ProfileDao(Context context) {
		this.context = context;
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(context);
	}

	/**
	 * update the units in the profile table
	 * 
	 * **/
	public void updateProfileForUnits(String height, String weight) {
		// Both values are passed through unchanged. No "db_changed" flag is set here, unlike the
		// writers in the other DAOs.
		mPregnancyAppDataManager.updateProfileForUnits(height, weight);
	}

}
