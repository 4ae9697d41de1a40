/*
 * Keeps the attached view as a CameraPresenterProvider for getView; any other type makes attach
 * throw ClassCastException.
 */
package app.ui.binding;

import aisettings.CameraPresenterProvider;

import app.view3.MvpView;

import presenter.BasePresenter2;

public final class SummaryViewBinder extends BasePresenter2 {
    public CameraPresenterProvider view;

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void attach(Object view) {
        this.view = (CameraPresenterProvider) view;
    }
}
