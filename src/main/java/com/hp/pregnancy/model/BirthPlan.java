/*
 * Plain holder for one birth-plan entry: a key, a title, detail text and two int flags, all set by
 * the constructor. An ellipsis flag is set only through its setter. No value is checked or derived
 * here; callers decide what selected and customRecord mean.
 */
package com.hp.pregnancy.model;

public class BirthPlan {

	private int key;
	private String title;
	private String detail;
	private int selected;
	private int customRecord;
	/**
	 * Starts false because the constructor never sets it; only setEllipsized changes it.
	 */
	private boolean isEllipsized;
	

	public BirthPlan(String title, String detail, int key, int selected,
			int customRecord) {
		super();
		this.title = title;
		this.detail = detail;
		this.key = key;
		this.selected = selected;
		this.customRecord = customRecord;
	}

	public int getCustomRecord() {
		return customRecord;
	}

	public String getDetail() {
		return detail;
	}

	public int getKey() {
		return key;
	}

	public int getSelected() {
		return selected;
	}

	public String getTitle() {
		return title;
	}
	public boolean isEllipsized() {
		return isEllipsized;
	}

	public void setCustomRecord(int customRecord) {
		this.customRecord = customRecord;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setEllipsized(boolean isEllipsized) {
		this.isEllipsized = isEllipsized;
	}
	
	public void setKey(int key) {
		this.key = key;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
