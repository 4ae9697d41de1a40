package ee;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/** The dealer message list: the presenter sends its message requests with this callback. */
public interface DealerMessagesView extends MvpView {
    SubscriptionCallback getSubscriptionCallback();
}
