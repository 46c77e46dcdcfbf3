/*
 * Re-enables the week seek bar, then either locks the page or shows it: when shouldShowContent
 * rejects the current week's index, it lays a blurred image of the content over the page, shows
 * the upgrade layout and makes the photo, image, add-photo, share, blog and bottom controls
 * unclickable; otherwise it just hides the upgrade layout.
 */
package com.hp.pregnancy.lite.baby.weekly;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.hp.pregnancy.util.PregnancyAppUtils;

class WeeklyInfoScreen$2 implements Runnable {
    final WeeklyInfoScreen screen;
    final RelativeLayout bottomLayout;

    WeeklyInfoScreen$2(WeeklyInfoScreen screen, RelativeLayout relativeLayout) {
        this.screen = screen;
        this.bottomLayout = relativeLayout;
    }

    public void run() {
        Bitmap bitmap;
        this.screen.seekBar.setEnabled(true);
        // The week number is shifted down by one, so week 1 is checked as index 0.
        if (!PregnancyAppUtils.shouldShowContent(this.screen.mCurrentWeekNo - 1)) {
            bitmap = ((WeeklyInfoContainerScreen) this.screen.getParentFragment()).getBlurInstance()
                    .blurView(this.screen.relContent, this.screen.getParentFragment().getActivity(), 1.0f, 0.3f);
            this.screen.mHideView.setImageBitmap(bitmap);
            // 0 is View.VISIBLE; the 8 used below is View.GONE.
            this.screen.mHideView.setVisibility(0);
            this.screen.upgradeViewLayout.setVisibility(0);
            this.screen.mPhotoRel.setClickable(false);
            this.screen.mPhotoRel.setSelected(false);
            this.screen.mWeeklyBabyImg.setClickable(false);
            this.screen.mWeeklyBabyImg.setSelected(false);
            this.screen.mAddPhoto.setClickable(false);
            this.screen.mAddPhoto.setSelected(false);
            this.screen.mShareWeeklyInfo.setClickable(false);
            this.screen.mShareWeeklyInfo.setSelected(false);
            this.screen.mVisitDailyBlog.setClickable(false);
            this.screen.mVisitDailyBlog.setSelected(false);
            this.bottomLayout.setClickable(false);
            this.bottomLayout.setSelected(false);
        } else {
            this.screen.upgradeViewLayout.setVisibility(8);
        }
    }
}
