/*
 * Marker interface: adds nothing beyond MvpView, so it only names a view type.
 */
package callback;

import app.view3.MvpView;

public interface ThermostatDetailView extends MvpView {
}
