package com.hp.pregnancy.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.NestedBaseFragment;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.SponsorHelpers;

import java.io.File;
import java.util.ArrayList;

public class ContentViewScreen extends NestedBaseFragment implements PregnancyAppConstants, View.OnClickListener, AdapterView.OnItemClickListener
{
	private View mMainView;
	/**
	 * Address from the "Url" argument; null when the screen shows HTML data instead. It drives
	 * analytics, the help file choice and startWebView.
	 */
	private String Url ;
	
	private ImageView mBackBtn;
	private ImageView mInfoBtn;
	private TextView mHeadingTxt;
	WebView mMainWebView;
	ImageView progressDialog ;
	/**
	 * Set by the content clients' onPageStarted after UpdateAdvertAnalytics runs, so during that
	 * call it still holds the previous page's address.
	 */
	String mCurrentURL;
	private RelativeLayout topLayout; 
	private Typeface tfLight;
	private Context mContext;
	private LinearLayout mContactUsLayout;
	private ImageView mDrawerIcon;

	private PregnancyAppDataManager mPregDataManager ;
	
	private Dialog helpDialog;
	private WebView mMainDialogWebView;
	private ImageView mDialogprogressDialog;
	private ListView helpListView;
	private ArrayList lstInfo;
	/**
	 * The "Info_Key" argument; it selects which help file the info button opens.
	 */
	String keyValue ;
	/**
	 * When true, the offline alert is skipped and the page is loaded through the normal client
	 * even without a network.
	 */
	private boolean isNewsFeedNotification = false;

	/**
	 * Reports "Blog" when the address contains one of three blog or day-tag paths of the content
	 * site. Otherwise http and ftp addresses report "External Web Site", and any other non-null
	 * address reports "Guide" with its last path segment, e.g. "guides/week1.html" gives
	 * "week1.html".
	 */
	private void UpdateAnalyticsScreen()
	{
		
		if ((Url != null) && (
				(Url.contains("https://www.appcontent.example/blog/")) ||
				(Url.contains("https://www.appcontent.example/tag/day-")) ||
				(Url.contains("https://www.appcontent.example/de/tag/tag-"))
			))
		{
			AnalyticsManager.setScreen("Blog");
		}
			
		else
		{
			// A null address is not reported as any screen.
			if ((Url != null) && (Url.startsWith("http")||Url.startsWith("ftp")))
				AnalyticsManager.setScreen("External Web Site"); 
			else if (Url != null)
				AnalyticsManager.setScreen("Guide",new File(Url).getName()); 
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so the screen is reported again after returning from help, mail or
		// the dialer.
		UpdateAnalyticsScreen();
	}
	   
	/**
	 * Last address passed to the web view by link handling. handleTelephone reloads it after
	 * dialing, and onCreateView resets it to empty.
	 */
	String previousURL = "";
	/**
	 * One spinner rotation shared by this screen's spinner and, in popup mode, by the host
	 * activity's spinner.
	 */
	RotateAnimation anim;
	private void initDBDetails()
	{
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
	}

	private void initUI() 
	{
		
		topLayout = (RelativeLayout)mMainView.findViewById(R.id.calendar_top_layout);
		 tfLight=PregnancyConfiguration.getHelviticaLight(getActivity());
		
		mDrawerIcon = (ImageView) mMainView.findViewById(R.id.drawerImage_btn);
		mDrawerIcon.setOnClickListener(this);

		mInfoBtn = (ImageView)mMainView.findViewById(R.id.info_btn);
		mInfoBtn.setOnClickListener(this);
		
		mBackBtn = (ImageView)mMainView.findViewById(R.id.back_btn);
		mBackBtn.setOnClickListener(this);
		
		mMainWebView = (WebView)mMainView.findViewById(R.id.web_view);
		progressDialog = (ImageView) mMainView.findViewById(R.id.progressDialog);

		// A full turn around the view's centre every 1500 ms, repeated forever at constant speed.
		anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(1500);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setInterpolator(new LinearInterpolator());

		progressDialog.setAnimation(anim);
		
		mHeadingTxt = (TextView)mMainView.findViewById(R.id.text_view);
		mHeadingTxt.setTypeface(tfLight);
		mHeadingTxt.setPaintFlags(mHeadingTxt.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		
		mContactUsLayout = (LinearLayout)mMainView.findViewById(R.id.contact_layout);
		mContactUsLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		if(v==mInfoBtn)
		{
			 // Tablets get an in-place popup; phones get a separate help activity.
			 if(LandingScreenPhoneActivity.isTablet(getActivity()))
			 {
				showHelpPopUp();
			 }
			 else
			 {
				
				Bundle bundle=new Bundle();
				// Matches blog and day-tag pages by substring. showHelpPopUp instead needs the
				// address to equal the blog root exactly.
				if((Url != null) && ((Url.contains("https://www.appcontent.example/tag/day-")) || (Url.contains("https://www.appcontent.example/blog/"))))
					bundle.putString("filename","Info_other_Settings.html");
				else
				{
					// A non-null key matching none of the three names leaves the bundle without a
					// "filename" entry.
					if(keyValue != null)
					{
						if(keyValue.equals("GuidesInfo"))
							 bundle.putString("filename","Info_guides.html");
						
						else if(keyValue.equals("BirthPlanInfo"))
							 bundle.putString("filename","Info_birth_plan.html");
						
						else if(keyValue.equals("AboutUsInfo"))
							bundle.putString("filename","Info_other_Settings.html");
					}
					else
					{
						bundle.putString("filename","Info_other_Settings.html");
					}
							
				}		 
				Intent intent=	new Intent(getActivity(), HelpViewScreen.class);
				intent.putExtras(bundle);
				// Cleared before leaving for the help activity, as handleTelephone does before
				// dialing.
				LandingScreenPhoneActivity.isDbBackupNeeded=false;
				getActivity().startActivity(intent);
			}
		}
		else if(v==mBackBtn)
		{
			getActivity().getSupportFragmentManager().popBackStack();
		}
		else if(v==mDrawerIcon)
		{
			// The drawer icon also just pops the back stack; onCreateView leaves it visible only
			// for news feed notifications.
			getActivity().getSupportFragmentManager().popBackStack();
		}
		else if(v == mContactUsLayout)
		{
			sendContactUsMail("mailto:support@appcontent.example");
		}
	}
	
	//Opens a support mail with device and account information
		final void sendContactUsMail(String mailto)
		{
			// Holds Build.MANUFACTURER, which feeds the Device line below.
			String osVersion = Build.MANUFACTURER;
			String version = null;
			int versioncode=0;

			// If the package lookup throws, version stays null and versioncode stays 0, and the
			// body shows "null" and "0".
			try
			{
				version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
				versioncode=getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
			}

			catch (Exception e)
			{
			}
			String manufacture = "";
			
			if(osVersion != null)
			{
				// Capitalises only the first letter, e.g. "ACME" becomes "Acme ". The trailing
				// space separates it from the model.
				manufacture = osVersion.substring(0,1).toUpperCase() + osVersion.substring(1,osVersion.length()).toLowerCase() + " " ;
			}
			
			
			String body = "\n--- " +  
					"\nOS: " + Build.VERSION.RELEASE +
					"\nDevice: " + manufacture + Build.MODEL +
					" \nApp: " + getActivity().getPackageName() + 
					"\nVersion: " + version +
					"\nVersion Code: "+versioncode+"\n" + PregnancyAppUtils.getAccountInfo(getActivity());

			// Only the first "mailto:" is removed; the rest of the string becomes the single
			// recipient.
			mailto = mailto.replaceFirst("mailto:", "");
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contactus_email_subject));
			// Limits the send intent to a single mail app package instead of offering a chooser.
			intent.setPackage("com.google.android.gm");
			intent.putExtra(Intent.EXTRA_TEXT   , body);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getActivity().startActivity(intent);
		}
		
	/**
	 * Lets the host activity build the popup, then takes over its WebView and spinner. Afterwards
	 * mMainWebView points at the host's view, so later content-view calls act on the popup.
	 */
	private void showHelpPopUp()
	{
		((PregnancyActivity)getActivity()).showHelpPopUp(mPregDataManager, topLayout, mInfoBtn, this);
		
		((PregnancyActivity)getActivity()).initHelpView(this);
		mMainWebView = ((PregnancyActivity)getActivity()).mMainWebView;
		mDialogprogressDialog = ((PregnancyActivity)getActivity()).progressDialog;
		
		 // The host spinner shares the same rotation object as this screen's spinner.
		 mDialogprogressDialog.setAnimation(anim);
		 String fileName = "";
		// An unmatched non-null keyValue leaves fileName empty, so only the locale folder itself
		// is loaded.
		if((Url != null) && Url.equals("https://www.appcontent.example/blog/"))
		{
			fileName = "Info_other_Settings.html";
		}
		else
		{
			if(keyValue != null)
			{
				if(keyValue.equals("GuidesInfo"))
					  fileName = "Info_guides.html";
				
				else if(keyValue.equals("BirthPlanInfo"))
					 fileName = "Info_birth_plan.html";
				
				else if(keyValue.equals("AboutUsInfo"))
					fileName = "Info_other_Settings.html";
			}
			else
			{
				fileName = "Info_other_Settings.html";
			}
					
		}
		startDilaogWebView(fileName);
	}
	
	/**
	 * Builds the address from the device-locale help folder plus the file name and loads it in the
	 * host's WebView. Every link followed there stays inside the popup, and the host spinner runs
	 * while each page loads.
	 */
	private void startDilaogWebView(String fileName)
	{
		String url = PregnancyAppUtils.getFolderAccordingToDeviceLocale()+fileName;
				
		final PregnancyActivity hostActivity = (PregnancyActivity)getActivity();
		((PregnancyActivity)getActivity()).mMainWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				 // Uses the activity captured when the client was created, whereas onPageStarted
				 // looks the activity up again on each call.
				 hostActivity.progressDialog.clearAnimation();
				 hostActivity.progressDialog.setVisibility(View.GONE);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				((PregnancyActivity)getActivity()).progressDialog.startAnimation(anim);
				((PregnancyActivity)getActivity()).progressDialog.setVisibility(View.VISIBLE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});
		((PregnancyActivity)getActivity()).mMainWebView.getSettings().setJavaScriptEnabled(true);
		((PregnancyActivity)getActivity()).mMainWebView.loadUrl(url);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,long id)
	{
			// The position indexes the host activity's help list, not this fragment's own list.
			String fileName = ((PregnancyActivity)getActivity()).lstInfo.get(position).getFileName();
			mMainDialogWebView = null;
			mDialogprogressDialog = null;
			helpListView = null;
			lstInfo =null;
			((PregnancyActivity)getActivity()).initHelpView(this);
			startDilaogWebView(fileName);
	}


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// initUI must run before the arguments are read because it looks up the views they
		// configure. mContext is set before startWebView because the offline alert needs it.
		mMainView = inflater.inflate(R.layout.articles_webview_screen, container,false);
		initDBDetails();
		previousURL = "";
		
		initUI();
		
		mContext=getActivity();
		
		// Assumes arguments were supplied; every key is read from this bundle.
		Bundle bundle = getArguments();
		
		mHeadingTxt.setText(bundle.getString("Heading", ""));
		
		Url = bundle.getString("Url",null);
		
		String html_Data=bundle.getString("HTML_DATA",null);
		
		
		// Product pages never show the info button.
		if(bundle.getBoolean("isProduct", false))
		{
			mInfoBtn.setVisibility(View.GONE);
		}
		keyValue = bundle.getString("Info_Key");
		
		if(bundle.getBoolean("isNewsFeedNotification"))
		{
			isNewsFeedNotification = true;
			mInfoBtn.setVisibility(View.GONE);
		}
		else
		{
			// Outside news feed mode the drawer icon stays invisible but keeps its layout space.
			mDrawerIcon.setVisibility(View.INVISIBLE);
		}
		
		if(bundle.getBoolean("isFromFAQ",false))
		{
			mContactUsLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			mContactUsLayout.setVisibility(View.GONE);
		}
		
		startWebView(Url,html_Data);
		
		return mMainView;
	}
	
	
	private void startWebView(String Url,String html_Data)
	{
		
		boolean isFromPdfBoolean=false;
		
		if(Url!=null)
			isFromPdfBoolean=Url.startsWith("file:///android_asset/");
		if(Url==null && html_Data!=null)
		{
			// The HTML is passed with a null encoding, and no client is installed on this path, so
			// the spinner is stopped here rather than by onPageFinished.
			mMainWebView.loadData(html_Data, "text/html", null);
			progressDialog.clearAnimation();
			progressDialog.setVisibility(View.GONE);
		}
		else
		{
			if(!PregnancyAppDelegate.isNetworkAvailable(getActivity()) && !isFromPdfBoolean && !Url.startsWith("tel:") && !isNewsFeedNotification)
			{
				initWebViewClient1(Url);
			}
			else
			{
				initWebViewClient(Url);
			}
		}
	}
	
	/**
	 * Nothing loads until the user taps OK. On OK the alert is dismissed and a client is installed
	 * that loads the page and every followed link with cache-first mode. This path has no tel:,
	 * market or mail routing.
	 */
	void initWebViewClient1(final String url)
	{
		if(mContext!=null)
		{
			AlertDialogStub.getAlertDialog(mContext, mContext.getResources().getString(R.string.alert), mContext.getResources().getString(R.string.oops_use_cached_version), mContext.getResources().getString(R.string.label_ok), new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					AlertDialogStub.dismiss();
					mMainWebView.setWebViewClient(new WebViewClient()
					{
						@Override
						public void onPageFinished(WebView view, String url)
						{
							progressDialog.clearAnimation();
							progressDialog.setVisibility(View.GONE);
						}
						
						@Override
						public void onPageStarted(WebView view, String url, Bitmap favicon)
						{
							UpdateAdvertAnalytics(url);
						    mCurrentURL = url;
							progressDialog.startAnimation(anim);
							progressDialog.setVisibility(View.VISIBLE);
						}
						
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url)
						{
							previousURL = url;
							view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
							view.loadUrl(url);
							return true;
						}
					});
					mMainWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
					mMainWebView.loadUrl(url);
					// The spinner is cleared right after the load starts; onPageStarted will show
					// and restart it again.
					progressDialog.clearAnimation();
					progressDialog.setVisibility(View.GONE);
				}
			});

			AlertDialogStub.show();
		}
	}
	
	  /**
	   * Splits a mailto link into its fields and opens a mail composer; any other address is
	   * loaded in the same web view. The first "?field=" becomes "&field=" so every field starts
	   * with "&". For example, "mailto:x?subject=Hi&body=Yo" becomes "x&subject=Hi&body=Yo".
	   */
	  void handleEmail(WebView view, String url)
	  {
	        String to = "";
	        String cc = "";
	        String bcc = "";
	        String subject = "";
	        String body = "";
	            
	    	if (url.startsWith("mailto:"))
	    	{
	            // Split the mailto link into recipient, cc, bcc, subject and body
	            boolean isBody = false;
	            boolean toResource = true;
	            boolean ccResource = false;
	            boolean bccResource = false;
	            boolean subjectResource = false;
	            
	            url = url.replaceFirst("mailto:", "")
	            		.replaceFirst("\\?(cc|bcc|subject|body)=", "&$1=");
	            
	             ccResource = url.contains("&cc=");
	             bccResource = url.contains("&bcc=");
	            subjectResource =  url.contains("&subject=");
	            isBody = url.contains("&body=");
	            
	            // An absent field gets index 0, but each index is used only when its flag is set.
	            int ccIndex = (ccResource == true) ?  url.indexOf("&cc=") : 0;
	            int bccIndex = (bccResource == true) ?  url.indexOf("&bcc=") : 0;
	            int subjectIndex = (subjectResource == true) ?  url.indexOf("&subject=") : 0;
	            int bodyIndex = (isBody == true) ?  url.indexOf("&body=") : 0;
	            
        		// When any later field exists, the recipient runs from the start up to the index
        		// TAndCActivity.fieldEnd(url, -1) returns; otherwise it is the whole string.
        		if (toResource && ccResource)
        			to = url.substring(0, TAndCActivity.fieldEnd(url, -1));
        		else if (toResource && bccResource)
        			to = url.substring(0, TAndCActivity.fieldEnd(url, -1));
        		else if (toResource && subjectResource)
        			to = url.substring(0, TAndCActivity.fieldEnd(url, -1));
        		else if (toResource && isBody)
        			to = url.substring(0, TAndCActivity.fieldEnd(url, -1));
        		else if (toResource)
        			to = url;
 
	        	if (ccResource && bccResource)
	        		cc = url.substring(ccIndex, TAndCActivity.fieldEnd(url, ccIndex));
	        	else if (ccResource && subjectResource)
		        	cc = url.substring(ccIndex, TAndCActivity.fieldEnd(url, ccIndex));
	        	else if (ccResource && isBody)
		        	cc = url.substring(ccIndex, TAndCActivity.fieldEnd(url, ccIndex));
	        	else if (ccResource)
		        	cc = url.substring(ccIndex);
	        	// Removes the "&cc=" marker so only the value remains; the same is done for bcc,
	        	// subject and body.
	        	cc = cc.replace("&cc=", "");

	        	if (bccResource && subjectResource)
	        		bcc = url.substring(bccIndex, TAndCActivity.fieldEnd(url, bccIndex));
	        	else if (bccResource && isBody)
		        	bcc = url.substring(bccIndex, TAndCActivity.fieldEnd(url, bccIndex));
	        	else if (bccResource)
		        	bcc = url.substring(bccIndex);	        
	        	bcc = bcc.replace("&bcc=", "");

	        	if (subjectResource && isBody)
	        		subject = url.substring(subjectIndex, TAndCActivity.fieldEnd(url, subjectIndex));
	        	else if (subjectResource)
	        		subject = url.substring(subjectIndex);	        
	        	subject = subject.replace("&subject=", "");
	        
	        	if (isBody)
	        		body = url.substring(bodyIndex);
	        	body = body.replace("&body=", "");
	            
	            // Only %20 and %0A are decoded; other percent escapes are passed on unchanged.
	            subject = subject.replace("%20", " ");
	            body = body.replace("%20", " ").replace("%0A", "\n");
	
	        
	    		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    		emailIntent.setType("message/rfc822");
	
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
	     		// Extras are added only for fields present in the link. cc and bcc are passed as
	     		// plain strings, not arrays.
	     		if (ccResource)
	    			emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc);
	       		if (bccResource)
	    			emailIntent.putExtra(android.content.Intent.EXTRA_BCC, bcc);
	        	if (subjectResource)
	        		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject); 
	 	        if (isBody)
	 	    		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
	
	        	   Context context = view.getContext();
	        	   context.startActivity(emailIntent);
	    				
	    	}
	    	else
	    	{
	    		// Links other than mail stay in the web view
	    		previousURL = url;
	            view.loadUrl(url);
	    	}
	  }
	
	  /**
	   * Only tel: links act. They open the dialer, and then the last loaded page is reloaded if
	   * one was recorded, so the web view returns to that page.
	   */
	  void handleTelephone(WebView view, String url)
	  {
			if(url.startsWith("tel:"))
			{
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				LandingScreenPhoneActivity.isDbBackupNeeded=false;
				startActivity(intent);
				if(previousURL != null && !previousURL.isEmpty())
				{
					view.loadUrl(previousURL);
				}
			}	  
	  }

	  void initWebViewClient(String url)
	  {
		mMainWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				progressDialog.clearAnimation();
				progressDialog.setVisibility(View.GONE);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				UpdateAdvertAnalytics(url);
			    mCurrentURL = url;
				progressDialog.startAnimation(anim);
				progressDialog.setVisibility(View.VISIBLE);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
			
				if(url.startsWith("tel:"))
				{
					//check if the url starts with call, if it does then dial
					handleTelephone(view, url);
				}
				//if it is market url, then relaunch market app
				else if(url.startsWith("market://"))
				{
					Context context = view.getContext();
					Intent lintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(lintent);
	            }
				else if(url.contains("mailto:support@appcontent.example"))
				{
					sendContactUsMail(url);
				}
				else
				{
				    //check if the url is for email client, if it is, then use External App("Gmail/Mail")
					//else navigate through webview
					handleEmail(view, url);
				}
				return true;
			}
		});

		// Enables a 5 MB app cache in the context's cache directory, file access and JavaScript,
		// and uses the default network-or-cache mode for the first load.
		mMainWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5 MB
		mMainWebView.getSettings().setAppCachePath(getContext().getCacheDir().getAbsolutePath());
		mMainWebView.getSettings().setAllowFileAccess(true);
		mMainWebView.getSettings().setAppCacheEnabled(true);
		mMainWebView.getSettings().setJavaScriptEnabled(true);
		mMainWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mMainWebView.loadUrl(url);
	    Log.d("url",url);
	}

		/**
		 * Runs only when the previous page was on the content site. A sponsor link checks advert
		 * indices 0 to 2, and the last match sets the name "Sponsor-i". A YouTube watch link
		 * overrides that with a name looked up from its ID; e.g. the prefix plus "abc" gives ID
		 * "abc". An event is sent only if some name was found.
		 */
		final void UpdateAdvertAnalytics(String Url)
		{
			String VideoUrl = null;
			if( (mCurrentURL != null) && (mCurrentURL.contains("https://www.appcontent.example/")))
			{
				// Check if it is a sponsor advert
				if (Url.contains("www.sponsor-site.example")  )
				{
					for (int i = 0;i < 3;i++)
					{
						if (Url.contains(SponsorHelpers.getFemibionAdvertURL(i)  ))
						{
							VideoUrl = "Sponsor-" + i;
						}
					}
				}
				
				if  (Url.contains("https://www.youtube.com/watch?v="))
				{
					String VideoID = Url.replace("https://www.youtube.com/watch?v=","");
					VideoUrl = SponsorHelpers.getVideoNameForAnalytics(VideoID);
				}
				// log analytics
				if (VideoUrl != null)
				{
					AnalyticsManager.sendEvent("Blog", "Clicked Link",VideoUrl);
				}
			}
		}


}
