/*
 * Sorts birth plan entries alphabetically by their detail text, ignoring case, so "bath" comes
 * before "Breathing".
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.BirthPlan;

import java.util.Comparator;

public class BirthPlanDetailComparator2 implements Comparator<BirthPlan> {

	public BirthPlanDetailComparator2(PregnancyAppDataManager dataManager) {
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
