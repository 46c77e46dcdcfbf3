package com.hp.pregnancy.model;

/**
 * Bean for one size guide entry; every field, including weekNo, is a String and starts null until
 * its setter runs.
 */
public class SizeGuide {

	private String desc;
	private String fruitImage;
	private String fruitName;
	private String lengthImperial;
	private String lengthMetric;
	/**
	 * Week number is kept as text, so numeric comparison needs parsing by the caller.
	 */
	private String weekNo;
	private String weightImperial;
	private String weightMetric;

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @return the fruitImage
	 */
	public String getFruitImage() {
		return fruitImage;
	}

	/**
	 * @return the fruitName
	 */
	public String getFruitName() {
		return fruitName;
	}

	/**
	 * @return the lengthImperial
	 */
	public String getLengthImperial() {
		return lengthImperial;
	}

	/**
	 * @return the lengthMetric
	 */
	public String getLengthMetric() {
		return lengthMetric;
	}

	/**
	 * @return the weekNo
	 */
	public String getWeekNo() {
		return weekNo;
	}

	/**
	 * @return the weightImperial
	 */
	public String getWeightImperial() {
		return weightImperial;
	}

	/**
	 * @return the weightMetric
	 */
	public String getWeightMetric() {
		return weightMetric;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @param fruitImage
	 *            the fruitImage to set
	 */
	public void setFruitImage(String fruitImage) {
		this.fruitImage = fruitImage;
	}

	/**
	 * @param fruitName
	 *            the fruitName to set
	 */
	public void setFruitName(String fruitName) {
		this.fruitName = fruitName;
	}

	/**
	 * @param lengthImperial
	 *            the lengthImperial to set
	 */
	public void setLengthImperial(String lengthImperial) {
		this.lengthImperial = lengthImperial;
	}

	/**
	 * @param lengthMetric
	 *            the lengthMetric to set
	 */
	public void setLengthMetric(String lengthMetric) {
		this.lengthMetric = lengthMetric;
	}

	/**
	 * @param weekNo
	 *            the weekNo to set
	 */
	public void setWeekNo(String weekNo) {
		this.weekNo = weekNo;
	}

	/**
	 * @param weightImperial
	 *            the weightImperial to set
	 */
	public void setWeightImperial(String weightImperial) {
		this.weightImperial = weightImperial;
	}

	/**
	 * @param weightMetric
	 *            the weightMetric to set
	 */
	public void setWeightMetric(String weightMetric) {
		this.weightMetric = weightMetric;
	}

}
