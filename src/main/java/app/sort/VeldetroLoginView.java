/*
 * View contract whose one extra member hands out the login fragment instance.
 */
package app.sort;

import com.caldeto.tc2.automation.partnerdevices.veldetro.view.VeldetroLoginFragment;

import app.view3.MvpView;

public interface VeldetroLoginView extends MvpView {
   VeldetroLoginFragment getLoginFragment();
}
