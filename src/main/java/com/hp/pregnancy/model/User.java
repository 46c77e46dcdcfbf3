/*
 * Mutable profile holder. Every field has a setter, but only the two due dates have getters, so
 * the name, gender, relation and units can be written but not read back through this class.
 */
package com.hp.pregnancy.model;

/**
 * The profile row. The due date stays null until it is read from the database.
 */
public class User {

	private String mFirstName;
	private String mLastName;
	private String mGender;
	private String mRelationWithBaby;
	private String mUnits;
	/**
	 * Boxed so that null can mean "not read". setmDueDate takes a primitive double, so once it has
	 * been called the value can never be null again.
	 */
	private Double mDueDate;
	/**
	 * A primitive long, so it reads 0 rather than null until it is set.
	 */
	private long mPrevDueDate;

	public User() {

	}

	public void setmFirstName(String mFirstName) {
		this.mFirstName = mFirstName;
	}

	public void setmLastName(String mLastName) {
		this.mLastName = mLastName;
	}

	public void setmGender(String mGender) {
		this.mGender = mGender;
	}

	public void setmRelationWithBaby(String mRelationWithBaby) {
		this.mRelationWithBaby = mRelationWithBaby;
	}

	public void setmUnits(String mUnits) {
		this.mUnits = mUnits;
	}

	/** Due date in seconds, null when not read. */
	public Double getmDueDate() {
		return mDueDate;
	}

	public void setmDueDate(double mDueDate) {
		this.mDueDate = mDueDate;
	}

	/** Previous due date in seconds. */
	public long getmPrevDueDate() {
		return mPrevDueDate;
	}

	public void setmPrevDueDate(long mPrevDueDate) {
		this.mPrevDueDate = mPrevDueDate;
	}
}
