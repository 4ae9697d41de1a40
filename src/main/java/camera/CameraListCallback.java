/*
 * Receives events from a list of SceneRowItem entries, covering changes to single items,
 * whole-list loads, and loading or refresh status.
 */
package camera;

import java.util.List;

import app.lormelor.SceneRowItem;

public interface CameraListCallback {
    void onItemDeleted(String deviceID, String status, boolean cardDeleteReasonServer);

    void onItemUpdated(String uuid, boolean isManufacturingMode);

    void onListLoaded(List<SceneRowItem> list);

    void onLoadingChanged(boolean isSuccess);

    void onRefreshRequested();

    void onItemStateChanged(String itemId, boolean state);
}
