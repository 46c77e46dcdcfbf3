// Stand-in for Google Play services internal class zzqq (base WebViewClient of the ad WebView).
package com.google.android.gms.internal;

import android.webkit.WebViewClient;

public class zzqq extends WebViewClient {
}
