package app.network.request;

import app.api2.SubscriptionCallback;

/**
 * A subscription callback that is told when its request starts (the subscription is made).
 */
public interface RequestListener extends SubscriptionCallback {
    void onRequestStarted(int apiKey);

    @Override
    default void onSubscribed(int apiKey) {
        onRequestStarted(apiKey);
    }
}
