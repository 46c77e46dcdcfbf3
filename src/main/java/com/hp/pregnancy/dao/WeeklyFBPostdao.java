/*
 * Plain holder pairing a week number with that week's text. The fields are package-private, so
 * classes in this package can also read them directly.
 */
package com.hp.pregnancy.dao;

/**
 * DAO THAT HANDLES THE POST DATA
 * 
 * 
 * 
 */

public class WeeklyFBPostdao {

	int weekNo;
	String weekText;

	public WeeklyFBPostdao(int weekNo, String weekText) {
		super();
		this.weekNo = weekNo;
		this.weekText = weekText;
	}

	public WeeklyFBPostdao() {
		super();
	}

	public int getWeekNo() {
		return weekNo;
	}

	public String getWeekText() {
		return weekText;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

	public void setWeekText(String weekText) {
		this.weekText = weekText;
	}

}
