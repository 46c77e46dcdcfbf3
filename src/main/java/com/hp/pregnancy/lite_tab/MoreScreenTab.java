/*
 * Runs the More tab: six header layouts whose taps swap a child fragment into the fl_container
 * frame and repaint the header labels and icons, plus a top-bar button that opens an upgrade
 * screen or a tell-a-friend popup. The chosen header is kept in six static flags, so a recreated
 * view reopens the last chosen screen; each call to changeFlagStatus leaves exactly one flag true.
 * onCreateView inflates the layout and runs initUI, which restores that tab unless a notification
 * week is pending in shared preferences. onResume then runs handleDeepLinks, which opens the
 * screen matching that week and writes -1 back so the week is acted on once.
 */
package com.hp.pregnancy.lite_tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.base.BaseFragmentWithDrawer;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.more.babynames.BabyNamesScreen;
import com.hp.pregnancy.lite.more.contraction.ContractionsScreen;
import com.hp.pregnancy.lite.more.hospitalbag.HospitalBagCategoryScreen;
import com.hp.pregnancy.lite.more.phone.PhoneScreen;
import com.hp.pregnancy.lite.more.shopping.ShoppingCategoryScreen;
import com.hp.pregnancy.menudrawer.OtherAppsByUsScreen;
import com.hp.pregnancy.util.PregnancyAppSharedPrefs;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.lite.R;

import java.util.List;

public class MoreScreenTab extends BaseFragmentWithDrawer implements PregnancyAppConstants, View.OnClickListener {

    /**
     * Static, so the selection outlives this fragment's view and instance within the process;
     * initUI reads them to pick the starting screen, and with all of them false it falls through
     * to the Other Apps default.
     */
    private static boolean isPhnSelected = false;
    private static boolean isBabyNameSelected = false;
    private static boolean isShopSelected = false;
    private static boolean isHospitalSelected = false;
    private static boolean isContractionSelected = false;
    private static boolean isSettingSelected = false;
    private View mMainView;
    private RelativeLayout settingsLayout, phoneLayout, babyNamesLayout, shoppingLayout, hospitalBagLayout,
            contractionsLayout;
    private int mTrimesterNumber;
    private PregnancyAppSharedPrefs mAppPrefs;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime; onClick drops taps that come
     * within CONST_LAST_CLICK_TIME of it, and onResume resets it to 0.
     */
    private long mLastClickTime = 0;
    private ImageView mTopUnlockBtn;
    private TextView mHeadingText;
    private InputMethodManager imm;
    private Button emailButton, messagingButton, twitterButton, whatsAppButton, closeButton, mMayBeLater;
    private View mDialogView;
    /**
     * Dialog that the share and close branches of onClick dismiss when it exists and is showing; a
     * null value is tolerated by those checks.
     */
    private Dialog dialog;

    /**
     * Sub Tabs
     */
    private static final int OTHER_APPS = 0;
    /**
     * Tab indices shared by changeFlagStatus and initSelectedTab; index 0 (OTHER_APPS) belongs to
     * the header held in settingsLayout, so the Other Apps screen, the settings flag and the
     * settings icons always go together.
     */
    private static final int PHONE = 1;
    private static final int BABY_NAMES = 2;
    private static final int SHOPPING = 3;
    private static final int HOSPITAL_BAG = 4;
    private static final int CONTRACTION = 5;

    /**
     * UI WIDGETS
     */
    private Typeface tfLight;
    private TextView tvSettings, tvPhone, tvBabyNames, tvShopping, tvHospitalBag, tvContractions;
    private ImageView ivSettings, ivPhone, ivBabyNames, ivShopping, ivHospitalBag, ivContractions;

    /**
     * Sets the flag for the given index and clears the other five. Indices 0 to 4 are matched
     * exactly; every other value, including 5 and any negative or larger number, lands in the
     * final else, so changeFlagStatus(9) marks Contractions as selected.
     */
    public static void changeFlagStatus(int tab) {
        if (tab == 0) {
            isSettingSelected = true;
            isPhnSelected = false;
            isBabyNameSelected = false;
            isShopSelected = false;
            isHospitalSelected = false;
            isContractionSelected = false;
        } else if (tab == 1) {
            isSettingSelected = false;
            isPhnSelected = true;
            isBabyNameSelected = false;
            isShopSelected = false;
            isHospitalSelected = false;
            isContractionSelected = false;
        } else if (tab == 2) {
            isSettingSelected = false;
            isPhnSelected = false;
            isBabyNameSelected = true;
            isShopSelected = false;
            isHospitalSelected = false;
            isContractionSelected = false;
        } else if (tab == 3) {
            isSettingSelected = false;
            isPhnSelected = false;
            isBabyNameSelected = false;
            isShopSelected = true;
            isHospitalSelected = false;
            isContractionSelected = false;
        } else if (tab == 4) {
            isSettingSelected = false;
            isPhnSelected = false;
            isBabyNameSelected = false;
            isShopSelected = false;
            isHospitalSelected = true;
            isContractionSelected = false;
        } else {
            isSettingSelected = false;
            isPhnSelected = false;
            isBabyNameSelected = false;
            isShopSelected = false;
            isHospitalSelected = false;
            isContractionSelected = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Removes whatever views the container already holds before this layout is inflated for
        // it; inflating with attachToRoot false leaves attaching the returned view to the fragment
        // manager.
        container.removeAllViews();
        mMainView = inflater.inflate(R.layout.activity_more_screen_tab, container,
                false);
        // The prefs must be loaded before initUI, which reads localNotificationWeek from them to
        // decide whether to load a default screen.
        mAppPrefs = PregnancyAppSharedPrefs.getSingleInstance(getActivity());
        // initUI may already commit a child fragment transaction here, before the root view has
        // been returned to the host.
        initUI();
        setupDrawer(mMainView);
        return mMainView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("In Parent Container class...");
        Log.e("moreScreen", "True");

        // Results are delivered to this fragment, so each child in the child fragment manager gets
        // the same call; both a null list and null entries are skipped rather than dereferenced.
        List<Fragment> fragList = getChildFragmentManager().getFragments();
        if (fragList != null) {
            for (Fragment f : fragList) {
                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    /**
     * Initialize UI
     */
    private void initUI() {
        tfLight = PregnancyConfiguration.getHelviticaLight(getActivity());
        mTopUnlockBtn = (ImageView) mMainView
                .findViewById(R.id.unlockBtn);
        // The unlock button and all six header layouts share this fragment as their one listener,
        // and onClick tells them apart by object identity.
        mTopUnlockBtn.setOnClickListener(this);

        /**
         * Tab Headers
         */

        settingsLayout = (RelativeLayout) mMainView.findViewById(R.id.settingsLayout);
        settingsLayout.setOnClickListener(this);
        phoneLayout = (RelativeLayout) mMainView.findViewById(R.id.phoneLayout);
        phoneLayout.setOnClickListener(this);
        babyNamesLayout = (RelativeLayout) mMainView.findViewById(R.id.babyNamesLayout);
        babyNamesLayout.setOnClickListener(this);
        shoppingLayout = (RelativeLayout) mMainView.findViewById(R.id.shoppingLayout);
        shoppingLayout.setOnClickListener(this);
        hospitalBagLayout = (RelativeLayout) mMainView.findViewById(R.id.hospitalBagLayout);
        hospitalBagLayout.setOnClickListener(this);
        contractionsLayout = (RelativeLayout) mMainView.findViewById(R.id.contractionsLayout);
        contractionsLayout.setOnClickListener(this);

        /**
         * Heading
         */
        mHeadingText = (TextView) mMainView.findViewById(R.id.iv_to_title);
        mHeadingText.setTypeface(tfLight);
        // OR-ing SUBPIXEL_TEXT_FLAG into the current paint flags keeps any flags already set; the
        // same light typeface and flag pattern repeats for each header label below.
        mHeadingText.setPaintFlags(mHeadingText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Settings */
        tvSettings = (TextView) mMainView.findViewById(R.id.tv_settings);
        tvSettings.setTypeface(tfLight);
        tvSettings.setPaintFlags(tvSettings.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Phone */
        tvPhone = (TextView) mMainView.findViewById(R.id.tv_phone);
        tvPhone.setTypeface(tfLight);
        tvPhone.setPaintFlags(tvPhone.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Baby Names */
        tvBabyNames = (TextView) mMainView.findViewById(R.id.tv_baby_names);
        tvBabyNames.setTypeface(tfLight);
        tvBabyNames.setPaintFlags(tvBabyNames.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Shopping */
        tvShopping = (TextView) mMainView.findViewById(R.id.tv_shopping);
        tvShopping.setTypeface(tfLight);
        tvShopping.setPaintFlags(tvShopping.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Hospital Bag */
        tvHospitalBag = (TextView) mMainView.findViewById(R.id.tv_hospital_bag);
        tvHospitalBag.setTypeface(tfLight);
        tvHospitalBag.setPaintFlags(tvHospitalBag.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        /** Contractions */
        tvContractions = (TextView) mMainView.findViewById(R.id.tv_contractions);
        tvContractions.setTypeface(tfLight);
        tvContractions.setPaintFlags(tvContractions.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        /**
         * InitIcons
         */
        ivSettings = (ImageView) mMainView.findViewById(R.id.iv_settings);
        ivPhone = (ImageView) mMainView.findViewById(R.id.iv_phone);
        ivBabyNames = (ImageView) mMainView.findViewById(R.id.iv_baby_names);
        ivHospitalBag = (ImageView) mMainView.findViewById(R.id.iv_hospital_bag);
        ivShopping = (ImageView) mMainView.findViewById(R.id.iv_shopping);
        ivContractions = (ImageView) mMainView.findViewById(R.id.iv_contractions);

        // Restores the last tab from the static flags. initSelectedTab paints only the chosen
        // header, relying on the freshly inflated views showing every other header in its layout
        // default; the following changeFlagStatus call repeats the same index, so the flags end up
        // as they were.
        if (isPhnSelected) {
            initSelectedTab(PHONE);
            changeFlagStatus(PHONE);
            changeFragment(new PhoneScreen(), "PhoneScreenTag");
        } else if (isBabyNameSelected) {
            initSelectedTab(BABY_NAMES);
            changeFlagStatus(BABY_NAMES);
            changeFragment(new BabyNamesScreen(), null);
        } else if (isShopSelected) {
            initSelectedTab(SHOPPING);
            changeFlagStatus(SHOPPING);
            changeFragment(new ShoppingCategoryScreen(), null);
        } else if (isHospitalSelected) {
            initSelectedTab(HOSPITAL_BAG);
            changeFlagStatus(HOSPITAL_BAG);
            changeFragment(new HospitalBagCategoryScreen(), null);
        } else if (isContractionSelected) {
            initSelectedTab(CONTRACTION);
            changeFlagStatus(CONTRACTION);
            changeFragment(new ContractionsScreen(), null);
        } else {
            // Without a pending notification deep link, fall back to the Other Apps tab
            if (mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1) == -1) {
                // Any stored week other than -1 skips this block and nothing is loaded here;
                // handleDeepLinks in onResume then opens the screen for that week. With -1 stored,
                // the Other Apps screen opens with fromMore set to true.
                changeFlagStatus(OTHER_APPS);
                initSelectedTab(OTHER_APPS);
                Bundle args = new Bundle();
                boolean fromMore = true;
                // The same fromMore=true argument is built again when the settingsLayout header is
                // tapped, so both paths construct the screen alike.
                args.putBoolean("fromMore", fromMore);
                OtherAppsByUsScreen otherAppsByUs = new OtherAppsByUsScreen();
                otherAppsByUs.setArguments(args);
                changeFragment(otherAppsByUs, null);
            }
        }
    }

    /**
     * Method to change the Fragment
     *
     * @param nextFragment
     * @param tag
     */
    void changeFragment(Fragment nextFragment, String tag) {
        FragmentManager fragmentManager;
        // Replaces whatever child sits in fl_container with nextFragment through the child
        // fragment manager, so the screen belongs to this tab. The tag may be null; only the phone
        // screen gets one, "PhoneScreenTag", which makes it findable with findFragmentByTag. If
        // commit throws IllegalStateException, which happens once the host's state has been saved,
        // the exception is printed and the previous screen stays in place.
        try {
            fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            transaction.replace(R.id.fl_container, nextFragment, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View mView) {
        // A tap is handled only when more than CONST_LAST_CLICK_TIME milliseconds have passed
        // since the last handled one; elapsedRealtime is monotonic, so wall-clock changes cannot
        // shift the window. Dropped taps do not update mLastClickTime, so the window is measured
        // from the last accepted tap.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) > CONST_LAST_CLICK_TIME) {
            mLastClickTime = SystemClock.elapsedRealtime();
            imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Any open soft keyboard is hidden on every accepted tap, before a screen change or
            // dialog follows.
            imm.hideSoftInputFromWindow(mView.getApplicationWindowToken(), 0);
            FragmentManager fragmentManager;
            //Clicked Other Apps By Us Screen
            if (mView == settingsLayout) {
                // Each header branch sets the static flag first, then repaints all six labels and
                // icons so that only the tapped one shows TabSelectedColor and its selected icon,
                // whereas initSelectedTab, used by the restore and notification paths, paints with
                // ActiveTabColor.
                changeFlagStatus(OTHER_APPS);
                tvSettings.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_selected);
                ivPhone.setImageResource(R.drawable.more_phone_normal);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
                ivContractions.setImageResource(R.drawable.more_contractions);
                Bundle args = new Bundle();
                boolean fromMore = true;
                args.putBoolean("fromMore", fromMore);
                OtherAppsByUsScreen otherAppsByUs = new OtherAppsByUsScreen();
                otherAppsByUs.setArguments(args);
                // This branch builds and commits its own transaction rather than calling
                // changeFragment, and adds no tag.
                fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.fl_container, otherAppsByUs);
                transaction.commit();
            }
            //Clicked Phone Screen
            else if (mView == phoneLayout) {
                changeFlagStatus(PHONE);
                tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_normal);
                ivPhone.setImageResource(R.drawable.more_phone_selected);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
                ivContractions.setImageResource(R.drawable.more_contractions);
                // Each screen branch wraps its transaction in a try block, so an
                // IllegalStateException from commit is printed rather than thrown out of onClick.
                try {
                    PhoneScreen phoneScreen = new PhoneScreen();
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    // The tag matches the one used by initUI and handleDeepLinks, so the phone
                    // screen carries "PhoneScreenTag" whichever path opened it.
                    transaction.replace(R.id.fl_container, phoneScreen, "PhoneScreenTag");
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            //Clicked Baby Names Screen
            else if (mView == babyNamesLayout) {
                changeFlagStatus(BABY_NAMES);
                tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_normal);
                ivPhone.setImageResource(R.drawable.more_phone_normal);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_selected);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
                ivContractions.setImageResource(R.drawable.more_contractions);
                try {
                    BabyNamesScreen babyNamesScreen = new BabyNamesScreen();
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    transaction.replace(R.id.fl_container, babyNamesScreen);
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            //Clicked Shopping screen
            else if (mView == shoppingLayout) {
                changeFlagStatus(SHOPPING);
                tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_normal);
                ivPhone.setImageResource(R.drawable.more_phone_normal);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_selected);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
                ivContractions.setImageResource(R.drawable.more_contractions);

                try {
                    ShoppingCategoryScreen shoppingCategoryScreen = new ShoppingCategoryScreen();
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    transaction.replace(R.id.fl_container, shoppingCategoryScreen);
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            //Clicked Hospital Bag Screen
            else if (mView == hospitalBagLayout) {
                changeFlagStatus(HOSPITAL_BAG);
                tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_normal);
                ivPhone.setImageResource(R.drawable.more_phone_normal);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_selected);
                ivContractions.setImageResource(R.drawable.more_contractions);
                try {
                    HospitalBagCategoryScreen hospitalBagCategoryScreen = new HospitalBagCategoryScreen();
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    transaction.replace(R.id.fl_container, hospitalBagCategoryScreen);
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            //Clicked on Contractions Screen
            else if (mView == contractionsLayout) {
                changeFlagStatus(CONTRACTION);
                tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
                tvContractions.setTextColor(getResources().getColor(R.color.TabSelectedColor));
                ivSettings.setImageResource(R.drawable.more_settings_normal);
                ivPhone.setImageResource(R.drawable.more_phone_normal);
                ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
                ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
                ivContractions.setImageResource(R.drawable.more_contractions_selected);
                try {
                    ContractionsScreen contractionsScreen = new ContractionsScreen();
                    fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager
                            .beginTransaction();
                    transaction.replace(R.id.fl_container, contractionsScreen);
                    transaction.commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else if (mView == mTopUnlockBtn) {
                // Three outcomes: not purchased and offline shows the network alert; not purchased
                // and online opens the upgrade screen; purchased shows the tell-a-friend popup.
                // onResume picks the top-bar icon from the same purchase check.
                if (!PregnancyAppUtils.isAppPurchased()) {
                    if (!PregnancyAppDelegate.isNetworkAvailable(getActivity())) {
                        PregnancyAppUtils.showNetworkAlertDialog(getActivity());
                    } else {
                        displayPurchaseDialog();
                    }
                } else {
                    PregnancyAppUtils.displayTellFriendPopUp(getActivity());
                }
            } else if (mView == emailButton) {
                // The share branches close the dialog only when it exists and is showing, then
                // hand off to the matching PregnancyAppUtils share helper; the closeButton branch
                // only dismisses.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PregnancyAppUtils.shareEmail(getActivity());

            } else if (mView == messagingButton) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PregnancyAppUtils.shareMessaging(getActivity());

            } else if (mView == twitterButton) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PregnancyAppUtils.shareTwitter(getActivity());

            } else if (mView == whatsAppButton) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PregnancyAppUtils.shareWhatsApp(getActivity());

            } else if (mView == closeButton) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Method To Clear the UI for Selected Tabs
     */
    void clearSelection() {
        // Resets every label to TabUnselectedColor and every icon to its unselected drawable.
        // handleDeepLinks calls it before initSelectedTab because initSelectedTab paints only one
        // header and would otherwise leave the previous highlight showing as well.
        tvSettings.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        tvPhone.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        tvBabyNames.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        tvShopping.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        tvHospitalBag.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        tvContractions.setTextColor(getResources().getColor(R.color.TabUnselectedColor));
        ivSettings.setImageResource(R.drawable.more_settings_normal);
        ivPhone.setImageResource(R.drawable.more_phone_normal);
        ivBabyNames.setImageResource(R.drawable.more_baby_name_normal);
        ivShopping.setImageResource(R.drawable.pl_more_shopping_normal);
        ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_normal);
        ivContractions.setImageResource(R.drawable.more_contractions);
    }

    /**
     * Method To initiate a Selected Tab
     *
     * @param tab
     */
    void initSelectedTab(int tab) {
        // Highlights only the given header with ActiveTabColor and its selected icon, touching no
        // other header and no flag. Cases 1 to 5 match the tab constants; 0 and any unknown value
        // fall to default, so initSelectedTab(7) highlights the settingsLayout header.
        switch (tab) {
            case 1:
                tvPhone.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivPhone.setImageResource(R.drawable.more_phone_selected);
                break;
            case 2:
                tvBabyNames.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivBabyNames.setImageResource(R.drawable.more_baby_name_selected);
                break;
            case 3:
                tvShopping.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivShopping.setImageResource(R.drawable.pl_more_shopping_selected);
                break;
            case 4:
                tvHospitalBag.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivHospitalBag.setImageResource(R.drawable.pl_more_hospital_bag_selected);
                break;
            case 5:
                tvContractions.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivContractions.setImageResource(R.drawable.more_contractions_selected);
                break;
            default:
                tvSettings.setTextColor(getResources().getColor(R.color.ActiveTabColor));
                ivSettings.setImageResource(R.drawable.more_settings_selected);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // handleDeepLinks runs on every resume, after initUI when the view was just created, so a
        // pending notification week overrides the tab restored there.
        handleDeepLinks();
        // Clearing the click time lets the first tap after resuming through even if a tap just
        // before pausing had opened a debounce window.
        mLastClickTime = 0;
        // The icon is chosen from the purchase state on each resume, so a change in that state
        // made while this tab was paused shows on return.
        if (!PregnancyAppUtils.isAppPurchased()) {
            mTopUnlockBtn.setImageResource(R.drawable.pl_top_bar_unlock);
        } else {
            mTopUnlockBtn.setImageResource(R.drawable.pl_top_bar_tell_friend);
        }
    }

    /**
     * Method to redirect to another fragment when a Local Notification was clicked
     */
    private void handleDeepLinks() {
        // Reads -1 when no week is stored, which is also the value this method writes back at the
        // end.
        int localNotificationWeek = mAppPrefs.getAppPrefs().getInt("localNotificationWeek", -1);

        // Only a positive week clears the current highlight; 0 or -1 leave the tab restored by
        // initUI painted as it is.
        if (localNotificationWeek>0) {
            clearSelection();
        }

        // Maps stored weeks to screens: 27 baby names, 29 shopping, 32 hospital bag, 38
        // contractions, 39 phone. The static flags are not updated here, so a later onCreateView
        // restores the tab chosen before, not the one opened from the stored week.
        switch (localNotificationWeek) {
            case 27:
                initSelectedTab(BABY_NAMES);
                changeFragment(new BabyNamesScreen(), null);
                break;
            case 32:
                initSelectedTab(HOSPITAL_BAG);
                changeFragment(new HospitalBagCategoryScreen(), null);
                break;
            case 39:
                initSelectedTab(PHONE);
                changeFragment(new PhoneScreen(), "PhoneScreenTag");
                break;
            case 29:
                initSelectedTab(SHOPPING);
                changeFragment(new ShoppingCategoryScreen(), null);
                break;
            case 38:
                initSelectedTab(CONTRACTION);
                changeFragment(new ContractionsScreen(), null);
                break;
            default:
                break;
        }
        // Written back on every call, matched or not, with the synchronous commit, so the next
        // initUI and handleDeepLinks read -1 and a stored week is acted on only once.
        mAppPrefs.getAppPrefs().edit().putInt("localNotificationWeek", -1).commit();
    }

    private void displayPurchaseDialog() {
        // Opens UpgradeScreen by class name with IAPSource set to "Unlock Icon" and an empty
        // calling-activity extra; LandingScreenPhoneActivity.isDbBackupNeeded is cleared before
        // the activity is started.
        Intent openAppInAppPurchase = new Intent();
        openAppInAppPurchase.setClassName(getActivity(), UpgradeScreen.class.getName());
        openAppInAppPurchase.putExtra("IAPSource", "Unlock Icon");
        openAppInAppPurchase.putExtra("calling-activity", "");
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        startActivity(openAppInAppPurchase);
    }

}
