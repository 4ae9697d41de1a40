package app.view3;

/**
 * A host whose keypad menu item follows the screen shown (enabled or disabled, e.g. off while an
 * alarm is on screen), and which is told when that screen is busy loading.
 */
public interface ToggleListener {
    void setKeypadEnabled(boolean enabled);

    void onEnabledChanged(boolean enabled);

    /** The callers' name for setKeypadEnabled. */
    default void onVisibilityChanged(boolean visible) {
        setKeypadEnabled(visible);
    }
}
