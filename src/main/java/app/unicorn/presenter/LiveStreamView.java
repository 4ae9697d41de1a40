/*
 * Declares what a WebRTC live-stream screen gives its presenter: rendering, status and error
 * display, and its mode, device id and context.
 */
package app.unicorn.presenter;

import android.content.Context;

import app.view3.MvpView;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * View for Video streaming
 */
public interface LiveStreamView extends MvpView {
    void seekTo(long millisecond);
    SurfaceViewRenderer getRenderer();
    void setVideoTrack(final VideoTrack videoTrack);
    void onStop();
    void hideLoading();
    void showError();
    void setStatus(int message, boolean show);
    /**
     * Gen5VideoLiveStreamPresenter sends this value as the device id of its stop-streaming
     * request.
     */
    int getMode();
    Context getContext7();
    String getDeviceId();
}
