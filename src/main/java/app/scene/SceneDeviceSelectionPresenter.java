/*
 * Holds the device rows for a scene and tells whether any of them is chosen. bindData must run
 * first: it takes the screen as a ZoneListListener and caches its context. The rows are set from
 * outside and read back through the same list.
 */
package app.scene;

import android.content.Context;

import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem;

import java.util.ArrayList;

import app.scene.command.ScenesManager;
import app.view.BaseView;
import listeners.ZoneListListener;

/**
 * Presenter for selecting devices of a scene.
 */
public final class SceneDeviceSelectionPresenter implements BaseView {
    /**
     * Every instance shares the single ScenesManager.INSTANCE.
     */
    public final ScenesManager model = ScenesManager.INSTANCE;

    public Context context;
    public ZoneListListener view;

    public ArrayList<SceneDeviceSelectionItem> items;

    /** The same list, as the device selection screen names it. */
    public ArrayList<SceneDeviceSelectionItem> getDeviceSelectionItems() {
        return items;
    }

    public void setDeviceSelectionItems(ArrayList<SceneDeviceSelectionItem> deviceSelectionItems) {
        this.items = deviceSelectionItems;
    }

    @Override
    public final void bindData(Object data) {
        // Any object that is not a ZoneListListener throws ClassCastException here; null is
        // accepted and clears both view and context.
        view = (ZoneListListener) data;

        // The context is taken once at bind time, so it follows the view bound last.
        this.context = view != null ? view.getContext() : null;
    }

    /**
     * Stops at the first enabled row; a null or empty list, or one with no enabled row, gives
     * false.
     */
    public final boolean hasSelectedItem() {
        boolean found = false;
        if (items != null && !items.isEmpty()) {
            for (SceneDeviceSelectionItem item : items) {
                if (item.enabled) {
                    found = true;
                    break;
                }
            }
        }
        return found;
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
