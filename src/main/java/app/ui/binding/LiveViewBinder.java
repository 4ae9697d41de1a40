/*
 * Keeps the attached view as an AiSettingsPresenterProvider for getView; attach throws
 * ClassCastException for any other type.
 */
package app.ui.binding;

import aisettings.AiSettingsPresenterProvider;

import camerainfo.CameraInfoPresenterContract;

import app.view3.MvpView;

import presenter.BasePresenter2;

public final class LiveViewBinder extends BasePresenter2 implements CameraInfoPresenterContract {
    public AiSettingsPresenterProvider view;

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void attach(Object view) {
        this.view = (AiSettingsPresenterProvider) view;
    }
}
