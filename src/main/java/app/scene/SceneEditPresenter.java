/*
 * Handles the scene trigger step: it finds the chosen trigger row and writes it into the scene
 * passed in the fragment arguments. bindData, or attach which calls it, must run first to bind the
 * screen and cache its context. The rows in items are filled from outside; onNextClicked reads
 * them, fills a trigger whose fields depend on the row's category and on whether armed-home is
 * supported, then tells the host to move on.
 */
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

    /**
     * Rows for the trigger list; onNextClicked only reads them and tolerates null.
     */
    public ArrayList<TriggerDeviceSelectionItem> items;

    @Override
    public final void bindData(Object data) {
        // Any object that is not a SchedulesListener throws ClassCastException; null is accepted
        // and clears context.
        view = (SchedulesListener) data;

        this.context = view != null ? view.getContext() : null;
    }

    /** Binds the trigger screen to this presenter. */
    public final void attach(SchedulesListener listener) {
        bindData(listener);
    }

    /**
     * Next on the trigger screen: the selected row and state become the scene's trigger, then the
     * host (a ConnectionListener) moves on to the next step.
     */
    public final void onNextClicked(androidx.fragment.app.Fragment fragment) {
        // Without arguments or the "scene_object" entry no scene is updated, but the host is still
        // told to move on.
        com.caldeto.tc2.scenes.data.model.Scene scene = fragment.getArguments() != null
                ? fragment.getArguments().getParcelable("scene_object") : null;
        TriggerDeviceSelectionItem selected = null;
        if (items != null) {
            for (TriggerDeviceSelectionItem item : items) {
                // The first row that is selected, not pending and holds a real state wins; a state
                // of -1 or null counts as nothing chosen.
                if (item.isSelected() && !item.isPending() && item.getSelectedState() != null
                        && item.getSelectedState() != -1) {
                    selected = item;
                    break;
                }
            }
        }
        // Both are needed; with either missing the scene keeps its old trigger.
        if (scene != null && selected != null) {
            // An existing trigger is edited in place, so fields this step does not set keep their
            // earlier values.
            com.caldeto.tc2.scenes.data.model.SceneTrigger trigger = scene.getTrigger() != null
                    ? scene.getTrigger() : new com.caldeto.tc2.scenes.data.model.SceneTrigger();
            // Unboxing is safe here because the loop only picks rows with a non-null state.
            int state = selected.getSelectedState();
            boolean armedHome = model.isArmedHomeSupported();
            // The category type picks which trigger fields get the row's id and state.
            switch (selected.getTriggerCategory().getType()) {
                // Type 0: the id is a device id; the state is a type id with armed-home support,
                // otherwise an event id.
                case 0:
                    trigger.setDeviceId(selected.getId());
                    if (armedHome) trigger.setTypeId(state); else trigger.setEventId((long) state);
                    break;
                // Type 1: with armed-home support the id is a zone id and the state a type id;
                // otherwise a sensor id and an event id.
                case 1:
                    if (armedHome) {
                        trigger.setZoneId(selected.getId());
                        trigger.setTypeId(state);
                    } else {
                        trigger.setSensorId(selected.getId());
                        trigger.setEventId((long) state);
                    }
                    break;
                // Any other type: the id is a device id and the state is stored as a count, for
                // example state 3 becomes count 3.
                default:
                    trigger.setDeviceId(selected.getId());
                    trigger.setCount(state);
                    break;
            }
            trigger.setEnabled(true);
            scene.setTrigger(trigger);
        }
        // Runs whether or not a trigger was written, and only when the host context is a
        // ConnectionListener.
        if (fragment.getContext() instanceof listeners.ConnectionListener) {
            ((listeners.ConnectionListener) fragment.getContext()).onConnected();
        }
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
