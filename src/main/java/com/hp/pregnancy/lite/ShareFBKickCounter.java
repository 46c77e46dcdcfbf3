/*
 * A fragment that lays out a share card for a kick-count session and can save that card as a JPEG
 * in the external cache. onCreateView inflates the layout and loads the light typeface before
 * calling initUI. initUI reads the kicks, hours and minutes from the fragment arguments, fills the
 * counters and the share sentence, and styles each label. captureScreenShotAndSave is not called
 * here. It finds the layout through the activity window, so the fragment must be attached and
 * drawn before it runs, and it returns the file path.
 */
package com.hp.pregnancy.lite;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Class which draws the share facebook screen.
 * 
 */
public class ShareFBKickCounter extends PregnancyFragment implements PregnancyAppConstants
{

    private View mMaiView = null;

    private ImageView mImgHP;

    private TextView mTitle1, mInText, mHrText, mMinText, mShareText;

    private TextView mNoOfTimes, mHr, mMin, mNoOfTimesText;

    private Typeface tfLight;

    /**
     * Filled from the arguments in initUI and read by constructShareText and the number labels.
     */
    private int mKicks, mHours, mMins;

    /**
     * Construct the text which to be shared to FB.
     */
    private String constructShareText()
    {
        String shareText;
        // Picks one of four format strings by whether hours and minutes each equal 1, and passes
        // only the values that string takes. Hours 2 and mins 1 select ShareFBTextForHr with kicks
        // and hours. Hours 1 and mins 5 select ShareFBTextForMin with kicks and minutes. When both
        // are 1, only the kicks are passed.
        if (mHours == 1 && mMins == 1)
        {
            shareText = getResources().getString(R.string.ShareFBTextForOnly, mKicks);
        } else if (mHours == 1)
        {
            shareText = getResources().getString(R.string.ShareFBTextForMin, mKicks, mMins);
        } else if (mMins == 1)
        {
            shareText = getResources().getString(R.string.ShareFBTextForHr, mKicks, mHours);
        } else
        {
            shareText = getResources().getString(R.string.ShareFBText, mKicks, mHours, mMins);
        }

        return shareText;
    }

    private void initUI()
    {
        // Arguments must be supplied. A missing key reads as 0 for each of the three values.
        Bundle bundle = getArguments();
        mKicks = bundle.getInt("kicks", 0);
        mHours = bundle.getInt("hours");
        mMins = bundle.getInt("mins");

        mShareText = (TextView) mMaiView.findViewById(R.id.kick_share_text);
        // The three fields are set first because constructShareText reads them.
        mShareText.setText(constructShareText());

        mImgHP = (ImageView) mMaiView.findViewById(R.id.imgLogo);

        mTitle1 = (TextView) mMaiView.findViewById(R.id.share_text);
        mTitle1.setTypeface(tfLight);
        mTitle1.setPaintFlags(mTitle1.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mNoOfTimes = (TextView) mMaiView.findViewById(R.id.facebook_share_lbl_txt);
        mNoOfTimes.setTypeface(tfLight);
        mNoOfTimes.setPaintFlags(mNoOfTimes.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mNoOfTimes.setText(mKicks + "");

        mNoOfTimesText = (TextView) mMaiView.findViewById(R.id.facebook_share_txt);
        mNoOfTimesText.setTypeface(tfLight);
        mNoOfTimesText.setPaintFlags(mNoOfTimesText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mInText = (TextView) mMaiView.findViewById(R.id.kick_share_in_txt);
        mInText.setTypeface(tfLight);
        mInText.setPaintFlags(mInText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mHr = (TextView) mMaiView.findViewById(R.id.kick_share_hr_lbl);
        mHr.setTypeface(tfLight);
        mHr.setPaintFlags(mHr.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mHr.setText(mHours + "");

        mHrText = (TextView) mMaiView.findViewById(R.id.facebook_share_txt_unit);
        mHrText.setTypeface(tfLight);
        mHrText.setPaintFlags(mHrText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mMin = (TextView) mMaiView.findViewById(R.id.kick_share_lbl_txt);
        mMin.setTypeface(tfLight);
        mMin.setPaintFlags(mMin.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mMin.setText(mMins + "");

        mMinText = (TextView) mMaiView.findViewById(R.id.kick_share_txt);
        mMinText.setTypeface(tfLight);
        mMinText.setPaintFlags(mMinText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    /**
     * Capturing the screen shot of layout and saving it in external cache.
     */
    public String captureScreenShotAndSave()
    {
        // The path is built from the external cache directory and returned in every case, even
        // when the write below fails and only a stack trace is printed.
        String filePatch = getActivity().getExternalCacheDir() + "/PregKickCounter.jpg";
        View view = getActivity().getWindow().getDecorView()
                .findViewById(R.id.kick_fb_share_lyt);
        view.setDrawingCacheEnabled(true);
        // Copying the drawing cache lets it be turned off right after while keeping the image.
        Bitmap shareScreenBMP = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        File file = new File(filePatch);
        try
        {
            OutputStream strem = new FileOutputStream(file);
            // Writes a JPEG at quality 90, replacing any earlier file at the same path.
            shareScreenBMP.compress(Bitmap.CompressFormat.JPEG, 90, strem);
            strem.flush();
            strem.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return filePatch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mMaiView = inflater.inflate(R.layout.share_fb_kick_counter, container, false);
        // Loaded before initUI because initUI applies it to every styled label.
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        initUI();
        return mMaiView;
    }
}
