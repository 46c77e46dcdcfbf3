/*
 * Runnable that copies the line graph's measured height and width into TodayScreen, resets the
 * chart's Y offset to 0, and redraws the chart with those values.
 */
package com.hp.pregnancy.lite;

class TodayScreenChartMeasureRunnable implements Runnable {
    final TodayScreen todayScreen;

    TodayScreenChartMeasureRunnable(TodayScreen todayScreen) {
        super();
        this.todayScreen = todayScreen;
    }

    public void run() {
        todayScreen.lineChartHeight = todayScreen.mLineGraph.getMeasuredHeight();
        todayScreen.lineChartWidth = todayScreen.mLineGraph.getMeasuredWidth();
        todayScreen.lineChartY = 0.0F;
        todayScreen.drawLineChart(todayScreen.lineChartHeight, todayScreen.lineChartWidth, todayScreen.lineChartY);
    }
}
