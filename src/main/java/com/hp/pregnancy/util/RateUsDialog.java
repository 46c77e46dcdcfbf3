/*
 * Shows a full-screen, non-cancelable five-star rating dialog and acts on the chosen rating. The
 * constructor pulls the image loader, image options and typeface from the application, and
 * toRateUsAction needs them to build the dialog. The star listeners write the rating into the
 * static starWeeklyCnt through chnageStarStatus. The rate button calls doRatingAction, which sends
 * four or five stars to the Play Store listing and one to three stars to a prefilled support email
 * built by startEmailSendActivity. Because the count is static, it is shared by every instance and
 * outlives a dialog until the "no" link resets it.
 */
package com.hp.pregnancy.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RateUsDialog implements PregnancyAppConstants {


	/**
	 * The application context must be a PregnancyAppDelegate, otherwise these casts throw
	 * ClassCastException.
	 */
	public RateUsDialog(Context context) {
		mContext = context;
		imageLoader = ((PregnancyAppDelegate)mContext.getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate)mContext.getApplicationContext()).getImageOptions();
		tfLight = PregnancyConfiguration.getHelveticaNeue(mContext);
	}


	/**
	 * With no star chosen it shows an alert asking for a rating and leaves the rating dialog open.
	 * Otherwise it logs the star count as the event label, closes the dialog and routes by rating.
	 */
	final void doRatingAction(final Dialog dialog) {
		if (starWeeklyCnt == 0) {
			AlertDialogStub.getAlertDialog(
					mContext,
					mContext.getResources().getString(R.string.rate_us),
					mContext.getResources().getString(
							R.string.please_give_star_rating),
					mContext.getResources().getString(R.string.ok),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AlertDialogStub.dismiss();

						}
					});
			AlertDialogStub.show();
		} else {
			AlertDialogStub.dismiss();
			AnalyticsManager
					.sendEvent("Rate Us",
							"Rate",
							"" + starWeeklyCnt);
			dialog.dismiss();
			// Ratings 4 and 5 open the store, and ratings 1, 2 and 3 fall through to the support
			// email.
			if (starWeeklyCnt > 3) {
				// Going to Google App Store
				String packageName = PregnancyAppDelegate.getInstance().getPackageName();
				try {
					// The market scheme is handled by the Play Store app. When no activity can
					// handle it, ActivityNotFoundException sends control to the web listing URL
					// below.
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
							+ packageName)));
				} catch (android.content.ActivityNotFoundException anfe) {
					// This fallback start is not wrapped, so a missing browser would throw from
					// here.
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
							+ packageName)));
				}

			} else {
				startEmailSendActivity();
			}
		}
	}

	/**
	 * Composes a support email whose body holds a header string, blank lines and a device footer,
	 * then starts it from the landing screen's stored context.
	 */
	private void startEmailSendActivity() {
		String[] TO = { "help@support.example" };
		Intent emailIntent;

		String manufacturer = null;
		String model = null;
		String release = null;
		String deviceName = "";
		String versionName = null;

		manufacturer = Build.MANUFACTURER;
		model = Build.MODEL;
		release = Build.VERSION.RELEASE;
		// Any failure to read the package info is swallowed, and versionName then stays null, so
		// the footer reads "Version: null".
		try {

			PackageInfo pInfo = PregnancyAppDelegate.getInstance()
					.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (Exception e) {

		}
		try {
			// Capitalises only the first letter and adds a trailing space, for example "SAMSUNG"
			// and model "SM-G960F" give "Samsung SM-G960F".
			if (manufacturer != null) {
				// manufacturer not null.
				deviceName = new StringBuilder()
						.append(manufacturer.substring(0, 1).toUpperCase())
						.append(manufacturer.substring(1, manufacturer.length())
								.toLowerCase()).append(" ").toString();
			}
			deviceName += model;

			String accountEmail = PregnancyAppUtils
					.getAccountInfo(PregnancyAppDelegate.getInstance());

			// Footer lines in order: a separator, OS release, device name, package name, app
			// version, then the account text returned by getAccountInfo.
			StringBuilder deviceParameters = new StringBuilder();
			deviceParameters.append("\n");
			deviceParameters.append("--- ");
			deviceParameters.append("\n");
			deviceParameters.append("OS: " + release);
			deviceParameters.append("\n");
			deviceParameters.append("Device: " + deviceName);
			deviceParameters.append(" ");
			deviceParameters.append("\n");
			deviceParameters.append("App: "
					+ PregnancyAppDelegate.getInstance().getPackageName());
			deviceParameters.append("\n");
			deviceParameters.append("Version: " + versionName);
			deviceParameters.append("\n");
			deviceParameters.append(accountEmail);

			// ACTION_SENDTO with a mailto URI limits resolution to email apps. The setData call
			// below clears the type set on the next line, so the URI alone decides the target.
			emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setType("text/plain");

			emailIntent
					.putExtra(
							Intent.EXTRA_SUBJECT,
							PregnancyAppDelegate
									.getInstance()
									.getResources()
									.getString(R.string.pregnancy_app_email_header));
			StringBuilder msgEmail = new StringBuilder();
			msgEmail.append(PregnancyAppDelegate
					.getInstance()
					.getResources()
					.getString(R.string.pregnancy_app_email_subject));
			msgEmail.append("\n" + "\n" + "\n" + "\n");
			msgEmail.append(deviceParameters);
			emailIntent.putExtra(Intent.EXTRA_TEXT, msgEmail.toString());
			String uriText = "mailto:help@support.example";
			Uri uri = Uri.parse(uriText);
			emailIntent.setData(uri);
			// Needed because the activity is started from a stored context that may not be the
			// current activity's task.
			emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Clears the landing screen's static isDbBackupNeeded flag before the email app comes
			// to the front.
			LandingScreenPhoneActivity.isDbBackupNeeded = false;
			LandingScreenPhoneActivity.landingScreenContext.startActivity(emailIntent);

		} catch (android.content.ActivityNotFoundException ex) {
			// Reached only when no installed app resolves the mailto intent.
			Toast.makeText(mContext,
					"No Email client is installed on the device",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Rating from 0 to 5, where 0 means no star chosen. It is static and package-visible, so all
	 * dialogs read and write the same value.
	 */
	static int starWeeklyCnt = 0;
	private Context mContext;
	private Typeface tfLight;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	/**
	 * Inflates the dialog, styles its text, wires the five star listeners, the rate button and the
	 * "no" link, then shows it. The constructor must have run first, since the image loader and
	 * typeface fields are used here.
	 */
	public void toRateUsAction() {
		AnalyticsManager
				.setScreen("Rate Us");
		final Dialog dialog = new Dialog(mContext,
				R.style.ThemeDialogCustom);
		dialog.setContentView(LayoutInflater.from(mContext).inflate(
				R.layout.rate_us_dialog, null));
		ImageView rateus_icon=(ImageView)dialog.findViewById(R.id.rateus_icon);
		// The URL is the configured prefix with the drawable's integer resource id appended.
		String imageUrl=mContext.getString(R.string.pregnancy_discover_drawable_url) + R.drawable.rateus_mom_bold;
		imageLoader.displayImage(imageUrl, rateus_icon, imageOptions);
		// Because the dialog is not cancelable, it closes only through a rating on the rate button
		// or through the "no" link.
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		TextView tv_rate_give_staring = (TextView) dialog
				.findViewById(R.id.tv_rate_give_staring);
		tv_rate_give_staring.setTypeface(tfLight);
		// OR-ing keeps the view's existing paint flags and adds subpixel text positioning.
		tv_rate_give_staring.setPaintFlags(tv_rate_give_staring
				.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		TextView tv_rate_us_body2 = (TextView) dialog
				.findViewById(R.id.tv_rate_us_body2);
		tv_rate_us_body2.setTypeface(tfLight);
		tv_rate_us_body2.setPaintFlags(tv_rate_us_body2.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		TextView tv_rate_us_body3 = (TextView) dialog
				.findViewById(R.id.tv_rate_us_body3);
		tv_rate_us_body3.setTypeface(tfLight);
		tv_rate_us_body3.setPaintFlags(tv_rate_us_body3.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);

		final ImageView starOne = (ImageView) dialog.findViewById(R.id.iv_star1);
		final ImageView starTwo = (ImageView) dialog.findViewById(R.id.iv_star2);
		final ImageView starThree = (ImageView) dialog.findViewById(R.id.iv_star3);
		final ImageView starFour = (ImageView) dialog.findViewById(R.id.iv_star4);
		final ImageView starFive = (ImageView) dialog.findViewById(R.id.iv_star5);
		Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
		btnRate.setTypeface(tfLight);
		btnRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doRatingAction(dialog);

			}
		});

		// Each star handler follows one rule. Tapping the star that equals the current count
		// lowers the count by one and empties only that star. Tapping any other star sets the
		// count to that star's position and repaints all five. For example, count 3 then tap star
		// three gives count 2 with stars one and two still filled. Count 1 then tap star four
		// gives count 4 with stars one to four filled.
		starOne.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWeeklyCnt == 1) {
					chnageStarStatus(0);
					starOne.setImageResource(R.drawable.star_small);
				} else {
					chnageStarStatus(1);
					starOne.setImageResource(R.drawable.star_small_rateus_selector);
					starTwo.setImageResource(R.drawable.star_small);
					starThree.setImageResource(R.drawable.star_small);
					starFour.setImageResource(R.drawable.star_small);
					starFive.setImageResource(R.drawable.star_small);
				}
			}
		});

		starTwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWeeklyCnt == 2) {
					chnageStarStatus(1);
					starTwo.setImageResource(R.drawable.star_small);
				} else {
					chnageStarStatus(2);
					starOne.setImageResource(R.drawable.star_small_rateus_selector);
					starTwo.setImageResource(R.drawable.star_small_rateus_selector);
					starThree.setImageResource(R.drawable.star_small);
					starFour.setImageResource(R.drawable.star_small);
					starFive.setImageResource(R.drawable.star_small);
				}
			}
		});
		starThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWeeklyCnt == 3) {
					chnageStarStatus(2);
					starThree.setImageResource(R.drawable.star_small);
				} else {
					chnageStarStatus(3);
					starOne.setImageResource(R.drawable.star_small_rateus_selector);
					starTwo.setImageResource(R.drawable.star_small_rateus_selector);
					starThree.setImageResource(R.drawable.star_small_rateus_selector);
					starFour.setImageResource(R.drawable.star_small);
					starFive.setImageResource(R.drawable.star_small);
				}
			}
		});

		starFour.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWeeklyCnt == 4) {
					chnageStarStatus(3);
					starFour.setImageResource(R.drawable.star_small);
				} else {
					chnageStarStatus(4);
					starOne.setImageResource(R.drawable.star_small_rateus_selector);
					starTwo.setImageResource(R.drawable.star_small_rateus_selector);
					starThree.setImageResource(R.drawable.star_small_rateus_selector);
					starFour.setImageResource(R.drawable.star_small_rateus_selector);
					starFive.setImageResource(R.drawable.star_small);
				}
			}
		});

		starFive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (starWeeklyCnt == 5) {
					chnageStarStatus(4);
					starFive.setImageResource(R.drawable.star_small);
				} else {
					chnageStarStatus(5);
					starOne.setImageResource(R.drawable.star_small_rateus_selector);
					starTwo.setImageResource(R.drawable.star_small_rateus_selector);
					starThree.setImageResource(R.drawable.star_small_rateus_selector);
					starFour.setImageResource(R.drawable.star_small_rateus_selector);
					starFive.setImageResource(R.drawable.star_small_rateus_selector);
				}
			}
		});

		TextView noDiscardTxtView = (TextView) dialog
				.findViewById(R.id.rate_us_popup_no_discard);
		noDiscardTxtView.setPaintFlags(noDiscardTxtView.getPaintFlags()
				| Paint.SUBPIXEL_TEXT_FLAG);
		// Resets the shared count to 0 so the next dialog starts unrated, then closes the dialog
		// and logs a Dismiss event.
		noDiscardTxtView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				starWeeklyCnt = 0;
				dialog.dismiss();
				AnalyticsManager
						.sendEvent(
								"Rate Us",
								"Dismiss");

			}
		});

		dialog.show();

	}

	/**
	 * The only writer of starWeeklyCnt used by the star listeners. The "no" link and
	 * doRatingAction's caller do not use it.
	 */
	final void chnageStarStatus(int starCount) {
		starWeeklyCnt = starCount;
	}
}
