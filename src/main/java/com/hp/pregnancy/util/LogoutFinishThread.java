package com.hp.pregnancy.util;

import com.hp.pregnancy.lite.LandingScreenPhoneActivity;

/**
 * Pauses, then finishes the static landing screen activity. It is started on its own thread.
 */
class LogoutFinishThread extends Thread {


    private final LogoutUtils logoutUtils;

    LogoutFinishThread(LogoutUtils logoutUtils) {
        this.logoutUtils = logoutUtils;
    }


    /**
     * Waits three seconds, then finishes the landing screen.
     */
    @Override
    public void run() {

        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            ((LandingScreenPhoneActivity)LandingScreenPhoneActivity.landingScreenContext).finish();
        }
        super.run();

    }
}
