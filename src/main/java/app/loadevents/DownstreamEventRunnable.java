/*
 * Delivers one load-started event. run() calls onLoadStarted on the listener with the dispatcher's
 * window index and media period id plus the stored load info and load data. notifyLoadStarted
 * builds one per listener and hands it to Util.postOrRun with that listener's handler.
 */
package app.loadevents;

public final class DownstreamEventRunnable implements Runnable {
    public final MediaEventListener.EventDispatcher eventInfo;
    public final MediaEventListener listener;
    public final BundleCompat loadEventInfo;
    public final CustomInfo2 mediaLoadData;

    public DownstreamEventRunnable(MediaEventListener.EventDispatcher eventDispatcher, MediaEventListener mediaEventListener, BundleCompat loadEventInfo, CustomInfo2 mediaLoadData) {
        this.eventInfo = eventDispatcher;
        this.listener = mediaEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        this.listener.onLoadStarted(this.eventInfo.windowIndex, this.eventInfo.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
    }
}
