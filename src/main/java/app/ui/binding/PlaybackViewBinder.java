/*
 * Keeps the attached view as a DevicePresenterProvider for getView; any other type makes attach
 * throw ClassCastException.
 */
package app.ui.binding;

import aisettings.DevicePresenterProvider;

import app.view3.MvpView;

import presenter.BasePresenter2;

public final class PlaybackViewBinder extends BasePresenter2 {
    public DevicePresenterProvider view;

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void attach(Object view) {
        this.view = (DevicePresenterProvider) view;
    }
}
