/*
 * Plain holder for one contraction record: a key, a start time kept as a string, a duration and an
 * interval, with only getters and setters.
 */
package com.hp.pregnancy.dao;

/**
 * DAO THAT HANDLES THE CONTRACTION DATA
 * 
 * 
 * 
 */
public class ContractionDao {

	/**
	 * Through the no-arg constructor, pk starts at -1 and interval at 0, while duration is 0 and
	 * startTime is null.
	 */
	private int pk = -1;
	private String startTime;
	private int duration;
	private int interval = 0;

	public ContractionDao(int pk, String startTime, int duration, int interval) {
		super();
		this.pk = pk;
		this.startTime = startTime;
		this.duration = duration;
		this.interval = interval;
	}

	public ContractionDao() {
	}

	public int getDuration() {
		return duration;
	}

	public int getInterval() {
		return interval;
	}

	public int getPk() {
		return pk;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setPk(int pk) {
		this.pk = pk;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
