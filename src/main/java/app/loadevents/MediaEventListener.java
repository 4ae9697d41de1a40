/*
 * Listener for media load events, with no-op defaults so implementers override only what they
 * need. EventDispatcher fans each event out to every registered ListenerHolder, which pairs a
 * listener with the Handler it should hear on. The dispatch methods turn track fields and media
 * times into a CustomInfo2, converting times with toWindowTimeMs. They then call the matching
 * notify method, which wraps the listener call in a runnable per holder and passes it to
 * Util.postOrRun. Window index and period id are fixed per dispatcher and are read by the
 * runnables when they run.
 */
package app.loadevents;

import android.os.Handler;

import androidx.emoji2.text.MediaEventDelivery;
import androidx.media3.common.Format;

import app.dispatch4.Util;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaEventListener {

    public final class EventDispatcher {
        /**
         * A CopyOnWriteArrayList iterates over a snapshot, so adding or removing listeners during
         * a notify loop neither throws nor changes that delivery.
         */
        public final CopyOnWriteArrayList<ListenerHolder> listeners;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final int windowIndex;
        /**
         * Added as-is to the millisecond value in toWindowTimeMs.
         */
        public final long windowOffsetUs;

        /**
         * Empty listener list, window 0, no period and zero offset; notifyUpstreamDiscarded on
         * such a dispatcher fails its period null check.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<ListenerHolder>(), 0, null, 0L);
        }

        public EventDispatcher(CopyOnWriteArrayList<ListenerHolder> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long windowOffsetUs) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.windowOffsetUs = windowOffsetUs;
        }

        public final long toWindowTimeMs(long timeUs) {
            long timeMs = Util.usToMs(timeUs);
            // The sentinel -9223372036854775807 (Long.MIN_VALUE + 1) passes through without the
            // offset. Any other value gets windowOffsetUs added, so a converted 2000 with an
            // offset of 500 becomes 2500.
            return timeMs == -9223372036854775807L ? -9223372036854775807L : timeMs + this.windowOffsetUs;
        }

        public final void dispatchDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeUs) {
            // The end time is the sentinel value, so format-change data carries only a converted
            // start time.
            notifyDownstreamFormatChanged(new CustomInfo2(1, trackType, trackFormat, trackSelectionReason, trackSelectionData, toWindowTimeMs(mediaTimeUs), -9223372036854775807L));
        }

        public final void notifyDownstreamFormatChanged(CustomInfo2 mediaLoadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                // Each holder gets its own runnable, bound to that holder's listener, so one
                // handler does not deliver for another.
                Util.postOrRun(listenerHolder.handler, new MediaEventDelivery(3, this, listenerHolder.listener, mediaLoadData));
            }
        }

        public final void dispatchLoadCanceled(BundleCompat loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            // Start and end are converted separately; the same load info and data objects are then
            // shared by every listener.
            CustomInfo2 mediaLoadData = new CustomInfo2(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toWindowTimeMs(mediaStartTimeUs), toWindowTimeMs(mediaEndTimeUs));
            notifyLoadCanceled(loadEventInfo, mediaLoadData);
        }

        public final void notifyLoadCanceled(BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                // Cancellations are delivered through LoadEventRunnable with selector 0.
                Util.postOrRun(listenerHolder.handler, new LoadEventRunnable(this, listenerHolder.listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        public final void dispatchLoadCompleted(BundleCompat loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            CustomInfo2 mediaLoadData = new CustomInfo2(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toWindowTimeMs(mediaStartTimeUs), toWindowTimeMs(mediaEndTimeUs));
            notifyLoadCompleted(loadEventInfo, mediaLoadData);
        }

        public final void notifyLoadCompleted(BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                // Selector 0 makes EventRunnable call onLoadCompleted.
                Util.postOrRun(listenerHolder.handler, new EventRunnable(this, listenerHolder.listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        public final void dispatchLoadStarted(BundleCompat loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            CustomInfo2 mediaLoadData = new CustomInfo2(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toWindowTimeMs(mediaStartTimeUs), toWindowTimeMs(mediaEndTimeUs));
            notifyLoadStarted(loadEventInfo, mediaLoadData);
        }

        public final void notifyLoadStarted(BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                // DownstreamEventRunnable is the runnable that calls onLoadStarted.
                Util.postOrRun(listenerHolder.handler, new DownstreamEventRunnable(this, listenerHolder.listener, loadEventInfo, mediaLoadData));
            }
        }

        public final void dispatchLoadError(BundleCompat loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs, IOException iOException, boolean wasCanceled) {
            // The exception and wasCanceled flag are passed to every listener unchanged.
            CustomInfo2 mediaLoadData = new CustomInfo2(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, toWindowTimeMs(mediaStartTimeUs), toWindowTimeMs(mediaEndTimeUs));
            notifyLoadError(loadEventInfo, mediaLoadData, iOException, wasCanceled);
        }

        public final void notifyLoadError(BundleCompat loadEventInfo, CustomInfo2 mediaLoadData, IOException iOException, boolean wasCanceled) {
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                Util.postOrRun(listenerHolder.handler, new LoadErrorRunnable(this, listenerHolder.listener, loadEventInfo, mediaLoadData, iOException, wasCanceled));
            }
        }

        public final void notifyUpstreamDiscarded(CustomInfo2 mediaLoadData) {
            MediaSource.MediaPeriodId periodId = this.mediaPeriodId;
            // The period id must be set: this null check throws before any listener is notified,
            // and the checked id is passed to each runnable.
            periodId.getClass();
            Iterator<ListenerHolder> it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerHolder listenerHolder = it.next();
                Util.postOrRun(listenerHolder.handler, new MediaPeriodEventRunnable(this, listenerHolder.listener, periodId, mediaLoadData, 0));
            }
        }

        /**
         * Pairs a listener with the Handler that Util.postOrRun receives for its events.
         */
        public static final class ListenerHolder {
            public final Handler handler;
            public final MediaEventListener listener;

            public ListenerHolder(Handler handler, MediaEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }

    /**
     * All callbacks default to doing nothing, so an unhandled event is silently dropped.
     */
    default void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, CustomInfo2 mediaLoadData) {
    }

    default void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
    }

    default void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
    }

    default void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, BundleCompat loadEventInfo, CustomInfo2 mediaLoadData, IOException iOException, boolean wasCanceled) {
    }

    default void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
    }

    default void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, CustomInfo2 mediaLoadData) {
    }
}
