/*
 * Sorts birth plan entries alphabetically by their detail text, ignoring case, so "apple" and
 * "Apple" compare equal.
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.BirthPlan;

import java.util.Comparator;

public class BirthPlanDetailComparator implements Comparator<BirthPlan> {

	public BirthPlanDetailComparator(PregnancyAppDataManager dataManager) {
	}

	@Override
	public int compare(BirthPlan lhs, BirthPlan rhs) {
		String lhsString = lhs.getDetail();
		String rhsString = rhs.getDetail();
		// A null detail on either side throws NullPointerException.
		int res = lhsString.compareToIgnoreCase(rhsString);

		return res;
	}
}
