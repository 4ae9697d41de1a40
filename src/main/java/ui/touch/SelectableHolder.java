package ui.touch;

/**
 * A list row that shows when it is picked up (ItemTouchViewHolder) under the names onSelected
 * while it is held and onDeselected when it is dropped.
 */
public interface SelectableHolder extends ItemTouchViewHolder {
    void onSelected();

    void onDeselected();

    @Override
    default void onItemSelected() {
        onSelected();
    }

    @Override
    default void onItemClear() {
        onDeselected();
    }
}
