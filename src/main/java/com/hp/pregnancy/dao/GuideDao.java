/*
 * Loads guide entries from the "guides" table of the static database. getParentGuideOptions
 * selects the children of one parent ordered by seq, and cursorToGuide turns each row into a
 * GuideBean.
 */
package com.hp.pregnancy.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.GuideBean;

import java.util.ArrayList;

/**
 * DAO THAT HANDLES THE GUIDE DATA
 * 
 * 
 * 
 */
public class GuideDao {
	private Context context;

	public GuideDao(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Reads columns by position, so the column order must stay pk, parent, title, pagetitle,
	 * filename, seq, as in getParentGuideOptions. It leaves the cursor open; the caller closes it.
	 */
	private ArrayList cursorToGuide(Cursor currentCursor) {
		ArrayList<GuideBean> guidesList = new ArrayList<GuideBean>();
		GuideBean guideBean = null;
		if (currentCursor.moveToFirst()) {
			while (!currentCursor.isAfterLast()) {
				guideBean = new GuideBean();
				guideBean.setPkId(currentCursor.getInt(0));
				guideBean.setParentId(currentCursor.getInt(1));
				guideBean.setTitleName(currentCursor.getString(2));
				guideBean.setPageName(currentCursor.getString(3));
				guideBean.setFileName(currentCursor.getString(4));
				guideBean.setSeqId(currentCursor.getInt(5));
				guidesList.add(guideBean);
				currentCursor.moveToNext();
				guideBean = null;
			}
		}
		return guidesList;
	}

	/**
	 * get the parent options from the static db
	 * **/
	public ArrayList getParentGuideOptions(String parentGuideId) {
		SQLiteDatabase db = null;
		Cursor topicsCursor = null;
		PregnancyAppDataManager
				.getSingleInstance(context);
		db = PregnancyAppDataManager.getDBManager().getStaticDatabaseHelper();
		ArrayList<GuideBean> guidesList = new ArrayList<GuideBean>();
		String[] whereArgs = new String[1];
		whereArgs[0] = parentGuideId;
		String[] columns = new String[] {
				"pk",
				"parent",
				"title",
				"pagetitle",
				"filename",
				"seq" };
		String selectionArgs = "parent = ?";
		String sortOrder = "seq ASC";

		// Same as SELECT pk, parent, title, pagetitle, filename, seq FROM guides WHERE parent = ?
		// ORDER BY seq ASC, with parentGuideId bound as the argument. A parent with no children
		// gives an empty list.
		topicsCursor = db.query("guides",
				columns, selectionArgs, whereArgs, null, null, sortOrder);
		guidesList = cursorToGuide(topicsCursor);
		topicsCursor.close();
		return guidesList;

	}
}
