package com.hp.pregnancy.lite.baby.weekly;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.hp.pregnancy.util.PregnancyAppUtils;

/**
 * Enables the seek bar, then covers the page with a blurred image when this week's content may not
 * be shown.
 */
class WeeklyInfoScreen$2 implements Runnable {
    final WeeklyInfoScreen this$0;
    final RelativeLayout val$bottomLayout;

    WeeklyInfoScreen$2(WeeklyInfoScreen this$0, RelativeLayout relativeLayout) {
        this.this$0 = this$0;
        this.val$bottomLayout = relativeLayout;
    }

    public void run() {
        Bitmap bitmap;
        this.this$0.seekBar.setEnabled(true);
        // The week number is passed minus one, so week 1 is checked as 0.
        if (!PregnancyAppUtils.shouldShowContent(this.this$0.mCurrentWeekNo - 1)) {
            bitmap = ((WeeklyInfoContainerScreen) this.this$0.getParentFragment()).getBlurInstance()
                    .blurView(this.this$0.relContent, this.this$0.getParentFragment().getActivity(), 1.0f, 0.3f);
            this.this$0.mHideView.setImageBitmap(bitmap);
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.this$0.mHideView.setVisibility(0);
            this.this$0.upgradeViewLayout.setVisibility(0);
            // Every tappable view, including the bottom layout, is made non-clickable so the
            // covered content cannot be used.
            this.this$0.mPhotoRel.setClickable(false);
            this.this$0.mPhotoRel.setSelected(false);
            this.this$0.mWeeklyBabyImg.setClickable(false);
            this.this$0.mWeeklyBabyImg.setSelected(false);
            this.this$0.mAddPhoto.setClickable(false);
            this.this$0.mAddPhoto.setSelected(false);
            this.this$0.mShareWeeklyInfo.setClickable(false);
            this.this$0.mShareWeeklyInfo.setSelected(false);
            this.this$0.mVisitDailyBlog.setClickable(false);
            this.this$0.mVisitDailyBlog.setSelected(false);
            this.val$bottomLayout.setClickable(false);
            this.val$bottomLayout.setSelected(false);
        } else {
            this.this$0.upgradeViewLayout.setVisibility(8);
        }
    }
}
