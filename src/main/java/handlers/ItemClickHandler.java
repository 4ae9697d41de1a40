package handlers;

/**
 * Click on an entry of a selection list (the spinner dialogs of the thermostat screens): the
 * position of the picked entry in the list.
 */
public interface ItemClickHandler {
    void onModeSelected(int position);
}
