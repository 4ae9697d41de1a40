package app.view3;

/** A host that switches to a page or tab by its index when a screen asks it to. */
public interface IndexListener {
    void onIndexSelected(int index);
}
