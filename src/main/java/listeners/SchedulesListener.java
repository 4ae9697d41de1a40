package listeners;

import java.util.ArrayList;

import app.view3.MvpView;
import app.lormelor.TriggerDeviceSelectionItem;

public interface SchedulesListener extends MvpView {
    /**
     * Delivers the loaded trigger-device items together with a boolean flag.
     */
    void onSchedulesLoaded(ArrayList<TriggerDeviceSelectionItem> arrayList, boolean z);

    /** The screen's context (a fragment's host), read by its presenter. */
    android.content.Context getContext();
}
