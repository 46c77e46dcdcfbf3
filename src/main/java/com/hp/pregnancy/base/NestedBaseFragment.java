/*
 * On every resume, locks the hosting activity's drawer closed so it cannot be swiped open, except
 * on tablets. It pairs with BaseFragmentWithDrawer, which unlocks the drawer again when a drawer
 * screen resumes.
 */
package com.hp.pregnancy.base;

import android.support.v4.widget.DrawerLayout;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;

public class NestedBaseFragment extends PregnancyFragment
{

    @Override
    public void onResume()
    {
        super.onResume();

        //Lock drawer
        try
        {
            // On tablets the drawer keeps whatever lock mode it already had.
            if (((LandingScreenPhoneActivity) getActivity()).drawerLayout != null &&
                    !LandingScreenPhoneActivity.isTablet(getActivity()))
            {
                ((LandingScreenPhoneActivity) getActivity()).drawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
        catch (ClassCastException e)
        {
            // If the host is not LandingScreenPhoneActivity, the cast failure is only logged and
            // the drawer is left alone.
            e.printStackTrace();
        }
    }
}
