/*
 * Holds push message text keyed by week number, set and read through plain accessors.
 */
package com.hp.pregnancy.model;

public class PushMother {

	private int weekNo;
	private String text;

	public String getText() {
		return text;
	}

	public int getWeekNo() {
		return weekNo;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

}
