/*
 * Drives a camera's remote live-stream screen. It holds a reflector, a redirect timeout and a
 * VideoStreamManager, and moves remoteStreamingState through 1020 to 1023 as connection callbacks
 * arrive, updating the CameraView message at most steps. onReflectorReady and its wrappers store
 * the ready URL and hand it to playRedirectUrl, which plays it through the stream manager.
 * closeStream is reached from failures and lost connections; it hands the reflector to a
 * CleanupThread, cancels pending redirect callbacks and sets videoPlayingState to 100. Pan-tilt
 * and preset moves go out through SubscriptionManager with CameraRequestHandler and are logged to
 * FileLogger.
 */
package app.presenter2;

import android.view.Surface;

import androidx.activity.SoapRequests;
import androidx.appcompat.widget.LogMessages;

import app.api2.SubscriptionManager;
import presenter.BasePresenter2;
import app.camera.callbacks.CameraRequestHandler;
import app.camera4.CameraView;
import app.connection.RedirectTimeout;
import app.contract2.ActionContract;
import app.contract2.ExtendedActionView;
import app.lifecycle.LifecycleListener;
import logging.Logger2;
import app.partner.PanTiltRequest;
import app.partner.PresetMoveRequest;
import app.player.PlayerCallback;
import app.session.CommonCache;
import app.view3.MvpView;

import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.video.controller.legacy.streammanager.VideoStreamManager;
import com.caldeto.tc2.video.model.camera.Camera;
import com.northstar.connect.R;

import streaming.CleanupThread;
import streaming.Reflector;

public final class CameraStreamPresenter extends BasePresenter2 implements ExtendedActionView, PlayerCallback, LifecycleListener, ActionContract {

    /**
     * Set through setView or setPresenter; many methods use it without a null check, so it must be
     * attached before any callback arrives.
     */
    public CameraView view;
    /**
     * Read only by playRedirectUrl, for the device serial number, so it must be set before a URL
     * is played.
     */
    public Camera camera;
    /**
     * Assigned from outside; closeStream hands it to cleanup and clears it, while onPause reads
     * its connection.
     */
    public Reflector reflector;
    public RedirectTimeout redirectTimeout;
    /**
     * The last URL given to onReflectorReady, stored in both of its branches.
     */
    public String reflectorUrl;
    public Surface surface;
    public VideoStreamManager streamManager;
    public final String tag = CameraStreamPresenter.class.getSimpleName();
    /**
     * Starts at 102; closeStream sets it to 100 and tells the view recording stopped only on that
     * change.
     */
    public int videoPlayingState = 102;
    /**
     * 1020 at start and after a timeout, 1021 from onDestroy or restartNegotiation, 1022 from
     * onStateExtCreate, 1023 from onReflectorReady; setVideoMode can also overwrite it.
     */
    public int remoteStreamingState = 1020;

    /**
     * Every step has a null or state check, so a second call only logs and changes nothing.
     */
    public final void closeStream() {
        Logger2.debug(this.tag, "startSnapshot");
        Logger2.debug(this.tag, "close called");
        Reflector reflector = this.reflector;
        if (reflector != null) {
            // Cleanup runs on its own thread, and the field is cleared at once so later calls take
            // the already-closed branch.
            new CleanupThread(reflector).start();
            this.reflector = null;
        } else {
            Logger2.debug(this.tag, "reflector is already closed");
        }
        RedirectTimeout redirectTimeout = this.redirectTimeout;
        if (redirectTimeout != null) {
            Logger2.debug(this.tag, "closing redirect URL");
            // removeCallbacksAndMessages(null) drops every pending callback and message on that
            // handler, so the redirect timeout cannot fire after the close.
            redirectTimeout.handler.removeCallbacksAndMessages(null);
            this.redirectTimeout = null;
        } else {
            Logger2.debug(this.tag, "redirect URL is already closed");
        }
        // The view hears setRecording(false) once; when the state is already 100 nothing is sent.
        if (this.videoPlayingState != 100) {
            this.videoPlayingState = 100;
            this.view.setRecording(false);
        }
    }

    public final void playRedirectUrl(String url) {
        Logger2.debug(this.tag, LogMessages.concat("string URL ", url));
        // A null or empty URL counts as a failure and goes through onResume to closeStream, with
        // no playback.
        if (url == null || url.isEmpty()) {
            onResume();
        } else {
            Logger2.debug(this.tag, SoapRequests.builderOf("Redirect URL:", url, " mVideoPlayingState:").append(this.videoPlayingState).toString());
            // onStateExtCreate sets the state to 1022 and cancels the redirect timeout before
            // playback starts, so a URL that reaches here never leaves the state at 1023.
            onStateExtCreate();
            // Needs camera and streamManager set, and onReflectorClosed nulls the manager; the
            // session id is read from CommonCache at call time.
            this.streamManager.playVideo(false, url, this.camera.device.getSerialNumber(), CommonCache.getInstance().sessionId);
        }
    }

    @Override
    public final void playerStreamingDidTimeout() {
        Logger2.debug(this.tag, "playerStreamingDidTimeout");
        // Back to 1020, the starting value; the stream is not closed here, only the
        // lost-connection message is shown and the view dismissed.
        this.remoteStreamingState = 1020;
        this.view.setPosition(R.string.lost_connection_preparing);
        this.view.dismiss();
    }

    @Override
    public final void setView(Object view) {
        // Anything that is not a CameraView fails here with a ClassCastException.
        this.view = (CameraView) view;
    }

    @Override
    public final void onReflectorClosed() {
        Logger2.debug(this.tag, "on reflector closed called");
        // The manager is released once: after delinking its listener, destroying GStreamer and
        // calling onDestroy, the field is nulled, so a repeat call only logs.
        if (this.streamManager != null) {
            Logger2.debug(this.tag, "stream manager is NOT NULL");
            this.streamManager.delinkStatusChangeListener();
            this.streamManager.destroyGStreamer();
            this.streamManager.onDestroy();
            this.streamManager = null;
        } else {
            Logger2.debug(this.tag, "stream manager is NULL and already delinked");
        }
    }

    @Override
    public final void onPause() {
        FileLogger.log("Media Server - Remote Streaming Successful");
        // Reads reflector directly, so this needs a reflector that closeStream has not yet
        // cleared.
        this.reflector.connection.retrying = false;
        this.view.onBack();
    }

    @Override
    public final void onResume() {
        // Handles a failed reconnection; playRedirectUrl with an empty URL and onConnectionLost
        // both end here and close the stream.
        Logger2.debug(this.tag, "playerReconnectionFailed");
        FileLogger.log("Media Server -  Remote Streaming Failed");
        closeStream();
    }

    @Override
    public final MvpView getView() {
        return this.view;
    }

    @Override
    public final void onDestroy() {
        Logger2.debug(this.tag, "V L S P playerDidInitiateRemoteStreaming");
        // Marks the connection as initiated (1021) and shows the preparing message;
        // onConnectionStarted calls it.
        this.remoteStreamingState = 1021;
        FileLogger.log("Media Server - Remote Streaming Conection Initiated");
        this.view.setPosition(R.string.msg_preparing_for_remote);
    }

    @Override
    public final void onStateExtCreate() {
        Logger2.debug(this.tag, "playerDidStartNegotiating");
        this.remoteStreamingState = 1022;
        // Cancels the redirect timeout the same way closeStream does, so once negotiation starts
        // that timeout cannot fire.
        RedirectTimeout redirectTimeout = this.redirectTimeout;
        if (redirectTimeout != null) {
            Logger2.debug(this.tag, "closing redirect URL");
            redirectTimeout.handler.removeCallbacksAndMessages(null);
            this.redirectTimeout = null;
        } else {
            Logger2.debug(this.tag, "redirect URL is already closed");
        }
        this.view.setPosition(R.string.negotiating);
    }

    public final void moveToPreset(Integer slot, String name) {
        // Uses the slot-first constructor, which does not call setmNumberOfRetries, and passes
        // true as the last makeRequest argument.
        PresetMoveRequest presetMoveRequest = new PresetMoveRequest(slot, name);
        SubscriptionManager.INSTANCE.makeRequest(presetMoveRequest, CameraRequestHandler.getInstance(), ((CameraView) getView()).getSettings(), true);
        StringBuilder sb = new StringBuilder();
        // Slots 0 to 4 get the preset prefix and 100 the home prefix; any other slot logs the bare
        // number, e.g. slot 7 logs "7". slot is unboxed here, so a null slot throws after the
        // request is sent.
        sb.append((slot.intValue() == 0 || slot.intValue() == 1 || slot.intValue() == 2 || slot.intValue() == 3 || slot.intValue() == 4) ? "SERCOM - moveToPreset Invoked: Slot Number: " : slot.intValue() == 100 ? "SERCOM - moveToHome Invoked: Slot Number: " : "");
        sb.append(slot);
        FileLogger.log(sb.toString());
    }

    /** Reads the PanTilt flag from an '&'-separated parameter string; the first match wins. */
    public final boolean isPanTiltEnabled(String params) {
        // Within one piece "PanTilt=0" is tested first; e.g. "Mode=2&PanTilt=1" returns true at
        // the second piece, and an empty string splits to one empty piece and returns false.
        for (String param : params.split("&")) {
            if (param.contains("PanTilt=0")) {
                return false;
            }
            if (param.contains("PanTilt=1")) {
                return true;
            }
        }
        return false;
    }

    public final void moveCamera(String mac, Integer direction, Integer degrees, Integer panSpeed, Integer tiltSpeed) {
        PanTiltRequest panTiltRequest = new PanTiltRequest(mac, direction, degrees, panSpeed, tiltSpeed);
        Logger2.debug(this.tag, "moveCamera Presenter");
        // Unlike moveToPreset, this uses the three-argument makeRequest.
        SubscriptionManager.INSTANCE.makeRequest(panTiltRequest, CameraRequestHandler.getInstance(), ((CameraView) getView()).getSettings());
        StringBuilder sb = new StringBuilder();
        // Only directions 1, 3, 5 and 7 get the prefix, so direction 2 logs just "2"; direction is
        // unboxed and must not be null.
        sb.append((direction.intValue() == 1 || direction.intValue() == 3 || direction.intValue() == 5 || direction.intValue() == 7) ? "SERCOM - panAndTiltOperation Invoked: Direction: " : "");
        sb.append(direction);
        FileLogger.log(sb.toString());
    }

    public final void onReflectorReady(String url) {
        Logger2.debug(this.tag, SoapRequests.builderOf("reflectorIsReadyAtUrl url: ", url, " mVideoRemoteStreamingState: ").append(this.remoteStreamingState)
                .append(" mReflectorUrl: ").append(this.reflectorUrl).toString());
        // Trace: at 1021 a non-empty URL sets 1023, then playRedirectUrl moves the state to 1022,
        // so a later ready URL plays again. With an empty URL the state stays 1023 and the stream
        // closes, so later URLs are only stored until restartNegotiation or setVideoMode changes
        // the state.
        if (this.remoteStreamingState != 1023) {
            Logger2.debug(this.tag, "inside IF condition at reflectorIsReadyAtUrl");
            this.reflectorUrl = url;
            this.remoteStreamingState = 1023;
            playRedirectUrl(url);
        } else {
            Logger2.debug(this.tag, "inside ELSE condition at reflectorIsReadyAtUrl");
            this.reflectorUrl = url;
        }
    }

    /** The attached camera view (the screen this presenter drives). */
    public final CameraView getPresenter() {
        return this.view;
    }

    public final int getStreamingState() {
        // Returns videoPlayingState, the playing flag, not the remote negotiation state.
        return this.videoPlayingState;
    }

    public final void setStreamingState(int state) {
        this.videoPlayingState = state;
    }

    public final int getVideoMode() {
        return this.remoteStreamingState;
    }

    public final void setVideoMode(int mode) {
        // Writes the state directly, without the view updates or timeout cancelling the callbacks
        // do; setting 1023 makes onReflectorReady only store later URLs.
        this.remoteStreamingState = mode;
    }

    public final VideoStreamManager getVideoStreamManager() {
        return this.streamManager;
    }

    public final void setVideoStreamManager(VideoStreamManager manager) {
        // This is the manager that playRedirectUrl plays through and onReflectorClosed tears down.
        this.streamManager = manager;
    }

    /** The URL the reflector reported ready, kept for a restarted negotiation. */
    public final String getReflectorResponse() {
        return this.reflectorUrl;
    }

    public final void close() {
        // Only closes the stream; the stream manager is left for onReflectorClosed to release.
        closeStream();
    }

    /** Still preparing the remote stream: the view keeps showing that. */
    public final void continuePreparing() {
        Logger2.debug(this.tag, "continuePreparing");
        this.view.setPosition(R.string.msg_preparing_for_remote);
    }

    /** Negotiation starts over: back to the preparing state until the reflector URL is played. */
    public final void restartNegotiation() {
        Logger2.debug(this.tag, "restartNegotiation");
        // Only the state changes: the view message and stored reflectorUrl stay as they were, and
        // the next onReflectorReady plays again because the state is no longer 1023.
        this.remoteStreamingState = 1021;
    }

    public final void startNegotiation(String url) {
        // Same path as startPlayback: both pass through the 1023 guard in onReflectorReady.
        onReflectorReady(url);
    }

    @Override
    public final void onReflectorFailed() {
        Logger2.debug(this.tag, "onReflectorFailed");
        FileLogger.log("Media Server -  Remote Streaming Failed");
        // Closes first, so the retry control appears with the reflector already handed to cleanup
        // and videoPlayingState at 100.
        closeStream();
        this.view.showRetry();
    }

    @Override
    public final void onConnectionStarted() {
        // Connection start is handled by onDestroy, which sets 1021 and shows the preparing
        // message.
        onDestroy();
    }

    @Override
    public final void onConnected() {
        // Handled by onStateExtCreate: state 1022, redirect timeout cancelled and the negotiating
        // message shown.
        onStateExtCreate();
    }

    @Override
    public final void onStreamingTimeout() {
        playerStreamingDidTimeout();
    }

    @Override
    public final void onConnectionLost() {
        // A lost connection is treated as a failed reconnection, and onResume closes the stream.
        onResume();
    }

    /** The local player server is bound: the stream plays from this URL. */
    public final void startPlayback(String playerUrl) {
        onReflectorReady(playerUrl);
    }

    public final void setPresenter(CameraView view) {
        // Same assignment as setView but already typed, so no cast can fail.
        this.view = view;
    }

    /** The live screen names the camera by its device id. */
    public final void moveToPreset(Integer slot, int deviceId) {
        // String.valueOf gives the decimal id, e.g. 42 becomes "42", and the String overload does
        // the rest.
        moveToPreset(slot, String.valueOf(deviceId));
    }

    public final void moveCamera(int deviceId, Integer direction, Integer degrees, Integer panSpeed, Integer tiltSpeed) {
        // Converts the id the same way and delegates to the String overload, so logging and the
        // request are the same.
        moveCamera(String.valueOf(deviceId), direction, degrees, panSpeed, tiltSpeed);
    }
}
