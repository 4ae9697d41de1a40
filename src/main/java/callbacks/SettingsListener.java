package callbacks;

import app.api2.SubscriptionCallback;

/**
 * A camera settings summary screen as its presenter sees it: the callback for the replies of the
 * settings requests, and the rebuild of its settings list.
 */
public interface SettingsListener {

    SubscriptionCallback getSubscriptionCallback();

    void setupAdapter();
}
