/*
 * One page of the weekly pager. onCreateView reads the week number from the arguments, initDB
 * loads the week's texts and note, and initUI fills the texts, size, note and photo and wires the
 * views to onClick. When the container's seek bar exists, a runnable posted after layout decides
 * the lock; without it, only free weeks hide the upgrade view. Note text is saved through a text
 * watcher, and photos come back through onActivityResult, where they are downscaled, compressed to
 * JPEG and stored. Listeners built as WeeklyInfoScreen$N objects receive this fragment, and most
 * state sits in package-private fields they can reach.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.RemoteConfig.RemoteConfig;
import com.hp.pregnancy.analytics.AnalyticsHelpers;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PaidContentFragment;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.customviews.CustomSeekBar;
import com.hp.pregnancy.customviews.ProgressDialog;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.model.Week;
import com.hp.pregnancy.model.WeekNote;
import com.hp.pregnancy.model.WeightLength;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.GermanAdvert;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.ShareUtils;
import com.parse.ParseUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One page of the weekly development pager: the week's texts, baby size, image, the user's note
 * and note photo. Weeks after the free range are covered by a blurred copy and an upgrade view.
 */
public class WeeklyInfoScreen extends PaidContentFragment implements PregnancyAppConstants {

    /** 0 while a share image is pending, 1 when it was written, -1 when it failed. */
    public static volatile int isImageCaptured = 0;

    /**
     * One-based week number, and 0 when there are no arguments; the page index is this minus one,
     * as the shouldShowContent(mCurrentWeekNo - 1) call and the page 13 / week 14 pairing show.
     */
    int mCurrentWeekNo;
    Context mContext;
    /**
     * The container fragment; its fragment manager places the blog page over the pager.
     */
    Fragment ParentFragment;
    PregnancyAppDataManager mPregDataManager;
    private PregnancyAppSharedPrefs mAppPrefs;
    private View mMainView;

    Week mCurrentWeekInfo;
    WeekNote mCurrentWeekNote;
    ShareUtils mfacShareUtils;

    View mScrollViewLayout;
    RelativeLayout relContent;
    ImageView mHideView;
    RelativeLayout upgradeViewLayout;
    CustomSeekBar seekBar;

    ImageView mWeeklyBabyImg;
    ImageView mExpandedImageView;
    TextView mDescText1;
    TextView mWeekActualLength, mWeekLengthUnitText, mWeekActualWeight, mWeekWeightUnitText;
    View mShareWeeklyInfo;
    View mVisitDailyBlog;
    private View mShareNote;

    EditText mNotesText;
    View mHintIcon;
    View mPhotoRel;
    ImageView mAttachedPhoto;
    TextView mAddPhoto;
    int defaultPhotoHeight;
    /**
     * JPEG bytes of the current note photo, or null when there is none.
     */
    byte[] imageArray;

    /**
     * Marks this page as the one that opened the gallery; onActivityResult clears it.
     * mCapturedImageURI plays the same role for the camera.
     */
    boolean imageSelectedFromHere = false;
    String fileName;
    Uri mCapturedImageURI;

    /**
     * The running zoom animation, kept so a new zoom can cancel it.
     */
    Animator mCurrentAnimator;
    int mShortAnimationDuration;

    private TextView mMayBeLater;
    private Button upgradeViewButton;
    private String mIapMessage1;
    private String mIapMessage2;
    /**
     * Makes the Added Note event fire at most once per fragment instance.
     */
    private boolean isNoteAnalyticsSent = false;

    // Baby-born confirmation state, used by the $11/$12/$13 listeners.
    boolean isDateChanged = false;
    String isDueDate;
    TextView mBirthDate;
    String mDueDate;
    CompoundButton mBabyBornSwitch;

    public WeeklyInfoScreen() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            mCurrentWeekNo = getArguments().getInt("weekNo");
        }
        mContext = getActivity();
        ParentFragment = getParentFragment();
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        mfacShareUtils = new ShareUtils(getActivity());
        // The platform's short animation time, used as the zoom duration.
        mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mMainView = inflater.inflate(R.layout.layout_weeklyinfo, container, false);
        // initDB must run first, because initUI reads mCurrentWeekInfo and mCurrentWeekNote.
        initDB();
        initUI();
        return mMainView;
    }

    private void initDB() {
        mPregDataManager = PregnancyAppDataManager.getSingleInstance(getActivity());
        mCurrentWeekInfo = mPregDataManager.getWeekData(mCurrentWeekNo);
        mCurrentWeekNote = mPregDataManager.getWeekNote(mCurrentWeekNo);
        // Never null: the listeners read and update it directly.
        if (mCurrentWeekNote == null) {
            mCurrentWeekNote = new WeekNote(mCurrentWeekNo, "", null);
        }
    }

    private void initUI() {
        Typeface face = PregnancyConfiguration.getHelviticaLight(getActivity());
        Typeface faceBold = PregnancyConfiguration.getHelviticaRegular(getActivity());

        mScrollViewLayout = mMainView.findViewById(R.id.scrollViewLayout);
        relContent = (RelativeLayout) mMainView.findViewById(R.id.rel_content);
        mHideView = (ImageView) mMainView.findViewById(R.id.full_screen_content_dialouge);
        mExpandedImageView = (ImageView) mMainView.findViewById(R.id.expanded_image);

        // Baby image for the week; weeks after 40 reuse the week 40 image. Decoded as a bitmap so
        // the share listeners can take it from the view.
        mWeeklyBabyImg = (ImageView) mMainView.findViewById(R.id.weekly_baby_img);
        // The week is clamped to 1..40 before building the name: week 0 gives week1, week 20 gives
        // week20, week 42 gives week40. If no such drawable exists, resId is 0 and the layout's
        // image stays.
        int resId = getResources().getIdentifier("week" + Math.min(Math.max(mCurrentWeekNo, 1), 40),
                "drawable", getActivity().getPackageName());
        if (resId != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            if (bitmap != null) {
                mWeeklyBabyImg.setImageBitmap(bitmap);
            }
        }
        mWeeklyBabyImg.setOnClickListener(this);

        // Texts of the week
        TextView weekTitle1 = (TextView) mMainView.findViewById(R.id.weekTitle1);
        mDescText1 = (TextView) mMainView.findViewById(R.id.descText1);
        int[] titleIds = {R.id.weekTitle1, R.id.title2, R.id.title3, R.id.title4, R.id.title5};
        int[] textIds = {R.id.descText1, R.id.descText2, R.id.descText3, R.id.descText4, R.id.descText5};
        // With no week data, all five sections keep their layout text and get no fonts.
        if (mCurrentWeekInfo != null) {
            String[] titles = {mCurrentWeekInfo.getTitle1(), mCurrentWeekInfo.getTitle2(), mCurrentWeekInfo.getTitle3(),
                    mCurrentWeekInfo.getTitle4(), mCurrentWeekInfo.getTitle5()};
            String[] texts = {mCurrentWeekInfo.getText1(), mCurrentWeekInfo.getText2(), mCurrentWeekInfo.getText3(),
                    mCurrentWeekInfo.getText4(), mCurrentWeekInfo.getText5()};
            for (int i = 0; i < titleIds.length; i++) {
                TextView title = (TextView) mMainView.findViewById(titleIds[i]);
                TextView text = (TextView) mMainView.findViewById(textIds[i]);
                // Sections without a title are hidden.
                if (titles[i] == null || titles[i].trim().length() == 0) {
                    title.setVisibility(View.GONE);
                    text.setVisibility(View.GONE);
                } else {
                    title.setText(titles[i]);
                    text.setText(texts[i] == null ? "" : texts[i]);
                }
                // Fonts are applied to hidden sections as well.
                title.setTypeface(faceBold, Typeface.BOLD);
                text.setTypeface(face);
                text.setPaintFlags(text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
        weekTitle1.setPaintFlags(weekTitle1.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        initSizeUI();

        mShareWeeklyInfo = mMainView.findViewById(R.id.shareweeklyinfo);
        mShareWeeklyInfo.setOnClickListener(this);
        mVisitDailyBlog = mMainView.findViewById(R.id.visitDailyBlog);
        mVisitDailyBlog.setOnClickListener(this);
        mShareNote = mMainView.findViewById(R.id.shareimg);
        mShareNote.setOnClickListener(this);

        // Note of the week: the text is set before the watcher, so loading does not save.
        mHintIcon = mMainView.findViewById(R.id.hinticon);
        mNotesText = (EditText) mMainView.findViewById(R.id.notesEditText);
        // A null stored note is shown as empty text.
        String note = mCurrentWeekNote.getmNote() == null ? "" : mCurrentWeekNote.getmNote();
        mNotesText.setText(note);
        mHintIcon.setVisibility(note.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        mNotesText.addTextChangedListener(new WeeklyInfoScreen$1(this));

        // Photo of the week
        mPhotoRel = mMainView.findViewById(R.id.photoLayout);
        // Read before showAttachedPhoto enlarges the area to 220 dp, so this keeps the layout's
        // own height.
        defaultPhotoHeight = mPhotoRel.getLayoutParams().height;
        mAttachedPhoto = (ImageView) mMainView.findViewById(R.id.photo);
        mAttachedPhoto.setOnClickListener(this);
        mAddPhoto = (TextView) mMainView.findViewById(R.id.addPhototBtn);
        mAddPhoto.setOnClickListener(this);
        // The photo stored with the week's note; if its bytes do not decode, showAttachedPhoto
        // leaves the area as it is.
        imageArray = mCurrentWeekNote.getmPhoto();
        if (imageArray != null) {
            showAttachedPhoto(imageArray);
        }

        // Upgrade view, shown by $2 when the week is locked
        upgradeViewLayout = (RelativeLayout) mMainView.findViewById(R.id.weekly_upgrade_view);
        TextView blurDesc = (TextView) mMainView.findViewById(R.id.blurWeekDesc);
        blurDesc.setTypeface(face);
        // Remote texts with resource fallbacks; the same two values are sent in
        // getRemoteConfigOptions.
        mIapMessage1 = RemoteConfig.getStringParam("IAPPreScreenMessage1Weekly", getResources().getString(R.string.blur_weekly_desc));
        mIapMessage2 = RemoteConfig.getStringParam("IAPPreScreenMessage2", getResources().getString(R.string.iap_pre_screen_message_2));
        blurDesc.setText(PregnancyAppUtils.spanBlurredScreenIAPText(mIapMessage1, mIapMessage2, getResources().getColor(R.color.iap_msg_greycolor)));
        mMayBeLater = (TextView) mMainView.findViewById(R.id.weekly_may_be_later);
        mMayBeLater.setText(getString(R.string.iap_part_month_plan) + " ...");
        mMayBeLater.setOnClickListener(this);
        upgradeViewButton = (Button) mMainView.findViewById(R.id.weekly_upgrade_button);
        upgradeViewButton.setTypeface(faceBold, Typeface.BOLD);
        upgradeViewButton.setText(RemoteConfig.getStringParam("IAPPreScreenButton", getResources().getString(R.string.iap_pre_screen_button_text)));
        upgradeViewButton.setOnClickListener(this);

        // The seek bar belongs to the container; it stays disabled until the lock check ran.
        View parentView = getParentFragment() != null ? getParentFragment().getView() : null;
        if (parentView != null) {
            seekBar = (CustomSeekBar) parentView.findViewById(R.id.custom_seekBar);
        }
        // The posted runnable receives the bottom layout and runs after this page is laid out.
        if (seekBar != null) {
            seekBar.setEnabled(false);
            relContent.post(new WeeklyInfoScreen$2(this, (RelativeLayout) mMainView.findViewById(R.id.bottomLayout)));
        } else if (PregnancyAppUtils.shouldShowContent(mCurrentWeekNo - 1)) {
            upgradeViewLayout.setVisibility(View.GONE);
        }

        // The advert is shown only inside the container and is handed the container's own parent
        // fragment.
        if (PregnancyAppUtils.isFemibionPromotionActive() && getParentFragment() != null) {
            new GermanAdvert(getActivity(), mMainView, 0, mCurrentWeekNo, getParentFragment().getParentFragment(), "Weekly");
        }
    }

    /**
     * Baby length and weight for the week, in the units chosen in the settings.
     */
    private void initSizeUI() {
        mWeekActualLength = (TextView) mMainView.findViewById(R.id.actualLength);
        mWeekLengthUnitText = (TextView) mMainView.findViewById(R.id.lengthUnit);
        mWeekActualWeight = (TextView) mMainView.findViewById(R.id.actualWeight);
        mWeekWeightUnitText = (TextView) mMainView.findViewById(R.id.weightUnit);

        String lengthUnits = mPregDataManager.getLengthUnits();
        String weightUnits = mPregDataManager.getWeightUnits();
        // Size data is keyed by day, so week 12 looks up day 84.
        WeightLength data = mPregDataManager.getWeightLengthData(mCurrentWeekNo * 7);
        String lengthStr = "";
        String weightStr = "";
        if (data != null) {
            // LB and ST both take the US weight string; any other unit, including null, takes the
            // metric one.
            if ("LB".equalsIgnoreCase(weightUnits) || "ST".equalsIgnoreCase(weightUnits)) {
                weightStr = data.getWeight_us();
            } else {
                weightStr = data.getWeight_metric();
            }
            // Only IN takes the US length; every other value takes the metric one.
            if ("IN".equalsIgnoreCase(lengthUnits)) {
                lengthStr = data.getLength_us();
            } else {
                lengthStr = data.getLength_metric();
            }
        }
        mWeekActualLength.setText(lengthStr);
        mWeekActualWeight.setText(weightStr);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == mShareWeeklyInfo) {
            displayShareDialog(true);
        } else if (v == mShareNote) {
            // The text check reads the edit box while the photo check reads the stored note;
            // sharing is blocked only when both are empty.
            if (mNotesText.getText().toString().trim().length() == 0 && mCurrentWeekNote.getmPhoto() == null) {
                AlertDialogStub.getAlertDialog(getActivity(), getString(R.string.myWeeklyNote),
                        getString(R.string.notesHintText), getString(R.string.ok), new WeeklyInfoScreen$5(this));
                AlertDialogStub.show();
            } else {
                displayShareDialog(false);
            }
        } else if (v == mAddPhoto || v == mAttachedPhoto) {
            displayPhotoOptions();
        } else if (v == mWeeklyBabyImg) {
            zoomImageFromThumb(mWeeklyBabyImg, mWeeklyBabyImg.getDrawable());
        } else if (v == mVisitDailyBlog) {
            AnalyticsManager.sendEvent("Weekly", "Visit Blog", "" + mCurrentWeekNo);
            ContentViewScreen frag = new ContentViewScreen();
            Bundle bundle = new Bundle();
            bundle.putString("Heading", getResources().getString(R.string.visitDailyBlogText));
            // The third URL of the daily blog list is the one opened from the weekly page.
            bundle.putString("Url", PregnancyAppUtils.getDailyBlogUrl().get(2));
            frag.setArguments(bundle);
            // Added over the container with a back-stack entry, so Back returns to the week.
            FragmentTransaction fragTransaction = ParentFragment.getFragmentManager().beginTransaction();
            fragTransaction.add(R.id.container, frag);
            fragTransaction.addToBackStack(null);
            fragTransaction.commit();
        } else if (v == upgradeViewButton) {
            // Without a network the purchase screen is not opened and no analytics event is sent.
            if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                PregnancyAppUtils.showNetworkAlertDialog(getActivity());
            } else {
                AnalyticsManager.sendEvent("IAP Pre Screen", "Upgrade", "Weekly", getRemoteConfigOptions());
                displayPurchaseDialog();
            }
        } else if (v == mMayBeLater) {
            AnalyticsManager.sendEvent("IAP Pre Screen", "Dismiss", "Weekly", getRemoteConfigOptions());
            // Page 13 is week 14, the last free week.
            WeeklyInfoContainerScreen.mPager.setCurrentItem(13);
        }
    }

    private void displayPurchaseDialog() {
        Intent i = new Intent(getActivity(), UpgradeScreen.class);
        i.putExtra("IAPSource", "Weekly");
        i.putExtra("calling-activity", "");
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(i);
    }

    /**
     * Analytics options: the two pre-screen texts, the button label and the A/B test parameters
     * added by AnalyticsHelpers.
     */
    Map getRemoteConfigOptions() {
        Map<String, String> options = new HashMap<>();
        options.put("IAPPreScreenMessage1", mIapMessage1);
        options.put("IAPPreScreenMessage2", mIapMessage2);
        // The label is read from the button at call time, so it is the remote text set in initUI.
        options.put("IAPPreScreenButtonMessage", String.valueOf(upgradeViewButton.getText()));
        AnalyticsHelpers.AddABTestExperimentParam(options);
        return options;
    }

    /**
     * Email / Facebook choice for the weekly info (true) or for the note (false).
     */
    private void displayShareDialog(boolean isShareWeeklyInfo) {
        String[] options = getResources().getStringArray(R.array.mush_share_option);
        ListView view = new ListView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, options));
        // The flag is passed on so the chosen option shares either the weekly info or the note.
        view.setOnItemClickListener(new WeeklyInfoScreen$6(this, isShareWeeklyInfo));
        AlertDialogStub.getAlertDialog(getActivity(), getString(isShareWeeklyInfo ? R.string.shareWeeklyInfoEmailTitle : R.string.myWeeklyNote),
                view, getString(R.string.cancel), new WeeklyInfoScreen$9(this));
        AlertDialogStub.show();
    }

    /**
     * Gallery / camera / remove choice for the note photo.
     */
    private void displayPhotoOptions() {
        String[] options = getResources().getStringArray(R.array.camera_menu);
        ListView view = new ListView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, options));
        view.setOnItemClickListener(new WeeklyInfoScreen$10(this));
        AlertDialogStub.getAlertDialog(getActivity(), getString(R.string.add_photo), view,
                getString(R.string.cancel), new WeeklyInfoScreen$3(this));
        AlertDialogStub.show();
    }

    /**
     * Shares the weekly info on Facebook once storage may be written.
     */
    void showEditDialog() {
        ((LandingScreenPhoneActivity) getActivity()).requestWriteStoragePermission(1, new WeeklyInfoScreen$8(this));
    }

    /**
     * Shares the note on Facebook once storage may be written.
     */
    void showShareNoteDialog() {
        ((LandingScreenPhoneActivity) getActivity()).requestWriteStoragePermission(2, new WeeklyInfoScreen$7(this));
    }

    /**
     * A page that is destroyed and created again reports the event again, since the flag lives in
     * the instance.
     */
    void UpdateNoteAnalytics() {
        if (!isNoteAnalyticsSent) {
            isNoteAnalyticsSent = true;
            AnalyticsManager.sendEvent("Weekly", "Added Note", "" + mCurrentWeekNo);
        }
    }

    /**
     * The container forwards every camera (1) and gallery (2) result to all its pages, so only
     * the page that started the request handles it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = null;
        // The container forwards results to every page, so a camera result is handled only where
        // mCapturedImageURI was set; it is cleared whatever the result, so later forwards are
        // ignored.
        if (requestCode == 1 && mCapturedImageURI != null) {
            if (resultCode == Activity.RESULT_OK) {
                source = mCapturedImageURI;
            }
            mCapturedImageURI = null;
        } else if (requestCode == 2 && imageSelectedFromHere) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                source = data.getData();
            }
            imageSelectedFromHere = false;
        }
        if (source == null) {
            return;
        }
        // Decodes at a reduced size so both sides fall below 800 pixels; null covers an unreadable
        // or unsupported source.
        Bitmap bitmap = decodeSampledBitmap(source, 800);
        if (bitmap == null) {
            AlertDialogStub.getAlertDialog(getActivity(), getString(R.string.add_photo),
                    getString(R.string.photoNotLoaded), getString(R.string.ok), new WeeklyInfoScreen$4(this));
            AlertDialogStub.show();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Stored as JPEG at quality 80 in the database and mirrored into mCurrentWeekNote, so the
        // share checks see the new photo.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        imageArray = stream.toByteArray();
        mPregDataManager.saveWeekPhoto(mCurrentWeekNo, imageArray);
        mCurrentWeekNote.setmPhoto(imageArray);
        showAttachedPhoto(imageArray);
        AnalyticsManager.sendEvent("Weekly", "Added Photo", "" + mCurrentWeekNo);
    }

    private Bitmap decodeSampledBitmap(Uri uri, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds only the size is read; the stream is opened again because
            // this read used it up.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles the sample until both halved sides fall below maxSize. For 3264×2448 and
            // 800: 1632 ≥ 800 gives 2, 816 ≥ 800 gives 4, then 408 and 306 stop it, so 4 decodes
            // to 816×612. A zero size leaves 1, and the full decode then returns null.
            while (options.outWidth / (sample * 2) >= maxSize || options.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getActivity().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the note photo, enlarges the photo area and turns the add button into its
     * "change photo" state.
     */
    private void showAttachedPhoto(byte[] photo) {
        // Bytes that do not decode leave the layout unchanged.
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        if (bitmap == null) {
            return;
        }
        mAttachedPhoto.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPhotoRel.getLayoutParams();
        params.height = PregnancyAppUtils.dpToPx(220, getActivity());
        mPhotoRel.setLayoutParams(params);
        mAddPhoto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // A black overlay at alpha 120 of 255 keeps the button text readable over the photo.
        mAddPhoto.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mAddPhoto.setText(getString(R.string.changePhoto));
    }

    /**
     * Zooms the thumbnail into the full-page image view; a tap on it zooms back ($15).
     */
    void zoomImageFromThumb(final View thumbView, Drawable drawable) {
        // Cancelling first stops a running zoom from fighting the new one.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
        }
        mExpandedImageView.setImageDrawable(drawable);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        thumbView.getGlobalVisibleRect(startBounds);
        mMainView.getGlobalVisibleRect(finalBounds, globalOffset);
        // Both rectangles are shifted by the main view's global offset, so they share its origin.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // A zero height would divide by zero below, so the scale stays 1.
        if (finalBounds.height() == 0 || startBounds.height() == 0) {
            startScale = 1f;
        } else if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // The final area is wider in proportion, so the start is matched by height and the
            // start bounds are widened by half the width difference on each side.
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // For example, with final 1080×1600 and a thumb of 300×300: scale 300/1080 ≈ 0.278,
            // start height ≈ 444, so top and bottom each move out by about 72.
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // The thumbnail and the scroll content are hidden, so only the expanded image is seen
        // during the zoom.
        thumbView.setAlpha(0f);
        mScrollViewLayout.setVisibility(View.INVISIBLE);
        mExpandedImageView.setVisibility(View.VISIBLE);
        // The top-left pivot lets X, Y and scale move together from the start corner to the final
        // one.
        mExpandedImageView.setPivotX(0f);
        mExpandedImageView.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(mExpandedImageView, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(mExpandedImageView, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(mExpandedImageView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(mExpandedImageView, View.SCALE_Y, startScale, 1f));
        set.setDuration(mShortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new WeeklyInfoScreen$14(this));
        set.start();
        // Kept so a later zoom can cancel this one.
        mCurrentAnimator = set;

        // The start bounds and scale are handed to $15 for zooming back to the thumbnail.
        mExpandedImageView.setOnClickListener(new WeeklyInfoScreen$15(this, startBounds, startScale, thumbView));
    }

    /**
     * Stores the birth date chosen in the baby-born confirmation and, for a signed-in user, saves
     * the Parse user.
     */
    void SaveChanges() {
        // The birth date is stored only when it was changed and its view exists; isDueDate is
        // stored whenever it is set.
        if (isDateChanged && mBirthDate != null) {
            mAppPrefs.getAppPrefs().edit().putString("Birth date", mBirthDate.getText().toString()).commit();
        }
        if (isDueDate != null) {
            mAppPrefs.getAppPrefs().edit().putString("isDueDate", isDueDate).commit();
        }
        ParseUser user = ParseUser.getCurrentUser();
        // The save runs only for a signed-in user whose stored LoginType is not 4 (4 is also the
        // default when unset) and only with a network.
        if (user != null && mAppPrefs.getAppPrefs().getInt("LoginType", 4) != 4
                && PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.show();
            user.saveInBackground(new WeeklyInfoScreen$13(this, dialog));
        }
        // Reset so the next call does not store the birth date again unless it changes.
        isDateChanged = false;
    }
}
