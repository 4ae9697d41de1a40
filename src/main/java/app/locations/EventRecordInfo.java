package app.locations;

/**
 * Starts enabled, with count -1 and strings empty rather than null.
 */
public final class EventRecordInfo {
    public boolean enabled = true;
    public long recordId;

    public String name = "";
    public int count = -1;
    public String label = "";
    public String timeFormat = "";

    /** Marks the entry active (shown enabled). */
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
