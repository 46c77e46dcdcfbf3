/*
 * The constructor fixes the day and the three texts, and only the to-do flag can be changed
 * afterwards, through its setter.
 */
package com.hp.pregnancy.model;

/**
 * One day of the daily content: the day number as text, three texts and whether the day has a
 * to-do (0 or 1).
 */
public class Daily {

	private String day;
	private String text1;
	private String text2;
	private String text3;
	private int isToDoPresent;

	public Daily(String day, String text1, String text2, String text3, int isToDoPresent) {
		this.day = day;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.isToDoPresent = isToDoPresent;
	}

	/**
	 * Returns the day exactly as it was passed to the constructor, as text rather than a number.
	 */
	public String getDayCountText() {
		return day;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public int getIsToDoPresent() {
		return isToDoPresent;
	}

	public void setIsToDoPresent(int isToDoPresent) {
		this.isToDoPresent = isToDoPresent;
	}
}
