/*
 * Rewrites TimelineScreen's heading with the week at the middle of the visible list, plus that
 * week's dates, whenever the scroll state changes. It reads the screen's layout manager,
 * startWeek, prefs and heading directly, so it relies on initUI having run. onScrolled adds
 * nothing beyond the superclass call.
 */
package com.hp.pregnancy.lite.baby.timeline;

import android.support.v7.widget.RecyclerView;

import com.hp.pregnancy.lite.R;
import com.hp.pregnancy.util.PregnancyAppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class TimelineScrollListener extends RecyclerView.OnScrollListener {
    final TimelineScreen timelineScreen;

    TimelineScrollListener(TimelineScreen timelineScreen) {
        this.timelineScreen = timelineScreen;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Middle of the visible range; with positions 10 to 14 visible it is 12, which gives week
        // 10 when startWeek is 0 and week 11 when startWeek is 1.
        int midPosition = (timelineScreen.mLinearLayoutManager.findFirstVisibleItemPosition()
                + timelineScreen.mLinearLayoutManager.findLastVisibleItemPosition()) / 2;
        // When position 0 is visible the heading shows week 1. Otherwise the middle position is
        // shifted down by 2 when startWeek is 0 and by 1 when startWeek is 1.
        int scrollWeek = timelineScreen.mLinearLayoutManager.findFirstVisibleItemPosition() == 0 ? 1 : (timelineScreen.startWeek == 0 ? midPosition - 2 : midPosition - 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        // As on the screen itself, "Reset" shows only the week number, with no dates.
        if (timelineScreen.mAppPrefs.getAppPrefs().getString("isDueDate", "").equals("Reset")) {
            timelineScreen.mHeadingTxt.setText(timelineScreen.getResources().getString(R.string.my_week) + " " + scrollWeek + "\n ");
        } else {

            String currentDate = "" + System.currentTimeMillis() / 1000;
            // The dates are looked up for scrollWeek minus startWeek. With startWeek 1, week 11
            // uses week 10's dates, and the forced week 1 at position 0 uses week 0's dates.
            Calendar cal = PregnancyAppUtils.getWeekStartDate(scrollWeek - timelineScreen.startWeek, "" + timelineScreen.mAppPrefs.getAppPrefs().getString("DueDate", currentDate));
            String lastDate = dateFormat.format(cal.getTime());
            cal.add(Calendar.DATE, 6);
            String firstDate = dateFormat.format(cal.getTime());
            timelineScreen.mHeadingTxt.setText(timelineScreen.getResources().getString(R.string.my_week) + " " + scrollWeek + "\n" + lastDate + " - " + firstDate);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }
}
