/*
 * Plain holder for the screen name and two labels that saveScreen captures and restoreScreen
 * replays.
 */
package com.hp.pregnancy.analytics;

public class AnalyticsManagerSavedScreen
{
	public String screen;
	public String label1;
	public String label2;
}
