/*
 * Background task that checks the shared isImageCaptured flag every 100 ms until the weekly-info
 * share view sets it to a nonzero value. On 1 it posts the cached PregImg.jpg to Facebook and
 * removes that ShareFBScreenView. Whatever the value, it then resets the flag to 0 so the next
 * share starts clean.
 */
package com.hp.pregnancy.lite.baby.weekly;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.ShareFBScreenView;

class WeeklyInfoScreen$8$1 implements Runnable {
    final WeeklyInfoScreen$8 parent;

    final ShareFBScreenView shareView;

    WeeklyInfoScreen$8$1(WeeklyInfoScreen$8 parent, ShareFBScreenView shareView) {
        this.parent = parent;
        this.shareView = shareView;
    }

    public void run() {
        try {
            // No timeout: while the flag stays 0 the thread keeps sleeping.
            while(WeeklyInfoScreen.isImageCaptured == 0)
            {
                Thread.sleep(100);
            }

            // A nonzero value other than 1 posts nothing but still clears the flag.
            if(WeeklyInfoScreen.isImageCaptured == 1)
            {
                String path = PregnancyAppDelegate.getExternalCacheDirectory() + "/" + "PregImg.jpg";
                this.parent.screen.mfacShareUtils.publishStoryToFacebook(path);
                this.parent.screen.ParentFragment.getFragmentManager().beginTransaction().remove(this.shareView).commit();
            }

            WeeklyInfoScreen.isImageCaptured = 0;

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
