package com.hp.pregnancy.dbops;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dao.KickTodayDao;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.model.DailyArticle;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.parse.FindCallback;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * The SQLiteOpenHelper base manages a separate database named by the constructor's name argument.
 * It is reached only through onCreate, onUpgrade, openStaticDatabase and openUserDatabase; userDb
 * and staticDb are normally opened directly by path.
 */
public class PregnancyAppDBManager extends SQLiteOpenHelper implements PregnancyAppConstants {

	/**
	 * Set to false by manageUserDBCorruption and polled there, then set to true on the completion
	 * paths inside downloadParseDb's callbacks. It is volatile so the waiting thread sees a write
	 * made on the callback thread. It starts as null and is read only after manageUserDBCorruption
	 * assigns it.
	 */
	volatile Boolean isDatabaseDownloadComplete;
	/**
	 * Wrapper around the app's main preferences; units, due date, locale, login type and the
	 * migration flags are read from and written to it throughout.
	 */
	PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Handle for the per-user database. It is reassigned by initDynamicDB, manageUserDBCorruption,
	 * the downloadParseDb callbacks, changeDB and openUserDatabase, so a handle obtained earlier
	 * from getUserDataBase may no longer be the current one.
	 */
	SQLiteDatabase userDb;
	/**
	 * Handle for the locale-specific static database that supplies stock wishes, bag and shopping
	 * items, questions, and daily and weekly texts. The upgrade steps also read it to match old
	 * rows against stock text.
	 */
	SQLiteDatabase staticDb;
	private Context mContext;
	/**
	 * Older user database, opened by the constructor only when a migration is due and read by the
	 * upgrade methods.
	 */
	private SQLiteDatabase userOldDb;

	/**
	 * Order of work: open userDb, open staticDb, refresh the static file if it is outdated, then
	 * run the one-time migration, which needs both handles and staticDb's stock text.
	 */
	public PregnancyAppDBManager(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
		mContext = context;
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);
		// userDb is opened before anything else. If that fails, manageUserDBCorruption runs here
		// and, for a LoginType other than 4, blocks the constructor until a downloaded copy is
		// open.
		initDynamicDB();

		initStaticDB();

		// A stored version lower than the app constant means the file in storage came from an
		// older asset. For example, version 2 against HP_DB_VERSION 3 makes restoreStaticDB copy
		// the current asset over it and reopen staticDb, and setVersion then records 3, so the
		// copy is not repeated at the next start.
		if (staticDb != null && staticDb.getVersion() < PregnancyAppDataManager.HP_DB_VERSION)
		{
			Log.e("StaticDB", "Static db version : " + staticDb.getVersion() + " || HP_DB_VERSION " + PregnancyAppDataManager.HP_DB_VERSION);
			restoreStaticDB();
			staticDb.setVersion(PregnancyAppDataManager.HP_DB_VERSION);
		}

		// The migration needs upgradeDBToNew set to true and is_app_installed_for_first_time not
		// yet false; an absent first-install key counts as true. Both flags are cleared once the
		// steps below have run, so a later start skips this block.
		if (mAppPrefs.getAppPrefs().getBoolean("upgradeDBToNew", false) &&
				mAppPrefs.getAppPrefs().getBoolean("is_app_installed_for_first_time", true)) {
			String oldFilePath = PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v1.0.db";
			// openOrCreateDatabase creates an empty file when none exists at the older path, so
			// the handle is normally non-null even when there is no old data.
			userOldDb = SQLiteDatabase.openOrCreateDatabase(oldFilePath, null);

			if (userOldDb != null && userDb != null) {
				// Each step opens its own transaction or transactions on userDb, so a failure
				// caught inside one step undoes at most that step's rows and the following steps
				// still run. updateProfileInfo comes last and reads the older preferences file
				// instead of userOldDb.
				upgradeBirthPlan();
				upgradeContractions();
				upgradeDoctorVisits();
				upgradeHospitalBags();
				upgradeKick();
				upgradeKickDetails();
				upgradeMyNames();
				upgradeShopping();
				upgradeToDo();
				upgradePhone();
				upgradeWeight();
				updateProfileInfo();

				// Each line takes a new editor and commits it synchronously, so the two flags are
				// written separately.
				mAppPrefs.getAppPrefs().edit().putBoolean("upgradeDBToNew", false).commit();
				mAppPrefs.getAppPrefs().edit().putBoolean("is_app_installed_for_first_time", false).commit();

			}
		}
	}

	/**
	 * Copies the old wishes marked boolean=1. A wish whose title and detail match a stock wish is
	 * stored in userDb's birthplan table under that stock wish's pk, so it lines up with stock
	 * content. Any other wish goes to my_birthplan with its old pk. All rows share one
	 * transaction, committed only when the loop finishes without an exception.
	 */
	private void upgradeBirthPlan() {

		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM birthplan WHERE boolean=1", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {
					ContentValues cal = new ContentValues();
					cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
					cal.put("title", ccursor.getString(ccursor.getColumnIndex("title")));
					cal.put("detail", ccursor.getString(ccursor.getColumnIndex("detail")));
					cal.put("boolean", ccursor.getInt(ccursor.getColumnIndex("boolean")));

					// checkBirthPlanData compares only against stock rows with the same title; a
					// false result means the wish is treated as user-written.
					if(!checkBirthPlanData(cal)) {
						userDb.insert("my_birthplan", null, cal);
					} else {
						// The pk is taken from the first stock row whose detail equals this text
						// exactly; when no row matches, nothing is inserted for this wish.
						Cursor c = staticDb.rawQuery("SELECT * FROM birthplan WHERE detail=?",new String[]{cal.getAsString("detail")});
						if (c != null) {
							if (c.moveToFirst()) {
								cal.put("pk", c.getInt(c.getColumnIndex("pk")));
								userDb.insert("birthplan", null, cal);
							}

						} else {
							userDb.insert("birthplan", null, cal);
						}

					}
				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}


	}

	/**
	 * Scans every stock wish that shares the title and stops at the first whose detail matches
	 * after trimming both sides and ignoring case. For example, an old detail of " Rest area "
	 * matches a stock "rest area". Returns false when the title has no stock rows.
	 */
	private boolean checkBirthPlanData(ContentValues cal) {
		boolean status = false;
		Cursor c = staticDb.rawQuery("SELECT * FROM birthplan WHERE title=?",new String[]{cal.getAsString("title")});
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					System.out.println("Old Val - " + cal.getAsString("detail"));
					System.out.println("New Val - " + c.getString(c.getColumnIndex("detail")));
					if(cal.getAsString("detail").trim().equalsIgnoreCase(c.getString(c.getColumnIndex("detail")).trim())){
						status = true;
						break;
					}
				} while(c.moveToNext());

			}
		}
		c.close();

		return status;
	}

	/**
	 * Copies contractions in the cursor's row order. start_time is converted from milliseconds to
	 * a seconds string, and interval is rebuilt as the old interval plus the duration of the row
	 * copied just before it.
	 */
	private void upgradeContractions() {

		// Duration of the previously copied row; it is 0 for the first row, whose interval is
		// therefore copied unchanged.
		int d = 0;
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM contraction", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {
					ContentValues cal = new ContentValues();
					cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
					// Integer division drops the milliseconds, e.g. 1234567890123 becomes the text
					// "1234567890".
					cal.put("start_time", ccursor.getLong(ccursor.getColumnIndex("start_time")) / 1000 + "");
					cal.put("duration", ccursor.getInt(ccursor.getColumnIndex("duration")));
					// Worked example: rows (duration 60, interval 0) then (duration 45, interval
					// 300) are stored with intervals 0 and 300 + 60 = 360.
					cal.put("interval", ccursor.getInt(ccursor.getColumnIndex("interval")) + d);

					d = ccursor.getInt(ccursor.getColumnIndex("duration"));

					userDb.insert("contraction", null, cal);
				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	/**
	 * Copies doctor visits, turning the old text date into epoch seconds and dividing the stored
	 * weight by 2.20462. A ParseException from one bad date jumps to the catch block, which ends
	 * the loop with the transaction uncommitted, so in that case none of the visits are kept.
	 */
	private void upgradeDoctorVisits() {
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM doctorvisit", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {

					// The pattern has no explicit locale, so parsing uses the device's default
					// locale and time zone.
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
					Date nowDate = new Date();
					String string_date = ccursor.getString(ccursor.getColumnIndex("date"));

					Date format_date = dateFormat.parse(string_date);

					ContentValues cal = new ContentValues();
					cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
					cal.put("bloodhigh", ccursor.getInt(ccursor.getColumnIndex("bloodhigh")));
					cal.put("bloodlow", ccursor.getInt(ccursor.getColumnIndex("bloodlow")));
					cal.put("date", format_date.getTime() / 1000);
					cal.put("heartrate", ccursor.getInt(ccursor.getColumnIndex("heartrate")));
					cal.put("name", ccursor.getString(ccursor.getColumnIndex("name")));
					cal.put("note", ccursor.getString(ccursor.getColumnIndex("note")));
					cal.put("profession", ccursor.getString(ccursor.getColumnIndex("profession")));
					// For example, a stored 154 is written as about 69.85.
					cal.put("weight", (ccursor.getDouble(ccursor.getColumnIndex("weight")) / 2.20462));

					userDb.insert("doctorvisit", null, cal);

				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	/**
	 * Copies hospital bag rows in three cases. Custom rows (custom=1) go to my_hospitalbag with
	 * their old pk. Selected stock rows (custom=0) are matched by category and detail against
	 * staticDb and go to hospitalbag under the stock pk, or to my_hospitalbag when unmatched.
	 * Unselected stock rows are dropped. The old selected column becomes totake.
	 */
	private void upgradeHospitalBags() {

		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM hospitalbag", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {
					if (ccursor.getInt(ccursor.getColumnIndex("custom")) == 1) {
						ContentValues cal = new ContentValues();
						cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
						cal.put("category", ccursor.getString(ccursor.getColumnIndex("category")));
						cal.put("detail", ccursor.getString(ccursor.getColumnIndex("detail")));
						cal.put("totake", ccursor.getInt(ccursor.getColumnIndex("selected")));

						userDb.insert("my_hospitalbag", null, cal);
					} else if (ccursor.getInt(ccursor.getColumnIndex("custom")) == 0 && ccursor.getInt(ccursor.getColumnIndex("selected")) == 1) {
						ContentValues cal = new ContentValues();
						cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
						cal.put("category", ccursor.getString(ccursor.getColumnIndex("category")));
						cal.put("detail", ccursor.getString(ccursor.getColumnIndex("detail")));
						cal.put("totake", ccursor.getInt(ccursor.getColumnIndex("selected")));

						// The check compares detail within the same category, ignoring case.
						if(!checkHospitalBagsTextFromNewDb(cal)) {
							userDb.insert("my_hospitalbag", null, cal);
						} else {

							// As in upgradeBirthPlan, the stock pk comes from the first exact
							// detail match; with no match, the item is not inserted.
							Cursor c = staticDb.rawQuery("SELECT * FROM hospitalbag WHERE detail=?", new String[] { String.valueOf(cal.getAsString("detail")) });
							if (c != null) {
								if (c.moveToFirst()) {
									cal.put("pk", c.getInt(c.getColumnIndex("pk")));
									userDb.insert("hospitalbag", null, cal);
								}

							} else {
								userDb.insert("hospitalbag", null, cal);
							}

						}
					}
				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	/**
	 * Returns true when some stock bag item in the same category has the same detail, ignoring
	 * case. Unlike checkBirthPlanData it does not trim, so "Socks " and "socks" do not match.
	 */
	private boolean checkHospitalBagsTextFromNewDb(ContentValues cal) {
		boolean status = false;
		Cursor c1;
		String query = "SELECT * FROM hospitalbag WHERE category=?";
		c1 = staticDb.rawQuery(query, new String[] { String.valueOf(cal.getAsString("category")) });
		if (c1 != null) {
			if (c1.moveToFirst()) {
				do {
					if(cal.getAsString("detail").equalsIgnoreCase(c1.getString(c1.getColumnIndex("detail")))){
						status = true;
						break;
					}
				} while(c1.moveToNext());

			}
		}
		c1.close();

		return status;
	}

	/**
	 * Copies kick sessions unchanged except start_time, which goes from milliseconds to a seconds
	 * string.
	 */
	private void upgradeKick() {
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM kick", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {

					ContentValues cal = new ContentValues();
					// The old pk is kept so that the kick_detail rows copied next still point to
					// their session through id.
					cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
					cal.put("duration", ccursor.getInt(ccursor.getColumnIndex("duration")));
					cal.put("kicks", ccursor.getInt(ccursor.getColumnIndex("kicks")));
					cal.put("start_time", ccursor.getLong(ccursor.getColumnIndex("start_time")) / 1000 + "");
					userDb.insert("kick", null, cal);

				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	/**
	 * Copies single kicks; id still refers to a kick.pk copied by upgradeKick, and moment is cut
	 * from milliseconds to seconds by integer division.
	 */
	private void upgradeKickDetails() {
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM kick_detail", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {

					ContentValues cal = new ContentValues();
					cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
					cal.put("id", ccursor.getInt(ccursor.getColumnIndex("id")));
					cal.put("moment", ccursor.getLong(ccursor.getColumnIndex("moment")) / 1000);
					cal.put("time", ccursor.getInt(ccursor.getColumnIndex("time")));
					userDb.insert("kick_detail", null, cal);

				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	private void upgradeMyNames() {
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM my_names", null);

		if (ccursor != null && ccursor.moveToFirst()) {
			userDb.beginTransaction();
			try {
				do {

					String gender = "";
					// Maps gender "boys" to "boy" and "girls" to "girl"; any other value stays an
					// empty string, which a lookup for a gender such as
					// getFavoriteNamesOnly("boy") will not return.
					if (ccursor.getString(ccursor.getColumnIndex("gender")).equals("boys")) {
						gender = "boy";
					} else if(ccursor.getString(ccursor.getColumnIndex("gender")).equals("girls")) {
						gender = "girl";
					}
					ContentValues cal = new ContentValues();
					cal.put("gender", gender);
					cal.put("name", ccursor.getString(ccursor.getColumnIndex("name")));
					// Every migrated name gets seq 1 and no copied pk, so the names tie in
					// getFavoriteNamesOnly's ORDER BY seq until updateFavoriteNameSeq changes
					// them.
					cal.put("seq", 1);
					userDb.insert("my_names", null, cal);

				} while (ccursor.moveToNext());

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	/**
	 * Copies phone contacts with their pk. Each row has its own transaction, so one failed insert
	 * does not affect the others.
	 */
	private void upgradePhone() {
		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM phone", null);

		if (ccursor != null && ccursor.moveToFirst()) {

			do {
				ContentValues cal = new ContentValues();
				cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
				cal.put("name", ccursor.getString(ccursor.getColumnIndex("name")));
				cal.put("number", ccursor.getString(ccursor.getColumnIndex("number")));
				cal.put("profession", ccursor.getString(ccursor.getColumnIndex("profession")));
				userDb.beginTransaction();
				try {
					userDb.insert("phone", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} while (ccursor.moveToNext());

		}

	}

	/**
	 * Copies shopping rows with category lower-cased. Custom rows go to my_shopping. Stock rows go
	 * through the text match only if selected or tobuy is 1, landing in shopping under the stock
	 * pk or in my_shopping. Stock rows with both flags at 0 are dropped.
	 */
	private void upgradeShopping() {

		Cursor ccursor = userOldDb.rawQuery("SELECT * FROM shopping", null);

		if (ccursor != null) {

			// The transaction starts before moveToFirst, so an empty old table commits an empty
			// transaction.
			userDb.beginTransaction();
			try {
				if (ccursor.moveToFirst()) {

					do {
						ContentValues cal = null;
						if (ccursor.getInt(ccursor.getColumnIndex("custom")) == 1) {
							cal = new ContentValues();
							// The category is lower-cased before checkShoppingTextFromNewDb, whose
							// category match is exact, so a stock row matches only when its static
							// category is stored in lower case too.
							cal.put("category", ccursor.getString(ccursor.getColumnIndex("category")).toLowerCase());
							cal.put("detail", ccursor.getString(ccursor.getColumnIndex("detail")));
							cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
							cal.put("selected", ccursor.getInt(ccursor.getColumnIndex("selected")));
							cal.put("tobuy", ccursor.getInt(ccursor.getColumnIndex("tobuy")));
							userDb.insert("my_shopping", null, cal);

						} else if (ccursor.getInt(ccursor.getColumnIndex("custom")) == 0 &&
								(ccursor.getInt(ccursor.getColumnIndex("selected")) == 1 || ccursor.getInt(ccursor.getColumnIndex("tobuy")) == 1)) {

							cal = new ContentValues();
							cal.put("category", ccursor.getString(ccursor.getColumnIndex("category")).toLowerCase());
							cal.put("detail", ccursor.getString(ccursor.getColumnIndex("detail")));
							cal.put("pk", ccursor.getInt(ccursor.getColumnIndex("pk")));
							cal.put("selected", ccursor.getInt(ccursor.getColumnIndex("selected")));
							cal.put("tobuy", ccursor.getInt(ccursor.getColumnIndex("tobuy")));

							if(!checkShoppingTextFromNewDb(cal)) {
								userDb.insert("my_shopping", null, cal);
							} else {
								Cursor c = staticDb.rawQuery("SELECT * FROM shopping WHERE detail=?", new String[] { String.valueOf(cal.getAsString("detail")) });
								if (c != null) {
									if (c.moveToFirst()) {
										cal.put("pk", c.getInt(c.getColumnIndex("pk")));
										userDb.insert("shopping", null, cal);
									}
								} else {
									userDb.insert("shopping", null, cal);
								}

							}
						}

					} while (ccursor.moveToNext());
				}

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}

		}
	}

	/**
	 * Returns true when some stock shopping item with exactly this category has the same detail,
	 * ignoring case; the first match ends the scan.
	 */
	private boolean checkShoppingTextFromNewDb(ContentValues cal) {
		boolean status = false;
		Cursor c1;
		String query = "SELECT * FROM shopping WHERE category=?";
		c1 = staticDb.rawQuery(query, new String[] { String.valueOf(cal.getAsString("category")) });
		if (c1 != null) {
			if (c1.moveToFirst()) {
				do {
					if(cal.getAsString("detail").equalsIgnoreCase(c1.getString(c1.getColumnIndex("detail")))){
						status = true;
						break;
					}
				} while(c1.moveToNext());

			}
		}
		c1.close();

		return status;
	}

	/**
	 * Rebuilds my_todo from three old sources. Each row is inserted in its own transaction with
	 * seq 1, so one failed row does not stop the rest.
	 */
	private void upgradeToDo() {
		// Old daily actions that were custom or selected keep their day and text.
		Cursor todoCursor = userOldDb.rawQuery("SELECT * FROM daily_action WHERE custom=1 or selected=1", null);
		// Selected daily entries use their pk as the day and text3 as the detail.
		Cursor dailyCursor = userOldDb.rawQuery("SELECT * FROM daily WHERE selected=1", null);
		// Items of the old general list carry no day, so they are stored with day 999.
		Cursor todoListCursor = userOldDb.rawQuery("SELECT * FROM todo", null);

		if (todoCursor != null && todoCursor.moveToFirst()) {
			do {
				ContentValues cal = new ContentValues();
				cal.put("detail", todoCursor.getString(todoCursor.getColumnIndex("text")));
				cal.put("day", todoCursor.getInt(todoCursor.getColumnIndex("day")));
				cal.put("seq", 1);
				cal.put("complete", todoCursor.getString(todoCursor.getColumnIndex("complete")));

				userDb.beginTransaction();
				try {
					userDb.insert("my_todo", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} while (todoCursor.moveToNext());
		}

		if (dailyCursor != null && dailyCursor.moveToFirst()) {
			do {
				ContentValues cal = new ContentValues();
				cal.put("detail", dailyCursor.getString(dailyCursor.getColumnIndex("text3")));
				cal.put("day", dailyCursor.getInt(dailyCursor.getColumnIndex("pk")));
				cal.put("seq", 1);
				cal.put("complete", dailyCursor.getString(dailyCursor.getColumnIndex("complete")));

				userDb.beginTransaction();
				try {
					userDb.insert("my_todo", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} while (dailyCursor.moveToNext());
		}

		if (todoListCursor != null && todoListCursor.moveToFirst()) {
			do {
				ContentValues cal = new ContentValues();
				cal.put("detail", todoListCursor.getString(todoListCursor.getColumnIndex("item")));
				cal.put("day", 999);
				cal.put("seq", 1);
				cal.put("complete", todoListCursor.getString(todoListCursor.getColumnIndex("complete")));
				userDb.beginTransaction();
				try {
					userDb.insert("my_todo", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} while (todoListCursor.moveToNext());
		}
	}

	/**
	 * Copies weight entries. The millisecond datemonth becomes a yyyy-MM-dd string in the device's
	 * time zone, and weightKG, read as text, is divided by 2.2046 and stored as text; e.g. "150"
	 * becomes about 68.04.
	 */
	private void upgradeWeight() {
		Cursor weightCursor = userOldDb.rawQuery("SELECT * FROM weight",  null);

		if (weightCursor != null && weightCursor.moveToFirst()) {
			do {
				long timestamp = weightCursor.getLong(weightCursor.getColumnIndex("datemonth"));
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(timestamp);

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				ContentValues initialValues = new ContentValues();
				initialValues.put("datemonth", sdf.format(cal.getTime()));

				double kg = Double.parseDouble(weightCursor.getString(weightCursor.getColumnIndex("weightKG"))) / 2.2046;
				initialValues.put("weightKG", kg + "");

				// One transaction per row, so a failed insert affects only that entry.
				userDb.beginTransaction();
				try {
					userDb.insert("weight", null, initialValues);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} while (weightCursor.moveToNext());

		}
	}

	/**
	 * Carries settings from the older "Pregnancy" preferences file into the main preferences and
	 * into every row of the profile table. Integer codes for baby gender (0 to 3) and relationship
	 * (0 to 5) are mapped to text. Any other value, including a missing key read as -1, falls back
	 * to "boy" and "Mother".
	 */
	private void updateProfileInfo() {
		SharedPreferences prefs = mContext.getSharedPreferences("Pregnancy", Context.MODE_PRIVATE);
		if (prefs != null) {
			// A purchase recorded in the older preferences is carried over through
			// PregnancyAppUtils.writeToPref.
			if (prefs.getBoolean("HAS_UPGRADE_FULL_VERSION", false)) {
				PregnancyAppUtils.writeToPref("isAppPurchased", "true");
			}
			System.out.println("Units - " + prefs.getBoolean("units", false));

			ContentValues cal = new ContentValues();
			cal.put("name", prefs.getString("my_name", ""));
			mAppPrefs.getAppPrefs().edit().putString("First Name", prefs.getString("my_name", "")).commit();

			System.out.println("Old Gender Value - " + prefs.getInt("gender", -1));
			switch (prefs.getInt("gender", -1)) {
			case 0:
				cal.put("gender", "boy");
				break;
			case 1:
				cal.put("gender", "girl");
				break;
			case 2:
				cal.put("gender", "Twin");
				break;
			case 3:
				cal.put("gender", "Unknown");
				break;
			default:
				cal.put("gender", "boy");
				break;
			}
			mAppPrefs.getAppPrefs().edit().putString("Gender of baby", cal.getAsString("gender")).commit();

			// For Mother, the default, and Partner, the matching image under tmp becomes the
			// Picture Url when that file exists; the other relationships leave Picture Url
			// unchanged.
			switch (prefs.getInt("relationshipToBabyInt", -1)) {
			case 0:
				cal.put("relationship", "Mother");
				if (new File(PregnancyAppDelegate.getFileDirectory() + "/" + "/tmp/mother.jpg").exists()) {
					mAppPrefs.getAppPrefs().edit().putString("Picture Url", PregnancyAppDelegate.getFileDirectory() + "/" +
							"/tmp/mother.jpg").commit();
				}
				break;
			case 1:
				cal.put("relationship", "Father");
				break;
			case 2:
				cal.put("relationship", "Partner");
				if (new File(PregnancyAppDelegate.getFileDirectory() + "/" + "/tmp/partner.jpg").exists()) {
					mAppPrefs.getAppPrefs().edit().putString("Picture Url", PregnancyAppDelegate.getFileDirectory() + "/" +
							"/tmp/partner.jpg").commit();
				}
				break;
			case 3:
				cal.put("relationship", "Grandparent");
				break;
			case 4:
				cal.put("relationship", "Sibling");
				break;
			case 5:
				cal.put("relationship", "Friend");
				break;
			default:
				cal.put("relationship", "Mother");
				if (new File(PregnancyAppDelegate.getFileDirectory() + "/" + "/tmp/mother.jpg").exists()) {
					mAppPrefs.getAppPrefs().edit().putString("Picture Url", PregnancyAppDelegate.getFileDirectory() + "/" +
							"/tmp/mother.jpg").commit();
				}
				break;
			}
			mAppPrefs.getAppPrefs().edit().putString("Relation with baby", cal.getAsString("relationship")).commit();

			// LoginType 4 is the value that manageUserDBCorruption answers by restoring the user
			// file from assets, so a migrated user gets the asset copy if userDb later fails to
			// open.
			mAppPrefs.getAppPrefs().edit().putInt("LoginType", 4).commit();

			// An absent units key counts as true here, so inches are chosen unless the old file
			// stored false.
			if (prefs.getBoolean("units", true)) {
				cal.put("lengthunits", "IN".toLowerCase());
				mAppPrefs.getAppPrefs().edit().putString("Lenght_Unit", "IN").commit();
			} else {
				cal.put("lengthunits", "CM".toLowerCase());
				mAppPrefs.getAppPrefs().edit().putString("Lenght_Unit", "CM").commit();
			}

			// An absent isShowCompletedWeek also counts as true, giving Completed.
			if (prefs.getBoolean("isShowCompletedWeek", true)) {
				mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
			} else {
				mAppPrefs.getAppPrefs().edit().putString("Show week", "Current").commit();
			}

			// The profile stores the due date in seconds, the preference in milliseconds.
			cal.put("duedate", prefs.getLong("edd", PregnancyAppUtils.defaultDueDate().getTimeInMillis()) / 1000);
			// DueDate keeps the raw millisecond value as text. When edd is absent, both the
			// profile and the preference use PregnancyAppUtils.defaultDueDate().
			mAppPrefs.getAppPrefs().edit().putString("DueDate", prefs.getLong("edd", PregnancyAppUtils.defaultDueDate().getTimeInMillis()) + "").commit();

			userDb.beginTransaction();
			try {
				// update with no WHERE clause changes every profile row and inserts none, so with
				// an empty profile table nothing is stored there.
				userDb.update("profile", cal, null, null);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	private void initDynamicDB() {
		try {
			String uPath = PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db";
			// Opens with NO_LOCALIZED_COLLATORS and without CREATE_IF_NECESSARY, so a missing file
			// throws and control passes to manageUserDBCorruption.
			userDb = SQLiteDatabase.openDatabase(uPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, new DatabaseErrorHandler() {

				@Override
				public void onCorruption(SQLiteDatabase arg0) {
					// The handler only logs; because it replaces the platform's default handler,
					// the corrupt file is not deleted automatically.
					Log.e("onCorruption", "Database is Corrupted");
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			manageUserDBCorruption();
		}
	}

	/**
	 * Copies the named asset over <files>/db/<name> in 1 KB chunks. Any exception is printed and
	 * swallowed, so a failed copy surfaces only when the caller's following openDatabase fails.
	 */
	final void moveDbFileToSDCard(String dbFileName) {
		try {

			/********
			 * Set the input stream to copy the database
			 ************/
			InputStream ins = PregnancyAppDelegate.getInstance().getAssets().open(dbFileName);

			System.out.println("File Path = " + PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + dbFileName);
			// The db directory must already exist; FileOutputStream creates the file but not
			// missing directories.
			File f = new File(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + dbFileName);

			if (f.exists()) {
				f.delete();
			}

			/********
			 * Set the Output stream
			 ************/
			OutputStream os = new FileOutputStream(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + dbFileName);

			/********
			 * Set the byte reader
			 ************/
			byte[] buffer = new byte[1024];
			int length;

			/********
			 * Write the database file from application assets directory
			 * (database==inputstream) to folder (db==outputstream)
			 ************/
			while ((length = ins.read(buffer)) != -1) {
				os.write(buffer, 0, length);
			}

			/********
			 * Close the streams
			 ************/
			ins.close();
			os.flush();
			os.close();

		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Recopies the locale's static file from assets without checking it and reopens staticDb; the
	 * constructor calls it when the stored version is older than HP_DB_VERSION.
	 */
	private void restoreStaticDB() {
		Log.e("RestoreStaticDB", "Restoring Static DB");
		String deviceLocale = "";
		String staticDbName = "";

		deviceLocale = mAppPrefs.getAppPrefs().getString("LOCALE", "en_US");

		// LOCALE defaults to en_US. en_US and en_GB must match exactly, while the other languages
		// match by prefix: "es_MX" uses the ES file, and "en_AU" falls through to the EN_US file.
		// initStaticDB holds the same table, and both must stay in step to open the same file.
		if (deviceLocale.equals("en_US")) {
			staticDbName = "statictext_v3.0_EN_US.db";
		} else if (deviceLocale.equals("en_GB")) {
			staticDbName = "statictext_v3.0_EN_UK.db";
		} else if (deviceLocale.startsWith("es")) {
			staticDbName = "statictext_v3.0_ES.db";
		} else if (deviceLocale.startsWith("fr")) {
			staticDbName = "statictext_v3.0_FR.db";
		} else if (deviceLocale.startsWith("de")) {
			staticDbName = "statictext_v3.0_DE.db";
		} else if (deviceLocale.startsWith("ru")) {
			staticDbName = "statictext_v3.0_RU.db";
		} else if (deviceLocale.startsWith("pt")) {
			staticDbName = "statictext_v3.0_PT.db";
		} else {
			staticDbName = "statictext_v3.0_EN_US.db";
		}

		try {
			moveDbFileToSDCard(staticDbName);

			String sPath = PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + staticDbName;
			staticDb = SQLiteDatabase.openDatabase(sPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		} catch (Exception e) {
			e.printStackTrace();
			// Second attempt after an exception; if it fails again, the exception propagates to
			// the constructor.
			moveDbFileToSDCard(staticDbName);
			staticDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + staticDbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}
		Log.e("RestoreStaticDB", "Restoring Static DB Done");
	}

	/**
	 * Decompresses the gzip copy that downloadParseDb saves under note into the user database
	 * path. Returns true once the whole stream is written, and false on an IOException.
	 */
	final boolean unpackZip() {
		String inputPath = PregnancyAppDelegate.getFileDirectory() + "/" + "/note" + "/" + "hppregnancy_v3.0.db" + ".gz";
		String outPath = PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db";

		File f = new File(outPath);
		// The existing user file is deleted before the input is opened, so a missing or unreadable
		// .gz leaves no file at the user database path.
		if (f.exists()) {
			f.delete();
		}

		int size;
		byte[] buffer = new byte[1024];

		try {
			GZIPInputStream gin = new GZIPInputStream(new FileInputStream(inputPath));
			FileOutputStream out = new FileOutputStream(outPath);

			// read returns -1 at the end of the stream, and the > 0 test stops the loop there.
			while ((size = gin.read(buffer)) > 0) {
				out.write(buffer, 0, size);
			}

			gin.close();
			out.close();

			System.out.println("Done");
			return true;

		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Closes both handles and reopens them through initDynamicDB and initStaticDB. Because
	 * initStaticDB re-reads LOCALE, a changed locale preference switches staticDb to a different
	 * file. Both handles must be non-null when this is called.
	 */
	public void changeDB() {

		staticDb.close();
		staticDb = null;

		userDb.close();
		userDb = null;

		initDynamicDB();
		initStaticDB();
	}

	/**
	 * Exceptions, including a NullPointerException when staticDb was never opened, are printed and
	 * ignored.
	 */
	public void closeStaticDatabase() {
		try
		{
			staticDb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeUserDatabase() {
		try {
			userDb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * VACUUM rebuilds the whole file to reclaim free pages. SQLite rejects it inside an open
	 * transaction, so it must not run between beginTransaction and endTransaction.
	 */
	public void compactDB() {
		try {
			userDb.execSQL("VACUUM");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAllContractions() {

		userDb.beginTransaction();
		try {
			// Removes every contraction, including a running one with duration -1.
			userDb.execSQL("DELETE from contraction");
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public void deleteLastContraction() {
		userDb.beginTransaction();
		try {
			// The subquery picks the latest start_time, and every row sharing that value is
			// deleted, so two contractions started in the same second both go.
			userDb.execSQL("DELETE from contraction WHERE start_time=(SELECT start_time from contraction ORDER BY start_time DESC LIMIT 1)");
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public Cursor getSelectedToDoItems() {
		// One row per my_todo entry, with only its day column; getAllDailyAddedActions and
		// getToDoSelectedDays run the same query.
		return userDb.rawQuery("Select day from my_todo", null);
	}

	/**
	 * Updates the visit whose pk equals appointment.getKey(), or inserts a new one. Returns 1 on
	 * the update path, even when the update throws; otherwise it returns the new row id cast to
	 * int, or -1 when the insert fails.
	 */
	public int addAppointmentToDB(MyAppointment appointment) {
		int result = 0;
		Cursor c = userDb.rawQuery("SELECT * FROM doctorvisit WHERE pk = " + appointment.getKey(), null);

		if (c.getCount() > 0) {
			userDb.beginTransaction();
			try {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.getDefault());
				// A date containing a space uses the 12-hour pattern with an AM/PM marker, as in
				// "…_02:30 PM"; others are read as 24-hour, as in "…_14:30". Both are stored as
				// epoch seconds in text.
				if (appointment.getDate().contains(" ")) {
					dateFormat = new SimpleDateFormat("yyyy-MM-dd_hh:mm a", Locale.getDefault());
				}
				Date date = dateFormat.parse(appointment.getDate());

				userDb.execSQL("UPDATE doctorvisit SET name = ?,profession = ?,date = ?,weight = ?,bloodlow = ?,bloodhigh = ?,heartrate = ?,note = ?,sync = ? WHERE pk = ?",
						new Object[] { appointment.getName(), appointment.getProfession().toLowerCase(), date.getTime() / 1000 + "",
								appointment.getWeightKg(), appointment.getBloodLow(), appointment.getBloodHigh(), appointment.getHeartRate(),
								appointment.getNote(), appointment.getSync(), appointment.getKey() });
				System.out.println(date);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
			result = 1;
		} else {
			ContentValues cal = new ContentValues();

			cal.put("name", appointment.getName());
			cal.put("profession", appointment.getProfession().toLowerCase());

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm", Locale.getDefault());
			if (appointment.getDate().contains(" ")) {
				dateFormat = new SimpleDateFormat("yyyy-MM-dd_hh:mm a", Locale.getDefault());
			}
			try {
				// A parse failure here only leaves out the date column; the visit is still
				// inserted without it.
				Date date = dateFormat.parse(appointment.getDate());
				cal.put("date", date.getTime() / 1000 + "");
				System.out.println(date);
			} catch (Exception e) {
				e.printStackTrace();
			}

			cal.put("weight", appointment.getWeightKg());
			cal.put("bloodlow", appointment.getBloodLow());
			cal.put("bloodhigh", appointment.getBloodHigh());
			cal.put("heartrate", appointment.getHeartRate());
			cal.put("note", appointment.getNote());
			cal.put("sync", appointment.getSync());

			userDb.beginTransaction();
			try {
				result = (int) userDb.insert("doctorvisit", null, cal);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}

		return result;
	}

	/**
	 * Adds a user-written wish to my_birthplan. The result is the new row id, -1 when the insert
	 * fails, or 0 when it throws.
	 */
	public int addBirthPlanWishData(BirthPlan birthPlan) {
		int result = 0;
		ContentValues cal = new ContentValues();

		cal.put("title", birthPlan.getTitle());
		cal.put("detail", birthPlan.getDetail());
		cal.put("boolean", birthPlan.getSelected());

		userDb.beginTransaction();
		try {
			result = (int) userDb.insert("my_birthplan", null, cal);

			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	/**
	 * Adds a user-written bag item to my_hospitalbag; the result follows the same rule as
	 * addBirthPlanWishData.
	 */
	public int addItemTohospitalBagData(HospitalBag hospitalBag) {
		int result = 0;
		ContentValues cal = new ContentValues();

		cal.put("category", hospitalBag.getCategory());
		cal.put("detail", hospitalBag.getDetail());
		cal.put("totake", hospitalBag.getToTake());

		userDb.beginTransaction();
		try {
			result = (int) userDb.insert("my_hospitalbag", null, cal);

			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	/**
	 * Adds a user-written shopping item, with getGotIt stored as selected; the result follows the
	 * same rule as addBirthPlanWishData.
	 */
	public int addItemToShoppingData(Shopping mShopping) {
		int result = 0;
		ContentValues cal = new ContentValues();

		cal.put("category", mShopping.getCategory());
		cal.put("detail", mShopping.getDetails());
		cal.put("selected", mShopping.getGotIt());
		cal.put("tobuy", mShopping.getToBuy());

		userDb.beginTransaction();
		try {
			result = (int) userDb.insert("my_shopping", null, cal);

			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int addPhoneNumber(String pk, String name, String profession, String number) {
		int result = 0;
		ContentValues cal = null;
		// A non-empty pk updates that phone row and returns 1, whatever the number of changed
		// rows. A null or empty pk inserts and returns the new row id. profession is lower-cased
		// on both paths, so a null profession throws before any write.
		if (pk != null && !pk.equals("")) {
			cal = new ContentValues();

			cal.put("name", name);
			cal.put("profession", profession.toLowerCase());
			cal.put("number", number);
			userDb.beginTransaction();
			try {
				userDb.update("phone", cal, "pk = " + pk, null);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
			result = 1;

		} else {

			cal = new ContentValues();

			cal.put("name", name);
			cal.put("profession", profession.toLowerCase());
			cal.put("number", number);
			userDb.beginTransaction();
			try {
				result = (int) userDb.insert("phone", null, cal);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
		return result;
	}

	public int addWeightToDB(Double weight, String pk) {
		ContentValues initialValues = new ContentValues();
		initialValues.put("datemonth", pk);
		initialValues.put("weightKG", weight);
		// One weight per date string. With CONFLICT_REPLACE, a row that would break a uniqueness
		// constraint is deleted and the new one inserted.
		int res = (int) userDb.insertWithOnConflict("weight", null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);

		// If the insert still returns -1, an update by datemonth is tried, and its changed-row
		// count is returned instead of a row id.
		if (res == -1) {
			res = userDb.update("weight", initialValues, "datemonth = ?", new String[] { String.valueOf(pk) });
		}

		return res;
	}

	public int contractionStarted() {
		int status = -1;
		// duration -1 marks a contraction still running: startContraction writes it and
		// stopContraction replaces it. Returns the pk of such a row, or -1 when none exists.
		Cursor c = userDb.rawQuery("SELECT pk from contraction where duration = -1", null);
		if (c != null && c.moveToFirst()) {
			status = c.getInt(c.getColumnIndex("pk"));
		}
		c.close();
		c = null;
		return status;
	}

	public void createDailyLikeTable() {
		try {
			// Creates the likes table in userDb when absent; onCreate creates a table of the same
			// name only in the helper's own database.
			userDb.execSQL("CREATE TABLE IF NOT EXISTS my_daily_like( pk integer primary key autoincrement,day integer,likes BOOL DEFAULT (null))");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int deleteAppointmentRecord(int pk) {
		return userDb.delete("doctorvisit", "pk = " + pk, null);
	}

	public void deleteBirthPlanWish(int pk, boolean isCustom) {

		// isCustom selects my_birthplan for user-written wishes and birthplan for the user's
		// copies of stock wishes.
		if (isCustom) {
			userDb.delete("my_birthplan", "pk = " + pk, null);
		} else {
			userDb.delete("birthplan", "pk = " + pk, null);
		}
	}

	public int deleteDailyArticle(DailyArticle dailyArticleObject) {

		userDb.beginTransaction();
		try {
			// Removes every like row for the article's day; the method returns 0 whatever was
			// deleted.
			userDb.execSQL("DELETE from my_daily_like WHERE day=" + dailyArticleObject.getDay());
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public int deleteFromToDo(ToDo mtodo) {
		userDb.beginTransaction();
		try {
			// Deletes all to-do rows sharing the item's day, not just one item, and returns 0
			// regardless.
			userDb.execSQL("DELETE from my_todo WHERE day=" + mtodo.getDay());
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public int deleteHospitalBagItem(int pk) {
		int res = 0;
		userDb.beginTransaction();
		try {
			res = userDb.delete("my_hospitalbag", "pk = " + pk, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return res;
	}

	public int deleteItem(int pk) {
		return userDb.delete("my_shopping", "pk = " + pk, null);
	}

	public int deleteQuestion(int pk, int selected) {
		int result = 0;
		userDb.beginTransaction();
		try {
			// selected == 1 targets the questions table in userDb; any other value targets
			// my_questions. Returns the number of rows deleted.
			if (selected == 1) {
				result = userDb.delete("questions", "pk = " + pk, null);
			} else {
				result = userDb.delete("my_questions", "pk = " + pk, null);
			}
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int deleteToDo(int day) {
		int result = 0;
		userDb.beginTransaction();
		try {
			// Deletes every row with that day and returns how many were removed.
			result = userDb.delete("my_todo", "day = " + day, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int deleteToDoWithKey(int pk) {
		return userDb.delete("my_todo", "pk = " + pk, null);
	}

	public int deleteWeightRecord(String date) {
		int result = 0;
		userDb.beginTransaction();
		try {
			// datemonth is matched as text, so the argument must use the stored format, such as
			// the yyyy-MM-dd written by upgradeWeight.
			result = userDb.delete("weight", "datemonth = ?", new String[] { String.valueOf(date) });
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int deleteWish(int pk) {
		int result = 0;
		userDb.beginTransaction();
		try {
			result = userDb.delete("my_birthplan", "pk = " + pk, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public Cursor getActiveContractionDetails() {
		// The running contraction, if any; recoverContractionIfStarted reads start_time and
		// interval from it.
		return userDb.rawQuery("SELECT * FROM contraction WHERE duration = -1", null);
	}

	public Cursor getActiveKickSessionDetails() {
		return userDb.rawQuery("SELECT * FROM kick WHERE duration = -1", null);
	}

	public Cursor getAllContractionHistory() {
		// Finished contractions only, newest first.
		return userDb.rawQuery("SELECT * FROM contraction WHERE duration <> -1 ORDER BY start_time DESC", null);
	}

	public Cursor getAllDailyAddedActions() {
		return userDb.rawQuery("SELECT day FROM  my_todo ", null);
	}

	public Cursor getAllDailyDetails() {
		return staticDb.rawQuery("SELECT * FROM daily ", null);
	}

	public Cursor getAllDynamicBirthPlanDetails() {
		return userDb.rawQuery("SELECT * FROM birthplan", null);
	}

	public Cursor getAllDynamicBirthPlanDetails(int mKey) {
		return userDb.rawQuery("SELECT * FROM birthplan WHERE pk =" + mKey, null);
	}

	public Cursor getAllDynamicBirthPlanDetails(String title) {
		String titleTemp = title;
		// COLLATE NOCASE makes the title comparison ignore ASCII letter case, and only selected
		// rows (boolean = 1) are returned.
		return userDb.rawQuery("SELECT * FROM birthplan WHERE title = ? COLLATE NOCASE and boolean = 1", new String[] { titleTemp });
	}

	public Cursor getAllDynamicHospitalBagDetails(String cat) {
		return userDb.rawQuery("SELECT * FROM hospitalbag WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllDynamicQuestions(String category) {
		return userDb.rawQuery("SELECT * FROM questions WHERE category = ? and selected = 1", new String[] { String.valueOf(category) });
	}

	public Cursor getAllDynamicShoppingDetails(String cat) {
		return userDb.rawQuery("SELECT * FROM shopping WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllHelpTopicsForInfoArray() {
		return staticDb.rawQuery("SELECT * FROM info ORDER BY seq", null);
	}

	public Cursor getAllKickHistory() {
		return userDb.rawQuery("SELECT * FROM kick ORDER BY start_time DESC", null);
	}

	public Cursor getAllKickTodayHistory(int kick_session_id) {
		// The ten newest kicks of one session.
		return userDb.rawQuery("SELECT * FROM kick_detail WHERE id = " + kick_session_id + " ORDER BY moment DESC LIMIT 10", null);
	}

	public Cursor getAllSelectedQuestions(int pk) {
		return this.staticDb.rawQuery("SELECT * FROM questions WHERE pk =" + pk, null);
	}

	public Cursor getAllSelectedStaticQuestions(int pk) {
		return staticDb.rawQuery("SELECT * FROM questions WHERE pk=" + pk, null);
	}

	public Cursor getAllSelectedStaticShoppingDetails(int pk) {
		return staticDb.rawQuery("SELECT * FROM shopping WHERE pk=" + pk, null);
	}

	public Cursor getAllSelectedUserBirthPlanDetails(String title) {
		// Single quotes are doubled because the title is embedded in the SQL literal
		String titleTemp = title.replace("'", "''");

		return userDb.rawQuery("SELECT * FROM my_birthplan WHERE title = '" + titleTemp + "' COLLATE NOCASE and boolean = 1", null);
	}

	public Cursor getAllSizeDetails() {
		return staticDb.rawQuery("SELECT * FROM sizeguide ", null);
	}

	public Cursor getAllStaticBirthPlanCategories() {
		// One row per distinct stock wish title, aliased as title.
		return staticDb.rawQuery("SELECT DISTINCT(title)  AS title FROM birthplan", null);
	}

	public Cursor getAllStaticBirthPlanDetails(int mKey) {
		return staticDb.rawQuery("SELECT * FROM birthplan WHERE pk = " + mKey, null);
	}

	public Cursor getAllStaticBirthPlanDetails(String title) {
		return staticDb.rawQuery("SELECT * FROM birthplan WHERE title = ?", new String[] { title });
	}

	public Cursor getAllStaticHospitalBagDetails(String cat) {
		return staticDb.rawQuery("SELECT * FROM hospitalbag WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllStaticQuestions(String category) {
		return this.staticDb.rawQuery("SELECT * FROM questions WHERE category = ?", new String[] { String.valueOf(category) });
	}

	public Cursor getAllStaticShoppingDetails(String cat) {
		return staticDb.rawQuery("SELECT * FROM shopping WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllUserBirthPlanDetails(String title) {
		return userDb.rawQuery("SELECT * FROM my_birthplan WHERE title =? COLLATE NOCASE", new String[] { String.valueOf(title) });
	}

	public Cursor getAllUserHospitalBagDetails(String cat) {
		return userDb.rawQuery("SELECT * FROM my_hospitalbag WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllUserShoppingDetails(String cat) {
		return userDb.rawQuery("SELECT * FROM my_shopping WHERE category = ?", new String[] { String.valueOf(cat) });
	}

	public Cursor getAllWeekDetails() {
		return staticDb.rawQuery("SELECT * FROM weeks ", null);
	}

	public Cursor getAllWeekNote() {
		return userDb.rawQuery("SELECT * FROM week_note", null);
	}

	public Cursor getAllWeeklyNoteData() {
		return userDb.rawQuery("SELECT * FROM week_note", null);
	}

	public Cursor getAverageContractionDuration(int param) {
		Cursor c;
		// param 3 or 5 averages the durations of the latest 3 or 5 contractions by start_time; any
		// other value averages all rows. With latest durations 40, 50, 60, 70, param 3 gives 50.
		if (param == 3) {
			c = userDb.rawQuery("SELECT AVG(duration) as duration FROM (SELECT duration  FROM contraction ORDER BY start_time DESC LIMIT 3)", null);
		} else if (param == 5) {
			c = userDb.rawQuery("SELECT AVG(duration) as duration FROM (SELECT duration  FROM contraction ORDER BY start_time DESC LIMIT 5)", null);
		} else {
			c = userDb.rawQuery("SELECT avg(duration) as duration FROM contraction ORDER BY start_time", null);
		}
		return c;
	}

	public Cursor getAverageContractionInterval(int param) {
		Cursor c;
		// Same scheme for intervals: latest intervals 300, 360, 420 with param 3 give 360.
		if (param == 3) {
			c = userDb.rawQuery("SELECT AVG(interval) as interval FROM (SELECT interval FROM contraction ORDER BY start_time DESC LIMIT 3)", null);
		} else if (param == 5) {
			c = userDb.rawQuery("SELECT AVG(interval) as interval FROM (SELECT interval FROM contraction ORDER BY start_time DESC LIMIT 5)", null);
		} else {
			c = userDb.rawQuery("SELECT avg(interval) as interval FROM contraction ORDER BY start_time", null);
		}
		return c;
	}

	public Boolean getBellyImagePhoto(int month) {

		// Returns false when a my_belly row exists for the month and true when there is none yet.
		Cursor c = userDb.rawQuery("SELECT photo FROM my_belly WHERE month = " + month, null);

		userDb.beginTransaction();
		try {

			if (c.moveToFirst() && c.getCount() != 0) {

				return false;
			} else {

				return true;
			}

		} catch (Exception e) {

		} finally {
			userDb.endTransaction();
		}

		return false;

	}

	public Cursor getBirthDate() {
		// previousduedate holds the seconds value written by setPreviousDueDate.
		return userDb.rawQuery("Select previousduedate from profile", null);
	}

	public Cursor getContractionStartTime() {
		return userDb.rawQuery("SELECT start_time FROM contraction ORDER BY start_time ASC LIMIT 1", null);
	}

	public Cursor getContractionsCount() {
		return userDb.rawQuery("SELECT count(*) as count FROM contraction", null);
	}

	public Cursor getCountForBirthPlan(String title) {
		// Both subqueries read userDb: birthplan holds the user's selections of stock wishes, and
		// my_birthplan the user's own. The single result column is their sum, e.g. 2 + 3 gives 5;
		// the title is bound once per subquery.
		String countFromStaticTable = "(SELECT count(pk) FROM birthplan WHERE title = ? and boolean = 1)";
		String countFromDynamicTable = "(SELECT count(pk) FROM my_birthplan WHERE title = ? and boolean = 1)";
		return userDb.rawQuery("SELECT " + countFromStaticTable + " + " + countFromDynamicTable, new String[] { String.valueOf(title), String.valueOf(title) });
	}

	public Cursor getCountForCategory(String category) {
		// Sum of items marked to buy in one category across user-added and stock shopping rows,
		// read from column index 0.
		String countFromDynamicTable = "(SELECT count(pk) FROM my_shopping WHERE category = ? and tobuy = 1)";
		String countFromStaticTable = "(SELECT count(pk) FROM shopping WHERE category = ? and tobuy = 1)";
		return userDb.rawQuery("SELECT " + countFromDynamicTable + " + " + countFromStaticTable, new String[] { String.valueOf(category), String.valueOf(category) });
	}

	public Cursor getCountForHospitalBag(String category) {
		// Sum of items marked to take in one category across stock and user-added bag rows.
		String countFromStaticTable = "(SELECT count(pk) FROM hospitalbag WHERE category = ? and totake = 1)";
		String countFromDynamicTable = "(SELECT count(pk) FROM my_hospitalbag WHERE category = ? and totake = 1)";
		return userDb.rawQuery("SELECT " + countFromStaticTable + " + " + countFromDynamicTable, new String[] { String.valueOf(category), String.valueOf(category) });
	}

	public Cursor getCountForWishList() {
		String countFromDynamicTable = "(SELECT count(pk) FROM my_birthplan WHERE boolean = 1)";
		String countFromStaticTable = "(SELECT count(pk) FROM birthplan WHERE boolean = 1)";
		// Sum of selected wishes across both birth-plan tables, with no title filter.
		return userDb.rawQuery("SELECT " + countFromDynamicTable + " + " + countFromStaticTable, null);
	}

	public Boolean getCurrentWeekPhoto(int weekNo, byte[] currentWeekImg) {

		Cursor c;

		userDb.beginTransaction();
		try {

			c = userDb.rawQuery("SELECT photo FROM week_note WHERE week = " + weekNo, null);

			// True when any week_note row exists for the week, even one that holds only a note and
			// no photo.
			if (c.getCount() > 0) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			return false;
		} finally {
			userDb.endTransaction();
		}

	}

	public Cursor getDailyDetailsForDay(int pk) {
		return staticDb.rawQuery("SELECT * FROM daily WHERE pk=" + pk, null);
	}

	public Cursor getDailyLikeArticle(int pk) {
		return userDb.rawQuery("Select * from my_daily_like Where day = " + pk, null);
	}

	public SQLiteDatabase getDatabaseHelper() {
		// Returns the same handle as getUserDataBase.
		return userDb;
	}

	public ArrayList getFavoriteNamesOnly(String mGenderSelectedForNames) {

		ArrayList mFavoriteNamesList = new ArrayList();

		// The gender string must match exactly, e.g. "boy"; names come back in seq order.
		Cursor c = userDb.rawQuery("SELECT name FROM my_names WHERE gender = ? ORDER BY seq ASC", new String[] { mGenderSelectedForNames });

		if (c.moveToFirst()) {
			while (c.isAfterLast() == false) {
				mFavoriteNamesList.add(c.getString(0));
				c.moveToNext();
			}
		}
		c.close();

		return mFavoriteNamesList;
	}

	public int getInterval(String start_time) {
		int interval = 0;
		// Seconds since the latest finished contraction started, computed in SQL against the
		// current clock; duration >= 0 excludes the running one.
		Cursor cur = userDb.rawQuery("SELECT (CAST((" + System.currentTimeMillis() / 1000 + ") AS LONG)) - max(CAST((start_time) AS LONG)) as interval from contraction where duration>=0", null);
		if (cur != null) {
			if (cur.moveToFirst()) {
				interval = cur.getInt(cur.getColumnIndex("interval"));
				// A positive gap gets 1 added: with the clock at 1000 s and the latest finished
				// start at 880 s, the gap is 120, returned as 121.
				if (interval > 0) {
					interval = interval + 1;
				}
			}
		}
		return interval;
	}

	public Cursor getKickDetails(int id) {
		return userDb.rawQuery("SELECT * FROM kick_detail WHERE id = " + id + " ORDER BY moment DESC", null);
	}

	public Cursor getKickSession(int PK) {
		return userDb.rawQuery("SELECT * FROM kick WHERE pk = " + PK, null);
	}

	public int getKickTodayHistoryCount(int kick_session_id) {
		int count = 0;
		// LIMIT 10 applies to the single row that count returns, not to the count, so 14 matching
		// kicks give 14.
		Cursor c = userDb.rawQuery("SELECT count(pk) FROM kick_detail where id = " + kick_session_id + " LIMIT 10", null);
		if (c != null) {
			if (c.moveToFirst()) {
				count = c.getInt(0);
			} else {
				c.close();
			}
		}
		return count;
	}

	public Cursor getLastContraction() {
		return userDb.rawQuery("SELECT * FROM contraction ORDER BY start_time DESC LIMIT 1", null);
	}

	public Cursor getLastContractionDuration(boolean ignoreActiveContraction) {
		Cursor cur = null;
		// true skips a running contraction (duration -1); false can return it.
		if (ignoreActiveContraction) {
			cur = userDb.rawQuery("SELECT * FROM contraction WHERE duration<>-1 ORDER BY start_time DESC LIMIT 1", null);
		} else {
			cur = userDb.rawQuery("SELECT * FROM contraction ORDER BY start_time DESC LIMIT 1", null);
		}
		return cur;
	}

	public String getLengthUnits() {
		String length = "IN";
		Cursor c = userDb.rawQuery("SELECT lengthunits FROM profile", null);
		if (c != null) {
			if (c.moveToFirst()) {
				String temp = c.getString(c.getColumnIndex("lengthunits"));
				// Any value other than "in" (ignoring case) gives CM. A NULL value, an "in" value
				// or an empty table gives IN.
				if (temp != null && !temp.equalsIgnoreCase("in")) {
					length = "CM";
				} else {
					length = "IN";
				}
			}
			c.close();
		}
		return length;
	}

	public Cursor getListForShopping() {
		return userDb.rawQuery("SELECT detail FROM shopping WHERE tobuy = 1", null);
	}

	public Cursor getMyAddedQuestions() {
		return userDb.rawQuery("SELECT * FROM my_questions", null);
	}

	public Cursor getMyAppointmentDetails() {
		return userDb.rawQuery("SELECT * FROM doctorvisit ORDER BY date DESC", null);
	}

	public Cursor getMyBellyImageDetails() {
		return userDb.rawQuery("SELECT * FROM my_belly", null);
	}

	public Cursor getMyIncompleteToDoDetails() {
		return userDb.rawQuery("SELECT * FROM my_todo WHERE complete = 0 ORDER BY seq", null);
	}

	public Cursor getMyQuestions() {
		return this.userDb.rawQuery("SELECT * FROM questions WHERE selected = 1", null);
	}

	public Cursor getMyToDoDetails() {
		return userDb.rawQuery("SELECT * FROM my_todo ORDER BY seq", null);
	}

	public Cursor getMyWeightCount(String startDate, String endDate) {
		// BETWEEN includes both ends and compares text, so the dates must be in a sortable form
		// such as yyyy-MM-dd.
		return userDb.rawQuery("SELECT count(*) FROM weight WHERE datemonth BETWEEN ? AND ? ORDER BY datemonth DESC", new String[] { String.valueOf(startDate), String.valueOf(endDate) });
	}

	public Cursor getMyWeightDetails(String startDate, String endDate) {
		return userDb.rawQuery("SELECT * FROM weight WHERE datemonth BETWEEN ? AND ? ORDER BY datemonth DESC", new String[] { String.valueOf(startDate), String.valueOf(endDate) });
	}

	public Cursor getMyWeightDetailsForGainArray(String startDate, String endDate) {
		return userDb.rawQuery("SELECT * FROM weight WHERE datemonth BETWEEN ? AND ? ORDER BY datemonth ASC", new String[] { String.valueOf(startDate), String.valueOf(endDate) });
	}

	public Cursor getNamesInRussian(String name, String gender) {
		Cursor russianCursor = null;
		// Looks up the Russian row whose boy or girl column equals the name; a gender other than
		// boy or girl returns null instead of a cursor.
		if (gender.equalsIgnoreCase("boy")) {
			russianCursor = staticDb.rawQuery("Select boy1 from names where boy=? and lang = 'Russian'", new String[] { String.valueOf(name) });
		} else if (gender.equalsIgnoreCase("girl")) {

			russianCursor = staticDb.rawQuery("Select girl1 from names where girl=? and lang = 'Russian'", new String[] { String.valueOf(name) });
		}

		return russianCursor;
	}

	public Cursor getNotificationDetails(String type, Integer pk) {
		Cursor c = null;
		// "Mother", ignoring case, reads push_mother; any other type, including null, reads
		// push_other.
		if(type != null && type.equalsIgnoreCase("Mother")) {
			c = staticDb.rawQuery("SELECT * FROM push_mother WHERE pk =" + pk, null);
		} else {
			c = staticDb.rawQuery("SELECT * FROM push_other WHERE pk =" + pk, null);
		}
		return c;
	}

	public Cursor getOneMyQuestions(int pk) {
		return this.userDb.rawQuery("SELECT * FROM questions WHERE selected = 1 And pk = " + pk, null);
	}

	public Cursor getOneStaticHospitalBagDetails(int mKey) {
		return staticDb.rawQuery("SELECT * FROM hospitalbag WHERE pk = " + mKey, null);
	}

	public Cursor getPrePregnancyAndCurrentDateData(String preweight, String currentDate) {
		return userDb.rawQuery("SELECT * FROM weight WHERE datemonth =? or datemonth=?", new String[] { String.valueOf(preweight), String.valueOf(currentDate) });
	}

	public String getPushValue() {
		String pushvalue = "";
		Cursor c = userDb.rawQuery("SELECT pushnotification FROM profile", null);
		if (c != null) {
			if (c.moveToFirst()) {
				// ON for a positive value, OFF otherwise; an empty profile table leaves the empty
				// string.
				if (c.getInt(c.getColumnIndex("pushnotification")) > 0) {
					pushvalue = "ON";
				} else {
					pushvalue = "OFF";
				}
			}
			c.close();
		}
		return pushvalue;
	}

	public Cursor getRecentlyAddedRecordFromKickTable() {
		Cursor c = null;
		// The newest session still running (duration -1), chosen by pk.
		c = userDb.rawQuery("SELECT * FROM kick WHERE duration = -1 ORDER BY pk DESC LIMIT 1", null);
		return c;
	}

	public Cursor getRecordForDay(int day) {
		return userDb.rawQuery("SELECT * FROM my_todo WHERE day =" + day, null);
	}

	public SQLiteDatabase getStaticDatabaseHelper() {
		return staticDb;
	}

	public Cursor getToDoSelectedDays() {
		return userDb.rawQuery("SELECT day FROM my_todo", null);
	}

	public SQLiteDatabase getUserDataBase() {
		return userDb;
	}

	public Cursor getUserDetails() {
		return userDb.rawQuery("SELECT * FROM profile", null);
	}

	public Cursor getUserDueDate() {
		return userDb.rawQuery("Select duedate from profile", null);
	}

	public Cursor getUserListForShopping() {
		return userDb.rawQuery("SELECT detail FROM my_shopping WHERE tobuy = 1", null);
	}

	public Cursor getWeekNote(int week) {
		return userDb.rawQuery("SELECT * FROM week_note WHERE week=" + week, null);
	}

	public Cursor getWeekWiseToDoData(int startDate, int endDate) {
		// Both day bounds are inclusive.
		return this.userDb.rawQuery("SELECT day FROM my_todo Where day BETWEEN " + startDate + " AND " + endDate, null);
	}

	public Cursor getWeeklyFBPostInfo(int weekNo) {
		return this.staticDb.rawQuery("SELECT * FROM weekly_fbpost WHERE week=" + weekNo, null);
	}

	public Cursor getWeightLengthData(int days) {
		return this.staticDb.rawQuery("SELECT * FROM weight_length where days = " + days, null);
	}

	public String getWeightUnits() {

		// A null handle gives KG without a query.
		if(userDb == null)
			return "KG";
		String weight = "";
		Cursor c = userDb.rawQuery("SELECT units FROM profile", null);
		if (c != null) {
			if (c.moveToFirst()) {
				String temp = c.getString(c.getColumnIndex("units"));
				// A stored "us" or NULL gives LB, "stones" gives ST, and anything else gives KG.
				if (temp != null && !temp.equalsIgnoreCase("us")) {
					if(temp.equalsIgnoreCase("stones"))
						weight = "ST";
					else
						weight = "KG";

				} else {
					weight = "LB";
				}
			} else {
				// With no profile row, the result stays an empty string. When a Parse user is
				// logged in, saveUserInfo first inserts a profile row from that user, so later
				// calls find it.
				if(ParseUser.getCurrentUser() != null) {
					saveUserInfo(ParseUser.getCurrentUser());
				}
			}
			c.close();
		}
		return weight;
	}

	/**
	 * Opens the existing static file for the saved locale, using the same mapping as
	 * restoreStaticDB. If opening throws, the asset is copied into place and opened once more, and
	 * a second failure propagates.
	 */
	public void initStaticDB() {
		String deviceLocale = "";
		String staticDbName = "";

		deviceLocale = mAppPrefs.getAppPrefs().getString("LOCALE", "en_US");

		if (deviceLocale.equals("en_US")) {
			staticDbName = "statictext_v3.0_EN_US.db";
		} else if (deviceLocale.equals("en_GB")) {
			staticDbName = "statictext_v3.0_EN_UK.db";
		} else if (deviceLocale.startsWith("es")) {
			staticDbName = "statictext_v3.0_ES.db";
		} else if (deviceLocale.startsWith("fr")) {
			staticDbName = "statictext_v3.0_FR.db";
		} else if (deviceLocale.startsWith("de")) {
			staticDbName = "statictext_v3.0_DE.db";
		} else if (deviceLocale.startsWith("ru")) {
			staticDbName = "statictext_v3.0_RU.db";
		} else if (deviceLocale.startsWith("pt")) {
			staticDbName = "statictext_v3.0_PT.db";
		} else {
			staticDbName = "statictext_v3.0_EN_US.db";
		}

		try {
			String sPath = PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + staticDbName;
			staticDb = SQLiteDatabase.openDatabase(sPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS, new DatabaseErrorHandler() {

				@Override
				public void onCorruption(SQLiteDatabase staticDbObj) {
					Log.e("StaticDB Corrupted", "Deleting DB");

					// On corruption the file itself is deleted, so the next initStaticDB finds it
					// missing and copies a fresh asset.
					if (staticDbObj != null) {
						try {
							File dbfile = new File(staticDbObj.getPath());
							dbfile.delete();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			moveDbFileToSDCard(staticDbName);
			staticDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + staticDbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}

	}

	/**
	 * Updates the like for the article's day, or inserts a new row. One transaction spans both
	 * branches, and each branch ends it. Returns 1 after an update, or the insert's row id (-1 on
	 * failure).
	 */
	public int manageDailyArticle(DailyArticle mArticle) {
		int result = 1;
		Cursor cursor = userDb.rawQuery("SELECT * FROM my_daily_like WHERE day = " + mArticle.getDay(), null);

		userDb.beginTransaction();

		if (cursor.getCount() > 0) {

			try {
				userDb.execSQL("UPDATE my_daily_like SET likes = ? WHERE day = ?", new Object[] { mArticle.getDailyLike(), mArticle.getDay() });
				userDb.setTransactionSuccessful();
				result = 1;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		} else {

			ContentValues cal = new ContentValues();

			cal.put("day", mArticle.getDay());
			cal.put("likes", mArticle.getDailyLike());

			result = 0;
			try {
				result = (int) userDb.insert("my_daily_like", null, cal);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}

		return result;
	}

	public void manageUserDBCorruption() {
		Log.e("manageUserDBCorruption", "Manage Dynamic Database Corruption");
		// LoginType defaults to 4 when unset. The running contraction and kick flags are reset
		// because the rows they refer to may be gone.
		int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", 4);
		mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
		mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", false).commit();

		// With LoginType 4, the bundled asset copy replaces the user file.
		if (loginType == 4) {
			moveDbFileToSDCard("hppregnancy_v3.0.db");
			userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} else {
			System.out.println("login Type : " + loginType);
			isDatabaseDownloadComplete = false;
			downloadParseDb();
			// Otherwise this thread sleeps in one-second steps with no timeout, until a
			// downloadParseDb callback sets the flag.
			while (!isDatabaseDownloadComplete) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Finds the current user's newest UserDB object, downloads its "database" file to
	 * note/hppregnancy_v3.0.db.gz, unpacks it with unpackZip and opens the result. When the query
	 * fails, finds no object, or the download fails, the bundled asset is copied instead. The
	 * completion branches below set isDatabaseDownloadComplete so manageUserDBCorruption can stop
	 * waiting.
	 */
	public void downloadParseDb() {

		ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("UserDB");
		query.orderByDescending("createdAt");
		query.whereEqualTo("user", ParseUser.getCurrentUser());

		// The query asks for one row after the descending createdAt ordering, so only the most
		// recent upload is fetched.
		query.setLimit(1);
		query.findInBackground(new FindCallback<ParseObject>() {
			public void done(List<ParseObject> objList, ParseException e) {

				if (e == null) {
					if (objList.size() > 0) {
						ParseObject obj = objList.get(0);

						final ParseFile file = obj.getParseFile("database");
						file.getDataInBackground(new GetDataCallback() {
							public void done(byte[] data, ParseException e) {
								if (e == null) {

									FileOutputStream outputStream;
									try {
										outputStream = new FileOutputStream(PregnancyAppDelegate.getFileDirectory() + "/" + "/note" + "/" + "hppregnancy_v3.0.db" + ".gz");

										outputStream.write(data);
										outputStream.close();

										final boolean status = unpackZip();

										File f = new File(PregnancyAppDelegate.getFileDirectory() + "/" + "/note" + "/" + "hppregnancy_v3.0.db" + ".gz");
										// The .gz is removed whether or not unpacking succeeded.
										f.delete();

										// Opened whether or not status is true; status only
										// decides whether the success log is written before the
										// finally block sets the flag.
										userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

										if (status) {
											Log.e("Download", "Database reload from cloud");
											isDatabaseDownloadComplete = true;

										}

									} catch (Exception ioe) {
										// On any exception while writing, unpacking or opening,
										// the asset copy is used instead.
										ioe.printStackTrace();
										System.out.println("Default DB");
										moveDbFileToSDCard("hppregnancy_v3.0.db");
										userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
									} finally {
										isDatabaseDownloadComplete = true;
									}
								} else {
									System.out.println("Default DB");
									moveDbFileToSDCard("hppregnancy_v3.0.db");
									userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
									isDatabaseDownloadComplete = true;
								}

							}
						});

					} else {
						System.out.println("Default DB");

						moveDbFileToSDCard("hppregnancy_v3.0.db");
						userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
						isDatabaseDownloadComplete = true;
					}
				} else {
					System.out.println("Default DB");

					moveDbFileToSDCard("hppregnancy_v3.0.db");
					userDb = SQLiteDatabase.openDatabase(PregnancyAppDelegate.getFileDirectory() + "/" + "/db" + "/" + "hppregnancy_v3.0.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
					isDatabaseDownloadComplete = true;
				}
			}
		});

	}

	@Override
	public void onCreate(SQLiteDatabase arg0) {
		// Runs only when getWritableDatabase creates the helper's own database, through
		// openStaticDatabase or openUserDatabase; it does not touch the files behind userDb or
		// staticDb.
		arg0.execSQL("CREATE TABLE trail_period(install_id INTEGER PRIMARY KEY,created_date TEXT)");
		arg0.execSQL("CREATE TABLE my_daily_like(pk INTEGER PRIMARY KEY  NOT NULL ,day int, likes BOOL DEFAULT (null))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int oldVersion, int newVersion) {
		// Version changes are only logged; no schema change is made.
		Log.e("onUpgrade", "Old Version: " + oldVersion + "|| New Version : " + newVersion);
	}

	public void openStaticDatabase() {
		try {
			// Replaces staticDb with the helper's own database, not the locale file. On an
			// exception, staticDb keeps its previous value.
			staticDb = getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void openUserDatabase() {
		try {
			// Same as openStaticDatabase, but for userDb.
			userDb = getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void recoverContractionIfStarted() {
		Cursor c = getActiveContractionDetails();
		if (c != null) {
			if (c.moveToFirst()) {
				// start_time is stored in seconds and multiplied by 1000 here; the values are only
				// printed.
				long time = c.getLong(c.getColumnIndex("start_time")) * 1000;
				int interval = c.getInt(c.getColumnIndex("interval"));
				int duration = c.getInt(c.getColumnIndex("duration"));
				System.out.println("Start Time - " + time + " Duration - " + duration + " Interval - " + interval);
			}
			c.close();
		}
	}

	public void recoverKickCounterIfStarted() {
		Cursor c = getActiveKickSessionDetails();
		if (c != null) {
			if (c.moveToFirst()) {
				long time = c.getLong(c.getColumnIndex("start_time")) * 1000;
				int kicks = c.getInt(c.getColumnIndex("kicks"));
				System.out.println("Start Time - " + time + " Kicks - " + kicks);
				// Restores the kick-counter preferences from the running session: the started
				// flag, the kick count, and the start time in milliseconds.
				mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", true).commit();
				mAppPrefs.getAppPrefs().edit().putInt("kick_counter", kicks).commit();
				mAppPrefs.getAppPrefs().edit().putLong("kickSessionStartTime", time).commit();
			}
			c.close();
		}
	}

	public void removeContractionHistory(int pk) {
		userDb.beginTransaction();
		try {
			userDb.delete("contraction", "pk=" + pk, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public void removeKickHistory(int pk) {
		userDb.beginTransaction();
		try {
			// Kicks are removed only when the session row itself was deleted, in the same
			// transaction.
			if (userDb.delete("kick", "pk=" + pk, null) > 0) {
				userDb.delete("kick_detail", "id=" + pk, null);
			}
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public void removeKickToday(int pk) {
		userDb.beginTransaction();
		try {
			userDb.delete("kick_detail", "pk=" + pk, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	/**
	 * Deletes the newest kick of the newest running session and returns the number of rows
	 * removed. Returns -1 when no session is running or the session has no kicks.
	 */
	public int removeLastKickRecorded() {
		int count = -1;
		Cursor c = getRecentlyAddedRecordFromKickTable();

		if (c != null) {
			if (c.moveToFirst()) {
				// The session pk is read before c is replaced by the query for that session's
				// newest kick.
				c = userDb.rawQuery("SELECT * FROM kick_detail where id = " + c.getInt(c.getColumnIndex("pk")) + " ORDER BY moment DESC LIMIT 1", null);
				if (c != null && c.moveToFirst()) {
					String[] args = { c.getInt(c.getColumnIndex("pk")) + "" };
					userDb.beginTransaction();
					try {
						count = userDb.delete("kick_detail", "pk = ?", args);
						userDb.setTransactionSuccessful();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						userDb.endTransaction();
					}
				}
			}
		}
		return count;
	}

	public int resetUserDB() {
		int result = 0;
		userDb.beginTransaction();
		try {
			// Deletes every profile row and returns the count; if the delete throws, 0 is returned
			// after endTransaction runs.
			result = userDb.delete("profile", null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			return result;
		} finally {
			userDb.endTransaction();
		}
		return result;
	}

	public int saveAnswerData(int selectedPk, int selected, String mAnswerText) {

		int result = 1;
		// selected == 1 writes to questions, other values to my_questions; the result is 1 either
		// way.
		if (selected == 1) {
			userDb.beginTransaction();
			try {
				userDb.execSQL("UPDATE questions SET answer = ? WHERE pk = ?", new Object[] { mAnswerText, selectedPk });
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		} else {
			userDb.beginTransaction();
			try {
				userDb.execSQL("UPDATE my_questions SET answer = ? WHERE pk = ?", new Object[] { mAnswerText, selectedPk });
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}

		return result;
	}

	public int saveBirthPlanData(BirthPlan mBirthPlan) {

		int result = 1;
		Cursor c;
		// getCustomRecord() == 1 uses my_birthplan; anything else uses birthplan. An existing pk
		// only has its boolean changed, and a new pk inserts title, detail and boolean. Returns 1
		// for updates, and the new row id (or -1) for inserts.
		if (mBirthPlan.getCustomRecord() == 1) {
			c = userDb.rawQuery("SELECT * FROM my_birthplan WHERE pk = " + mBirthPlan.getKey(), null);

			if (c.getCount() > 0) {
				userDb.beginTransaction();
				try {

					userDb.execSQL("UPDATE my_birthplan SET boolean = ? WHERE pk = ?", new Object[] { mBirthPlan.getSelected(), mBirthPlan.getKey() });

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			} else {

				ContentValues cal = new ContentValues();

				cal.put("pk", mBirthPlan.getKey());
				cal.put("title", mBirthPlan.getTitle());
				cal.put("detail", mBirthPlan.getDetail());
				cal.put("boolean", mBirthPlan.getSelected());

				result = 0;

				userDb.beginTransaction();
				try {
					result = (int) userDb.insert("my_birthplan", null, cal);

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			}
		} else {
			// The stock-wish branch writes without an explicit transaction, so each statement
			// commits on its own.
			c = userDb.rawQuery("SELECT * FROM birthplan WHERE pk = " + mBirthPlan.getKey(), null);
			if (c.getCount() > 0) {

				try {
					userDb.execSQL("UPDATE birthplan SET boolean = ? WHERE pk = ?", new Object[] { mBirthPlan.getSelected(), mBirthPlan.getKey() });
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				ContentValues cal = new ContentValues();

				cal.put("pk", mBirthPlan.getKey());
				cal.put("title", mBirthPlan.getTitle());
				cal.put("detail", mBirthPlan.getDetail());
				cal.put("boolean", mBirthPlan.getSelected());

				result = (int) userDb.insert("birthplan", null, cal);

			}
		}

		return result;
	}

	public int saveHospitalBagData(HospitalBag hBag) {

		int result = 1;
		Cursor c;
		// Same scheme as saveBirthPlanData for bag items; an existing pk only has totake changed.
		if (hBag.getCustomRecord() == 1) {
			c = userDb.rawQuery("SELECT * FROM my_hospitalbag WHERE pk = " + hBag.getKey(), null);

			if (c.getCount() > 0) {
				userDb.beginTransaction();
				try {

					userDb.execSQL("UPDATE my_hospitalbag SET totake = ? WHERE pk = ?", new Object[] { hBag.getToTake(), hBag.getKey() });

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			} else {

				ContentValues cal = new ContentValues();

				cal.put("pk", hBag.getKey());
				cal.put("category", hBag.getCategory());
				cal.put("detail", hBag.getDetail());
				cal.put("totake", hBag.getToTake());

				result = 0;

				userDb.beginTransaction();
				try {
					result = (int) userDb.insert("my_hospitalbag", null, cal);

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			}
		} else {
			c = userDb.rawQuery("SELECT * FROM hospitalbag WHERE pk = " + hBag.getKey(), null);
			if (c.getCount() > 0) {

				try {
					userDb.execSQL("UPDATE hospitalbag SET totake = ? WHERE pk = ?", new Object[] { hBag.getToTake(), hBag.getKey() });

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				ContentValues cal = new ContentValues();

				cal.put("pk", hBag.getKey());
				cal.put("category", hBag.getCategory());
				cal.put("detail", hBag.getDetail());
				cal.put("totake", hBag.getToTake());

				result = (int) userDb.insert("hospitalbag", null, cal);

			}
		}

		return result;
	}

	public int saveKickSessionData(KickDao kickSession) {
		int i = 0;
		Cursor cur = userDb.rawQuery("SELECT * FROM kick WHERE pk = " + kickSession.getId(), null);
		// A session whose id already exists gets its duration and kick count updated, and 1 is
		// returned.
		if (cur.getCount() > 0) {
			userDb.beginTransaction();
			try {
				userDb.execSQL("UPDATE kick SET duration = ? ,kicks = ? WHERE pk = ?", new Object[] { kickSession.getDuration(), kickSession.getKicks(), kickSession.getId() });
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
			i = 1;
		} else {
			ContentValues cal = new ContentValues();
			// For a new session, a null start time returns -1 without writing. A millisecond start
			// time is stored in seconds, and the new row id is returned.
			if (kickSession.getStartTime() == null) {
				i = -1;
			} else {
				cal.put("start_time", Long.parseLong(kickSession.getStartTime()) / 1000);
				cal.put("duration", kickSession.getDuration());
				cal.put("kicks", kickSession.getKicks());

				userDb.beginTransaction();
				try {
					i = (int) userDb.insert("kick", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			}

		}
		return i;
	}

	public int saveKickTodayData(KickTodayDao data) {

		ContentValues cal = new ContentValues();

		cal.put("id", data.getKickSessionId());
		// Both parses run before the transaction and throw NumberFormatException to the caller
		// when their string is not numeric; moment goes from milliseconds to seconds.
		cal.put("moment", Long.parseLong(data.getKickMoment()) / 1000);
		cal.put("time", Integer.parseInt(data.getElapsedTime()));
		int i = 0;

		userDb.beginTransaction();
		try {
			i = (int) userDb.insert("kick_detail", null, cal);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return i;
	}

	public int saveMonthPhoto(int month, byte[] mImage) {

		int result = 0;

		Cursor c = userDb.rawQuery("SELECT * FROM my_belly WHERE month = " + month, null);

		userDb.beginTransaction();
		try {

			// One photo per month: an existing month is updated and 1 is returned; otherwise the
			// insert's row id is returned. The transaction still commits when the inner update
			// throws, because that exception is caught inside.
			if (c.getCount() > 0) {

				try {
					userDb.execSQL("UPDATE my_belly SET photo = ? WHERE month = ?", new Object[] { mImage, month });
				} catch (Exception e) {
					e.printStackTrace();
				}
				result = 1;
			} else {

				ContentValues cal = new ContentValues();

				cal.put("month", month);
				cal.put("photo", mImage);

				result = (int) userDb.insert("my_belly", null, cal);
			}

			userDb.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int saveNewQuestionData(Question newQuestion) {

		int result = 0;

		ContentValues cal = new ContentValues();

		cal.put("answer", newQuestion.getAnswerText());
		cal.put("selected", newQuestion.getSelected());
		cal.put("question", newQuestion.getQuestionText());

		userDb.beginTransaction();
		try {
			result = (int) userDb.insert("my_questions", null, cal);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int saveNewToDo(ToDo mToDO) {
		userDb.beginTransaction();

		try {
			// The count is read inside the same transaction as the insert, so the new item gets
			// seq equal to the current number of rows. With 4 items it gets seq 4 and sorts after
			// them in getMyToDoDetails.
			Cursor c = userDb.rawQuery("SELECT count(pk) FROM my_todo", null);
			int seq = 0;
			if (c != null) {
				if (c.moveToFirst()) {
					seq = c.getInt(0);
				}

				c.close();
			}

			ContentValues cal = new ContentValues();

			cal.put("detail", mToDO.getDetail());
			cal.put("seq", seq);
			cal.put("day", mToDO.getDay());
			cal.put("complete", mToDO.getCompleted());

			userDb.insertOrThrow("my_todo", null, cal);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		// Returns 1 whether or not the insert succeeded.
		return 1;
	}

	public int savePushValue(int pushValue) {

		int result = 0;

		ContentValues cal = new ContentValues();

		cal.put("pushnotification", pushValue);

		userDb.beginTransaction();
		try {
			// Writes the flag to every profile row and returns how many rows changed.
			result = userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int saveQuestionData(Question mTempQuestionObject) {

		int result = 1;
		Cursor c;

		// Keyed by pk in userDb's questions table: an existing row only has selected changed and
		// returns 1, and a new row gets all fields and the insert's row id.
		c = userDb.rawQuery("SELECT * FROM questions WHERE pk = " + mTempQuestionObject.getKey(), null);
		if (c.getCount() > 0) {
			userDb.beginTransaction();
			try {

				userDb.execSQL("UPDATE questions SET selected = ? WHERE pk = ?", new Object[] { mTempQuestionObject.getSelected(), mTempQuestionObject.getKey() });
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		} else {

			ContentValues cal = new ContentValues();

			cal.put("pk", mTempQuestionObject.getKey());
			cal.put("category", mTempQuestionObject.getCategory());
			cal.put("answer", mTempQuestionObject.getAnswerText());
			cal.put("selected", mTempQuestionObject.getSelected());
			cal.put("question", mTempQuestionObject.getQuestionText());

			result = 0;

			userDb.beginTransaction();
			try {
				result = (int) userDb.insert("questions", null, cal);

				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}

		}

		return result;
	}

	public int saveSeqToDoData(ToDo mToDO) {

		int result = 1;

		userDb.beginTransaction();
		try {
			// Moves one item to a new seq; other items keep theirs, so the caller renumbers them
			// if needed.
			userDb.execSQL("UPDATE my_todo SET seq = ? WHERE pk = ?", new Object[] { mToDO.getSequence(), mToDO.getKey() });

			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
		return result;
	}

	public void saveSeqToDoData(int seq, int pk) {

		// This overload has no transaction or catch, so an exception reaches the caller.
		userDb.execSQL("UPDATE my_todo SET seq = ? WHERE pk = ?", new Object[] { seq, pk });
	}

	public int saveShoppingData(Shopping mShpopingObject) {

		int result = 1;
		Cursor c;
		// Same scheme as saveBirthPlanData for shopping: an existing pk has selected and tobuy
		// updated. The custom insert path writes without an explicit transaction.
		if (mShpopingObject.getCustomRecord() == 1) {
			c = userDb.rawQuery("SELECT * FROM my_shopping WHERE pk = " + mShpopingObject.getKey(), null);
			if (c.getCount() > 0) {

				userDb.beginTransaction();
				try {

					userDb.execSQL("UPDATE my_shopping SET selected = ? , tobuy = ? WHERE pk = ?",
							new Object[] { mShpopingObject.getGotIt(), mShpopingObject.getToBuy(), mShpopingObject.getKey() });

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			} else {

				ContentValues cal = new ContentValues();

				cal.put("pk", mShpopingObject.getKey());
				cal.put("category", mShpopingObject.getCategory());
				cal.put("detail", mShpopingObject.getDetails());
				cal.put("selected", mShpopingObject.getGotIt());
				cal.put("tobuy", mShpopingObject.getToBuy());

				result = (int) userDb.insert("my_shopping", null, cal);
			}
		} else {
			c = userDb.rawQuery("SELECT * FROM shopping WHERE pk = " + mShpopingObject.getKey(), null);
			if (c.getCount() > 0) {

				userDb.beginTransaction();
				try {
					userDb.execSQL("UPDATE shopping SET selected = ? , tobuy = ? WHERE pk = ?",
							new Object[] { mShpopingObject.getGotIt(), mShpopingObject.getToBuy(), mShpopingObject.getKey() });

					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}

			} else {
				ContentValues cal = new ContentValues();

				cal.put("pk", mShpopingObject.getKey());
				cal.put("category", mShpopingObject.getCategory());
				cal.put("detail", mShpopingObject.getDetails());
				cal.put("selected", mShpopingObject.getGotIt());
				cal.put("tobuy", mShpopingObject.getToBuy());

				result = 0;
				userDb.beginTransaction();
				try {
					result = (int) userDb.insert("shopping", null, cal);
					userDb.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					userDb.endTransaction();
				}
			}
		}

		return result;
	}

	public int saveToDoData(ToDo mToDO) {
		int result = 1;

		userDb.beginTransaction();
		try {
			// Sets only complete for one pk; the result is 1 whatever happened.
			userDb.execSQL("UPDATE my_todo SET complete = ? WHERE pk = ?", new Object[] { mToDO.getCompleted(), mToDO.getKey() });

			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
		return result;
	}

	/**
	 * Inserts a new profile row built from the Parse user and the current preferences, and returns
	 * its row id, or -1. A missing firstName becomes an empty string.
	 */
	public long saveUserInfo(ParseUser currentUser) {

		long result = -1;

		userDb.beginTransaction();
		try {
			ContentValues cal = new ContentValues();

			cal.put("name", currentUser.getString("firstName") == null? "" : currentUser.getString("firstName"));
			cal.put("relationship", PregnancyAppUtils.updateUserRelation(currentUser));
			cal.put("gender", PregnancyAppUtils.updateBabyGenderAndRelation(currentUser));
			if (currentUser.getDate("duedate") != null) {
				// e.g. 1234567890123 ms is stored as 1234567890 s, and DueDate is written as
				// "1234567890000", with the milliseconds dropped.
				long temp = Long.parseLong(String.valueOf(currentUser.getDate("duedate").getTime())) / 1000;
				cal.put("duedate", temp);

				mAppPrefs.getAppPrefs().edit().putString("DueDate", (temp * 1000) + "").commit();
				mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
			}

			// An absent Show week counts as Completed, and the chosen value is written back to the
			// preferences.
			if (mAppPrefs.getAppPrefs().getString("Show week", "Completed").equalsIgnoreCase("Completed")) {
				cal.put("showweek", "Completed".toLowerCase());
				mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
			} else {
				cal.put("showweek", "Current".toLowerCase());
				mAppPrefs.getAppPrefs().edit().putString("Show week", "Current").commit();
			}

			// Weight_Unit KG maps to metric, ST to stones, and anything else, including unset, to
			// us; Lenght_Unit CM maps to cm and anything else to in. These are the values that
			// getWeightUnits and getLengthUnits read back.
			if (mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("KG")) {
				cal.put("units", "metric");
			} else if(mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("ST")) {
				cal.put("units", "stones");
			} else {
				cal.put("units", "us");
			}

			if (mAppPrefs.getAppPrefs().getString("Lenght_Unit", "").equalsIgnoreCase("CM")) {
				cal.put("lengthunits", "cm");
			} else {
				cal.put("lengthunits", "in");
			}

			result = userDb.insert("profile", null, cal);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;

	}

	public int saveWeekNotes(int weeknumber, String note) {

		int result = 0;

		userDb.beginTransaction();
		try {
			// The lookup and the write share one transaction. An existing week has its note
			// updated and returns 1; a new week is inserted and returns its row id.
			Cursor c = userDb.rawQuery("SELECT * FROM week_note WHERE week = " + weeknumber, null);

			if (c.getCount() > 0) {

				userDb.execSQL("UPDATE week_note SET note = ? WHERE week = ?", new Object[] { note, weeknumber });
				result = 1;
			} else {

				ContentValues weeknoteValues = new ContentValues();

				weeknoteValues.put("week", weeknumber);
				weeknoteValues.put("note", note);

				result = (int) userDb.insert("week_note", null, weeknoteValues);

			}
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return result;
	}

	public int saveWeekPhoto(int pk, byte[] weekImg) {

		int result = 1;

		Cursor c = userDb.rawQuery("SELECT * FROM week_note WHERE week = " + pk, null);

		// An existing week row has its photo set and returns 1 without an explicit transaction;
		// otherwise a row holding only week and photo is inserted, returning its row id.
		if (c.getCount() > 0) {

			try {
				userDb.execSQL("UPDATE week_note SET photo = ? WHERE week = ?", new Object[] { weekImg, pk });
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			result = 0;
			userDb.beginTransaction();
			try {

				ContentValues weeknoteValues = new ContentValues();

				weeknoteValues.put("week", pk);
				weeknoteValues.put("photo", weekImg);

				result = (int) userDb.insert("week_note", null, weeknoteValues);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}

		}

		return result;
	}

	public int setPreviousDueDate(Date dueDateFromPregnancyDB) {

		ContentValues cal = new ContentValues();
		// previousduedate gets the date in seconds, and duedate is set to 0 on every profile row.
		// Returns the number of rows changed.
		long tempDate = Long.parseLong(String.valueOf(dueDateFromPregnancyDB.getTime())) / 1000;

		cal.put("duedate", 0);
		cal.put("previousduedate", tempDate);

		return userDb.update("profile", cal, null, null);
	}

	public void setProfileInfoFromDb() {
		Cursor c = getUserDetails();
		if (c != null) {
			if (c.moveToFirst()) {
				// duedate is stored in seconds and multiplied back to milliseconds for the DueDate
				// preference.
				long duedate = c.getLong(c.getColumnIndex("duedate")) * 1000;
				mAppPrefs.getAppPrefs().edit().putString("DueDate", duedate + "").commit();

				// The DueDate text just written is a number and never empty, so isDueDate becomes
				// Yes whenever a profile row exists, even for duedate 0.
				if (mAppPrefs.getAppPrefs().getString("DueDate", "").length() > 0) {
					mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();
				}

				String gender = c.getString(c.getColumnIndex("gender"));
				System.out.println("Baby Gender - " + gender);
				mAppPrefs.getAppPrefs().edit().putString("Gender of baby", gender).commit();
				mAppPrefs.getAppPrefs().edit().putString("Relation with baby", c.getString(c.getColumnIndex("relationship"))).commit();

				// units metric maps to KG and us to LB; any other value maps to ST.
				if(c.getString(c.getColumnIndex("units")).equalsIgnoreCase("metric")) {
					mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "KG").commit();
				} else if(c.getString(c.getColumnIndex("units")).equalsIgnoreCase("us")) {
					mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "LB").commit();
				} else {
					mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "ST").commit();
				}

				// An empty showweek gives Completed; any other value gives Current unless it
				// equals "completed", ignoring case.
				if (c.getString(c.getColumnIndex("showweek")) != null && c.getString(c.getColumnIndex("showweek")).length() == 0) {
					mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
				} else {
					if (!c.getString(c.getColumnIndex("showweek")).equalsIgnoreCase("completed")) {
						mAppPrefs.getAppPrefs().edit().putString("Show week", "Current").commit();
					} else {
						mAppPrefs.getAppPrefs().edit().putString("Show week", "Completed").commit();
					}
				}
				c.close();
			}
		}
	}

	public void startContraction(String start_time) {
		ContentValues cal = new ContentValues();

		// start_time is stored as given, in seconds, which stopContraction expects; duration -1
		// marks the row as running.
		cal.put("start_time", Long.parseLong(start_time));
		cal.put("duration", -1);
		// The interval is computed before the insert, so it is measured from the previous finished
		// contraction, not from this one.
		cal.put("interval", getInterval(start_time));

		userDb.beginTransaction();
		try {
			userDb.insert("contraction", null, cal);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public void stopContraction(String start_time) {
		// Worked example: start_time "1000" and a clock of 1045500 ms give (1045500 − 1000000) /
		// 1000 = 45, stored as 46 because of the + 1 below.
		long duration = (System.currentTimeMillis() - Long.parseLong(start_time) * 1000) / 1000;
		userDb.beginTransaction();
		try {
			// Every row still at duration -1 is closed with this value, not only the one started
			// at start_time.
			userDb.execSQL("UPDATE contraction set duration = " + (duration + 1) + " WHERE duration=-1");
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}
	}

	public void updateFavoriteNameSeq(ContentValues cal, String gender, String name) {
		// Changes the given columns, such as seq, on rows matching both gender and name exactly.
		userDb.update("my_names", cal, "gender = ? AND name = ?", new String[] { gender, name });
	}

	public int updateLengthUnits(String lengthUnits) {

		ContentValues cal = new ContentValues();

		// CM, ignoring case, is stored as cm; anything else as in. The method returns 0
		// regardless.
		if (lengthUnits.equalsIgnoreCase("CM")) {
			cal.put("lengthunits", "cm");
		} else {
			cal.put("lengthunits", "in");
		}

		userDb.beginTransaction();
		try {
			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public long updateLocalDB(ParseUser currentUser) {
		ContentValues cal = new ContentValues();

		// Copies pictureURL into photo on every profile row and returns 0.
		cal.put("photo", currentUser.getString("pictureURL"));

		userDb.beginTransaction();
		try {
			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public int updateMyAccountDetails(ParseUser currentUser) {

		ContentValues cal = new ContentValues();
		cal.put("name", currentUser.getString("firstName"));
		// The key is lower-cased to lastname, the same column that updateUserInfo writes.
		cal.put("lastName".toLowerCase(), currentUser.getString("lastName"));

		// relationship is stored lower-cased, with "mother" when the user has none. The whole
		// update is skipped when userDb is null.
		if (currentUser.getString("relationship") != null) {
			cal.put("relationship", currentUser.getString("relationship").toLowerCase());
		} else {
			cal.put("relationship", "Mother".toLowerCase());
		}

		if (userDb != null) {
			userDb.beginTransaction();
			try {
				userDb.update("profile", cal, null, null);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
		return 0;
	}

	public int updatePregnancyDueDateDetails(ParseUser currentUser) {

		ContentValues cal = null;

		cal = new ContentValues();
		// Uses babygender lower-cased, or "boy" when it is missing.
		if(currentUser != null && currentUser.getString("babygender") != null)
			cal.put("gender", currentUser.getString("babygender").toLowerCase());
		else
			cal.put("gender", "boy");

		cal.put("showweek", currentUser.getString("showweek").toLowerCase());

		userDb.beginTransaction();
		try {
			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;

	}

	public void updateProfileForUnits(String weightUnit, String lengthUnit) {

		// Runs only when at least one unit is given. An unrecognised length leaves lengthunits
		// unchanged, but an unrecognised non-empty weight becomes metric.
		if (!lengthUnit.equals("") || !weightUnit.equals("")) {

			// db_changed is set before the write, whether or not the update succeeds.
			mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();

			ContentValues cal = new ContentValues();

			if (lengthUnit.equalsIgnoreCase("IN")) {
				cal.put("lengthunits", "in");
			} else if (lengthUnit.equalsIgnoreCase("CM")) {
				cal.put("lengthunits", "cm");
			}
			if (weightUnit.equalsIgnoreCase("LB")) {
				cal.put("units", "us");
			} else if(weightUnit.equalsIgnoreCase("ST")) {
				cal.put("units", "stones");
			} else if (!weightUnit.equals("")) {
				cal.put("units", "metric");
			}
			userDb.beginTransaction();
			try {
				userDb.update("profile", cal, null, null);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}
	}

	public int updateUnitDetails() {

		ContentValues cal = new ContentValues();

		// Rewrites both unit columns on every profile row from the current preferences, with the
		// same mapping as saveUserInfo, and returns 0.
		if (mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("KG")) {
			cal.put("units", "metric");
		} else if(mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("ST")) {
			cal.put("units", "stones");
		} else {
			cal.put("units", "us");
		}

		if (mAppPrefs.getAppPrefs().getString("Lenght_Unit", "").equalsIgnoreCase("CM")) {
			cal.put("lengthunits", "cm");
		} else {
			cal.put("lengthunits", "in");
		}

		userDb.beginTransaction();
		try {
			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public int updateUserDueDate(Date actualDueDateFromPregnancyDb) {

		int res = -1;

		ContentValues cal = new ContentValues();
		// A null date returns -1 without writing; otherwise duedate is set in seconds on every
		// profile row and 0 is returned.
		if (actualDueDateFromPregnancyDb != null) {
			long temp = Long.parseLong(String.valueOf(actualDueDateFromPregnancyDb.getTime())) / 1000;
			cal.put("duedate", temp);

			res = 0;

			userDb.beginTransaction();
			try {
				userDb.update("profile", cal, null, null);
				userDb.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				userDb.endTransaction();
			}
		}

		return res;

	}

	/**
	 * Updates the local profile from the given user.
	 */
	public long updateUserInfo(ParseUser currentUser) {

		// Unlike saveUserInfo, an unset Show week gives current here, and relationship and gender
		// are lower-cased, so both must be present on the user. Returns 0.
		ContentValues cal = new ContentValues();
		cal.put("name", currentUser.getString("firstName"));
		cal.put("lastname", currentUser.getString("lastName"));
		cal.put("relationship", currentUser.getString("relationship").toLowerCase());
		cal.put("gender", currentUser.getString("gender").toLowerCase());
		cal.put("photo", currentUser.getString("pictureURL"));

		if (currentUser.getDate("duedate") != null) {
			long temp = Long.parseLong(String.valueOf(currentUser.getDate("duedate").getTime())) / 1000;
			cal.put("duedate", temp);
		}

		if (mAppPrefs.getAppPrefs().getString("Show week", "").equalsIgnoreCase("Completed")) {
			cal.put("showweek", "Completed".toLowerCase());
		} else {
			cal.put("showweek", "Current".toLowerCase());
		}

		if (mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("KG")) {
			cal.put("units", "metric");
		} else if(mAppPrefs.getAppPrefs().getString("Weight_Unit", "").equalsIgnoreCase("ST")) {
			cal.put("units", "stones");
		} else {
			cal.put("units", "us");
		}

		if (mAppPrefs.getAppPrefs().getString("Lenght_Unit", "").equalsIgnoreCase("CM")) {
			cal.put("lengthunits", "cm");
		} else {
			cal.put("lengthunits", "in");
		}

		userDb.beginTransaction();

		try {
			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;

	}

	public int updateWeightsUnits(String weightUnit) {

		ContentValues cal = new ContentValues();

		// KG maps to metric, ST to stones, and any other value to us.
		if (weightUnit.equalsIgnoreCase("KG")) {
			cal.put("units", "metric");
		} else if(weightUnit.equalsIgnoreCase("ST")) {
			cal.put("units", "stones");
		} else {
			cal.put("units", "us");
		}

		userDb.beginTransaction();
		try {

			userDb.update("profile", cal, null, null);
			userDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			userDb.endTransaction();
		}

		return 0;
	}

	public Cursor wheatherToShowDisclaimer(String tableName) {
		Cursor res;
		// For kick_detail, only rows whose id is 1 are returned; for any other name, all rows of
		// that table are returned. The name is joined into the SQL, so it must be an existing
		// table name.
		if (tableName.equals("kick_detail")) {
			res = userDb.rawQuery("Select * from " + tableName + " Where id = " + 1, null);
		} else {
			res = userDb.rawQuery("Select * from " + tableName, null);
		}
		return res;
	}

}
