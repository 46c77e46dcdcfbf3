/*
 * Fragment that shows the list of other apps and an info button that brings up help content.
 * onCreateView inflates the layout, initUI then wires the header, the info button and the list
 * with an OtherAppsAdapter, and initDBDetails gets the data manager. The adapter, its listeners
 * and the helper classes reach back into package-private fields such as tfLight, imageLoader,
 * imageOptions, mPager, mHandler and progressDialog, so initUI must run before rows are bound.
 * Tapping info opens a help dialog with a WebView on tablets and starts HelpViewScreen on phones,
 * and both load the same help file name.
 */
package com.hp.pregnancy.lite.more.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Serves as the info button's click listener through onClick and as a list-item listener through
 * onItemClick.
 */
public class OtherAppsByUsScreen extends PregnancyFragment implements PregnancyAppConstants, OnItemClickListener {

    private ListView otherAppList;
    Typeface tfLight;
    private TextView headingText;
    private View mMainView;
    private Button mInfoBtn;
    private RelativeLayout topLayout;
	ViewPager mPager;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	private BaseAdapter adapter;
	RotateAnimation anim;
	
	/**
	 * Bound to the looper of the thread that constructs the fragment; AutoScrollTask reposts
	 * itself on it.
	 */
	Handler mHandler = new Handler();		

	/**
	 * Advances mPager every five seconds once it is posted to mHandler.
	 */
	private Runnable mTickRunnable = new AutoScrollTask(this) ;
    
	/**
	 * Opens ContentViewScreen with the heading and URL as arguments, replacing the current
	 * container, and adds the transaction to the back stack so Back returns to this screen.
	 */
	public void gotoContainerScreen(String url, String heading){
		ContentViewScreen contentViewCategory = new ContentViewScreen();
		Bundle bundle = new Bundle();
		bundle.putString("Heading", heading);
		bundle.putString("Url", url);
		
		contentViewCategory.setArguments(bundle);

		FragmentTransaction fragmentTransaction = getFragmentManager()
		.beginTransaction();
		
		// Tablets and phones host this screen in different containers, so the id to replace
		// depends on the device type.
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
		fragmentTransaction.replace(R.id.myProfileLayout, contentViewCategory);
		} else {
		fragmentTransaction.replace(R.id.more_list_container, contentViewCategory);
		}
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
		
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.othersapps_layout, container, false);
		// Runs after inflation because it looks up views in mMainView.
		initUI();
		initDBDetails();

        return mMainView;
    }
	
	/** 
	 * Initializes the Connection 
	 */
	private void initDBDetails() {
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity()) ;
	}
	
	/**
	 *  Creates the UI 
	 */
	private void initUI() {
		topLayout = (RelativeLayout) mMainView.findViewById(R.id.header_view);
		// The image loader and display options come from the application object, which must be a
		// PregnancyAppDelegate or the cast throws.
		imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageThumbOptions();
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());

		headingText = (TextView)mMainView.findViewById(R.id.headingText);
		headingText.setTypeface(tfLight);
		headingText.setPaintFlags(headingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);
		
		mInfoBtn=(Button)mMainView.findViewById(R.id.info_button);
		mInfoBtn.setOnClickListener(this);
		
		otherAppList = (ListView)mMainView.findViewById(R.id.other_applist);
		
		// Created only after tfLight, imageLoader and imageOptions are set, since the adapter's
		// getView reads them from this fragment.
		adapter = new OtherAppsAdapter(OtherAppsByUsScreen.this, getActivity());
		otherAppList.setAdapter(adapter);
				
	}

	/**
	 * showHelpPopUp rebuilds the popup fields below on every tablet tap of the info button.
	 */
	private Dialog helpDialog;

	private WebView mMainWebView;

	/**
	 * Package-private so ProgressWebViewClient can show and hide this spinner around page loads.
	 */
	ImageView progressDialog;

	private PregnancyAppDataManager mPregDataManager;

	private ArrayList lstInfo;

	private ListView helpListView;
	/**
	 * Shows the HelpPopUp
	 */
	private void showHelpPopUp() {
		// References from any earlier popup are dropped so each popup starts with new views.
		helpDialog = null;
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;
        lstInfo = null;
		
		helpDialog = new Dialog(getActivity());
		final DisplayMetrics metrics = getActivity().getResources()
				.getDisplayMetrics();
		final int HEIGHT = metrics.heightPixels;
		final int WIDTH = metrics.widthPixels;
		
		helpDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		helpDialog.setContentView(LayoutInflater.from(getActivity()).inflate(
				R.layout.help_popup_layout, null));
		helpDialog.setCancelable(true);

		// The popup takes 55% of the screen width and 60% of its height; a 1280x800 screen gives
		// 704x480 pixels.
		int webViewWidth = (int)(WIDTH * 0.55);
		int webViewHeight = (int)(HEIGHT * 0.6);
		
		helpDialog.getWindow().setLayout(webViewWidth, webViewHeight);

		// Clearing the dim flag leaves the screen behind the popup at full brightness.
		helpDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		WindowManager.LayoutParams params = helpDialog.getWindow().getAttributes();
		// With TOP|LEFT gravity, x and y are offsets from the top-left corner, so the popup sits
		// just below the header and 8 pixels right of the info button's left position.
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.y = topLayout.getHeight();
		params.x = mInfoBtn.getLeft() + 8;
		helpDialog.getWindow().setAttributes(params);
		final int posX = params.x;
		// A transparent background lets the popup layout's own drawing show through.
		helpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
	    // Looked up after setContentView, because findViewById on the dialog searches that
	    // content.
	    mMainWebView =(WebView)helpDialog.findViewById(R.id.webview);
	    progressDialog=(ImageView)helpDialog.findViewById(R.id.loading_spinner);
		((PregnancyActivity)getActivity()).initHelpView(OtherAppsByUsScreen.this);
		// The info page for this screen starts loading before the dialog is shown.
		startWebView("Info_other_Settings.html");
		
		helpDialog.show();
	}

	/*Starts the webView*/
	private void startWebView(String strfilename) {
		// The help file path is the locale-specific folder prefix followed by the file name.
		String filePath = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+ strfilename;
	    // ProgressWebViewClient toggles the spinner around page loads and loads clicked links
	    // inside this WebView.
	    mMainWebView.setWebViewClient (new ProgressWebViewClient(OtherAppsByUsScreen.this));
	    mMainWebView.getSettings().setJavaScriptEnabled(true);
	    mMainWebView.loadUrl(filePath); 
	}
    
    @Override
	public void onClick(View v) {
    	
    	// Only the info button is handled; other clicks are ignored.
    	if(v==mInfoBtn){
    		if (LandingScreenPhoneActivity.isTablet(getActivity())) {
    		    showHelpPopUp();
			}
			else{
				Intent helpViewInfo=null;	
				Bundle bunde = new Bundle();
				// The phone path passes the same help file name to HelpViewScreen as an extra
				// under "fileName".
				bunde.putString("fileName", "Info_other_Settings.html");
				helpViewInfo = new Intent(getActivity(), HelpViewScreen.class);
				helpViewInfo.putExtras(bunde);
				LandingScreenPhoneActivity.isDbBackupNeeded=false;//showing help here
				getActivity().startActivity(helpViewInfo);
			}  
    	}
    }
    
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		 // The tapped row is looked up in the activity's lstInfo, the list the help view shows.
		 String fileName=((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
		 mMainWebView = null;
	     progressDialog = null;
	     helpListView = null;
		 lstInfo = null;
		 ((PregnancyActivity)getActivity()).initHelpView(OtherAppsByUsScreen.this);
		 startWebView(fileName);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports this screen's name to analytics each time the fragment resumes.
		AnalyticsManager.setScreen("Other Apps");
	}
	
	@Override
	public void onStop() {
		super.onStop();		
	}
}
