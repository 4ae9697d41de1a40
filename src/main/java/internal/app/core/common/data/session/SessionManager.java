package internal.app.core.common.data.session;

import app.session.CommonCache;

/**
 * The session holder under the name the core services use: it is the app's CommonCache (the
 * session id, and whether the app keys were fetched).
 */
public final class SessionManager {

    private SessionManager() {
    }

    public static CommonCache getInstance() {
        return CommonCache.getInstance();
    }
}
