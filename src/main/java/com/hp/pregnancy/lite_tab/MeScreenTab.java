/*
 * Hosts the six sections of the Me tab (guides, weight, belly, birth plan, appointments, to-do) by
 * swapping one child fragment at a time into a shared container, and highlights the matching
 * footer button. Static flags remember the last section across fragment instances, so
 * onCreateView, through initUI, reopens that section, and onResume then runs handleDeepLinks,
 * which can jump to specific content based on a pending notification week held in shared
 * preferences. Clicks pass through one debounced handler that covers the section buttons, the
 * unlock or tell-a-friend button and the buttons of a share dialog. Section indexes 0 to 5 mean
 * the same thing in changeFlagStatus, initSelectedTab and the restore logic.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyAppDelegate;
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
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.ImageUtils;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.List;

/**
 * Tab screen for the "Me" icon in the footer
 *
 */
public class MeScreenTab extends PaidContentFragment implements View.OnClickListener, PregnancyAppConstants {

	/**
	 * Section indexes: guides 0, weight 1, belly 2, birth plan 3, appointments 4, to-do 5.
	 * changeFlagStatus, initSelectedTab and handleDeepLinks use this same numbering as literal
	 * ints.
	 */
	private static final int APPOINTMENT = 4;
	private static final int BIRTH_PLAN = 3;
	private static final int GUIDES = 0;
	private static final int MY_BELLY = 2;
	private static final int MY_WEIGHT = 1;
	private static final int TODO = 5;

	private RelativeLayout apptLayout;
	private RelativeLayout birthPlanLayout;
	private RelativeLayout guideLayout;
	private RelativeLayout myBellyLayout;
	private RelativeLayout myWeightLayout;
	private RelativeLayout toDoLayout;

	/**
	 * Top-bar button. onResume sets its icon from the purchase state, and onClick either starts
	 * the upgrade flow or shows the tell-a-friend popup.
	 */
	private ImageView mTopUnlockBtn;

	private ImageView ivAppointment;
	private ImageView ivBirthPlan;
	private ImageView ivGuide;
	private ImageView ivMyBelly;
	private ImageView ivMyWeight;
	private ImageView ivToDo;
	private TextView tvAppointment;
	private TextView tvBirthPlan;
	private TextView tvGuide;
	private TextView tvMyBelly;
	private TextView tvMyWeight;

	private TextView tvToDo;
	private TextView mHeadingText;
	
	/**
	 * Fetched again on every accepted click so the soft keyboard can be hidden before the content
	 * is swapped.
	 */
	private InputMethodManager imm;

	/**
	 * Set in onCreateView before initUI runs, because initUI, handleDeepLinks and onClick all read
	 * preferences through it.
	 */
	private PregnancyAppSharedPrefs mAppPrefs;
	
	private View mDialogView;
	
	/**
	 * Root view inflated in onCreateView. Every view lookup in initUI goes through it.
	 */
	private View mMainView;

	/**
	 * Share dialog built by displayShareDialog. onClick null-checks it and dismisses it only while
	 * it is showing, before acting on a share button.
	 */
	private Dialog dialog;
	private Button emailButton;
	private Button messagingButton;
	private Button twitterButton;
	private Button whatsAppButton;

	private Button closeButton;

	private Button mMayBeLater;

	// Static flag variables to capture the status of the fragment.
	private static boolean isMyBellySelected = false;
	/**
	 * These flags are static, so they outlive each instance of this fragment. After any call to
	 * changeFlagStatus exactly one of them is true, and until the first call all are false.
	 */
	private static boolean isGuideSelected = false;
	private static boolean isMyWtSelected = false;
	private static boolean isBirthSelected = false;
	private static boolean isAppntSelected = false;
	private static boolean isTodoSelected = false;
    //Long mLastClickTime to hold ,SystemClock.elapsedRealtime() value for tracking multiple click events
    private long mLastClickTime = 0;
    private Typeface tfLight;

	
	/**
	 * Sets exactly one selection flag and clears the other five. Values 0 to 4 pick guides,
	 * weight, belly, birth plan or appointments. Any other value, for example -1 or 6, falls
	 * through to the to-do flag.
	 */
	public static void changeFlagStatus(int selectedTab)
	{
		if(selectedTab == 0)
		{
			isGuideSelected = true;
			isMyWtSelected = false;
			isMyBellySelected = false;
			isBirthSelected = false;
			isAppntSelected = false;
			isTodoSelected = false;
			
		}
		else if(selectedTab == 1)
		{
			isGuideSelected = false;
			isMyWtSelected = true;
			isMyBellySelected = false;
			isBirthSelected = false;
			isAppntSelected = false;
			isTodoSelected = false;
		}
		else if (selectedTab == 2)
		{
			isGuideSelected = false;
			isMyWtSelected = false;
			isMyBellySelected = true;
			isBirthSelected = false;
			isAppntSelected = false;
			isTodoSelected = false;
		}
		else if (selectedTab == 3)
		{
			isGuideSelected = false;
			isMyWtSelected = false;
			isMyBellySelected = false;
			isBirthSelected = true;
			isAppntSelected = false;
			isTodoSelected = false;
		}
		else if (selectedTab == 4)
		{
			isGuideSelected = false;
			isMyWtSelected = false;
			isMyBellySelected = false;
			isBirthSelected = false;
			isAppntSelected = true;
			isTodoSelected = false;
		}
		else
		{
			isGuideSelected = false;
			isMyWtSelected = false;
			isMyBellySelected = false;
			isBirthSelected = false;
			isAppntSelected = false;
			isTodoSelected = true;
		}
	}
	
	/**
	 * On tablets, empties the child back stack so that each new section starts without earlier
	 * child entries. On phones nothing is popped.
	 */
	private void clearChildBackStack(){
		//Clearing previous back stacks
		if(LandingScreenPhoneActivity.isTablet(getActivity())) {
			
			// popBackStack only enqueues a pop, so the entry count does not drop while the loop
			// runs. With 3 entries, three pops are enqueued.
			for(int i = 0; i < getChildFragmentManager().getBackStackEntryCount(); i++) {
				 getChildFragmentManager().popBackStack();
			}
		}
	}
	
	 /**
	  * Shows a one-button alert through the static AlertDialogStub helper. The button's listener
	  * only dismisses the dialog. onClick uses this when the weight section is blocked.
	  */
	 private void displayAlertDialog(String title, String message, String buttonName) {
        AlertDialogStub.getAlertDialog(getActivity(), title, message, buttonName, new View.OnClickListener() {


            @Override

            public void onClick(View v) {

                // The dismissal happens through the same static helper, so it acts on the dialog
                // that show() below displayed.
                AlertDialogStub.dismiss();

            }

        });

        AlertDialogStub.show();

    }
	 /**
	  * Starts the upgrade activity and tags the request with "Unlock Icon" as its source. onClick
	  * calls this only after it has confirmed that the app is not purchased and that a network is
	  * available.
	  */
	 private void displayPurchaseDialog() {
	        Intent i = new Intent();
	        i.setClassName(getActivity(), UpgradeScreen.class.getName());
	        i.putExtra("IAPSource", "Unlock Icon");
	        i.putExtra("calling-activity","");
	        // Clears the activity-wide backup flag before leaving for the upgrade screen.
	        LandingScreenPhoneActivity.isDbBackupNeeded = false;
	        startActivity(i);
	    }
	 
	/**
	 * Builds, but does not show, a title-less, cancelable share dialog and stores it and its
	 * buttons in fields. onClick can then recognise those buttons by identity, because each one
	 * reports to this fragment's onClick.
	 */
	private Dialog displayShareDialog()
	{
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.share_dialog);
		dialog.setCancelable(true);

		// Hook up event

		emailButton = (Button) dialog.findViewById(R.id.emailButton);
		whatsAppButton = (Button) dialog.findViewById(R.id.whatsAppButton);
		twitterButton = (Button) dialog.findViewById(R.id.twitterButton);
		messagingButton = (Button) dialog.findViewById(R.id.messagingButton);
		closeButton = (Button) dialog.findViewById(R.id.closeButton);

		LinearLayout layoutId = (LinearLayout) dialog
				.findViewById(R.id.layoutId);
		LayoutParams layoutParams = (LayoutParams) layoutId.getLayoutParams();

		DisplayMetrics displayMetrics = getActivity().getResources()
				.getDisplayMetrics();
		int width = displayMetrics.widthPixels;

		// The dialog's layout width is set to half the screen width. On a screen 1080 px wide, the
		// width becomes (int)(1080 * 0.5) = 540 px. The params object is changed in place.
		layoutParams.width = (int) (width * 0.5);

		// The WhatsApp button is hidden when the presence check with code 1 fails, and the Twitter
		// button is hidden when the check with code 2 fails. Email and messaging always stay
		// visible.
		if (!PregnancyAppUtils.checkAppPresentOrNot(
				getActivity(),
				1)) {
			whatsAppButton.setVisibility(View.GONE);
		}
		if (!PregnancyAppUtils.checkAppPresentOrNot(
				getActivity(),
				2)) {
			twitterButton.setVisibility(View.GONE);
		}

		// Hidden buttons still get the listener, which does no harm because a view with GONE
		// visibility cannot be clicked.
		emailButton.setOnClickListener(this);
		whatsAppButton.setOnClickListener(this);
		twitterButton.setOnClickListener(this);
		messagingButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		return dialog;
	}

	/**
	 * Runs on every resume. It reads the pending notification week from preferences, opens the
	 * matching content with its footer highlight, and then resets the week to -1 so the jump
	 * happens only once. This method changes the highlight but never the static selection flags.
	 */
	private void handleDeepLinks() {

        // The relation defaults to "mother", and the comparisons below ignore case, so a missing
        // preference follows the "Mother" branches.
        String relation = mAppPrefs.getAppPrefs().getString(
                "Relation with baby",
                "mother");
        // A week of -1, meaning none pending, or any other value without a case reaches the
        // default branch and leaves the content unchanged. The value is still rewritten to -1 at
        // the end.
        int notificationWeek = mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1);
		
		// The highlights are cleared only for a positive week, so initSelectedTab below starts
		// from an all-inactive footer. A positive week without a case ends with no highlight at
		// all.
		if(notificationWeek > 0)
		{
			clearSelection();
		}
		
		// Most weeks open a guide page with gotoGuideScreen, and the guides button is highlighted.
		// Other weeks open a section screen through changeFragment and highlight that section's
		// index, for example week 33 opens the weight screen under index 1.
		switch (notificationWeek) {
		case 7:{
			initSelectedTab(0);
            // For week 7, a mother gets the exercise page, and any other relation gets the
            // enjoyable-exercises page.
            if (relation .equalsIgnoreCase("Mother")) {
                gotoGuideScreen(getResources().getString(R.string.guide_exercise_why_exercise), "Me_Exercise_Why_exercise.html");
            }else {
                gotoGuideScreen(getResources().getString(R.string.guide_exercise_enjoyable_exercise), "Me_Exercise_Enjoyable_exercises.html");
            }
			break;
		}
		case 11:{
			initSelectedTab(0);
			gotoGuideScreen(getResources().getString(R.string.guide_food_vitamins_and_minerals), "Me_Food_vitamins_&_minerals.html");
			break;
		}
		case 12:{
			initSelectedTab(0);
			gotoGuideScreen(getResources().getString(R.string.guide_food_what_not_to_eat), "Me_Food_What_not_to_eat.html");
			break;
		}
		case 15:{
            initSelectedTab(0);
            gotoGuideScreen(getResources().getString(R.string.guide_exercise_pelvic_floor), "Me_Exercise_Pelvic_floor.html");
			break;
		}
		case 16:{
            initSelectedTab(0);
            gotoGuideScreen(getResources().getString(R.string.guide_food_what_to_eat), "Me_Food_What_to_eat.html");
			break;
		}
		case 19:{
            initSelectedTab(0);
            if (relation .equalsIgnoreCase("Mother")) {
                gotoGuideScreen(getResources().getString(R.string.guide_food_what_not_to_eat), "Me_Food_What_not_to_eat.html");
            }else {
                gotoGuideScreen(getResources().getString(R.string.guide_food_partner_how_much_to_eat), "Me_Food_how_much_to_eat.html");
            }
            break;
		}
		case 21:{
			initSelectedTab(0);
			gotoGuideScreen(getResources().getString(R.string.guide_exercise_enjoyable_exercise), "Me_Exercise_Enjoyable_exercises.html");
			break;
		}
		case 30:{
            initSelectedTab(0);
            gotoGuideScreen(getResources().getString(R.string.guide_labour_preparing_for_labour), "Me_labour_preparing_for_labour.html");
            break;
		}
		// Week 22 is the only case that goes to the belly section, index 2.
		case 22:{
			initSelectedTab(2); 
			changeFragment(new MyBellyImageContainer(), null);
			break;
		}
		// Weeks 25 and 26 share one case. The guide sub-content screen receives its title and a
		// parent value of 2 through a Bundle, which changeFragment attaches as arguments.
		case 25:
		case 26:{
            initSelectedTab(0);
            Bundle b2 = new Bundle();
            b2.putString("pagetitle", getResources().getString(R.string.makeheathychoicesmedicine));
            b2.putInt("parent", 2);
            GuideSubConentScreen gssc = new GuideSubConentScreen();
            changeFragment(gssc, b2);
			break;
		}
		case 31:{
            initSelectedTab(3);
            changeFragment(new BirthPlanListScreen(), null);
            break;
        }
		case 33:{
            initSelectedTab(1);
            changeFragment(new MyWeightScreen(), null);
			break;
		}
		case 34:{
            initSelectedTab(4);
            changeFragment(new MyAppointmentsListScreen(), null);
            break;
        }
		case 35:{
            initSelectedTab(0);
            gotoGuideScreen(getResources().getString(R.string.guide_labour_breathing), "Me_labour_breathing.html");

            break;
		}
		case  36:
		case  39:{
			initSelectedTab(0);
			gotoGuideScreen(getResources().getString(R.string.guide_labour_signs_of_labour), "Me_labour_signs_of_labour.html");
			break;
		}
		case 40:{
			initSelectedTab(0);
			gotoGuideScreen(getResources().getString(R.string.guide_labour_preparing_for_labour), "Me_labour_preparing_for_labour.html");
			break;
		}
		case 42:{
            initSelectedTab(0);
            gotoGuideScreen(getResources().getString(R.string.guide_labour_induced_labour), "Me_Medical_Induced_labour.html");
			break;
		}
		// For week 14, a mother gets the vitamins page. Any other relation is sent to the weight
		// screen, and index 1 is highlighted after index 0 has been.
		case  14:{
            initSelectedTab(0);
            if (relation .equalsIgnoreCase("Mother")) {
                gotoGuideScreen(getResources().getString(R.string.guide_food_vitamins_and_minerals), "Me_Food_vitamins_&_minerals.html");
            }else {
                initSelectedTab(1);
                changeFragment(new MyWeightScreen(), null);
            }
			break;
		}
		case 23:{
            initSelectedTab(4);
            changeFragment(new AddQuestionTabMe(), null);
            break;
		}

		default:
			break;
		}
		//Reset the notification week to default value after handling deep linking once	
		mAppPrefs.getAppPrefs().edit().putInt("localNotificationWeek", -1).commit();
	}
	
	/**
	 * Looks up the footer views, styles the labels and reopens the section recorded in the static
	 * flags. If no flag is set, it opens the guides section only when no notification week is
	 * pending. This leaves a pending deep link for handleDeepLinks to resolve in onResume.
	 */
	private void initUI() {
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
	
		
		ImageView img = (ImageView) mMainView.findViewById(R.id.imageView1);
		// The footer background is decoded only while attached to an activity. The scale type is
		// set on the view in either case.
		if (getActivity() != null) {
			img.setImageBitmap(ImageUtils.decodeSampledBitmapFromResource(
					getActivity(), getActivity().getResources(),
					R.drawable.footer_bg));
		}
		img.setScaleType(ScaleType.FIT_XY);
	
		mTopUnlockBtn = (ImageView) mMainView
				.findViewById(R.id.btn_lock);
		mTopUnlockBtn.setOnClickListener(this);

		guideLayout = (RelativeLayout) mMainView
				.findViewById(R.id.guidesBtnLayout);
		guideLayout.setOnClickListener(this);
		myWeightLayout = (RelativeLayout) mMainView
				.findViewById(R.id.myWeightBtnLayout);
		myWeightLayout.setOnClickListener(this);
		myBellyLayout = (RelativeLayout) mMainView
				.findViewById(R.id.myBellyBtnLayout);
		myBellyLayout.setOnClickListener(this);
		birthPlanLayout = (RelativeLayout) mMainView
				.findViewById(R.id.birthPlanBtnLayout);
		birthPlanLayout.setOnClickListener(this);
		apptLayout = (RelativeLayout) mMainView
				.findViewById(R.id.appointmentsBtnLayout);
		apptLayout.setOnClickListener(this);
		toDoLayout = (RelativeLayout) mMainView
				.findViewById(R.id.todoBtnLayout);
		toDoLayout.setOnClickListener(this);
		
		mHeadingText = (TextView) mMainView.findViewById(R.id.headerText);
		mHeadingText.setTypeface(tfLight);
		// OR-ing in SUBPIXEL_TEXT_FLAG keeps the label's existing paint flags and adds subpixel
		// text positioning. The same is done for each button label below.
		mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


		tvGuide = (TextView) mMainView
				.findViewById(R.id.guidesBtnText);
		tvGuide.setTypeface(tfLight);
		tvGuide.setPaintFlags(tvGuide.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		tvMyWeight = (TextView) mMainView
				.findViewById(R.id.myWeightBtnText);
		tvMyWeight.setTypeface(tfLight);
		tvMyWeight.setPaintFlags(tvMyWeight.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		tvMyBelly = (TextView) mMainView
				.findViewById(R.id.myBellyBtnText);
		tvMyBelly.setTypeface(tfLight);
		tvMyBelly.setPaintFlags(tvMyBelly.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		tvBirthPlan = (TextView) mMainView
				.findViewById(R.id.birthPlanBtnText);
		tvBirthPlan.setTypeface(tfLight);
		tvBirthPlan.setPaintFlags(tvBirthPlan.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		tvAppointment = (TextView) mMainView
				.findViewById(R.id.appointmentsBtnText);
		tvAppointment.setTypeface(tfLight);
		tvAppointment.setPaintFlags(tvAppointment.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		tvToDo = (TextView) mMainView.findViewById(R.id.todoBtnText);
		tvToDo.setTypeface(tfLight);
		tvToDo.setPaintFlags(tvToDo.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		ivGuide = (ImageView) mMainView.findViewById(R.id.guidesBtnImage);
		ivMyWeight = (ImageView) mMainView
				.findViewById(R.id.myWeightBtnImage);
		ivMyBelly = (ImageView) mMainView.findViewById(R.id.myBellyBtnImage);
		ivBirthPlan = (ImageView) mMainView
				.findViewById(R.id.birthPlanBtnImage);
		ivAppointment = (ImageView) mMainView
				.findViewById(R.id.appointmentBtnImage);
		ivToDo = (ImageView) mMainView.findViewById(R.id.todoBtnImage);
		
		
		// While the due date is in the "Reset" state, the weight section is not restored. This
		// matches onClick, which refuses to open it in that state.
		if (mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {
			isMyWtSelected = false;
		}

		// The restore order is weight, belly, birth plan, appointments, to-do. The guide flag is
		// never tested directly because guides is the fallback. Re-calling changeFlagStatus with
		// the same index leaves only that flag set.
		if(isMyWtSelected)
		{
			initSelectedTab(1);
			changeFlagStatus(1);
			changeFragment(new MyWeightScreen(), null);
		}
		else if(isMyBellySelected)
		{
			initSelectedTab(2);
			changeFlagStatus(2);
			changeFragment(new MyBellyImageContainer(), null);
		}
		else if (isBirthSelected)
		{
			initSelectedTab(3);
			changeFlagStatus(3);
			changeFragment(new BirthPlanListScreen(), null);
		}
		else if (isAppntSelected)
		{
			initSelectedTab(4);
			changeFlagStatus(4);
			changeFragment(new MyAppointmentsListScreen(), null);
		}
		else if (isTodoSelected)
		{
			initSelectedTab(5);
			changeFlagStatus(5);
			changeFragment(new ToDoListScreen(), null);
		}
		else if (mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1) == -1) {
			initSelectedTab(0);
			changeFlagStatus(0);
			changeFragment(new GuideScreen(), null);
		}

	}

	/**
	 * Replaces the child container's content with the given fragment. Tablets first get their
	 * child back stack cleared. The transaction is not added to the back stack. An
	 * IllegalStateException, as commit throws after the host has saved its state, is printed and
	 * the swap is skipped.
	 */
	void changeFragment(Fragment f, Bundle b) {
		
		try {
			
			// Clearing runs before the new transaction is built, so the queued pops come before
			// this replace.
			clearChildBackStack();
			
			FragmentManager fragmentManager = this.getChildFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.meFragmentContainer, f);
			// Arguments are attached after replace but before commit. The transaction has not run
			// yet, so the new fragment still sees them when it is created.
			if (b != null) {
				f.setArguments(b);
			}
			fragmentTransaction.commit();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets all six labels to black and all six icons to their inactive images. initSelectedTab
	 * highlights only one button and touches nothing else, so handleDeepLinks calls this first.
	 */
	void clearSelection() {
		
		tvGuide.setTextColor(this.getResources().getColor(R.color.black));
		tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
		tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
		tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
		tvAppointment.setTextColor(this.getResources()
				.getColor(R.color.black));
		tvToDo.setTextColor(this.getResources().getColor(R.color.black));
		
		ivGuide.setImageResource(R.drawable.guides_inactive);
		ivMyWeight.setImageResource(R.drawable.myweight_inactive);
		ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
		ivAppointment.setImageResource(R.drawable.appointment_inactive);
		ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
		ivToDo.setImageResource(R.drawable.todo_inactive);
		
	}
	 /**
	  * Opens a guide page in a ContentViewScreen. The page file name is prefixed with the folder
	  * for the device locale, and the heading and the "GuidesInfo" key are passed as arguments.
	  */
	 public void gotoGuideScreen(String headerText, final String webUrl)
	 {
         Bundle bundle = new Bundle();
         bundle.putString("Heading", headerText);
         bundle.putString("Info_Key", "GuidesInfo");
         // The URL is built by plain string concatenation, so the folder value must end where the
         // file name can follow directly.
         bundle.putString("Url", PregnancyAppUtils.getFolderAccordingToDeviceLocale() + webUrl);
         ContentViewScreen guideScreen = new ContentViewScreen();
         changeFragment(guideScreen, bundle);
         return;
     }

    /**
     * Turns one section's label red and sets its active icon without resetting the others. Index 0
     * and any value outside 1 to 5 take the default branch and highlight guides.
     */
    void initSelectedTab(int tab) {
		switch (tab) {
		case 1:
			tvMyWeight.setTextColor(this.getResources().getColor(R.color.red));
			ivMyWeight.setImageResource(R.drawable.myweight);
			break;

		case 2:
			tvMyBelly.setTextColor(this.getResources().getColor(R.color.red));
			ivMyBelly.setImageResource(R.drawable.mybelly);
			break;
		case 3:
			tvBirthPlan.setTextColor(this.getResources().getColor(R.color.red));
			ivBirthPlan.setImageResource(R.drawable.birthplan);
			break;
		case 4:
			tvAppointment
					.setTextColor(this.getResources().getColor(R.color.red));
			ivAppointment.setImageResource(R.drawable.appointment);
			break;
		case 5:
			tvToDo.setTextColor(this.getResources().getColor(R.color.red));
			ivToDo.setImageResource(R.drawable.todo);
			break;
		default:
			tvGuide.setTextColor(this.getResources().getColor(R.color.red));
			ivGuide.setImageResource(R.drawable.guides);
			break;
		}
	}
	/**
	 * The parent receives activity results first and forwards each one to every non-null child
	 * fragment. Without this, the section screens inside the container would not see the results.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		System.out.println("In Parent Container class...");

		List<Fragment> allFrag = this.getChildFragmentManager()
				.getFragments();
		// getFragments can return null, and its list can hold null slots, so both are checked.
		if (allFrag != null) {
			for (Fragment frag : allFrag) {
				if (frag != null) {
					frag.onActivityResult(requestCode, resultCode, intent);
				}
			}
		}
	   
	}
	/**
	 * A single click handler covers the six section buttons, the unlock button and the share
	 * dialog buttons, matched by identity against the stored fields. A click is accepted only if
	 * more than CONST_LAST_CLICK_TIME ms have passed since the last accepted one. With a value of
	 * 1000, a click at 5000 is accepted and recorded, and one at 5600 gives 600 and is ignored.
	 */
	@Override
	public void onClick(View v) {
        // Preventing multiple clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime > PregnancyAppConstants.CONST_LAST_CLICK_TIME) {
            // The time is recorded before any branch runs, so even a click that opens nothing,
            // such as the blocked weight button, starts a new debounce window.
            mLastClickTime = SystemClock.elapsedRealtime();
            imm = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when some view has focus, since the hide call needs that
            // view's window token.
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus
                        .getApplicationWindowToken(), 0);
            }

            // Each section branch sets the flag, turns its own label white and the others black,
            // sets the icons, and replaces the container content. Unlike changeFragment, these
            // branches do not clear the tablet back stack.
            if (v == guideLayout) {
                changeFlagStatus(0);
                tvGuide.setTextColor(this.getResources().getColor(R.color.white));
                tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
                tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
                tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
                tvAppointment.setTextColor(this.getResources().getColor(R.color.black));
                tvToDo.setTextColor(this.getResources().getColor(R.color.black));

                ivGuide.setImageResource(R.drawable.guides);
                ivMyWeight.setImageResource(R.drawable.myweight_inactive);
                ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
                ivAppointment.setImageResource(R.drawable.appointment_inactive);
                ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
                ivToDo.setImageResource(R.drawable.todo_inactive);

                try {
                    GuideScreen guideScreen = new GuideScreen();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.meFragmentContainer, guideScreen);
                    fragmentTransaction.commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

            } else if (v == myWeightLayout) {
                // The weight section opens only when the due date is not in the "Reset" state.
                // Otherwise an alert is shown, and the flags and the highlight stay unchanged.
                if (!mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {

                    changeFlagStatus(1);

                    tvGuide.setTextColor(this.getResources().getColor(R.color.black));
                    tvMyWeight.setTextColor(this.getResources().getColor(R.color.white));
                    tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
                    tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
                    tvAppointment.setTextColor(this.getResources().getColor(R.color.black));
                    tvToDo.setTextColor(this.getResources().getColor(R.color.black));

                    ivGuide.setImageResource(R.drawable.guides_inactive);
                    ivMyWeight.setImageResource(R.drawable.myweight);
                    ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
                    ivAppointment.setImageResource(R.drawable.appointment_inactive);
                    ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
                    ivToDo.setImageResource(R.drawable.todo_inactive);

                    try {
                        MyWeightScreen weightScreen = new MyWeightScreen();
                        FragmentManager fragmentManager = getChildFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.meFragmentContainer, weightScreen);
                        fragmentTransaction.commit();


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    displayAlertDialog(getResources().getString(R.string.ap_name), getResources().getString(R.string.reset_due_date_msg),
                            getResources().getString(R.string.ok));
                }
            } else if (v == myBellyLayout) {
                changeFlagStatus(2);
                tvGuide.setTextColor(this.getResources().getColor(R.color.black));
                tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
                tvMyBelly.setTextColor(this.getResources().getColor(R.color.white));
                tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
                tvAppointment.setTextColor(this.getResources().getColor(R.color.black));
                tvToDo.setTextColor(this.getResources().getColor(R.color.black));

                ivGuide.setImageResource(R.drawable.guides_inactive);
                ivMyWeight.setImageResource(R.drawable.myweight_inactive);
                ivMyBelly.setImageResource(R.drawable.mybelly);
                ivAppointment.setImageResource(R.drawable.appointment_inactive);
                ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
                ivToDo.setImageResource(R.drawable.todo_inactive);

                try {
                    MyBellyImageContainer myBellyImageContainer = new MyBellyImageContainer();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.meFragmentContainer, myBellyImageContainer);
                    fragmentTransaction.commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (v == birthPlanLayout) {
                changeFlagStatus(3);
                tvGuide.setTextColor(this.getResources().getColor(R.color.black));
                tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
                tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
                tvBirthPlan.setTextColor(this.getResources().getColor(R.color.white));
                tvAppointment.setTextColor(this.getResources().getColor(R.color.black));
                tvToDo.setTextColor(this.getResources().getColor(R.color.black));

                ivGuide.setImageResource(R.drawable.guides_inactive);
                ivMyWeight.setImageResource(R.drawable.myweight_inactive);
                ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
                ivAppointment.setImageResource(R.drawable.appointment_inactive);
                ivBirthPlan.setImageResource(R.drawable.birthplan);
                ivToDo.setImageResource(R.drawable.todo_inactive);

                try {
                    BirthPlanListScreen birthPlanListScreen = new BirthPlanListScreen();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.meFragmentContainer, birthPlanListScreen);
                    fragmentTransaction.commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (v == apptLayout) {
                changeFlagStatus(4);
                tvGuide.setTextColor(this.getResources().getColor(R.color.black));
                tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
                tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
                tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
                tvAppointment.setTextColor(this.getResources().getColor(R.color.white));
                tvToDo.setTextColor(this.getResources().getColor(R.color.black));

                ivGuide.setImageResource(R.drawable.guides_inactive);
                ivMyWeight.setImageResource(R.drawable.myweight_inactive);
                ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
                ivAppointment.setImageResource(R.drawable.appointment);
                ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
                ivToDo.setImageResource(R.drawable.todo_inactive);

                try {
                    AppointmentScreen appointmentScreen = new AppointmentScreen();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.meFragmentContainer, appointmentScreen);
                    fragmentTransaction.commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (v == toDoLayout) {
                changeFlagStatus(5);
                tvGuide.setTextColor(this.getResources().getColor(R.color.black));
                tvMyWeight.setTextColor(this.getResources().getColor(R.color.black));
                tvMyBelly.setTextColor(this.getResources().getColor(R.color.black));
                tvBirthPlan.setTextColor(this.getResources().getColor(R.color.black));
                tvAppointment.setTextColor(this.getResources().getColor(R.color.black));
                tvToDo.setTextColor(this.getResources().getColor(R.color.white));

                ivGuide.setImageResource(R.drawable.guides_inactive);
                ivMyWeight.setImageResource(R.drawable.myweight_inactive);
                ivMyBelly.setImageResource(R.drawable.mybelly_inactive);
                ivAppointment.setImageResource(R.drawable.appointment_inactive);
                ivBirthPlan.setImageResource(R.drawable.birthplan_inactive);
                ivToDo.setImageResource(R.drawable.todo);

                try {
                    ToDoListScreen toDoListScreen = new ToDoListScreen();
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.meFragmentContainer, toDoListScreen);
                    fragmentTransaction.commit();

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (v == mTopUnlockBtn) {

                // When the app is not purchased, the upgrade screen is started only if a network
                // is available. Otherwise a network alert is shown and the handler returns. A
                // purchased app shows the tell-a-friend popup instead.
                if (!PregnancyAppUtils.isAppPurchased()) {


                        if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                            PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                            return;
                        }

                        displayPurchaseDialog();

                } else
                    PregnancyAppUtils.displayTellFriendPopUp(getActivity());

            } else if (v == emailButton) {
                // Each share button dismisses the share dialog first, when it is showing, and then
                // starts its share action. The close button only dismisses it.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                PregnancyAppUtils.shareEmail(getActivity());
            } else if (v == messagingButton) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                PregnancyAppUtils.shareMessaging(getActivity());
            } else if (v == twitterButton) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                PregnancyAppUtils.shareTwitter(getActivity());

            } else if (v == whatsAppButton) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                PregnancyAppUtils.shareWhatsApp(getActivity());
            } else if (v == closeButton) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        }

	
	}
		/**
		 * Inflates the layout, loads the preferences and runs initUI, then passes the view to the
		 * inherited setupDrawer. mAppPrefs must be set before initUI because initUI reads
		 * preferences.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
			// Any views already in the container are removed, and the layout is inflated without
			// attaching, so the fragment system adds the returned view.
			container.removeAllViews();
			mMainView = inflater.inflate(R.layout.me_tab_screenlt, container, false);
			mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
			initUI();
			setupDrawer(mMainView);
			return mMainView;
		}
	private int mTrimesterNumber;
	/**
	 * Processes a pending deep link on every resume, resets the click debounce and picks the top
	 * button's icon. The unlock icon is shown while the app is not purchased, and the
	 * tell-a-friend icon once it is.
	 */
	@Override
		public void onResume() {
			super.onResume();
			handleDeepLinks();
            // Setting the time to 0 means the first click after resuming always passes the
            // debounce check.
            mLastClickTime = 0;

            mTrimesterNumber = PregnancyAppUtils.trimesterNumber(PregnancyAppUtils.getUserDueDate());
            // The icon is chosen here, not in initUI, so a purchase made on the upgrade screen
            // shows up when the user returns.
            if (!PregnancyAppUtils.isAppPurchased()) {
                mTopUnlockBtn.setImageResource(R.drawable.unlock_btn_selector);
            } else {
                mTopUnlockBtn.setImageResource(R.drawable.tell_a_friend_selector);
            }
		}

		/**
		 * Sends a plain-text share intent whose subject comes from a string resource and whose
		 * text is the store link for the app.
		 */
		public void shareData() {
			try {
				StringBuilder builder = new StringBuilder();
				builder.append(getResources().getString(R.string.drawer_share_message));
				builder.append("<br/><br/>");
				builder.append("<a href=\"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite\">");
				builder.append("http://www.app-publisher.example/our-apps/</a>");

				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.drawer_share_subject));
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=com.hp.pregnancy.lite");
				startActivity(sendIntent);
			} catch (Exception e) {
				// Any exception, for example when no activity can handle the send intent, is
				// printed and the method returns without sharing.
				e.printStackTrace();
				return;
			}
		}
}
