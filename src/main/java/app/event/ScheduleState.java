package app.event;

/**
 * Mutable holder with no checks. Every field starts false or zero.
 */
public final class ScheduleState
{
    public boolean active;
    public boolean pending;
    public int retryCount;
    public long lastTime;

    /** Whether the panel was connected in the last connection status (kept in pending). */
    public boolean isConnected() {
        return pending;
    }
}
