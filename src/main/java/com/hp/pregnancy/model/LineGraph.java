/*
 * Holds drawing settings for a line graph: start and end colours, stroke width, point radius and a
 * gradient-shade flag. The fields are package-private, so classes in this package can set them
 * without the setters; all start at 0 or false.
 */
package com.hp.pregnancy.model;

public class LineGraph {
	
	boolean isGradientShade;
	int startColor, endColor, strokeWidth, pointRadius;
	
	public int getEndColor() {
		return endColor;
	}

	public int getPointRadius() {
		return pointRadius;
	}

	public int getStartColor() {
		return startColor;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public boolean isGradientShade() {
		return isGradientShade;
	}

	public void setEndColor(int endColor) {
		this.endColor = endColor;
	}

	public void setIsGradientShade(boolean isGradientShade) {
		this.isGradientShade = isGradientShade;
	}

	public void setPointRadius(int pointRadius) {
		this.pointRadius = pointRadius;
	}

	public void setStartColor(int startColor) {
		this.startColor = startColor;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

}
