package ui.touch;

/**
 * A list row that shows when it is picked up (ItemTouchViewHolder). Rows implement either pair of
 * names: onItemSelected/onItemClear, or highlight/unhighlight, which the first pair calls.
 */
public interface TouchViewHolder extends ItemTouchViewHolder {
    @Override
    default void onItemSelected() {
        highlight();
    }

    @Override
    default void onItemClear() {
        unhighlight();
    }

    /** The row is held: it is drawn highlighted. */
    default void highlight() {
    }

    /** The row was dropped: it is drawn as usual again. */
    default void unhighlight() {
    }
}
