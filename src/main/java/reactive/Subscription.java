package reactive;

/**
 * A started SingleSource job: unsubscribe() drops its result, so nothing is delivered after it.
 */
public interface Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
