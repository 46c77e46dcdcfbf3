/*
 * Takes the downloaded, gzip-packed user database and restores it. The bytes are written to a .gz
 * file, the manager unpacks it, the user database is reopened, and profile, kick counter and
 * contraction state are restored from it. If any step throws, or the fetch itself reported an
 * error, the manager's moveDbFileToSDCard runs instead. Each of the three paths ends by setting
 * isDatabaseDownloadComplete to true, so code waiting on that flag is released.
 */
package com.hp.pregnancy.dbops;

import android.database.sqlite.SQLiteDatabase;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.parse.GetDataCallback;
import com.parse.ParseException;

import java.io.FileOutputStream;

public class DbDataCallback implements GetDataCallback {
	final DbUpdateFindCallback outer;
	/**
	 * Server update time in milliseconds, saved under "db_updated" on success.
	 */
	final long serverDate;
	public DbDataCallback(
			DbUpdateFindCallback dbUpdateFindCallback, long serverDate) {
		outer=dbUpdateFindCallback;
		this.serverDate=serverDate;
	}

	@Override
	public void done(byte[] pFile, ParseException e) {
		if (e == null) {
			System.out.println("DB Restored.....");
			try {
					// The timestamp is saved before the file is written, so it stays stored even
					// if a later step throws.
					outer.dbManager.mAppPrefs.getAppPrefs().edit().putString("db_updated", ""+serverDate).commit();
				String path = PregnancyAppDelegate.getFileDirectory()
						+ "/"+"" +
								"/note"
						+ "/"
						+ "hppregnancy_v3.0.db" + ".gz";
				FileOutputStream save = new FileOutputStream(path);
				save.write(pFile);
				save.close();
				// Order matters: the file is written and closed before unpacking, and the database
				// is reopened before profile and recovery state are read.
				outer.dbManager.unpackZip();
				outer.dbManager.userDb=
						SQLiteDatabase.openDatabase(
								PregnancyAppDelegate.getFileDirectory()+
										"/"+""
										+"/db"+
										"/"+"hppregnancy_v3.0.db", null,
										SQLiteDatabase.NO_LOCALIZED_COLLATORS);
				outer.dbManager.setProfileInfoFromDb();
				outer.dbManager.recoverKickCounterIfStarted();
				outer.dbManager.recoverContractionIfStarted();
				outer.dbManager.isDatabaseDownloadComplete=true;
			} catch (Exception ex) {
				ex.printStackTrace();
				outer.dbManager.moveDbFileToSDCard("hppregnancy_v3.0.db");
				outer.dbManager.isDatabaseDownloadComplete=true;
			}
		} else {
			System.out.println("Restore Failed");
			outer.dbManager.moveDbFileToSDCard("hppregnancy_v3.0.db");
			outer.dbManager.isDatabaseDownloadComplete=true;
		}
		
	}
}
