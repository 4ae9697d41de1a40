package pw;

/**
 * The observer of a single deferred result (see Single): onSubscribe when the work is subscribed,
 * onSuccess with the result, onError when the work threw.
 */
public interface SingleObserver {
    void onError(Throwable e);

    void onSubscribe();

    void onSuccess(Object result);
}
