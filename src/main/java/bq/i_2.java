package bq;

/** Events sent from the platform view back over the channel. */
public final class i_2 {
    private i_2() {
    }

    /** Sends one event value (a map of named values) to the other side. */
    public interface d_2 {
        void a(Object event);
    }
}
