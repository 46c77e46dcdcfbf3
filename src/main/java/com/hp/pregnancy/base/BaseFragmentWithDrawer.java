/*
 * Static helpers that put a new fragment into the drawer content frame and record a named back
 * stack entry, a pop helper to go back, and a resume hook that unlocks the hosting activity's
 * drawer. All three replace helpers use the same tag and back stack name, so every drawer screen
 * is found and popped the same way. A module string can be stored and read back by callers.
 * onResume casts the host to LandingScreenPhoneActivity, so the host must be that activity.
 */
package com.hp.pregnancy.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;
import com.hp.pregnancy.lite.R;

public class BaseFragmentWithDrawer extends PregnancyFragment
{

    private String module;

    /**
     * Uses commitAllowingStateLoss, so it can still run after the activity has saved its state,
     * but the change may be lost if the activity is later restored.
     */
    public static void changeFragmentForDrawer(FragmentManager manager, Fragment fragment)
    {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        //setting animations
        fragmentTransaction.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out, R.anim.card_flip_left_in, R.anim.card_flip_left_out);
        // Every drawer screen shares one tag and one back stack name.
        fragmentTransaction.replace(R.id.content_frame_drawer, fragment, "DrawerFragments");
        fragmentTransaction.addToBackStack("DrawerFragments");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Arguments are set before the transaction commits. Plain commit() throws
     * IllegalStateException if called after the activity has saved its state.
     */
    public static void changeFragmentForDrawer(FragmentManager manager, Fragment fragment, Bundle arguments)
    {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        //setting animations
        fragmentTransaction.setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out, R.anim.card_flip_left_in, R.anim.card_flip_left_out);
        fragment.setArguments(arguments);
        fragmentTransaction.replace(R.id.content_frame_drawer, fragment, "DrawerFragments");
        fragmentTransaction.addToBackStack("DrawerFragments");
        fragmentTransaction.commit();
    }

    /**
     * Same replace and back stack entry as the first overload, without the custom card flip
     * animations.
     */
    public static void changeFragmentForDrawerWithoutAnimation(FragmentManager manager, Fragment fragment)
    {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame_drawer, fragment, "DrawerFragments");
        fragmentTransaction.addToBackStack("DrawerFragments");
        fragmentTransaction.commit();
    }

    /**
     * popBackStack is queued, not run at once, so the old fragment is still in place when this
     * returns.
     */
    public static void moveToPreviousFragment(FragmentManager manager)
    {
        // Pops only the most recent back stack entry, returning to the screen shown before it.
        manager.popBackStack();
    }

    /**
     * Returns null until navigateTo has stored a value.
     */
    public String getNavigateTo()
    {
        return module;
    }

    /**
     * Only stores the module name; no transaction is made here.
     */
    public void navigateTo(String module)
    {
        this.module = module;
    }

    /**
     * Unlocks the drawer on every resume, which undoes the LOCK_MODE_LOCKED_CLOSED that
     * NestedBaseFragment sets on phones.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        //Unlock drawer
        if (((LandingScreenPhoneActivity) getActivity()).drawerLayout != null)
        {
            ((LandingScreenPhoneActivity) getActivity()).drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }


    }
}
