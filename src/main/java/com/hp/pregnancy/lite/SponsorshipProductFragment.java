/*
 * Shows a sponsor card whose logo and texts are chosen from resources by an integer code, with a
 * button that opens the sponsor link in a ContentViewScreen. The five-argument constructor stores
 * its values both in fields and in the arguments bundle. onCreateView always reloads them from the
 * arguments, so a recreated instance shows the same card. The heading and description arguments
 * are not displayed; they only supply the heading passed to the link screen. The link screen
 * replaces a container in the parent fragment's manager, and the container id differs for tablets
 * and phones.
 */
package com.hp.pregnancy.lite;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class SponsorshipProductFragment extends PregnancyFragment {
	private View view;
	String mHeading;
	String mDescription;
	String mLink;
	/**
	 * Selects the card: 1 and 2 pick specific resources, and any other value picks the generic
	 * sponsor resources.
	 */
	int mImage;
	private Button button;
	String mAnalyticsLabel;

	/**
	 * The no-argument constructor is used when the system recreates the fragment; the fields are
	 * then read back from the arguments in onCreateView.
	 */
	public SponsorshipProductFragment(){	
	}
	/**
	 * Copies every value into the arguments bundle under the sponsor keys, so they survive
	 * recreation through the no-argument constructor.
	 */
	public SponsorshipProductFragment(String heading, String desc, int image,
			String buttonlink, String analytics){
		this.mHeading = heading;
		this.mDescription = desc;
		this.mImage = image;
		this.mLink = buttonlink;
		this.mAnalyticsLabel = analytics;
		Bundle args = new Bundle();
		args.putString("sponsorHeading", heading);
		args.putString("sponsorDescription", desc);
		args.putInt("sponsorImage", image);
		args.putString("sponsorLink", buttonlink);
		args.putString("sponsorAnalytics", analytics);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Arguments are absent only when the no-argument constructor was used without
		// setArguments. The fields then keep their defaults, and mImage of 0 falls to the generic
		// card.
		if(args != null){
			mHeading = args.getString("sponsorHeading");
			mDescription = args.getString("sponsorDescription");
			mImage = args.getInt("sponsorImage");
			mLink = args.getString("sponsorLink");
			mAnalyticsLabel = args.getString("sponsorAnalytics");
		}
		view = inflater.inflate(R.layout.sponsorship_bottom_layout_luna, container, false);
		TextView heading = (TextView)view.findViewById(R.id.headingSponsor);
		TextView desc = (TextView)view.findViewById(R.id.descSponsor);
		ImageView img = (ImageView)view.findViewById(R.id.imgSponsor);

		// CHECK THE ID AND SET IMAGE ACCORDINGLY
		if(mImage==1){
			img.setImageResource(R.drawable.sited);
			heading.setText(getResources().getString(R.string.sponsor_heading1));
			desc.setText(getResources().getString(R.string.sponsor_desc1));
		}else if(mImage==2){
			img.setImageResource(R.drawable.babycentre);
			heading.setText(getResources().getString(R.string.sponsor_heading2));
			desc.setText(getResources().getText(R.string.sponsor_desc2));
		}else{
			// Any code other than 1 or 2, including 0 when the argument is missing, shows the
			// generic logo and texts.
			img.setImageResource(R.drawable.sponsor_logo);
			heading.setText(getResources().getText(R.string.sponsor_heading3));
			desc.setText(getResources().getText(R.string.sponsor_desc3));
		}

		button = (Button)view.findViewById(R.id.linkSponsor);
		Typeface tf = PregnancyConfiguration.getGothamBook(getActivity());
		button.setTypeface(tf);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Open the product link in a content view screen
				AnalyticsManager.sendEvent("Product Page", "Clicked Link", mAnalyticsLabel);
				// isProduct marks the ContentViewScreen as opened from a product card. It is
				// always true here.
				Bundle bundle=new Bundle();
				bundle.putBoolean("isProduct", true);
				// Both branches pass the same Heading and Url and differ only in the container
				// replaced. The tablet branch swallows an IllegalStateException from the
				// transaction.
				if(LandingScreenPhoneActivity.isTablet(getActivity())){
					try{
						bundle.putString("Heading",mHeading);
						bundle.putString("Url",mLink);
						Fragment fragment = new ContentViewScreen();
						fragment.setArguments(bundle);
						// Uses the parent fragment's manager, so this fragment must be nested
						// inside another fragment.
						FragmentTransaction fragmentTransaction = getParentFragment().getFragmentManager().beginTransaction();
						fragmentTransaction.replace(R.id.fragment_activity_tablet_thumbnail_for_dialog_fragment, fragment);
						fragmentTransaction.addToBackStack(null);
						// addToBackStack lets Back return to this card. commitAllowingStateLoss
						// still commits after the activity has saved its state, at the cost of the
						// change being lost if that state is restored.
						fragmentTransaction.commitAllowingStateLoss();
					} catch(IllegalStateException e) {
						e.printStackTrace();
					}
				}else{ 
					bundle.putString("Heading",mHeading);
					bundle.putString("Url",mLink);

					Fragment fragment = new ContentViewScreen();
					fragment.setArguments(bundle);
					FragmentTransaction fragmentTransaction = getParentFragment().getFragmentManager().beginTransaction();
					fragmentTransaction.replace(R.id.fragment_activity_for_phone_all_screens, fragment);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commitAllowingStateLoss();
				}
			}
		});

		return view;
	}

}
