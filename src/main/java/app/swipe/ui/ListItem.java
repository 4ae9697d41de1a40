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

    /** The same flag as checked, under the name the Carrier zone views use. */
    public boolean getSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }

    /** The text shown for the item in a spinner (its label). */
    public String getSpinnerText() {
        return label;
    }
}
