package audio;

/** Receives decoder events and statistics of the audio player. */
public interface AudioEventListener {
    void onDecoderEvent(String event);

    void onStatsUpdated(common.DecoderStats stats);

    /** Hands events to a listener on the thread that runs it. */
    final class Dispatcher {
        public final AudioEventListener listener;

        public Dispatcher(AudioEventListener listener) {
            this.listener = listener;
        }
    }
}
