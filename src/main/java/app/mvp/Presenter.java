package app.mvp;

import app.view.BaseView;

/**
 * A screen's presenter, as a tab fragment hands it out (getPresenter): the BaseView contract the
 * base screens call on start and stop.
 */
public interface Presenter extends BaseView {
}
