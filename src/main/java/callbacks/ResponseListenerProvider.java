package callbacks;

import app.api2.SubscriptionCallback;

/**
 * A screen that receives the replies of the requests sent for it: by default the screen itself,
 * when it is a SubscriptionCallback.
 */
public interface ResponseListenerProvider {

    default SubscriptionCallback getResponseListener() {
        return (SubscriptionCallback) this;
    }
}
