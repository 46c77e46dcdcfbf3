/*
 * Reads baby names from the "names" table of the static database and keeps the user's favorites in
 * the "my_names" table of the user database, reaching both through
 * PregnancyAppDataManager.getDBManager(). Every method that writes to my_names first sets the
 * "db_changed" shared-preference flag. Each read runs a query, walks the cursor from first to last
 * row into a list of BabyName or FavortieBabyName beans, and closes the cursor. The constructor
 * must run before any writer or getFavoriteNamesOnly, because it fills the static prefs and
 * data-manager fields those methods use.
 */
package com.hp.pregnancy.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.BabyName;
import com.hp.pregnancy.model.FavortieBabyName;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;

import java.util.ArrayList;
import java.util.Collections;

/**
 * DAO THAT HANDLES THE BABY NAMES QUERIES
 * 
 * 
 * 
 */
public class BabyNamesDao implements PregnancyAppConstants {
	private Context context;
	/**
	 * Static and reassigned by every constructor, so all instances share whichever singleton was
	 * fetched last.
	 */
	private static PregnancyAppSharedPrefs mAppPrefs;
	private static PregnancyAppDataManager mPregnancyAppDataManager;

	public BabyNamesDao(Context context) {
		this.context = context;
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(context);
	}

	/**
	 * Expects the columns seq, name and alternate name, in the order the Top queries select them.
	 * Both names are prefixed with the rank: seq 3 with name "Emma" gives "3. Emma".
	 */
	private BabyName cursorToBabyNameTop(Cursor cursor, String gender) {
		BabyName babyName = new BabyName();
		babyName.setName(String.format("%s. %s", cursor.getString(0),
				cursor.getString(1)));
		babyName.setFavorite(false);
		babyName.setGender(gender);
		babyName.setName1(String.format("%s. %s", cursor.getString(0),
				cursor.getString(2)));
		return babyName;
	}

	/**
	 * Expects the columns name, gender and seq, in the order the getFavoriteNames queries select
	 * them.
	 */
	private FavortieBabyName cursorToFavoriteNameBean(Cursor cursor) {
		FavortieBabyName favortieBabyName = new FavortieBabyName();
		favortieBabyName.setName(cursor.getString(0));
		favortieBabyName.setGender(cursor.getString(1));
		favortieBabyName.setSeq(cursor.getInt(2));
		return favortieBabyName;
	}

	/**
	 * Each string becomes a non-favorite BabyName with the given gender, keeping the input order;
	 * the elements are assumed to be strings.
	 */
	private ArrayList getBabyNameListForAtoZ(ArrayList babyNameList,
			String gender) {
		ArrayList<BabyName> babyNameBeanList = new ArrayList<BabyName>();
		for (String name : (ArrayList<String>) babyNameList) {
			BabyName babyName = new BabyName();
			babyName.setName(name);
			babyName.setFavorite(false);
			babyName.setGender(gender);
			babyNameBeanList.add(babyName);
		}
		return babyNameBeanList;
	}

	/**
	 * add to the db
	 * 
	 * **/
	public boolean addBabyNameToUserDB(String name, String gender) {
		boolean workedCorrectly = true;
		// The flag is committed before the insert, so it stays set even when the insert fails.
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// Creating content values
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("gender", gender);
		// Integer.MAX_VALUE places a new favorite after all existing ones in "seq ASC" order until
		// updateFavoriteNameSeq gives it a real position.
		values.put("seq", Integer.MAX_VALUE);
		// SQLiteDatabase.insert returns -1 on error; any other value is the new row ID.
		if (db.insert("my_names", null, values) == -1)
			workedCorrectly = false;
		return workedCorrectly;
	}

	/***
	 * delete from the db
	 * 
	 * **/
	public void deleteFavoriteName(String name, String gender) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// LOWER on both sides makes the match case-insensitive, and every matching row is deleted,
		// including duplicates.
		db.delete("my_names",
				"LOWER(gender) = ? AND LOWER(name) = ?",
				new String[] { gender.toLowerCase(), name.toLowerCase() });
	}

	/**
	 * get the list of countries
	 * 
	 * **/
	public ArrayList getCountryNameList() {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getStaticDatabaseHelper();
		// Lists each distinct language value from the static names table once.
		String selectQuery = "SELECT DISTINCT(lang)  AS language FROM names";
		final Cursor queryCursor = db.rawQuery(selectQuery, null);
		ArrayList<String> list = new ArrayList<String>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				list.add(queryCursor.getString(0));
				queryCursor.moveToNext();
			}
		}

		for (int i = 0; i < list.size(); i++) {

			// Only the first "Muslim" entry is replaced, and it happens before sorting, so
			// "Arabic" then sorts alphabetically with the rest.
			if (list.get(i).equals("Muslim")) {
				list.remove(i);
				list.add(i, "Arabic");
				break;
			}
		}
		queryCursor.close();
		Collections.sort(list);

		// English is taken out after the sort and put back directly after Brazilian. Example:
		// [Arabic, Brazilian, Dutch, English] becomes [Arabic, Brazilian, English, Dutch]. If
		// there is no Brazilian entry, English is not put back at all.
		for (int i = 0; i < list.size(); i++) {

			if (list.get(i).equals("English")) {
				list.remove(i);
				break;
			}
		}
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals("Brazilian")) {
				list.add(i + 1, "English");
				break;
			}
		}
		return list;
	}

	/**
	 * Delegates to the data manager. Any exception is printed and replaced by an empty list, so
	 * callers get a list rather than an exception.
	 */
	public ArrayList getFavoriteNamesOnly(String s) {
		ArrayList arraylist;
		try {
			arraylist = mPregnancyAppDataManager.getFavoriteNamesOnly(s);

		} catch (Exception exception) {
			exception.printStackTrace();
			arraylist = new ArrayList();

		}

		return arraylist;
	}

	public ArrayList getCountrySpecificBoyAtoZNames(String country) {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getStaticDatabaseHelper();
		// Both sides are upper-cased, so the country match ignores case. Names are sorted in Java
		// before being wrapped as boy BabyName beans.
		final Cursor queryCursor = db
				.rawQuery(
						"SELECT boy FROM names WHERE UPPER(lang) = ?",
						new String[] { country.toUpperCase() });
		ArrayList<String> list = new ArrayList<String>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				list.add(queryCursor.getString(0));
				queryCursor.moveToNext();
			}
		}
		queryCursor.close();
		Collections.sort(list);
		return getBabyNameListForAtoZ(list, "boy");
	}

	public ArrayList getCountrySpecificGirlAtoZNames(String country) {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getStaticDatabaseHelper();
		// Same as the boy query but reads the girl column and tags each name as girl.
		final Cursor queryCursor = db
				.rawQuery(
						"SELECT girl FROM names WHERE UPPER(lang) = ?",
						new String[] { country.toUpperCase() });
		ArrayList<String> list = new ArrayList<String>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				list.add(queryCursor.getString(0));
				queryCursor.moveToNext();
			}
		}
		queryCursor.close();
		Collections.sort(list);
		return getBabyNameListForAtoZ(list, "girl");
	}

	public ArrayList getCountrySpecificGirlTopNames(String country) {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getStaticDatabaseHelper();
		// Rows come back in seq order, so the list is in rank order. Each row becomes a numbered
		// girl BabyName through cursorToBabyNameTop.
		final Cursor queryCursor = db.rawQuery(
				"SELECT seq, girl, girl1 FROM names WHERE UPPER(lang) = ? ORDER BY seq ASC",
				new String[] { country.toUpperCase() });
		ArrayList<String> list = new ArrayList<String>();
		ArrayList<BabyName> babyNameBeanList = new ArrayList<BabyName>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				babyNameBeanList.add(cursorToBabyNameTop(queryCursor,
						"girl"));
				queryCursor.moveToNext();
			}
		}
		queryCursor.close();
		return babyNameBeanList;
	}

	public ArrayList getCountrySpecificTopNames(String country) {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getStaticDatabaseHelper();
		// Boy counterpart of the girl top-names query, reading the boy and boy1 columns in seq
		// order.
		final Cursor queryCursor = db.rawQuery(
				"SELECT seq, boy, boy1 FROM names WHERE UPPER(lang) = ? ORDER BY seq ASC",
				new String[] { country.toUpperCase() });
		ArrayList<String> list = new ArrayList<String>();
		ArrayList<BabyName> babyNameBeanList = new ArrayList<BabyName>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				babyNameBeanList.add(cursorToBabyNameTop(queryCursor,
						"boy"));
				queryCursor.moveToNext();
			}
		}
		queryCursor.close();
		return babyNameBeanList;
	}

	/**
	 * method to get the favorite names from the db
	 * 
	 * **/
	public ArrayList getFavoriteNames() {
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// Rows are grouped by gender in descending text order: with "boy" and "girl" values, girls
		// come first. Inside each group, rows follow the user's seq order.
		String sql = "SELECT name,gender,seq FROM my_names ORDER BY gender DESC, seq ASC";
		final Cursor queryCursor = db.rawQuery(sql, null);

		ArrayList<FavortieBabyName> list = new ArrayList<FavortieBabyName>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				list.add(cursorToFavoriteNameBean(queryCursor));
				queryCursor.moveToNext();
			}
		}
		queryCursor.close();
		return list;
	}

	/**
	 * get FavoriteNames
	 * 
	 * */
	public ArrayList getFavoriteNames(String gender) {
		ArrayList list = null;
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// The gender match here is exact and case-sensitive, unlike the LOWER() matching in
		// deleteFavoriteName.
		String sql = "SELECT name,gender,seq FROM my_names WHERE gender = ? ORDER BY seq ASC";

		final Cursor queryCursor = db.rawQuery(sql, new String[] { gender });
		list = new ArrayList<FavortieBabyName>();
		if (queryCursor.moveToFirst()) {
			while (!queryCursor.isAfterLast()) {
				list.add(cursorToFavoriteNameBean(queryCursor));
				queryCursor.moveToNext();
			}
		}

		queryCursor.close();
		return list;
	}

	/**
	 * getFavoriteNamesCount
	 * 
	 * */
	public int getFavoriteNamesCount() {
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		// A COUNT query always yields one row; COUNT(name) skips null names. fcount stays 0 only
		// if moveToFirst fails.
		String sql = "SELECT COUNT(name) FROM my_names";
		final Cursor queryCursor = db.rawQuery(sql, null);
		int fcount = 0;
		if (queryCursor.moveToFirst()) {
			fcount = queryCursor.getInt(0);

		}
		queryCursor.close();

		return fcount;
	}

	/**
	 * update favorite names
	 * 
	 * **/
	public void updateFavoriteNameSeq(String name, String seq, String gender) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		PregnancyAppDataManager.getSingleInstance(context);
		SQLiteDatabase db = PregnancyAppDataManager.getDBManager()
				.getDatabaseHelper();
		ContentValues values = new ContentValues();
		// A non-numeric seq throws NumberFormatException before the update runs, but after the
		// db_changed flag has been committed.
		values.put("seq", Integer.parseInt(seq));
		// Name and gender must match exactly, including case, and every matching row gets the new
		// seq.
		db.update("my_names", values,
				"gender = ? AND name = ?",
				new String[] { gender, name });
	}

}
