/*
 * Builds two-segment progress lists for a pregnancy seekbar: a filled segment sized by the elapsed
 * count as a percentage of a fixed span, and a background segment for the remainder. The daily
 * variant uses a 294-day span and the weekly variant a 42-week span. Each call replaces the list
 * and item fields with new objects, so a list returned earlier is not changed by a later call.
 */
package com.hp.pregnancy.util;

import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.ProgressItem;

import java.util.ArrayList;

public class PregnancySeekbar implements PregnancyAppConstants {

	private float totalDaySpan = 294f;
	private float totalWeekSpan = 42f;
	private ProgressItem mProgressItem;
	private ArrayList progressItemList;
	private String mDueDate;
	private int trimesterNumber;

	public ArrayList initDataToDailySeekbar(int dayNumber) {
		// Recomputed on every daily call from mDueDate and kept in a field; the returned items do
		// not depend on it.
		trimesterNumber = PregnancyAppUtils.trimesterNumber(mDueDate);
		progressItemList = new ArrayList();

		mProgressItem = new ProgressItem();
		mProgressItem = new ProgressItem();
		// Elapsed share of the span, for example day 147 gives 147 / 294 * 100 = 50.
		mProgressItem.progressItemPercentage = ((float) dayNumber / totalDaySpan) * 100;
		mProgressItem.color = R.color.progressbar_progrss_bar;
		progressItemList.add(mProgressItem);

		mProgressItem = new ProgressItem();
		// Computed as (span - dayNumber) * 100 with no division by the span, so day 147 gives 147
		// * 100 = 14700.
		mProgressItem.progressItemPercentage = (totalDaySpan - dayNumber) * 100;
		mProgressItem.color = R.color.progressbar_bg_bar;
		progressItemList.add(mProgressItem);
		if (progressItemList != null)
			return progressItemList;
		else
			return new ArrayList();

	}

	public ArrayList initDataToWeeklySeekbar(int dayNumber) {
		progressItemList = new ArrayList();
		mProgressItem = new ProgressItem();
		// Here the count is read against the 42 span, for example 21 gives 21 / 42 * 100 = 50.
		mProgressItem.progressItemPercentage = ((float) dayNumber / totalWeekSpan) * 100;
		mProgressItem.color = R.color.progressbar_progrss_bar;
		progressItemList.add(mProgressItem);

		mProgressItem = new ProgressItem();
		mProgressItem.progressItemPercentage = (totalWeekSpan - dayNumber) * 100;
		mProgressItem.color = R.color.progressbar_bg_bar;
		progressItemList.add(mProgressItem);
		if (progressItemList != null)
			return progressItemList;
		else
			return new ArrayList();

	}
}
