/*
 * Immutable content for one week. The constructor fixes the week number and five title/text pairs,
 * where title1 belongs with text1 and so on, and only getters follow.
 */
package com.hp.pregnancy.model;

/**
 * Content of one pregnancy week: five titles with their texts.
 */
public class Week {

	private int week;
	private String title1;
	private String title2;
	private String title3;
	private String title4;
	private String title5;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;

	/**
	 * All five titles come before all five texts, so passing the groups in the wrong order still
	 * compiles but pairs each title with the wrong text.
	 */
	public Week(int week, String title1, String title2, String title3, String title4, String title5,
			String text1, String text2, String text3, String text4, String text5) {
		this.week = week;
		this.title1 = title1;
		this.title2 = title2;
		this.title3 = title3;
		this.title4 = title4;
		this.title5 = title5;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
	}

	/**
	 * Week number exactly as it was given to the constructor; nothing checks its range.
	 */
	public int getWeekNo() {
		return week;
	}

	public String getTitle1() {
		return title1;
	}

	public String getTitle2() {
		return title2;
	}

	public String getTitle3() {
		return title3;
	}

	public String getTitle4() {
		return title4;
	}

	public String getTitle5() {
		return title5;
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

	public String getText4() {
		return text4;
	}

	public String getText5() {
		return text5;
	}
}
