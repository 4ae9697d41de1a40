/*
 * An MvpView that also exposes a SubscriptionCallback through getController.
 */
package app.provider;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface ComponentProvider extends MvpView {
    SubscriptionCallback getController();
}
