package app.callback;

import app.view.BaseView;

/**
 * Callback interface with no members beyond BaseView.
 */
public interface SimpleCallback extends BaseView {
}
