/*
 * View contract for showing a flagged message and dismissing a dialog.
 */
package app.contracts;

import app.view3.MvpView;

public interface FeatureView extends MvpView {

    void showMessage(String message, boolean flag);

    void dismissDialog();
}
