/*
 * Handles the result of the query for the server copy of the database. If at least one object came
 * back, it takes the first one's update time and its "database" file, then starts a background
 * download handled by DbDataCallback. An error or an empty result skips the download, runs
 * moveDbFileToSDCard and marks the download complete.
 */
package com.hp.pregnancy.dbops;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import java.util.Date;
import java.util.List;

public class DbUpdateFindCallback implements FindCallback<ParseObject> {
	final PregnancyAppDBManager dbManager;
	public DbUpdateFindCallback(PregnancyAppDBManager pregnancyAppDBManager) {
		dbManager=pregnancyAppDBManager;
	}

	@Override
	public void done(List<ParseObject> serverObjects, ParseException e) {
		if (e == null) {
			if (serverObjects != null && serverObjects.size() > 0) {
				// Only the first returned object is used.
				ParseObject thisObj = serverObjects.get(0);
				Date date = thisObj.getUpdatedAt();
				long serverDate = date.getTime();
				
				String localDate=
						dbManager.mAppPrefs.getAppPrefs().getString("db_updated", "0");
				
				if(localDate.length()==0)
				{
					localDate="0";
				}
				
				ParseFile pFile = thisObj
						.getParseFile("database");
				// The callback gets this object to reach dbManager, plus the server time to store
				// once the restore succeeds.
				pFile.getDataInBackground(new DbDataCallback(this,serverDate));
			} else {
				dbManager.moveDbFileToSDCard("hppregnancy_v3.0.db");
				dbManager.isDatabaseDownloadComplete=true;
			}
		} else {
			// something went wrong
			dbManager.moveDbFileToSDCard("hppregnancy_v3.0.db");
			dbManager.isDatabaseDownloadComplete=true;
		}
	}
}
