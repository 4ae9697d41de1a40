/*
 * The contract a live camera screen offers its presenter: loading, connecting, offline, empty,
 * error and retry states, header, footer and controls visibility, playback position, volume,
 * quality and recording state.
 */
package app.camera4;

import android.content.Context;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

public interface CameraView extends MvpView {
    void dismiss();

    Context getContextSafe();

    SubscriptionCallback getSettings();

    void hideControls();

    void hideLoading();

    void onBack();

    void onReady();

    void refresh();

    void setPosition(int progress);

    void setQuality(int quality);

    void setRecording(boolean isRecording);

    void setState(int state, boolean visible);

    void setVolume(int progress);

    void showConnecting();

    void showControls();

    void showEmpty();

    /**
     * Takes a string resource id for the message to show.
     */
    void showError(int resId);

    void showFooter();

    void showHeader();

    void showLoading();

    void showOffline();

    void showPlayer();

    void showRetry();
}
