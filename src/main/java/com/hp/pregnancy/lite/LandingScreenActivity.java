/*
 * Starting screen that offers sign-up, login and skip. Each choice logs an analytics event, starts
 * the next screen with extras that say which path was taken, and then finishes this one. On
 * creation, a stored LoginType of 4 resets the NotificationPresent preference and sends the user
 * straight on to LandingScreenPhoneActivity before any button is used. onResume reports the screen
 * name to analytics each time the screen comes to the front.
 */
package com.hp.pregnancy.lite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;

public class LandingScreenActivity extends PregnancyActivity implements
        PregnancyAppConstants, OnClickListener {
    private PregnancyAppSharedPrefs mAppPrefs;
    private Button mLogin, mSignUp;
    private TextView mTvSubscribe, mScreenTitle, mSkipBtn;
    private ImageView mBackImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {

        super.onResume();
        AnalyticsManager.setScreen("Landing");
    }

    @Override
    public void onClick(View v) {
        // Sign-up and login both open LoginScreenActivity; only the is_registered_user extra,
        // false here and true for login, tells the two apart.
        if (v == mSignUp) {
            AnalyticsManager.sendEvent("Landing", "Signup Pressed");
            Intent firstTimeScreen = new Intent();
            firstTimeScreen.setClassName(this, LoginScreenActivity.class.getName());
            firstTimeScreen.putExtra("is_registered_user", false);
            startActivity(firstTimeScreen);
            finish();
        } else if (v == mLogin) {
            AnalyticsManager.sendEvent("Landing", "Login Pressed");
            Intent firstTimeScreen = new Intent();
            firstTimeScreen.setClassName(this, LoginScreenActivity.class.getName());
            firstTimeScreen.putExtra("is_registered_user", true);
            startActivity(firstTimeScreen);
            finish();
        } else if (v == mSkipBtn) {
            // Skip passes LoginType 4, the same value upgradeOldToNewDB looks for in the stored
            // preferences.
            AnalyticsManager.sendEvent("Landing", "Skip Pressed");
            Intent firstTimeScreen = new Intent();
            firstTimeScreen.setClassName(this, FirstTimeDueDateScreenActivity.class.getName());
            firstTimeScreen.putExtra("LoginType", 4);
            startActivity(firstTimeScreen);
            finish();
        }
    }

    private void initUI() {
        Typeface tfHelvLight = PregnancyConfiguration.getHelviticaLight(LandingScreenActivity.this);
        int width = getResources().getDisplayMetrics().widthPixels;

        mBackImage = (ImageView) findViewById(R.id.im_back);

        // The sign-up handler is attached to the btn_login view, and the login handler to
        // btn_landing_register.
        mSignUp = (Button) findViewById(R.id.btn_login);
        mSignUp.setTypeface(tfHelvLight);
        mSignUp.setPaintFlags(mSignUp.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mSignUp.setOnClickListener(this);

        mLogin = (Button) findViewById(R.id.btn_landing_register);
        mLogin.setTypeface(tfHelvLight);
        mLogin.setPaintFlags(mLogin.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mLogin.setOnClickListener(this);

        mTvSubscribe = (TextView) findViewById(R.id.tv_landing_subscribe_data);
        mTvSubscribe.setTypeface(tfHelvLight, Typeface.ITALIC);
        mTvSubscribe.setPaintFlags(mTvSubscribe.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        mSkipBtn = (TextView) findViewById(R.id.tv_landing_skip_data);
        mSkipBtn.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater =
                (LayoutInflater)this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The preferences must be loaded before upgradeOldToNewDB reads LoginType.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(this);

        setContentView(R.layout.activity_landing);

        initUI();

        // Runs after initUI, so the layout is already set even when this screen finishes at once
        // and forwards the user.
        upgradeOldToNewDB();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A missing LoginType reads as -1, so only a stored 4 triggers the redirect;
     * NotificationPresent is set to 0 with a synchronous commit before the screen is left.
     */
    private void upgradeOldToNewDB() {
        int loginType = mAppPrefs.getAppPrefs().getInt("LoginType", -1);
        // Users who skipped login go straight to the phone landing screen
        if (loginType == 4)
        {
            mAppPrefs.getAppPrefs().edit().putInt("NotificationPresent", 0)
                    .commit();
            Intent firstTimeScreen = new Intent();
            firstTimeScreen.setClassName(this, LandingScreenPhoneActivity.class.getName());
            startActivity(firstTimeScreen);
            finish();
        }
    }

}
