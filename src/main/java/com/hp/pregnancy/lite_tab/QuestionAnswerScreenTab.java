/*
 * Shows one stored question with an editable answer field, filled from a Question passed in the
 * fragment's arguments, and writes the answer back through the data manager when Save is tapped.
 * The info button opens the host activity's help popup and loads a locale-specific help page into
 * the activity's shared web view and spinner, and picking a help list entry reloads that view with
 * another file. The host activity must be a PregnancyActivity, because every help step casts to it
 * and reads its fields.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;

import java.util.ArrayList;

/**
 * The same instance acts as click listener for the two buttons and as item listener, and it is
 * handed to the host activity's help methods.
 */
public class QuestionAnswerScreenTab extends PregnancyFragment implements
		OnItemClickListener, PregnancyAppConstants, OnClickListener {

	private View view;
	private ImageView mInfoBtn;
	private TextView mHeadingText;
	private TextView mQuestionText;
	private EditText mAnswerText;
	private Button mSaveBtn;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private ListView helpListView;
	private ArrayList lstInfo;
	private Dialog helpDialog;
	Typeface tfLight;
	private InputMethodManager imm;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	/**
	 * Both stay 0 when no arguments arrive, and saveAnswer is then called with those zeros.
	 */
	private int key;
	private int recordType;
	private RelativeLayout topLayout;

	/**
	 * Must run before a Save click, since onClick uses mPregnancyAppDataManager without a null
	 * check.
	 */
	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());
	}

	private void initUI() {
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mHeadingText = (TextView) view
				.findViewById(R.id.heading_text_question_answer);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn = (Button) view.findViewById(R.id.save_btn_question_answer);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);
		mInfoBtn = (ImageView) view.findViewById(R.id.info_btn_question_answer);
		mInfoBtn.setOnClickListener(this);
		mQuestionText = (TextView) view
				.findViewById(R.id.heading_text_question_text);
		mQuestionText.setTypeface(tfLight);
		mQuestionText.setPaintFlags(mQuestionText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mAnswerText = (EditText) view
				.findViewById(2131625000);
		mAnswerText.setTypeface(tfLight);
		mAnswerText.setPaintFlags(mAnswerText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mAnswerText.setSingleLine(false);		
		// Copying key and recordType from the Question lets saveAnswer write back to the same
		// record the text came from.
		Bundle bundle = getArguments();
		if (bundle != null && !bundle.isEmpty()) {
			Question question = (Question) bundle
					.getSerializable(getString(R.string.data_bundle));
			key = question.getKey();
			mQuestionText.setText(question.getQuestionText());
			mAnswerText.setText(question.getAnswerText());
			recordType = question.getSelected();
		}
		topLayout = (RelativeLayout) view
				.findViewById(R.id.custom_tab_layout);
	}

	/**
	 * The activity builds the popup first; only after that are its mMainWebView and progressDialog
	 * copied into this fragment's fields for startWebView.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(
				mPregnancyAppDataManager, topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView("Info_appointments.html");
	}

	/**
	 * The file name is prefixed with the device-locale folder, so "Info_appointments.html" loads
	 * from the folder matching the current language.
	 */
	private void startWebView(String url) {
		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					public void onPageFinished(WebView view, String url) {
						// Page callbacks can arrive after the fragment has detached, when
						// getActivity() returns null, so they return early instead of casting it.
						if (getActivity() == null)
							return;
						((PregnancyActivity) getActivity()).progressDialog
								.clearAnimation();
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.GONE);
					}

					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						if (getActivity() == null)
							return;
						((PregnancyActivity) getActivity()).progressDialog
								.startAnimation(((PregnancyActivity) getActivity())
										.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog
								.setVisibility(View.VISIBLE);
					}

					// Returning true after loadUrl keeps followed links inside the same web view
					// instead of handing them to another app.
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}
				});
		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView.loadUrl(url);
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.stub_question_answer, container, false);
		// Keeps the keyboard closed on entry even though the answer field is editable.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initDB();
		initUI();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int item, long id) {
		// The clicked position indexes the activity's help list, and the file name is read before
		// initHelpView rebuilds the help view and the local references are dropped.
		String url = ((PregnancyActivity) getActivity()).lstInfo
				.get(item).getFileName();
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(url);
	}

	@Override
	public void onClick(View view) {
		imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The clicked button's window token is used, so no view needs to hold focus for the
		// keyboard to be hidden before the save or help action runs.
		imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		if (view == mSaveBtn) {
			// An empty answer is never saved, yet the screen is still popped, so clearing the text
			// and tapping Save leaves the stored answer untouched.
			if (mAnswerText.getText().toString().length() > 0) {
				mPregnancyAppDataManager.saveAnswer(key, recordType,
						mAnswerText.getText().toString());
			}
			getFragmentManager().popBackStack();
		} else if (view == mInfoBtn) {
			showHelpPopUp();
		}
	}
}
