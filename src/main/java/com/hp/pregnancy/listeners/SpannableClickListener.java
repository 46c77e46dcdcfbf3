/*
 * Receives clicks on text spans, each identified by an integer span id.
 */
package com.hp.pregnancy.listeners;

import android.view.View;

public interface SpannableClickListener {
	public void onSpanClick(View widget, int spanId);
}
