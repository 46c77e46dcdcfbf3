/*
 * A screen for adding a question and for opening help pages. It shows an expandable list backed by
 * AddQuestionAdapter, whose typed text is read back when the save button is pressed. The info
 * button hands off to the host PregnancyActivity, which owns the help popup, the web view and the
 * progress spinner this fragment drives through startWebView. onCreateView must run initUI before
 * initDB, and both before any click, because the click handlers use the adapter and the data
 * manager those steps create.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.AddQuestionAdapter;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.model.Question;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;

import java.util.ArrayList;

public class AddQuestionTabMe extends PregnancyFragment implements  OnItemClickListener, PregnancyAppConstants,OnClickListener {
	private View view;
	private TextView mHeadingText;
	private Button mSaveBtn;
	private ImageView mInfoBtn;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private RelativeLayout topLayout;
	private Dialog helpDialog;
	private ListView helpListView;
	private ArrayList lstInfo;
	private Typeface tfLight;
	private PregnancyAppDataManager mPregDataManager;
	private InputMethodManager imm;
	private PregnancyAppDataManager mPregnancyAppDataManager;
	ExpandableListView lv;
	AddQuestionAdapter questionListAdapter;

	public AddQuestionTabMe() {

	}

	private void initAllHelpTopic() {
		helpDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.info_header, null));
		TextView headerText = (TextView) helpDialog.findViewById(R.id.info_heading_text);
		headerText.setTypeface(tfLight);
		headerText.setPaintFlags(headerText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		headerText.setText(R.string.bordertext_more);

	}

	private void initDB() {
		mPregnancyAppDataManager = PregnancyAppDataManager
				.getSingleInstance(getActivity());

	}

	/**
	 * Finds the header, save and info views and styles them with the light typeface. It then
	 * builds the question list and its expand behaviour, and defers the indicator placement until
	 * after layout.
	 */
	private void initUI() {
		topLayout = (RelativeLayout) view.findViewById(R.id.topLayout);
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mHeadingText = (TextView) view.findViewById(R.id.info_heading_text);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		mSaveBtn = (Button) view.findViewById(R.id.edit_saveButton);
		mSaveBtn.setTypeface(tfLight);
		mSaveBtn.setPaintFlags(mSaveBtn.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		mSaveBtn.setOnClickListener(this);

		mInfoBtn = (ImageView) view.findViewById(R.id.info_Button);
		mInfoBtn.setOnClickListener(this);

	
		lv = (ExpandableListView) view.findViewById(R.id.allQuestionListView);

		questionListAdapter = new AddQuestionAdapter(getActivity());

		lv.setAdapter(questionListAdapter);

		// Expanding any group other than 0 collapses every other group from 1 upward, so at most
		// one of those stays open. For example, with 4 groups, expanding group 2 collapses groups
		// 1 and 3. Expanding group 0 collapses nothing.
		lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			public void onGroupExpand(int groupPosition) {
				// Group 0 stays as it is; of the others only the expanded one stays open
				if (groupPosition != 0) {
					int count = questionListAdapter.getGroupCount();
					for (int i = 1; i < count; i++) {
						if (i != groupPosition) {
							lv.collapseGroup(i);;
						}
					}
				}

			}
		});

		// Posted so it runs after the list has been laid out; before that, getRight() and
		// getWidth() are still 0 and the indicator bounds would be wrong.
		view.post(new Runnable() {

			@Override
			public void run() {
				// setIndicatorBoundsRelative exists only from API 18 (JELLY_BEAN_MR2), so older
				// devices use the absolute variant with the same two bounds: the list's right edge
				// minus 40dp, and its width minus 10dp.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
					lv.setIndicatorBounds(
							lv.getRight() - PregnancyAppUtils.dpToPx(40, getActivity()), lv
									.getWidth()
									- PregnancyAppUtils.dpToPx(10, getActivity()));
				}else {
					lv.setIndicatorBoundsRelative(
							lv.getRight() - PregnancyAppUtils.dpToPx(40, getActivity()), lv
									.getWidth()
									- PregnancyAppUtils.dpToPx(10, getActivity()));
				}
              
			}
		});

	}

	/**
	 * The host activity builds the help popup with this fragment as listener. The fragment then
	 * caches the activity's web view and spinner and loads the default appointments help page.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity) getActivity()).showHelpPopUp(mPregDataManager,
				topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity) getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity) getActivity()).progressDialog;
		startWebView("Info_appointments.html");
	}

	/**
	 * Prefixes the file name with the folder chosen for the device locale. It installs a client
	 * that shows the spinner while a page loads, and loads the page with JavaScript enabled.
	 */
	private void startWebView(String url) {
		final String fileUrl = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		final PregnancyActivity hostActivity = (PregnancyActivity) getActivity();
		((PregnancyActivity) getActivity()).mMainWebView
				.setWebViewClient(new WebViewClient() {
					

					@Override
					public void onPageFinished(WebView view, String url) {
						hostActivity.progressDialog.clearAnimation();
						hostActivity.progressDialog.setVisibility(View.GONE);
						

					}

					@Override
					public void onPageStarted(WebView view, String url,Bitmap favicon) {
						((PregnancyActivity) getActivity()).progressDialog.startAnimation(((PregnancyActivity) getActivity())
								.getRotateAnimation());
						((PregnancyActivity) getActivity()).progressDialog.setVisibility(View.VISIBLE);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}
				});

		((PregnancyActivity) getActivity()).mMainWebView.getSettings()
				.setJavaScriptEnabled(true);
		((PregnancyActivity) getActivity()).mMainWebView
		.loadUrl(fileUrl);

	}

	@Override
	public void onClick(View v) {
			imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() is null when no view in the window has focus, so the keyboard is
			// hidden only when a focused view exists.
			View focused = getActivity().getCurrentFocus();
			if (focused != null) {
				imm.hideSoftInputFromWindow(focused.getApplicationWindowToken(), 0);
			}
			if (v == mSaveBtn) {
				// A null, empty or whitespace-only question is not saved, but the screen is still
				// popped below, so saving with no text simply closes it.
				if (questionListAdapter != null &&questionListAdapter.newQuesText!=null &&questionListAdapter.newQuesText.trim().length() != 0) {
					mPregnancyAppDataManager.saveNewQuestion(new Question("",questionListAdapter.newQuesText,"",0,0));
				}
				getFragmentManager().popBackStack();	
			} else if (v == mInfoBtn) {
				showHelpPopUp();
			}
		
	}

	// creates our fragment view.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.addquestion_layout, container, false);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initUI();
		initDB();
		return view;
	}
	/**
	 * Called when a help topic is picked. The position indexes the activity's lstInfo list, whose
	 * entry supplies the HTML file name. Cached view references are cleared before the activity
	 * re-initialises its help view, and the chosen page is then loaded into it.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Info info = ((PregnancyActivity) getActivity()).lstInfo
				.get(position);
		String fileName = info.getFileName();
		mMainWebView = null;
		progressDialog = null;
		helpListView = null;
		lstInfo = null;
		((PregnancyActivity) getActivity()).initHelpView(this);
		startWebView(fileName);
	}

}
