/*
 * Sorts questions alphabetically by their text, ignoring case, so "Is it" sorts after "how".
 */
package com.hp.pregnancy.dbops;

import com.hp.pregnancy.model.Question;

import java.util.Comparator;

public class QuestionTextComparator3 implements Comparator<Question> {

	public QuestionTextComparator3(PregnancyAppDataManager dataManager) {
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
