// Stand-in for Google Play services com.google.android.gms.appinvite.AppInviteReferral: an intent carries a referral when
// it holds the app-invite referral bundle.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral {

    static final String EXTRA_REFERRAL_BUNDLE = "com.google.android.gms.appinvite.REFERRAL_BUNDLE";

    public static boolean hasReferral(Intent referralIntent) {
        return referralIntent != null && referralIntent.getBundleExtra(EXTRA_REFERRAL_BUNDLE) != null;
    }
}
