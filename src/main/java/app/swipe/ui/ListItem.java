package app.swipe.ui;

/**
 * One adapter row. label is fixed at construction, while checked can be changed in place.
 */
public final class ListItem {
    public final String label;
    public boolean checked;

    public ListItem(String label) {
        this.label = label;
    }
}
