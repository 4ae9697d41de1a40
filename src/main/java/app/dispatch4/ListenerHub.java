package app.dispatch4;

import androidx.media3.common.FlagSet;
import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners that collect the events of one iteration and are told once it has finished. */
public class ListenerHub {
    public final CopyOnWriteArraySet<Holder> holders = new CopyOnWriteArraySet<>();
    public final IterationFinishedEvent finishedEvent;
    public final Object handlerWrapper;

    public ListenerHub(Object handlerWrapper, IterationFinishedEvent finishedEvent) {
        this.handlerWrapper = handlerWrapper;
        this.finishedEvent = finishedEvent;
    }

    /** Told once per iteration with the flags of the events raised in it. */
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }

    /** One listener, the flags raised for it so far and whether it is still registered. */
    public static final class Holder {
        public final Object listener;
        public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
        public boolean needsFinishedEvent;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }
}
