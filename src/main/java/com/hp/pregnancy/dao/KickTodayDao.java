/*
 * Plain holder for a single kick inside a session: its own key, the id of its session, and the
 * moment and elapsed time, both kept as strings.
 */
package com.hp.pregnancy.dao;

/**
 * DAO THAT HANDLES THE KICKS DATA
 * 
 * 
 * 
 */
public class KickTodayDao {
	private int pk;
	private int kickSessionId;
	private String kickMoment;
	private String elapsedTime;

	public KickTodayDao() {

	}

	/**
	 * The moment comes before the elapsed time. Both are strings, so passing them in swapped order
	 * still compiles and silently exchanges them.
	 */
	public KickTodayDao(int pk, int kickSessionId, String kickMoment, String elapsedTime) {
		super();
		this.pk = pk;
		this.kickSessionId = kickSessionId;
		this.elapsedTime = elapsedTime;
		this.kickMoment = kickMoment;

	}

	public String getElapsedTime() {
		return elapsedTime;
	}

	public String getKickMoment() {
		return kickMoment;
	}

	public int getKickSessionId() {
		return kickSessionId;
	}

	public int getPk() {
		return pk;
	}

	public void setElapsedTime(String elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setKickMoment(String kickMoment) {
		this.kickMoment = kickMoment;
	}

	public void setKickSessionId(int kickSessionId) {
		this.kickSessionId = kickSessionId;
	}

	public void setPk(int pk) {
		this.pk = pk;
	}

}
