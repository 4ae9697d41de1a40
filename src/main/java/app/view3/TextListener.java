package app.view3;

/** Receives the id of a queued dialog that has to be shown (or given up) now. */
public interface TextListener {
    void showMessage(String tag);

    /** Shows the queued dialog with this id. */
    void showWarning(String tag);
}
