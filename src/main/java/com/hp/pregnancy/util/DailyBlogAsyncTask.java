/*
 * Downloads and parses a blog feed off the main thread, stores the title at index 1 and the image
 * address in preferences, and fetches that image. getFeedUrl picks the main or the per-day feed
 * from the constructor arguments. doInBackground waits for the parser and fills feedImage, then
 * onPostExecute passes the feed, the image and isLoadContent to the listener on the main thread.
 * After a timeout, a cancel or with a finishing activity, the listener is never called.
 */
package com.hp.pregnancy.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.hp.pregnancy.base.PregnancyAppDelegate;
import com.hp.pregnancy.listeners.DailyBlogResponse;
import com.hp.pregnancy.rssfeed.HandleXML;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the blog feed (or the feed of one day), keeps its first post's title and image address in
 * the "feedTitle" and "Feed_Image" preferences and hands the parsed feed to the listener.
 */
public class DailyBlogAsyncTask extends AsyncTask<String, Void, HandleXML> {

    /** Longest wait, in milliseconds, for the feed to be parsed. */
    private static final long PARSE_TIMEOUT = 20000;

    private final Activity activity;
    private final DailyBlogResponse listener;
    private final boolean isLoadContent;
    private final int dayNo;
    /**
     * Set in doInBackground and read in onPostExecute; null when the image address is unusable or
     * the download fails.
     */
    private Bitmap feedImage;

    public DailyBlogAsyncTask(Activity activity, DailyBlogResponse listener) {
        this(activity, listener, false, 0);
    }

    public DailyBlogAsyncTask(Activity activity, DailyBlogResponse listener, boolean isLoadContent, int dayNo) {
        this.activity = activity;
        this.listener = listener;
        this.isLoadContent = isLoadContent;
        this.dayNo = dayNo;
    }

    /** The feed of the day for the per-day form, otherwise the main feed. */
    String getFeedUrl() {
        // Both conditions must hold: in the per-day form, day 12 gives the per-day base from
        // getDailyBlogUrl followed by "12/feed/".
        if (isLoadContent && dayNo > 0) {
            return PregnancyAppUtils.getDailyBlogUrl().get(1) + dayNo + "/feed/";
        }
        return PregnancyAppUtils.getDailyBlogUrl().get(0);
    }

    @Override
    protected HandleXML doInBackground(String... params) {
        HandleXML handleXML = new HandleXML(getFeedUrl());
        handleXML.fetchXML();
        // The loop below polls every 50 ms until parsingComplete turns false, the task is
        // cancelled or 20 s have passed; an interrupt returns null at once.
        long end = System.currentTimeMillis() + PARSE_TIMEOUT;
        // parsingComplete turns false once the whole document has been read.
        while (handleXML.parsingComplete && !isCancelled() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        // Null makes onPostExecute skip the listener.
        if (handleXML.parsingComplete || isCancelled()) {
            return null;
        }
        String[] titles = handleXML.getTitle();
        String imageUrl = handleXML.getImageUrl();
        PregnancyAppSharedPrefs prefs = PregnancyAppSharedPrefs.getSingleInstance(PregnancyAppDelegate.getInstance());
        if (titles != null && titles.length > 1) {
            // With fewer than two titles, the previously stored title stays in place.
            prefs.getAppPrefs().edit().putString("feedTitle", titles[1]).commit();
        }
        // Without an image the feed reports the text "ImageUrl", which is not an address.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            prefs.getAppPrefs().edit().putString("Feed_Image", imageUrl).commit();
            feedImage = downloadImage(imageUrl);
        }
        return handleXML;
    }

    /**
     * Any exception, from a bad address to a timeout or an undecodable body, yields null, so the
     * feed is still delivered, just without an image.
     */
    private static Bitmap downloadImage(String imageUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(HandleXML result) {
        // A null or finishing activity means the result is dropped and the listener is not called.
        if (result == null || activity == null || activity.isFinishing()) {
            return;
        }
        listener.processFinish(result, feedImage, isLoadContent);
    }
}
