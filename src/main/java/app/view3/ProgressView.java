package app.view3;

/** A tab page that can reload its content and drop its saved state. */
public interface ProgressView {
    void refresh();

    void clearState();
}
