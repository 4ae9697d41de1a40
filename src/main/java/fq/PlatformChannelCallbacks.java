package fq;

/** Message callbacks of the platform channel. */
public final class PlatformChannelCallbacks {
    private PlatformChannelCallbacks() {
    }

    /** Receives a result. */
    public interface ResultCallback<T> {
        void reply(T result);
    }
}
