/*
 * Holds a percentage and colour for one progress segment, as public fields.
 */
package com.hp.pregnancy.model;

public class ProgressItem {

	public float progressItemPercentage;
	public int color;
}
