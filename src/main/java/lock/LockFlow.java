/*
 * Lists the lock flows, each carrying a string value.
 */
package lock;

public enum LockFlow {
    AUGUST_LOCK_ENROLL_FLOW("AUGUST_LOCK_ENROLL_FLOW"),
    AUGUST_LOCK_LOGIN_FLOW("AUGUST_LOCK_LOGIN_FLOW"),
    AUGUST_LOCK_LOCATION_FLOW("AUGUST_LOCK_LOCATION_FLOW"),
    AUGUST_LOCK_DEVICES_FLOW("AUGUST_LOCK_DEVICES_FLOW"),
    AUGUST_LOCK_DEVICES_NO_LOCATION_FLOW("AUGUST_LOCK_DEVICES_NO_LOCATION_FLOW");

    private final String value;
    LockFlow(String value) {
        this.value = value;
    }

    /**
     * Each constant's value equals its own name, so this returns the same string as name().
     */
    public final String getValue() {
        return this.value;
    }
}
