package rx.internal.util;

import reactive.Action1;

/**
 * A SingleSource subscriber made of two actions: one for the value, one for the error.
 */
public final class ActionSubscriber<T> {

    private final Action1<? super T> onSuccess;
    private final Action1<? super Throwable> onError;

    public ActionSubscriber(Action1<? super T> onSuccess, Action1<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public void onSuccess(T value) {
        onSuccess.call(value);
    }

    public void onError(Throwable error) {
        onError.call(error);
    }
}
