/*
 * Declares one accessor that returns a view typed as MvpView.
 */
package app.automation.view;

import app.view3.MvpView;

public interface DeviceItemHost {

  public MvpView getItemView();
}
