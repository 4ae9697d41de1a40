package listeners;

import app.view3.MvpView;

import java.util.ArrayList;

public interface ZoneListListener extends MvpView {
    void onZoneError(String str);

    /**
     * The list is a raw ArrayList, so the compiler does not check element types.
     */
    void onZonesLoaded(ArrayList<com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem> arrayList, boolean z);
}
