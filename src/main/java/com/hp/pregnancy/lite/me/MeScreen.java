/*
 * Shows the "Me" hub screen as a fragment and sends the user to one of its sections: guide,
 * weight, belly, birth plan, appointments or to-do. onCreateView inflates the layout, loads the
 * shared preferences and wires every tile to this fragment's onClick. onClick routes each tap,
 * ignoring taps that come too quickly. onResume first consumes any pending notification week
 * stored in preferences, opening the matching section or guide page, then sets the top icon to
 * unlock or tell-a-friend depending on purchase state. The share dialog stores its buttons in
 * fields so that onClick can tell them apart and close the dialog.
 */
package com.hp.pregnancy.lite.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.appointment.AppointmentScreen;
import com.hp.pregnancy.lite.me.appointment.MyAppointmentsListScreen;
import com.hp.pregnancy.lite.me.birthplan.BirthPlanListScreen;
import com.hp.pregnancy.lite.me.guide.GuideScreen;
import com.hp.pregnancy.lite.me.guide.GuideSubConentScreen;
import com.hp.pregnancy.lite.me.mybelly.MyBellyImageContainer;
import com.hp.pregnancy.lite.me.myweight.MyWeightScreen;
import com.hp.pregnancy.lite.me.todo.ToDoListScreen;
import com.hp.pregnancy.lite_tab.AddQuestionTabMe;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class MeScreen extends PregnancyFragment implements PregnancyAppConstants{

	private View mMainView;
	private RelativeLayout mGuide;
	private RelativeLayout mMyWeight;
	private RelativeLayout mMyBelly;
	private RelativeLayout mBirthPlan;
	private RelativeLayout mAppointments;
	private RelativeLayout mToDo;
	private TextView mHeadingText;
	private TextView mGuideText;
	private TextView mMyWeightText;
	private TextView mMyBellyText;
	private TextView mBirthPlanText;
	private TextView mAppointmentsText;
	private TextView mToDoText;
	private Button mInfoBtn;
	private View mDialogView;
	private Button mMayBeLater;
	private ImageView mTopUnlockBtn;
	/**
	 * Time of the last accepted tap, from SystemClock.elapsedRealtime(); zero means the next tap
	 * is always accepted.
	 */
	private long mLastClickTime = 0;
	private Button emailButton;
	private Button closeButton;
	private Button messagingButton;
	private Button twitterButton;
	private Button whatsAppButton;
	/**
	 * The share dialog built by displayShareDialog; onClick dismisses it only if it is non-null
	 * and showing.
	 */
	private Dialog dialog;
	/**
	 * Set in onCreateView, which runs before onResume, so handleDeepLinks and openMyWeightSection
	 * can read it.
	 */
	private PregnancyAppSharedPrefs mAppPrefs;
	private Typeface tfLight;

	/**
	 * Shows a one-button alert through the static AlertDialogStub; getAlertDialog must come before
	 * show, and the button only dismisses.
	 */
	private void displayAlertDialog(String title, String message, String buttonTextLabel) {
		AlertDialogStub.getAlertDialog(getActivity(), title, message, buttonTextLabel, new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialogStub.dismiss();				
			}
		});
		AlertDialogStub.show();
	}
	
	/**
	 * Opens the upgrade screen, tagging the purchase source as the unlock icon, and clears the
	 * database-backup flag before leaving.
	 */
	private void displayPurchaseDialog() {
		Intent upgradeScreenIntent = new Intent();
		upgradeScreenIntent.setClassName(getActivity(), UpgradeScreen.class
				.getName());
		upgradeScreenIntent.putExtra("IAPSource", "Unlock Icon");
		upgradeScreenIntent.putExtra("calling-activity", "");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(upgradeScreenIntent);
	}
	
	/**
	 * Builds, but does not show, the share dialog; the caller must call show on the returned
	 * dialog.
	 */
	private Dialog displayShareDialog() {
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.share_dialog);
		dialog.setCancelable(true);
		emailButton = (Button) dialog.findViewById(R.id.email_button);
		whatsAppButton = (Button) dialog.findViewById(R.id.whatsapp_button);
		twitterButton = (Button) dialog.findViewById(R.id.twitter_button);
		messagingButton = (Button) dialog.findViewById(R.id.messaging_button);
		closeButton = (Button) dialog.findViewById(R.id.close_button);
		LinearLayout llayout =(LinearLayout)dialog.findViewById(R.id.shareDialog);
		LayoutParams lparams = (LayoutParams) llayout.getLayoutParams();
		// The panel is 50% of screen width on tablets and 70% on phones, e.g. 1080 px phone width
		// gives (int)(1080 * 0.7) = 756 px.
		if (LandingScreenPhoneActivity.isTablet(getActivity())) {
			lparams.width = (int) (getActivity().getResources()
					.getDisplayMetrics().widthPixels * 0.5);
		} else {
			lparams.width = (int) (getActivity().getResources()
					.getDisplayMetrics().widthPixels * 0.7);
		}
		int WhatsApp = 1;
		int Twitter = 2;
		// Buttons for apps that are not installed are hidden, so only usable share targets appear.
		if (!PregnancyAppUtils.checkAppPresentOrNot(getActivity(), WhatsApp)) {
			whatsAppButton.setVisibility(View.GONE);
		}
		if (!PregnancyAppUtils.checkAppPresentOrNot(getActivity(), Twitter)) {
			twitterButton.setVisibility(View.GONE);
		}
		// All five buttons report to this fragment's onClick, which matches the view against these
		// fields.
		emailButton.setOnClickListener(this);
		whatsAppButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		messagingButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		return dialog;
	}
	
	/**
	 * Consumes the week number a local notification left in preferences and opens the content for
	 * that week. An empty or unmatched week does nothing.
	 */
	private void handleDeepLinks(){
		
		int vitamins_minerals = R.string.deep_link_title_vitamins_minerals;
		int pelvic_floor = R.string.deep_link_title_vitamins_pelvic_floor;
		int what_to_eat = R.string.deep_link_title_what_to_eat;
		int how_much_to_eat = R.string.deep_link_title_how_much_to_eat;
		int what_not_to_eat = R.string.deep_link_title_what_not_to_eat;
		int induced_labour = R.string.deep_link_title_induced_labour;
		int breathing = R.string.deep_link_title_breathing;
		int signs_of_labour = R.string.deep_link_title_signs_of_labour;
		int perparing_for_labor = R.string.deep_link_title_perparing_for_labor;
		String TagMother = "mother";
		
		// Defaults to "mother", and the comparisons below ignore case, so a missing relation takes
		// the mother branch.
		String relation = mAppPrefs.getAppPrefs().getString(
				"Relation with baby", TagMother);
		
		// The default of -1 matches no case, so nothing opens when no notification is pending.
		switch (mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1)) {
		// Week 7: a mother gets the why-exercise page; any other relation gets the
		// enjoyable-exercises page.
		case 7:
			if(relation.equalsIgnoreCase("Mother")){
			gotoGuideScreen(getResources().getString(R.string.deep_link_title_why_exercise),"Me_Exercise_Why_exercise.html");
			}else{
			gotoGuideScreen(getResources().getString(R.string.deep_link_title_enjoyable_exercise),"Me_Exercise_Enjoyable_exercises.html");
			}
			break;
		case 11:
			
			gotoGuideScreen(getResources().getString(vitamins_minerals),"Me_Food_vitamins_&_minerals.html");
			break;
		case 12:
			gotoGuideScreen(getResources().getString(what_not_to_eat),"Me_Food_What_not_to_eat.html");
			break;
		// Week 14: a mother gets vitamins and minerals; anyone else goes to My Weight, which may
		// show the due-date alert instead.
		case 14:
			if(relation.equalsIgnoreCase("Mother")){
			gotoGuideScreen(getResources().getString(vitamins_minerals),"Me_Food_vitamins_&_minerals.html");
			}else{
			openMyWeightSection();
			}
			break;
		case 15:
			gotoGuideScreen(getResources().getString(pelvic_floor), "Me_Exercise_Pelvic_floor.html");
			break;
		case 16:
			gotoGuideScreen(getResources().getString(what_to_eat),"Me_Food_What_to_eat.html");
			break;
		case 19:
			if(relation.equalsIgnoreCase("Mother")){
			gotoGuideScreen(getResources().getString(what_not_to_eat),"Me_Food_What_not_to_eat.html");
			}else{
			gotoGuideScreen(getResources().getString(how_much_to_eat),"Me_Food_how_much_to_eat.html");
			}
			break;
		case 21:
			gotoGuideScreen(getResources().getString(R.string.deep_link_title_enjoyable_exercise),"Me_Exercise_Enjoyable_exercises.html");
			break;
		case 22:
			openMyBellySection();
			break;
		case 23:
			replaceFragment(getFragmentManager(), new AddQuestionTabMe());
			break;
		// Weeks 25 and 26 both open the induced-labour guide sub-page, with parent set to 2.
		case 25:
		case 26:
			int guide_induced_labour = R.string.deep_link_title_guide_induced_labour;
			Bundle b=new Bundle();
			String guidesInduced_Labour = getResources().getString(guide_induced_labour);
		    b.putString("pagetitle", guidesInduced_Labour);
		    b.putInt("parent", 2);
		    replaceFragment(getFragmentManager(), new GuideSubConentScreen(),b);
		    break;
		case 30:
			gotoGuideScreen(getResources().getString(perparing_for_labor), "Me_labour_preparing_for_labour.html");
			break;
		case 31:
			openMyBirthPlanSection();
			break;
		case 33:
			openMyWeightSection();
			break;
		case 34:
			replaceFragment(getFragmentManager(), new MyAppointmentsListScreen());
			break;
		case 35:
			gotoGuideScreen(getResources().getString(breathing),"Me_labour_breathing.html");
			break;
		case 36:
			gotoGuideScreen(getResources().getString(signs_of_labour), "Me_labour_signs_of_labour.html");
			break;
		case 39:
			gotoGuideScreen(getResources().getString(signs_of_labour), "Me_labour_signs_of_labour.html");
			break;
		case 40:
			gotoGuideScreen(getResources().getString(perparing_for_labor), "Me_labour_preparing_for_labour.html");
			break;
		case 42:
			gotoGuideScreen(getResources().getString(induced_labour), "Me_Medical_Induced_labour.html");
			break;
		default:
			break;
		}
		
		// Resetting to -1 makes each notification open its page only once, not on every later
		// resume.
		mAppPrefs.getAppPrefs().edit().putInt("localNotificationWeek", -1).commit();
	}

	/**
	 * Needs mMainView already inflated. It sets the heading in the regular typeface and the tile
	 * labels in bold, with subpixel text. It registers each tile and the unlock icon with this
	 * fragment as click listener.
	 */
	private void initUI() {
		tfLight = PregnancyConfiguration
				.getHelviticaRegular(getActivity());
		mTopUnlockBtn=(ImageView)mMainView.findViewById(R.id.unlock_top_btn);
		mTopUnlockBtn.setOnClickListener(this);
		mHeadingText = (TextView) mMainView.findViewById(R.id.me_heading_text);
		mHeadingText.setTypeface(tfLight);
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mGuideText = (TextView) mMainView.findViewById(R.id.me_guide_text);
		mGuideText.setTypeface(tfLight,Typeface.BOLD);
		 mGuideText.setPaintFlags(mGuideText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mMyWeightText = (TextView) mMainView.findViewById(R.id.me_my_weight_text);
		 mMyWeightText.setTypeface(tfLight,Typeface.BOLD);
		 mMyWeightText.setPaintFlags(mMyWeightText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mMyBellyText = (TextView) mMainView.findViewById(R.id.me_my_belly_text);
		mMyBellyText.setTypeface(tfLight,Typeface.BOLD);
		 mMyBellyText.setPaintFlags(mMyBellyText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mBirthPlanText = (TextView) mMainView.findViewById(R.id.me_birth_plan_text);
		 mBirthPlanText.setTypeface(tfLight,Typeface.BOLD);
		 mBirthPlanText.setPaintFlags(mBirthPlanText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mAppointmentsText = (TextView) mMainView.findViewById(R.id.me_appointments_text);
		mAppointmentsText.setTypeface(tfLight,Typeface.BOLD);
		mAppointmentsText.setPaintFlags(mAppointmentsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mToDoText = (TextView) mMainView.findViewById(R.id.me_todo_text);
		mToDoText.setTypeface(tfLight,Typeface.BOLD);
		mToDoText.setPaintFlags(mToDoText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mGuide = (RelativeLayout) mMainView.findViewById(R.id.me_guide);
		mGuide.setOnClickListener(this);
		mMyWeight = (RelativeLayout) mMainView.findViewById(R.id.me_weight);
		mMyWeight.setOnClickListener(this);
		mMyBelly = (RelativeLayout) mMainView.findViewById(R.id.me_my_belly);
		mMyBelly.setOnClickListener(this);
		mBirthPlan = (RelativeLayout) mMainView.findViewById(R.id.me_birth_plan);
		mBirthPlan.setOnClickListener(this);
		mAppointments = (RelativeLayout) mMainView.findViewById(R.id.me_appointments);
		mAppointments.setOnClickListener(this);
		mToDo = (RelativeLayout) mMainView.findViewById(R.id.me_todo);
		mToDo.setOnClickListener(this);
	}
	
	/**
	 * Shows a full-screen tell-a-friend popup with a transparent background. It reuses the unlock
	 * popup layout, hiding the subtitle and marker and showing the offer texts. Both buttons
	 * dismiss the popup and share to Twitter. The local dialog shadows the dialog field, so
	 * onClick's dismiss logic never touches this popup.
	 */
	public void displayTellFriendPopUp() {
		final Dialog dialog = new Dialog(getActivity());
		mDialogView = LayoutInflater.from(getActivity()).inflate(
				R.layout.top_unlock_pop_up_layout, null);
		dialog.setContentView(mDialogView);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView title = (TextView) dialog.findViewById(R.id.popup_title);
		int alert_title = R.string.dlg_title_tellafriend;
		String top_unlock_title = getResources().getString(alert_title);
		title.setText(top_unlock_title);
		title.setPaintFlags(title.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		TextView subtitle = (TextView) dialog.findViewById(R.id.popup_subtitle);
		subtitle.setVisibility(View.GONE);
		ImageView marker = (ImageView) dialog
				.findViewById(R.id.pop_up_marker_flower);
		marker.setVisibility(View.GONE);
		TextView offerText = (TextView) dialog.findViewById(R.id.offer_pop_up_text);
		offerText.setVisibility(View.VISIBLE);
		offerText.setTypeface(tfLight);
		TextView offerTextUnderline = (TextView) dialog.findViewById(R.id.offer_pop_up_text_underline);
		offerTextUnderline.setVisibility(View.VISIBLE);
		offerTextUnderline.setTypeface(tfLight);
		mMayBeLater = (Button) mDialogView.findViewById(R.id.top_unlock_close);
		mMayBeLater.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {	
				PregnancyAppUtils.shareTwitter(getActivity());
					dialog.dismiss();
			}
		});
		Button action = (Button) mDialogView.findViewById(R.id.top_unlock_action);
		
		int alert_action = R.string.dlg_btn_share;
		String top_unlock_action = getResources().getString(alert_action);
		action.setText(top_unlock_action);

		action.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
					dialog.dismiss();
					PregnancyAppUtils.shareTwitter(getActivity());
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Opens a guide HTML page in ContentViewScreen. The file name gets the locale folder as a
	 * prefix, e.g. a folder prefix plus "Me_labour_breathing.html", with "GuidesInfo" as the info
	 * key.
	 */
	public void gotoGuideScreen(String title, String url) {
		Bundle b = new Bundle();

		b.putString("Heading", title);
		b.putString("Url",
				PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url);
		b.putString("Info_Key",
				"GuidesInfo");
		replaceFragment(getFragmentManager(), new ContentViewScreen(), b);
	}
	
	/**
	 * An unpurchased app opens the upgrade screen, or a network alert when offline. A purchased
	 * app shows the shared tell-a-friend popup from PregnancyAppUtils.
	 */
	void handleTopUnlockButton() {
		if (!PregnancyAppUtils.isAppPurchased()) {
			if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
				PregnancyAppUtils
						.showNetworkAlertDialog(getActivity());
			} else {
				displayPurchaseDialog();
			}
		} else {

			PregnancyAppUtils.displayTellFriendPopUp(getActivity());
		}
	}

	/**
	 * Every click on this screen, including tiles, the unlock icon and share dialog buttons,
	 * arrives here and is matched by reference against the fields.
	 */
	@Override
	public void onClick(View v) {
		long currentClickTime = SystemClock.elapsedRealtime();
		// Debounce: a tap is handled only if more than CONST_LAST_CLICK_TIME has passed since the
		// last accepted tap; otherwise it is dropped.
		if (currentClickTime - mLastClickTime > CONST_LAST_CLICK_TIME) {
			mLastClickTime = SystemClock.elapsedRealtime();
			if(v == mGuide){
				openGuideSection();
			}else if(v == mMyWeight){
				openMyWeightSection();
			}else if(v == mMyBelly){
				openMyBellySection();
			}else if(v == mBirthPlan){
				openMyBirthPlanSection();
			}else if(v == mAppointments){
				openAppointmentsSection();
			}else if(v == mToDo){
				openTodoSection();
			}else if(v == mInfoBtn){
				openInfoScreen();
			}else if(v == mTopUnlockBtn){
				handleTopUnlockButton();	
			}else if (v == emailButton) {
				if (dialog != null) {
	    			if (dialog.isShowing()) {
	    				dialog.dismiss();
	    			}
	    		}
	            PregnancyAppUtils.shareEmail(getActivity());
	    	} else if (v == messagingButton) {
	    		if (dialog != null) {
	    			if (dialog.isShowing()) {
	    				dialog.dismiss();
	    			}
	    		}
			    PregnancyAppUtils.shareMessaging(getActivity());
		    } else if (v == twitterButton) {
		    	if (dialog != null) {
		    		if (dialog.isShowing()) {
		    			dialog.dismiss();
		    		}
		    	}
		    	 PregnancyAppUtils.shareTwitter(getActivity());
		    } else if (v == whatsAppButton) {
		    	if (dialog != null) {
		    		if (dialog.isShowing()) {
		    			dialog.dismiss();
		    		}
		    	}
		    	PregnancyAppUtils.shareWhatsApp(getActivity());
		    } else if (v == closeButton) {
		    	if (dialog != null) {
		    		if (dialog.isShowing()) {
		    			dialog.dismiss();
		    		}
		    	}
		    }
			//don't add any code here
	    }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout must be inflated before initUI, which looks up all views in mMainView.
		mMainView = inflater.inflate(R.layout.me_screen, container, false);
		mAppPrefs=PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		initUI();
		setupDrawer(mMainView);
		return mMainView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Deep links are handled on every resume, so a notification tapped while the app was in
		// the background still opens its target.
		AnalyticsManager.setScreen(null);
		
		handleDeepLinks();
		// Clearing the timestamp makes the first tap after returning to this screen always pass
		// the debounce.
		mLastClickTime = 0;
		
		// The top icon follows purchase state each time the screen resumes, so it updates right
		// after a purchase.
		if(!PregnancyAppUtils.isAppPurchased()){
    		mTopUnlockBtn.setImageResource(R.drawable.unlock_icon);
		 }else{
    		 mTopUnlockBtn.setImageResource(R.drawable.tell_friend_icon_24);
    	 }
	}
	

	/**
	 * Opens the appointments screen. An IllegalStateException from the fragment replacement is
	 * printed and swallowed, so the user stays on this screen.
	 */
	void openAppointmentsSection(){
		try{
			AppointmentScreen appointmentList = new AppointmentScreen();
			replaceFragment(getFragmentManager(), appointmentList);
		}
		catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 *This method sets the Guide Screen
	 */
	void openGuideSection() {
		try{
			GuideScreen guideScreen = new GuideScreen();
			replaceFragment(getFragmentManager(), guideScreen);
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	/**
	 *This method sets the My Belly Screen
	 */
	void openMyBellySection() {
		try{   	    
			MyBellyImageContainer myBellyScreen = new MyBellyImageContainer();
			replaceFragment(getFragmentManager(), myBellyScreen);	
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 *This method sets the My Birth Plan Screen
	 */
	void openMyBirthPlanSection() {
		try{    	    
			BirthPlanListScreen birthPlanScreen = new BirthPlanListScreen();
			replaceFragment(getFragmentManager(), birthPlanScreen);
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 *This method sets the My Weight Screen
	 */
	void openMyWeightSection() {
		// When the "isDueDate" preference equals "Reset", an alert explains that a due date is
		// needed instead of opening the weight screen; a missing value opens it.
		if(!mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {
			try{
				MyWeightScreen guideScreen = new MyWeightScreen();
				replaceFragment(getFragmentManager(), guideScreen);
			}catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}
		else {
			displayAlertDialog(getResources().getString(R.string.submenu_my_weight), getResources().getString(R.string.dlg_weight_due_date),getResources().getString(R.string.dlg_btn_ok));
		}
	}
	
	/**
	 *This method sets the ToDo Screen
	 */
	void openTodoSection() {
		try{
			ToDoListScreen todoListScreen = new ToDoListScreen();
			replaceFragment(getFragmentManager(), todoListScreen);
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the share text and a website link, separated by a newline, as plain text through any
	 * app that handles ACTION_SEND. Any failure, including no app to handle it, is printed and
	 * ignored.
	 */
	public void shareData() {
		try{
		StringBuilder sb = new StringBuilder();
		sb.append(getResources().getString(R.string.share_text));
		sb.append('\n');
		String websiteText = "https://tinyurl.com/jwutljk";
	    sb.append(websiteText);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, sb.toString());
		startActivity(share);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
