package com.hp.pregnancy.model;

/**
 * This is used for the Expansion APK system. It contains the information for a
 * specific APK expansion file.
 */
public class XAPKFile {
	/**
	 * Tells main from patch expansion file; all three fields are final and set once.
	 */
	public final boolean mIsMain;
	public final int mFileVersion;
	public final long mFileSize;

	public XAPKFile(
			boolean isMain,
			int fileVersion, long fileSize) {
		mIsMain = isMain;
		mFileVersion = fileVersion;
		mFileSize = fileSize;
	}
}
