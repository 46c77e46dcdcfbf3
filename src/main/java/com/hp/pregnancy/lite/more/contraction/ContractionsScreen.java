/*
 * Runs a contraction timer screen: the start button alternates between starting and stopping a
 * contraction stored through PregnancyAppDataManager, while a java.util.Timer ticks once a second
 * on the UI thread to show a running MM:SS count and the time elapsed since the data manager's
 * contraction start time. Session state lives in shared preferences keys such as
 * isContractionStarted, lastContractionStartTime and ContarctionDialog, so it outlives the screen:
 * onPause saves the counters and cancels the timer while a session is active, and onResume
 * rebuilds mMin and mSecs from the last contraction's start time before restarting the timer. A
 * chain of dialogs handles undoing the last contraction, ending the session and wiping or
 * overwriting stored records, and most end by redrawing button labels, enabled states and the last
 * duration and interval texts. Clicks can be diverted to an upgrade screen, and info pages load
 * locale-specific HTML into the host activity's web view.
 */
package com.hp.pregnancy.lite.more.contraction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite_tab.ContractionAnalysisTabScreen;
import com.hp.pregnancy.model.Info;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.materialdialog.MaterialDesignAlertDialog;

/**
 * Fragment whose timer counters are changed from UI callbacks and from the timer through
 * runOnUiThread, never on the Timer's own thread.
 */
public class ContractionsScreen extends PaidContentFragment implements
		OnClickListener ,PregnancyAppConstants,OnItemClickListener {

	private ImageView mBackImg;	
	private Button mStartBtn;
	private TextView mTopHeadingText;
	TextView mTimerDigitsText;
	private ImageView mUndoBtn;
	private ImageView mEndSessionBtn;
	private TextView mCurrentIntervalText;
	private Button mHistorybtn;
	TextView mLaborTimeText;
	private TextView totalLabourTimeTxt;
	private TextView mLastIntervalText;
	TextView mLastIntervalValText;
	private int mTotalLabourMins = 0;
	private int mTotalLabourSecs = 0;
	TextView mLastDurationVal;
	private TextView mLastDurationText;
	private ImageView mAnalysisBtn;

	private ImageView mInfoBtn;
	private Animation mAnimScale;
	PregnancyAppDataManager mDataManager;
	PregnancyAppSharedPrefs mAppPrefs;
	/**
	 * Taken from the start button's background while a contraction runs; null until the first
	 * start, so every stop call checks it first.
	 */
	private AnimationDrawable frameAnimation;
	private MaterialDesignAlertDialog mMaterailDialog;
	private TextView mFreeTrail;

	private View mMainView;
	/**
	 * A new Timer is created on each startTimer call, since a cancelled java.util.Timer cannot be
	 * scheduled again.
	 */
	Timer mContractionTimer;
	private TimerTask mTask;
	private ContractionDao mContractionsDao;
	/**
	 * Elapsed minutes and seconds of the current contraction as shown on the timer text; the tick
	 * keeps mSecs in 0..59 and ends the session when mMin reaches 60.
	 */
	int mMin = 0;
	int mSecs = 0;

	private ViewGroup container;

	private WebView mMainWebView;
	private ImageView progressDialog;
	private Typeface tfLight ;
	private ImageLoader mImageLoader;
	private DisplayImageOptions mDisplayImageOptions;
	private RelativeLayout topLayout;
	private Button mBuyNowButton;
	private Dialog helpDialog;
	private ListView helpListView;
	private ArrayList lstInfo;


	/**
	 * Second step of ending a session: Yes deletes every stored contraction, resets the screen and
	 * confirms with a success dialog; Cancel keeps the records but still clears the session flag
	 * and timer through resetTimerValues, so either answer ends the session.
	 */
	final void deleteAllRecordedSessionsDialog() {
		AlertDialogStub.getAlertDialog(getActivity(),
				getResources().getString(R.string.app_name),
				getResources().getString(R.string.contraction_clear_record),
				getResources().getString(R.string.yes),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						mDataManager.deleteAllContractions();
						resetAll();
						deleteAllRecordedSessionsSuccessDialog();
					}
				}
				,getResources().getString(R.string.cancel)
				,new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						resetTimerValues();
					}
				}
				,false);
		AlertDialogStub.show();
	}
	/**
	 * Confirms the wipe; OK dismisses and blanks the labor-time text.
	 */
	final void deleteAllRecordedSessionsSuccessDialog() {
		AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.app_name),
				getResources().getString(R.string.delete_records_success_cuc_msg), getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						
						mLaborTimeText.setText("");
					}

				});
		AlertDialogStub.show();
	}
	/**
	 * Shown by the tick after it cancels the timer at 60 minutes; OK stores ContarctionDialog as
	 * true so startTimerFromIfAlreadyStarted and startRecording stop raising the one-hour notice,
	 * then refreshView redraws from the data manager.
	 */
	final void diplayEndContractionSessionDialog() {
		AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.app_name),getResources().getString(R.string.cuc_labour_time_end), getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						
						mAppPrefs.getAppPrefs().edit().putBoolean("ContarctionDialog", true).commit();
						refreshView();
					}

				});
		AlertDialogStub.show();
	}
	/**
	 * Same OK handling as the 60-minute dialog but with the one-hour text and no title; reached
	 * from onResume after more than an hour and from startRecording whenever a contraction is
	 * stopped while ContarctionDialog is false.
	 */
	private void displayContractionEndDialog() {
		AlertDialogStub.getAlertDialog(getActivity(), null, getResources().getString(
				R.string.contraction_one_hour_end), getResources().getString(
				R.string.ok), new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
				
				mAppPrefs.getAppPrefs().edit().putBoolean("ContarctionDialog", true).commit();
				refreshView();


			}

		}); 
		AlertDialogStub.show();

	}

	/**
	 * Undo only acts when isContractionStarted() returns -1, the state in which refreshView shows
	 * the start label; otherwise Yes just dismisses. With exactly one stored contraction, deleting
	 * it leaves nothing, so resetAll clears the screen; with more, the last duration and interval
	 * texts are recomputed from what remains.
	 */
	private void displayDeleteLastContractionDialog() {
		AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.app_name),
				getResources().getString(R.string.contraction_delete_msg), getResources().getString(R.string.yes),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();

						if (mDataManager.isContractionStarted()==-1) {
							if(mDataManager.getContractionsCount()==1){
								mDataManager.deleteLastContraction();
								resetAll();

							}else {
								mDataManager.deleteLastContraction();
								// The state is read again after the delete, and its result picks
								// the boolean passed to the duration and interval queries.
								if (mDataManager.isContractionStarted()!=-1) {
									mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(true),getActivity()));
									mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(true), getActivity()))	;

								}else {
									mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(false),getActivity()));
									mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(false),getActivity()))	;
								}
							}
						}





					}

				}
				,getResources().getString(R.string.cancel)
				,new OnClickListener()
				{
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				},false);

		AlertDialogStub.show();


	}


	/**
	 * First step of ending a session; Yes moves on to the delete-all prompt rather than ending
	 * directly.
	 */
	private void displayEndSessionDialog() {
		AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(
				R.string.app_name), getResources().getString(
				R.string.contraction_end_session_msg), getResources()
				.getString(R.string.yes), new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
				deleteAllRecordedSessionsDialog();
				
			}

		},getResources().getString(R.string.cancel) ,new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialogStub.dismiss();
			}
		},false); 
		AlertDialogStub.show();


	}

	/**
	 * Shown when a new session starts while stored contractions exist. Yes wipes them, marks the
	 * session started, stores the start time in epoch seconds, records the contraction start,
	 * zeros the counters so counting restarts from zero, then starts the timer and redraws. Cancel
	 * leaves the session unstarted.
	 */
	private void displayExistingRecordToBeDeletedDialog() {
		AlertDialogStub.getAlertDialog(getActivity(), getResources().getString(
				R.string.app_name), getResources().getString(
				R.string.contraction_overwrite_msg), getResources()
				.getString(R.string.yes), new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
						mDataManager.deleteAllContractions();
						mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", true).commit();
						mAppPrefs.getAppPrefs().edit().putLong("lastContractionStartTime", System.currentTimeMillis()/1000).commit();
						mDataManager.startCOntraction(System.currentTimeMillis()/1000+"");
						mMin=0;mSecs=0;
						startTimer();
						refreshView();
					}



				}
				,getResources().getString(R.string.cancel),new OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				}
				,false);
		AlertDialogStub.show();


	}

	private void displayLastContractionDeletedDialog() {

		AlertDialogStub.getAlertDialog(getActivity(),getResources().getString(R.string.app_name),
				getResources().getString(R.string.delete_last_cruc_record),getResources().getString(R.string.ok),
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();

					}

				});
		AlertDialogStub.show();
	}

	/**
	 * Opens the upgrade activity with extras naming this screen as the source; isDbBackupNeeded is
	 * cleared before leaving, as openAnalysis also does on phones.
	 */
	private void displayPurchaseDialog() {
		
		Intent intent=new Intent(); 
		intent.setClassName(getActivity(), UpgradeScreen.class.getName());
		intent.putExtra("IAPSource", "Contraction");
		intent.putExtra("calling-activity", "contraction");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(intent);

	
	}

	/**
	 * Binds views from mMainView, so it must run after inflation and after mAppPrefs, mDataManager
	 * and tfLight are set in onCreateView. Button states are set in two passes: the data-manager
	 * check enables End Session while a contraction runs or Undo otherwise, then a false
	 * isContractionStarted preference disables both, so with no session neither button is usable.
	 */
	private void initUI() {

		topLayout = (RelativeLayout) mMainView.findViewById(R.id.contraction_screen_toplayout);

		mInfoBtn = (ImageView)mMainView.findViewById(R.id.contraction_screen_info_img);
		mInfoBtn.setOnClickListener(this);
		
		mBackImg = (ImageView) mMainView.findViewById(R.id.cuo_back_btn_img);

		mTopHeadingText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_header);
		mTopHeadingText.setTypeface(tfLight);
		// SUBPIXEL_TEXT_FLAG is OR-ed into the existing flags so earlier paint flags stay set; the
		// same pattern repeats for each text view and button below.
		mTopHeadingText.setPaintFlags(mTopHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mTimerDigitsText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_timer_text);
		mTimerDigitsText.setTypeface(tfLight);
		mTimerDigitsText.setPaintFlags(mTimerDigitsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mCurrentIntervalText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_current_intervals_text);
		mCurrentIntervalText.setTypeface(tfLight);
		mCurrentIntervalText.setPaintFlags(mCurrentIntervalText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mLaborTimeText = (TextView) mMainView
				.findViewById(R.id.contraciton_screen_labor_time_text);
		mLaborTimeText.setTypeface(tfLight);
		mLaborTimeText.setPaintFlags(mLaborTimeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		totalLabourTimeTxt = (TextView) mMainView
				.findViewById(R.id.contraction_screen_total_Labour_Time);
		totalLabourTimeTxt.setTypeface(tfLight);
		totalLabourTimeTxt.setPaintFlags(totalLabourTimeTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mLastIntervalValText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_css_second_text);
		mLastIntervalValText.setTypeface(tfLight);
		mLastIntervalValText.setPaintFlags(mLastIntervalValText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mLastIntervalText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_css_second_title_text);
		mLastIntervalText.setTypeface(tfLight);
		mLastIntervalText.setPaintFlags(mLastIntervalText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mLastDurationVal = (TextView) mMainView
				.findViewById(R.id.contraction_screen_css_first_text);
		mLastDurationVal.setTypeface(tfLight);
		mLastDurationVal.setPaintFlags(mLastDurationVal.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mLastDurationText = (TextView) mMainView
				.findViewById(R.id.contraction_screen_css_first_title_text);
		mLastDurationText.setTypeface(tfLight);
		mLastDurationText.setPaintFlags(mLastDurationText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		mHistorybtn = (Button) mMainView
				.findViewById(R.id.contraction_screen_history_btn);	
		mHistorybtn.setOnClickListener(this);
		mHistorybtn.setTypeface(tfLight);
		mHistorybtn.setPaintFlags(mHistorybtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mAnalysisBtn = (ImageView) mMainView
				.findViewById(R.id.contraction_screen_analysis_btn);
		mAnalysisBtn.setOnClickListener(this);

		mEndSessionBtn = (ImageView) mMainView
				.findViewById(R.id.contraction_screen_end_session_btn);
		mEndSessionBtn.setOnClickListener(this);


		mUndoBtn = (ImageView) mMainView
				.findViewById(R.id.contraction_screen_undo_img_btn);
		mUndoBtn.setOnClickListener(this);


		mStartBtn = (Button) mMainView
				.findViewById(R.id.contraction_screen_start_btn);
		mStartBtn.setTypeface(tfLight);
		mStartBtn.setPaintFlags(mStartBtn.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mStartBtn.setOnClickListener(this);

		mFreeTrail=(TextView)mMainView.findViewById(R.id.contraction_screen_small_text);
		mFreeTrail.setTypeface(tfLight);
		mFreeTrail.setPaintFlags(mFreeTrail.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mFreeTrail.setOnClickListener(this);

		// The last contraction row is loaded only when a session is flagged as started; otherwise
		// mContractionsDao keeps its earlier value.
		if(mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)){
			mContractionsDao=mDataManager.getLastContractionDetails();	
		}
		
		if (mDataManager.isContractionStarted()!=-1) {
			mUndoBtn.setEnabled(false);
			mEndSessionBtn.setEnabled(true);
			mEndSessionBtn.setBackgroundResource(R.drawable.select_end_session_btn);
			mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn_disabled);
		} else {
			mUndoBtn.setEnabled(true);
			mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn);
		}



		if(!mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false))
		{
			mUndoBtn.setEnabled(false);
			mEndSessionBtn.setEnabled(false);
			mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn_disabled);
			mEndSessionBtn.setBackgroundResource(R.drawable.select_end_session_btn_disabled);
		}

		// The boolean passed to the duration and interval queries follows the same running-state
		// test as the buttons; the same block recurs in refreshView, startRecording and the undo
		// dialog.
		if (mDataManager.isContractionStarted()!=-1) {
			mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(true),getActivity()));
			mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(true), getActivity()));
		}else {
			mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(false),getActivity()));
			mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(false),getActivity()));
		}



	}

	/**
	 * Runs from onPause while a session is flagged: cancels the timer so it stops ticking, saves
	 * the shown elapsed time in seconds and the pause moment in epoch seconds, and stops the
	 * button animation. Example: a display of 02:05 stores 2*60+5 = 125.
	 */
	private void preserveTheTimerValues(){

		if (mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)) {
			if(mContractionTimer!=null){
				mContractionTimer.cancel();
			}
			int totalDuration = (mMin * 60) + (mSecs);
			mAppPrefs.getAppPrefs().edit().putInt("sessionContractionTime", totalDuration).commit();
			mAppPrefs.getAppPrefs().edit().putString("sessionContractionActualTime", (System.currentTimeMillis()/1000)+"").commit();

			if (frameAnimation!=null && frameAnimation.isRunning()) {
				frameAnimation.stop();
			}
		}
	}

	/**
	 * Redraws from the data manager's running state: button animation and label, Undo and End
	 * Session states, and the last texts. Unlike initUI it never disables both buttons, so when
	 * nothing runs Undo is enabled and End Session keeps its previous state.
	 */
	final void refreshView() {


		if (mDataManager.isContractionStarted()!=-1) {
			startStopAnimation();
		}else {

			if (frameAnimation!=null && frameAnimation.isRunning()) {
				frameAnimation.stop();
			}
			mStartBtn.setText(getResources().getString(R.string.contraction_screen_start));
			mStartBtn.setBackgroundResource(R.drawable.select_btns);
		}





		if (mDataManager.isContractionStarted()!=-1) {
			mUndoBtn.setEnabled(false);
			mEndSessionBtn.setEnabled(true);
			mEndSessionBtn.setBackgroundResource(R.drawable.select_end_session_btn);
			mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn_disabled);
		} else {
			mUndoBtn.setEnabled(true);
			mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn);
		}



		if (mDataManager.isContractionStarted()!=-1) {
			mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(true),getActivity()));
			mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(true), getActivity()));
		}else {
			mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(false),getActivity()));
			mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(false),getActivity()));
		}


	}

	/**
	 * Ends the session on screen and in preferences: clears the started flag, zeros and cancels
	 * the timer, disables Undo and End Session, stops the animation and blanks the labor, last
	 * duration and last interval texts. It deletes no stored contractions, so callers delete rows
	 * first where needed.
	 */
	final void resetAll() {	
		
		
		mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
		mMin=0;mSecs=0;
		mTimerDigitsText.setText("00:00");
		if(mContractionTimer!=null){
			mContractionTimer.cancel();
		}


		mEndSessionBtn.setEnabled(false);
		mUndoBtn.setEnabled(false);
		mEndSessionBtn.setBackgroundResource(R.drawable.select_end_session_btn_disabled);
		mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn_disabled);
		if(frameAnimation!=null && frameAnimation.isRunning()){
			frameAnimation.stop();
		}
		mStartBtn.setText(getResources().getString(R.string.contraction_screen_start));
		mStartBtn.setBackgroundResource(R.drawable.select_btns);
		mLaborTimeText.setText("");
		mLastDurationVal.setText("");
		mLastIntervalValText.setText("");
	}


	/**
	 * Tablet path of openInfo: the host activity builds the popup anchored to the info button,
	 * then this fragment keeps references to the host's web view and spinner and loads the
	 * contraction info page; startWebView itself reads them from the host.
	 */
	private void showHelpPopUp() {
		((PregnancyActivity)getActivity()).showHelpPopUp(mDataManager,topLayout,mInfoBtn,this);
		mMainWebView=((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog=((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_contraction_counter.html");
	
	}
	/**
	 * Only the running branch swaps the button background to the stop animation drawable and casts
	 * it to AnimationDrawable, so that resource must be an animation list. The other branch stops
	 * any running animation and restores the start drawable and label.
	 */
	private void startStopAnimation() {

		if (mDataManager.isContractionStarted()!=-1) {
			mStartBtn.setBackgroundResource(R.drawable.contraction_stop_btn_animation);
			// getBackground returns the drawable just set, so frameAnimation refers to the current
			// background.
			frameAnimation = (AnimationDrawable) mStartBtn.getBackground();
			frameAnimation.start();
			mCurrentIntervalText.setText(getResources().getString(R.string.contraction_screen_time_interval_text));
			mStartBtn.setText(getResources().getString(R.string.contraction_screen_stop));
		} else {
			//if contractions are stopped, stop the animation
			if (frameAnimation!=null && frameAnimation.isRunning()) {
				frameAnimation.stop();
			}

			mStartBtn.setText(getResources().getString(R.string.contraction_screen_start));
			mStartBtn.setBackgroundResource(R.drawable.select_btns);
			mCurrentIntervalText.setText(getResources().getString(R.string.contraction_screen_last_time_interval_text));
		}
	}

	/**
	 * Starts a one-second fixed-rate tick only when the session preference is set; otherwise it
	 * resets the screen. Each tick hops to the UI thread, keeps the screen on while the session
	 * lasts, advances mSecs and mMin, redraws the MM:SS text and the labor time, and ends the
	 * session when mMin reaches 60.
	 */
	final void startTimer() {
		if (!mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)) {
			resetAll();

		}else {

			final Context applicationContext = PregnancyAppDelegate.getInstance();
			mContractionTimer = new Timer();
			mTask = new TimerTask() {
				@Override
				public void run() {
					// The fragment may be detached between ticks; getActivity() is then null and
					// the tick does nothing.
					if(getActivity()!=null) {
						getActivity().runOnUiThread(
								new Runnable() {

									@Override
									public void run() {

										if (getActivity() != null) {
											if (mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)) {

												// FLAG_KEEP_SCREEN_ON is added on every tick while
												// the session flag holds and cleared on a tick where
												// it does not.
												getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

											} else {

												getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

											}
										}

										// Seconds roll into minutes at 60: from 00:59 the next
										// tick shows 01:00.
										mSecs++;
										//If seconds cross 59 sec then update minutes
										if (mSecs > 59) {
											mSecs = 0;
											mMin++;
										}

										mTimerDigitsText
												.setText(""
														+ String.format(
														"%02d",
														mMin)
														+ ":"
														+ String.format(
														"%02d",
														mSecs));

										// Labor time comes from the wall clock, not from mMin and
										// mSecs: current epoch seconds minus the contraction start
										// time from the data manager, so it does not depend on how
										// many ticks ran.
										long timeInSecsFromStart=mDataManager.getContractionStartTime();
										long currentTime=Calendar.getInstance().getTimeInMillis()/1000; 
										int  diffBetweenStandardTimeInSecs=(int) (currentTime-timeInSecsFromStart);
										// Over 60 seconds the difference splits into whole hours
										// and leftover minutes, dropping seconds; for example 3725
										// s gives 3725/3600 = 1 hour and (3725%3600)/60 = 125/60 =
										// 2 minutes. At 60 seconds or less the text reads less
										// than one minute instead.
										if (diffBetweenStandardTimeInSecs > 60){/*check whether it has crossed a minute */
											
											/*get whole hours*/
											int hoursInSecs=((diffBetweenStandardTimeInSecs)/3600);
											/*get the minutes remaining after the hours*/
											int minutesInSecs=((diffBetweenStandardTimeInSecs%3600)/60);
											final int timeInMins_Difference = minutesInSecs;
											final int timeInHours_Difference = hoursInSecs;

											/*store the time difference as buffer*/
											StringBuffer sb=new StringBuffer();
											// Exactly one hour uses the singular string and more
											// than one the plural; zero hours adds nothing, so 130
											// s yields only the minute part.
											if (timeInHours_Difference==1) {
												/*when there is exactly one hour*/
												sb.append(timeInHours_Difference+"  "+applicationContext.getResources().getString(R.string.hour));
											}else if (timeInHours_Difference >1) {
												/*when there is more than one hour*/
												sb.append(timeInHours_Difference+" "+applicationContext.getResources().getString(R.string.hours));
											}else {
												/*if there is no hour time, then append empty string*/
												sb.append("");
											}
											/*if there is one minute*/
											if (timeInMins_Difference== 1) {
												sb.append((timeInMins_Difference)+" "+applicationContext.getResources().getString(R.string.min));
												/*if there is more than one minute*/
											}else if (timeInMins_Difference > 1){
												sb.append((timeInMins_Difference)+" "+applicationContext.getResources().getString(R.string.mins));

											}else{
												/*if there is no min time, then append empty string*/
												sb.append("");	
											}

											mLaborTimeText.setText(sb.toString());

											// Text up to the first space stays full size and the
											// rest is drawn at 0.8 scale; for the 130 s case the
											// first space follows the digit 2, so the unit word is
											// shrunk.
											if (mLaborTimeText.getText().toString().length()>0) {
												Spannable span= new SpannableString(mLaborTimeText.getText());
												int spaceIndex=mLaborTimeText.getText().toString().indexOf(" ");
												span.setSpan(new RelativeSizeSpan(0.8f), spaceIndex+1, mLaborTimeText.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
												mLaborTimeText.setText(span);
											}
										}else {
											mLaborTimeText.setText("< 1 "+applicationContext.getResources().getString(R.string.min));
										}
										/* when the session only upto 1
										 * hour, then the session will be ended*/
										if (mMin == 60) {
											// At 60:00 the timer is cancelled and the end dialog
											// shown; the session flag and stored data are left for
											// that dialog's OK handler.
											mContractionTimer.cancel();
											diplayEndContractionSessionDialog();
											return;
										}

									} })
									;
					}
				}
			};

			// Zero delay runs the first tick at once, so a start from 00:00 shows 00:01
			// immediately; later ticks follow at a 1000 ms fixed rate.
			mContractionTimer.scheduleAtFixedRate(mTask, 0, 1000);
		}
	}

	/**
	 * Called from onResume: while a session is flagged, rebuilds the counters from the last
	 * contraction's start time so the display continues after the screen was left. Example: 125 s
	 * since start gives mSecs = 125%60 = 5 and mMin = (125/60)%60 = 2, i.e. 02:05. Past 3600 s the
	 * one-hour dialog shows instead of the timer until ContarctionDialog is true; with no session
	 * flag the screen is reset, and a null last row leaves everything untouched.
	 */
	private void startTimerFromIfAlreadyStarted(){
		if (mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)) {

			ContractionDao dao=mDataManager.getLastContractionDetails();
			if (dao!=null) {
				// The stored start time is parsed as seconds and compared with current epoch
				// seconds, matching the value startRecording passes to startCOntraction.
				long startTime= Long.valueOf(dao.getStartTime());
				int diffBtwStartAndEnd=(int) (System.currentTimeMillis()/1000-startTime);

				mSecs = diffBtwStartAndEnd%60;
				mMin =   (diffBtwStartAndEnd/60)%60;

				startStopAnimation();
				// After an hour, the session-ended dialog shows unless it was already confirmed.
				if (diffBtwStartAndEnd>60*60 && !mAppPrefs.getAppPrefs().getBoolean("ContarctionDialog", false)) {
					displayContractionEndDialog();	
				}else {

					startTimer();
				}

			}
		}else {
			resetTimerValues();
		}
	}

	/**
	 * Loads a locale-specific HTML file, from the folder PregnancyAppUtils picks, into the host
	 * activity's web view with JavaScript enabled; links open in the same web view and the host's
	 * spinner rotates from page start until page finish.
	 */
	private void startWebView(String file) {
		String filePath=PregnancyAppUtils.getFolderAccordingToDeviceLocale()+file;
		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loadUrl keeps navigation inside this web view instead of
				// handing the link to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view,String url,Bitmap favicon) {

				((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				//clear the loaded animation when page is loaded.
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}
		});
		//Load the locale specific HTML file
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(filePath);

	}
	/**
	 * Cancels the running timer and adds the current counters to the labor totals before zeroing
	 * them, so the next startTimer counts the new contraction from 00:00. Minutes and seconds are
	 * summed separately, so the seconds total can exceed 59.
	 */
	private void stopTimer() {
		if(mContractionTimer!=null){
			mContractionTimer.cancel();
		}
		mTotalLabourMins += mMin;
		mTotalLabourSecs += mSecs;
		mMin = 0;
		mSecs = 0;

	}

	/**
	 * The purchase screen needs a network; without one only the network alert is shown.
	 */
	void handleBuyNowClick() {
		if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
			PregnancyAppUtils.showNetworkAlertDialog(getActivity());
		} else {
			displayPurchaseDialog();
		}
	}

	/**
	 * When the base class's checkAndDisplayUpgradeDialog returns true for the clicked view, the
	 * click goes to the purchase flow after the same network check as handleBuyNowClick, and none
	 * of the screen's own actions run.
	 */
	@Override
	public void onClick(View v) {
		if(checkAndDisplayUpgradeDialog(v))
		{
			if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			} else {
				displayPurchaseDialog();
			}
			
		}
		else
		{
			if (v==mStartBtn) {

				startRecording();

			}else if(v==mHistorybtn){

				openHistory();

			}else if (v==mUndoBtn) {

				// Undo is ignored when no contractions are stored, so the delete dialog never
				// opens on an empty session.
				if (mDataManager.getContractionsCount()>0) {
					displayDeleteLastContractionDialog();
				}

			}else if (v==mEndSessionBtn) {

				displayEndSessionDialog();
				
				// ContarctionDialog is cleared right after the end-session prompt is shown,
				// whatever the answer, so the next stopped contraction shows the one-hour notice
				// again.
				mAppPrefs.getAppPrefs().edit().putBoolean("ContarctionDialog", false).commit();

			}else if(v==mAnalysisBtn){
			
				openAnalysis();

			}else if (v==mInfoBtn) {
				openInfo();
			}else if(v==mFreeTrail || v==mBuyNowButton){
				handleBuyNowClick();
			}
		}

	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * The data manager, preferences and typeface are set before initUI, which reads all three. The
	 * fragment then registers with the host, cast to LandingScreenPhoneActivity, so this screen
	 * expects that host.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.container=container;
		mMainView = inflater.inflate(R.layout.contraction_screen, container, false);
		mDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		mImageLoader=((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageLoader();
		mDisplayImageOptions=((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageOptions();
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		initUI();

		((LandingScreenPhoneActivity)getActivity()).setContractionScreen(this);
		return mMainView;
	}

	/**
	 * Help list selection: takes the Info at the clicked position from the host's list, drops the
	 * fragment's own web view, spinner and list references, asks the host to rebuild its help
	 * view, then loads the chosen file.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		Info info=((PregnancyActivity)getActivity()).lstInfo.get(position);
		String fileName=info.getFileName();

		mMainWebView=null;
		progressDialog=null;
		helpListView=null;
		lstInfo=null;
		((PregnancyActivity)getActivity()).initHelpView(this);
		startWebView(fileName);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Saves counters and cancels the timer so no tick runs while paused; onResume rebuilds
		// state through startTimerFromIfAlreadyStarted.
		preserveTheTimerValues();

	}
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsManager.setScreen("Contractions");
		
		startTimerFromIfAlreadyStarted();
		
	}
	/**
	 * Tablets swap the analysis fragment into the left pane; phones launch a separate activity.
	 */
	void openAnalysis() {
		if (LandingScreenPhoneActivity.isTablet(getActivity())) {
			ContractionAnalysisTabScreen mTabScreen = new ContractionAnalysisTabScreen();
			replaceFragment(getFragmentManager(),mTabScreen, R.id.left_pane_loc, null, null);
		}else {
			Intent intent = new Intent(); 
			intent.setClassName(getActivity(), ContractionsAnalysisScreen.class.getName());
			LandingScreenPhoneActivity.isDbBackupNeeded=false;
			startActivity(intent);
		}

	}

	void openHistory() {
		// History opens only after purchase; otherwise this click does nothing.
		if (PregnancyAppUtils.isAppPurchased()) {
			ContractionHistoryScreen mContractionHistoryScreen = new ContractionHistoryScreen();
			if (LandingScreenPhoneActivity.isTablet(getActivity())) {
				replaceFragment(getFragmentManager(),mContractionHistoryScreen, R.id.left_pane_loc, null, null);
			}else {
				replaceFragment(getFragmentManager(),mContractionHistoryScreen);
			}
		
		}
	}

	void openInfo() {
		if (LandingScreenPhoneActivity.isTablet(getActivity())) {
			showHelpPopUp();
		}else {
			openInfoScreen("Info_contraction_counter.html");
		}
	}

	/**
	 * Variant of resetAll that keeps the last duration and interval texts and guards the start
	 * label with isAdded(), since getResources() throws when the fragment is not attached; the
	 * other views are still updated.
	 */
	public void resetTimerValues(){
		mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", false).commit();
		mMin=0;mSecs=0;
		mTimerDigitsText.setText("00:00");
		if(mContractionTimer!=null){
			mContractionTimer.cancel();
		}


		mEndSessionBtn.setEnabled(false);
		mUndoBtn.setEnabled(false);
		mEndSessionBtn.setBackgroundResource(R.drawable.select_end_session_btn_disabled);
		mUndoBtn.setBackgroundResource(R.drawable.select_undo_btn_disabled);
		if(frameAnimation!=null && frameAnimation.isRunning()){
			frameAnimation.stop();
		}
		if(isAdded()){
			mStartBtn.setText(getResources().getString(R.string.contraction_screen_start));
		}
		mStartBtn.setBackgroundResource(R.drawable.select_btns);
		mLaborTimeText.setText("");
	}
	/**
	 * Start button handler. A running contraction, where isContractionStarted() is not -1, is
	 * stopped with the stored lastContractionStartTime; otherwise a new one starts. Before a
	 * start, a pending disclaimer is shown and the click ends there, so nothing is recorded until
	 * it has been seen.
	 */
	void startRecording(){
		if (mDataManager.isContractionStarted()!=-1) {

			// Last texts are refreshed before the state changes, so they show values from before
			// this click until a later redraw.
			mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(true),getActivity()));
			mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(true), getActivity()));
		}else {
			if ( mDataManager.wheatherToShowDisclaimer("contraction") && !mAppPrefs.getAppPrefs().getBoolean("is_disclaimer_shown",false)) {
				PregnancyAppUtils.displayDisclaimerDialog("Contractions", getActivity());
				return;
			}else {
				mLastDurationVal.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionDuration(false),getActivity()));
				mLastIntervalValText.setText(PregnancyAppUtils.calculateContractionTime(mDataManager.getLastContractionInterval(false),getActivity()));
			}

		}

		if (mDataManager.isContractionStarted()!=-1) {

			// The stop call receives the start time string saved when this contraction began.
			mDataManager.stopContraction((mAppPrefs.getAppPrefs().getLong("lastContractionStartTime", 0))+"");
			mCurrentIntervalText.setText(getResources().getString(R.string.contraction_screen_last_time_interval_text));

			// While ContarctionDialog is false every stop shows the one-hour notice, whose OK sets
			// the flag and redraws; once set, a stop just redraws.
			if (!mAppPrefs.getAppPrefs().getBoolean("ContarctionDialog", false)) {
				displayContractionEndDialog();	
			}else {
				refreshView();
			}

		} else {


			// A fresh session with stored history goes through the overwrite prompt, which
			// performs the start itself if confirmed; with no history the session flag and start
			// time are written directly. Either way startCOntraction receives the start time as
			// epoch seconds in text.
			if (!mAppPrefs.getAppPrefs().getBoolean("isContractionStarted", false)) {
				AnalyticsManager.sendEvent("Contractions", "Started Session");
				if (mDataManager.getAllContractionsHistory().size()>0) {
					displayExistingRecordToBeDeletedDialog();
				}else {
					mAppPrefs.getAppPrefs().edit().putBoolean("isContractionStarted", true).commit();
					mAppPrefs.getAppPrefs().edit().putLong("lastContractionStartTime", System.currentTimeMillis()/1000).commit();
					mDataManager.startCOntraction(mAppPrefs.getAppPrefs().getLong("lastContractionStartTime", 0)+"");
					// stopTimer before startTimer cancels any timer still alive and zeros the
					// counters, so the new contraction counts from 00:00.
					stopTimer();
					startTimer();
				}

			}else {
				// Inside an active session only a new start time is written; the session flag is
				// already true.
				mAppPrefs.getAppPrefs().edit().putLong("lastContractionStartTime", System.currentTimeMillis()/1000).commit();
				mDataManager.startCOntraction(mAppPrefs.getAppPrefs().getLong("lastContractionStartTime", 0)+"");
				stopTimer();
				startTimer();
			}
			// Reached on every start path, including the one that only opens the overwrite prompt.
			refreshView();
		}


	}
}
