package client;

import app.view3.MvpView;

/**
 * The view of a screen bound through ui.view.ViewBinder with a kind other than 0 (a view that
 * must always be attached); it adds nothing to MvpView.
 */
public interface ViewClientMvp extends MvpView {
}
