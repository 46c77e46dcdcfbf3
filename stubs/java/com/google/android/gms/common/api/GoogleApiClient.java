// Stand-in for Google Play services com.google.android.gms.common.api.GoogleApiClient. The Play services of this host are
// the stand-ins themselves, so a client is connected as soon as it is built.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        private final Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * The activity and listener are ignored here, so onConnectionFailed never fires; the real
         * builder ties the connection to the activity's lifecycle.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            final Context context = mContext;
            return new GoogleApiClient() {
                @Override
                public Context getContext() {
                    return context;
                }
            };
        }
    }

    public abstract Context getContext();

    /** Queues an API call. No remote service stands behind these calls on this host, so it is returned unrun. */
    public <T extends PendingResult> T zza(T call) {
        return call;
    }
}
