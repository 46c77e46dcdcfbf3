/*
 * A share chooser dialog: the constructor lays out the buttons, sizes the row to the screen width
 * and hides two of the share buttons when PregnancyAppUtils.checkAppPresentOrNot reports false.
 * Each share button closes the dialog and hands the activity to the matching PregnancyAppUtils
 * share method, while the close button only dismisses it.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept because the share helpers take the Activity, not the dialog's own context.
     */
    private Activity _activity;
    private Button emailButton;
    private Button messagingButton;
    private Button twitterButton;
    private Button whatsAppButton;
    private Button closeButton;

    public ShareDialog(Activity activity) {
        super(activity);
        _activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        // Lets the back key close the dialog.
        setCancelable(true);

        emailButton = (Button) findViewById(R.id.shareViaEmailButton);
        whatsAppButton = (Button) findViewById(R.id.shareViaWhatsAppButton);
        twitterButton = (Button) findViewById(R.id.shareViaTwitterButton);
        messagingButton = (Button) findViewById(R.id.shareViaMmsButton);
        closeButton = (Button) findViewById(R.id.cancelButton);
        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.shareViaLayout);
        // The existing params object is changed in place; the int cast drops the fraction, e.g. a
        // tablet 1600 pixels wide gives 800, and a 1080-pixel phone about 756.
        LinearLayout.LayoutParams shareLayoutParams = (LinearLayout.LayoutParams) shareLayout.getLayoutParams();
        if(LandingScreenPhoneActivity.isTablet(activity)) {
            shareLayoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.5);
        } else {
            shareLayoutParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7);
        }
        
        // Arguments 1 and 2 select which app is checked; a false result sets the button to GONE,
        // so the row closes up instead of leaving a gap.
        if (!PregnancyAppUtils.checkAppPresentOrNot(activity, 1)) {
            whatsAppButton.setVisibility(View.GONE);
        }
        if (!PregnancyAppUtils.checkAppPresentOrNot(activity, 2)) {
            twitterButton.setVisibility(View.GONE);
        }
        emailButton.setOnClickListener(this);
        whatsAppButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        messagingButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        
        // Buttons are matched by identity against the fields; each share branch dismisses first so
        // the dialog is closed before the share helper runs, and a view matching none of them does
        // nothing.
        if (v == emailButton) {
            if (isShowing() ) {
                dismiss();
            }
            PregnancyAppUtils.shareEmail(_activity);
        } else if (v == messagingButton) {
            if (isShowing() ) {
                dismiss();
            }
            PregnancyAppUtils.shareMessaging(_activity);
        } else if (v == twitterButton) {
            if (isShowing() ) {
                dismiss();
            }
            PregnancyAppUtils.shareTwitter(_activity);
        } else if (v == whatsAppButton) {
            if (isShowing() ) {
                dismiss();
            }
            PregnancyAppUtils.shareWhatsApp(_activity);
        } else if (v == closeButton) {
            if (isShowing() ) {
                dismiss();
            }
        }
    }

}
