/*
 * Binds an AutomationDevice, with a group flag, onto an MvpView and exposes name and
 * alternate-status TextViews.
 */
package app.automation.view;

import android.widget.TextView;

import app.view3.MvpView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;

public interface DeviceItemRenderer {

  public void bindDevice(AutomationDevice device, MvpView view, boolean isGroup);

  public TextView getDeviceStatusAltView();

  public TextView getDeviceNameView();
}
