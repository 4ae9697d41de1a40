package app.view;

import app.view3.MvpView;

/**
 * View contract: binds data, exposes its MvpView, refreshes, and shows errors.
 */
public interface BaseView {
    void bindData(Object data);

    MvpView getView();

    void refresh();

    void showError();

    /** The screen holding this presenter became visible (onStart). */
    default void onViewStarted() {
    }

    /** The screen holding this presenter was stopped (onStop). */
    default void onViewStopped() {
    }

    /** Gives the presenter its view; presenters that keep one override this. */
    default void attachView(Object view) {
    }
}
