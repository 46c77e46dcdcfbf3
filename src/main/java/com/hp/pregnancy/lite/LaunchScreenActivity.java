package com.hp.pregnancy.lite;

/**
 * Restarts the app flow after a failed database restore: the splash start-up runs again (database
 * set-up, then routing to the landing screens).
 */
public class LaunchScreenActivity extends SplashScreenActivity {
}
