/*
 * Extends MvpView without adding members, so implementers are plain MvpView types.
 */
package app.automation.view;

import app.view3.MvpView;

public interface DeviceItemMarker extends MvpView {

}
