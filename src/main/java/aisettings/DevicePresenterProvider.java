package aisettings;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface DevicePresenterProvider extends MvpView {
  /**
   * As with the other providers, the numbered name lets it coexist with them on one view.
   */
  SubscriptionCallback getPresenter5();
}
