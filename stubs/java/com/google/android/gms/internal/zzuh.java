// Stand-in for Google Play services internal interface zzuh (the app-invite service client).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api$zzb;

public interface zzuh extends Api$zzb {

    void zza(zzuj callbacks);

    void zza(zzuj callbacks, String invitationId);

    void zzb(zzuj callbacks, String invitationId);
}
