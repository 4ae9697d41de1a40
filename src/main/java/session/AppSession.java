package session;

/**
 * Flags of the running app session that outlive single screens (which alerts were already shown
 * since sign-in).
 */
public final class AppSession {

    private static final AppSession INSTANCE = new AppSession();

    /** The sync-failure alert was already shown in this session. */
    public boolean syncFailureAlertShown;
    /** The user asked to reset the location's sync status. */
    public boolean syncStatusReset;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public static AppSession getCurrent() {
        return INSTANCE;
    }
}
