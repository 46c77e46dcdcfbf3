/*
 * Shows the baby names hub. The first row opens the favourites, and each further row opens the
 * names of one language read from the names database. onCreateView builds the row labels in list
 * order, with favourites at index 0 and database languages shifted down by one. onItemClick relies
 * on that same offset. Every screen is opened in place of this fragment in its parent container
 * and pushed onto the back stack.
 */
package com.hp.pregnancy.lite.more.babynames;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hp.pregnancy.adapter.BabyNameCountryAdapter;
import com.hp.pregnancy.analytics.AnalyticsManager;
import com.hp.pregnancy.base.PregnancyActivity;
import com.hp.pregnancy.base.PregnancyFragment;
import com.hp.pregnancy.dao.BabyNamesDao;
import com.hp.pregnancy.dbops.PregnancyAppDataManager;
import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;
import com.hp.pregnancy.util.PregnancyConfiguration;

import java.util.ArrayList;

/**
 * Baby names hub: the favourites row, then one row per name language of the names database.
 */
public class BabyNamesScreen extends PregnancyFragment implements AdapterView.OnItemClickListener {

    /**
     * Parallel with LANGUAGE_NAMES: entry i here is matched, ignoring case, against a database
     * language, and entry i there is its localized label, so both arrays must keep the same length
     * and order.
     */
    private static final String[] LANGUAGES = {"American", "Arabic", "Australian", "Brazilian", "English",
            "Canadian", "Chinese", "French", "German", "Hispanic", "Italian", "Japanese", "Russian", "Turkish"};
    private static final int[] LANGUAGE_NAMES = {R.string.americanNames, R.string.arabicNames, R.string.australianNames,
            R.string.brazilianNames, R.string.englishNames, R.string.canadianNames, R.string.chineseNames,
            R.string.frenchNames, R.string.germanNames, R.string.hispanicNames, R.string.italianNames,
            R.string.japaneseNames, R.string.russianNames, R.string.turkishNames};

    private View mMainView;
    private RelativeLayout mTopLayout;
    private ImageView mInfoBtn;
    private ImageView mAddName;
    private ListView mListView;
    private ArrayList mLanguages;
    private String[] mDisplayNames;
    /**
     * Set from the "isFromToday" argument; when true, the drawer icon is hidden as it is on
     * tablets.
     */
    private boolean isFromToday = false;

    public BabyNamesScreen() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.baby_names_screen, container, false);
        if (getArguments() != null) {
            isFromToday = getArguments().getBoolean("isFromToday", false);
        }
        mTopLayout = (RelativeLayout) mMainView.findViewById(R.id.top_nav_bar);
        TextView title = (TextView) mMainView.findViewById(R.id.header_title);
        title.setText(R.string.babyNameScreenTitle);
        title.setTypeface(PregnancyConfiguration.getHelviticaLight(getActivity()));
        mInfoBtn = (ImageView) mMainView.findViewById(R.id.info_btn);
        mInfoBtn.setOnClickListener(this);
        mAddName = (ImageView) mMainView.findViewById(R.id.add_name);
        mAddName.setOnClickListener(this);
        if (!LandingScreenPhoneActivity.isTablet(getActivity()) && !isFromToday) {
            setupDrawer(mMainView);
        } else {
            mMainView.findViewById(R.id.iv_drawer).setVisibility(View.INVISIBLE);
        }

        PregnancyAppDataManager.getSingleInstance(getActivity());
        mLanguages = new BabyNamesDao(getActivity()).getCountryNameList();
        // One extra slot because row 0 is the favourites row; 14 database languages give 15 rows,
        // with language i at row i + 1.
        mDisplayNames = new String[mLanguages.size() + 1];
        Integer[] flags = new Integer[mLanguages.size() + 1];
        mDisplayNames[0] = getString(R.string.myFavBabyNames);
        // Row 0 gets its own icon and every language row shares one.
        flags[0] = R.drawable.pregnancy_global_status_yellow;
        for (int i = 0; i < mLanguages.size(); i++) {
            mDisplayNames[i + 1] = getDisplayName((String) mLanguages.get(i));
            flags[i + 1] = R.drawable.more_baby_name_normal;
        }
        mListView = (ListView) mMainView.findViewById(R.id.country_names_list);
        mListView.setAdapter(new BabyNameCountryAdapter(getActivity(), mLanguages, mDisplayNames, flags));
        mListView.setOnItemClickListener(this);
        return mMainView;
    }

    /**
     * Returns the localized label of a known language, or the database string unchanged when no
     * LANGUAGES entry matches, so new languages still show up, only untranslated.
     */
    private String getDisplayName(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equalsIgnoreCase(language)) {
                return getString(LANGUAGE_NAMES[i]);
            }
        }
        return language;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.setScreen("Baby Names");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the favourites row added in onCreateView and has no language behind it.
        if (position == 0) {
            openScreen(new BabyFavoriteNamesScreen());
        } else {
            // Undoes the favourites offset: row 3 reads mLanguages[2].
            String language = (String) mLanguages.get(position - 1);
            Bundle bundle = new Bundle();
            // The names database stores Arabic names under "Muslim".
            bundle.putString("SELECTED_LANGUAGE", "Arabic".equals(language) ? "Muslim" : language);
            // The page title is the label already shown in the list, so it is localized when a
            // translation exists.
            bundle.putString("Page_Title", mDisplayNames[position]);
            CountrySpecificNameScreen screen = new CountrySpecificNameScreen();
            screen.setArguments(bundle);
            openScreen(screen);
        }
    }

    /**
     * Opens the screen in the container this hub was placed in, with a back-stack entry.
     */
    private void openScreen(Fragment fragment) {
        // Uses the id of the view group holding this fragment's view, so the view must be attached
        // to a parent with an id.
        int containerId = ((View) getView().getParent()).getId();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        // The back-stack entry lets Back return to this hub.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v == mInfoBtn) {
            // Tablets show help in a pop-up and load the locale-specific info page into the
            // activity's web view; phones open it as a separate screen.
            if (LandingScreenPhoneActivity.isTablet(getActivity())) {
                ((PregnancyActivity) getActivity()).showHelpPopUp(PregnancyAppDataManager.getSingleInstance(getActivity()),
                        mTopLayout, mInfoBtn, null);
                ((PregnancyActivity) getActivity()).mMainWebView.loadUrl(
                        PregnancyAppUtils.getFolderAccordingToDeviceLocale() + "Info_baby_names.html");
            } else {
                openInfoScreen("Info_baby_names.html");
            }
        } else if (v == mAddName) {
            Intent addName = new Intent(getActivity(), AddBabyNameScreen.class);
            // The static flag on LandingScreenPhoneActivity is cleared before the add-name
            // activity starts.
            LandingScreenPhoneActivity.isDbBackupNeeded = false;
            startActivity(addName);
        }
    }
}
