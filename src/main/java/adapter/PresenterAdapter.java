package adapter;

import app.api2.SubscriptionCallback;

/**
 * A live screen as the receiver of the replies to the requests its presenter sends for it.
 */
public interface PresenterAdapter extends SubscriptionCallback {
}
