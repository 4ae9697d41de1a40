package ui.touch;

/**
 * A list row that shows when it is picked up for dragging: onItemSelected while it is held,
 * onItemClear when it is dropped.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
