package androidx.emoji2.text;

import app.loadevents.CustomInfo2;
import app.loadevents.MediaEventListener;

/**
 * Delivers a media event to a listener: the int given to the constructor selects the event
 * delivered to the captured listener. Cases are those the callers create.
 */
public final class MediaEventDelivery implements Runnable {
    private final int id;
    private final Object source;
    private final Object listener;
    private final Object data;

    public MediaEventDelivery(int id, Object source, Object listener, Object data) {
        this.id = id;
        this.source = source;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        switch (id) {
            case 3: {
                // A downstream format change, reported for the dispatcher's window and period.
                MediaEventListener.EventDispatcher dispatcher = (MediaEventListener.EventDispatcher) source;
                ((MediaEventListener) listener).onDownstreamFormatChanged(dispatcher.windowIndex,
                        dispatcher.mediaPeriodId, (CustomInfo2) data);
                break;
            }
            default:
                break;
        }
    }
}
