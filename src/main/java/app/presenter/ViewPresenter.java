/*
 * Presenter that holds the attached view. attachView requires an MvpView, and getView returns null
 * until one is attached.
 */
package app.presenter;

import presenter.BasePresenter2;
import app.view3.MvpView;

public final class ViewPresenter extends BasePresenter2 {

    public MvpView view;

    @Override
    public final void attachView(Object view) {
        this.view = (MvpView) view;
    }

    @Override
    public final MvpView getView() {
        return this.view;
    }
}
