package com.hp.pregnancy.dbops;

import java.util.Comparator;

/**
 * Orders strings ignoring case; dataManager is unused.
 */
public class StringComparator implements Comparator<String> {

	public StringComparator(PregnancyAppDataManager dataManager) {
	}

	@Override
	public int compare(String lhs, String rhs) {
		String lhsString = lhs;
		String rhsString = rhs;
		// A null lhs throws NullPointerException.
		int res = lhsString.compareToIgnoreCase(rhsString);

		return res;
	}
}
