/*
 * Handles the emergency contacts kept in the "phone" table of the user database, reached through
 * PregnancyAppDataManager.getDBManager(). getPhoneNumberList reads every row into Phone beans.
 * removeContact deletes by number after setting the "db_changed" shared-preference flag.
 * addPhoneNumber only sets that flag.
 */
package com.hp.pregnancy.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Phone;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;

import java.util.ArrayList;

/**
 * DAO THAT HANDLES THE QUERIES RELATED TO THE EMERGENCY CONTACTS
 * 
 * 
 * 
 */
public class PhoneDao implements PregnancyAppConstants {
	private Context context;
	/**
	 * Static and reassigned by every constructor, so all PhoneDao instances share the most
	 * recently fetched prefs singleton.
	 */
	private static PregnancyAppSharedPrefs mAppPrefs;
	private PregnancyAppDataManager mPregnancyAppDataManager;

	public PhoneDao(Context context) {
		this.context = context;
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(context);
	}

	/**
	 * Expects the columns pk, name, profession and number in that order; pk is read as a string
	 * into the key.
	 */
	private Phone cursorToPhone(Cursor cursor) {
		Phone phone = new Phone();
		phone.setKey(cursor.getString(0));
		phone.setName(cursor.getString(1));
		phone.setProfession(cursor.getString(2));
		phone.setNumber(cursor.getString(3));
		return phone;
	}

	/**
	 * only flags the user db as changed; the number itself is not stored here
	 */
	public void addPhoneNumber(String name, String profession, String number) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();

	}

	/**
	 * method to get the phone number list from the database
	 */
	public ArrayList getPhoneNumberList() {

		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		ArrayList<Phone> list = new ArrayList<Phone>();
		// No selection and no order, so every row is returned in whatever order the database
		// yields.
		Cursor cursor = db.query("phone",
				new String[] { "pk",
						"name",
						"profession",
						"number" }, null, null,
				null, null, null);
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				list.add(cursorToPhone(cursor));
				cursor.moveToNext();
			}
		}
		cursor.close();
		return list;

	}

	/***
	 * remove from phone book
	 */
	public void removeContact(String key) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		PregnancyAppDataManager
				.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// The argument is matched against the number column, so every contact with that number is
		// deleted.
		db.delete("phone",
				"number = ?",
				new String[] { key });
	}

}
