/*
 * Mutable record for one shopping-list item: an int key, a category, a details string, and the int
 * values toBuy, gotIt and customRecord. The constructor sets them all once and the setters replace
 * them with no validation.
 */
package com.hp.pregnancy.model;

public class Shopping {
	private String category;
	private int customRecord;
	private String details;
	private int gotIt;
	private int key;
	private int toBuy;

	/**
	 * The three trailing ints share a type, so passing toBuy, gotIt and customRecord in the wrong
	 * order still compiles.
	 */
	public Shopping(int key, String category, String details, int toBuy,
			int gotIt, int customRecord) {
		this.key = key;
		this.category = category;
		this.details = details;
		this.toBuy = toBuy;
		this.gotIt = gotIt;
		this.customRecord = customRecord;
	}

	public String getCategory() {
		return category;
	}

	public int getCustomRecord() {
		return customRecord;
	}

	public String getDetails() {
		return details;
	}

	public int getGotIt() {
		return gotIt;
	}

	public int getKey() {
		return key;
	}

	public int getToBuy() {
		return toBuy;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCustomRecord(int customRecord) {
		this.customRecord = customRecord;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setGotIt(int gotIt) {
		this.gotIt = gotIt;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setToBuy(int toBuy) {
		this.toBuy = toBuy;
	}

}
