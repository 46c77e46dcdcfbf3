/*
 * Sorts hospital bag items alphabetically by their detail text, ignoring case; for example,
 * "Socks" sorts after "pillow".
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.HospitalBag;

import java.util.Comparator;

public class HospitalBagDetailComparator implements Comparator<HospitalBag> {

	public HospitalBagDetailComparator(PregnancyAppDataManager dataManager) {
	}

	@Override
	public int compare(HospitalBag lhs, HospitalBag rhs) {
		String lhsString = lhs.getDetail();
		String rhsString = rhs.getDetail();
		// A null detail on either side throws NullPointerException.
		int res = lhsString.compareToIgnoreCase(rhsString);

		return res;
	}
}
