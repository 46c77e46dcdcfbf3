/*
 * Wraps the Firebase Remote Config singleton behind static helpers. Inialize stores the context
 * and sets an initialized flag. Until that flag is set, fetchConfig does nothing and
 * getBooleanParam and getStringParam return the caller's default. A successful fetch activates the
 * new values and copies the "Experiment" parameter into a Firebase Analytics user property, using
 * the context saved by Inialize. The readers treat an empty remote value as absent and fall back
 * to the default.
 */
package com.hp.pregnancy.RemoteConfig;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hp.pregnancy.analytics.AnalyticsManager;

public class RemoteConfig {

    /**
     * Kept so the asynchronous fetch callback can get the FirebaseAnalytics instance; it holds
     * whichever context was last passed to Inialize.
     */
    static Context mContext;
    private static int cacheRefreshTime = 2;  // seconds
    private static final Boolean EnableDeveloperMode = false;

    /**
     * Set only by Inialize and never cleared; fetchConfig and both getters check it first.
     */
    private static boolean mInitalized = false;


    public static void Inialize(Context context){
        mContext = context;
        if(EnableDeveloperMode)
        {           AnalyticsManager.addLogMessage("Warning","Using Firebase Developer Mode");

         FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();



            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(true)
                    .build();
            firebaseRemoteConfig.setConfigSettings(configSettings);
        }
        mInitalized = true;
    }

    public static void fetchConfig()
    {
        if(mInitalized){
        // checks for updated values on the server
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // cached values older than cacheRefreshTime are fetched again
        firebaseRemoteConfig.fetch(cacheRefreshTime).addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {



                // On failure nothing is activated and the user property is left as it was.
                if (task.isSuccessful()){

                    // activate the fetched values
                    firebaseRemoteConfig.activateFetched();

                    // Set A/B experiment user property
                    FirebaseAnalytics.getInstance(mContext).setUserProperty("Experiment",getStringParam("Experiment", ""));
                }
            }
        });
    }
    }


    public static boolean getBooleanParam(String key, boolean defualtValue) {

        boolean ret = defualtValue;

        if(mInitalized) {
            // Getting the Firebase remote config value
            String value = FirebaseRemoteConfig.getInstance().getString(key);

            if (value != null && !value.isEmpty()) {
                // Only a case-insensitive "true" gives true: "TRUE" gives true, "yes" or "1" give
                // false, and an empty string keeps the default.
                ret = value.equalsIgnoreCase("true");
            }
        }

        return ret;
    }


    public static String getStringParam(String key, String defualtValue){
        String ret = defualtValue;

        if(mInitalized) {
            // Getting the Firebase remote config value
            String value = FirebaseRemoteConfig.getInstance().getString(key);

            if (value != null && !value.isEmpty()) {
                ret = value;
            }
        }
        return ret;

    }





}
