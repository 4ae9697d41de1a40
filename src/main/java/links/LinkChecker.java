package links;

/** Checks whether the current location is already linked to a camera account. */
public final class LinkChecker {
    private LinkChecker() {
    }

    /** Receives the result of the link check. */
    public interface Listener {
        void onLinkChecked(boolean linked);
    }
}
