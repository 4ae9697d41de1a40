package dealer;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/**
 * A screen that shows the dealer's information and messages, or lets the user add and name a
 * device through the dealer's interface schema.
 */
public interface DealerView extends MvpView {

    /** The callback the screen's requests report to: the screen itself. */
    default SubscriptionCallback getCallback() {
        return this instanceof SubscriptionCallback ? (SubscriptionCallback) this : null;
    }

    /** The name entered for the new device is not valid. */
    default void showNameError() {
    }

    /** The name entered for the new device was accepted. */
    default void showNameSuccess() {
    }

    /** The location's panel belongs to a dealer: the dealer card is shown. */
    default void actionOnIsDealer() {
    }

    /** No dealer for the location: the dealer card is hidden. */
    default void actionOnIsNotDealer() {
    }

    /** The dealer's messages changed: the screen shows the unread ones again. */
    default void updateDealerMessages() {
    }
}
