/*
 * Runs one live session at a time: startStreaming builds a Stream with this presenter as its
 * adapter and listener, then asks the doorbell's cloud for a call. A successful answer fills the
 * shared StreamConfiguration, including the call id, and starts playback. The stream field marks
 * the live session: stopStreaming clears it before tearing down, and each asynchronous answer
 * compares it with the stream it was started for, so a late reply after a stop only hangs up.
 * Stream events update the view, and any start or packet failure goes through failed, which stops
 * the stream and shows an error.
 */
package app.watchlive;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.caldeto.tc2.ellefen.controller.watchlive.streaming.Stream;
import com.caldeto.tc2.ellefen.controller.watchlive.streaming.StreamConfiguration;
import com.caldeto.tc2.ellefen.watchlive.view.PelvovikWatchLiveFragment;
import com.caldeto.tc2.video.model.device.Partner;
import com.google.gson.JsonObject;
import com.northstar.connect.R;

import java.io.IOException;

import app.doorbell.api.DoorbellApiFactory;
import config.ServerEnvironment;
import livecontrol.WatchLivePresenter;
import logging.Logger2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionManager;
import zm.AssetFile;

/**
 * Plays a doorbell's live stream through Stream (the RTP/SRTP pipeline): the screen gives the
 * surface, the call started at the doorbell's cloud (ElleFenDeviceService.invite) the hosts, ports
 * and keys of the streams, and the stream's events are passed on to the screen; stopping hangs the
 * call up.
 */
public class PelvovikStreamPresenter extends WatchLivePresenter implements Stream.StreamListener, Stream.StreamAdapter {

    private static final String TAG = PelvovikStreamPresenter.class.getSimpleName();

    private Stream stream;
    private Partner doorbell;
    /**
     * Holds the call id between the invite answer and the hang-up; until setStreamConfiguration
     * runs, a fresh default configuration is used.
     */
    private StreamConfiguration streamConfiguration = new StreamConfiguration();

    public void setStreamConfiguration(StreamConfiguration configuration) {
        this.streamConfiguration = configuration;
    }

    @Override
    public void startStreaming() {
        // With no view there is no context or surface, so nothing starts.
        if (watchLiveView == null) {
            Logger2.debug(TAG, "startStreaming without a view");
            return;
        }
        // A second start while a stream exists, even one still waiting for the doorbell, is
        // ignored; stopStreaming must run first.
        if (stream != null) {
            Logger2.debug(TAG, "stream already started");
            return;
        }
        try {
            Stream.initGStreamer(watchLiveView.getViewContext());
            stream = new Stream(watchLiveView.getViewContext());
            stream.setStreamAdapter(this);
            stream.setStreamListener(this);
            watchLiveView.hidePlayButton();
            // call runs inside the try: a view that is not a PelvovikWatchLiveFragment throws
            // ClassCastException there and ends in the error branch.
            call(stream);
        } catch (IOException | RuntimeException e) {
            Logger2.error(TAG, "startStreaming", e);
            // Clearing the field lets a later startStreaming try again.
            stream = null;
            watchLiveView.hideLoading();
            watchLiveView.showPlayButton();
            watchLiveView.showErrorMessage(R.string.msg_the_video_streaming);
        }
    }

    /** Starts a call at the doorbell; its answer (the streams' hosts, ports and keys) configures and starts the stream. */
    private void call(Stream started) {
        doorbell = ((PelvovikWatchLiveFragment) watchLiveView).doorBell.getCamera().device.getPartnerInfo();
        JsonObject body = new JsonObject();
        // The call's trigger event and role come from the configuration set before starting.
        body.addProperty("trigger", streamConfiguration.getCallTrigger().getEventId());
        body.addProperty("role", streamConfiguration.getRole());
        DoorbellApiFactory.INSTANCE.createApiService().invite(SessionManager.getAuthToken(), ServerEnvironment.appId, doorbell.getClientID(), doorbell.getId(),
                RequestBody.create(body.toString(), MediaType.get("application/json"))).enqueue(new Callback<AssetFile>() {
            @Override
            public void onResponse(@NonNull Call<AssetFile> call, @NonNull Response<AssetFile> response) {
                if (!response.isSuccessful()) {
                    // Only the session this request belongs to may fail; after a stop or a newer
                    // start the error is dropped.
                    if (stream == started) {
                        failed(response.code());
                    }
                    return;
                }
                // The answer configures the streams, and its id is stored before the check below,
                // so a hang-up for a stopped session still has the call id.
                streamConfiguration.updateWithJSONMessage(response.body());
                streamConfiguration.setCallId(response.body().get("id").asString());
                if (stream != started) {
                    // The screen stopped the stream while the doorbell answered.
                    hangUp();
                    return;
                }
                // Starting enters listen mode (playBack); talk switches to record and back.
                started.start();
                started.playBack();
            }

            @Override
            public void onFailure(@NonNull Call<AssetFile> call, @NonNull Throwable t) {
                Logger2.error(TAG, "call", t);
                if (stream == started) {
                    // A network failure has no HTTP code, so -1 is passed as the reason, which
                    // failed only logs.
                    failed(-1);
                }
            }
        });
    }

    /** Ends the call (its id in the configuration) at the doorbell it was started at. */
    private void hangUp() {
        JsonObject body = new JsonObject();
        body.addProperty("id", streamConfiguration.getCallId());
        DoorbellApiFactory.INSTANCE.createApiService().hangUp(SessionManager.getAuthToken(), ServerEnvironment.appId, doorbell.getClientID(),
                doorbell.getId(), RequestBody.create(body.toString(), MediaType.get("application/json"))).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                Logger2.debug(TAG, "hang up: " + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Logger2.error(TAG, "hang up", t);
            }
        });
        // The id is cleared at once, not on the reply, so a repeated stopStreaming sends no second
        // hang-up.
        streamConfiguration.setCallId("");
    }

    @Override
    public void stopStreaming() {
        Stream current = stream;
        // The field is cleared before tearing down, so a pending invite answer sees its session
        // ended and hangs up instead of starting.
        stream = null;
        if (current != null) {
            current.stop();
            current.destroy();
        }
        // The call id is set when an invite answers; while the invite is still pending nothing is
        // hung up here, and its late answer hangs up itself.
        if (!streamConfiguration.getCallId().isEmpty()) {
            hangUp();
        }
        if (watchLiveView != null) {
            watchLiveView.onStreamStopped();
        }
    }

    /** Talks to the doorbell (its microphone on, the speaker off) or listens again; the screen shows which. */
    public void talk(boolean talking) {
        // Ignored unless a stream is playing, so no mode switch reaches a stream still waiting for
        // the call.
        if (stream != null && stream.isPlaying()) {
            if (talking) {
                stream.record();
            } else {
                stream.playBack();
            }
            watchLiveView.setMuted(talking);
        }
    }

    @Override
    public boolean isStreaming() {
        return stream != null && stream.isPlaying();
    }

    @NonNull
    @Override
    public StreamConfiguration getStreamConfigurationForStream(@NonNull Stream stream) {
        // Every stream gets the same configuration object that the invite answer filled.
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
        // The played flag is not checked; any start event hides the loading state.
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
            // Losing video only shows a message; the stream keeps running.
            watchLiveView.showErrorMessage(R.string.lost_connection_preparing);
        }
    }

    @Override
    public void streamDidTransition(int transition, int state) {
        if (watchLiveView != null) {
            // The transition value is not used; only the new state reaches the view.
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
        // stopStreaming tears down the stream, hangs up if a call id is set and tells the view the
        // stream stopped; the error message follows.
        stopStreaming();
        if (watchLiveView != null) {
            watchLiveView.hideLoading();
            watchLiveView.showErrorMessage(R.string.msg_the_video_streaming);
        }
    }
}
