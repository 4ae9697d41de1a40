/*
 * The presenter drives this view through the WatchLiveView callbacks: it starts streaming when the
 * surface is created or the play button is tapped, then reports back through onStreamStarted,
 * setPlaybackState, onStreamStopped and showErrorMessage. The surface field follows the
 * SurfaceHolder lifecycle and is what getSurface hands to the presenter. The fields playing and
 * startedAt track the live state and give getPosition its elapsed time. onStop stops any running
 * stream.
 */
package com.caldeto.tc2.ellefen.watchlive.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.northstar.connect.R;

import app.api2.SubscriptionCallback;
import app.watchlive.PelvovikStreamPresenter;
import livecontrol.WatchLivePresenter;
import logging.Logger2;

/**
 * The live view of an older doorbell: shows the stream on a SurfaceView, a play button while
 * nothing plays, an error text and the signal bars. The host activity gives it its presenter.
 */
public class PelvovikWatchLiveFragment extends BaseFragment implements WatchLiveView, SurfaceHolder.Callback, View.OnClickListener {

    /** The activity that hosts the live view (it handles back navigation). */
    public interface WatchLiveHost {
        void onBackPressedAction();
    }

    /**
     * When confirmed, this dialog listener opens the app settings. messageRes is always the microphone
     * string.
     */
    static class MicrophoneSettingsListener implements ConfirmationDialogFragment.OkCancelListener {
        public final int messageRes;
        public final PelvovikWatchLiveFragment fragment;

        public MicrophoneSettingsListener(PelvovikWatchLiveFragment watchLiveFragment) {
            this.fragment = watchLiveFragment;
            this.messageRes = R.string.microphone;
        }

        /**
         * These two Parcelable methods come from the listener interface. writeToParcel writes
         * nothing, so neither fragment nor messageRes is carried in a parcel.
         */
        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override // com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
        public void onConfirmed(DialogInterface dialog) {
            dialog.dismiss();
            // fragmentContext is the context that onAttach stored.
            UIUtils.openAppSettings(this.fragment.fragmentContext);
        }

        @Override // com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
        public void onCancelled(DialogInterface dialog) {
            dialog.dismiss();
            // Cancelling closes the host activity unless the resolved message text equals the
            // storage-permission text, ignoring case.
            if (!this.fragment.getString(this.messageRes).equalsIgnoreCase(this.fragment.getString(R.string.storage_permission))) {
                this.fragment.requireActivity().finish();
            }
        }
    }

    /**
     * The two public fields watchLiveHost and watchLivePresenter are assigned from outside. While
     * the presenter is null, the play tap, surfaceCreated and onStop leave streaming alone.
     */
    public WatchLiveHost watchLiveHost;
    public WatchLivePresenter watchLivePresenter;
    public Context fragmentContext;
    /**
     * true unless the orientation is exactly landscape, so an undefined or square orientation
     * counts as portrait.
     */
    public boolean isPortrait = true;
    public DoorBell doorBell;

    private SurfaceView surfaceView;
    /**
     * Holds the holder's surface between surfaceCreated and surfaceDestroyed and is null
     * otherwise; getSurface passes it to the presenter.
     */
    private Surface surface;
    private ProgressBar loadingProgress;
    private ImageView playButton;
    private ImageView talkButton;
    private TextView errorText;
    private View errorLayout;
    private TextView signalText;
    /**
     * The last value given to setMuted; a talk tap passes the presenter the opposite value.
     */
    private boolean muted;
    private boolean playing;
    private int playbackState;
    /**
     * Wall-clock milliseconds taken in onStreamStarted; getPosition measures from here.
     */
    private long startedAt;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.fragmentContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            doorBell = getArguments().getParcelable("pelvovik_object");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pelvovik_watch_live, container, false);
        surfaceView = view.findViewById(R.id.pelvovik_video_surface);
        // Registering the callback is what starts the stream: surfaceCreated runs once the surface
        // exists.
        surfaceView.getHolder().addCallback(this);
        loadingProgress = view.findViewById(R.id.pelvovik_loading_progress);
        playButton = view.findViewById(R.id.pelvovik_play_button);
        playButton.setOnClickListener(this);
        talkButton = view.findViewById(R.id.pelvovik_talk_button);
        talkButton.setOnClickListener(this);
        errorLayout = view.findViewById(R.id.pelvovik_error_layout);
        errorText = view.findViewById(R.id.pelvovik_error_text);
        signalText = view.findViewById(R.id.pelvovik_signal_strength);
        TextView nameView = view.findViewById(R.id.pelvovik_camera_name);
        nameView.setText(getCameraName());
        isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        return view;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onClick(View v) {
        // The spinner is shown before startStreaming, so it stays up until hideLoading,
        // onStreamStopped or resetView hides it.
        if (v.getId() == R.id.pelvovik_play_button && watchLivePresenter != null) {
            setErrorVisibility(View.GONE, View.GONE);
            setViewVisibility(loadingProgress, View.VISIBLE);
            watchLivePresenter.startStreaming();
        } else if (v.getId() == R.id.pelvovik_talk_button && watchLivePresenter instanceof PelvovikStreamPresenter) {
            ((PelvovikStreamPresenter) watchLivePresenter).talk(!muted);
        }
    }

    @Override
    public void onStop() {
        // Stopping only a running stream avoids a second stop. If the surface is created again
        // after the fragment returns, surfaceCreated starts a new stream.
        if (watchLivePresenter != null && watchLivePresenter.isStreaming()) {
            watchLivePresenter.stopStreaming();
        }
        super.onStop();
    }

    /** Shows or hides the error layout and its text. */
    public void setErrorVisibility(int layoutVisibility, int textVisibility) {
        setViewVisibility(errorLayout, layoutVisibility);
        setViewVisibility(errorText, textVisibility);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder.getSurface();
        // The isStreaming check stops a re-created surface from starting a second stream while one
        // is already running.
        if (watchLivePresenter != null && !watchLivePresenter.isStreaming()) {
            setViewVisibility(loadingProgress, View.VISIBLE);
            watchLivePresenter.startStreaming();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // A size or format change can hand over a new surface object, so the reference is
        // refreshed here as well.
        surface = holder.getSurface();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Cleared so that getSurface gives null after the surface is gone instead of a released
        // one.
        surface = null;
    }

    @Override
    public void showErrorMessage(int rid) {
        // Errors reported while the fragment is not visible are dropped and are never shown later.
        if (!getIsVisible()) {
            return;
        }
        errorText.setText(rid);
        setErrorVisibility(View.VISIBLE, View.VISIBLE);
    }

    @Override
    public void setMuted(boolean instanceState) {
        muted = instanceState;
        // The talk button's selected state mirrors the mute flag.
        talkButton.setSelected(instanceState);
    }

    @Override
    public void showPlayButton() {
        setViewVisibility(playButton, View.VISIBLE);
    }

    @Override
    public void hidePlayButton() {
        setViewVisibility(playButton, View.GONE);
    }

    @Override
    public void setVideoQuality(int videoQualityLevel) {
        // The quality level is only logged; the view does not change.
        Logger2.debug(logTag, "video quality " + videoQualityLevel);
    }

    @Override
    public Context getViewContext() {
        return fragmentContext;
    }

    @Override
    public void setPlaybackState(int state, boolean recording) {
        playbackState = state;
        // Only state 3 counts as playing, and the talk button is visible only then. For example,
        // state 2 sets playing to false and hides the button. The recording flag is ignored.
        playing = state == 3;
        setViewVisibility(talkButton, playing ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getPosition() {
        // Elapsed milliseconds since onStreamStarted while playing, otherwise 0. For example,
        // startedAt 1000 and now 4500 give 3500.
        return playing ? System.currentTimeMillis() - startedAt : 0L;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public SubscriptionCallback getStreamInfo() {
        // The fragment itself acts as the subscription callback for stream information.
        return this;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onStreamStarted() {
        playing = true;
        startedAt = System.currentTimeMillis();
        hidePlayButton();
        setErrorVisibility(View.GONE, View.GONE);
    }

    @Override
    public void onStreamStopped() {
        playing = false;
        // The presenter can call this after the view is destroyed, so the views are updated only
        // while a view exists.
        if (getView() != null) {
            setViewVisibility(talkButton, View.GONE);
            showPlayButton();
            setViewVisibility(loadingProgress, View.GONE);
        }
    }

    @Override
    public void showSignalStrength(int signalStrength) {
        if (signalText != null) {
            // The strength is shown as a plain number.
            signalText.setText(String.valueOf(signalStrength));
        }
    }

    @Override
    public void showSnapshotPreview() {
        setViewVisibility(surfaceView, View.VISIBLE);
    }

    @Override
    public void onRecordingStarted() {
        Logger2.debug(logTag, "recording started");
    }

    @Override
    public void resetView() {
        // Returns to the idle state: nothing playing, no error or spinner, and the play button
        // offered again.
        playing = false;
        setErrorVisibility(View.GONE, View.GONE);
        setViewVisibility(loadingProgress, View.GONE);
        showPlayButton();
    }

    @Override
    public void hideLoading() {
        setViewVisibility(loadingProgress, View.GONE);
    }

    @Override
    public String getCameraName() {
        // An empty name is shown when no doorbell came in the arguments.
        return doorBell != null ? doorBell.getDeviceName() : "";
    }

    @Override
    public void onPlaybackComplete() {
        // Playback reaching its end is handled the same way as a stopped stream.
        onStreamStopped();
    }
}
