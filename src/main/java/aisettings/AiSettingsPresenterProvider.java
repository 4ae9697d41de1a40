package aisettings;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface AiSettingsPresenterProvider extends MvpView {
  /**
   * Numbered getter names let one view implement several provider interfaces without clashes.
   */
  SubscriptionCallback getPresenter4();

  /** The callback the view's requests report to (the view's getPresenter4 unless it names one). */
  default SubscriptionCallback getRequestCallback() {
    return getPresenter4();
  }
}
