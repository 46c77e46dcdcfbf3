/*
 * Drawer toggle for the landing screen that keeps the activity's mMenuOpen flag in step with the
 * drawer and pauses or resumes the visible tab's fragment around it. Opening loads the drawer
 * fragment once and pauses TodayScreen on the first tab. Closing clears the fragment back stack
 * unless MainScreen.isFaq is set, resumes the fragment of the current tab and hides the keyboard.
 */
package com.hp.pregnancy.lite;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hp.pregnancy.lite.baby.BabyScreen;
import com.hp.pregnancy.lite.me.MeScreen;
import com.hp.pregnancy.lite.more.MoreScreen;
import com.hp.pregnancy.menudrawer.MainScreen;
import com.hp.pregnancy.util.PregnancyAppUtils;

class DrawerToggleListener extends ActionBarDrawerToggle {

    final LandingScreenPhoneActivity landingActivity;

    /**
     * activity1 goes to the framework toggle, while activity is kept for the fragment and flag
     * work below.
     */
    DrawerToggleListener(LandingScreenPhoneActivity activity, Activity activity1, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawer, int closeDrawer) {
        super(activity1, drawerLayout, toolbar, openDrawer, closeDrawer);
        this.landingActivity = activity;
    }


    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        landingActivity.mMenuOpen = false;
        if (!MainScreen.isFaq) {
            // An IllegalStateException from the pop is printed and ignored, so the rest of the
            // close handling still runs.
            try {

                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                landingActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException ise) {
                ise.printStackTrace();
            }
        }

        // The tab index picks the fragment to resume: 0 resumes Today on every device, while 2
        // (Baby), 3 (Me) and 4 (More) resume only on phones; tab 1 and any other index resume
        // nothing.
        switch (LandingScreenPhoneActivity.tabHost.getCurrentTab()) {
            case 0:
                // Fragments are matched by type, so every TodayScreen instance in the manager is
                // resumed; null entries fail instanceof and are skipped.
                for (Fragment fragment : landingActivity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof TodayScreen)
                        fragment.onResume();
                }
                //restore TodayScreenfragment
                break;
            case 2:
                //restore BabyScreenfragment
                if (!LandingScreenPhoneActivity.isTablet(landingActivity)) {
                    for (Fragment fragment : landingActivity.getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof BabyScreen)
                            fragment.onResume();
                    }
                }
                break;
            case 3:
                //restore MeScreenfragment
                if (!LandingScreenPhoneActivity.isTablet(landingActivity)) {
                    for (Fragment fragment : landingActivity.getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof MeScreen)
                            fragment.onResume();
                    }
                }
                break;
            case 4:
                if (!LandingScreenPhoneActivity.isTablet(landingActivity)) {
                    for (Fragment fragment : landingActivity.getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof MoreScreen)
                            fragment.onResume();
                    }
                }
                //restore MoreScreenfragment
                break;
        }
        // Runs for every tab, after the fragment handling.
        PregnancyAppUtils.closeKeyboard(landingActivity, view.getWindowToken());
    }


    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        landingActivity.mMenuOpen = true;
        // load the drawer fragment only if it is not there yet
        if (landingActivity.getSupportFragmentManager().findFragmentByTag("DrawerFragments") == null) {
            landingActivity.loadFragment();
        }
        // Pairs with the resume on close, so TodayScreen is paused only while the drawer covers
        // it.
        if(LandingScreenPhoneActivity.tabHost.getCurrentTab()==0){
            for (Fragment fragment : landingActivity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TodayScreen)
                    fragment.onPause();
            }
        }
    }
}
