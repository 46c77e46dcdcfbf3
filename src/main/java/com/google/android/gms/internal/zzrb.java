/*
 * Adapts WebView's request-object interception callback to zzqz's zza, which takes the URL as a
 * string plus the request headers; the constructor just forwards both arguments to zzqz.
 */
package com.google.android.gms.internal;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class zzrb extends zzqz
{

    public zzrb(zzqp adwebview, boolean flag)
    {
        super(adwebview, flag);
    }

    public WebResourceResponse shouldInterceptRequest(WebView webview, WebResourceRequest webresourcerequest)
    {
        // Returning null lets WebView load the resource normally.
        if (webresourcerequest != null && webresourcerequest.getUrl() != null)
        {
            return zza(webview, webresourcerequest.getUrl().toString(), webresourcerequest.getRequestHeaders());
        } else
        {
            return null;
        }
    }
}
