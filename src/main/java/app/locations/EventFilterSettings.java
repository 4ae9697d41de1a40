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

    /*
     * The location list's names for the fields (the row's binding, LocationSyncItemBinding, reads
     * them): startDateTime is the location's name, filterClass its photo URL, maxRecords its
     * arming-state icon, endDateTime its arming-state text, partitionIds its monitoring label;
     * dateFormat, apiKey and lastEventId are the sync state's text, colour and icon, showHidden
     * shows the sync button and showLocked spins it; the selected location's title is enabled.
     */
    public String getTitle() { return startDateTime; }
    public String getImageName() { return filterClass; }
    public int getIconRes() { return maxRecords; }
    public String getHeader() { return endDateTime; }
    public String getLastSyncTime() { return partitionIds; }
    public String getSyncStatus() { return dateFormat; }
    public int getSyncStatusColor() { return apiKey; }
    public int getSyncIconRes() { return lastEventId; }
    public boolean isSyncVisible() { return showHidden; }
    public boolean isSyncing() { return showLocked; }
    public boolean isTitleEnabled() { return sortAscending; }
}
