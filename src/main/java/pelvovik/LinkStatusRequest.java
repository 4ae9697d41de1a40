package pelvovik;

/** Asks the camera service whether the location is linked to its account. */
public final class LinkStatusRequest {
    private LinkStatusRequest() {
    }

    /** Receives whether the location is linked. */
    public interface Callback {
        void onLinkChecked(boolean linked);
    }
}
