/*
 * Runs when SQLite reports the user database as corrupt. It logs the problem, closes the damaged
 * handle if it is still open, and leaves recovery to the manager's manageUserDBCorruption.
 */
package com.hp.pregnancy.dbops;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class UserDbCorruptionHandler implements DatabaseErrorHandler {
	PregnancyAppDBManager dbManager;
	
	public UserDbCorruptionHandler(PregnancyAppDBManager pregnancyAppDBManager) {
		this.dbManager=pregnancyAppDBManager;
	}

	@Override
	public void onCorruption(SQLiteDatabase dbObj) {
		Log.e("onCorruption","Dynamic Database is corrupted");
		// SQLite may pass a handle that is null or already closed.
		if(dbObj!=null && dbObj.isOpen()){
			dbObj.close();
		}
		dbManager.manageUserDBCorruption();
	}
}
