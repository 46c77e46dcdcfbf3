/*
 * Runnable that marks the survey as viewable by writing canViewSurvey true to the app preferences,
 * committed synchronously on the running thread.
 */
package com.hp.pregnancy.lite;

class SurveyPrefRunnable implements Runnable {

    final LandingScreenPhoneActivity landingActivity;

    SurveyPrefRunnable(LandingScreenPhoneActivity activity) {
        this.landingActivity = activity;
    }


    @Override
    public void run() {
        landingActivity.mAppPrefs.getAppPrefs().edit().putBoolean("canViewSurvey", true).commit();
    }
}
