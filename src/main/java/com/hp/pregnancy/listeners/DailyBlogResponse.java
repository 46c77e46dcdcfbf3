/*
 * Receives a parsed XML feed model and a bitmap when loading finishes, along with a connectivity
 * flag.
 */
package com.hp.pregnancy.listeners;

import android.graphics.Bitmap;

import com.hp.pregnancy.rssfeed.HandleXML;

public interface DailyBlogResponse {
	void processFinish(HandleXML modelObj, Bitmap profPic, boolean isConnectivity);
}
