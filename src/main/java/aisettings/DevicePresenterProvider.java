package aisettings;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface DevicePresenterProvider extends MvpView {
  /**
   * As with the other providers, the numbered name lets it coexist with them on one view.
   */
  SubscriptionCallback getPresenter5();

  /** The callback the view's requests report to (the view's getPresenter5 unless it names one). */
  default SubscriptionCallback getRequestCallback() {
    return getPresenter5();
  }

  /** Same callback, under the name the settings list uses. */
  default SubscriptionCallback getSubscriptionCallback() {
    return getPresenter5();
  }
}
