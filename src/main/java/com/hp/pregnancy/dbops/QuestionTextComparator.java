/*
 * Sorts questions alphabetically by their text, ignoring case, so "when" and "When" compare equal.
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.Question;

import java.util.Comparator;

public class QuestionTextComparator implements Comparator<Question> {

	public QuestionTextComparator(PregnancyAppDataManager dataManager) {
	}

	@Override
	public int compare(Question lhs, Question rhs) {
		String lhsString = lhs.getQuestionText();
		String rhsString = rhs.getQuestionText();
		// A null question text on either side throws NullPointerException.
		int res = lhsString.compareToIgnoreCase(rhsString);

		return res;
	}
}
