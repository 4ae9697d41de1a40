package m1;

/** Listener set of the media player: the callbacks sent to each registered listener. */
public final class k_2 {
    private k_2() {
    }

    /** An event delivered to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Called for each listener after a batch of events, with the flags of the events sent. */
    public interface b_2<T> {
        void i(T listener, androidx.media3.common.FlagSet flags);
    }
}
