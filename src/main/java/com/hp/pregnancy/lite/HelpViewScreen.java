/*
 * Shows one help page in a WebView and lets the user open the list of all help topics or leave the
 * screen. onCreate inflates the layout and wires the views through initUI. It then reads the page
 * name from the launching intent and passes it to startWebView, which prefixes it with a
 * locale-specific folder and loads it. A rotating image serves as the loading indicator: the
 * WebView client shows and animates it when a page starts and hides it when the page finishes.
 */
package com.hp.pregnancy.lite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class HelpViewScreen extends PregnancyActivity implements OnClickListener,PregnancyAppConstants
{
	private WebView mMainWebView;
	private String mFileName;
	private ImageView mBtnBack;
	private TextView mHeadingTxt;
	private RelativeLayout mAllHelpTopics;
	private TextView mAllHelpTopicsText;
	ImageView progressDialog;
	
	private void initUI()
	{
		Typeface face = PregnancyConfiguration.getHelviticaLight(this);
		
		mBtnBack = (ImageView) findViewById(R.id.helpscreen_imageview_back);
		mBtnBack.setOnClickListener(this);
		
		mMainWebView = (WebView) findViewById(R.id.helpscreen_webview_main);
		
		progressDialog = (ImageView) findViewById(R.id.helpscreen_imageview_progressbar);
		progressDialog.setAnimation(getRotateAnimation());
		
		mHeadingTxt = (TextView) findViewById(R.id.helpscreen_textview_heading);
		mHeadingTxt.setTypeface(face);
		mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mHeadingTxt.setText(R.string.text_help_title);
		
		mAllHelpTopicsText= (TextView) findViewById(R.id.helpscreen_textview_allhelptopics);
		mAllHelpTopicsText.setTypeface(face);
		mAllHelpTopicsText.setPaintFlags(mAllHelpTopicsText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		mAllHelpTopicsText.setText(R.string.text_help_topics_see_all);
		
		mAllHelpTopics = (RelativeLayout) findViewById(R.id.helpscreen_relativelayout_textview);
		mAllHelpTopics.setOnClickListener(this);
		
	}

	/**
	 * Needs initUI to have run first, since it uses mMainWebView and progressDialog; for a file
	 * name such as x.html the loaded URL is the locale folder string followed directly by x.html,
	 * with no separator added here.
	 */
	private void startWebView(String fileName)
	{
		
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+fileName;
		
		mMainWebView.setWebViewClient(new WebViewClient()
		{

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Loading each link in the same view keeps navigation inside this screen instead
				// of handing it to another app.
				view.loadUrl(url);
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressDialog.startAnimation(getRotateAnimation());
				progressDialog.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				getRotateAnimation().cancel();
				getRotateAnimation().reset();
				progressDialog.clearAnimation();
				progressDialog.setVisibility(View.GONE);
			}
			

		});
		
		mMainWebView.getSettings().setJavaScriptEnabled(true);
		
		mMainWebView.loadUrl(url);
         Log.d("help url",url);

	}

	@Override
	public void onBackPressed()
	{
		// The system back key closes the screen without the slide-down transition that the
		// on-screen back button uses.
		finish();
	}

	@Override
	public void onClick(View v)
	{            
               if(v == mAllHelpTopics)
               {
            	   Intent helpTopicsViewScreen = new Intent(HelpViewScreen.this,
       			   AllHelpTopicsScreen.class);
       			   // The flag is set to false before the navigation starts, so it already holds
       			   // that value when the topics screen opens.
       			   LandingScreenPhoneActivity.isDbBackupNeeded=false;
 	               startActivity(helpTopicsViewScreen);
              }
		    else if(v == mBtnBack)
		    {
			   finish();
			   // An enter animation of 0 means none, so only the slide-down exit plays as this
			   // screen closes.
			   overridePendingTransition(0, R.anim.zbl_xml_slide_down_out);
		     }
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zbl_xml_screen_help);
		
		initUI();
		
		// The launching intent must carry extras with a "filename" string; if it has no extras,
		// getExtras() returns null and this line throws.
		mFileName = getIntent().getExtras().getString("filename");
		
		startWebView(mFileName);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so coming back from the topics list reports the screen again.
		AnalyticsManager.setScreen("Information");
	}
	
	
}
