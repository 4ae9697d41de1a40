package presenter;

import app.view.BaseView;
import app.view3.MvpView;

/**
 * Base of the app's presenters: holds the view a screen attaches and gives it back as an
 * MvpView. Presenters override the attach step under the name their screen calls (attachView,
 * setView or attach: each passes on to the next, the last one keeps the view).
 */
public class BasePresenter implements BaseView {

    private Object attachedView;

    public void attachView(Object view) {
        setView(view);
    }

    public void setView(Object view) {
        attach(view);
    }

    public void attach(Object view) {
        attachedView = view;
    }

    public void detachView() {
        attachedView = null;
    }

    /** Starts listening for the updates the presenter passes on (by default nothing). */
    public void register() {
    }

    /** Stops listening; the counterpart of register(). */
    public void unregister() {
    }

    @Override
    public MvpView getView() {
        return attachedView instanceof MvpView ? (MvpView) attachedView : null;
    }

    @Override
    public void bindData(Object data) {
    }

    /** Binds a view as the data of the presenter (same as bindData(Object)). */
    public void bindData(MvpView view) {
        bindData((Object) view);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showError() {
    }
}
