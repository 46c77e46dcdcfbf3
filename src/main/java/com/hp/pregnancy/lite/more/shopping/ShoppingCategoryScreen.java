/*
 * Shows the shopping categories as a list and opens a per-category item list when a row is tapped,
 * passing it a display heading and a database category key. The info button shows the shopping
 * help page: on tablets it loads into the host activity's popup web view, and on phones it starts
 * a separate help activity. The share buttons collect every item marked to buy from the data
 * manager and mail them as an HTML list. onCreateView must run first, because it inflates the
 * layout that initUI searches and sets the data manager used by sharing and help. The same
 * item-click callback also serves the host activity's help list, which is told about this fragment
 * when the tablet popup is rebuilt.
 */
package com.hp.pregnancy.lite.more.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.more.shopping.CategoryAdapter;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.HelpViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Shopping;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Acts as the click target for its buttons and as the item listener for both its own category list
 * and the host's help list, so onItemClick must tell the two apart by parent.
 */
public class ShoppingCategoryScreen extends PregnancyFragment implements OnItemClickListener, PregnancyAppConstants {

	private View mMainView;
	private PregnancyAppDataManager mPregnancyDataManager;
	private RelativeLayout topLayout;
	private TextView headingText;
	private ImageView mInfoBtn, mShareIcon;
	private ListView lv;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private Typeface tfLight;
	private CategoryAdapter categoryAdapter;
	private ImageView mShareButton;
	/* Help Screen */
	private Dialog helpDialog;
	private WebView mMainWebView;
	private ImageView progressDialog;
	private ListView helpListView;
	private ArrayList lstInfo;

	/**
	 * Every lookup goes through mMainView, so this must run only after the layout is inflated; it
	 * also registers this fragment as the click listener for both share buttons, the info button
	 * and the list rows.
	 */
	private void initUI() {

		topLayout = (RelativeLayout) mMainView.findViewById(R.id.toptheme);

		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		headingText = (TextView) mMainView.findViewById(R.id.title_text);
		headingText.setTypeface(tfLight);
		// The OR keeps the flags the text view already has and adds subpixel text rendering on
		// top.
		headingText.setPaintFlags(headingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mShareButton = (ImageView) mMainView.findViewById(R.id.share_this_data_btn);
		mShareButton.setOnClickListener(this);

		mInfoBtn = (ImageView) mMainView.findViewById(R.id.info_btn);
		mInfoBtn.setOnClickListener(this);

		mShareIcon = (ImageView) mMainView.findViewById(R.id.share_data_btn);
		mShareIcon.setOnClickListener(this);

		lv = (ListView) mMainView.findViewById(R.id.category_lv);
		categoryAdapter = new CategoryAdapter(getActivity());
		lv.setAdapter(categoryAdapter);
		lv.setOnItemClickListener(this);

	}

	/**
	 * The host builds the popup first and owns the web view and progress spinner; the fragment
	 * only copies those references before loading the shopping help page into them.
	 */
	private void showHelpPopUp(){

		((PregnancyActivity)getActivity()).showHelpPopUp(mPregnancyDataManager, topLayout, mInfoBtn, this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		progressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		startWebView("Info_shopping.html");

	}

	/**
	 * The page path is the locale-specific folder prefix followed by the file name. The client
	 * shows a rotating spinner while a page loads and hides it once loading finishes.
	 */
	private void startWebView(String str) {

		String filePath = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+str;

		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				hostActivity.progressDialog.clearAnimation();
				hostActivity.progressDialog.setVisibility(View.GONE);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				((PregnancyActivity)getActivity()).progressDialog.startAnimation(((PregnancyActivity)getActivity()).getRotateAnimation());
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}

			// Loading the link here and returning true keeps navigation inside the help web view
			// instead of handing the URL to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;

			}
		});


		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(filePath);

	}

	@Override
		public void onClick(View view) {



			// Both share controls produce the same shared list.
			if(view == mShareButton || view == mShareIcon) {
				shareData();
			} else if(view == mInfoBtn) {

				// Tablets show help in an in-screen popup; phones open HelpViewScreen and pass the
				// page name under the "filename" extra.
				if(LandingScreenPhoneActivity.isTablet(getActivity()))   {
	 
					showHelpPopUp();
				} else { 
					Bundle bundle = new Bundle(); 
					bundle.putString("filename", "Info_shopping.html");
					Intent i = new Intent(getActivity(), HelpViewScreen.class);
					i.putExtras(bundle); 
					LandingScreenPhoneActivity.isDbBackupNeeded = false;
					getActivity().startActivity(i);
				} 
			}

			

	}

	/**
	 * Database category keys in display order; index i here matches mText1Array[i] in shareData
	 * and text1Array[i + 1] in onItemClick.
	 */
	private String[] mDbTextArray = {"baby care", "bottle feeding", "breast feeding", "changing", "clothing",
			"furniture", "safety", "sleeping", "toys", "travel", "other"};
	String[] mText1Array;

	/**
	 * The image loader and options come from the application object, which must be a
	 * PregnancyAppDelegate for these casts to succeed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		imageLoader = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate)getActivity().getApplicationContext()).getImageOptions();

		mMainView = inflater.inflate(R.layout.activity_shopping_category_screen,container,false);
		initUI();
		mPregnancyDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		return mMainView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		String url = "";
		// Clicks reach here from the host's help list because initHelpView receives this fragment
		// as its listener; the chosen page is loaded into the help web view, and the early return
		// keeps the click from being handled as a category tap.
		if(parent == ((PregnancyActivity)getActivity()).helpListView){

			url = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
			// The local copies of the host's help views are dropped before the host rebuilds its
			// help view.
			mMainWebView = null;
			progressDialog = null;
			helpListView = null;
			lstInfo = null;

			((PregnancyActivity)getActivity()).initHelpView(this);

			startWebView(url);

			return;

		}
		// Headings are offset by one from mDbTextArray.
		String text1Array[] = { getResources().getString(2131165885),
				getResources().getString(R.string.babyCare),
				getResources().getString(R.string.bottleFeeding),
				getResources().getString(R.string.breastFeeding),
				getResources().getString(R.string.changing), 
				getResources().getString(R.string.clothing),
				getResources().getString(R.string.furniture),
				getResources().getString(R.string.safety),
				getResources().getString(R.string.sleeping),
				getResources().getString(R.string.toys),
				getResources().getString(R.string.travel),
				getResources().getString(R.string.other)
		};
		Fragment fragment = new ShoppingCategoryListScreen();

		Bundle data = new Bundle();
		// Worked example: tapping row 1 sends heading text1Array[1] (the baby care string) and
		// category key mDbTextArray[0], "baby care".
		data.putString("Heading", text1Array[position]);
		data.putString("Category", mDbTextArray[position-1]);

		fragment.setArguments(data);
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		// The replaced container depends on the layout: tablets use tabscreen_container and phones
		// use screen_container.
		if(LandingScreenPhoneActivity.isTablet(getActivity())){
			fragmentTransaction.replace(R.id.tabscreen_container, fragment);
		}else{
			fragmentTransaction.replace(R.id.screen_container, fragment);
		}		
		// Adding the transaction to the back stack lets Back return to this category list.
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the rows whenever the fragment becomes visible again, such as after returning
		// from a category's item list.
		categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds the mail body category by category in mDbTextArray order and passes it to ShareUtils
	 * with the buy-list string as the subject.
	 */
	public void shareData(){
		try {


			// This local array hides the field of the same name; its index i lines up with
			// mDbTextArray[i].
			String[] mText1Array = {
					getResources().getString(R.string.babyCare),
					getResources().getString(R.string.bottleFeeding),
					getResources().getString(R.string.breastFeeding),
					getResources().getString(R.string.changing), 
					getResources().getString(R.string.clothing),
					getResources().getString(R.string.furniture),
					getResources().getString(R.string.safety),
					getResources().getString(R.string.sleeping),
					getResources().getString(R.string.toys),
					getResources().getString(R.string.travel),
					getResources().getString(R.string.other)
			};


			Boolean isDataAvailable = false;
			ArrayList tempShopping;
			String category = "";
			StringBuilder myDBLines =  new StringBuilder();
			myDBLines.append("<b>"+getResources().getString(R.string.mybuylist)+"</b>"+"<br/>");

			// A category heading is written only before that category's first to-buy item, and
			// every heading after the first is preceded by an extra break. Example: two baby care
			// items a and b plus one toys item c give title, <b>baby care</b>, - a, - b, a blank
			// line, <b>toys</b>, - c.
			for (int i = 0; i < mDbTextArray.length; i++) {

				tempShopping = mPregnancyDataManager.getAllShoppingData(mDbTextArray[i]);
				for (int j = 0; j < tempShopping.size(); j++) {
					// Only items whose toBuy value is exactly 1 are included.
					if(((Shopping)tempShopping.get(j)).getToBuy() == 1){
						if(!category.equals(mText1Array[i])){
							if(category.length()>0){
								myDBLines.append("<br/>");
							}
							category = mText1Array[i];
							myDBLines.append("<b>"+category+"</b>"+"<br/>");
						}
						myDBLines.append("- "+((Shopping)tempShopping.get(j)).getDetails()+"<br/>");
						isDataAvailable = true;
					}
				}


			}

			// When no category has any to-buy item, the body holds only the title and the
			// empty-list message.
			if(!isDataAvailable){
				myDBLines.append(getResources().getString(R.string.nomybuylist));
			}


			ShareUtils.shareViaMail(getResources().getString(R.string.mybuylist),  myDBLines.toString(), true);
		} catch (Exception e) {
			// Any failure while building or sending is printed and the share is abandoned.
			e.printStackTrace();
		}
	}
}
