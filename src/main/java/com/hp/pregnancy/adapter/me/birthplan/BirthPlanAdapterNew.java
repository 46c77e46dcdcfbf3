/*
 * Backs a RecyclerView that shows a birth plan menu: position 0 is a banner, positions 1 and 2 are
 * headers with side images, and each later position is a row for one birth plan category. Rows
 * show a localized name, an icon and the number of stored wishes for that category. The count
 * comes from PregnancyAppDataManager, which is queried with the untranslated category key. Clicks
 * open a content page, the purchase screen, a warning dialog or another fragment. The fragment
 * goes into the tablet or phone container, chosen by LandingScreenPhoneActivity.isTablet. Three
 * parallel arrays are all indexed by position minus 3, so they must keep the same length and
 * order.
 */
package com.hp.pregnancy.adapter.me.birthplan;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.constants.PregnancyAppConstants;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.ContentViewScreen;
import com.hp.pregnancy.lite.IAP.UpgradeScreen;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.lite.me.birthplan.BirthPlanWishListScreen;
import com.hp.pregnancy.lite.me.birthplan.MyBirthPlanScreen;
import com.hp.pregnancy.util.AlertDialogStub;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;
import com.hp.pregnancy.util.dragdrop_utils.ItemTouchHelperViewHolder;

public class BirthPlanAdapterNew extends RecyclerView.Adapter implements
        PregnancyAppConstants {
    /**
     * Untranslated category keys, parallel to mTextArray and mImagesArray. The entry at index i is
     * passed to getCountOfBirthPlanForCategory and sent as the "DBCategory" argument, so these
     * strings stay fixed whatever the device language.
     */
    String mDbTextArray[] = {"Environment", "Companions",
            "Fetal monitoring", "Photos & videos",
            "Induction", "Pain relief", "Tearing & episiotomy",
            "During labour", "Caesarean birth", "Delivery",
            "Birthing equipment", "After delivery",
            "Umbilical cord", "Feeding", "Other"};
    /**
     * Localized display names, filled by init() in the same order as mDbTextArray. getItemCount is
     * based on this array's length, so any category added here must also be added to mDbTextArray
     * and mImagesArray, or binding a row will index past their ends.
     */
    String mTextArray[];

    /**
     * Row icons, one per category and in the same order as mDbTextArray; with 15 entries, index 12
     * is the umbilical cord icon.
     */
    private Integer[] mImagesArray = {
            R.drawable.birthplan_environment_ic,
            R.drawable.birthplan_companions_ic,
            R.drawable.birthplan_fetalmonitoring_ic,
            R.drawable.birthplan_photovideo_ic,
            R.drawable.birthplan_induction_ic,
            R.drawable.birthplan_painrelief_ic,
            R.drawable.birthplan_tearingepisiotomy_ic,
            R.drawable.birthplan_duringlabour_ic,
            R.drawable.birthplan_caesarianbirth_ic,
            R.drawable.birthplan_delivery_ic,
            R.drawable.birthplan_birthingequipment_ic,
            R.drawable.birthplan_afterdelivery_ic,
            R.drawable.birthplan_bloodcord_ic, R.drawable.birthplan_feeding_ic,
            R.drawable.birthplan_other_ic,};
    /**
     * View type codes; only their distinctness matters, since getItemViewType produces them and
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int ITEM_TYPE_ROW = 3;
    private static final int ITEM_TYPE_SHARE = 1;
    private static final int ITEM_TYPE_HEADER = 2;

    FragmentActivity appContext;
    FragmentManager fragmentManager;
    PregnancyAppDataManager mPregDataManager;

    /**
     * appContext must be set before init() runs, because init reads string resources through it;
     * fragmentManager is only used later by click handlers, so setting it after init is harmless.
     */
    public BirthPlanAdapterNew(FragmentActivity context, FragmentManager fragmentMng) {
        appContext = context;

        mPregDataManager = PregnancyAppDataManager
                .getSingleInstance(appContext);

        init();
        fragmentManager = fragmentMng;
    }

    /**
     * Builds a single-button dialog through the static AlertDialogStub, whose button only
     * dismisses it, then shows it; used when the user has no birth plan wishes yet.
     */
    final void displayAlertDialog(String alertTitle, String alertMessage,
                                  String alertText) {

        AlertDialogStub.getAlertDialog(appContext, alertTitle,
                alertMessage, alertText, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialogStub.dismiss();
                    }
                });

        AlertDialogStub.show();
    }

    /**
     * Starts UpgradeScreen with extras that tag the request as coming from the birth plan. It
     * clears LandingScreenPhoneActivity.isDbBackupNeeded before leaving the current activity.
     */
    final void displayPurchaseDialog() {
        Intent intent = new Intent();
        intent.setClassName(appContext,
                UpgradeScreen.class.getName());
        intent.putExtra("IAPSource", "Birth Plan");
        intent.putExtra("calling-activity",
                "birthplan");
        LandingScreenPhoneActivity.isDbBackupNeeded = false;
        appContext.startActivity(intent);
    }

    /**
     * Resolves the 15 category labels from resources in exactly the order of mDbTextArray, so that
     * mTextArray[i] is the display form of mDbTextArray[i].
     */
    private void init() {
        mTextArray = new String[]{
                appContext.getResources().getString(R.string.Environment),
                appContext.getResources().getString(R.string.Companions),
                appContext.getResources().getString(R.string.Fetal_monitoring),
                appContext.getResources().getString(R.string.Photos_videos),
                appContext.getResources().getString(R.string.Induction),
                appContext.getResources().getString(R.string.Pain_relief),
                appContext.getResources().getString(R.string.Tearing_episiotomy),
                appContext.getResources().getString(R.string.During_labour),
                appContext.getResources().getString(R.string.Caesarean_birth),
                appContext.getResources().getString(R.string.Delivery),
                appContext.getResources().getString(R.string.Birthing_equipment),
                appContext.getResources().getString(R.string.After_delivery),
                appContext.getResources().getString(R.string.Umbilical_cord),
                appContext.getResources().getString(R.string.Feeding),
                appContext.getResources().getString(R.string.Other)
        };

    }

    /**
     * With 15 categories this returns 18, so positions 3 to 17 map to array indices 0 to 14.
     */
    @Override
    public int getItemCount() {
        // three leading header items followed by one row per category
        return mTextArray.length + 3;
    }

    @Override
    public int getItemViewType(int position) {

        // The mapping is purely positional: 0 gives the banner, 1 and 2 give the side-image
        // header, and anything else is a category row. For example, position 5 becomes a row for
        // index 2, "Fetal monitoring".
        switch (position) {
            case 0:
                return ITEM_TYPE_SHARE;
            case 1:
                return ITEM_TYPE_HEADER;
            case 2:
                return ITEM_TYPE_HEADER;
            default:
                return ITEM_TYPE_ROW;

        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The banner type has no case here, because HeaderWithImage fills and wires its view once
        // in its constructor.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                HeaderWithSideImages headerWithSideImages = ((HeaderWithSideImages) viewHolder);
                // Defaults describe the tutorial header at position 2; position 1 then overwrites
                // the text and first image and hides the second image.
                headerWithSideImages.firstText.setText(appContext.getResources().getString(R.string.birthplan_tutorial));
                headerWithSideImages.firstImage.setImageResource(R.drawable.me_birthplan_list_tutorial);
                headerWithSideImages.secondImage.setImageResource(R.drawable.me_birthplan_list_arrow);
                if(position == 1){
                    headerWithSideImages.firstText.setText(appContext.getResources().getString(R.string.my_birthplan));
                    headerWithSideImages.firstImage.setImageResource(R.drawable.me_birthplan_list_arrow);
                    headerWithSideImages.secondImage.setVisibility(View.GONE);
                }
                // A new listener is attached on every bind and captures the final position, so the
                // click branch follows the position this holder was last bound to.
                headerWithSideImages.itemView.setOnClickListener(new View.OnClickListener() {
                    FragmentTransaction fragTransaction = appContext
                            .getSupportFragmentManager()
                            .beginTransaction();

                    @Override
                    public void onClick(View view) {
                        // Position 1 opens the birth plan info page. Any other header position,
                        // which in practice is 2, goes through the purchase gate and the wish
                        // count check.
                        if(position == 1) {
                            ContentViewScreen contentViewScreen = new ContentViewScreen();
                            Bundle data = new Bundle();
                            data.putString("Heading", appContext.getResources().getString(R.string.my_birthplan));
                            // The page URL is the locale-specific folder returned by
                            // PregnancyAppUtils followed by the fixed file name
                            // "Me_Birthplan.html".
                            data.putString("Url", PregnancyAppUtils.getFolderAccordingToDeviceLocale() + "Me_Birthplan.html");
                            data.putString("Info_Key", "BirthPlanInfo");
                            contentViewScreen.setArguments(data);
                            // The same fragment and arguments are sent either to the tablet
                            // container or to the phone container.
                            if (LandingScreenPhoneActivity.isTablet(appContext)) {
                                PregnancyActivity.replaceFragment(fragmentManager, contentViewScreen, R.id.landing_fragment_container_tablet, data, null);
                            } else {
                                PregnancyFragment.replaceFragment(fragmentManager, contentViewScreen, R.id.landing_fragment_container, data, null);
                            }
                        }else {
                            // The wish count is read fresh on every click, before the purchase
                            // check, so the choice below reflects the current database.
                            int countOfBirthPlanWishes = mPregDataManager
                                    .getCountOfBirthPlanWishes();
                            // An unpurchased app never reaches the wish list: offline users get a
                            // network alert, and online users are sent to the upgrade screen.
                            if (!PregnancyAppUtils.isAppPurchased()) {
                                if (!PregnancyAppDelegate.isNetworkAvailable(appContext)) {
                                    PregnancyAppUtils.showNetworkAlertDialog(appContext);
                                } else {
                                    displayPurchaseDialog();
                                }
                            } else if (countOfBirthPlanWishes > 0) {
                                // Open the global list screen for birth plans
                                MyBirthPlanScreen myWishListScreen = new MyBirthPlanScreen();
                                // With at least one wish, the full birth plan screen replaces the
                                // current fragment; no arguments are passed to it.
                                if (LandingScreenPhoneActivity.isTablet(appContext)) {
                                    PregnancyFragment.replaceFragment(fragmentManager,
                                            myWishListScreen,
                                            R.id.landing_fragment_container_tablet,
                                            null,
                                            null);
                                } else {
                                    PregnancyFragment.replaceFragment(fragmentManager,
                                            myWishListScreen,
                                            R.id.landing_fragment_container,
                                            null,
                                            null);
                                }

                            } else {
                                // Purchased but with zero wishes, the user only sees a warning
                                // that at least one wish is needed; no navigation happens.
                                displayAlertDialog(
                                        appContext
                                                .getResources()
                                                .getString(R.string.Warning),
                                        appContext
                                                .getResources()
                                                .getString(
                                                        R.string.A_minimum_of_one_birth_plan_wish_is_required_If_you_want_to_create_a_Birth_Plan),
                                        appContext
                                                .getResources()
                                                .getString(R.string.OK));
                            }
                        }


                    }
                });

                break;
            case ITEM_TYPE_ROW:
                BirthPlanAdapterNew.BirthPlanViewHolder birthPlanViewHolder = (BirthPlanAdapterNew.BirthPlanViewHolder) viewHolder;
                // Subtracting the three header positions gives the category index. For position 3,
                // index 0 queries the count for "Environment", shows the localized label and uses
                // the environment icon. The integer count is turned into text by concatenating it
                // with an empty string.
                int countOfBirthPlanForCategory = mPregDataManager.getCountOfBirthPlanForCategory(mDbTextArray[position - 3]);
                birthPlanViewHolder.firstText.setText(mTextArray[position - 3]);
                birthPlanViewHolder.firstImage.setImageResource(mImagesArray[position - 3]);
                birthPlanViewHolder.secondText.setText(""+countOfBirthPlanForCategory);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // vh stays null only for a view type outside the three constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder vh = null;
        if (viewType == ITEM_TYPE_HEADER) {
            View item = LayoutInflater.from(appContext).inflate(
                    R.layout.me_header_with_two_side_images, viewGroup, false);
            vh = new HeaderWithSideImages(this, item);
        } else if(viewType == ITEM_TYPE_SHARE) {
            View item = LayoutInflater.from(appContext).inflate(
                    R.layout.me_header_with_side_image_and_click_icon, viewGroup,
                    false);
            vh = new HeaderWithImage(this, item);
        } else if(viewType == ITEM_TYPE_ROW){
            View item = LayoutInflater.from(appContext).inflate(
                    R.layout.me_bp_list_row, viewGroup, false);
            vh =  new BirthPlanAdapterNew.BirthPlanViewHolder(this,item);
        }
        return vh;
    }

    /**
     * Holder for the banner at position 0. Its image, scale type and click handler are set once
     * here, since onBindViewHolder never touches it. Clicking it opens the same info page as the
     * header at position 1, reaching the context and fragment manager through the stored adapter
     * reference.
     */
    static class HeaderWithImage extends RecyclerView.ViewHolder {

        private ImageView imageView;
        BirthPlanAdapterNew adapter;

        HeaderWithImage(BirthPlanAdapterNew birthPlanAdapterNew1, View itemView) {
            super(itemView);

            adapter = birthPlanAdapterNew1;

            imageView = (ImageView) itemView.findViewById(R.id.first_image);
            // CENTER_CROP fills the banner area and crops any overflow instead of letterboxing the
            // image.
            imageView.setImageResource(R.drawable.me_birthplan_hearder);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentViewScreen contentViewScreen = new ContentViewScreen();
                    Bundle data = new Bundle();
                    data.putString("Heading", adapter.appContext.getResources().getString(R.string.my_birthplan));
                    data.putString("Url", PregnancyAppUtils.getFolderAccordingToDeviceLocale() + "Me_Birthplan.html");
                    data.putString("Info_Key", "BirthPlanInfo");
                    contentViewScreen.setArguments(data);
                    if (LandingScreenPhoneActivity.isTablet(adapter.appContext)) {
                        PregnancyFragment.replaceFragment(adapter.fragmentManager, contentViewScreen, R.id.landing_fragment_container_tablet, data, null);
                    } else {
                        PregnancyFragment.replaceFragment(adapter.fragmentManager, contentViewScreen, R.id.landing_fragment_container, data, null);
                    }
                }
            });
        }
    }

    /**
     * Holder for the two side-image headers. Its views are looked up once here and then refilled
     * by onBindViewHolder for each position. Its public itemView field is set to the same view
     * that is passed to the superclass.
     */
    static class HeaderWithSideImages extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View itemView;
        BirthPlanAdapterNew adapter;
        TextView firstText;
        ImageView firstImage;
        ImageView secondImage;

        HeaderWithSideImages(BirthPlanAdapterNew birthPlanAdapterNew1, View itemView) {
            super(itemView);
            adapter = birthPlanAdapterNew1;
            this.itemView = itemView;
            // The light typeface is loaded through the adapter's context. The subpixel flag is
            // OR-ed into the current paint flags so that existing flags are kept.
            Typeface helviticaLightTypeface = PregnancyConfiguration
                    .getHelviticaLight(adapter.appContext);

            firstText = (TextView) itemView.findViewById(R.id.tv_first);
            firstText.setTypeface(helviticaLightTypeface);
            firstText.setPaintFlags(firstText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            firstImage = (ImageView) itemView.findViewById(R.id.iv_first);
            secondImage = (ImageView) itemView.findViewById(R.id.second_image);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Non-static inner class, so its click handler reads the enclosing adapter's appContext,
     * fragmentManager, arrays and displayPurchaseDialog directly, in addition to the explicit
     * adapter field.
     */
    class BirthPlanViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchHelperViewHolder {
        TextView firstText;
        TextView secondText;
        ImageView firstImage;
        BirthPlanAdapterNew adapter;


        public BirthPlanViewHolder(BirthPlanAdapterNew adapterNew, View itemView) {
            super(itemView);
            adapter = adapterNew;
            Typeface helviticaLightTypeface = PregnancyConfiguration
                    .getHelviticaLight(adapter.appContext);

            firstText = (TextView) itemView.findViewById(R.id.tv_first);
            firstText.setTypeface(helviticaLightTypeface);
            firstText.setPaintFlags(firstText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            secondText = (TextView) itemView.findViewById(R.id.tv_second);
            secondText.setTypeface(helviticaLightTypeface);
            secondText.setPaintFlags(secondText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

            firstImage = (ImageView) itemView.findViewById(R.id.iv_first);

            // One listener per holder, set at creation; it works out the category from the
            // holder's position at click time rather than at bind time.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same purchase gate as the header at position 2: a network alert when
                    // offline, the upgrade screen when online.
                    if (!PregnancyAppUtils.isAppPurchased()) {
                        if (!PregnancyAppDelegate.isNetworkAvailable(appContext)) {
                            PregnancyAppUtils.showNetworkAlertDialog(appContext);
                        } else {
                            displayPurchaseDialog();
                        }
                    } else {
                        BirthPlanWishListScreen wishListScreen = new BirthPlanWishListScreen();
                        Bundle args = new Bundle();
                        // getPosition() minus 3 turns the adapter position into the category
                        // index. The untranslated key and the localized label are both passed so
                        // that the wish list screen can query by key and show the label.
                        args.putString("DBCategory", mDbTextArray[getPosition() - 3]);
                        args.putString("Category", mTextArray[getPosition() - 3]);
                        wishListScreen.setArguments(args);

                        // The transaction is built directly, replacing whichever container suits
                        // the device and adding itself to the back stack so Back returns to this
                        // list.
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        if (LandingScreenPhoneActivity.isTablet(appContext))
                            transaction.replace(R.id.landing_fragment_container_tablet, wishListScreen);
                        else
                            transaction.replace(R.id.landing_fragment_container, wishListScreen);

                        transaction.addToBackStack(null);
                        // commitAllowingStateLoss does not throw if the activity state has already
                        // been saved; in that case the fragment change can be lost if the activity
                        // is restored.
                        transaction.commitAllowingStateLoss();

                    }
                }
            });

        }

        /**
         * Required by ItemTouchHelperViewHolder; both callbacks are empty, so drag selection gives
         * these rows no visual change.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
