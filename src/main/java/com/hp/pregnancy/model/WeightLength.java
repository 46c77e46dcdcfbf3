/*
 * Holds one growth entry's length and weight as text in US and metric forms, along with a day
 * count. Four float getters turn that text into numbers on demand and never throw. The raw strings
 * remain available through the underscore-named getters.
 */
package com.hp.pregnancy.model;

public class WeightLength {
	private int days;
	private String length_metric;
	private String length_us;
	private int weekNo;
	private String weight_metric;
	private String weight_us;

	/**
	 * weekNo is not a constructor argument and stays 0 until setWeekNo is called.
	 */
	public WeightLength(int days, String length_us, String weight_us,
			String length_metric, String weight_metric) {
		this.days = days;
		this.length_us = length_us;
		this.weight_us = weight_us;
		this.length_metric = length_metric;
		this.weight_metric = weight_metric;
	}

	public int getDays() {
		return days;
	}

	public float getLengthImperical() {
		// On any failure the result stays 0.0, so a caller cannot tell a real zero from text that
		// would not parse.
		float f = 0.0f;
		try {
			// Parses the text before the first space: "12.5 cm" has its space at index 4, giving
			// "12.5" and 12.5f. With no space, indexOf returns -1 and substring throws; a null
			// value or a comma decimal also throws; each of these is swallowed.
			f = Float.parseFloat(length_us.substring(0, length_us.indexOf(" ")));
		} catch (Exception e) {
		}
		return f;
	}

	public float getLengthMetric() {
		float f = 0.0f;
		try {
			// Same parsing as getLengthImperical, applied to length_metric.
			f = Float.parseFloat(length_metric.substring(0, length_metric.indexOf(" ")));
		} catch (Exception e) {
		}
		return f;
	}

	public String getLength_metric() {
		return length_metric;
	}

	public String getLength_us() {
		return length_us;
	}

	public int getWeekNo() {
		return weekNo;
	}

	public float getWeightImperical() {
		float f = 0.0f;
		try {
			// Same parsing, applied to weight_us.
			f = Float.parseFloat(weight_us.substring(0, weight_us.indexOf(" ")));
		} catch (Exception e) {
		}
		return f;
	}

	public float getWeightMetric() {
		float f = 0.0f;
		try {
			// Same parsing, applied to weight_metric.
			f = Float.parseFloat(weight_metric.substring(0, weight_metric.indexOf(" ")));
		} catch (Exception e) {
		}
		return f;
	}

	public String getWeight_metric() {
		return weight_metric;
	}

	public String getWeight_us() {
		return weight_us;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setLength_metric(String length_metric) {
		this.length_metric = length_metric;
	}

	public void setLength_us(String length_us) {
		this.length_us = length_us;
	}

	public void setWeekNo(int weekNo) {
		this.weekNo = weekNo;
	}

	public void setWeight_metric(String weight_metric) {
		this.weight_metric = weight_metric;
	}

	public void setWeight_us(String weight_us) {
		this.weight_us = weight_us;
	}
}
