/*
 * Mutable record for one to-do entry: the detail text plus the int values completed, sequence, key
 * and day, set through either constructor and changed through setters.
 */
package com.hp.pregnancy.model;

public class ToDo {
	private int completed;
	private int day;
	private String detail;
	private int key;
	private int sequence;

	/**
	 * Only detail is set here; completed, sequence, key and day stay at Java's default 0 until
	 * their setters are called.
	 */
	public ToDo(String detail) {
		this.detail = detail;
	}

	/**
	 * The four int arguments can be swapped without a compile error.
	 */
	public ToDo(String detail, int completed, int sequence, int key, int day) {
		this.detail = detail;
		this.completed = completed;
		this.sequence = sequence;
		this.key = key;
		this.day = day;
	}

	public int getCompleted() {
		return completed;
	}

	public int getDay() {
		return day;
	}

	public String getDetail() {
		return detail;
	}

	public int getKey() {
		return key;
	}

	public int getSequence() {
		return sequence;
	}

	public void setCompleted(int completed) {
		this.completed = completed;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
}
