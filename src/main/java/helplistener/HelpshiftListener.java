package helplistener;

import android.app.Activity;

import java.util.Map;

import f0.AppState;
import logging.Logger2;

/**
 * The sign-in help screen's listener of help SDK events: each event and authentication failure
 * is logged for the screen that opened the help pages.
 */
public final class HelpshiftListener implements AppState {

    public final Activity activity;

    public HelpshiftListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventOccurred(String eventName, Map<String, Object> data) {
        Logger2.debug("HelpshiftListener", "onEventOccurred: " + eventName + " " + data);
    }

    @Override
    public void onUserAuthenticationFailure(Object reason) {
        Logger2.debug("HelpshiftListener", "onUserAuthenticationFailure: " + reason);
    }
}
