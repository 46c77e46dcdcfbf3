/*
 * Holds one hospital-bag checklist item: a category, detail text, a key and two int flags. With
 * only the five-argument constructor, an instance must be built with all five values, and each can
 * then be changed through its setter.
 */
package com.hp.pregnancy.model;

public class HospitalBag {

	private int key;
	private String category;
	private String detail;
	private int toTake;
	private int customRecord;

	public HospitalBag(String category, String detail, int key, int toTake,
			int customRecord) {
		super();
		this.category = category;
		this.detail = detail;
		this.key = key;
		this.toTake = toTake;
		this.customRecord = customRecord;
	}

	public String getCategory() {
		return category;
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

	public int getToTake() {
		return toTake;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCustomRecord(int customRecord) {
		this.customRecord = customRecord;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setToTake(int toTake) {
		this.toTake = toTake;
	}

}
