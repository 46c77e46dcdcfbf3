/*
 * Opens an HTTP or HTTPS connection to a URL and follows redirects by hand, one request per loop
 * pass, so each hop can be counted and have its scheme checked before it is fetched. The first
 * response that is not a redirect is returned still open. Any failure, including a checked
 * IOException from a URL or connection call, leaves through sneakyRethrow without being declared.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class zzqh {
    private static final int MAX_REDIRECTS = 20;

    public HttpURLConnection zzb(String url, int timeoutMs) {
        try {
            URL baseUrl = new URL(url);
            HttpURLConnection connection = null;
            int redirectCount = 0;

            while (true) {
                // Every request is counted, not only redirects. The first fetch is 1, so up to 20
                // requests go out and 19 redirects are followed before the 21st pass throws.
                redirectCount++;
                if (redirectCount > MAX_REDIRECTS) {
                    throw new IOException("Too many redirects (" + MAX_REDIRECTS + ")");
                }

                URLConnection urlConnection = baseUrl.openConnection();
                urlConnection.setConnectTimeout(timeoutMs);
                urlConnection.setReadTimeout(timeoutMs);

                if (!(urlConnection instanceof HttpURLConnection)) {
                    throw new IOException("Invalid protocol.");
                }

                connection = (HttpURLConnection) urlConnection;
                // With automatic following off, each hop comes back here to be counted and
                // checked.
                connection.setInstanceFollowRedirects(false);
                // Any 3xx code counts as a redirect: for example, 302 / 100 == 3. Other codes, 4xx
                // and 5xx included, go back to the caller.
                if (connection.getResponseCode() / 100 != 3) {
                    return connection;
                }

                String location = connection.getHeaderField("Location");
                if (location == null) {
                    throw new IOException("Missing Location header in redirect");
                }

                URL redirectUrl = new URL(baseUrl, location);
                String protocol = redirectUrl.getProtocol();
                if (protocol == null) {
                    throw new IOException("Protocol is null");
                } else if (!protocol.equals("http") && !protocol.equals("https")) {
                    throw new IOException("Unsupported scheme: " + protocol);
                }

                zzpe.zzbc("Redirecting to " + location);
                connection.disconnect();
                baseUrl = redirectUrl;
            }
        } catch (Throwable sneakyRethrow) {
            // sneakyRethrow always throws, so the null return below is never reached.
            sneakyRethrow(sneakyRethrow);
            return null;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
