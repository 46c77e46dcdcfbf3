// Stand-in for Google Play services internal interface zzf.zzb (connection callbacks of a service client); a top-level
// '$' type because the first-commit files import it by that name.
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface zzf$zzb {

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
