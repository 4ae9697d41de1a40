package app.history;

/**
 * Data model representing a single history / activity entry.
 */
public final class HistoryEntry {

    // Core display fields
    public final String name;

    public final int level;

    public final long timestamp;

    /**
     * UI state the constructor never sets, so it starts false.
     */
    public boolean selected;

    /**
     * Arguments come as level, timestamp, name, which is not the field order.
     */
    public HistoryEntry(
            int level,
            long timestamp,
            String name
    ) {
        this.name = name;
        this.timestamp = timestamp;
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** selected under the name the filter list uses. */
    public boolean isItemSelected() {
        return selected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.selected = itemSelected;
    }
}
