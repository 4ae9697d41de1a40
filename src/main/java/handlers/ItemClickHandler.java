package handlers;

/**
 * Click on an entry of a selection list (the spinner dialogs of the thermostat screens): the
 * position of the picked entry in the list.
 */
public interface ItemClickHandler {
    void onModeSelected(int position);

    /** The same pick, under the name the list adapters (SpinnerAdapter) call. */
    default void onItemClick(int position) {
        onModeSelected(position);
    }
}
