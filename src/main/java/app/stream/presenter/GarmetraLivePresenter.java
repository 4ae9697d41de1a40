/*
 * Drives a live camera stream through the LiveManager SDK singleton: attach wires up the view and
 * SDK, connect opens a device session, and job results passed to onLiveJobCallback become handler
 * messages. The handler then updates the view on its own thread or, after a successful connection,
 * starts RTSP on the chosen stream path. The fields view, liveManager, devId and streamPath are
 * shared state set by attach, connect, startTalk and selectStream, so attach must run before any
 * other call.
 */
package app.stream.presenter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import logging.Logger2;

import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.partner.CameraSetupRequest;
import app.partner.MacTimeoutRequest;
import app.partner.TimestampRequest;
import app.view3.MvpView;

import com.caldeto.tc2.core.utils.FileLogger;
import com.garmetra.honlivesdk.ConnectData;
import com.garmetra.honlivesdk.JsonUtils;
import com.garmetra.honlivesdk.LiveManager;
import com.garmetra.honlivesdk.StartRTSPData;
import com.garmetra.honlivesdk.StartTalkData2;
import com.garmetra.honlivesdk.UIDdata;

import garmetra.GarmetraLiveStreamView;

import live.LivePresenterContract;

import presenter.BasePresenter2;

public final class GarmetraLivePresenter extends BasePresenter2 implements LivePresenterContract {
    public final String tag = GarmetraLivePresenter.class.getSimpleName();
    public GarmetraLiveStreamView view;
    public LiveManager liveManager;
    public String devId;
    public String streamPath;
    /**
     * Wall-clock millis of the first successful connection; it stays 0 until then, and disconnect
     * seeks the view to it.
     */
    public long startTime;
    /**
     * Cleared after the first successful connect callback so that later reconnections keep the
     * original startTime.
     */
    public boolean firstConnect = true;
    // Forwards stream state messages to the view
    public final Handler handler = new Handler(msg -> {
        // Runs on the Looper of the thread that built the presenter. The codes are 111 enable
        // controls, 222 error, 333 start stream, 444 stream error, 555 stream ready, 666 start,
        // 777 (7 * 111) loading and -1001 (-1000 - 1) disable controls.
        switch (msg.what) {
            case 111:
                view.enableControls();
                break;
            case 222:
                view.showError();
                break;
            case 333:
                // With no stream path chosen yet, this asks for the camera setup of devId instead
                // of starting RTSP; selectStream sets the path and starts RTSP itself.
                if (streamPath == null) {
                    SubscriptionManager.INSTANCE.makeRequest(new CameraSetupRequest(devId), CameraRequestHandler.getInstance(), view.getPresenter7());
                } else
                    startRtsp();
                break;
            case 444:
                view.onStreamError();
                break;
            case 555:
                view.onStreamReady();
                break;
            case 666:
                view.startStream();
                break;
            case 7 * 111:
                view.showLoading();
                break;
            case -1000 - 1:
                view.disableControls();
                break;
        }
        // Returning false leaves the message unhandled, so Handler.handleMessage also runs for it.
        return false;
    });

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void attach(Object view) {
        // The cast throws ClassCastException unless the view is a GarmetraLiveStreamView, and SDK
        // callbacks go to that view's live stream fragment.
        this.view = (GarmetraLiveStreamView) view;
        this.liveManager = LiveManager.getInstance();
        liveManager.setLiveCallbackListener(this.view.getLiveStreamFragment());
    }

    @Override
    public final void selectStream(final Integer streamNum, boolean isSimulation) {
        // A null stream counts as 1, the main stream. Example: selectStream(2, false) picks the s1
        // path and hides loading, while selectStream(-1, true) also picks s1 but leaves loading
        // shown.
        switch (streamNum == null ? 1 : streamNum) {
            case 0:
            case -1:
                if (!isSimulation)
                    streamPath = "ipcam_h264.sdp";
                else
                    streamPath = "ipcam_h264s1.sdp";
                break;
            case 1:
                streamPath = "ipcam_h264.sdp";
                break;
            case 2:
                streamPath = "ipcam_h264s1.sdp";
                if (!isSimulation)
                    view.hideLoading();
                break;
            default:
                streamPath = "ipcam_h264.sdp";
                break;
        }
        // INITIATE LIVE STREAM
        startRtsp();
    }

    @Override
    public final boolean isLiveStream() {
        return false;
    }

    /**
     * Disconnect to UID / DUID connection
     *
     * @param macAddress - Device mac Id
     */
    @Override
    public final void disconnect(final String macAddress) {
        Logger2.logDebug(tag, "disconnect devId: " + macAddress);
        // The live stream is stopped before the session is closed, and each call gets its own
        // UIDdata JSON for the same id.
        UIDdata uiDdata2 = UIDdata.createNewUIDdata(macAddress);
        liveManager.stopLiveStreaming(JsonUtils.jsonFromObject(uiDdata2));
        liveManager.disconnect(JsonUtils.jsonFromObject(UIDdata.createNewUIDdata(macAddress)));
        // Returns the view to the time of the first successful connect, or to 0 if there was none.
        view.seekTo(startTime);
    }

    /**
     * Connect to UID / DUID connection
     */
    @Override
    public final void connect(final String cameraIdUrl, final String macAddress, final String uid, final View view) {
        String createSession = "connectGarmetra: token: " + cameraIdUrl + " devId: " + macAddress + " url: " + uid;

        Logger2.logDebug(tag, createSession);
        // Kept for startRtsp, the camera setup request and requestDeviceInfo.
        devId = macAddress;

        final ConnectData connectData = new ConnectData();
        connectData.devid = macAddress;
        connectData.token = cameraIdUrl;
        connectData.rule = 0;
        connectData.url = uid;

        String jsonConnectData = JsonUtils.jsonFromObject(connectData);

        liveManager.connect(jsonConnectData);
    }

    @Override
    public final void takeSnapshot() {
        // The stream is closed before the frame is grabbed, so a null bitmap leaves it closed and
        // shows no snapshot.
        view.closeStream();

        final Bitmap bitmap = liveManager.getScreenShot();
        if (bitmap == null) return;
        view.showSnapshot(bitmap);
    }

    /**
     * Update mac timeout
     */
    @Override
    public final void requestDeviceInfo() {
        // devId comes from the last connect or startTalk call and is null before either one.
        final MacTimeoutRequest timeoutRequest = new MacTimeoutRequest(devId);
        SubscriptionManager.INSTANCE.makeRequest(timeoutRequest, CameraRequestHandler.getInstance(), view.getPresenter7());
    }

    /**
     * Callback of all callbacks received from the rtsp stream
     * Example: when RTSP stops streaming
     *
     * @param strDUID - DUID VALUE
     * @param nJob    - Job id to determine the callback
     */
    @Override
    public final void onLiveJobCallback(String strDUID, int nJob, int nCustomID, int nReturn, final String devId) {
        final String msg = "mLiveManager: " + liveManager + ": onLifeJobCallback nJob=" + nJob + ",nReturn=" + nReturn + ",nCustomID=" + nCustomID + ",strDUID=" + strDUID;
        Logger2.logDebug(tag, msg);
        // The devId parameter shadows the field, so disconnect below uses the id given to this
        // callback. nJob 1 is handled as the connect result and 101 as the RTSP start result; any
        // other job is ignored.
        switch (nJob) {
            case 1:
                // -22 is ignored, and 0 and -21 both count as success. Example: nReturn -5
                // disconnects and shows the error through 222.
                if (nReturn == -22) {
                    return;
                } else if (nReturn != 0 && nReturn != -21) {
                    // FAILED Connection.
                    // Here we couldn't connect at all, disconnect
                    Logger2.logDebug(tag, "Connection Fail");
                    FileLogger.log("Garmetra - Stream Failed");
                    disconnect(devId);
                    handler.sendEmptyMessage(222);
                    return;
                }

                // 333 starts RTSP, or requests camera setup if no path has been chosen.
                handler.sendEmptyMessage(333);
                Logger2.logDebug(tag, "Connect Success");
                if (firstConnect) {
                    startTime = System.currentTimeMillis();
                    firstConnect = false;
                }
                break;
            case 101:
                // -20 and -23 close the session and re-enable controls, and -32 closes it and
                // sends 555; -26 and -36 keep the session, sending 444 and 777.
                if (nReturn == -20) {
                    disconnect(devId);
                    FileLogger.log("Garmetra - Stream Failed");
                    handler.sendEmptyMessage(111);
                } else if (nReturn == -23) {
                    disconnect(devId);
                    FileLogger.log("Garmetra - Stream Failed");
                    handler.sendEmptyMessage(111);
                } else if (nReturn == -32) {
                    Logger2.logDebug(tag, "More than five streaming now in HON_JOB_START_RTSP");
                    disconnect(devId);
                    FileLogger.log("Garmetra - Stream Failed");
                    handler.sendEmptyMessage(555);
                } else if (nReturn == 0) {
                    // On success, -1001 disables the controls, and view.stopStream then runs on
                    // the handler's thread.
                    handler.sendEmptyMessage(-1001);
                    // Like the other branches, the view is told through handler.
                    handler.post(() -> view.stopStream());
                    Logger2.logDebug(tag, "RTSP LiveStreaming Success: " + System.currentTimeMillis());
                } else if (nReturn == -26) {
                    Logger2.logDebug(tag, "Closed after 90sec");
                    FileLogger.log("Garmetra - Stream Failed");
                    handler.sendEmptyMessage(444);
                } else if (nReturn == -36) {
                    Logger2.logDebug(tag, "RTSP LiveStreaming Network Issue detected, display toast");
                    handler.sendEmptyMessage(7 * 111);
                } else {
                    Logger2.logDebug(tag, "RTSP LiveStreaming Failed Retry");
                    FileLogger.log("Garmetra - Stream Failed");
                    handler.sendEmptyMessage(111);
                }
                break;
        }
    }

    @Override
    public final void requestEvents(long millisecond) {
        SubscriptionManager.INSTANCE.makeRequest(new TimestampRequest(millisecond), CameraRequestHandler.getInstance(), view.getPresenter7());
    }

    @Override
    public final void startTalk(final String deviceId) {
        FileLogger.log("Garmetra - PTT Invoked");
        devId = deviceId;
        final StartTalkData2 startTalkData = new StartTalkData2();
        startTalkData.devid = deviceId;
        // A fixed volume of 10 and audio source 1 go with every talk request, and devId is
        // replaced by this id.
        startTalkData.volume = 10;
        startTalkData.audiosource = 1;

        String jsonData = JsonUtils.jsonFromObject(startTalkData);
        liveManager.startTalk(jsonData);
    }

    @Override
    public final void stopTalk(final String deviceId) {
        // The id string itself is turned into JSON, unlike startTalk, which sends a data object.
        String jsonData = JsonUtils.jsonFromObject(deviceId);
        liveManager.stopTalk(jsonData);
    }

    public final void startRtsp() {
        FileLogger.log("Garmetra - Stream Invoked");
        // The main path is used when no path is chosen, and 554 is the standard RTSP port. Frames
        // render into the view's TextureView.
        final StartRTSPData startRTSPData = new StartRTSPData(devId, streamPath != null ? streamPath : "ipcam_h264.sdp", 554);
        String jsonData = JsonUtils.jsonFromObject(startRTSPData);
        liveManager.startLiveStreaming(jsonData, view.getTextureView());
    }
}
