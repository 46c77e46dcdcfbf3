/*
 * Posted to the UI thread after a failed database lookup to show the failure alert; any exception
 * from showing it is printed and swallowed.
 */
package com.hp.pregnancy.lite;

class DbLookupFailedRunnable implements Runnable {

    final DbLookupCallback lookupCallback;

    DbLookupFailedRunnable(DbLookupCallback lookupCallback) {
        this.lookupCallback = lookupCallback;
    }


    public void run() {
        try {
            lookupCallback.landingActivity.displayDBFailedAlert();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
