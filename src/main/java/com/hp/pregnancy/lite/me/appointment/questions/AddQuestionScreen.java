/*
 * Shows an expandable list from AddQuestionAdapter where the user types a new question, and on
 * Save stores it as a Question through the shared PregnancyAppDataManager before closing the
 * screen. onCreate sets the layout, fetches the data manager, then wires the header, save button,
 * help button and list. Expanding any group other than group 0 collapses every other group except
 * group 0. The help button opens HelpViewScreen with an HTML file name, and onWindowFocusChanged
 * places the list's group indicator near its right edge.
 */
package com.hp.pregnancy.lite.me.appointment.questions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.adapter.AddQuestionAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class AddQuestionScreen extends PregnancyActivity implements OnClickListener, PregnancyAppConstants {

	ExpandableListView				lv;
	AddQuestionAdapter				questionListAdapter;
	private InputMethodManager		imm;
	private TextView				mHeadingText;
	private Button					mSaveBtn;
	private ImageView				mInfoBtn;
	private int						lastExpandedPosition;
	private PregnancyAppDataManager	mPregnancyAppDataManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_question_view);

		// The data manager is fetched here so it is set before any click can reach onClick, which
		// uses it to save.
		initDB();
		initUI();
	}

	// initialize all the required DB components here
	private void initDB()
	{
		mPregnancyAppDataManager = PregnancyAppDataManager.getSingleInstance(this);
	}

	private void initUI()
	{
		Typeface tfLight = PregnancyConfiguration.getHelviticaLight(this);

		mHeadingText = (TextView) findViewById(R.id.header_text);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button) findViewById(R.id.my_lookup_done);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mInfoBtn = (ImageView) findViewById(R.id.imageview_help_information);
		mInfoBtn.setOnClickListener(this);

		lv = (ExpandableListView) findViewById(R.id.list);

		questionListAdapter = new AddQuestionAdapter(this);
		lv.setAdapter(questionListAdapter);
		lastExpandedPosition = -1;
		lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition)
			{
				// keep at most one group open besides the first one
				if (groupPosition != 0)
				{

					// The loop starts at 1, so group 0 is never collapsed here; with 5 groups,
					// expanding group 3 collapses 1, 2 and 4, while expanding group 0 skips this
					// block and leaves the others as they are.
					int limit = questionListAdapter.getGroupCount();
					for (int i = 1; i < limit; i++)
					{
						if (i != groupPosition)
						{
							lv.collapseGroup(i);
						}
					}

				}
			}
		});

	}

	/*
	 * Invoked when the user clicks Save for the question added, or the
	 * help information button.
	 */
	public void onClick(View view)
	{
		// The keyboard is hidden on every click, using the clicked view's window token, before
		// saving or leaving.
		imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		if (view == mSaveBtn)
		{
			// Null, empty or whitespace-only text is dropped without saving, but finish() still
			// runs, so Save always closes the screen.
			if (questionListAdapter != null && questionListAdapter.newQuesText != null
					&& questionListAdapter.newQuesText.trim().length() > 0)
			{
				// Only the question text comes from the adapter; the other constructor arguments
				// are fixed values.
				Question question = new Question("", questionListAdapter.newQuesText, "", 0, 1);
				mPregnancyAppDataManager.saveNewQuestion(question);
			}
			finish();
		}
		else if (view == mInfoBtn)
		{
			Bundle bundle = new Bundle();
			String fullFileName = "Info_appointments.html";
			bundle.putString("filename", fullFileName);

			Intent intent = new Intent(this, HelpViewScreen.class);
			intent.putExtras(bundle);
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(intent);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The analytics screen name is set on every resume, including the return from the help
		// screen.
		AnalyticsManager.setScreen("Appointments");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Runs on focus change because getRight() and getWidth() are only meaningful after layout.
		// Below API 18 absolute bounds are used with a 45dp left offset; from API 18 the relative
		// variant is used with 35dp. Example on a 1080px-wide list at 3x density with getRight()
		// of 1080: newer devices get bounds 975 to 1035.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			lv.setIndicatorBounds(lv.getRight() - PregnancyAppUtils.dpToPx(45, getApplication()),
					lv.getWidth() - PregnancyAppUtils.dpToPx(15, getApplication()));
		}
		else
		{
			lv.setIndicatorBoundsRelative(lv.getRight() - PregnancyAppUtils.dpToPx(35, getApplication()),
					lv.getWidth() - PregnancyAppUtils.dpToPx(15, getApplication()));
		}

	}
}
