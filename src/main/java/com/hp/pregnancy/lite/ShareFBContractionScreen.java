/*
 * Builds a share image showing how many minutes ago the last stored contraction started, saves it
 * to the external cache as a JPEG, then closes itself. onCreate loads the last contraction before
 * initUI, because initUI needs it to work out the elapsed time and fill the texts. initUI then
 * starts a thread that waits three seconds and posts captureScreenShotAndSave to the UI thread.
 * That method renders the layout to a bitmap, writes the file, sets RESULT_OK only when the write
 * succeeds, and finishes either way.
 */
package com.hp.pregnancy.lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.dao.ContractionDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareFBContractionScreen extends PregnancyActivity
{
	private Typeface tfLight;
	private ImageView mImgHP;
	private TextView mTitle1,mTitle2,mTimerDigits,extratext1, mTimerDigitsUnit;
	private PregnancyAppDataManager mDataManager = null;
	private ContractionDao mLastContractionDao = null;
	
	private void initUI()
	{
		mImgHP = (ImageView)findViewById(R.id.imgLogo);
		
		mTimerDigits = (TextView)findViewById(R.id.facebook_share_txt);
		mTimerDigits.setTypeface(tfLight);
		mTimerDigits.setPaintFlags(mTimerDigits.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		// The stored start time is in seconds, so it is scaled to milliseconds before it is
		// subtracted from the clock, and the difference is scaled back. A start 150 seconds ago
		// gives timeDiff 150, and 150/60 shows 2 minutes, truncated.
		long timeDiff = ((System.currentTimeMillis() - (Long.parseLong(mLastContractionDao.getStartTime()) * 1000))/1000);
		mTimerDigits.setText((timeDiff/60)+"");
		System.out.println("Time 1 = "+System.currentTimeMillis()+", Time 2 = "+Long.parseLong(mLastContractionDao.getStartTime()));
		
		mTimerDigitsUnit = (TextView)findViewById(R.id.facebook_share_txt_unit);
		mTimerDigitsUnit.setTypeface(tfLight);
		mTimerDigitsUnit.setPaintFlags(mTimerDigitsUnit.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		// A count of 0 or 1 whole minutes takes CounterBtnMinText, and larger counts take
		// ContractionTimerUnitText. A negative value, from a start time later than the current
		// clock, matches neither branch and leaves the layout's unit text in place.
		if((timeDiff/60) == 0 || (timeDiff/60) == 1){
			mTimerDigitsUnit.setText(getResources().getString(R.string.CounterBtnMinText));
		}else if((timeDiff/60) > 0){
			mTimerDigitsUnit.setText(getResources().getString(R.string.ContractionTimerUnitText));
		}
		
		mTitle1 = (TextView)findViewById(R.id.share_text);
		mTitle1.setTypeface(tfLight);
		mTitle1.setPaintFlags(mTitle1.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		mTitle2 = (TextView)findViewById(R.id.facebook_share_lbl_txt);
		mTitle2.setTypeface(tfLight);
		mTitle2.setPaintFlags(mTitle2.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		extratext1 = (TextView)findViewById(R.id.facebook_share_lbl);
		extratext1.setTypeface(tfLight);
		// Reuses the minute count already placed in mTimerDigits, so this must come after that
		// text is set.
		extratext1.setText("The last contraction was "+mTimerDigits.getText().toString()+" min(s) ago. Sent via my Pregnancy App");
		extratext1.setPaintFlags(extratext1.getPaintFlags()|Paint.SUBPIXEL_TEXT_FLAG);
		
		new Thread(new Runnable()
		{			
			@Override
			public void run() 
			{
				try 
				{
					// The delay gives the layout time to be drawn before it is captured; capturing
					// runs on the UI thread, which owns the views.
					Thread.sleep(3000);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							captureScreenShotAndSave();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start(); 
	}

	/**
	 * Capturing the screen shot of layout and saving it in external cache.
	 */
	public void captureScreenShotAndSave()
	{
		View view = getWindow().getDecorView().findViewById(R.id.facebook_share_lyt);
		view.setDrawingCacheEnabled(true);
		System.gc();
		// createBitmap copies the drawing cache, so the cache can be turned off right after
		// without losing the image.
		Bitmap shareScreenBMP = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		
		try 
		{
            File file = new File(getExternalCacheDir(),"PregContractionImg.jpg");
            OutputStream strem = new FileOutputStream(file);
            // Saved as JPEG at quality 90. The bitmap is recycled once compressed, since only the
            // file is used afterwards.
            shareScreenBMP.compress(Bitmap.CompressFormat.JPEG,90, strem);
            shareScreenBMP.recycle();
            strem.flush();
            strem.close();

            // Reached only when the file was written. After an exception the result stays at the
            // activity's default, so a caller can tell the two cases apart.
            setResult(Activity.RESULT_OK);

        } 
		catch (FileNotFoundException e) 
		{
            e.printStackTrace();
            Log.d("ShareFBContractionScreen FileNotFoundException", ""+e.getMessage());
        } catch (IOException e) 
        {
            e.printStackTrace();
            Log.d("ShareFBContractionScreen IOException", ""+e.getMessage());
        }
		// Runs whether or not saving succeeded.
		finish();
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_fb_screen);
		tfLight = PregnancyConfiguration.getHelviticaLight(this);
		mDataManager = PregnancyAppDataManager.getSingleInstance(this);
		// Loaded before initUI, which parses its start time.
		mLastContractionDao = mDataManager.getLastContractionDetails();
		initUI();
	}
}
