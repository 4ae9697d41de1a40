package listeners;

/** A tab page that reloads its content when it is selected again. */
public interface Refreshable {
    void refresh();
}
