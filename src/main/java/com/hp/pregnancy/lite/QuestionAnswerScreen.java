/*
 * Screen for viewing and editing the answer to one question. onCreate inflates the layout, keeps
 * the soft keyboard hidden, fetches the shared data manager and binds the views. It then fills
 * them from a Question passed as a serializable extra, remembering that Question's key and
 * selected value. A click first hides the keyboard. The save button stores a non-empty answer
 * under that key and record type and closes the screen; the info button opens HelpViewScreen with
 * an HTML file name.
 */
package com.hp.pregnancy.lite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class QuestionAnswerScreen extends PregnancyActivity implements
		View.OnClickListener, PregnancyAppConstants {

	private TextView mHeadingText;
	private Button mSaveBtn;
	private TextView mQuestionText;
	private EditText mAnswerText;
	/**
	 * Taken from Question.getSelected() and passed to saveAnswer together with key. Both stay 0
	 * when no Question extra was supplied.
	 */
	private int recordType;
	private int key;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	private InputMethodManager imm;
	private ImageView mInfoBtn;

	/**
	 * Applies the same light typeface and subpixel text flag to the header, save button, question
	 * and answer. The flag is OR-ed in, so existing paint flags are kept.
	 */
	private void initUI() {
		Typeface typeface = PregnancyConfiguration.getHelviticaLight(this);
		mHeadingText = (TextView) findViewById(R.id.app_switcher_header_text);
		mHeadingText.setTypeface(typeface);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn = (Button) findViewById(R.id.save_btn);
		mSaveBtn.setTypeface(typeface);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);
		mInfoBtn = (ImageView) findViewById(R.id.contact_info_btn);
		mInfoBtn.setOnClickListener(this);
		mQuestionText = (TextView) findViewById(R.id.detail_view_question_text);
		mQuestionText.setTypeface(typeface);
		mQuestionText.setPaintFlags(mQuestionText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mAnswerText = (EditText) findViewById(R.id.detail_view_question_answer_text);
		mAnswerText.setTypeface(typeface);
		mAnswerText.setPaintFlags(mAnswerText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mAnswerText.setSingleLine(false);
	}

	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(QuestionAnswerScreen.this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_view_contacts);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initDB();
		// initUI must run before the extras are read, because the question and answer views are
		// filled from them.
		initUI();
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			// The extra's name is the text of the question_object string resource, so the sender
			// must use that same text as the key.
			Question question = (Question) intent.getSerializableExtra(this
					.getString(R.string.question_object));
			if (question != null) {
				key = question.getKey();
				mQuestionText.setText(question.getQuestionText());
				mAnswerText.setText(question.getAnswerText());
				recordType = question.getSelected();
			}
		}
	}

	@Override
	public void onClick(final View v) {

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// getCurrentFocus() can be null when no view has focus, so the keyboard is only hidden
		// when a focused view exists.
		View focused = getCurrentFocus();
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getApplicationWindowToken(), 0);
		}
		if (v == mSaveBtn) {
			// An empty answer is not saved, so clearing the text and pressing save leaves the
			// stored answer unchanged and just closes the screen.
			if (mAnswerText.getText().toString().length() > 0) {
				mPregnancyAppDataManager.saveAnswer(key, recordType,
						mAnswerText.getText().toString());
			}
			finish();

		} else if (v == mInfoBtn) {
			Bundle extras = new Bundle();
			extras.putString("filename", "Info_appointments.html");
			Intent informationIntent = new Intent(this,
					HelpViewScreen.class);
			informationIntent.putExtras(extras);
			// Cleared before leaving for the help screen, as the camera launch also does.
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			startActivity(informationIntent);
		}
	}

}
