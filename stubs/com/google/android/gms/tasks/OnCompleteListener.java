// Stand-in for Firebase Cloud Messaging's client, which needs Google Play services and
// Google's servers, and which Maven cannot resolve here. Only the members that the app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
