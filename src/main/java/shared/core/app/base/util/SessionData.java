package shared.core.app.base.util;

import com.caldeto.tc2.core.data.model.Location;

import session.SessionManager;

/** The session values the older screens read. */
public final class SessionData {
    private SessionData() {
    }

    public static Location getCurrentLocation() {
        return SessionManager.getSelectedLocation();
    }

    /** True when the panel needs a user code for security commands. */
    public static boolean isSecurityCodeRequired() {
        return SessionManager.isUserCodeRequired();
    }
}
