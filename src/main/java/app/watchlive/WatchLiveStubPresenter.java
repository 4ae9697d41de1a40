package app.watchlive;

import com.northstar.connect.R;

import livecontrol.WatchLivePresenter;

/**
 * The live-view presenter for app models without doorbell streaming: no stream is opened; asking
 * for one shows the streaming error and leaves the play button hidden.
 */
public class WatchLiveStubPresenter extends WatchLivePresenter {

    @Override
    public void startStreaming() {
        if (watchLiveView != null) {
            watchLiveView.hideLoading();
            watchLiveView.hidePlayButton();
            watchLiveView.showErrorMessage(R.string.msg_the_video_streaming);
        }
    }

    @Override
    public void stopStreaming() {
        if (watchLiveView != null) {
            watchLiveView.onStreamStopped();
        }
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
