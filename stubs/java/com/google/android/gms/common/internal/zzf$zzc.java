// Stand-in for Google Play services internal interface zzf.zzc (connection-failed callback of a service client); a
// top-level '$' type because the first-commit files import it by that name.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface zzf$zzc {

    void onConnectionFailed(ConnectionResult result);
}
