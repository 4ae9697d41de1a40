/*
 * Declares the callbacks a watch-live presenter uses to drive its screen. They cover errors, the
 * play button, loading, snapshot and signal display, and stream start, stop, recording and
 * completion. The interface also exposes the surface, position and stream info needed to play
 * video.
 */
package com.caldeto.tc2.ellefen.watchlive.view;

import android.content.Context;
import android.view.Surface;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface WatchLiveView extends MvpView {

    void showErrorMessage(int rid);

    void setMuted(boolean instanceState);
    
    /**
     * Show Play Button
     */
    void showPlayButton();

    /**
     * Hide Play Button
     */
    void hidePlayButton();

    void setVideoQuality(int videoQualityLevel);

    Context getViewContext();

    void setPlaybackState(int state, boolean recording);

    long getPosition();

    Surface getSurface();

    SubscriptionCallback getStreamInfo();

    boolean isPlaying();

    void onStreamStarted();

    void onStreamStopped();

    void showSignalStrength(int signalStrength);

    /**
     * Show snapshot preview
     */
    void showSnapshotPreview();

    void onRecordingStarted();

    void resetView();

    void hideLoading();

    String getCameraName();

    void onPlaybackComplete();

}
