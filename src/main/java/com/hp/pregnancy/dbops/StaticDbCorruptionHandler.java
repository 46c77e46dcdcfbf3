/*
 * Runs when SQLite reports the static content database at finalDbPath as corrupt. It logs the
 * problem and sends a "static_db_swap" analytics event tagged with the locale. It then closes the
 * damaged handle, has the manager move the file with moveDbFileToSDCard, and reopens the result as
 * the manager's staticDb.
 */
package com.hp.pregnancy.dbops;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyAppDelegate;

public class StaticDbCorruptionHandler implements DatabaseErrorHandler {
	PregnancyAppDBManager dbManager;
	final String finalDbPath;
	final String locale;
	
	public StaticDbCorruptionHandler(PregnancyAppDBManager pregnancyAppDBManager, String finalDbPath, String locale) {
		this.dbManager=pregnancyAppDBManager;
		this.finalDbPath=finalDbPath;
		this.locale=locale;
	}

	@Override
	public void onCorruption(SQLiteDatabase dbObj) {
		Log.e("onCorruption","Static Database is corrupted : "+finalDbPath);
		AnalyticsManager.sendEvent("static_db_swap","db_corrupt",locale);
		// The damaged handle is closed before the file at that path is handled again.
		if(dbObj!=null && dbObj.isOpen()){
			dbObj.close();
		}
		dbManager.moveDbFileToSDCard(finalDbPath);
		// The path is the db directory plus finalDbPath, so finalDbPath must be a bare file name.
		dbManager.staticDb =
				SQLiteDatabase.openDatabase(
						PregnancyAppDelegate.getFileDirectory()+
								"/"+""
								+"/db"+
								"/"+finalDbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
}
