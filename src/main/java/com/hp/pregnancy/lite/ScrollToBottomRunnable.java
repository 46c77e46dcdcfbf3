/*
 * Runnable that makes the given ScrollView scroll fully in one direction when run.
 */
package com.hp.pregnancy.lite;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final TodayScreen todayScreen;
    final ScrollView scrollView;

    ScrollToBottomRunnable(TodayScreen todayScreen, ScrollView scrollview) {
        super();
        this.todayScreen = todayScreen;
        scrollView = scrollview;
    }

    public void run() {
        // 33 is View.FOCUS_UP, so fullScroll jumps to the top of the content.
        scrollView.fullScroll(33);
    }
}
