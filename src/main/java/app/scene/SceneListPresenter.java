/*
 * Bridges ScenesManager callbacks to the scene list screen. The constructor registers this
 * presenter with the shared manager, so unregister must be called when the screen goes away or
 * callbacks keep arriving. Each callback forwards to view when one is set and drops the event
 * otherwise; some outcomes, success of an item state change or a loading signal, instead ask the
 * manager to refresh the scenes.
 */
package app.scene;

import com.caldeto.tc2.scenes.data.model.Scene;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter2;
import app.scene.command.ScenesManager;
import app.lormelor.SceneConfiguration;
import app.lormelor.SceneRowItem;
import app.view3.MvpView;
import camera.CameraListCallback;
import listeners.AlarmListener;

public final class SceneListPresenter extends BasePresenter2 implements CameraListCallback {

    public final ScenesManager model;

    public AlarmListener view;

    public SceneListPresenter() {
        model= ScenesManager.INSTANCE;
        // Registration happens in the constructor, so every new presenter is listening as soon as
        // it exists.
        model.listeners.add(this);
    }

    public final void onStateChanged(int state) {

    }

    @Override
    public final MvpView getView() {
        return view;
    }

    /**
     * Removes this presenter from the shared manager's listeners; until then the manager keeps a
     * reference to it.
     */
    public final void unregister() {

        model.listeners.remove(this);
    }

    public final boolean hasMissingScene() {
        SceneConfiguration config =model.sceneConfig;
        // With no config or no limit, adding a scene is always allowed.
        if (config != null && config.maxScenesAllowed != null) {
            int maxAllowed = config.maxScenesAllowed.intValue();
            ArrayList<Scene> items = model.scenes;
            int currentCount = items != null ? items.size() : 0;

            // Compares the limit with the current count: limit 5 with 3 scenes gives true, with 5
            // or more gives false; a null scene list counts as zero.
            return maxAllowed <= currentCount ? false : true;
        }
        return true;
    }


    @Override
    public final void onListLoaded(List<SceneRowItem> list) {
        // The list must not be null; an empty list is reported to the view as an expired session,
        // not as an empty result.
        if (list.isEmpty()) {
            AlarmListener listener = view;
            if (listener != null) {
                listener.onSessionExpired();
            }
        } else {
            AlarmListener listener = view;
            if (listener != null) {
                listener.onItemsReceived(list);
            }
        }
    }

    @Override
    public final void onItemStateChanged(String itemId, boolean success) {
        // On success the list is reloaded from the manager rather than updated here; only failure
        // reaches the view.
        if (success) {
             model.refreshScenes();
        } else {
            AlarmListener listener = view;
            if (listener != null) {
                listener.onArmFailed(itemId);
            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        // A false value is ignored; only the start of loading triggers a refresh.
        if (loading) {
            model.refreshScenes();
        }
    }

    @Override
    public final void onItemUpdated(String itemId, boolean success) {
        AlarmListener listener = view;
        if (listener != null) {
            listener.onArmResult(itemId, success);
        }
    }

    @Override
    public final void onItemDeleted(String itemId, String message, boolean success) {
        AlarmListener listener = view;
        if (listener != null) {
            listener.onUpdateResult(itemId, message, success);
        }
    }

    @Override
    public final void onRefreshRequested() {
        AlarmListener listener = view;
        if (listener != null) {
            listener.onRefreshed();
        }
    }


}
