/*
 * Holds one week's details: a week number, description text, and weight and length stored as
 * strings in both metric and imperial forms. There is no constructor taking values, so every field
 * is null or 0 until its setter runs. Nothing converts between the metric and imperial pairs.
 */
package com.hp.pregnancy.model;

public class DueDateInfo {

	private int weekNo;
	private String desc;
	private String weightMetric;
	private String lengthMetric;
	private String weightImperial;
	private String lengthImperial;

	public String getDesc() {
		return desc;
	}

	public String getLengthImperial() {
		return lengthImperial;
	}

	public String getLengthMetric() {
		return lengthMetric;
	}

	public int getWeekNo() {
		return weekNo;
	}

	public String getWeightImperial() {
		return weightImperial;
	}

	public String getWeightMetric() {
		return weightMetric;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setLengthImperial(String lengthImperial) {
		this.lengthImperial = lengthImperial;
	}

	public void setLengthMetric(String lengthMetric) {
		this.lengthMetric = lengthMetric;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

	public void setWeightImperial(String weightImperial) {
		this.weightImperial = weightImperial;
	}

	public void setWeightMetric(String weightMetric) {
		this.weightMetric = weightMetric;
	}

}
