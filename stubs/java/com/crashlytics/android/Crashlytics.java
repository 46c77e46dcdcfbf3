// Stand-in for com.crashlytics.android.Crashlytics (the crash-report kit of Fabric). Crash reports are not sent anywhere on
// this host.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The body is empty here, unlike the real Crashlytics, which also has static calls such as
 * logException.
 */
public class Crashlytics extends Kit {
}
