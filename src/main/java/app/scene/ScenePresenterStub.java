/*
 * bindData ignores its argument and getView always returns null, so anything needing the bound
 * view gets none here.
 */
package app.scene;

import app.scene.command.ScenesManager;
import app.view.BaseView;

/**
 * Presenter holding the scenes model, with no-op callbacks.
 */
public final class ScenePresenterStub implements BaseView {
    public final ScenesManager model = ScenesManager.INSTANCE;

    @Override
    public final void bindData(Object data) {
    }

    @Override
    public final void showError() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final app.view3.MvpView getView() {
        return null;
    }
}
