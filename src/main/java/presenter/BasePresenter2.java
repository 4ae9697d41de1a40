package presenter;

import app.common.PanelStatusResponse2;

/** The presenters of the screens built on the second generation of the base screen. */
public class BasePresenter2 extends BasePresenter {

    /**
     * The hooks these screens call on their presenter; each does nothing unless the presenter
     * overrides it. Registering for updates (registerListeners, subscribeForChanges) starts what
     * register() starts; their counterparts stop it.
     */
    public void registerListeners() {
        register();
    }

    public void unregisterListeners() {
        unregister();
    }

    public void subscribeForChanges() {
        register();
    }

    public void unSubscribeForChanges() {
        unregister();
    }

    /** The zones of a status update (or of a refresh) arrived. */
    public void onZoneUpdate(PanelStatusResponse2 panelStatusResponse) {
    }

    public void onZoneRefresh(PanelStatusResponse2 panelStatusResponse) {
    }

    /** Clearing the sensors (key 130) finished. */
    public void onClearSensorCompleted() {
    }

    /** The same report, under the name the security card's presenter implements. */
    public void onClearSensorsCompleted() {
    }

    /** The screen holding this presenter started or stopped; presenters that listen override them. */
    public void onStart() {
    }

    public void onStop() {
    }
}
