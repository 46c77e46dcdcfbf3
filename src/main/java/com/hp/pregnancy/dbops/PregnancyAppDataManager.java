/*
 * Acts as a single access point between the app's screens and PregnancyAppDBManager, which runs
 * the actual queries and writes. getSingleInstance must run before any other method, because it
 * creates the static database manager and sets the preferences and context that every method
 * reads. Write methods first commit a "db_changed" flag to shared preferences and then delegate to
 * the manager. They turn its -1 failure code into false. Read methods walk the returned cursors
 * into model objects. Several list readers merge three sources: built-in static rows, the user's
 * saved copies of those rows, and rows the user added, then sort the result. closeDatabase clears
 * the singleton, so the next getSingleInstance builds a fresh manager.
 */
package com.hp.pregnancy.dbops;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.hp.pregnancy.R;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dao.KickDao;
import com.hp.pregnancy.dao.KickTodayDao;
import com.hp.pregnancy.dao.WeeklyFBPostdao;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.model.Daily;
import com.hp.pregnancy.model.DailyArticle;
import com.hp.pregnancy.model.FavortieBabyName;
import com.hp.pregnancy.model.HospitalBag;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.MyAppointment;
import com.hp.pregnancy.model.MyBellyImage;
import com.hp.pregnancy.model.MyWeight;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.model.Size;
import com.hp.pregnancy.model.ToDo;
import com.hp.pregnancy.model.User;
import com.hp.pregnancy.model.Week;
import com.hp.pregnancy.model.WeekNote;
import com.hp.pregnancy.model.WeightLength;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

public class PregnancyAppDataManager implements
		PregnancyAppConstants {
	/**
	 * Assigned only inside the locked block of getSingleInstance. It is volatile so other threads
	 * see the new manager once the singleton is published. After closeDatabase it still points at
	 * the closed manager until getSingleInstance runs again.
	 */
	private static volatile PregnancyAppDBManager dbManager;

	/**
	 * Replaced on every getSingleInstance call, even when the singleton already exists, so it
	 * always belongs to the most recent caller's context.
	 */
	private static PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Also overwritten on every getSingleInstance call. Methods that read resources or localize
	 * names use whichever context was passed last.
	 */
	private static Context context;

	/**
	 * Passed to the PregnancyAppDBManager constructor together with the database file name.
	 * Changing it only affects managers built after the change.
	 */
	static int HP_DB_VERSION = 6;
	/**
	 * The parameters and locals named engCategory in the methods below shadow this field. Inside
	 * those methods the name refers to them, not to this static.
	 */
	public static String engCategory;
	/**
	 * Volatile so the double-checked null test in getSingleInstance never sees a partly built
	 * instance.
	 */
	private static volatile PregnancyAppDataManager singleInstance;

	/**
	 * Returns null until getSingleInstance has run at least once.
	 */
	public static PregnancyAppDBManager getDBManager() {

		return dbManager;

	}

	/**
	 * The context and preferences are refreshed on every call, before the lock. Only the first
	 * call, or the first after closeDatabase, creates the instance and its manager. The second
	 * null check inside the lock stops two threads that both saw null from each building a
	 * manager.
	 */
	public static PregnancyAppDataManager getSingleInstance(Context ctx) {

		context = ctx;

		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(context);

		if (singleInstance == null) {

			synchronized (PregnancyAppDataManager.class) {

				if (singleInstance == null) {

					singleInstance = new PregnancyAppDataManager();

					// The manager is built inside the same critical section as the singleton, so a
					// non-null singleInstance always has a manager next to it.
					dbManager = new PregnancyAppDBManager(context,
							"hppregnancy_v3.0.db", null,
							HP_DB_VERSION );

				}
			}
		}
		return singleInstance;
	}

	/**
	 * The flag is committed synchronously before the insert, so it stays true even when the
	 * manager returns -1. The method returns false only for -1; any other result, including 0,
	 * counts as success.
	 */
	public boolean addAppointment(MyAppointment appointment) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.addAppointmentToDB(appointment) == -1);
	}

	public boolean addBirthPlanWishList(BirthPlan birthPlan) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.addBirthPlanWishData(birthPlan) == -1);
	}

	public boolean addItemHospitalBagList(HospitalBag hospitalBag) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.addItemTohospitalBagData(hospitalBag) == -1);
	}

	public boolean addItemShoppingList(Shopping shopping) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.addItemToShoppingData(shopping) == -1);
	}

	/**
	 * Unlike the boolean writers, this hands back the manager's raw int without interpreting it.
	 */
	public int addPhoneNumber(String name, String phoneNumber, String imagePath, String lookUp) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.addPhoneNumber(name, phoneNumber, imagePath, lookUp);
	}

	public boolean addWeight(Double weightKg, String currentDate) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.addWeightToDB(weightKg, currentDate) == -1);
	}

	public void changeDBWithLocale() {
		dbManager.changeDB();
	}

	/**
	 * Both databases are closed and the singleton is cleared. The next getSingleInstance therefore
	 * creates a new PregnancyAppDBManager rather than reusing the closed one.
	 */
	public void closeDatabase() {
		// Spins on the calling thread until the helper stops reporting locks held by other
		// threads, so the closes below do not run while another thread is inside a database call.
		while(dbManager.getDatabaseHelper().isDbLockedByOtherThreads()){
		}
		dbManager.closeUserDatabase();
		dbManager.closeStaticDatabase();
		// dbManager is left pointing at the closed manager. Callers must go through
		// getSingleInstance again before issuing more queries.
		singleInstance = null;
	}

	public void compactDB() {
		dbManager.compactDB();
	}

	public void createDailyLikeTable() {
dbManager.createDailyLikeTable();
	}

	public void deleteAllContractions() {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.deleteAllContractions();
	}

	public boolean deleteAppointmentRecord(int key) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteAppointmentRecord(key) == -1);
	}

	public boolean deleteBirthPlanWish(int key) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteWish(key) == -1);
	}

	/**
	 * This overload uses apply(), which writes the flag asynchronously. The other writers use
	 * commit(), which writes it before returning.
	 */
	public void deleteBirthPlanWish(int pk, boolean dynamic) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).apply();
		dbManager.deleteBirthPlanWish(pk, dynamic);
	}

	/**
	 * Unlike most writers here, this does not touch the db_changed flag.
	 */
	public boolean deleteDailyArticle(final DailyArticle dailyArticle) {
		dbManager.deleteDailyArticle(dailyArticle);
		boolean success = false;
		if ((dbManager.deleteDailyArticle(dailyArticle) != -1)) {
			success = true;
		}
		return success;
	}

	public boolean deleteHospitalBagItem(int key) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteHospitalBagItem(key) == -1);
	}

	public void deleteLastContraction() {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.deleteLastContraction();
	}

	public boolean deleteQuestionRecord(int key, int category) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteQuestion(key, category) == -1);
	}

	/**
	 * Does not set db_changed. It returns true whenever the manager's result is anything other
	 * than -1.
	 */
	public boolean deleteShoppingItem(int key) {
		boolean success = false;
		if ((dbManager.deleteItem(key) != -1)) {
			success = true;
		}
		return success;
	}

	public void deleteFromToDo(final ToDo todo) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.deleteFromToDo(todo);
	}

	public boolean deleteToDoItem(int key) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteToDo(key) == -1);
	}

	/**
	 * Does not set db_changed. It deletes by key through deleteToDoWithKey rather than deleteToDo.
	 */
	public boolean deleteToDoItemWithKey(final int key) {
		boolean success = false;
		if ((dbManager.deleteToDoWithKey(key) != -1)) {
			success = true;
		}
		return success;
	}

	public boolean deleteWeightRecord(String currentDate) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.deleteWeightRecord(currentDate) == -1);
	}

	/**
	 * Builds the birth-plan list in three passes. First come the static rows for the locale. Each
	 * static row is then replaced by the user's saved copy when the keys or detail texts match.
	 * Finally the user's own rows are appended. Static rows get 0 and 0 as the last two
	 * constructor arguments, saved copies get 1 and 0, and user rows get the "boolean" column and
	 * 1.
	 */
	public ArrayList getAllBirthPlanData(String localized, String engCategory) {
		ArrayList<BirthPlan> allBirthPlanDetails = new ArrayList<BirthPlan>(
				0);
		Cursor cursor = null;
		// The static query is keyed by the localized string, while the dynamic and user queries
		// below use engCategory.
		cursor = dbManager.getAllStaticBirthPlanDetails(localized);
		BirthPlan birthPlan;

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {

					birthPlan = new BirthPlan(cursor.getString(cursor
							.getColumnIndex("title")), cursor.getString(cursor
							.getColumnIndex("detail")), cursor.getInt(cursor
							.getColumnIndex("pk")), 0,0);

					allBirthPlanDetails.add(birthPlan);
				} while (cursor.moveToNext());
				

			}
			cursor.close();
		}
		ArrayList<BirthPlan> myBirthPlans = new ArrayList<BirthPlan>(0);
		cursor = null;
		cursor = dbManager.getAllDynamicBirthPlanDetails(engCategory);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					int questionId = cursor.getInt(cursor
							.getColumnIndex("pk"));
					// For each saved row, the matching static row is looked up by pk. Saved rows
					// with no static match are dropped, because nothing is added when cursor1 is
					// empty.
					Cursor cursor1 = dbManager
							.getAllStaticBirthPlanDetails(questionId);
					BirthPlan birthPlan1 = null;
					if (cursor1.moveToFirst()) {
						// The title comes from the saved row and the detail from the static row.
						// The merge below depends on this when it compares details.
						String title = cursor.getString(cursor
								.getColumnIndex("title"));
						String detail = cursor1.getString(cursor1
								.getColumnIndex("detail"));
						int pk = cursor.getInt(cursor
								.getColumnIndex("pk"));
						birthPlan1 = new BirthPlan(
								title, detail,pk,1,0);
						myBirthPlans.add(birthPlan1);

					}
					cursor1.close();
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		// Replace static entries with the user's selected versions, matched by key or detail text
		if (myBirthPlans != null) {
			// Example: a static entry with key 4 and a saved entry with key 4 makes the saved
			// entry take slot j. A saved entry with key 9 whose detail equals a static entry's
			// detail, ignoring case, also replaces it. One saved entry can replace several static
			// entries.
			for (int i = 0; i < myBirthPlans.size(); i++) {
				for (int j = 0; j < allBirthPlanDetails.size(); j++) {
					if (myBirthPlans.get(i).getKey() == allBirthPlanDetails
							.get(j).getKey()) {
						allBirthPlanDetails.set(j, myBirthPlans.get(i));
					}else if(allBirthPlanDetails.get(j).getDetail().equalsIgnoreCase(myBirthPlans.get(i).getDetail())){
						allBirthPlanDetails.set(j, myBirthPlans.get(i));
					}
				}
			}
		}
		cursor = null;
		// User-created rows are appended after the merge, so they are never replaced by saved
		// copies.
		cursor = dbManager.getAllUserBirthPlanDetails(engCategory);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					birthPlan = new BirthPlan(cursor.getString(cursor
							.getColumnIndex("title")), cursor.getString(cursor
							.getColumnIndex("detail")), cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getInt(cursor
							.getColumnIndex("boolean")), 1);

					allBirthPlanDetails.add(birthPlan);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		// Collections.sort is stable, so entries with equal titles, ignoring case, keep their
		// order from the passes above.
		Collections.sort(allBirthPlanDetails, new Comparator<BirthPlan>() {
			public int compare(BirthPlan c1, BirthPlan c2) {
				return c1.getTitle().compareToIgnoreCase(c2.getTitle());
			}

		});

		return allBirthPlanDetails;
	}

	/**
	 * Builds a grouped list of the user's chosen birth-plan items, keyed by English category.
	 * engCategoryArray drives the queries, and category drives the output loop. The result holds a
	 * header entry followed by that category's items, for each category that has items.
	 */
	public ArrayList getAllBirthPlanDetails(String[] category,String[] engCategoryArray) {
		ArrayList list = null;
		HashMap<String, ArrayList<BirthPlan>> allBirthPlanDetails = new HashMap<String, ArrayList<BirthPlan>>(0);
		Cursor cursor = null;
		for (int i = 0; i < engCategoryArray.length; i++) {

			ArrayList<BirthPlan> myBirthPlans = new ArrayList<BirthPlan>(0);
			cursor = null;
			cursor = dbManager.getAllDynamicBirthPlanDetails(engCategoryArray[i]);
			Log.e("category", engCategoryArray[i]+"");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						int questionId = cursor.getInt(cursor
								.getColumnIndex("pk"));
						Cursor cursor1 = dbManager
								.getAllStaticBirthPlanDetails(questionId);
						BirthPlan birthPlan1 = null;
						if (cursor1.moveToFirst()) {
							// Here both title and detail come from the static row, unlike
							// getAllBirthPlanData, which takes the title from the saved row.
							String title = cursor1.getString(cursor1
									.getColumnIndex("title"));
							String detail1 = cursor1.getString(cursor1
									.getColumnIndex("detail"));
							int pk = cursor.getInt(cursor
									.getColumnIndex("pk"));
							birthPlan1 = new BirthPlan(
									title, detail1,pk,1,0);
							myBirthPlans.add(birthPlan1);
						}
						cursor1.close();
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			cursor = null;
			cursor = dbManager.getAllSelectedUserBirthPlanDetails(engCategoryArray[i]);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						// User-created rows have their stored title passed through
						// getLocalCategoryName using the shared context, so the category label
						// shown is localized.
						BirthPlan birthPlan = new BirthPlan(PregnancyAppUtils.getLocalCategoryName(context,cursor.getString(cursor
								.getColumnIndex("title"))), cursor.getString(cursor
								.getColumnIndex("detail")), cursor.getInt(cursor
								.getColumnIndex("pk")),1, 1);
						myBirthPlans.add(birthPlan);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			if (myBirthPlans.size() != 0) {
				// Items within a category are ordered by detail text, ignoring case.
				Collections.sort(myBirthPlans, new Comparator<BirthPlan>() {
					public int compare(BirthPlan c1, BirthPlan c2) {
						return c1.getDetail().compareToIgnoreCase(
								c2.getDetail());
					}

				});
			}
			allBirthPlanDetails.put(engCategoryArray[i], myBirthPlans);
		}
		list = new ArrayList<BirthPlan>();
		// Each non-empty category is preceded by a header entry
		for (int j = 0; j < category.length; j++) {
			BirthPlan bPlan = null;

			// The loop runs over category.length but indexes engCategoryArray, so category must
			// not be longer than engCategoryArray. An empty category adds neither a header nor
			// items.
			if (allBirthPlanDetails.get(engCategoryArray[j]).size() != 0) {
				// The header's title comes from the first item after sorting. Its detail is empty,
				// and its fourth argument carries the category index j. Example: with j = 2 and a
				// first item titled "Pain relief", the header is ("Pain relief", "", 0, 2, 0).
				bPlan = new BirthPlan(allBirthPlanDetails.get(
						engCategoryArray[j]).get(0).getTitle(), "", 0,j, 0);
				list.add(bPlan);
				list.addAll(allBirthPlanDetails.get(engCategoryArray[j]));
			}

		}

		return list;

	}

	/**
	 * Each contraction's start_time is read as a long and passed to ContractionDao as its decimal
	 * string. Rows come back in the order the manager's query returns them.
	 */
	public ArrayList getAllContractionsHistory() {
		ArrayList<ContractionDao> allContractionHistory = new ArrayList<ContractionDao>(
				0);

		Cursor cursor = null;
		cursor = dbManager.getAllContractionHistory();

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					String time = "" + cursor.getLong(cursor
							.getColumnIndex("start_time"));

					ContractionDao contraction = new ContractionDao(
							cursor.getInt(cursor.getColumnIndex("pk")),
							 time, cursor.getInt(cursor
									.getColumnIndex("duration")), cursor.getInt(cursor
											.getColumnIndex("interval")));

					allContractionHistory.add(contraction);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return allContractionHistory;
	}

	/**
	 * Each Daily starts with 0 as its last argument. getDailyTextForToDo later sets it through
	 * setIsToDoPresent for days that have to-do entries.
	 */
	public ArrayList getAllDailyData() {
		ArrayList<Daily> allDailyData = new ArrayList<Daily>(0);
		Cursor cursor = null;
		cursor = dbManager.getAllDailyDetails();

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Daily dailyData = new Daily(cursor.getString(cursor
							.getColumnIndex("day")), cursor.getString(cursor
							.getColumnIndex("text1")), cursor.getString(cursor
							.getColumnIndex("text2")), cursor.getString(cursor
							.getColumnIndex("text3")), 0);

					allDailyData.add(dailyData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return allDailyData;
	}

	/**
	 * The seq column is stored as the sort number, but the list is not sorted here; it stays in
	 * cursor order.
	 */
	public ArrayList getAllHelpTopicsList() {
		ArrayList<Info> helpTopicsList = new ArrayList<Info>();
		Cursor cursor = dbManager.getAllHelpTopicsForInfoArray();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Info infoData = new Info();
					infoData.setId(cursor.getInt(cursor
							.getColumnIndex("pk")));
					infoData.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					infoData.setIconName(cursor.getString(cursor
							.getColumnIndex("icon")));
					infoData.setPageTitle(cursor.getString(cursor
							.getColumnIndex("pagetitle")));
					infoData.setFileName(cursor.getString(cursor
							.getColumnIndex("filename")));
					infoData.setSortNumber(cursor.getInt(cursor
							.getColumnIndex("seq")));
					helpTopicsList.add(infoData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return helpTopicsList;
	}

	/**
	 * Same three-pass merge as getAllBirthPlanData, using hospital-bag tables. Saved copies carry
	 * their "totake" value and 0. User rows carry "totake" and 1. The result is sorted by
	 * category.
	 */
	public ArrayList getAllHospitalBagData(String english) {
		ArrayList<HospitalBag> allHospitalBagDetails = new ArrayList<HospitalBag>(
				0);
		Cursor cursor = null;

		cursor = dbManager.getAllStaticHospitalBagDetails(english);
		HospitalBag hospitalBag;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {

					hospitalBag = new HospitalBag(cursor.getString(cursor
							.getColumnIndex("category")), cursor.getString(cursor
							.getColumnIndex("detail")), cursor.getInt(cursor
							.getColumnIndex("pk")), 0,0);

					allHospitalBagDetails.add(hospitalBag);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		ArrayList<HospitalBag> myHospitalBags = new ArrayList<HospitalBag>(0);
		cursor = null;
		cursor = dbManager.getAllDynamicHospitalBagDetails(english);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					int id = cursor.getInt(cursor.getColumnIndex("pk"));
					Cursor cursor1 = dbManager.getOneStaticHospitalBagDetails(id);
					HospitalBag hospitalBag1 = null;
					if (cursor1.moveToFirst()) {
						// Category, key and totake come from the saved row, and the detail comes
						// from the static row found by pk.
						hospitalBag1 = new HospitalBag(cursor.getString(cursor
								.getColumnIndex("category")), cursor1
								.getString(cursor1.getColumnIndex("detail")),
								cursor.getInt(cursor.getColumnIndex("pk")),
								cursor.getInt(cursor.getColumnIndex("totake")),0);
						myHospitalBags.add(hospitalBag1);
					}
					cursor1.close();
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		if (myHospitalBags != null) {
			for (int i = 0; i < myHospitalBags.size(); i++) {
				for (int j = 0; j < allHospitalBagDetails.size(); j++) {
					// A saved item replaces any static entry with the same key, or with the same
					// detail text ignoring case.
					if (myHospitalBags.get(i).getKey() == allHospitalBagDetails
							.get(j).getKey()) {
						allHospitalBagDetails.set(j, myHospitalBags.get(i));
					}else if (allHospitalBagDetails.get(j).getDetail().equalsIgnoreCase(myHospitalBags.get(i).getDetail())) {
						allHospitalBagDetails.set(j, myHospitalBags.get(i));
					}
				}
			}
		}
		cursor = null;
		cursor = dbManager.getAllUserHospitalBagDetails(english);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					hospitalBag = new HospitalBag(cursor.getString(cursor
							.getColumnIndex("category")), cursor.getString(cursor
							.getColumnIndex("detail")), cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getInt(cursor
							.getColumnIndex("totake")), 1);

					allHospitalBagDetails.add(hospitalBag);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		Collections.sort(allHospitalBagDetails, new Comparator<HospitalBag>() {
			public int compare(HospitalBag c1, HospitalBag c2) {

				return c1.getCategory().compareToIgnoreCase(c2.getCategory());
			}

		});
		return allHospitalBagDetails;
	}

	/**
	 * Reads column position 1 instead of a named column, so it depends on the column order of
	 * getMyIncompleteToDoDetails' query.
	 */
	public ArrayList getAllIncompleteToDo() {
		ArrayList<String> allToDoList = new ArrayList<String>(0);
		Cursor cursor = dbManager.getMyIncompleteToDoDetails();

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					allToDoList.add(cursor.getString(1));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return allToDoList;
	}

	public ArrayList getAllKickSessionHistory() {
		ArrayList<KickDao> allKickHistory = new ArrayList<KickDao>();
		Cursor cursor = null;
		cursor = dbManager.getAllKickHistory();
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				do {
					// pk is read as a long and narrowed to int for KickDao. Values above
					// Integer.MAX_VALUE would wrap.
					long id = cursor.getLong(cursor
							.getColumnIndex("pk"));

					String time = "" + cursor.getLong(cursor
							.getColumnIndex("start_time"));

					KickDao kickObj = new KickDao(
							(int) id,
							time,
							cursor.getInt(cursor
									.getColumnIndex("duration")),
							cursor.getInt(cursor
									.getColumnIndex("kicks")));
					allKickHistory.add(kickObj);
				} while (cursor.moveToNext());

			}
			cursor.close();
		}

		return allKickHistory;
	}

	public ArrayList getAllKickTodayHistory(int kickid) {
		ArrayList<KickTodayDao> allKickTodayHistory = new ArrayList<KickTodayDao>();
		Cursor cursor = null;
		cursor = dbManager.getAllKickTodayHistory(kickid);
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				do {
					long id = cursor.getLong(cursor
							.getColumnIndex("pk"));

					// The moment and time columns are read as ints and converted to strings, as
					// KickTodayDao expects strings for them.
					KickTodayDao kickObj = new KickTodayDao(
							(int) id,
							cursor.getInt(cursor.getColumnIndex("id")),
							""
									+ cursor.getInt(cursor
											.getColumnIndex("moment")),
							""
									+ cursor.getInt(cursor
											.getColumnIndex("time")));
					allKickTodayHistory.add(kickObj);
				} while (cursor.moveToNext());

			}
			cursor.close();
		}

		return allKickTodayHistory;
	}

	/**
	 * Loads every appointment, then flags one of them to show a bell. sync values above 0 map to
	 * true. The stored date is a seconds timestamp string that may carry a fractional part.
	 */
	public ArrayList getAllMyAppointments() {
		ArrayList<MyAppointment> allMyAppointmentDetails = new ArrayList<MyAppointment>(
				0);

		Cursor cursor = null;
		cursor = dbManager.getMyAppointmentDetails();

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					int id = cursor.getInt(cursor
							.getColumnIndex("pk"));
					String name = cursor.getString(cursor
							.getColumnIndex("name"));
					String proffession = cursor.getString(cursor
							.getColumnIndex("profession"));
					String date = cursor.getString(cursor
							.getColumnIndex("date"));
					int bloodPressureLow = cursor.getInt(cursor
							.getColumnIndex("bloodlow"));

					int bloodPressureHigh = cursor.getInt(cursor
							.getColumnIndex("bloodhigh"));

					int heartRate = cursor.getInt(cursor
							.getColumnIndex("heartrate"));
					Double weight = cursor.getDouble(cursor
							.getColumnIndex("weight"));
					String note = cursor.getString(cursor
							.getColumnIndex("note"));

					boolean isSync;
					if (cursor.getInt(cursor.getColumnIndex("sync")) > 0)
						isSync = true;
					else
						isSync = false;

					MyAppointment myApp = new MyAppointment(
							id,
							name, proffession, date, bloodPressureLow,
							bloodPressureHigh, heartRate, weight, note,
							isSync,0);
					allMyAppointmentDetails.add(myApp);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		Date currentDate = new Date();
		Boolean addBell = false;
		// Walking from the end, mark one upcoming appointment with the bell
		if (allMyAppointmentDetails.size() > 0) {

			// Example: with dates at indexes 0, 1 and 2, where 1 and 2 are in the future, walking
			// from the end gives index 2 the bell and sets 0 on indexes 1 and 0. The bell goes to
			// the future appointment with the highest index.
			for (int p = allMyAppointmentDetails.size() - 1; p >= 0; p--) {
				MyAppointment item = allMyAppointmentDetails.get(p);
				Date appDate = null;
				Calendar calendarDate = Calendar.getInstance();
				String unFor = item.getDate();
				// Drops any fraction so Long.parseLong accepts it: "1700000000.25" becomes
				// "1700000000". That value is then scaled by 1000 to milliseconds. A non-numeric
				// date makes parseLong throw NumberFormatException.
				if (unFor.contains("."))
					unFor = unFor.substring(0, unFor.indexOf("."));
				long timestamp = Long.parseLong(unFor);
				calendarDate.setTimeInMillis(timestamp * 1000);
				appDate = calendarDate.getTime();
				if (appDate.getTime() >= currentDate.getTime() && !addBell) {
					item.setShowBell(1);
					addBell = true;
				}else
					item.setShowBell(0);
				allMyAppointmentDetails.set(p, item);

			}
		}

		return allMyAppointmentDetails;
	}

	public ArrayList getAllMyBellyImages() {
		ArrayList<MyBellyImage> allMyBellyImages = new ArrayList<MyBellyImage>(0);
		Cursor cursor = null;
		cursor = dbManager.getMyBellyImageDetails();
		// An empty cursor skips the loop entirely.
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {

					// Rows are used only when the result has more than one column and a non-null
					// month. Rows without a month are skipped rather than added with a default.
					if (cursor.getColumnCount() > 1) {
						if (!cursor.isNull(cursor.getColumnIndex("month")))
							allMyBellyImages.add(new MyBellyImage(cursor
									.getInt(cursor.getColumnIndex("month")),
									cursor.getBlob(cursor.getColumnIndex("photo"))));
					}
				} while (cursor.moveToNext());

			}
			cursor.close();
		}

		return allMyBellyImages;
	}

	/**
	 * The language argument is compared against relation names, not language codes. Column 1 of
	 * the first row is the text. For any relation other than Mother, the "[code]" marker is
	 * replaced with the localized relation string. When no row matches, the result is "".
	 */
	public String getAllNotificationData(String language, String category,
			Integer day) {
		String notificationData = "";
		Cursor cursor = null;
		cursor = dbManager.getNotificationDetails(language, day);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					notificationData = cursor.getString(1);
					// Replace the [code] placeholder with the localized relation name
					if (language != null
							&& !language.equalsIgnoreCase("Mother")) {
						String family = "";
						if (language.equalsIgnoreCase("Father")) {
							family = context.getResources().getString(R.string.txt_father);
						} else if (language.equalsIgnoreCase("Friend")) {
							family = context.getResources().getString(R.string.txt_friend);
						} else if (language.equalsIgnoreCase("Grandparent")) {
							family = context.getResources().getString(
									R.string.txt_grand_parent);
						} else if (language.equalsIgnoreCase("Partner")) {
							family = context.getResources().getString(R.string.txt_partner);
						} else if (language.equalsIgnoreCase("Sibling")) {
							family = context.getResources().getString(R.string.txt_sibling);
						} else {
							// An unrecognized relation yields an empty string even though a row
							// was found.
							return "";
						}
						notificationData = notificationData.replace(
								"[code]", family);
					}
				}
			}
			cursor.close();
		}
		return notificationData;
	}

	/**
	 * For each of eight fixed English categories, loads the static questions, swaps in the user's
	 * saved copies by key, and stores the list under the English name. The output then pairs each
	 * localized name in category with the English category at the same position.
	 */
	public ArrayList getAllQuestions(String[] category) {
		String[] engCategory;
		// The position of each name matters. category[j] in the caller must describe
		// engCategory[j], and getQuestionsOfCategory repeats the same order.
		engCategory = new String[] { "Not feeling well",
				"Baby worries", "Food questions",
				"Medication & Supplements", "Cosmetic questions",
				"Labour questions", "Contact & appointments",
				"General questions" };
		ArrayList list = null;
		HashMap<String, ArrayList<Question>> allQuestion = new HashMap<String, ArrayList<Question>>(0);
		Cursor cursor = null;
		for (int i = 0; i < engCategory.length; i++) {
			ArrayList<Question> myQuestions = new ArrayList<Question>(0);
			cursor = null;
			cursor = dbManager.getAllStaticQuestions(engCategory[i]);
			Question question;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {

						question = new Question(cursor.getString(cursor
								.getColumnIndex("category")), cursor.getString(cursor
								.getColumnIndex("question")), "", cursor
								.getInt(cursor.getColumnIndex("pk")), 0);

						myQuestions.add(question);
					} while (cursor.moveToNext());

				}
				cursor.close();
			}
			
			ArrayList<Question> addedQuestions = new ArrayList<Question>(0);
			cursor = null;
			cursor = dbManager.getAllDynamicQuestions(engCategory[i]);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						question = new Question(cursor.getString(cursor
								.getColumnIndex("category")), cursor.getString(cursor
								.getColumnIndex("question")), "", cursor
								.getInt(cursor.getColumnIndex("pk")), 1);

						addedQuestions.add(question);
					} while (cursor.moveToNext());
				
				}
				cursor.close();
			}
			// Unlike the birth-plan and shopping merges, questions are matched by key only, never
			// by text. Saved copies carry 1 as their last argument and static questions carry 0.
			if (addedQuestions != null) {
				for (int k = 0; k < addedQuestions.size(); k++) {
					for (int j = 0; j < myQuestions.size(); j++) {
						if (addedQuestions.get(k).getKey() == myQuestions
								.get(j).getKey()) {
						
							myQuestions.set(j, addedQuestions.get(k));
						}
					}
				}
			}
			
			
			Collections.sort(myQuestions, new Comparator<Question>() {
				public int compare(Question c1, Question c2) {
					return c1.getCategory().compareToIgnoreCase(
							c2.getCategory());
				}

			});
			allQuestion.put(engCategory[i], myQuestions);
		}

		list = new ArrayList<Question>();
		// Every category gets a header Question(category[j], "", "", 0, 0), even when it has no
		// questions. category must have at most eight entries, or the lookup of engCategory[j]
		// goes past the array.
		for (int j = 0; j < category.length; j++) {
			Question question = new Question(category[j], "", "", 0,
					0);
			list.add(question);
			list.addAll(allQuestion.get(engCategory[j]));
		}

		return list;

	}

	/**
	 * Same three-pass merge as the other lists, for shopping items in one category. Saved copies
	 * carry their tobuy and selected columns with 0. User rows carry tobuy, selected and 1. The
	 * whole list is sorted by category.
	 */
	public ArrayList getAllShoppingData(String categ) {
		ArrayList<Shopping> allShoppingDetails = new ArrayList<Shopping>(0);
		Cursor cursor = null;
		Shopping shopping;
		cursor = dbManager.getAllStaticShoppingDetails(categ);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {

					shopping = new Shopping(cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getString(cursor
							.getColumnIndex("category")), cursor.getString(cursor
							.getColumnIndex("detail")), 0, 0,0);

					allShoppingDetails.add(shopping);
				} while (cursor.moveToNext());

			}
			cursor.close();
		}
		ArrayList<Shopping> addedShopping = new ArrayList<Shopping>(0);
		cursor = null;
		cursor = dbManager.getAllDynamicShoppingDetails(categ);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				int id = cursor.getInt(cursor.getColumnIndex("pk"));
				Cursor cursor1 = dbManager.getAllSelectedStaticShoppingDetails(id);
				Shopping shopping1 = null;
				if (cursor1.moveToFirst()) {
					// Key, category, tobuy and selected come from the saved row, and the detail
					// from the static row with the same pk.
					shopping1 = new Shopping(cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getString(cursor
							.getColumnIndex("category")), cursor1
							.getString(cursor1.getColumnIndex("detail")),
							cursor.getInt(cursor.getColumnIndex("tobuy")),
							cursor.getInt(cursor.getColumnIndex("selected")),0);
					addedShopping.add(shopping1);
				}
				// When no static row matches, the dynamic row is skipped.
				cursor1.close();
			} while (cursor.moveToNext());
			cursor.close();
		}
		if (addedShopping != null) {
			for (int i = 0; i < addedShopping.size(); i++) {
				for (int j = 0; j < allShoppingDetails.size(); j++) {
					// A saved item replaces a static entry on equal key or on equal details
					// ignoring case. One saved item can overwrite several entries.
					if (addedShopping.get(i).getKey() == allShoppingDetails
							.get(j).getKey()) {
						allShoppingDetails.set(j, addedShopping.get(i));
					} else if(addedShopping.get(i).getDetails().equalsIgnoreCase(allShoppingDetails
							.get(j).getDetails())) {
						allShoppingDetails.set(j, addedShopping.get(i));	
					}
				}
			}
		}
		cursor = null;
		// User-added items are appended after the merge and are not matched against anything.
		cursor = dbManager.getAllUserShoppingDetails(categ);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {

					shopping = new Shopping(cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getString(cursor
							.getColumnIndex("category")), cursor.getString(cursor
							.getColumnIndex("detail")), cursor.getInt(cursor
							.getColumnIndex("tobuy")), cursor.getInt(cursor
							.getColumnIndex("selected")), 1);
					allShoppingDetails.add(shopping);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		Collections.sort(allShoppingDetails, new Comparator<Shopping>() {
			public int compare(Shopping c1, Shopping c2) {
				return c1.getCategory().compareToIgnoreCase(c2.getCategory());
			}

		});
		return allShoppingDetails;
	}

	public ArrayList getAllSizeData() {
		ArrayList<Size> allSizeData = new ArrayList<Size>(0);
		Cursor cursor = null;
		cursor = dbManager.getAllSizeDetails();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Size sizeData = new Size(cursor.getInt(cursor
							.getColumnIndex("pk")), cursor.getString(cursor
							.getColumnIndex("week")), cursor.getString(cursor
							.getColumnIndex("length_imperial")), cursor.getString(cursor
							.getColumnIndex("weight_imperial")), cursor.getString(cursor
							.getColumnIndex("length_metric")), cursor.getString(cursor
							.getColumnIndex("weight_metric")), cursor.getString(cursor
							.getColumnIndex("description")), cursor.getString(cursor
							.getColumnIndex("fruit_image")), cursor.getString(cursor
							.getColumnIndex("fruit_name")));

					allSizeData.add(sizeData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return allSizeData;
	}

	/**
	 * Builds to-do entries from the user's to-do rows. Entries keep their complete flag, sequence,
	 * key and day.
	 */
	public ArrayList getAllToDo() {
		ArrayList<ToDo> allToDoData = new ArrayList<ToDo>(0);
		Cursor cursor = dbManager.getMyToDoDetails();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// The daily row for the day is fetched for every to-do row, including the
					// user-added ones that never read it, and is closed at the end of each
					// iteration.
					Cursor cursor1 = dbManager.getDailyDetailsForDay(cursor.getInt(cursor.getColumnIndex("day")));
					// Days past 294 are user-added items with their own text
					if (cursor.getInt(cursor.getColumnIndex("day")) > 294) {
						ToDo toDoData = new ToDo(cursor.getString(cursor.getColumnIndex("detail")),
								cursor.getInt(cursor.getColumnIndex("complete")),
								cursor.getInt(cursor.getColumnIndex("seq")), cursor.getInt(cursor.getColumnIndex("pk")), (cursor
										.getInt(cursor.getColumnIndex("day"))));
						allToDoData.add(toDoData);
					} else {
						// Built-in to-dos take their text from the day's text3 column. If no daily
						// row exists for that day, the to-do is left out.
						if (cursor1.moveToFirst()) {
							ToDo toDoData = new ToDo((cursor1.getString(cursor1
									.getColumnIndex("text3"))), cursor.getInt(cursor.getColumnIndex("complete")),
									cursor.getInt(cursor.getColumnIndex("seq")), cursor.getInt(cursor.getColumnIndex("pk")), (cursor
											.getInt(cursor.getColumnIndex("day"))));
							allToDoData.add(toDoData);
						}
					}
					cursor1.close();
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return allToDoData;
	}

	public ArrayList getAllWeekData() {
		ArrayList<Week> allWeekData = new ArrayList<Week>(0);
		Cursor cursor = null;
		cursor = dbManager.getAllWeekDetails();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Week weekData = new Week(cursor.getInt(cursor
							.getColumnIndex("week")), cursor.getString(cursor
							.getColumnIndex("title1")), cursor.getString(cursor
							.getColumnIndex("title2")), cursor.getString(cursor
							.getColumnIndex("title3")), cursor.getString(cursor
							.getColumnIndex("title4")), cursor.getString(cursor
							.getColumnIndex("title5")), cursor.getString(cursor
							.getColumnIndex("text1")), cursor.getString(cursor
							.getColumnIndex("text2")), cursor.getString(cursor
							.getColumnIndex("text3")), cursor.getString(cursor
							.getColumnIndex("text4")), cursor.getString(cursor
							.getColumnIndex("text5")));

					allWeekData.add(weekData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}

		return allWeekData;
	}

	public ArrayList getAllWeekNotes() {
		ArrayList<WeekNote> allWeekNote = new ArrayList<WeekNote>(0);
		Cursor cursor = null;
		cursor = dbManager.getAllWeekNote();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// The photo is read as a raw blob and handed to WeekNote as is, with no
					// decoding.
					WeekNote weekNoteData = new WeekNote(cursor.getInt(cursor
							.getColumnIndex("week")), cursor.getString(cursor
							.getColumnIndex("note")), cursor.getBlob(cursor
							.getColumnIndex("photo")));
					allWeekNote.add(weekNoteData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return allWeekNote;
	}

	/**
	 * Each record's change field holds the whole number of days from startDate. Example: a record
	 * dated ten days after startDate gets 10.0. The java.text.ParseException in the signature
	 * covers date strings that cannot be parsed.
	 */
	public ArrayList getAllWeightForLineGraph(String startDate, String endDate) throws java.text.ParseException {
		ArrayList<MyWeight> allMyWeightDetails = new ArrayList<MyWeight>(0);
		Cursor cursor = null;
		cursor = dbManager.getMyWeightDetailsForGainArray(startDate, endDate);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					MyWeight myWeightData = new MyWeight(cursor.getString(cursor
							.getColumnIndex("datemonth")), cursor.getDouble(cursor
							.getColumnIndex("weightKG")), 0.0);
					allMyWeightDetails.add(myWeightData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		// The change field holds the day offset from the start date for the graph's x axis
		for (int i = 0; i < allMyWeightDetails.size(); i++) {
			MyWeight wgg = allMyWeightDetails.get(i);
			wgg.setChangeText(1.0 * (PregnancyAppUtils.daysBetweenDates(startDate,
					allMyWeightDetails.get(i).getDateMonthText())));
			allMyWeightDetails.set(i, wgg);
		}

		return allMyWeightDetails;
	}

	/**
	 * Loads weight records between the two dates and sets each record's change against the last
	 * record in the list.
	 */
	public ArrayList getAllWeights(String startDate, String endDate) {
		ArrayList<MyWeight> allMyWeightDetails = new ArrayList<MyWeight>(0);
		Cursor cursor = null;
		cursor = dbManager.getMyWeightDetails(startDate, endDate);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					MyWeight myWeightData = new MyWeight(cursor.getString(cursor
							.getColumnIndex("datemonth")), cursor.getDouble(cursor
							.getColumnIndex("weightKG")), 0.0);
					allMyWeightDetails.add(myWeightData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		Double previousWeight = 0.0;

		// Changes are relative to the last record in the list
		if (allMyWeightDetails.size() > 0) {
			// previousWeight is fixed at the last record and never updated. Example: weights 70,
			// 68 and 65 give changes 5.0, 3.0 and 0.0.
			previousWeight = allMyWeightDetails.get(
					allMyWeightDetails.size() - 1).getWeightKgText();
			for (int i = allMyWeightDetails.size() - 1; i >= 0; i--) {
				MyWeight allMyWeight = allMyWeightDetails.get(i);
				Double change = 0.0;
				if (i == allMyWeightDetails.size() - 1)
					change = 0.0;
				else
					change = (allMyWeightDetails.get(i).getWeightKgText() - previousWeight);
				allMyWeight.setChangeText(change);
				allMyWeightDetails.set(i, allMyWeight);

			}
		}

		return allMyWeightDetails;
	}

	/**
	 * Returns the "duration" column of the first row, or 0 when the cursor is null or empty.
	 */
	public int getAverageContractionDuration(int contractionId) {
		Cursor cursor = null;
		cursor = dbManager.getAverageContractionDuration(contractionId);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex("duration"));
			}
			cursor.close();
		}
		return 0;
	}

	/**
	 * Returns the "interval" column of the first row, or 0 when there is no row.
	 */
	public int getAverageContractionInterval(int contractionId) {
		Cursor cursor = null;
		cursor = dbManager.getAverageContractionInterval(contractionId);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex("interval"));
			}
			cursor.close();
		}

		return 0;
	}

	public Boolean getBellyMonthPhoto(int month) {
		return dbManager.getBellyImagePhoto(month);
	}

	/**
	 * Always returns a User. Only the previous due date is filled, and only when a row exists.
	 */
	public User getBirthDate() {
		User userDetails = new User();
		Cursor cursor = dbManager.getBirthDate();
		if (cursor != null) {
			if (cursor.moveToFirst())
				if ((cursor.getCount()) > 0) {
					userDetails.setmPrevDueDate(cursor.getLong(cursor
							.getColumnIndex("previousduedate")));
				}
			cursor.close();
		}
		return userDetails;
	}

	/**
	 * Returns 0 when no contraction start time is found.
	 */
	public long getContractionStartTime() {
		Cursor cursor = dbManager.getContractionStartTime();
		long startTime = 0;
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
			}
			cursor.close();
		}
		return startTime;
	}

	/**
	 * Reads the column aliased "count", so it depends on the manager's query using that name. It
	 * returns 0 when no row comes back.
	 */
	public int getContractionsCount() {
		Cursor cursor = null;
		cursor = dbManager.getContractionsCount();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex("count"));
			}
			cursor.close();
		}
		return 0;
	}

	/**
	 * Like the other count readers below, this takes the first column of the first row and falls
	 * back to 0 when the cursor is null or empty.
	 */
	public int getCountOfBirthPlanForCategory(String category) {
		Cursor cursor = null;
		cursor = dbManager.getCountForBirthPlan(category);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
			cursor.close();
		}
		return count;
	}

	public int getCountOfBirthPlanWishes() {
		Cursor cursor = null;
		cursor = dbManager.getCountForWishList();
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
			cursor.close();
		}
		return count;
	}

	public int getCountOfHospitalBagForCategory(String category) {
		Cursor cursor = null;
		cursor = dbManager.getCountForHospitalBag(category);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
			cursor.close();
		}
		return count;
	}

	public int getCountOfListForCategory(String category) {
		Cursor cursor = null;
		cursor = dbManager.getCountForCategory(category);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
			cursor.close();
		}
		return count;
	}

	/**
	 * Counts the weight records between firstDate and endDate, using the first column of the first
	 * row. It is 0 when no row comes back.
	 */
	public int getCountOfMyWeight(String firstDate, String endDate) {
		Cursor cursor = dbManager.getMyWeightCount(firstDate, endDate);
		int count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				count = cursor.getInt(0);
			cursor.close();
		}
		return count;
	}

	/**
	 * Always returns a User. With no row, every field keeps the User default. The due date is read
	 * as a double.
	 */
	public User getCurrentUserDetails() {
		Cursor cursor = dbManager.getUserDetails();
		User userDetails = null;
		userDetails = new User();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				userDetails.setmFirstName(cursor.getString(cursor
						.getColumnIndex("name")));
				userDetails.setmLastName(cursor.getString(cursor
						.getColumnIndex("lastname")));
				userDetails.setmGender(cursor.getString(cursor
						.getColumnIndex("gender")));
				userDetails.setmRelationWithBaby(cursor.getString(cursor
						.getColumnIndex("relationship")));
				userDetails.setmDueDate(cursor.getDouble((cursor
						.getColumnIndex("duedate"))));
				userDetails.setmUnits(cursor.getString(cursor
						.getColumnIndex("lengthunits")));
			}
			cursor.close();
		}
		return userDetails;
	}

	public boolean getCurrentWeekPhoto(int position, byte[] imageByte) {
		return dbManager.getCurrentWeekPhoto(position, imageByte);
	}

	/**
	 * If the query returns several rows, the loop keeps overwriting, so the last row wins. It
	 * returns null when there are none.
	 */
	public Daily getDailyDetailsForDay(int day) {
		Cursor cursor = null;
		cursor = dbManager.getDailyDetailsForDay(day);
		Daily dailyForDay = null;
		if (cursor != null) {
			if (cursor.moveToFirst())
				do {

					dailyForDay = new Daily(cursor.getString(cursor
							.getColumnIndex("day")),
							(cursor.getString(cursor.getColumnIndex("text1"))),
							(cursor.getString(cursor.getColumnIndex("text2"))),
							(cursor.getString(cursor.getColumnIndex("text3"))), 0);

				} while (cursor.moveToNext());

			cursor.close();
		}
		return dailyForDay;
	}

	/**
	 * Returns null when the day has no like row, so callers must check before use.
	 */
	public DailyArticle getDailyLikeArticle(int day) {
		Cursor cursor = null;
		cursor = dbManager.getDailyLikeArticle(day);
		DailyArticle dailyLike = null;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				dailyLike = new DailyArticle(cursor.getInt(cursor
						.getColumnIndex("day")), cursor.getInt(cursor
						.getColumnIndex("likes")));
			}
			cursor.close();
		}
		return dailyLike;
	}

	/**
	 * The first column of each added-action row is a 1-based day number.
	 */
	public ArrayList getDailyTextForToDo() {
		ArrayList allDailyData = getAllDailyData();
		Cursor cursor = dbManager.getAllDailyAddedActions();
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// Example: day 3 marks the Daily at index 2. A day larger than the list size
					// is ignored.
					if (allDailyData.size() >= cursor.getInt(0)) {
						Daily day = (Daily) allDailyData.get(cursor.getInt(0) - 1);
						day.setIsToDoPresent(1);
					}
					cursor.moveToNext();

				}

			}

			cursor.close();
		}

		return allDailyData;
	}

	public Daily getDayData(int index) {
		Cursor cursorToDo = null;
		Daily dailyForDay = null;
		// Only days 1 to 294 load daily content. Outside that range dailyForDay stays null and
		// null is returned.
		if (index > 0 && index <= 294)
			dailyForDay = getDailyDetailsForDay(index);
		// The to-do lookup runs for every index. Its result only matters when a Daily was loaded,
		// and then a single matching row is enough to set the flag to 1.
		cursorToDo = dbManager.getRecordForDay(index);
		if (cursorToDo != null) {
			if (dailyForDay != null)
				dailyForDay.setIsToDoPresent(cursorToDo.moveToFirst() ? 1 : 0);
			cursorToDo.close();
		}
		return dailyForDay;
	}

	public ArrayList getFavoriteNamesOnly(String gender) {
		return  dbManager.getFavoriteNamesOnly(gender);
	}

	/**
	 * The "time" column is read as a string and parsed, so a non-numeric value throws
	 * NumberFormatException. It returns 0 when no row exists.
	 */
	public int getKickCounterDuration(int kickCounter) {
		Cursor kickCounterDetails = null;
		kickCounterDetails = dbManager.getKickDetails(kickCounter);
		int duration = 0;
		if (kickCounterDetails != null) {
			if (kickCounterDetails.moveToFirst()) {
				duration = (Integer.valueOf(kickCounterDetails.getString(kickCounterDetails.getColumnIndex("time"))));

			}
			kickCounterDetails.close();
		}

		return duration;
	}

	/**
	 * Returns null for an empty result. With several rows, the last one is kept.
	 */
	public KickDao getKickSession(int sessionId) {
		Cursor cursor = null;
		cursor = dbManager.getKickSession(sessionId);
		KickDao kickForSession = null;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst())
					do {
						kickForSession = new KickDao(cursor.getInt(cursor
								.getColumnIndex("pk")), "" + cursor.getLong(cursor
								.getColumnIndex("start_time")), cursor
								.getInt(cursor.getColumnIndex("duration")), cursor
								.getInt(cursor.getColumnIndex("kicks")));

					} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return kickForSession;
	}

	public int getKickTodayHistoryCount(int kickid) {
		return dbManager.getKickTodayHistoryCount(kickid);

	}

	/**
	 * Builds a ContractionDao from the first row, with start_time turned into its decimal string,
	 * or returns null when there is no row.
	 */
	public ContractionDao getLastContractionDetails() {
		Cursor cursor = dbManager.getLastContraction();
		ContractionDao contraction = null;
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				contraction = new ContractionDao(cursor.getInt(cursor
						.getColumnIndex("pk")), ""
						+ cursor.getLong(cursor.getColumnIndex("start_time")),
						cursor.getInt(cursor.getColumnIndex("duration")),
						cursor.getInt(cursor.getColumnIndex("interval")));
				
			}
			cursor.close();
		}
		return contraction;
	}

	/**
	 * Returns the "duration" of the first row selected by the flag, or 0.
	 */
	public int getLastContractionDuration(boolean lastContraction) {
		Cursor cursor = dbManager.getLastContractionDuration(lastContraction);
		int duration = 0;
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				duration = cursor.getInt(cursor.getColumnIndex("duration"));
			}
			cursor.close();
		}
		return duration;
	}

	public int getLastContractionInterval(boolean prevContraction) {
		// The flag is inverted before reaching the same query getLastContractionDuration uses.
		// Example: passing true queries with false, and the "interval" column is read from that
		// row.
		Cursor cursor = dbManager.getLastContractionDuration(!prevContraction);
		int interval = 0;
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				interval = cursor.getInt(cursor.getColumnIndex("interval"));
			}
			cursor.close();
		}
		return interval;
	}

	/**
	 * Returns null when the kick table result is empty. If several rows come back, the last one
	 * read is kept.
	 */
	public KickDao getLastRecordFromTheKickTable() {
		Cursor cursor = null;
		cursor = dbManager.getRecentlyAddedRecordFromKickTable();
		KickDao kick = null;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						kick = new KickDao(cursor.getInt(cursor
								.getColumnIndex("pk")), ""
								+ cursor.getLong(cursor
										.getColumnIndex("start_time")), cursor
								.getInt(cursor.getColumnIndex("duration")), cursor
								.getInt(cursor.getColumnIndex("kicks")));
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
		}

		return kick;
	}

	/**
	 * Takes weightKG from the first row of the same query getAllWeights uses, so which record
	 * counts as latest depends on that query's order. It returns 0.0 when there is no record.
	 */
	public Double getLatestWeightRecord(String firstDate, String endDate) {
		Cursor cursor = dbManager.getMyWeightDetails(firstDate, endDate);
		Double result = 0.0;
		if (cursor != null) {
			if (cursor.moveToFirst())
				result = cursor.getDouble(cursor.getColumnIndex("weightKG"));
			cursor.close();
		}
		return result;
	}

	public String getLengthUnits() {
		return dbManager.getLengthUnits();

	}

	/**
	 * Merges the first column of the built-in and the user-defined shopping lists, then sorts the
	 * names ignoring case. Duplicates are kept.
	 */
	public ArrayList getListForItemsToShop() {
		ArrayList allItems = new ArrayList();
		Cursor cursor = dbManager.getListForShopping();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					allItems.add(cursor.getString(0));
				} while (cursor.moveToNext());

			}
			cursor.close();

		}
		Cursor userDefCursor = dbManager.getUserListForShopping();
		if (userDefCursor != null) {
			if (userDefCursor.moveToFirst())
				do {
					allItems.add(userDefCursor.getString(0));
				} while (userDefCursor.moveToNext());
			userDefCursor.close();
		}
	
		Collections.sort(allItems, new Comparator<String>() {
			@Override
			public int compare(String s1, String s2) {
				return s1.compareToIgnoreCase(s2);
			}
		});
		return allItems;

	}

	/**
	 * Selected built-in questions take their text from the static table and their answer from the
	 * selection row, with 1 as the last argument. Questions the user typed carry 0.
	 */
	public ArrayList getMyQuestions() {
		Cursor cursor = null;
		cursor = dbManager.getMyQuestions();
		ArrayList<Question> questionsForMyQuestions = new ArrayList<Question>(0);
		if (cursor != null) {
			if (cursor.moveToFirst())
				do {
					Cursor cursor2 = dbManager.getAllSelectedQuestions(cursor.getInt(cursor.getColumnIndex("pk")));
					Question question = null;
					// If the selected question is missing, it is skipped.
					if (cursor2.moveToFirst()) {
						question = new Question("", cursor2.getString(cursor2.getColumnIndex("question")),
								cursor.getString(cursor.getColumnIndex("answer")), cursor.getInt(cursor.getColumnIndex("pk")),
								1);
						questionsForMyQuestions.add(question);
					}
					cursor2.close();
				} while (cursor.moveToNext());
			cursor.close();
		}
		Cursor cursor1 = dbManager.getMyAddedQuestions();
		if (cursor1 != null) {
			if (cursor1.moveToFirst())
				do {
					Question question1 = new Question("", cursor1.getString(cursor1.getColumnIndex("question")),
							cursor1.getString(cursor1.getColumnIndex("answer")), cursor1.getInt(cursor1.getColumnIndex("pk")), 0);
					questionsForMyQuestions.add(question1);
				} while (cursor1.moveToNext());
			cursor1.close();
		}
		// Every entry here has an empty category and Collections.sort is stable, so the list keeps
		// selected questions first, then added ones, each in cursor order.
		Collections.sort(questionsForMyQuestions, new Comparator<Question>() {
			@Override
			public int compare(Question q1, Question q2) {
				return q1.getCategory().compareToIgnoreCase(q2.getCategory());
			}
		});
		return questionsForMyQuestions;
	}

	/**
	 * Falls back to the category argument when gender is neither boy nor girl, or when no row is
	 * found. Otherwise it returns the boy1 or girl1 column.
	 */
	public String getNameInRussian(String category, String gender) {
		Cursor cursor = null;
		String russianString = category;
		if (gender.equalsIgnoreCase("boy")) {
			cursor = dbManager.getNamesInRussian(category, "boy");
			if (cursor != null) {
				if (cursor.moveToFirst())
					russianString = cursor.getString(cursor.getColumnIndex("boy1"));
				cursor.close();
			}

		} else if (gender.equalsIgnoreCase("girl")) {
			cursor = dbManager.getNamesInRussian(category, "girl");
			if (cursor != null) {
				if (cursor.moveToFirst())
					russianString = cursor.getString(cursor
							.getColumnIndex("girl1"));
				cursor.close();
			}

		}

		return russianString;
	}

	public String getPushValue() {
		return dbManager.getPushValue();
	}

	/**
	 * position indexes the same eight English categories as getAllQuestions, so it must be between
	 * 0 and 7.
	 */
	public ArrayList getQuestionsOfCategory(int position) {
		String[] engCategory = new String[] { "Not feeling well",
				"Baby worries", "Food questions",
				"Medication & Supplements", "Cosmetic questions",
				"Labour questions", "Contact & appointments",
				"General questions" };

		Cursor cursor = dbManager.getAllStaticQuestions(engCategory[position]);
		ArrayList<Question> allQuestions = new ArrayList<Question>(0);
		Question question;
		ArrayList<Question> addedQuestions = new ArrayList<Question>(0);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// Each static question is checked against the user's selections by pk. A
					// selected question gets a flagged copy here, and an unflagged copy is always
					// added below.
					Cursor cursor2 = dbManager.getOneMyQuestions(cursor.getInt(cursor.getColumnIndex("pk")));
					if (cursor2.moveToFirst()) {
						question = new Question(cursor.getString(cursor.getColumnIndex("category")),
								cursor.getString(cursor.getColumnIndex("question")), "", cursor.getInt(cursor.getColumnIndex("pk")),
								1);
						addedQuestions.add(question);
					}
					cursor2.close();
					question = new Question(cursor.getString(cursor.getColumnIndex("category")),
							cursor.getString(cursor.getColumnIndex("question")), "", cursor.getInt(cursor.getColumnIndex("pk")),
							0);

					allQuestions.add(question);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		// Flagged copies replace the unflagged entry with the same key, so each static question
		// appears once, flagged 1 when selected. The list is then sorted by question text.
		if (addedQuestions != null) {
			for (int i = 0; i < addedQuestions.size(); i++) {
				for (int j = 0; j < allQuestions.size(); j++) {
					if (addedQuestions.get(i).getKey() == allQuestions.get(j).getKey()) {
						allQuestions.set(j, addedQuestions.get(i));
					}
				}
			}
		}

		Collections.sort(allQuestions, new Comparator<Question>() {
			@Override
			public int compare(Question q1, Question q2) {
				return q1.getQuestion().compareToIgnoreCase(q2.getQuestion());
			}
		});
		return allQuestions;

	}

	/**
	 * Returns the day numbers of selected to-do items as boxed Integer values in cursor order.
	 */
	public ArrayList getToDoListData() {
		Cursor cursor = dbManager.getSelectedToDoItems();
		ArrayList daysList = new ArrayList();
		if (cursor != null) {

			if (cursor.moveToFirst()) {
				do {
					daysList.add(cursor.getInt(cursor.getColumnIndex("day")));

				} while ((cursor.moveToNext()));

			}
			cursor.close();
		}
		return daysList;

	}

	/**
	 * Always returns a User. Only the due date is set, and only when a row exists.
	 */
	public User getUserDueDate() {
		Cursor cursor = dbManager.getUserDueDate();
		User userDetails = new User();
		if (cursor != null) {

			if (cursor.moveToFirst())
				if ((cursor.getCount()) > 0) {

					userDetails.setmDueDate(cursor.getDouble(cursor
							.getColumnIndex("duedate")));
				}

			cursor.close();
		}

		return userDetails;
	}

	/**
	 * Loads every week row on each call. wk is 1-based, so week 1 is index 0, and values outside
	 * 1..42 return null. The week table needs at least wk rows.
	 */
	public Week getWeekData(int wk) {
		ArrayList allData = getAllWeekData();
		Week week = null;
		if (wk > 0 && wk <= 42)
			if (allData != null)
				week = (Week) allData.get(wk - 1);
		return week;
	}

	public WeekNote getWeekNote(int week) {
		Cursor cursor = dbManager.getWeekNote(week);
		if (cursor != null) {
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				return new WeekNote(cursor.getInt(cursor
						.getColumnIndex("week")), cursor.getString(cursor
						.getColumnIndex("note")), cursor.getBlob(cursor
						.getColumnIndex("photo")));
			}
			cursor.close();
		}
		return null;
	}

	public int getWeekWiseToDoData(int wk) {
		// Covers the seven days of week wk. Example: wk = 2 queries days 8 to 14.
		Cursor cursor = dbManager.getWeekWiseToDoData((7 * wk) - 6, 7 * wk);
		int count = 0;
		if ( cursor != null ) {

			if ( cursor.moveToFirst() ) {
				cursor.close();
				count = cursor.getCount();

			}
		}

		return count;
	}

	/**
	 * Returns null when no row exists for the week.
	 */
	public WeeklyFBPostdao getWeeklyFBPostInfo(int week) {
		Cursor cursor = null;
		cursor = dbManager.getWeeklyFBPostInfo(week);
		WeeklyFBPostdao weeklyFBpost = null;
		if (cursor != null) {

			if (cursor.moveToFirst()) {

				weeklyFBpost = new WeeklyFBPostdao(cursor.getInt(cursor.getColumnIndex("week")), cursor.getString(cursor.getColumnIndex("text")));

			}
			cursor.close();
		}

		return weeklyFBpost;
	}

	/**
	 * Same row mapping as getAllWeekNotes, but uses the manager's getAllWeeklyNoteData query.
	 */
	public ArrayList getWeeklyNoteData() {
		ArrayList<WeekNote> allWeekNote = new ArrayList<WeekNote>(0);
		Cursor cursor = null;
		cursor = dbManager.getAllWeeklyNoteData();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					WeekNote weekNoteData = new WeekNote(cursor.getInt(cursor
							.getColumnIndex("week")), cursor.getString(cursor
							.getColumnIndex("note")), cursor.getBlob(cursor
							.getColumnIndex("photo")));

					allWeekNote.add(weekNoteData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return allWeekNote;

	}

	/**
	 * Turns dated weight records into month-over-month gains. Each month takes the latest weight
	 * known before it, and each entry is that month's weight minus the previous month's. With no
	 * records, every gain is 0.0.
	 */
	public ArrayList getWeightGain(String startDate, String dueDate) {
		ArrayList<MyWeight> allMyWeightDetails = new ArrayList<MyWeight>(0);
		Cursor cursor = null;
		cursor = dbManager.getMyWeightDetailsForGainArray(startDate, dueDate);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					MyWeight myWeightData = new MyWeight(cursor.getString(cursor
							.getColumnIndex("datemonth")), cursor.getDouble(cursor
							.getColumnIndex("weightKG")), 0.0);
					allMyWeightDetails.add(myWeightData);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		double initialWeight = 0.0;
		double finalWeight = 0.0;

		if (allMyWeightDetails.size() > 0) {
			initialWeight = allMyWeightDetails.get(0).getWeightKgText();
		}
		// Carry the latest known weight forward into each month, then turn the list into month-over-month gains
		ArrayList<Double> weightList = new ArrayList<Double>(9);
		// prev tracks the month of the record seen last. It starts at 1 so the first month is
		// filled from the first record's weight.
		int prev = 1;
		for (int i = 0; i < allMyWeightDetails.size(); i++) {
			finalWeight = allMyWeightDetails.get(i).getWeightKgText();
			String month = allMyWeightDetails.get(i).getDateMonthText();
			int days = PregnancyAppUtils.daysBetweenDates(startDate,month);
			int month_ = PregnancyAppUtils.monthPastOnDay(days);
			// Example: records (month 1, 60), (month 3, 62), (month 3, 63) give monthly weights
			// 60, 60, then 63 seven times. Month 3 starts a run that is closed by the later 63.
			if (month_ != prev) {
				for (int j = prev; j < month_; j++)
					weightList.add(initialWeight);
			}
			prev = month_;
			initialWeight = finalWeight;
		}
		// Pads the tail through index 9. When month values rise within 1..10, the list ends with
		// nine entries.
		for (int j = prev; j < 10; j++)
			weightList.add(initialWeight);
		ArrayList<Double> tempList = new ArrayList<Double>(9);
		double previousWeight = 0.0;
		if (allMyWeightDetails.size() > 0) {
			previousWeight = allMyWeightDetails.get(0).getWeightKgText();
		}

		// The first gain is measured against the first record's weight. For the example above, the
		// gains are 0, 0, 3, 0, 0, 0, 0, 0, 0.
		for (int i = 0; i < weightList.size(); i++) {
			double current = weightList.get(i);
			Double change = 0.0;
			change = current - previousWeight;
			tempList.add(change);
			previousWeight = current;

		}

		return tempList;
	}

	/**
	 * Returns null when no row matches the week.
	 */
	public WeightLength getWeightLengthData(int weekNumber) {
		Cursor cursors = dbManager.getWeightLengthData(weekNumber);
		if (cursors != null) {
			if (cursors.moveToFirst())
				return new WeightLength(cursors.getInt(cursors
						.getColumnIndex("days")), cursors.getString(cursors
						.getColumnIndex("length_us")), cursors.getString(cursors
						.getColumnIndex("weight_us")), cursors.getString(cursors
						.getColumnIndex("length_metric")), cursors.getString(cursors
						.getColumnIndex("weight_metric")));
			cursors.close();
		}
		return null;

	}

	public String getWeightUnits() {
		return dbManager.getWeightUnits();
	}

	public int isContractionStarted() {
		return dbManager.contractionStarted();
	}

	/**
	 * Sets db_changed and returns false only when the manager returns -1.
	 */
	public boolean manageDailyArticle(DailyArticle dailyArticleObject) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.manageDailyArticle(dailyArticleObject) == -1);
	}

	/**
	 * Opens the user database first, then the static one, the reverse of the order closeDatabase
	 * closes them in.
	 */
	public void openDatabase() {
		dbManager.openUserDatabase();
		dbManager.openStaticDatabase();

	}

	/**
	 * Only reads and prints the active contraction's values. Nothing in preferences or the
	 * database changes.
	 */
	public void recoverContractionIfStarted() {
		Cursor cursor = dbManager.getActiveContractionDetails();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				long milliSeconds = cursor.getLong(cursor.getColumnIndex("start_time")) * (long) 1000;
				int previousInterval = cursor.getInt(cursor.getColumnIndex("interval"));
				int currentDuration = cursor.getInt(cursor.getColumnIndex("duration"));
				System.out.println("Start Time - " + milliSeconds + " Duration - " + currentDuration + " Interval - " + previousInterval);
			}
			cursor.close();
		}
	}

	/**
	 * Restores kick-counter state into preferences: the started flag, the kick count, and the
	 * start time scaled by 1000. Each key is committed separately.
	 */
	public void recoverKickCounterIfStarted() {
		Cursor cursor = dbManager.getActiveKickSessionDetails();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				long startTime = cursor.getLong(cursor.getColumnIndex("start_time")) * (long) 1000;
				int counts = cursor.getInt(cursor.getColumnIndex("kicks"));
				System.out.println("Start Time - " + startTime + " Kicks - " + counts);
				mAppPrefs.getAppPrefs().edit().putBoolean("is_kick_counter_started", true).commit();
				mAppPrefs.getAppPrefs().edit().putInt("kick_counter", counts).commit();
				mAppPrefs.getAppPrefs().edit().putLong("kickSessionStartTime", startTime).commit();
			}
			cursor.close();
		}
	}

	public void removeContractionHistory(int pk) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.removeContractionHistory(pk);
	}

	public void removeKickHistory(int pk) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.removeKickHistory(pk);
	}

	public void removeKickToday(int pk) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.removeKickToday(pk);
	}

	/**
	 * Deletes the kick session started at timerId (its start_time) with its kicks; returns the
	 * number of sessions deleted.
	 */
	public int deleteKickRecordWithTimerId(long timerId) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		String[] args = new String[]{String.valueOf(timerId)};
		android.database.sqlite.SQLiteDatabase db = dbManager.getUserDataBase();
		// The transaction makes both deletes land together. If either throws, endTransaction runs
		// without setTransactionSuccessful and both are rolled back.
		db.beginTransaction();
		try {
			// The detail rows go first, because their subquery finds session keys through kick
			// rows that the next statement removes.
			db.delete("kick_detail", "id IN (SELECT pk FROM kick WHERE start_time = ?)", args);
			int count = db.delete("kick", "start_time = ?", args);
			db.setTransactionSuccessful();
			return count;
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Sets db_changed and returns the manager's raw int result.
	 */
	public int removeLastKickToday() {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.removeLastKickRecorded();
	}

	/**
	 * Unlike the writers here, this does not set db_changed.
	 */
	public void resetDB() {
		dbManager.resetUserDB();
	}

	public boolean saveAnswer(int pk, int type, String answer) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveAnswerData(pk, type, answer) == -1);
	}

	/**
	 * Returns false only on -1 and logs a debug line on success.
	 */
	public boolean saveBirthPlanList(BirthPlan birthPlan) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		if ((dbManager.saveBirthPlanData(birthPlan) != -1))
			Log.d("Updtaed", "1");
		else
			return false;
		return true;
	}

	public boolean saveCurrentUser(ParseUser currentUser) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveUserInfo(currentUser) == -1);
	}

	/**
	 * Returns the manager's raw int instead of a boolean.
	 */
	public int saveEditKickDetails(KickDao objKickDao) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.saveKickSessionData(objKickDao);
	}

	public boolean saveHospitalBagList(HospitalBag hospitalBag) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveHospitalBagData(hospitalBag) == -1);
	}

	public int saveKickTodayData(KickTodayDao kickToday) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.saveKickTodayData(kickToday);
	}

	public boolean saveMonthPhoto(int index, byte[] monthPhoto) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveMonthPhoto(index, monthPhoto) == -1);
	}

	public boolean saveNewQuestion(Question question) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveNewQuestionData(question) == -1);
	}

	public boolean saveNewToDo(final ToDo toDo) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveNewToDo(toDo) == -1);
	}

	/**
	 * Does not set db_changed.
	 */
	public void savePushValueToDB(int pushValue) {
		dbManager.savePushValue(pushValue);
	}

	public boolean saveQuestion(Question question) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveQuestionData(question) == -1);
	}

	public void saveSequenceToDo(int day, int seq) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.saveSeqToDoData(day, seq);
	}

	public boolean saveSequenceToDo(ToDo toDo) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveSeqToDoData(toDo) == -1);
	}

	public boolean saveShoppingList(Shopping shopping) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveShoppingData(shopping) == -1);
	}

	public boolean saveToDo(ToDo toDo) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveToDoData(toDo) == -1);
	}

	public boolean saveWeekNotes(int index, String weekNotes) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveWeekNotes(index, weekNotes) == -1);
	}

	public boolean saveWeekPhoto(int index, byte[] weekPhoto) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.saveWeekPhoto(index, weekPhoto) == -1);
	}

	/**
	 * Returns the manager's raw int result.
	 */
	public int setPreviousDueDate(Date previousDueDate) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.setPreviousDueDate(previousDueDate);
	}

	/**
	 * Copies the stored profile into string preferences, replacing blank values with defaults. Due
	 * date, gender, relation, weight unit, length unit and week-display mode are set only when a
	 * user row exists.
	 */
	public void setProfileInfoFromDb() {
		Cursor cursor = dbManager.getUserDetails();

		if (cursor != null) {

			if (cursor.moveToFirst()) {
				String dueDate = "";
				// The stored due date is scaled by 1000 and saved as a string. Example: 1700000000
				// becomes "1700000000000", while 0 becomes "".
				long duedate = cursor.getLong(cursor.getColumnIndex("duedate")) * (long) 1000;
				if (duedate != 0.0) {
					dueDate = "" + duedate;
					mAppPrefs.getAppPrefs().edit().putString("DueDate", dueDate).commit();

				} else {
					dueDate = "";
					mAppPrefs.getAppPrefs().edit().putString("DueDate", dueDate).commit();
				}
				// "isDueDate" is only ever set to "Yes" here. An empty due date leaves any earlier
				// value in place.
				if (mAppPrefs.getAppPrefs().getString("DueDate", "").length() > 0)
					mAppPrefs.getAppPrefs().edit().putString("isDueDate", "Yes").commit();

				String gender = cursor.getString(cursor.getColumnIndex("gender"));
				Log.e("gender", gender);
				if (gender.equals(""))
					mAppPrefs.getAppPrefs().edit().putString("Gender of baby", "Unknown").commit();
				else
					mAppPrefs.getAppPrefs().edit().putString("Gender of baby", gender).commit();

				String relationwithBaby = cursor.getString(cursor.getColumnIndex("relationship"));
				if (relationwithBaby.equals(""))
					mAppPrefs.getAppPrefs().edit().putString("Relation with baby", "Mother").commit();
				else
					mAppPrefs.getAppPrefs().edit().putString("Relation with baby", relationwithBaby).commit();
				// "metric" maps to KG and "us" to LB, any other text to ST, and a null column to
				// KG.
				if (cursor.getString(cursor.getColumnIndex("units")) != null) {
					if (cursor.getString(cursor.getColumnIndex("units")).equalsIgnoreCase("metric")) {
						mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "KG").commit();
					} else if (cursor.getString(cursor.getColumnIndex("units")).equalsIgnoreCase(
							"us")) {
						mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "LB").commit();
					} else {
						mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "ST").commit();
					}
				} else {
					mAppPrefs.getAppPrefs().edit().putString("Weight_Unit", "KG").commit();
				}
				// Only "cm", ignoring case, gives CM; any other value, including null, gives IN.
				if (cursor.getString(cursor.getColumnIndex("lengthunits")) != null) {
					if (cursor.getString(cursor.getColumnIndex("lengthunits")).equalsIgnoreCase(
							"cm")) {
						mAppPrefs.getAppPrefs().edit().putString("Lenght_Unit", "CM").commit();
					} else {
						mAppPrefs.getAppPrefs().edit().putString("Lenght_Unit", "IN").commit();
					}
				} else {
					mAppPrefs.getAppPrefs().edit().putString("Lenght_Unit", "IN").commit();
				}
				
				// The signed-in user's setting takes precedence over the local database
				String showWeeks = null;
				boolean isMatched = false;
				ParseUser userObject = ParseUser.getCurrentUser();
				if (userObject != null) {
					if (userObject.has("showweek")) {
						showWeeks = userObject.getString("showweek");
						isMatched = true;
					}
				}
				if (!isMatched)
					showWeeks = cursor.getString(cursor
							.getColumnIndex("showweek"));
				// An empty value or "Completed" stores "Completed". null or any other text stores
				// "Current".
				if (showWeeks != null && (showWeeks.length() == 0
						|| showWeeks.equalsIgnoreCase("Completed"))) {
					mAppPrefs.getAppPrefs()
							.edit()
							.putString("Show week", "Completed")
							.commit();
				} else {
					mAppPrefs.getAppPrefs()
							.edit()
							.putString("Show week", "Current")
							.commit();
				}
				cursor.close();
			}
		}
	}

	/**
	 * Sets db_changed, then passes the time string to the manager to start a contraction.
	 */
	public void startCOntraction(String currentTime) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.startContraction(currentTime);
	}

	public void stopContraction(String currCalString) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.stopContraction(currCalString);
	}

	/**
	 * Only the seq value is written. The row is identified by the name's gender and name.
	 */
	public void updateFavoriteNameSeq(FavortieBabyName currentObject, int favSeq) {
		ContentValues values = new ContentValues();
		values.put("seq", favSeq);
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		dbManager.updateFavoriteNameSeq(values,currentObject.getGender(), currentObject.getName());
	}

	public int updateLengthUnits(String lengthUnits) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.updateLengthUnits(lengthUnits);
	}

	/**
	 * Sets db_changed and returns false only when the manager returns -1.
	 */
	public Boolean updateLocalDB(ParseUser object) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.updateLocalDB(object) == -1);
	}

	public Boolean updateMyAccountDetails(ParseUser currentUser) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.updateMyAccountDetails(currentUser) == -1);
	}

	public Boolean updatePregnancyDueDateDetails(ParseUser currentUser) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.updatePregnancyDueDateDetails(currentUser) == -1);
	}

	/**
	 * Does not set db_changed.
	 */
	public void updateProfileForUnits(String updatedWeight, String updatedLength) {
		dbManager.updateProfileForUnits(updatedWeight, updatedLength);
	}

	public Boolean updateUserDetails(ParseUser currentUser) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.updateUserInfo(currentUser) == -1);
	}

	public Boolean updateUserDueDate(Date dueDate) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return !(dbManager.updateUserDueDate(dueDate) == -1);
	}

	/**
	 * Returns the manager's raw int. Note that the manager method is spelled updateWeightsUnits.
	 */
	public int updateWeightUnits(String weightUnits) {
		mAppPrefs.getAppPrefs().edit().putBoolean("db_changed", true).commit();
		return dbManager.updateWeightsUnits(weightUnits);
	}

	/**
	 * "kick_detail" shows the disclaimer only when the query returns exactly 10 rows. Any other
	 * source shows it only for exactly one row.
	 */
	public boolean wheatherToShowDisclaimer(String comingFrom) {
		Cursor cursorDisclaimer = null;
		cursorDisclaimer = dbManager.wheatherToShowDisclaimer(comingFrom);

		boolean result = false;
		if ( comingFrom.equals("kick_detail") ) {
			if ( cursorDisclaimer != null && cursorDisclaimer.getCount() == 10 )
				result = true;
		}
		else {
			if ( !comingFrom.equals("kick_detail") )
				if ( cursorDisclaimer != null && cursorDisclaimer.getCount() == 1 )
					result = true;
		}
		return result;
	}
}
