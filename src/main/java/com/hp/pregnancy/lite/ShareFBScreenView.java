/*
 * Builds a shareable card for one pregnancy week and saves it as a JPEG. onCreateView reads the
 * week number and the baby's length and weight strings from the fragment arguments, inflates
 * dialogView, and then calls initUI. initUI fills the card: a mirrored weekly image, the week
 * number, the due date from shared preferences, the size values, and the post text for that week.
 * It then posts a capture of the sharetitle view to run later. The capture writes a fixed cache
 * file and reports the outcome through the static WeeklyInfoScreen.isImageCaptured flag.
 */
package com.hp.pregnancy.lite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dao.WeeklyFBPostdao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoScreen;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShareFBScreenView  extends PregnancyFragment implements PregnancyAppConstants
{
	private Typeface tfLight;
	private TextView sWeekNumber,sWeekText,sDueDateL,sDueDateText,sDueDateYear,sBabySizeText,sLengthOfBaby,sWeightOfBaby,sLengthUnit,sWeightUnit,sShareTextTitle,sShareTextDesc;
	private PregnancyAppDataManager mPregDataManager;
	private WeeklyFBPostdao mCurrentFbPostInfo;
	/**
	 * The week shown on the card. It comes from the weekno argument, and is 0 if that key is
	 * absent. It also selects the image and the post record, and is the suffix of the title.
	 */
	private int mCurrentWeekNo = 0;
	private ImageView mBackImgView,mImgHP;
	private String length,lenUnits,weight,weightUnits;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private PregnancyAppSharedPrefs mAppPrefs;
	private View mView;
	/**
	 * Root of the inflated layout. initUI looks up every view from it, so it must be set before
	 * initUI runs.
	 */
	View dialogView;

	/**
	 * Clamps the week to 40, so week 43 resolves the name week40. It turns that name into a
	 * drawable resource id, which is 0 if nothing matches. It appends the id to the
	 * url_slideshow_weeklyimages string and loads that synchronously on the calling thread.
	 * Finally it shows a horizontally mirrored copy in mBackImgView.
	 */
	private void getImageDrawable(int weekNo){
		if(weekNo > 40){
			weekNo = 40;
		}

		String imageName = "week"+weekNo;
		Resources res = getActivity().getResources();
		int resID = res.getIdentifier(imageName , "drawable", getActivity().getPackageName());        

		Bitmap bitmap = imageLoader.loadImageSync(getString(R.string.url_slideshow_weeklyimages)+resID, imageOptions);	    	
		Matrix m = new Matrix();
		// Scaling x by -1 and y by 1 flips the image left to right. createBitmap applies the
		// matrix over the full width and height, without filtering.
		m.preScale(-1, 1);	
		Bitmap dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

		mBackImgView.setImageBitmap(dst);
	}

	/**
	 * Renders the sharetitle view to a JPEG at quality 90 in a fixed cache file, overwriting any
	 * earlier capture. It returns the path whether or not the write succeeded. Callers learn the
	 * outcome only from WeeklyInfoScreen.isImageCaptured, which is set to 1 on success and -1 on
	 * any exception.
	 */
	public String captureScreenShotAndSave()
	{
		final String path= PregnancyAppDelegate.getExternalCacheDirectory() + "/PregImg.jpg";
		try {
			View v = mView.findViewById(R.id.sharetitle);
			// The drawing cache is enabled only long enough to take a bitmap of the view's current
			// rendering, then disabled again.
			v.setDrawingCacheEnabled(true);	
			Bitmap bitmapScr = Bitmap.createBitmap(v.getDrawingCache());
			v.setDrawingCacheEnabled(false);

			File imageFile = new  File(path);
			OutputStream fout = new FileOutputStream(imageFile);
			bitmapScr.compress(Bitmap.CompressFormat.JPEG, 90, fout);
			fout.flush();
			fout.close();
			WeeklyInfoScreen.isImageCaptured = 1;

		} catch  (FileNotFoundException e) {
			e.printStackTrace();
			WeeklyInfoScreen.isImageCaptured = -1;
		}
		catch (Exception e) {
			e.printStackTrace();
			WeeklyInfoScreen.isImageCaptured = -1;
		}
		return path;
	}


	/**
	 * Gathers the shared helpers, then fills each view found under dialogView. It depends on
	 * onCreateView having already read the arguments and inflated dialogView.
	 */
	void initUI(){
		mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
		imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate)  getActivity().getApplicationContext()).getImageOptions();

		mCurrentFbPostInfo = mPregDataManager.getWeeklyFBPostInfo(mCurrentWeekNo);
		mBackImgView = (ImageView) dialogView.findViewById(R.id.fbimage);
		getImageDrawable(mCurrentWeekNo);

		mImgHP = (ImageView) dialogView.findViewById(R.id.hp_symbol);
		sWeekNumber = (TextView) dialogView.findViewById(R.id.shareday_value);
		sWeekNumber.setTypeface(tfLight);
		// OR-ing in the flag keeps the view's existing paint flags and adds subpixel text
		// positioning. The same pattern repeats for every text view below.
		sWeekNumber.setPaintFlags(sWeekNumber.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sWeekNumber.setText(mCurrentWeekNo+"");
		sWeekText = (TextView) dialogView.findViewById(R.id.shareweek_text);
		sWeekText.setTypeface(tfLight);
		sWeekText.setPaintFlags(sWeekText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		// The stored due date string, or "0" if none was saved, is turned into a Calendar by
		// PregnancyAppUtils.myDueDate.
		String date = mAppPrefs.getAppPrefs().getString("DueDate", "0");
		Calendar  now = PregnancyAppUtils.myDueDate(date);

		// The due date is split over two views. One shows the day and short month name in the
		// default locale; the other shows the four-digit year.
		SimpleDateFormat postFormatter = new SimpleDateFormat("dd MMM", Locale.getDefault());
		SimpleDateFormat postFormatter1 = new SimpleDateFormat("yyyy", Locale.getDefault());

		sDueDateText = (TextView) dialogView.findViewById(R.id.due_value);
		sDueDateText.setTypeface(tfLight);
		sDueDateText.setPaintFlags(sDueDateText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sDueDateYear = (TextView) dialogView.findViewById(R.id.dueyear_value);
		sDueDateYear.setTypeface(tfLight);
		sDueDateYear.setPaintFlags(sDueDateYear.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sDueDateYear.setText(postFormatter1.format(now.getTime()));
		sDueDateL = (TextView) dialogView.findViewById(R.id.dueday_value);
		sDueDateL.setTypeface(tfLight);
		sDueDateL.setPaintFlags(sDueDateL.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sDueDateL.setText(postFormatter.format(now.getTime()));

		sBabySizeText = (TextView) dialogView.findViewById(R.id.textbabySizeText);
		sBabySizeText.setTypeface(tfLight);
		sBabySizeText.setPaintFlags(sBabySizeText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sLengthOfBaby = (TextView) dialogView.findViewById(R.id.textlengthOfBaby);
		sLengthOfBaby.setTypeface(tfLight);
		sLengthOfBaby.setPaintFlags(sLengthOfBaby.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// Length, weight and their units are shown exactly as passed in the arguments, with no
		// conversion here.
		sLengthOfBaby.setText(length);
		sLengthUnit = (TextView) dialogView.findViewById(R.id.textlengthText);
		sLengthUnit.setTypeface(tfLight);
		sLengthUnit.setPaintFlags(sLengthUnit.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sLengthUnit.setText(lenUnits);
		sWeightOfBaby = (TextView) dialogView.findViewById(R.id.textweightOfBaby);
		sWeightOfBaby.setTypeface(tfLight);
		sWeightOfBaby.setPaintFlags(sWeightOfBaby.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sWeightOfBaby.setText(weight);
		sWeightUnit = (TextView)dialogView.findViewById(R.id.textweightText);
		sWeightUnit.setTypeface(tfLight);
		sWeightUnit.setPaintFlags(sWeightUnit.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sWeightUnit.setText(weightUnits);

		sShareTextTitle = (TextView) dialogView.findViewById(R.id.tvShareTitle);
		sShareTextTitle.setTypeface(tfLight);
		sShareTextTitle.setPaintFlags(sShareTextTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		// The title is the sharefb_text string, a space, then the week number, so for week 12 it
		// ends with " 12".
		sShareTextTitle.setText(getResources().getString(R.string.sharefb_text)+" "+mCurrentWeekNo);
		sShareTextDesc = (TextView) dialogView.findViewById(R.id.tvShareDesc);
		sShareTextDesc.setTypeface(tfLight);
		sShareTextDesc.setPaintFlags(sShareTextDesc.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		// With no post record for this week, the description keeps whatever text the layout
		// defines.
		if(mCurrentFbPostInfo!=null)
			sShareTextDesc.setText(mCurrentFbPostInfo.getWeekText());

		mView = dialogView;

		// Posting defers the capture until after onCreateView returns and the view is attached and
		// laid out, so the snapshot sees measured, filled-in views. mView is assigned just above
		// because captureScreenShotAndSave reads it.
		mView.post(new  Runnable(){		
			public void run(){
				captureScreenShotAndSave();
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Assumes arguments were set. The week defaults to 0 when weekno is missing; the four
		// string values are null when missing.
		Bundle arg = getArguments();
		mCurrentWeekNo = arg.getInt("weekno", 0);
		length = arg.getString("len");
		lenUnits = arg.getString("lenUnits");
		weight = arg.getString("weight");
		weightUnits = arg.getString("weightUnits");

		dialogView = inflater.inflate(R.layout.shareweekinfo2, container, false);

		// initUI needs dialogView and the argument fields set above, so it must run after them.
		initUI();

		return dialogView;
	}
}
