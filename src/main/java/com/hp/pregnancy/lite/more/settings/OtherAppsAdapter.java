/*
 * Supplies the rows of a list of three other apps, each showing a heading, a description, an icon,
 * a tell-friends button and an app-store button. The constructor fills parallel arrays from the
 * fragment's string resources, indexed by row position, and picks the tablet or phone description
 * set once. getView inflates a row or reuses one through an OtherAppsViewHolder, then binds
 * listeners that call back into this adapter: AppStoreClickListener reads mAppLinkArray and
 * ShareClickListener calls shareData. The fragment must already be attached and set up, because
 * its resources, activity, typeface and image loader are read here.
 */
package com.hp.pregnancy.lite.more.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

public class OtherAppsAdapter extends BaseAdapter {
	
	/**
	 * Store link for this app's own listing, built from the application's package name; it becomes
	 * the middle entry of mAppLinkArray.
	 */
	final String appPackageName="market://details?id="+PregnancyAppDelegate.getInstance().getPackageName();
	private String[] mHeadingTextArray;
	/**
	 * mDescTextArray ends up pointing at one of the other two arrays, chosen in the constructor by
	 * device type.
	 */
	private String[] mDescTextArray, mDescTextArrayTab, mDescTextArrayPhone; 
	/**
	 * Package-private so AppStoreClickListener can read a row's link directly.
	 */
	String[] mAppLinkArray;
	private String[] mHeadingEmailTextArray;
	private String[] mEmailTextArray;
	private Integer[] mImageArray; 	
	private LayoutInflater inflator;
    private Context mContext;
	final OtherAppsByUsScreen fragment;

	public OtherAppsAdapter(OtherAppsByUsScreen fragment, Context c) {
		this.fragment = fragment;
    	
    	// Each array below holds one entry per row in the same order, and getCount uses this
    	// array's length, so adding a row means adding an entry to every array.
    	mImageArray = new Integer[] {
    			R.drawable.bonza_app_icon, R.drawable.gggg_small_app_icon, R.drawable.ple_small_app_icon
    	};
    	
    	mHeadingTextArray = new String[] { 
    			this.fragment.getResources().getString(R.string.bonza_heading_text), 
    			this.fragment.getResources().getString(R.string.gggg_heading_text), 
    			this.fragment.getResources().getString(R.string.ple_heading_text)
    	};
	
    	mDescTextArrayPhone = new String[] { 
    			this.fragment.getResources().getString(R.string.bonza_desc_text_phone), 
    			this.fragment.getResources().getString(R.string.gggg_desc_text_phone), 
    			this.fragment.getResources().getString(R.string.ple_desc_text)
    	};
    	
    	mDescTextArrayTab = new String[] { 
    			this.fragment.getResources().getString(R.string.bonza_desc_text_tab), 
    			this.fragment.getResources().getString(R.string.gggg_desc_text_tab), 
    			this.fragment.getResources().getString(R.string.ple_desc_text)
    	};
    		
    	// AppStoreClickListener opens these entries, and shareData embeds the entry for the row in
    	// the share text.
    	mAppLinkArray = new String[] {
    			"https://ad.apps.fm/llyp_ykQMZsSv8zZyitxR65px440Px0vtrw1ww5B54x4fECQQ90VSVsRnYiyqgya2bikPr5ftMgMzFOKfjLVh-leUlc7AOL4QpCxNs29v4TZSA3Lo2U61dW0R1ANhAoP",
    			appPackageName,
    			"https://ad.apps.fm/6ELbniVJ4xWkrhcGmOfIRq5px440Px0vtrw1ww5B54wBR7PKSem5Hg5YuQpeApDHkm6QbEx0MWZ-O_WSDCCsW5yr0vwu-FA9weIUaFNCflR9f-z2FKhtEefG8znmI5uU"
    	};
    	
    	mHeadingEmailTextArray = new String[] { 
    			this.fragment.getResources().getString(R.string.bonza_heading_email_text), 
    			this.fragment.getResources().getString(R.string.gggg_heading_email_text), 
    			this.fragment.getResources().getString(R.string.ple_heading_email_text)
    	};
    	
    	mEmailTextArray = new String[] { 
    			this.fragment.getResources().getString(R.string.bonza_email_text), 
    			this.fragment.getResources().getString(R.string.gggg_email_text), 
    			this.fragment.getResources().getString(R.string.ple_email_text)
    	};
    	
        this.mContext = c;
        
        // Tablets get the tab descriptions and phones the phone descriptions; the third entry is
        // the same resource in both sets.
        if(LandingScreenPhoneActivity.isTablet(fragment.getActivity()))
        	mDescTextArray = mDescTextArrayTab;
        else
        	mDescTextArray = mDescTextArrayPhone;
	}
    
	@Override
	public int getCount() {
		// The row count comes from the icon array, so any shorter parallel array would make
		// getView throw ArrayIndexOutOfBoundsException for the last rows.
		return mImageArray.length;
	}

	@Override
	public Object getItem(int position) {
		return mImageArray.length;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherAppsViewHolder olderAppsViewHolder = null;
		// A new view is inflated only when none can be reused; the row is then filled in for its
		// position either way.
		if (convertView == null) {
			// Inflating with a null parent means the layout root's own layout parameters are not
			// resolved against the list.
			inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.othersapps_layout_items,null);
			// The holder caches the child views so a recycled row skips the findViewById lookups.
			olderAppsViewHolder = new OtherAppsViewHolder(this);

			olderAppsViewHolder.appHeadingText = (TextView) convertView.findViewById(R.id.app_heading_text);
			olderAppsViewHolder.appHeadingText.setTypeface(fragment.tfLight);
			// OR-ing in SUBPIXEL_TEXT_FLAG adds subpixel text positioning and keeps the flags
			// already set.
			olderAppsViewHolder.appHeadingText.setPaintFlags(olderAppsViewHolder.appHeadingText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

			olderAppsViewHolder.appDescText = (TextView) convertView.findViewById(R.id.app_desc_text);
			olderAppsViewHolder.appDescText.setTypeface(fragment.tfLight);
			olderAppsViewHolder.appDescText.setPaintFlags(olderAppsViewHolder.appDescText.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

			olderAppsViewHolder.appIcon = (ImageView) convertView.findViewById(R.id.app_image_icon);

			olderAppsViewHolder.tellFriendsBtn = (ImageView) convertView
				.findViewById(R.id.tellfriendsLink);

			olderAppsViewHolder.appStoreBtn = (ImageView) convertView.findViewById(R.id.appStoreLink);

			// Stored as the tag so the else branch can recover the holder from a recycled view.
			convertView.setTag(olderAppsViewHolder);

			} else {

				olderAppsViewHolder = (OtherAppsViewHolder) convertView.getTag();

			}

			olderAppsViewHolder.appHeadingText.setText(mHeadingTextArray[position]);

			olderAppsViewHolder.appDescText.setText(mDescTextArray[position]);

			fragment.imageLoader.displayImage("drawable://" + mImageArray[position],
				olderAppsViewHolder.appIcon, fragment.imageOptions);

			// The listeners capture the position, so they are set again each time the row is bound.
			olderAppsViewHolder.tellFriendsBtn.setOnClickListener(new ShareClickListener(this, position));
			olderAppsViewHolder.appStoreBtn.setOnClickListener(new AppStoreClickListener(this, position));

			return convertView;
	}

	/**
	 * Shares a row's recommendation through an ACTION_SEND intent, with the row's email heading as
	 * the subject. The index must be a valid row, 0 to 2. Any failure, including no activity that
	 * can handle the intent, is caught and printed, so the tap then does nothing.
	 */
	public void shareData(int index) {
		try {
			StringBuilder sbRecommendation = new StringBuilder();
			sbRecommendation.append(mEmailTextArray[index]);
			// Two line breaks separate the email text from an anchor whose href is the row's app
			// link, while its visible text is a fixed portal address.
			sbRecommendation.append("<br/><br/><a href=\"" + mAppLinkArray[index] + "\">http://www.apps-portal.example/our-apps/</a>");

			Intent intent = new Intent(Intent.ACTION_SEND);
			// The type is plain text, but the text extra is the Spanned that Html.fromHtml
			// returns, so receivers that read a CharSequence keep the link span.
			intent.setType("text/plain");

			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mHeadingEmailTextArray[index]);

			intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(sbRecommendation.toString()));

			fragment.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
	    }
    }
	
	
}
