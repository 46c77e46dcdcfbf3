/*
 * Receives errors from the Facebook LikeView and logs each one at error level under the tag TSF,
 * together with its message and stack trace.
 */
package com.hp.pregnancy.lite;

import android.util.Log;

import com.facebook.FacebookException;

class LikeErrorListener implements com.facebook.share.widget.LikeView.OnErrorListener {
    final TodayScreen todayScreen;

    LikeErrorListener(TodayScreen todayScreen) {
        super();
        this.todayScreen = todayScreen;
    }

    public void onError(FacebookException exception) {
        Log.e("TSF", exception.getMessage(), exception);
    }
}
