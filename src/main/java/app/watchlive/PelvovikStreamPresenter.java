package app.watchlive;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.caldeto.tc2.ellefen.controller.watchlive.streaming.Stream;
import com.caldeto.tc2.ellefen.controller.watchlive.streaming.StreamConfiguration;
import com.northstar.connect.R;

import java.io.IOException;

import livecontrol.WatchLivePresenter;
import logging.Logger2;

/**
 * Plays a doorbell's live stream through Stream (the RTP/SRTP pipeline): the screen gives the
 * surface, setStreamConfiguration the hosts and ports of the call, and the stream's events are
 * passed on to the screen.
 */
public class PelvovikStreamPresenter extends WatchLivePresenter implements Stream.StreamListener, Stream.StreamAdapter {

    private static final String TAG = PelvovikStreamPresenter.class.getSimpleName();

    private Stream stream;
    private StreamConfiguration streamConfiguration = new StreamConfiguration();

    public void setStreamConfiguration(StreamConfiguration configuration) {
        this.streamConfiguration = configuration;
    }

    @Override
    public void startStreaming() {
        if (watchLiveView == null) {
            Logger2.debug(TAG, "startStreaming without a view");
            return;
        }
        if (stream != null && stream.isPlaying()) {
            Logger2.debug(TAG, "stream already playing");
            return;
        }
        try {
            Stream.initGStreamer(watchLiveView.getViewContext());
            stream = new Stream(watchLiveView.getViewContext());
            stream.setStreamAdapter(this);
            stream.setStreamListener(this);
            watchLiveView.hidePlayButton();
            stream.start();
            stream.playBack();
        } catch (IOException | RuntimeException e) {
            Logger2.error(TAG, "startStreaming", e);
            stream = null;
            watchLiveView.hideLoading();
            watchLiveView.showPlayButton();
            watchLiveView.showErrorMessage(R.string.msg_the_video_streaming);
        }
    }

    @Override
    public void stopStreaming() {
        Stream current = stream;
        stream = null;
        if (current != null) {
            current.stop();
            current.destroy();
        }
        if (watchLiveView != null) {
            watchLiveView.onStreamStopped();
        }
    }

    @Override
    public boolean isStreaming() {
        return stream != null && stream.isPlaying();
    }

    @NonNull
    @Override
    public StreamConfiguration getStreamConfigurationForStream(@NonNull Stream stream) {
        return streamConfiguration;
    }

    @Override
    public Surface getSurfaceForVideoStream(@NonNull Stream stream) {
        return watchLiveView != null ? watchLiveView.getSurface() : null;
    }

    @Override
    public void streamDidInit(@NonNull Stream stream, boolean initialized) {
        Logger2.debug(TAG, "streamDidInit " + initialized);
    }

    @Override
    public void streamDidStart(@NonNull Stream stream, boolean played) {
        if (watchLiveView != null) {
            watchLiveView.hideLoading();
            watchLiveView.onStreamStarted();
        }
    }

    @Override
    public void streamDidStop(@NonNull Stream stream) {
        if (watchLiveView != null) {
            watchLiveView.onStreamStopped();
            watchLiveView.showPlayButton();
        }
    }

    @Override
    public void streamDidStopReceivingAudioPackets(@NonNull Stream stream, int reason) {
        Logger2.debug(TAG, "audio packets stopped: " + reason);
    }

    @Override
    public void streamDidStopReceivingVideoPackets(@NonNull Stream stream, int reason) {
        Logger2.debug(TAG, "video packets stopped: " + reason);
        if (watchLiveView != null) {
            watchLiveView.showErrorMessage(R.string.lost_connection_preparing);
        }
    }

    @Override
    public void streamDidTransition(int transition, int state) {
        if (watchLiveView != null) {
            watchLiveView.setVideoQuality(state);
        }
    }

    @Override
    public void streamPlaying(@NonNull Stream stream) {
        if (watchLiveView != null) {
            watchLiveView.hideLoading();
            watchLiveView.setPlaybackState(3, false);
        }
    }

    @Override
    public void streamDidFailToStartReceivingVideoPackets(@NonNull Stream stream, int reason) {
        failed(reason);
    }

    @Override
    public void streamDidFailToReceiveVideoConfigPackets(@NonNull Stream stream, int reason) {
        failed(reason);
    }

    private void failed(int reason) {
        Logger2.debug(TAG, "stream failed: " + reason);
        stopStreaming();
        if (watchLiveView != null) {
            watchLiveView.hideLoading();
            watchLiveView.showErrorMessage(R.string.msg_the_video_streaming);
        }
    }
}
