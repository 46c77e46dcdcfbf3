// Stand-in for Firebase com.google.firebase.remoteconfig.FirebaseRemoteConfig. There is no remote config server on this
// host: a fetch completes at once with nothing new, so every key serves its default. The app sets no defaults, so a
// string is the Firebase default for a missing key, "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig sInstance;

    private FirebaseRemoteConfigSettings mSettings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.mSettings = settings;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Task.completed();
    }

    /** Nothing new was fetched, so nothing is activated. */
    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
