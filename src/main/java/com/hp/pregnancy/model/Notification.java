/*
 * Holds notification text for a week number; both fields are empty until set, and the week range
 * is not checked.
 */
package com.hp.pregnancy.model;

public class Notification {

	private int weekNo;
	private String notificationText;

	public String getNotificationText() {
		return notificationText;
	}

	public int getWeekNo() {
		return weekNo;
	}

	public void setNotificationText(String notificationText) {
		this.notificationText = notificationText;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

}
