// Stand-in for Google Play services com.google.android.gms.tasks.Task. The stand-ins only hand out tasks that have already
// completed successfully, so a listener is called at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private Task() {
    }

    /** A task that has completed successfully (Tasks.forResult in Play services; the app reads no result). */
    public static <TResult> Task<TResult> completed() {
        return new Task<>();
    }

    public boolean isSuccessful() {
        return true;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // The listener runs before this method returns, unlike Play services, which posts the call
        // to the main thread even when the task has already finished.
        listener.onComplete(this);
        return this;
    }
}
