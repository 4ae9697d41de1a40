package app.session2;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/**
 * View that provides a session callback implementation.
 */
public interface SessionProvider extends MvpView {

    /**
     * Handle for session callback
     *
     * @return session callback implementation
     */
    SubscriptionCallback getSession();

}
