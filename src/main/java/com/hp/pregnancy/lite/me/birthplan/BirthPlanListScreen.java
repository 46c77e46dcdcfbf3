/*
 * Fragment that shows the birth plan menu and routes the user from it to information pages, the
 * saved plan, per-category wish lists or the upgrade screen. initUI runs from onCreateView once
 * the layout is inflated and registers this fragment as the click listener for the share, info and
 * unlock buttons, so onClick tells them apart by view identity. List selections, including picks
 * from the tablet help popup, arrive in onItemClick, which branches on the adapter and then on the
 * row position. Paid rows first check purchase state and network availability. shareData reads
 * selected wishes per category from the data manager and mails them as HTML.
 */
package com.hp.pregnancy.lite.me.birthplan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import com.hp.pregnancy.adapter.HelpTopicListTabAdapter;
import com.hp.pregnancy.adapter.me.birthplan.BirthPlanAdapter;
import com.hp.pregnancy.adapter.me.birthplan.BirthPlanAdapterNew;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.BirthPlan;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;

import java.util.ArrayList;

public class BirthPlanListScreen extends PaidContentFragment implements OnClickListener,OnItemClickListener,PregnancyAppConstants 
{
	private View mMainView;
	private TextView headingText;
	private RelativeLayout topLayout;
	private Typeface tfLight;
	private PregnancyAppDataManager mPregnancyDataManager;
	private ListView lv;
	private BirthPlanAdapter birthPlanAdapter;
	private PregnancyAppDataManager mPregDataManager;
	private ImageView mInfoButton,mUnlockBtn;

	private Button mBuyNowBtn;
	private Dialog helpDialog;   
	private ListView helpListView;      
	private WebView mMainWebView;
	private ImageView progressDialog;
	private ImageView mShareButton;
	private HelpTopicListTabAdapter mAdapter;

	private ArrayList lstInfo;
	private PregnancyAppSharedPrefs mAppPrefs;
	private TextView mFreeTrail;
	/**
	 * English category keys sent as "DBCategory" by row position in onItemClick; its 18 entries
	 * must stay in the same order as the localized title array built there, because both are
	 * indexed by the same position.
	 */
	String[] mDbTextArray = new String[] {"What is a birth plan?","My birth plan","Select birth wishes...","Environment","Companions","Fetal monitoring","Photos & videos","Induction","Pain relief","Tearing & episiotomy","During labour","Caesarean birth","Delivery","Birthing equipment","After delivery","Umbilical cord","Feeding","Other"};
	private RecyclerView mRecyclerView;
	private BirthPlanAdapterNew myBirthPlanAdapterNew;
	private Animation mAnimScale;

	//Show alert
	private void displayAlertDialog(String title,String msg, String btnTitle) {
		// Shows a single-button alert through the static AlertDialogStub; the button's listener
		// only dismisses it, so nothing else happens after the user confirms.
		AlertDialogStub.getAlertDialog(getActivity(), title, msg, btnTitle,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						AlertDialogStub.dismiss();
					}
				});
		AlertDialogStub.show();
	}

	//Purchase Dialog
	private void displayPurchaseDialog() {
		// Opens UpgradeScreen by class name, with extras naming this screen as the purchase source
		// and caller. It clears the static isDbBackupNeeded flag before leaving, as the phone help
		// path in onClick also does.
		Intent mIntent = new Intent();
		mIntent.setClassName(getActivity(), UpgradeScreen.class.getName());
		mIntent.putExtra("IAPSource", "Birth Plan");
		mIntent.putExtra("calling-activity",
				"birthplan");
		LandingScreenPhoneActivity.isDbBackupNeeded = false;
		startActivity(mIntent);
	}

	/**
	 * Needs mMainView to be inflated already, because every lookup goes through it; onCreateView
	 * keeps that order.
	 */
	private void initUI()
	{
		topLayout = (RelativeLayout) mMainView.findViewById(R.id.birthplan_top_layout);
		tfLight = PregnancyConfiguration
				.getHelviticaLight(getActivity());

		headingText = (TextView) mMainView.findViewById(R.id.birthplan_screen_top_text);
		headingText.setTypeface(tfLight);
		// ORs in the subpixel flag so the paint flags already set on the heading are kept.
		headingText.setPaintFlags(headingText.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);


		//Share Button
		mShareButton = (ImageView) mMainView.findViewById(R.id.share_button);
		// Each button gets this fragment as its listener, which is why onClick can compare v
		// against these fields.
		mShareButton.setOnClickListener(this);

		//Help tips
		mInfoButton = (ImageView) mMainView
				.findViewById(R.id.info_button);
		mInfoButton.setOnClickListener(this);

		mUnlockBtn = (ImageView) mMainView.findViewById(R.id.birthplan_screen_unlock_btn);
		mUnlockBtn.setOnClickListener(this);

		//List Layout
		mRecyclerView= (RecyclerView) mMainView.findViewById(R.id.birth_plan_recyclewr_view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The list adapter receives the fragment manager, so row navigation can also be driven
		// from inside it.
		myBirthPlanAdapterNew = new BirthPlanAdapterNew(getActivity(), getFragmentManager());
		mRecyclerView.setAdapter(myBirthPlanAdapterNew);
	}

	/**
	 * Assumes the host activity is a PregnancyActivity; any other host makes the cast throw.
	 * Passing this as the listener sends help-topic selections back to onItemClick. The web view
	 * and spinner are then copied from the activity before the birth plan info page loads.
	 */
	private void showHelpPopUp()
	{	// initialise popup
		((PregnancyActivity)getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoButton, this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_birth_plan.html");
	}

	private void startWebView(String url) {

		// Prefixes the file name with the folder that PregnancyAppUtils picks for the device
		// locale, so "Info_birth_plan.html" is loaded from that folder.
		url = PregnancyAppUtils.getFolderAccordingToDeviceLocale() + url;
		final PregnancyActivity activity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {
				// The spinner started in onPageStarted is stopped and hidden here, so it is
				// visible only while a page is loading.
				activity.progressDialog.clearAnimation();
				activity.progressDialog.setVisibility(View.GONE);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				activity.progressDialog
				.startAnimation(activity.getRotateAnimation());
				activity.progressDialog.setVisibility(View.VISIBLE);
			}

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in the same view and returning true keeps all navigation inside
				// this help web view instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == mShareButton)
		{
			shareData();
		}
		else if (v == mInfoButton)
		{
			// Tablets show help as a popup over this screen; phones open a separate HelpViewScreen
			// that receives the same file name under the "filename" key.
			if (LandingScreenPhoneActivity.isTablet(getActivity()))
			{
				showHelpPopUp();
			} 
			else 
			{
				Bundle bundle = new Bundle();
				bundle.putString("filename", "Info_birth_plan.html");
				Intent i = new Intent(getActivity(),HelpViewScreen.class);
				i.putExtras(bundle);
				LandingScreenPhoneActivity.isDbBackupNeeded = false;
				getActivity().startActivity(i);
			}
		}
		else if (v == mUnlockBtn)
		{
			// The purchase flow is only started when a network is available; otherwise a network
			// alert is shown instead.
			if (! PregnancyAppDelegate.isNetworkAvailable(getActivity()))
				PregnancyAppUtils.showNetworkAlertDialog(getActivity());
			else
				displayPurchaseDialog();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup parent, Bundle savedInstance)
	{
		// The layout is inflated without attaching it to parent, leaving the fragment machinery to
		// add it.
		mMainView =  inflator.inflate(R.layout.birthplan_screen_table, parent, false);

		initUI();

		// Both singletons are fetched after initUI; onItemClick and shareData depend on
		// mPregnancyDataManager being set here.
		mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		
		return mMainView;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,long id) 
	{
		// A selection from the activity's help list is handled before the position checks, because
		// its positions index help topics rather than birth plan rows.
		if(adapter == ((PregnancyActivity)getActivity()).helpListView)
		{
			String fileName = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
			((PregnancyActivity)getActivity()).initHelpView(this);
			startWebView(fileName);

			// Once the chosen help file has been passed to startWebView, these fields no longer
			// need their references to the activity's views and lists.
			mMainWebView = null;
			progressDialog = null;
			mAdapter = null;
			helpListView = null;
			lstInfo = null;
		}

		else if(position == 0)
		{ 
			ContentViewScreen contentViewScreen = new ContentViewScreen();
			Bundle args = new Bundle();
			String title = getActivity().getResources().getString(R.string.birth_plan_heading);
			args.putString("Heading",title);
			args.putString("Url",PregnancyAppUtils.getFolderAccordingToDeviceLocale() + "Me_Birthplan.html");
			args.putString("Info_Key", "BirthPlanInfo");
			contentViewScreen.setArguments(args);
			FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
			// Tablets place the new screen in the right pane and phones in the main content frame;
			// this same choice is made in every navigation branch below.
			if(LandingScreenPhoneActivity.isTablet(getActivity()))
			{
				fragmentTransaction.replace(R.id.right_frag, contentViewScreen);
			}
			else
			{
				fragmentTransaction.replace(R.id.content_frag, contentViewScreen);
			}
			// Adding the transaction to the back stack lets Back return to this list.
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		}
		else if(position == 1)
		{
			// The wish count is read before the purchase check, but it only decides the outcome
			// for users who have purchased.
			int Count = mPregnancyDataManager.getCountOfBirthPlanWishes();
			if (!PregnancyAppUtils.isAppPurchased()) {
				if (!PregnancyAppDelegate.isNetworkAvailable(getActivity()))
					PregnancyAppUtils.showNetworkAlertDialog(getActivity());
				else
					displayPurchaseDialog();
			} else { 
				// The saved plan opens only when at least one wish exists; with zero wishes the
				// user gets an explanatory alert instead of an empty screen.
				if (Count > 0) {
					MyBirthPlanScreen myBirthPlan = new MyBirthPlanScreen();
					FragmentTransaction fragmentTransaction = getFragmentManager()
							.beginTransaction();

					if (LandingScreenPhoneActivity.isTablet(getActivity())) {
						fragmentTransaction.replace(R.id.right_frag, myBirthPlan);
					} else {
						fragmentTransaction.replace(R.id.content_frag, myBirthPlan);
					}

					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
				} else {
					displayAlertDialog(getResources().getString(R.string.birth_plan_msg_title),
							getResources().getString(R.string.birth_plan_msg_body),
							getResources().getString(R.string.OK));
				}
			}
		}
		else if(position == 2)
		{
			// The "Select birth wishes..." row has no action
		}
		else
		{

			// Rows from position 3 on are category rows; when checkAndDisplayUpgradeDialog returns
			// true, the purchase path runs instead of opening the list.
			if(checkAndDisplayUpgradeDialog())
			{
				if (! PregnancyAppDelegate.isNetworkAvailable(getActivity()))
					PregnancyAppUtils.showNetworkAlertDialog(getActivity());
				else
				{
					displayPurchaseDialog();
				}
			}
			else
			{
				BirthPlanWishListScreen wishList = new BirthPlanWishListScreen();
				// Localized titles in row order, matching mDbTextArray entry for entry. Position
				// 8, for example, sends "Pain relief" as DBCategory and the localized pain relief
				// string as Category. A position past 17 would overrun both arrays.
				String title[] = new String[] {
						 getResources().getString(R.string.birth_plan_heading),
						getResources().getString(R.string.birth_plan_detail_heading),
						getResources().getString(R.string.birth_plan_select_birth_wishes),
						getResources().getString(R.string.birth_plan_section_env),
						getResources().getString(R.string.birth_plan_section_companions),
						getResources().getString(R.string.birth_plan_section_fetalMon),
						getResources().getString(R.string.birth_plan_section_phot_vid),
						getResources().getString(R.string.birth_plan_section_induction),
						getResources().getString(R.string.birth_plan_section_pain_relief),
						getResources().getString(R.string.birth_plan_section_tearing_eps),
						getResources().getString(R.string.birth_plan_section_d_labour),
						getResources().getString(R.string.birth_plan_section_csec),
						getResources().getString(R.string.birth_plan_section_delivery),
						getResources().getString(R.string.birth_plan_section_b_equip),
						getResources().getString(R.string.birth_plan_section_a_deliv),
						getResources().getString(R.string.birth_plan_section_umb_desc),
						getResources().getString(R.string.birth_plan_section_feed),
						getResources().getString(R.string.birth_plan_section_other)
				};

				Bundle args = new Bundle();
				args.putString("DBCategory",mDbTextArray[position]);
				args.putString("Category",title[position]);
				wishList.setArguments(args);

				FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
				if(LandingScreenPhoneActivity.isTablet(getActivity()))
				{
					fragmentTransaction.replace(R.id.right_frag, wishList);
				}
				else
				{
					fragmentTransaction.replace(R.id.content_frag, wishList);
				}
				fragmentTransaction.addToBackStack(null);
				fragmentTransaction.commit();

			}



		}
	}

	@Override
	public void onResume() 
	{
		super.onResume();
		// Reports this screen to analytics on every resume. After a purchase it swaps the unlock
		// button for the share button; without one, both keep their layout visibility.
		AnalyticsManager.setScreen("Birth Plan");
		if(PregnancyAppUtils.isAppPurchased())
		{
			mUnlockBtn.setVisibility(View.GONE);
			mShareButton.setVisibility(View.VISIBLE);
		}
	}

	// Builds an HTML summary of the selected birth wishes and shares it by mail
	public void shareData()
	{
		// Both strings start empty; mTitlePage holds the last heading written, so an empty value
		// means no heading has been emitted yet.
		String mShareDetail = new String();
		String mTitlePage = new String();
		// Display headings written into the mail, one for each of the 15 categories, in the same
		// order as mDbTitle.
		String mTitle[] = new String[] {
				getActivity().getResources().getString(R.string.birth_plan_section_env), 
				getActivity().getResources().getString(R.string.birth_plan_section_companions), 
				getActivity().getResources().getString(R.string.birth_plan_section_fetalMon), 
				getActivity().getResources().getString(R.string.birth_plan_section_phot_vid), 
				getActivity().getResources().getString(R.string.birth_plan_section_induction),
				getActivity().getResources().getString(R.string.birth_plan_section_pain_relief),
				getActivity().getResources().getString(R.string.birth_plan_section_tearing_eps),
				getActivity().getResources().getString(R.string.birth_plan_section_d_labour),
				getActivity().getResources().getString(R.string.birth_plan_section_csec), 
				getActivity().getResources().getString(R.string.birth_plan_section_delivery), 
				getActivity().getResources().getString(R.string.birth_plan_section_b_equip), 
				getActivity().getResources().getString(R.string.birth_plan_section_a_deliv),
				getActivity().getResources().getString(R.string.birth_plan_section_umb_desc),
				getActivity().getResources().getString(R.string.birth_plan_section_feed), 
				getActivity().getResources().getString(R.string.birth_plan_section_other) };
		
		// Lookup titles passed to the data manager. They match mTitle except at indexes 2 and 8,
		// which use the foetal monitoring and cesarean resources as query keys while the mail
		// shows the other spellings.
		String mDbTitle[] = new String[] {
				getActivity().getResources().getString(R.string.birth_plan_section_env), 
				getActivity().getResources().getString(R.string.birth_plan_section_companions), 
				getActivity().getResources().getString(R.string.birth_plan_section_foetalMon), 
				getActivity().getResources().getString(R.string.birth_plan_section_phot_vid), 
				getActivity().getResources().getString(R.string.birth_plan_section_induction),
				getActivity().getResources().getString(R.string.birth_plan_section_pain_relief),
				getActivity().getResources().getString(R.string.birth_plan_section_tearing_eps),
				getActivity().getResources().getString(R.string.birth_plan_section_d_labour),
				getActivity().getResources().getString(R.string.birth_plan_section_cesarean), 
				getActivity().getResources().getString(R.string.birth_plan_section_delivery), 
				getActivity().getResources().getString(R.string.birth_plan_section_b_equip), 
				getActivity().getResources().getString(R.string.birth_plan_section_a_deliv),
				getActivity().getResources().getString(R.string.birth_plan_section_umb_desc),
				getActivity().getResources().getString(R.string.birth_plan_section_feed), 
				getActivity().getResources().getString(R.string.birth_plan_section_other) };
		// Subtitles paired by index with mDbTitle. It has 17 entries, but the loop is bounded by
		// mDbTitle.length, so only the first 15 are queried.
		String mDbSubTitle[] = new String[] {
				 "Environment", 
				 "Companions", 
				 "Fetal monitoring", 
				 "Photos & videos", 
				 "Induction",
				 "Pain relief",
				 "Tearing & episiotomy",
				 "During labour",
				 "Caesarean birth", 
				 "Delivery", 
				 "Birthing equipment", 
				 "After delivery",
				 "Umbilical cord",
				 "Feeding", 
				 "Other",
				 "Foetal monitoring",
				 "Caesarean birth"
				};
		Boolean isSelectFound = false;
		try {
			// The mail body starts with the bold plan heading; each category with selections then
			// adds its own bold heading followed by one "- detail" line per selected wish.
			mShareDetail = "<b>"	+ getResources().getString(R.string.birth_plan_detail_heading)
					+ "</b><br/>";
			for (int i = 0; i < mDbTitle.length; i++) {
				ArrayList BirthPlan = mPregnancyDataManager.getAllBirthPlanData(mDbTitle[i], mDbSubTitle[i]);

				for (int j = 0; j < BirthPlan.size(); j++) {
					if (((BirthPlan) BirthPlan.get(j)).getSelected() == 1) {
						// A heading is written only when the category changes, and a blank line
						// goes before every heading except the first. Selected wishes a and b
						// under Environment and c under Pain relief produce the heading, then
						// Environment with "- a" and "- b", a break, then Pain relief with "- c".
						if (!mTitlePage.equals(mTitle[i])) {
							if(mTitlePage.length()>0)
							{
								mShareDetail += "<br/>";
							}
							mTitlePage = mTitle[i];
							mShareDetail += "<b>" + mTitlePage + "</b><br/>";
						}
						mShareDetail += "- " + ((BirthPlan) BirthPlan.get(j)).getDetail()+ "<br/>";
						isSelectFound = true;
					}
				}
				
				
			}
			// With no selected wish in any category, the body gets a no-selections message after
			// the heading, so the mail is never sent with only a title.
			if(!isSelectFound)
			{
				mShareDetail += getResources().getString(R.string.birth_plan_msg_no_selections_made);
			}

			// The plan heading is also used as the mail subject, and the HTML body is handed to
			// ShareUtils.
			ShareUtils.shareViaMail(getResources().getString(R.string.birth_plan_detail_heading),mShareDetail,true);

		} catch (Exception e) {
			// Any failure while querying or building the body is printed to the log, and the mail
			// is not sent.
			e.printStackTrace();
		}
	}
}
