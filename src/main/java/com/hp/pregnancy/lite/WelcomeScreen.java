/*
 * Activity that only inflates the activity_welcome layout after the base PregnancyActivity setup
 * in onCreate.
 */
package com.hp.pregnancy.lite;

import android.os.Bundle;

import com.hp.pregnancy.base.PregnancyActivity;

public class WelcomeScreen extends PregnancyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
	}
}
