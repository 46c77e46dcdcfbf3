/*
 * Holds the display data for one numbered week entry: a week label, length and weight as imperial
 * and metric text, a description, an image name and a fruit name. Every value except number is a
 * String stored exactly as given, so units and formatting live inside the text. Nothing here
 * converts, checks or cross-checks them, and the setters replace fields one at a time.
 */
package com.hp.pregnancy.model;

public class Size {
	/**
	 * The field, its getter and its setter all use the spelling desciptionText, and any code that
	 * refers to them by name must match it.
	 */
	private String desciptionText;
	private String fruitNameText;
	private String imageNameText;
	private String lengthImperialText;
	private String lengthMetricText;
	/**
	 * number is the only numeric field; weekText is kept separately, and nothing keeps the two
	 * consistent.
	 */
	private int number;
	private String weekText;
	private String weightImperialText;
	private String weightMetricText;

	/**
	 * Seven of the nine arguments are Strings, and the order (imperial length, imperial weight,
	 * metric length, metric weight) differs from the field order above. A swapped pair therefore
	 * compiles and only shows up as wrong text on screen.
	 */
	public Size(int number, String weekText, String lengthImperialText,
			String weightImperialText, String lengthMetricText,
			String weightMetricText, String desciptionText,
			String imageNameText, String fruitNameText) {
		this.number = number;
		this.weekText = weekText;
		this.lengthImperialText = lengthImperialText;
		this.weightImperialText = weightImperialText;
		this.lengthMetricText = lengthMetricText;
		this.weightMetricText = weightMetricText;
		this.desciptionText = desciptionText;
		this.imageNameText = imageNameText;
		this.fruitNameText = fruitNameText;
	}

	public String getDesciptionText() {
		return desciptionText;
	}

	public String getFruitNameText() {
		return fruitNameText;
	}

	public String getImageNameText() {
		return imageNameText;
	}

	public String getLengthImperialText() {
		return lengthImperialText;
	}

	public String getLengthMetricText() {
		return lengthMetricText;
	}

	public int getNumber() {
		return number;
	}

	public String getWeekText() {
		return weekText;
	}

	public String getWeightImperialText() {
		return weightImperialText;
	}

	public String getWeightMetricText() {
		return weightMetricText;
	}

	public void setDesciptionText(String desciptionText) {
		this.desciptionText = desciptionText;
	}

	public void setFruitNameText(String fruitNameText) {
		this.fruitNameText = fruitNameText;
	}

	public void setImageNameText(String imageNameText) {
		this.imageNameText = imageNameText;
	}

	public void setLengthImperialText(String lengthImperialText) {
		this.lengthImperialText = lengthImperialText;
	}

	public void setLengthMetricText(String lengthMetricText) {
		this.lengthMetricText = lengthMetricText;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setWeekText(String weekText) {
		this.weekText = weekText;
	}

	public void setWeightImperialText(String weightImperialText) {
		this.weightImperialText = weightImperialText;
	}

	public void setWeightMetricText(String weightMetricText) {
		this.weightMetricText = weightMetricText;
	}

}
