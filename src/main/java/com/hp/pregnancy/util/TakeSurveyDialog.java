/*
 * Shows a full-screen survey prompt that cannot be cancelled and, if the user accepts, starts the
 * SurveyMonkey feedback activity for a result. displaySurveyDialog reads the survey key from
 * resources into a static field. The click handlers, takeSurvey and getKey then share that field,
 * so getKey returns null until the first display. Each display increments the surveyCount
 * preference and clears canViewSurvey. Accepting sets surveyCount to 8, while remind me later only
 * logs an event and dismisses.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey;

/**
 * Displays the survey dialog and starts the SurveyMonkey feedback activity.
 */
public class TakeSurveyDialog implements PregnancyAppConstants {

    /**
     * Static so getKey can hand it to other classes; it is set only in displaySurveyDialog.
     */
    static String mSurveyKey;
    /**
     * Passed to the SurveyMonkey activity so the calling Activity's onActivityResult can recognise
     * the returned result.
     */
    public static final int RequestCode = 10001;
    // Reference to Activity making this call
    private Activity mContext;

    // Font type for dialog texts
    private Typeface tfLight;
    // Hold an instance of image loader for dialog image logo
    private ImageLoader imageLoader;
    // Hold an instance of ImageOptions to set custom configurations for
    // handling images
    private DisplayImageOptions imageOptions;
    // Sharedpref handle
    private PregnancyAppSharedPrefs mAppPrefs;
    private SurveyMonkey sdkInstance;

    /**
     * The application context must be a PregnancyAppDelegate, since it is cast to get the shared
     * image loader and options.
     */
    public TakeSurveyDialog(Activity context) {
        mContext = context;

            imageLoader = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageLoader();
            imageOptions = ((PregnancyAppDelegate) mContext.getApplicationContext()).getImageOptions();
            tfLight = PregnancyConfiguration.getHelveticaNeue(mContext);

            mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(mContext);

        sdkInstance = new SurveyMonkey();

    }

    /*
     *
     * Purpose : Generates and displays the full screen survey dialog
     */

    public void displaySurveyDialog() {
        // create the custom dialog
        mSurveyKey = mContext.getResources().getString(R.string.survey_key);
        AnalyticsManager.setScreen("Survey", mSurveyKey);
        final Dialog dialog = new Dialog(mContext, R.style.Transparent);
        dialog.setContentView(LayoutInflater.from(mContext).inflate(
                R.layout.scratch_and_save_tablet_dialog_layout, null));
        // To set image for logo in the alert
        ImageView imageView = (ImageView) dialog.findViewById(R.id.logo);
        {
            // The image URI is the logo_host string followed by the numeric drawable resource id.
            imageLoader
                    .displayImage(
                            mContext.getString(R.string.logo_host)
                                    + R.drawable.logo,
                            imageView, imageOptions);
        }

        // Back presses and outside taps do not close the dialog; only the two buttons dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent window background, so only the layout content shows over the full-screen
        // window.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));

        TextView tvTakeSurvey = (TextView) dialog.findViewById(R.id.take_survey);
        tvTakeSurvey.setTypeface(tfLight);
        tvTakeSurvey.setPaintFlags(tvTakeSurvey.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        Button btnTakeSurvey = (Button) dialog.findViewById(R.id.take_survey_prefil);
        btnTakeSurvey.setTypeface(tfLight);
        btnTakeSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeSurvey(dialog);
            }
        });

        TextView btnRemindMeLater = (TextView) dialog
                .findViewById(R.id.remind_me_later);
        btnRemindMeLater.setPaintFlags(btnRemindMeLater.getPaintFlags()
                | Paint.SUBPIXEL_TEXT_FLAG);

        btnRemindMeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendEvent("Survey", "Dismiss",
                        mSurveyKey);
                dialog.dismiss();
            }
        });

        dialog.show();
        // Runs after show on each display. The count defaults to 0, so the first display stores 1,
        // and commit writes synchronously.
        mAppPrefs.getAppPrefs().edit().putInt("surveyCount", mAppPrefs.getAppPrefs().getInt("surveyCount", 0) + 1).commit();
        mAppPrefs.getAppPrefs().edit().putBoolean("canViewSurvey", false).commit();
    }


    /**
     * Dismisses the dialog and logs the event, then sets surveyCount to 8 instead of incrementing
     * it. Finally it starts the feedback activity with mSurveyKey and RequestCode.
     */
    final void takeSurvey(final Dialog dialog) {
        dialog.dismiss();
        AnalyticsManager.sendEvent("Survey", "Take Survey",
                mSurveyKey);
        mAppPrefs.getAppPrefs().edit().putInt("surveyCount", 8).commit();
        sdkInstance.startSMFeedbackActivityForResult(mContext, RequestCode, mSurveyKey);
    }


    /**
     * Returns null until displaySurveyDialog has run once in this process.
     */
    public static String getKey() {
        return mSurveyKey;
    }


}
