/*
 * Pairs a month number with image bytes. getPath and setPath return and store the same array
 * reference, so changes made to it are shared.
 */
package com.hp.pregnancy.model;

public class MyBellyImage {

	public MyBellyImage(int month, byte[] pathOfImage) {
		super();
		this.month = month;
		this.photopath = pathOfImage;
	}

	private int month;
	private byte[] photopath;

	public int getMonth() {
		return this.month;
	}

	public byte[] getPath() {
		return this.photopath;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setPath(byte[] path) {
		this.photopath = path;
	}

}
