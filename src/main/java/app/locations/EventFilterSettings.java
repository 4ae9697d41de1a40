package app.locations;

/**
 * Numbers start at -1 and strings at "", never null; booleans start false.
 */
public final class EventFilterSettings {
    public long recordId;
    public boolean showHidden;
    public boolean showLocked;
    public boolean sortAscending;
    public int apiKey = -1;
    public String filterClass = "";
    public String dateFormat = "";
    public String startDateTime = "";
    public String endDateTime = "";
    public int maxRecords = -1;
    public int lastEventId = -1;
    public String partitionIds = "";

    /** True for the selected location in the location list. */
    public boolean isSortAscending() {
        return sortAscending;
    }

    public void setSortAscending(boolean sortAscending) {
        this.sortAscending = sortAscending;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }
}
