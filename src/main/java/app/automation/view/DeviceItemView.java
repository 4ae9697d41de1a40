/*
 * An MvpView that also supplies a SubscriptionCallback through getStatusInfo.
 */
package app.automation.view;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface DeviceItemView extends MvpView {

  public SubscriptionCallback getStatusInfo();
}
