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

    /** The location settings list's names for the fields: name is the location's name. */
    public String getLocationName() {
        return name;
    }

    public void setLocationName(String locationName) {
        this.name = locationName;
    }

    /** label holds the location's photo URL in the location settings list. */
    public String getPhotoUrl() {
        return label;
    }

    public void setPhotoUrl(String photoUrl) {
        this.label = photoUrl;
    }

    /** recordId is the location's id in the location settings list. */
    public long getLocationId() {
        return recordId;
    }

    public void setLocationId(long locationId) {
        this.recordId = locationId;
    }

    /** count holds the row's arming-state icon (a drawable id) in the location settings list. */
    public int getIconRes() {
        return count;
    }

    public void setIconRes(int iconRes) {
        this.count = iconRes;
    }

    /* The names the row's binding (LocationItemBinding) reads: timeFormat is the row's state text. */
    public String getTitle() { return name; }
    public String getSubtitle() { return timeFormat; }
    public String getImageName() { return label; }
    public boolean isEnable() { return enabled; }
}
