// Stand-in for Firebase Cloud Messaging's client, which needs Google Play services and
// Google's servers, and which Maven cannot resolve here. Only the members that the app calls.
package com.google.android.gms.tasks;

/** A task that has already completed, successfully with a result or unsuccessfully. */
public class Task<TResult> {

    private final boolean successful;
    private final TResult result;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Calls the listener inline; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }
}
