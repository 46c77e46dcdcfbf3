// Stand-in for Google Play services Api.zzb (a connected API client); a top-level '$' type because the first-commit
// files import it by that name.
package com.google.android.gms.common.api;

public interface Api$zzb {
}
