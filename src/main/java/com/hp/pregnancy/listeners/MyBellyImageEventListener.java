/*
 * Receives image clicks, given the clicked view and its list position.
 */
package com.hp.pregnancy.listeners;

import android.view.View;

public interface MyBellyImageEventListener {
    void onImageClick(View v, int pos);
}
