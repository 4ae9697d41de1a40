package listeners;

import app.view3.MvpView;

import java.util.ArrayList;

public interface ZoneListListener extends MvpView {
    /** The screen's context (the presenter keeps it while the view is bound). */
    android.content.Context getContext();

    void onZoneError(String str);

    /**
     * The list is a raw ArrayList, so the compiler does not check element types.
     */
    void onZonesLoaded(ArrayList<com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem> arrayList, boolean z);
}
