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
        showDealerInfo();
    }

    /** No dealer for the location: the dealer card is hidden. */
    default void actionOnIsNotDealer() {
        hideDealerInfo();
    }

    /** The dealer card shown (the dealer settings page's name for actionOnIsDealer). */
    default void showDealerInfo() {
    }

    /** The dealer card hidden (the dealer settings page's name for actionOnIsNotDealer). */
    default void hideDealerInfo() {
    }

    /** The callback the screen's requests report to, under the name the dealer page gives it. */
    default SubscriptionCallback getSubscriptionCallback() {
        return getCallback();
    }

    /** The dealer's messages changed: the screen shows the unread ones again. */
    default void updateDealerMessages() {
    }
}
