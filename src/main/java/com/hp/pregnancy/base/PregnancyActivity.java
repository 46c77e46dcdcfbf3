/*
 * Base activity shared by the app's screens. It provides fragment swaps into the main container, a
 * sponsor popup built from a Femibion entry, a help popup anchored under a top bar, and
 * bracket-marked clickable text. Lifecycle hooks start and stop one shared analytics updater, log
 * Facebook app events and fetch remote config. onCreate must run before the popups, because it
 * sets the shared-prefs handle and the spinner animation they use. showHelpPopUp creates
 * helpDialog, and initHelpView and initAllHelpTopic then work on that dialog.
 */
package com.hp.pregnancy.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDelegate;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aress.permission.handler.PermissionHandlerBaseAppCompatActivity;
import com.aress.permission.handler.PermissionHandlerConstants;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.adapter.HelpTopicListTabAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.analytics.RegularAnalyticsUpdater;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.listeners.SpannableClickListener;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.DailyAdvertVideoActivity;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.SponsorHelpers;

import java.util.ArrayList;

/**
 * Abstract, so each screen subclasses it and inherits the helpers and lifecycle hooks below.
 */
public abstract class PregnancyActivity extends PermissionHandlerBaseAppCompatActivity implements OnClickListener, PermissionHandlerConstants, PregnancyAppConstants {

    /**
     * Shared-prefs key under which displayFemibionDialog records the week of the last sponsor
     * popup shown.
     */
    public static final String ADVERT_WEEK = "advertWeek";
    public static boolean isFromTimelineScreen = false;
    public static boolean mUserRecoverableExceptionOccured = false;
    /**
     * Static, so one updater is shared by every activity instance. It is created once by
     * setupRegularAnalyticsUpdater, stopped in onPause and restarted in onResume.
     */
    static RegularAnalyticsUpdater mRegularAnalyticsUpdater;

    static {
        // Runs once when the class loads, before any instance exists; onCreate repeats the same
        // call.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The help web view and spinner image are bound to views inside helpDialog and stay null until
     * showHelpPopUp runs.
     */
    public WebView mMainWebView;
    public ImageView progressDialog;
    String mAnalyticsLabel;
    Dialog helpDialog;
    public ListView helpListView;
    public ArrayList<com.hp.pregnancy.model.Info> lstInfo;
    /**
     * Set by showHelpPopUp, or fetched lazily in initHelpView if still null.
     */
    PregnancyAppDataManager mPregDataManager;
    public ProgressDialog dialog;
    private View mTopInfoBtn;
    private RelativeLayout topLayout;
    /**
     * Built in onCreate by initAnim and null before that.
     */
    private RotateAnimation anim;
    private PregnancyAppSharedPrefs mAppPref;


    /**
     * Uses the main container with no arguments and a null back-stack tag.
     */
    public static void replaceFragment(FragmentManager fragManager, Fragment fragment) {
        replaceFragment(fragManager, fragment, R.id
                .container_frame_layout, null, null);
    }

    /**
     * Arguments are attached after replace() but before the commit. The transaction is added to
     * the back stack under the tag, which may be null, so Back undoes it. commitAllowingStateLoss
     * lets the swap happen after state is saved, at the cost of losing it on restore. Any
     * exception is printed and swallowed, and the transaction is then left uncommitted.
     */
    public static void replaceFragment(FragmentManager fragManager, Fragment fragment, int
            containerId, Bundle args, String tag) {
        FragmentTransaction fragTransaction = fragManager.beginTransaction();
        try {
            fragTransaction.replace(containerId, fragment, tag);
            if (args != null) {
                fragment.setArguments(args);
            }
            fragTransaction.addToBackStack(tag);
            fragTransaction.commitAllowingStateLoss();
        } catch (java.lang.IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void replaceFragment(FragmentManager fragManager, Fragment fragment, Bundle
            args) {
        replaceFragment(fragManager, fragment, R.id
                .container_frame_layout, args, null);
    }

    public static void replaceFragment(FragmentManager fragManager, Fragment fragment, String tag) {
        replaceFragment(fragManager, fragment, R.id
                .container_frame_layout, null, tag);
    }

    /**
     * Empty, so a subclass that registers itself as a click listener must override this to react.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Each entry holds a popup number and resource IDs for title, body, subtext, button label and
     * image. A zero ID means the part is absent. FEMIBION_3 has no title, and its popup number 3
     * makes displayFemibionDialog hide the title view.
     */
    public enum Femibion {
        FEMIBION_1(1, R.string.popup_1_title, R.string.popup_1_text, 0, R.string
                .femibion_ok_btn,
                R.drawable
                        .femibion_abt_me),
        FEMIBION_2(2, R.string.popup_2_title, R.string.popup_2_text, 0, R.string
                .femibion_ok_btn,
                R.drawable
                        .femibion_abt_pregnancy),
        FEMIBION_3(3, 0, R.string.popup_3_text, R.string.popup_3_subtext, R.string
                .femibion_watch_video_btn,
                R.drawable
                        .femibion_app);

        final int popup_title, popup_text, popup_ok_btn, femibion_image, popupNumber, subText;

        Femibion(int popup_number, int popup_title, int popup_text, int subText, int
                ok_btn, int
                                 femibion_image) {
            this.popupNumber = popup_number;
            this.popup_title = popup_title;
            this.popup_text = popup_text;
            this.subText = subText;
            this.popup_ok_btn = ok_btn;
            this.femibion_image = femibion_image;
        }
    }

    /**
     * Opens ContentViewScreen in the main container with the URL, a fixed heading and the
     * isProduct flag. It goes onto the back stack with a null name, so Back returns to the
     * previous screen.
     */
    final void gotoURL(String url) {
        Bundle b = new Bundle();
        b.putBoolean("isProduct", true);
        b.putString("Heading", "Femibion");
        b.putString("Url", url);
        ContentViewScreen contentScreen = new ContentViewScreen();
        contentScreen.setArguments(b);
        FragmentTransaction fragTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragTransaction.replace(R.id.container_frame_layout, contentScreen);
        fragTransaction.addToBackStack(null);
        fragTransaction.commitAllowingStateLoss();
    }

    /**
     * Replaces helpDialog's content with the topic-list layout. helpDialog must already exist,
     * which showHelpPopUp ensures. The web view and spinner fields keep pointing at the views that
     * were just removed.
     */
    final void initAllHelpTopic() {
        View addView = LayoutInflater.from(this).inflate(R.layout.help_list,
                null);
        helpDialog.setContentView(addView);
        TextView tv = (TextView) helpDialog.findViewById(R.id.txt_help_title);
        tv.setText(R.string.help);
    }

    /**
     * A full turn around the view's centre every 1.5 s, repeated forever at constant speed, used
     * as the help spinner.
     */
    private void initAnim() {
        anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
    }

    /**
     * lastPosition must be the index of the first "[" in str, or -1 for no links. Each pass
     * deletes the "[" and the next "]", then spans the text between them, and the listener gets
     * the link's 1-based index. For example, "Tap [here] or [there]" with lastPosition 4 becomes
     * "Tap here or there", with spans 4–8 (link 1) and 12–17 (link 2). Every "[" needs a later
     * "]". Otherwise indexOf returns -1 and replace throws.
     */
    public SpannableStringBuilder addClickablePart(String str, int lastPosition, final
    int extraLength, final SpannableClickListener listener) {
        int start = lastPosition;
        int tmpCnt = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        while (start != -1) {
            tmpCnt++;
            // Deleting the "[" shifts later text left by one, so the "]" is searched for only
            // after this removal.
            ssb.replace(start, start + 1, "");
            int end = ssb.toString().indexOf("]", start);
            ssb.replace(end, end + 1, "");

            str = ssb.toString();
            final int finalTmpCnt = tmpCnt;
            StyleSpan strStyle = new StyleSpan(android.R.color.white);
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onSpanClick(widget, finalTmpCnt);
                }

            };

            // The span covers start inclusive to end exclusive, which is exactly the link text now
            // that both brackets are gone.
            ssb.setSpan(clickSpan, start, end, 0);
            ssb.setSpan(strStyle, start, end, 0);
            ssb.setSpan(new UnderlineSpan(), start, end, 0);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R
                            .color.text_heading_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes in the already-stripped string, so indexes stay consistent with
            // ssb.
            start = str.indexOf("[", end);
        }
        return ssb;
    }

    /**
     * Popup number 3 gets the video layout and every other number the advert layout. Buttons and
     * image route to the video activity or to gotoURL. advertWeek is saved to prefs, and the
     * window is sized to the screen.
     */
    public void displayFemibionDialog(final Femibion femibion, final int advertWeek) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.femibion_popup_layout, null, false);

        alert.setView(view);
        final AlertDialog dialog = alert.create();

        Typeface tfontNorm = PregnancyConfiguration.getGothamMedium(this);

        TextView txtFemibionTitle = (TextView) view.findViewById(R.id.txtFemibionTitle);
        /*
		 * Case MumForce video have delivered
		 */
        if (femibion.popupNumber == 3) {
            // Video variant: opaque theme background, button row hidden, image and video areas
            // shown.
            int mainThemeColor = getResources().getColor(R.color.theme_main);
            view.setBackgroundColor(mainThemeColor);

            view.findViewById(R.id.lnrLayoutButton).setVisibility(View.GONE);
            view.findViewById(R.id.relLayoutImage).setVisibility(View.VISIBLE);
            view.findViewById(R.id.wvWeeklyVideo).setVisibility(View.VISIBLE);
            // Set the visibility of the heading .
            txtFemibionTitle.setVisibility(View.GONE);
            // mAnalyticsLabel is an instance field read later by the click listeners, so a newer
            // popup overwrites the label they send.
            mAnalyticsLabel = SponsorHelpers.getVideoNameForAnalytics(SponsorHelpers.getFemibionMumforceVideoID());
        } else {// Case if Ad or popup have delivered
            // Advert variant: translucent theme background, video area hidden, title shown.
            int femibionThemeColor = getResources().getColor(R.color.theme_main_with_transparency);
            view.setBackgroundColor(femibionThemeColor);

            view.findViewById(R.id.wvWeeklyVideo).setVisibility(View.GONE);
            txtFemibionTitle.setVisibility(View.VISIBLE);
            // Title
            txtFemibionTitle.setText(getString(femibion.popup_title));
            mAnalyticsLabel = SponsorHelpers.getFemibionAdvertIDForAnalytics(femibion.popupNumber);
        }

        // Watch the weekly video
        view.findViewById(R.id.lnrLayoutWatchWeeklyVideo).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PregnancyActivity.this, DailyAdvertVideoActivity.class);
                intent.putExtra("isFromToday", "true");
                intent.putExtra("AnalyticsSource", "Today");
                startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView imgProduct = (ImageView) view.findViewById(R.id.imgProduct);
        // Tapping the product image closes the popup and opens the advert URL for this popup
        // number.
        imgProduct.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PregnancyActivity.this.gotoURL(SponsorHelpers.getFemibionAdvertURL(femibion
                        .popupNumber));
            }
        });

        imgProduct.setTag(dialog);
        Drawable res = getResources().getDrawable(femibion.femibion_image);
        imgProduct.setImageDrawable(res);

        TextView txtContent = (TextView) view.findViewById(R.id.txtPopupContent);
        txtContent.setText(getString(femibion.popup_text));
        TextView txtSubContent = (TextView) view.findViewById(R.id.txtPopupSubContent);
        // A zero subtext ID means no subtext, so the view is removed from layout rather than given
        // empty text.
        if (femibion.subText == 0) {
            txtSubContent.setVisibility(View.GONE);
        } else {
            txtSubContent.setText(getString(femibion.subText));
        }
        Button btnOk = (Button) view.findViewById(R.id.btnOK);

        // The int overload of setText resolves the string resource ID.
        btnOk.setText(femibion.popup_ok_btn);
        btnOk.setTypeface(tfontNorm);
        btnOk.setPaintFlags(btnOk.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        btnOk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // For the video popup the OK button launches the video with "Sponsor Popup" as
                // source. For the others it logs a link click and opens the advert URL.
                if (femibion.popupNumber == 3) {
                    Intent intent = new Intent(PregnancyActivity.this, DailyAdvertVideoActivity.class);
                    intent.putExtra("isFromToday", "true");
                    intent.putExtra("AnalyticsSource", "Sponsor Popup");
                    startActivity(intent);
                } else {
                    AnalyticsManager.sendEvent("Sponsor Popup", "Clicked Link", mAnalyticsLabel);
                    PregnancyActivity.this.gotoURL(SponsorHelpers.getFemibionAdvertURL(femibion
                            .popupNumber));
                }
            }
        });
        btnOk.setTag(dialog);

        Button btnCancel = (Button) view.findViewById(R.id.btnNo);
        btnCancel.setTypeface(tfontNorm);
        btnCancel.setPaintFlags(btnCancel.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // The second button only logs a dismiss event and closes the popup.
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendEvent("Sponsor Popup", "Dismiss", mAnalyticsLabel);
                dialog.dismiss();
            }
        });
        dialog.show();

        // This runs right after show(), so the week is recorded even if the user dismisses the
        // popup at once. commit() writes synchronously.
        mAppPref.getAppPrefs().edit().putInt(ADVERT_WEEK, advertWeek).commit();

        DisplayMetrics dMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dMetrics);
        // Phones get 86% of screen height and tablets 90%, with 95% of width for both. For
        // example, a 1080×1920 phone gives 1026×1651.
        int height = 0, width = 0;
        boolean isTablet = LandingScreenPhoneActivity.isTablet(this);
        if (!isTablet) {

            double dd = dMetrics.heightPixels * 0.86;
            height = (int) dd;
            dd = dMetrics.widthPixels * 0.95;
            width = (int) dd;
        } else {
            double dd = dMetrics.heightPixels * 0.90;
            height = (int) dd;
            dd = dMetrics.widthPixels * 0.95;
            width = (int) dd;
        }
        // The size is applied after show(), so the dialog's own window setup during show does not
        // replace it.
        Window win = dialog.getWindow();
        win.setLayout(width, height);
        AnalyticsManager.setScreen("Sponsor Popup", mAnalyticsLabel);
    }


    /**
     * Returns the shared spinner animation; null until onCreate has run.
     */
    public RotateAnimation getRotateAnimation() {
        return anim;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status-bar colouring needs API 21. Drawing the bar background and clearing translucency
        // is required for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.theme_grey_dark));
        }

        // The prefs handle and animation must be set here, since displayFemibionDialog and
        // initHelpView depend on them.
        mAppPref = PregnancyAppSharedPrefs.getSingleInstance(this);
        initAnim();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        Intent intent = getIntent();
        // A "push" bundle extra marks a launch from a notification and is reported as a push open.
        // This is read only at creation.
        Bundle params = intent.getBundleExtra("push");
        if (null != params) {
            AppEventsLogger.newLogger(this).logPushNotificationOpen(params, intent.getAction());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared updater is stopped only if some activity has created it.
        if (mRegularAnalyticsUpdater != null) {
            mRegularAnalyticsUpdater.stop();
        }
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);

        if (mRegularAnalyticsUpdater != null) {
            mRegularAnalyticsUpdater.start();
        }

        // Remote config is fetched again on every resume.
        RemoteConfig.fetchConfig();
    }

    /**
     * Creates the shared updater only once across all activities, using this activity. Later calls
     * do nothing, and onResume restarts it after each pause.
     */
    public void setupRegularAnalyticsUpdater() {
        if (mRegularAnalyticsUpdater == null) {
            mRegularAnalyticsUpdater = new RegularAnalyticsUpdater(this);
            mRegularAnalyticsUpdater.start();
        }
    }

    /**
     * Re-inflates the help layout into helpDialog, rebinds the web view and spinner, and starts
     * the spinner animation. A header tap switches the dialog to the topic list and passes the
     * caller's item listener to the list.
     */
    public void initHelpView(final AdapterView.OnItemClickListener helpListClick) {
        View addView = LayoutInflater.from(this).inflate(R.layout.help_contentview, null);
        helpDialog.setContentView(addView);
        mMainWebView = (WebView) helpDialog.findViewById(R.id.help_webview);
        progressDialog = (ImageView) helpDialog.findViewById(R.id.help_progress);
        progressDialog.setAnimation(anim);
        TextView txt_help_title = (TextView) helpDialog.findViewById(R.id.txt_help_title);
        txt_help_title.setText(R.string.help);
        TextView txt_header_view = (TextView) helpDialog.findViewById(R.id.txt_header_view);
        txt_header_view.setText(R.string.help_txt);
        RelativeLayout rl_header_view = (RelativeLayout) helpDialog.findViewById(R.id.rl_header_view);
        // Falls back to the shared data manager when showHelpPopUp was not given one.
        if (mPregDataManager == null)
            mPregDataManager = PregnancyAppDataManager.getSingleInstance(this);
        rl_header_view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // initAllHelpTopic must swap the layout first so that list_help exists before it
                // is looked up.
                PregnancyActivity.this.initAllHelpTopic();
                PregnancyActivity.this.lstInfo = mPregDataManager.getAllHelpTopicsList();
                HelpTopicListTabAdapter helpTopicListTabAdapter = new HelpTopicListTabAdapter
                        (PregnancyActivity.this, lstInfo);
                PregnancyActivity.this.helpListView = (ListView) helpDialog.findViewById(R.id.list_help);
                PregnancyActivity.this.helpListView.setAdapter(helpTopicListTabAdapter);
                PregnancyActivity.this.helpListView.setOnItemClickListener(helpListClick);
            }
        });

    }

    /**
     * Clears all help state and builds a new non-dimming dialog with no title, sized to 55% of
     * screen width and 60% of height. For example, 1080×1920 gives 594×1152. It is placed just
     * below topLayout and 10 px right of the info button's left edge. topLayout must already be
     * laid out, or its height reads as 0.
     */
    public void showHelpPopUp(PregnancyAppDataManager pregDataManager, RelativeLayout topLayout, View
            topImage, AdapterView.OnItemClickListener helpListClick) {
        helpDialog = null;
        mMainWebView = null;
        progressDialog = null;
        helpListView = null;

        lstInfo = null;
        this.topLayout = topLayout;
        this.mTopInfoBtn = topImage;
        this.mPregDataManager = pregDataManager;
        helpDialog = new Dialog(this);

        DisplayMetrics dMetrics = getResources().getDisplayMetrics();
        int height = dMetrics.heightPixels;
        int width = dMetrics.widthPixels;

        // The no-title feature must be requested before setContentView, or the platform throws.
        helpDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View addView = LayoutInflater.from(this).inflate(R.layout.help_contentview,
                null);
        helpDialog.setContentView(addView);
        helpDialog.setCancelable(true);
        double mIniWidth = width * .55;
        double mIniHeight = height * .6;
        helpDialog.getWindow().setLayout((int) mIniWidth, (int) mIniHeight);
        helpDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams wlp = helpDialog.getWindow().getAttributes();
        // With top-left gravity, x and y are offsets from the screen's top-left corner.
        wlp.gravity = Gravity.TOP | Gravity.LEFT;
        wlp.y = this.topLayout.getHeight();
        wlp.x = this.mTopInfoBtn.getLeft() + 10;

        helpDialog.getWindow().setAttributes(wlp);
        int y = wlp.x;
        //Making background transparent
        helpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMainWebView = (WebView) helpDialog.findViewById(R.id.help_webview);
        progressDialog = (ImageView) helpDialog.findViewById(R.id.help_progress);
        // initHelpView inflates the content again and wires the header, so the dialog is complete
        // before show().
        this.initHelpView(helpListClick);
        helpDialog.show();
    }
}
