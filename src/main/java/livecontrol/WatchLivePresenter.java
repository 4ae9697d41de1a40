package livecontrol;

import com.caldeto.tc2.ellefen.watchlive.view.WatchLiveView;

import presenter.BasePresenter;

/**
 * Drives a doorbell's live view: the screen binds itself (bindData) and the presenter starts and
 * stops the stream and passes the signal strength on to it.
 */
public abstract class WatchLivePresenter extends BasePresenter {

    protected WatchLiveView watchLiveView;
    protected int signalBarLevel = -1;

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        attach(data);
        if (data instanceof WatchLiveView) {
            watchLiveView = (WatchLiveView) data;
            if (signalBarLevel != -1) {
                watchLiveView.showSignalStrength(signalBarLevel);
            }
        }
    }

    /** The doorbell's Wi-Fi signal level, shown as bars on the screen. */
    public void setSignalBarLevel(int level) {
        signalBarLevel = level;
        if (watchLiveView != null) {
            watchLiveView.showSignalStrength(level);
        }
    }

    public abstract void startStreaming();

    public abstract void stopStreaming();

    public abstract boolean isStreaming();
}
