package com.hp.pregnancy.model;

/**
 * One week's note with an optional photo held as raw bytes.
 */
public class WeekNote {

	private String mNote;
	private byte[] mPhoto;
	private int mWeekNo;

	public WeekNote(int weekNo, String note, byte[] photo) {
		mWeekNo = weekNo;
		mNote = note;
		mPhoto = photo;
	}

	/**
	 * @return the mNote
	 */
	public String getmNote() {
		return mNote;
	}

	/**
	 * @return the mPhoto
	 */
	public byte[] getmPhoto() {
		// Returns the stored array itself, so changes by the caller show up in this note.
		return mPhoto;
	}

	/**
	 * @return the mWeekNo
	 */
	public int getmWeekNo() {
		return mWeekNo;
	}

	/**
	 * @param mNote
	 *            the mNote to set
	 */
	public void setmNote(String mNote) {
		this.mNote = mNote;
	}

	/**
	 * @param mPhoto
	 *            the mPhoto to set
	 */
	public void setmPhoto(byte[] mPhoto) {
		this.mPhoto = mPhoto;
	}

	/**
	 * @param mWeekNo
	 *            the mWeekNo to set
	 */
	public void setmWeekNo(int mWeekNo) {
		this.mWeekNo = mWeekNo;
	}

}
