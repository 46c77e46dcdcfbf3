/*
 * Holds one name row: language text, a boy name, a girl name and a sequence number, all null or 0
 * until set.
 */
package com.hp.pregnancy.model;

public class Name {
	private String lang;
	private String boy;
	private String girl;
	private int seq;

	public String getBoy() {
		return boy;
	}

	public String getGirl() {
		return girl;
	}

	public String getLang() {
		return lang;
	}

	public int getSeq() {
		return seq;
	}

	public void setBoy(String boy) {
		this.boy = boy;
	}

	public void setGirl(String girl) {
		this.girl = girl;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

}
