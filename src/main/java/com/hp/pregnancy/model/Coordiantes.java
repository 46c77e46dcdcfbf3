/*
 * Mutable holder for one segment's two endpoints and its two colours. The coordinate setters take
 * doubles and store ints, so callers can pass computed positions directly.
 */
package com.hp.pregnancy.model;

/**
 * One line segment of the weight graph, in whole pixels, with its line and point colours.
 */
public class Coordiantes {

	private int x1;
	private int y1;
	private int x2;
	private int y2;
	private int lineColor;
	private int pointColor;

	public Coordiantes() {

	}

	public int getX1() {
		return x1;
	}

	public void setX1(double x1) {
		// The cast truncates toward zero: 12.9 becomes 12 and -0.7 becomes 0. Out-of-range values
		// clamp to the int limits, and NaN becomes 0; the other coordinate setters behave the same
		// way.
		this.x1 = (int) x1;
	}

	public int getY1() {
		return y1;
	}

	public void setY1(double y1) {
		this.y1 = (int) y1;
	}

	public int getX2() {
		return x2;
	}

	public void setX2(double x2) {
		this.x2 = (int) x2;
	}

	public int getY2() {
		return y2;
	}

	public void setY2(double y2) {
		this.y2 = (int) y2;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public int getPointColor() {
		return pointColor;
	}

	public void setPointColor(int pointColor) {
		this.pointColor = pointColor;
	}
}
