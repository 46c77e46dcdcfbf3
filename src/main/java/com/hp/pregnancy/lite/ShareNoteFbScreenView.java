/*
 * Builds a shareable card for a user's note on a given week and saves it as a JPEG. onCreateView
 * reads the week, the note text and optional photo bytes from the arguments. It shows the photo if
 * one is given, otherwise the week's image, and sets a title and the note text. It then posts a
 * capture of the sharetitle view. The capture writes the same PregImg.jpg cache file and sets the
 * same WeeklyInfoScreen.isImageCaptured flag as ShareFBScreenView, so the latest capture from
 * either screen wins.
 */
package com.hp.pregnancy.lite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.hp.pregnancy.lite.baby.weekly.WeeklyInfoScreen;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareNoteFbScreenView  extends PregnancyFragment implements PregnancyAppConstants 
{
	private int mCurrentWeekNo = 0;
	private ImageView mBackImgView;
	private TextView sShareTextTitle,sShareTextDesc;
	private Typeface tfLight;
	private String mNoteText;
	private byte[] photo;
	public View mView;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	/**
	 * Clamps the week to 40 and resolves a drawable id from the name week plus the number, which
	 * is 0 if none matches. It loads the url_slideshow_weeklyimages string plus that id
	 * synchronously. Unlike the weekly share card, the bitmap is shown unmirrored.
	 */
	private void getImageDrawable(int weekNo){
		if(weekNo > 40){
			weekNo = 40;
		}

		String imageName = "week"+weekNo;
		Resources res = getActivity().getResources();
		int resID = res.getIdentifier(imageName , "drawable", getActivity().getPackageName());        

		Bitmap bitmap = imageLoader.loadImageSync(getString(R.string.url_slideshow_weeklyimages)+resID, imageOptions);	    	
		mBackImgView.setImageBitmap(bitmap);
	}

	/**
	 * Writes the sharetitle view as a JPEG at quality 90 and returns the path even when the write
	 * failed. The flag is set to 1 on success and -1 on a file or I/O error. The drawing-cache
	 * steps sit outside the try, so errors there propagate to the caller.
	 */
	public String captureScreenShotAndSave()
	{
		final String path= PregnancyAppDelegate.getExternalCacheDirectory() + "/PregImg.jpg";
		View v = mView.findViewById(R.id.sharetitle);
		v.setDrawingCacheEnabled(true);	
		Bitmap bitmapScr = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		File imageFile = new  File(path);
		OutputStream fout;
		try {
			fout = new FileOutputStream(imageFile);
			bitmapScr.compress(Bitmap.CompressFormat.JPEG, 90, fout);
			fout.flush();
			fout.close();
			WeeklyInfoScreen.isImageCaptured = 1;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			WeeklyInfoScreen.isImageCaptured = -1;
		} catch (IOException e) {
			e.printStackTrace();
			WeeklyInfoScreen.isImageCaptured = -1;
		}
		return path;
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Assumes arguments were set. The week defaults to 0; the note and photo are null when
		// their keys are missing.
		Bundle arg = getArguments();
		mCurrentWeekNo = arg.getInt("weekno", 0);
		mNoteText = arg.getString("note");
		photo = arg.getByteArray("photo");

		imageLoader = ((PregnancyAppDelegate) getActivity().getApplicationContext()).getImageLoader();
		imageOptions = ((PregnancyAppDelegate)  getActivity().getApplicationContext()).getImageOptions();
		tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
		View view = inflater.inflate(R.layout.sharenotefb, container, false);

		mBackImgView = (ImageView) view.findViewById(R.id.fbimage);
		// A null or zero-length photo falls back to the weekly image.
		if(photo != null && photo.length > 0)
		{
			try
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inMutable = true;
				// decodeByteArray returns null for bytes it cannot decode, which leaves the image
				// view without a bitmap rather than reaching the catch.
				Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length, options);
				mBackImgView.setImageBitmap(bitmap);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			getImageDrawable(mCurrentWeekNo);
		}
		sShareTextTitle = (TextView) view.findViewById(R.id.tvShareTitle);
		sShareTextTitle.setTypeface(tfLight);
		sShareTextTitle.setPaintFlags(sShareTextTitle.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
		sShareTextTitle.setText(getResources().getString(R.string.notefb_text) +" " +mCurrentWeekNo);
		sShareTextDesc = (TextView) view.findViewById(R.id.tvShareDesc);
		sShareTextDesc.setTypeface(tfLight);
		sShareTextDesc.setPaintFlags(sShareTextDesc.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		// An empty or missing note leaves the layout's own description text.
		if(mNoteText != null && mNoteText.length() > 0)
		{
			sShareTextDesc.setText(mNoteText);
		}

		// The capture is deferred until after this method returns and the view is laid out. mView
		// is assigned below, before the posted runnable can run, and captureScreenShotAndSave
		// reads it.
		view.post(new  Runnable(){		
			public void run(){
				captureScreenShotAndSave();
			}
		});
		mView = view;
		return view;
	}
}
