/*
 * Background task that checks the shared isImageCaptured flag every 100 ms until the share view
 * sets it to a nonzero value. On 1 it posts the cached PregImg.jpg to Facebook and removes the
 * note share view. In every case it then sets the flag back to 0 for the next share.
 */
package com.hp.pregnancy.lite.baby.weekly;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.lite.ShareNoteFbScreenView;

class WeeklyInfoScreen$7$1 implements Runnable {
    final WeeklyInfoScreen$7 parent;

    final ShareNoteFbScreenView shareView;

    WeeklyInfoScreen$7$1(WeeklyInfoScreen$7 parent, ShareNoteFbScreenView shareView) {
        this.parent = parent;
        this.shareView = shareView;
    }

    public void run() {
        try {
            // Has no timeout; the thread keeps sleeping for as long as the flag stays 0.
            while(WeeklyInfoScreen.isImageCaptured == 0)
            {
                Thread.sleep(100);
            }

            // Any nonzero value other than 1 skips posting, but the flag is still cleared below.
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
