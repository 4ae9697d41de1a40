package app.playback;

import android.view.View;

import app.view.BaseView;
import pelvovik.GetDoorbellDetailsResponse;

/**
 * Playback MVP-View
 */
public interface PlaybackView extends BaseView {
    /**
     * @param trackIndex the track index
     */
    void setSelectedIndex(int trackIndex);

    /**
     * Counterpart of setSelectedIndex; leaves no track selected.
     */
    void clearSelection();

    /**
     * @param position the position
     */
    void setProgress(int position);

    /**
     * hideLoading is the other method in this group that takes no arguments.
     */
    void showBuffering();

    void hideLoading();

    void showNoNetwork();

    /**
     * @param e the exception
     */
    void showError(Exception e);

    /**
     * @param sourceFile the playback source
     */
    void showPlaybackSource(com.google.gson.JsonObject sourceFile);

    /**
     * @param resource The resource id of the title text
     */
    void showTitleRes(int resource);

    /**
     * These two sit beside setControlsVisible, which takes the state as a flag.
     */
    void showControls();

    void hideControls();

    /**
     * @param visible whether the playback controls are visible
     */
    void setControlsVisible(boolean visible);

    /**
     * @param info the details
     */
    void showDetails(GetDoorbellDetailsResponse info);

    /**
     * Shows a retry option; it takes no arguments.
     */
    void showRetry();

    /**
     * @param view the preview view
     */
    void showPreview(View view);

    void hidePreview();

    /**
     * State callbacks that isPlaying should agree with.
     */
    void onPlaybackPaused();

    void onPlaybackStarted();

    /**
     * @return true, if playing
     */
    boolean isPlaying();

    /**
     * @param text the message
     */
    void showMessage(String text);
}
