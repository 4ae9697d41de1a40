/* Stand-in for Google Play services (maps/location/tasks), a host library not served by Maven Central: only the members the app calls, with plain local behaviour. */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/** An asynchronous result; the stand-in tasks complete at once, so listeners run when added. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
