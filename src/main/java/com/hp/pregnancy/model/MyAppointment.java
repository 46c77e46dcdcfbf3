/*
 * Holds one appointment record: key, name, profession, date text, two blood readings, heart rate,
 * weight, note, a sync flag and an int flag. The only constructor takes all eleven values in that
 * order, and each field has a setter. Being Serializable, an instance can be put in an Intent or
 * Bundle.
 */
package com.hp.pregnancy.model;

import java.io.Serializable;

public class MyAppointment implements Serializable{

	private int key;
	private String name;
	private String profession;
	private String date;
	private int bloodLow;
	private int bloodHigh;
	private int heartRate;
	/**
	 * Boxed, unlike the int readings, so it can hold null; any caller that unboxes it must handle
	 * that case.
	 */
	private Double weightKg;
	private String note;
	private boolean sync;
	private int showBell;

	/**
	 * bloodLow comes before bloodHigh, and both are ints next to heartRate, so swapping them
	 * compiles without warning.
	 */
	public MyAppointment(int key, String name, String profession, String date,
			int bloodLow, int bloodHigh, int heartRate, Double weightKg,
			String note,boolean sync,int showBell) {
		super();
		this.key = key;
		this.name = name;
		this.profession = profession;
		this.date = date;
		this.bloodLow = bloodLow;
		this.bloodHigh = bloodHigh;
		this.heartRate = heartRate;
		this.weightKg = weightKg;
		this.note = note;
		this.sync = sync;
		this.showBell = showBell;
	}

	public int getBloodHigh() {
		return bloodHigh;
	}

	public int getBloodLow() {
		return bloodLow;
	}

	public String getDate() {
		return date;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public int getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getProfession() {
		return profession;
	}

	public int getShowBell() {
		return showBell;
	}
	public boolean getSync() {
		return sync;
	}

	public Double getWeightKg() {
		return weightKg;
	}

	public void setBloodHigh(int bloodHigh) {
		this.bloodHigh = bloodHigh;
	}

	public void setBloodLow(int bloodLow) {
		this.bloodLow = bloodLow;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setShowBell(int showBell) {
		this.showBell = showBell;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public void setWeightKg(Double weightKg) {
		this.weightKg = weightKg;
	}

}
