// Stand-in for Fabric io.fabric.sdk.android.services.concurrency.AsyncTask (Fabric's copy of android.os.AsyncTask); here it
// is the framework's AsyncTask itself, Status included.
package io.fabric.sdk.android.services.concurrency;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
