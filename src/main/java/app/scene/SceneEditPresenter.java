package app.scene;

import android.content.Context;

import java.util.ArrayList;

import app.scene.command.ScenesManager;
import app.lormelor.TriggerDeviceSelectionItem;
import app.view.BaseView;
import listeners.SchedulesListener;

public final class SceneEditPresenter implements BaseView {
    public final ScenesManager model = ScenesManager.INSTANCE;

    public Context context;
    public SchedulesListener view;

    public ArrayList<TriggerDeviceSelectionItem> items;

    @Override
    public final void bindData(Object data) {
        // Data must be a SchedulesListener or null; the context is taken from it and cleared with
        // it.
        view = (SchedulesListener) data;

        this.context = view != null ? view.getContext() : null;
    }

    @Override
    public final void showError() {

    }

    @Override
    public final void refresh() {

    }


    @Override
    public final app.view3.MvpView getView() {
        return view;
    }
}
