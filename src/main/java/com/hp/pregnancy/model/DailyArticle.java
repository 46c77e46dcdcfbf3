/*
 * Holds a day number and its like value, with an optional key. The two-argument constructor leaves
 * key at 0, and the empty constructor leaves all three fields at 0.
 */
package com.hp.pregnancy.model;

public class DailyArticle {

	private int key;
	private int day;
	private int dailyLike;
	
	public DailyArticle() {
		
	}
	public DailyArticle(int day, int dailyLike) {
		super();
		this.day = day;
		this.dailyLike = dailyLike;
	}
	
	public DailyArticle(int key,int day, int dailyLike) {
		super();
		this.key = key;
		this.day = day;
		this.dailyLike = dailyLike;
	}

	public int getDailyLike() {
		return dailyLike;
	}
	public int getDay() {
		return day;
	}
	public int getKey() {
		return key;
	}
	public void setDailyLike(int dailyLike) {
		this.dailyLike = dailyLike;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public void setKey(int key) {
		this.key = key;
	}
	
}
