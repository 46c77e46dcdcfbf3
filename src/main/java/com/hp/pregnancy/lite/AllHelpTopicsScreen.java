/*
 * Shows the help topics returned by the data manager in a list and, when a topic is chosen, opens
 * HelpViewScreen for that topic's file. onCreate must inflate the layout and fetch the data
 * manager before initUI runs, because initUI looks up views and reads the topic list.
 * helpItemClicked hands the file name over as an extra and closes this screen.
 */
package com.hp.pregnancy.lite;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hp.pregnancy.adapter.HelpTopicsListAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

public class AllHelpTopicsScreen extends PregnancyActivity implements
		PregnancyAppConstants {

	private PregnancyAppDataManager mPregDataManager;
	private ListView helpListView;
	private TextView mHeadingTxt;

	/**
	 * Runs only from onCreate, after setContentView and after mPregDataManager is assigned;
	 * earlier, findViewById would return null and the data manager field would still be unset.
	 */
	private void initUI() {
		final Typeface helviticahelveticaTypefaceLigth = PregnancyConfiguration
				.getHelviticaLight((AllHelpTopicsScreen.this));
		
		ArrayList<String> mHelpTopicItems = mPregDataManager
				.getAllHelpTopicsList();
		// The adapter gets this activity as well as the application context.
		HelpTopicsListAdapter adapter = new HelpTopicsListAdapter(
				getApplicationContext(), this, mHelpTopicItems);
		helpListView =(ListView) findViewById(R.id.id_all_help_topics_listview);
		helpListView.setAdapter(adapter);

		mHeadingTxt = (TextView) findViewById(R.id.header_text_view);
		mHeadingTxt.setTypeface(helviticahelveticaTypefaceLigth);
		// OR-ing the flag keeps any paint flags the view already had and only adds subpixel text
		// rendering.
		mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mHeadingTxt.setText(R.string.id_all_help_topics_welcome_txt);
	}

	/**
	 * Passes the chosen file under the key "filename" and clears LandingScreenPhoneActivity's
	 * static isDbBackupNeeded flag before leaving. It then finishes, so this list does not stay on
	 * the back stack behind the help page.
	 */
	public void helpItemClicked(View view,String file) {
		Bundle helpBundle = new Bundle();
		helpBundle.putString("filename", file);
		
		Intent intent = new Intent(AllHelpTopicsScreen.this, HelpViewScreen.class);
		// If HelpViewScreen is already running in this task, the activities above it are closed
		// instead of another copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(helpBundle);
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.all_help_topics_view);
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(this);
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reported on every resume, not only on first creation.
		AnalyticsManager.setScreen("Information");
	}


}
