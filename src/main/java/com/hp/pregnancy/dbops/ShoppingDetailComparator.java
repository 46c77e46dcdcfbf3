/*
 * Sorts shopping items alphabetically by their details text, ignoring case, so "crib" comes before
 * "Diapers".
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.Shopping;

import java.util.Comparator;

public class ShoppingDetailComparator implements Comparator<Shopping> {

	public ShoppingDetailComparator(PregnancyAppDataManager dataManager) {
	}

	@Override
	public int compare(Shopping lhs, Shopping rhs) {
		String lhsString = lhs.getDetails();
		String rhsString = rhs.getDetails();

		// Null details on either side throw NullPointerException.
		int res = lhsString.compareToIgnoreCase(rhsString);

		return res;
	}
}
