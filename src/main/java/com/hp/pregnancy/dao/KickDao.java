/*
 * Plain holder for one kick-counting session: an id, a start time kept as a string, a duration and
 * a kick count.
 */
package com.hp.pregnancy.dao;

/**
 * DAO THAT HANDLES THE KICKS DATA
 * 
 * 
 * 
 */
public class KickDao {

	private int duration;
	private int id;
	private int kicks;
	private String startTime;

	public KickDao() {

	}

	public KickDao(int id, String startTime, int duration, int kicks) {
		super();
		this.id = id;
		this.startTime = startTime;
		this.duration = duration;
		this.kicks = kicks;
	}

	public int getDuration() {
		return duration;
	}

	public int getId() {
		return id;
	}

	public int getKicks() {
		return kicks;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * Sets id to -1 and startTime to an empty string, where the no-arg constructor leaves id at 0
	 * and startTime null; duration and kicks become 0 in both cases.
	 */
	public void reset() {
		this.id = -1;
		this.startTime = "";
		this.duration = 0;
		this.kicks = 0;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKicks(int kicks) {
		this.kicks = kicks;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

}
