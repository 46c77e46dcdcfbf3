// Stand-in for Google Play services com.google.android.gms.common.api.PendingResult (the result of an API call).
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
}
