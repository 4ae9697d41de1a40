package live;

import android.view.View;

import app.view3.MvpView;

/**
 * Presenter of the partner (Garmetra) camera live view: it opens and closes the camera's stream
 * through the vendor SDK, picks the stream, takes a screenshot, handles push-to-talk and the SDK's
 * job callbacks, and sends the camera's server requests. The live screen calls it by other names;
 * the default methods pass those on.
 */
public interface LivePresenterContract extends app.view.BaseView {

    MvpView getView();

    void attach(Object view);

    /** Picks the stream (null = the main one) and starts it. */
    void selectStream(Integer streamNum, boolean isSimulation);

    boolean isLiveStream();

    void disconnect(String macAddress);

    void connect(String cameraIdUrl, String macAddress, String uid, View view);

    void takeSnapshot();

    void requestDeviceInfo();

    void onLiveJobCallback(String strDUID, int nJob, int nCustomID, int nReturn, String devId);

    void requestEvents(long millisecond);

    void startTalk(String deviceId);

    void stopTalk(String deviceId);

    default void openStream(String accessToken, String devId, String url, View view) {
        connect(accessToken, devId, url, view);
    }

    default void releaseCamera(String devId) {
        disconnect(devId);
    }

    default boolean isCameraConnected() {
        return isLiveStream();
    }

    /** The camera's video quality setting is known (null when not loaded): start that stream. */
    default void onSettingsLoaded(Integer videoQuality, boolean isSimulation) {
        selectStream(videoQuality, isSimulation);
    }

    default void onLiveJob(String strDUID, int nJob, int nCustomID, int nReturn, String devId) {
        onLiveJobCallback(strDUID, nJob, nCustomID, nReturn, devId);
    }

    /** Storage permission granted: take the screenshot. */
    default void resumeStream() {
        takeSnapshot();
    }

    /** Record: the camera's server request. */
    default void startRecording() {
        requestDeviceInfo();
    }

    default void loadCameraById(long id) {
        requestEvents(id);
    }

    default void startPushTalk(String devId) {
        startTalk(devId);
    }

    default void stopRecording(String devId) {
        stopTalk(devId);
    }
}
