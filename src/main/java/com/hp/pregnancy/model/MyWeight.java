/*
 * Holds one weight entry: date text, weight and change, plus the date converted to epoch
 * milliseconds at construction. The constructor parses the text with the default time zone, and a
 * bad date string makes construction fail.
 */
package com.hp.pregnancy.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MyWeight {
	private String dateMonthText;
	private Double weightKgText;
	private Double change;
	private long mDate;
	
	public MyWeight(String dateMonth, Double weightKg, Double change) {
		super();
		try {
			this.dateMonthText = dateMonth;
			this.weightKgText = weightKg;
			this.change = change;
			// setDateMonthText later changes only the text, not mDate, so the two can differ after
			// that call.
			mDate = new SimpleDateFormat("yyyy-MM-dd").parse(dateMonth).getTime();
		} catch (ParseException e) { 
			throw MyWeight.<RuntimeException>rethrow(e);
		}
	}



	public Double getChangeText() {
		return change;
	}

	public String getDateMonthText() {
		return dateMonthText;
	}

	public String getMyWeight() {
		// Throws NullPointerException if the weight is null.
		return weightKgText.toString();
	}

	public Double getWeightKgText() {
		return weightKgText;
	}


	public long getmDate() {
		return mDate;
	}

	/**
	 * Date stamp of the entry as yyyy-MM-dd text, so comparing it as text orders by date.
	 */
	public String getmTimeStamp() {
		return dateMonthText;
	}
	
	public void setChangeText(Double change) {
		this.change = change;
	}

	public void setDateMonthText(String dateMonth) {
		this.dateMonthText = dateMonth;
	}
	
	public void setWeightKgText(Double weightKg) {
		this.weightKgText = weightKg;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T, inferred as RuntimeException at the call site, lets a checked exception
		// escape without a throws clause; the caller's throw statement only satisfies the
		// compiler.
		throw (T) thrown;
	}

}
