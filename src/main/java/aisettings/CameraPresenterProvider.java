package aisettings;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface CameraPresenterProvider extends MvpView {
  /**
   * The name is distinct from getPresenter4 and getPresenter5, so one view can implement all
   * three.
   */
  SubscriptionCallback getPresenter6();

  /** The callback the view's requests report to (the view's getPresenter6 unless it names one). */
  default SubscriptionCallback getSubscriptionCallback() {
    return getPresenter6();
  }
}
