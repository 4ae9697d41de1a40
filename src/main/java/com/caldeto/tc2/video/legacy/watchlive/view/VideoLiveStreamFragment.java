/*
 * Runs a live camera screen. It reads a camera from its arguments, asks the server to set up a
 * stream and shows a connecting screen. It then plays the stream and offers snapshot, clip
 * recording, LED, auto-pan, pan/tilt and preset controls. Taps on the main buttons and the tools
 * popup go into onClick, which disables competing controls, shows a spinner and sends a request
 * through the presenter or RequestDispatcher. Results come back by API key through onResponse,
 * onRemoteError and onOperationError, which restore those controls and show toasts or dialogs. UI
 * work is posted as numbered messages to mainHandler and buttonStateHandler. The presenter is cast
 * to LiveStreamPresenterImpl, whose camera, surface, streamState and connectionState fields this
 * class reads and writes directly.
 */
package com.caldeto.tc2.video.legacy.watchlive.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import app.common.modules.base.mvp.contract.Presenter;
import internal.app.core.common.util.AnalyticsLogger;
import app.common.modules.base.util.FetchSnapshotTask;
import app.common.modules.base.util.network.NetworkConstants;
import app.common.modules.base.video.snapshot.SnapshotCapture;
import app.common.modules.base.video.stream.connect.StreamConnector;
import app.common.modules.base.video.stream.control.StreamControls;
import app.common.modules.camera.api.service.config.ApiConfig;
import app.common.modules.camera.api.service.model.request.CameraInfoRequest;
import app.common.modules.camera.api.service.model.request.ConstantMoveRequest;
import app.common.modules.camera.api.service.model.request.LedToggleRequest;
import app.common.modules.camera.api.service.model.request.SavePresetRequest;
import app.common.modules.camera.api.service.model.request.StreamSetupRequest;
import app.common.modules.camera.api.service.model.response.ErrorModel;
import app.common.modules.camera.api.service.model.response.LedStatusResponse;
import app.common.modules.camera.api.service.model.response.PresetResponse;
import app.common.modules.camera.live.watch.listener.StreamListener;
import app.common.modules.camera.live.watch.presenter.LiveStreamPresenterImpl;
import app.common.modules.camera.live.watch.presenter.contract.LiveStreamPresenter;
import app.common.modules.camera.live.watch.view.SnapshotCallback;
import app.common.modules.camera.live.watch.view.contract.LiveStreamView;
import app.common.modules.camera.remote.connection.RemoteStreamConnection;
import app.common.modules.network.error.ErrorResult;
import app.common.modules.network.request.RequestDispatcher;
import app.common.modules.network.request.RequestProvider;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.camera.TriggerVideoCaptureRequest;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.video.controller.legacy.streammanager.VideoStreamManager;
import com.caldeto.tc2.video.model.camera.Camera;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

import util.logging.DebugLog;

import java.util.Objects;

/**
 * Besides the view contract, this class is the listener for taps, VideoView playback errors,
 * snapshot capture errors and SurfaceView holder events, and it is the StreamControls listener
 * that onCreate gives to StreamConnector.
 */
public class VideoLiveStreamFragment extends BaseFragment implements LiveStreamView, StreamControls,
        View.OnClickListener, MediaPlayer.OnErrorListener, SnapshotCapture.CaptureErrorListener, SurfaceHolder.Callback

{
    /**
     * Handles numbered UI messages: 106 and 199 show dialogs, 109 steps the remote connection, 110
     * sets the progress text, 108 shows the connecting screen and 1000 starts VideoView playback.
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so every
     * case runs on that thread, in posting order.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            final String logTagCopy = VideoLiveStreamFragment.this.logTag;
            // A message that arrives while the fragment is not visible is dropped, not deferred. A
            // hidden screen therefore never opens dialogs or starts playback, and a caller that
            // still needs the action later must post the message again.
            if (!VideoLiveStreamFragment.this.getIsVisible()) {
                return;
            }
            super.handleMessage(message);
            switch (message.what) {
                // Microphone permission dialog, built with not-cancelable settings. Its two
                // buttons are No and Go to settings.
                case 106: {
                    final VideoLiveStreamFragment videoStreamFragment = VideoLiveStreamFragment.this;
                    ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
                    confirmationDialog.setDialogData(videoStreamFragment.s4().getString(R.string.microphone),
                            videoStreamFragment.s4().getString(R.string.msg_to_view_the),
                            videoStreamFragment.getString(R.string.no),
                            videoStreamFragment.getString(R.string.go_to_settings),
                            new ConfirmationDialogFragment.OkCancelListener() {
                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    // The positive button sends the user to this app's page in the
                                    // system settings, using the context kept by onAttach.
                                    UIUtils.openAppSettings(videoStreamFragment.context);
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    if (!videoStreamFragment.getString(R.string.microphone)
                                            .equalsIgnoreCase(videoStreamFragment
                                                    .getString(R.string.storage_permission))) {
                                        Objects.requireNonNull(videoStreamFragment.g4()).finish();
                                    }
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    final String logTagCopy = videoStreamFragment.logTag;
                                }
                            });
                    confirmationDialog.P5(false);
                    confirmationDialog.R5(Objects.requireNonNull(videoStreamFragment.g4()).g0(),
                            "storage_permission_dialog");
                    break;
                }
                // Dialog posted by onStreamError. It offers only an OK button, which dismisses the
                // dialog and calls finish() on the result of g4(), so the user cannot stay on a
                // failed stream.
                case 199: {
                    final VideoLiveStreamFragment videoStreamFragment = VideoLiveStreamFragment.this;
                    ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
                    confirmationDialog.setDialogData(videoStreamFragment.s4().getString(R.string.error),
                            videoStreamFragment.s4().getString(R.string.msg_the_video_streaming), null,
                            videoStreamFragment.getString(R.string.ok),
                            new ConfirmationDialogFragment.OkCancelListener() {

                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    Objects.requireNonNull(videoStreamFragment.g4()).finish();
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    final String logTagCopy = videoStreamFragment.logTag;
                                }
                            });
                    confirmationDialog.P5(false);
                    confirmationDialog.R5(Objects.requireNonNull(videoStreamFragment.g4()).g0(),
                            "show_error_dialog");
                    break;
                }
                // Advances the remote connection by one step per message, choosing the branch from
                // the presenter's streamState. onRetryRequested posts this message, so each key 70
                // success in onResponse moves the step machine on once. While connectionState is
                // 100, the message does nothing.
                case 109: {
                    // Set up the remote stream connection step by step
                    LiveStreamPresenterImpl presenter2 = (LiveStreamPresenterImpl) VideoLiveStreamFragment.this.presenter;
                    if (presenter2.connectionState == 100) {
                        break;
                    }
                    switch (presenter2.streamState) {
                        // First step. It sets state 1021 so that a repeated message takes the
                        // waiting branch. It builds the stream manager only once, then binds it to
                        // the surface that surfaceChanged stored on the presenter, so the
                        // SurfaceView must already have been laid out.
                        case 1020: {
                            presenter2.streamState = 1021;

                            if (presenter2.streamManager == null) {
                                presenter2.streamManager = VideoStreamManager.getInstance(presenter2.view.getHostContext(), presenter2);

                                presenter2.streamManager.initializeGstreamer();

                                presenter2.streamManager.initSurface(presenter2.surface);
                            }

                            presenter2.connectionState = 102;

                            // The first pass only constructs the connection, with the streaming
                            // server and ports 22222 and 443, and leaves the state at 1021. Later
                            // passes reset the state to 1020 and call connect(). Any exception it
                            // throws goes to onConnectionError so the handler keeps running.
                            RemoteStreamConnection remoteStreamConnection = presenter2.remoteConnection;
                            if (remoteStreamConnection == null) {
                                presenter2.remoteConnection = new RemoteStreamConnection(NetworkConstants.streamingServer,
                                        22222, 443, presenter2.camera, presenter2, presenter2);
                            } else {
                                presenter2.streamState = 1020;
                                try {
                                    remoteStreamConnection.connect();
                                } catch (Exception e) {
                                    remoteStreamConnection.onConnectionError(e.toString());
                                }
                            }

                            // Every pass through this step replaces the stream listener with a new
                            // instance bound to the presenter.
                            presenter2.streamListener = new StreamListener(presenter2);
                            break;
                        }

                        // Waiting step. The state stays at 1021, and the loading text changes
                        // through showProgressMessage, which posts message 110 back to this
                        // handler.
                        case 1021: {
                            presenter2.streamState = 1021;
                            DebugLog.log("Media Server - Remote Streaming Conection Initiated");
                            presenter2.view.showProgressMessage(R.string.msg_preparing_for_remote);
                            break;
                        }
                        // Connected step. It plays streamUrl at most once: the 1023 check keeps a
                        // repeated message from restarting playback. A null URL skips playback on
                        // this pass.
                        case 1022: {
                            presenter2.onConnectionEstablished();
                            String str = presenter2.streamUrl;
                            if (str != null) {
                                // Start playing the stream
                                int currentState = presenter2.streamState;
                                presenter2.streamUrl = str;
                                if (currentState != 1023) {
                                    presenter2.streamState = 1023;
                                    presenter2.playStream(str);
                                }
                            }
                            break;
                        }
                    }
                    break;
                }

                // Shows the loading overlay with the text whose resource id showProgressMessage
                // stored under progress_message. loadingText must already be bound by
                // onCreateView.
                case 110: {
                    if (VideoLiveStreamFragment.this.loadingLayout != null) {
                        VideoLiveStreamFragment.this.loadingLayout.setVisibility(View.VISIBLE);
                    }
                    String progressMessage = VideoLiveStreamFragment.this.getString(
                            message.getData().getInt("progress_message"));
                    VideoLiveStreamFragment.this.loadingText.setText(progressMessage);
                    break;
                }
                // Connecting screen. It hides the root layout, shows the snapshot views and starts
                // StreamConnector for the camera's device id. The camera must already be set,
                // which onCreate does from the arguments.
                case 108: {
                    VideoLiveStreamFragment.this.loadingText
                            .setText(VideoLiveStreamFragment.this.getString(R.string.connecting));

                    if (VideoLiveStreamFragment.this.rootLayout != null) {
                        VideoLiveStreamFragment.this.rootLayout.setVisibility(View.GONE);
                    }
                    VideoLiveStreamFragment videoStreamFragment = VideoLiveStreamFragment.this;
                    videoStreamFragment.setViewsVisibility(View.VISIBLE, videoStreamFragment.snapshotView, videoStreamFragment.snapshotLayout);

                    // The connector's device id has to be set before connect(), because the
                    // connector works for the device named in that field.
                    VideoLiveStreamFragment.this.streamConnector.deviceId = VideoLiveStreamFragment.this.camera.deviceInfo.deviceId;
                    VideoLiveStreamFragment.this.streamConnector.connect();
                    break;
                }

                // Expects the stream address as a string under url_key. The VideoView is brought
                // in front of the other views, including the snapshot views.
                case 1000: {
                    String urlString = message.getData().getString("url_key");
                    VideoLiveStreamFragment videoStreamFragment = VideoLiveStreamFragment.this;
                    videoStreamFragment.videoView.bringToFront();

                    // The prepared callback leads to onStreamReady, which enables the feature
                    // buttons and hides the loading overlay. Playback has no other path that does
                    // this.
                    videoStreamFragment.videoView
                            .setOnPreparedListener(mediaPlayer -> {
                                videoStreamFragment.onVideoPrepared(mediaPlayer);
                            });

                    Uri videoUri = Uri.parse(urlString);
                    String logText = "uri value " + videoUri;

                    // The URI is set before start() so that start() acts on this stream.
                    videoStreamFragment.videoView.setVideoURI(videoUri);
                    videoStreamFragment.videoView.requestFocus();
                    videoStreamFragment.videoView.start();
                    break;
                }
            }
        }
    };
    /**
     * Applies the enable and disable requests that setButtonEnabled posts. These messages carry no
     * what code. The bundle's ButtonID picks the button: 1000 snapshot, 1001 record, 1002 preset,
     * 1003 pan/tilt. Any other id is ignored.
     */
    @SuppressLint("HandlerLeak")
    public final Handler buttonStateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int buttonId = data.getInt("ButtonID");
            boolean isButtonEnabled = data.getBoolean("isButtonEnabled");
            switch (buttonId) {
                case 1000: {
                    VideoLiveStreamFragment.this.captureScreenshotFab.setEnabled(isButtonEnabled);
                    break;
                }
                case 1001: {
                    VideoLiveStreamFragment.this.recordVideoFab.setEnabled(isButtonEnabled);
                    break;
                }
                case 1002: {
                    VideoLiveStreamFragment.this.presetFab.setEnabled(isButtonEnabled);
                    break;
                }
                case 1003: {
                    VideoLiveStreamFragment.this.panTiltFab.setEnabled(isButtonEnabled);
                    break;
                }
            }
        }
    };
    /**
     * The value sent with the next LedToggleRequest. setLedState and toggleLed keep it opposite to
     * the icon on screen: it is 1 while the off bulb shows and 0 while the on bulb shows.
     */
    public int ledState;
    /**
     * Tag for logging
     */
    public final String logTag = VideoLiveStreamFragment.class.getSimpleName();
    /**
     * Normal-mode controls; setControlsMode hides them in the pan/tilt and preset edit modes.
     */
    public RelativeLayout streamControls;

    /**
     * Current Camera
     */
    public Camera camera;
    /**
     * Started by message 108 and stopped by closeStream. onCreate creates it and makes this
     * fragment its listener.
     */
    public StreamConnector streamConnector;
    public VideoView videoView;
    /**
     * Layout for loading message
     */
    public LinearLayout loadingLayout;
    /**
     * Shown in place of streamControls in both edit modes, holding the direction, save and cancel
     * buttons.
     */
    public RelativeLayout panTiltEdit;
    /**
     * Text for loading message
     */
    public TCTextView loadingText;
    /**
     * Hidden by message 108 while the snapshot views stand in during connection.
     */
    public View rootLayout;
    public View snapshotLayout;

    /**
     * These preset and home views, and the LED and auto-pan views further down, are bound only
     * when the tools popup opens. Each opening rebinds them from a fresh layout, so they are null
     * before the first opening and hold the newest popup afterwards.
     */
    public ProgressBar presetOneProgress;
    public AppCompatButton presetOneButton;
    public ProgressBar presetTwoProgress;
    public AppCompatButton presetTwoButton;
    public ProgressBar presetThreeProgress;
    public AppCompatButton presetThreeButton;
    public ProgressBar presetFourProgress;
    public AppCompatButton presetFourButton;
    public ProgressBar homePresetProgress;
    public AppCompatImageButton homePresetButton;

    /**
     * Visible only when pan/tilt is supported and isLedOn finds WLLED=1 in the camera settings. It
     * starts disabled until onStreamReady runs.
     */
    public FloatingActionButton panTiltFab;

    /**
     * Its tap opens the tools popup through presetMenuClickListener, which replaces the onClick
     * listener first set in onCreateView.
     */
    public FloatingActionButton presetFab;
    public FloatingActionButton upFab;
    public FloatingActionButton downFab;
    public FloatingActionButton leftFab;
    public FloatingActionButton rightFab;

    /**
     * Spinners that take the place of a direction button while its pan/tilt request is in flight;
     * resetControls hides them again.
     */
    public FrameLayout upProgress;
    public FrameLayout downProgress;
    public FrameLayout leftProgress;
    public FrameLayout rightProgress;

    /**
     * setControlsMode swaps this button's icon between the two edit modes. Its tap always returns
     * to stream mode.
     */
    public FloatingActionButton cancelPresetFab;
    public FloatingActionButton savePresetFab;
    /**
     * Exit button; the close_video tap calls onBackPressed() on g4() when that is non-null.
     */
    public ImageView closeButton;
    public TCTextView presetEditName;

    /**
     * Tools popup and its views
     */
    public PopupWindow toolsPopup;
    /**
     * LED icon in the popup. It stays hidden behind ledProgress until the status or toggle
     * response arrives.
     */
    public ImageView ledToggle;
    public ImageView autoPanToggle;
    public FrameLayout ledProgress;
    public FrameLayout autoPanProgress;

    /**
     * Number of the preset being edited
     */
    public Integer presetNumber;

    /**
     * Flash view
     */
    public View flashView;
    /**
     * Presenter for the live stream
     */
    public LiveStreamPresenter presenter;
    /**
     * Context the fragment is attached to
     */
    public Context context;
    /**
     * Helper for snapshot capture
     */
    public SnapshotCapture snapshotCapture;
    /**
     * Hidden while a clip request is pending and shown again by onVideoClipSaved,
     * showRecordVideoFab or the error handling for key 113.
     */
    public FloatingActionButton recordVideoFab;
    /**
     * Image view for snapshot
     */
    public ImageView snapshotView;
    /**
     * Progress view for snapshot
     */
    public FrameLayout snapshotProgress;
    /**
     * Progress view for recording video
     */
    public FrameLayout recordingProgress;

    /**
     * Screenshot capture button
     */
    public FloatingActionButton captureScreenshotFab;

    /**
     * Its holder callback hands the drawing surface to the presenter for the stream manager.
     */
    public SurfaceView surfaceView;

    /**
     * Opens the tools popup beside the preset button. The popup is focusable and accepts outside
     * touches, so a tap elsewhere dismisses it. A tap while it is still showing does nothing.
     */
    public final View.OnClickListener presetMenuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Boolean isMenuDisplayed = true;

            if (VideoLiveStreamFragment.this.toolsPopup != null) {
                if (VideoLiveStreamFragment.this.toolsPopup.isShowing()) {
                    isMenuDisplayed = false;
                }
            }

            // Each opening inflates a new layout and rebinds the popup fields, so spinner or icon
            // state from the previous popup is not carried over.
            if (isMenuDisplayed) {
                // inflate menu view from xml resource
                LayoutInflater inflater = (LayoutInflater) Objects
                        .requireNonNull(Objects.requireNonNull(VideoLiveStreamFragment.this.getContext())
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                @SuppressLint("InflateParams")
                View contentView = inflater.inflate(R.layout.tool_access_layout, null);

                VideoLiveStreamFragment.this.ledToggle = contentView.findViewById(R.id.id_led_toggle);
                VideoLiveStreamFragment.this.autoPanToggle = contentView.findViewById(R.id.auto_pan);

                VideoLiveStreamFragment.this.homePresetProgress = contentView
                        .findViewById(R.id.home_preset_progress_bar);
                VideoLiveStreamFragment.this.homePresetButton = contentView.findViewById(R.id.preset_home);
                VideoLiveStreamFragment.this.presetOneProgress = contentView
                        .findViewById(R.id.one_preset_progress_bar);
                VideoLiveStreamFragment.this.presetOneButton = contentView.findViewById(R.id.presets_one);
                VideoLiveStreamFragment.this.presetTwoProgress = contentView
                        .findViewById(R.id.two_preset_progress_bar);
                VideoLiveStreamFragment.this.presetTwoButton = contentView.findViewById(R.id.presets_two);
                VideoLiveStreamFragment.this.presetThreeProgress = contentView
                        .findViewById(R.id.three_preset_progress_bar);
                VideoLiveStreamFragment.this.presetThreeButton = contentView.findViewById(R.id.presets_three);
                VideoLiveStreamFragment.this.presetFourProgress = contentView
                        .findViewById(R.id.four_preset_progress_bar);
                VideoLiveStreamFragment.this.presetFourButton = contentView.findViewById(R.id.presets_four);

                ImageButton presetOneEditButton = contentView.findViewById(R.id.presets_one_edit);
                ImageButton presetTwoEditButton = contentView.findViewById(R.id.presets_two_edit);
                ImageButton presetThreeEditButton = contentView.findViewById(R.id.presets_three_edit);
                ImageButton presetFourEditButton = contentView.findViewById(R.id.presets_four_edit);

                VideoLiveStreamFragment.this.ledProgress = contentView.findViewById(R.id.progress_led);
                VideoLiveStreamFragment.this.autoPanProgress = contentView.findViewById(R.id.progress_autopan);

                FrameLayout layoutLed = contentView.findViewById(R.id.layout_led);
                FrameLayout layoutAutoPan = contentView.findViewById(R.id.layout_autopan);

                VideoLiveStreamFragment.this.toolsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                VideoLiveStreamFragment.this.toolsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                VideoLiveStreamFragment.this.toolsPopup.setOutsideTouchable(true);
                VideoLiveStreamFragment.this.toolsPopup.setTouchable(true);
                VideoLiveStreamFragment.this.toolsPopup.setFocusable(true);
                VideoLiveStreamFragment.this.toolsPopup.setBackgroundDrawable(null);
                VideoLiveStreamFragment.this.toolsPopup.setContentView(contentView);

                //Disable LED if LED is off
                String DeviceInfo = VideoLiveStreamFragment.this.camera.settings;
                // The LED item is disabled unless an entry containing WLLED=1 comes before any
                // entry containing WLLED=0 in the settings string; see isLedOn.
                if (!isLedOn(DeviceInfo)) {
                    layoutLed.setEnabled(false);
                }

                //Disable PPT if PPT is not supported
                LiveStreamPresenter liveStreamPresenter = VideoLiveStreamFragment.this.presenter;
                DeviceInfo = VideoLiveStreamFragment.this.camera.settings;
                // The auto-pan item is disabled when the presenter reports no pan/tilt support for
                // the same settings string.
                if (!((LiveStreamPresenterImpl) liveStreamPresenter).isPanTiltSupported(
                        DeviceInfo)) {
                    layoutAutoPan.setEnabled(false);
                }

                // Places the popup so that its right edge meets the anchor's left edge and its top
                // sits half the anchor's height above the anchor's top. Example: an anchor at
                // (900, 400) sized 100x80 with a popup width of 300 gives x = 900 - 300 = 600 and
                // y = 400 - 40 = 360.
                final int[] locater = new int[2];
                view.getLocationOnScreen(locater);
                //Declare anchor view rectangle
                final Rect anchorRect = new Rect(locater[0], locater[1], locater[0] + view.getWidth(),
                        locater[1] + view.getHeight());

                // The content is measured before the popup is shown because the x position needs
                // its width.
                contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final int width = contentView.getMeasuredWidth(); // Calculate x location from anchor view rectangle
                final int x = anchorRect.left - width;
                final int y = anchorRect.top - (anchorRect.height() / 2);
                VideoLiveStreamFragment.this.toolsPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);

                // Add Listeners
                layoutLed.setOnClickListener(VideoLiveStreamFragment.this);
                layoutAutoPan.setOnClickListener(VideoLiveStreamFragment.this);

                VideoLiveStreamFragment.this.homePresetButton.setOnClickListener(VideoLiveStreamFragment.this);
                VideoLiveStreamFragment.this.presetOneButton.setOnClickListener(VideoLiveStreamFragment.this);
                VideoLiveStreamFragment.this.presetTwoButton.setOnClickListener(VideoLiveStreamFragment.this);
                VideoLiveStreamFragment.this.presetThreeButton.setOnClickListener(VideoLiveStreamFragment.this);
                VideoLiveStreamFragment.this.presetFourButton.setOnClickListener(VideoLiveStreamFragment.this);

                presetOneEditButton.setOnClickListener(VideoLiveStreamFragment.this);
                presetTwoEditButton.setOnClickListener(VideoLiveStreamFragment.this);
                presetThreeEditButton.setOnClickListener(VideoLiveStreamFragment.this);
                presetFourEditButton.setOnClickListener(VideoLiveStreamFragment.this);

                contentView.findViewById(R.id.video_home_preset_layout).setOnClickListener(VideoLiveStreamFragment.this);

                // The LED spinner replaces the icon until the key 67 response sets the icon and
                // calls showLedToggle and hideLedProgress. On failure, onRemoteError restores both
                // the same way.
                if (VideoLiveStreamFragment.this.ledToggle != null) {
                    VideoLiveStreamFragment.this.ledToggle.setVisibility(View.GONE);
                }

                if (VideoLiveStreamFragment.this.ledProgress != null) {
                    VideoLiveStreamFragment.this.ledProgress.setVisibility(View.VISIBLE);
                }

                // Request the LED status
                {
                    // Requests camera info for the presenter's camera, which onCreate set to this
                    // fragment's camera. The key 67 response carries the LED status.
                    LiveStreamPresenterImpl liveStreamPresenter2 = (LiveStreamPresenterImpl) VideoLiveStreamFragment.this.presenter;
                    RequestDispatcher requestDispatcher = RequestDispatcher.INSTANCE;
                    String deviceId = liveStreamPresenter2.camera.deviceDetails.deviceId;
                    CameraInfoRequest cameraInfoRequest = new CameraInfoRequest(deviceId);
                    String baseUrl = ApiConfig.getBaseUrl();
                    RequestProvider requestProvider = liveStreamPresenter2.view.getRequestProvider();

                    requestDispatcher.send(cameraInfoRequest, baseUrl, requestProvider);
                }

                //Analytics
                AnalyticsLogger.logEvent(VideoLiveStreamFragment.this.context, "Toolbox");
            }
        }
    };

    /**
     * Closing at destroy is skipped while BaseFragment.permissionRequestPending is set.
     * onRequestPermissionsResult clears that flag.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The null check lets this run before the popup has ever been opened, when the LED views are
     * not bound yet.
     */
    @Override
    public void showLedToggle() {
        if (this.ledToggle != null) {
            this.ledToggle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLedProgress() {
        if (this.ledProgress != null) {
            this.ledProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRecordingProgress() {
        if (this.recordingProgress != null) {
            this.recordingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Reached from onOperationError for key 113. It shows the clip toast and restores the record
     * button in place of its spinner.
     */
    @Override
    public void onVideoClipSaved() {
        Toast.makeText(getContext(), R.string.msg_your_video_clip, Toast.LENGTH_LONG).show();
        if (this.recordVideoFab != null) {
            this.recordVideoFab.setVisibility(View.VISIBLE);
        }
        if (this.recordingProgress != null) {
            this.recordingProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecordVideoFab() {
        if (this.recordVideoFab != null) {
            this.recordVideoFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pending-permission flag is cleared for every request code, so a later onDestroy closes
     * the stream again. Only results for code 111 are forwarded to snapshotCapture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BaseFragment.permissionRequestPending = false;
        if (requestCode == 111) {
            this.snapshotCapture.handlePermissionsResult(permissions, grantResults, g4());
        }
    }

    /**
     * Offers to open the events screen after a clip request. It is shown only while the fragment
     * is visible.
     */
    @Override
    public void showGoToEventsDialog(int messageId, int subMessageId) {
        if (getIsVisible()) {
            ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setDialogData(s4().getString(messageId),
                    s4().getString(subMessageId), this.getString(R.string.ok),
                    this.getString(R.string.go_to_activity), new ConfirmationDialogFragment.OkCancelListener() {

                        @Override
                        public void onPositiveClick(DialogInterface dialog) {
                            AnalyticsLogger.logEventWithAttribute(VideoLiveStreamFragment.this.context,
                                    "Go To Event", "yes/no", "Yes");
                            // The positive choice sets RESULT_OK with a boolean extra set to true,
                            // then calls finish(). The negative choice only logs and dismisses.
                            final Intent intent = new Intent();
                            intent.putExtra("garmetra_go_to_events", true);
                            Objects.requireNonNull(VideoLiveStreamFragment.this.g4())
                                    .setResult(Activity.RESULT_OK, intent);
                            VideoLiveStreamFragment.this.g4().finish();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(DialogInterface dialog) {
                            AnalyticsLogger.logEventWithAttribute(VideoLiveStreamFragment.this.context,
                                    "Go To Event", "yes/no", "No");
                            dialog.dismiss();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            final String logTagCopy = VideoLiveStreamFragment.this.logTag;
                        }
                    });
            confirmationDialog.P5(false);
            confirmationDialog.R5(Objects.requireNonNull(g4()).g0(),
                    "goto_events_dialog");
        }
    }

    /**
     * All four feature buttons start disabled. onStreamReady enables them once the VideoView has
     * prepared the stream.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;
        liveStreamPresenterImpl.view.setButtonEnabled(false, 1003);
        liveStreamPresenterImpl.view.setButtonEnabled(false, 1002);
        liveStreamPresenterImpl.view.setButtonEnabled(false, 1000);
        liveStreamPresenterImpl.view.setButtonEnabled(false, 1001);
    }

    /**
     * Starts a background snapshot download for the camera's device id, passing the result to
     * SnapshotCallback, and swaps the capture button for its spinner.
     */
    @Override
    public void fetchSnapshot() {
        new FetchSnapshotTask(new SnapshotCallback(this)).execute(this.camera.deviceInfo.deviceId);
        if (this.captureScreenshotFab != null) {
            this.captureScreenshotFab.setVisibility(View.GONE);
        }
        if (this.snapshotProgress != null) {
            this.snapshotProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Central tap handler for the main buttons and the tools popup items, chosen by view id. Ids
     * that match no case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_video: {
                if (g4() != null) {
                    g4().onBackPressed();
                }
                break;
            }

            // Direction taps share one pattern. The tapped button is hidden behind its spinner,
            // and the other three and the save button are disabled so that only one move is in
            // flight. Then the move is requested. resetControls, called for key 65 results,
            // restores them.
            case R.id.fab_up: {
                if (this.upFab != null) {
                    this.upFab.setVisibility(View.GONE);
                }
                if (this.upProgress != null) {
                    this.upProgress.setVisibility(View.VISIBLE);
                }
                this.downFab.setEnabled(false);
                this.leftFab.setEnabled(false);
                this.rightFab.setEnabled(false);
                this.savePresetFab.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).panAndTilt(this.camera.deviceDetails.deviceId, 1, 10, 5, 5);
                break;
            }

            // Auto-pan sends a constant move for slot 102. The key 69 response calls
            // onPresetChanged with slot 102, which restores the toggle.
            case R.id.layout_autopan: {

                AnalyticsLogger.logEvent(this.context, "PTT");
                LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;
                ConstantMoveRequest constantMoveRequest = new ConstantMoveRequest(
                        liveStreamPresenterImpl.camera.deviceDetails.deviceId, Integer.valueOf(102), -1);
                RequestDispatcher.INSTANCE.send(constantMoveRequest, ApiConfig.getBaseUrl(),
                        liveStreamPresenterImpl.view.getRequestProvider());
                DebugLog.log("SERCOM - constantMove Invoked: Slot Number: 102");

                if (this.autoPanToggle != null) {
                    this.autoPanToggle.setVisibility(View.GONE);
                }

                if (this.autoPanProgress != null) {
                    this.autoPanProgress.setVisibility(View.VISIBLE);
                }
                break;
            }

            // Sends ledState, which is the opposite of the state on screen. On success, key 66
            // calls toggleLed, which flips both the icon and ledState.
            case R.id.layout_led: {

                LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;
                RequestDispatcher.INSTANCE.send(
                        new LedToggleRequest(liveStreamPresenterImpl.camera.deviceDetails.deviceId, this.ledState),
                        ApiConfig.getBaseUrl(), liveStreamPresenterImpl.view.getRequestProvider());

                if (this.ledToggle != null) {
                    this.ledToggle.setVisibility(View.GONE);
                }

                if (this.ledProgress != null) {
                    this.ledProgress.setVisibility(View.VISIBLE);
                }
                break;
            }

            // The home preset is slot 100. Its spinner is cleared by onPresetChanged when the key
            // 69 response reports that slot.
            case R.id.preset_home:
            case R.id.video_home_preset_layout: {
                AnalyticsLogger.logEvent(this.context, "PTT");
                this.toggleProgress(this.homePresetProgress, this.homePresetButton, true);
                ((LiveStreamPresenterImpl) this.presenter).moveToPreset(this.camera.deviceDetails.deviceId, 100);
                break;
            }

            // Leaves pan/tilt or edit mode. It restores the direction buttons and spinners, then
            // switches back to the stream controls.
            case R.id.fab_cancel_preset: {
                this.setViewsVisibility(View.GONE, this.upProgress, this.downProgress, this.rightProgress, this.leftProgress);
                this.setViewsVisibility(View.VISIBLE, this.upFab, this.downFab, this.leftFab, this.rightFab);
                this.downFab.setEnabled(true);
                this.leftFab.setEnabled(true);
                this.rightFab.setEnabled(true);
                this.upFab.setEnabled(true);
                this.setControlsMode(false, false);
                break;
            }
            // Capture runs through SnapshotCapture with this fragment as its error listener.
            // Permission results with code 111 come back to it through onRequestPermissionsResult.
            case R.id.fab_capture_screenshot: {
                AnalyticsLogger.logEvent(this.context, "Snapshot");
                this.snapshotCapture.capture(this);
                break;
            }

            case R.id.fab_down: {
                if (this.downFab != null) {
                    this.downFab.setVisibility(View.GONE);
                }
                if (this.downProgress != null) {
                    this.downProgress.setVisibility(View.VISIBLE);
                }
                this.upFab.setEnabled(false);
                this.leftFab.setEnabled(false);
                this.rightFab.setEnabled(false);
                this.savePresetFab.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).panAndTilt(this.camera.deviceDetails.deviceId, 5, 10, 5, 5);
                break;
            }

            case R.id.fab_left: {
                if (this.leftFab != null) {
                    this.leftFab.setVisibility(View.GONE);
                }
                if (this.leftProgress != null) {
                    this.leftProgress.setVisibility(View.VISIBLE);
                }
                this.downFab.setEnabled(false);
                this.upFab.setEnabled(false);
                this.rightFab.setEnabled(false);
                this.savePresetFab.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).panAndTilt(this.camera.deviceDetails.deviceId, 7, 10, 5, 5);
                break;
            }

            // Enters pan/tilt mode (both flags true), which shows the direction buttons and hides
            // the save button.
            case R.id.fab_pan_tilt: {
                this.setControlsMode(true, true);
                break;
            }

            // Hides the record button behind a spinner and requests a clip. The key 113 result
            // restores the button whether the request succeeds or fails. Success also opens the
            // go-to-events dialog.
            case R.id.fab_record_video: {
                AnalyticsLogger.logEvent(this.context, "Video Recording");
                if (this.recordVideoFab != null) {
                    this.recordVideoFab.setVisibility(View.GONE);
                }
                if (this.recordingProgress != null) {
                    this.recordingProgress.setVisibility(View.VISIBLE);
                }
                LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;
                RequestDispatcher.INSTANCE.send(
                        new TriggerVideoCaptureRequest(liveStreamPresenterImpl.camera.deviceDetails.deviceId),
                        ApiConfig.getBaseUrl(), liveStreamPresenterImpl.view.getRequestProvider());
                break;
            }

            case R.id.fab_right: {
                if (this.rightFab != null) {
                    this.rightFab.setVisibility(View.GONE);
                }
                if (this.rightProgress != null) {
                    this.rightProgress.setVisibility(View.VISIBLE);
                }
                this.downFab.setEnabled(false);
                this.leftFab.setEnabled(false);
                this.upFab.setEnabled(false);
                this.savePresetFab.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).panAndTilt(this.camera.deviceDetails.deviceId, 3, 10, 5, 5);
                break;
            }

            // Asks before overwriting the slot in presetNumber. OK shows a progress dialog and
            // sends SavePresetRequest. The key 68 result then calls onPresetSaved, onSaveFailed or
            // onCameraSaveFailed, and each of these hides that progress dialog.
            case R.id.fab_save_preset: {
                if (this.getIsVisible()) {
                    final ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
                    confirmationDialog.setDialogData(
                            this.getString(R.string.set_preset) + this.presetNumber + this.getString(R.string.close_bracket),
                            this.getString(R.string.msg_you_are_about_to) + this.presetNumber + this.getString(R.string.close_bracket) + this
                                    .getString(R.string.msg_this_will_overwrite),

                            this.getString(R.string.cancel),
                            this.getString(R.string.ok),

                            new ConfirmationDialogFragment.OkCancelListener() {

                                @Override
                                public void onPositiveClick(DialogInterface dialog) {
                                    VideoLiveStreamFragment.this.showProgressDialog(
                                            VideoLiveStreamFragment.this.getString(R.string.applying_changes));
                                    LiveStreamPresenterImpl liveStreamPresenterImpl =
                                            (LiveStreamPresenterImpl) VideoLiveStreamFragment.this.presenter;
                                    SavePresetRequest savePresetRequest = new SavePresetRequest(
                                            VideoLiveStreamFragment.this.camera.deviceDetails.deviceId,
                                            VideoLiveStreamFragment.this.presetNumber);
                                    RequestDispatcher.INSTANCE.send(savePresetRequest, ApiConfig.getBaseUrl(),
                                            liveStreamPresenterImpl.view.getRequestProvider());
                                }

                                @Override
                                public void onNegativeClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    final String logTagCopy = VideoLiveStreamFragment.this.logTag;
                                }
                            });
                    confirmationDialog.P5(false);
                    confirmationDialog.R5(Objects.requireNonNull(this.g4()).g0(),
                            "set_preset_dialog");
                }
                break;
            }

            // Preset taps put a spinner on the tapped slot, disable the other three and request
            // the move. onPresetChanged re-enables all four when the key 69 result or an error
            // arrives.
            case R.id.presets_four: {
                this.toggleProgress(this.presetFourProgress, this.presetFourButton, true);
                this.presetOneButton.setEnabled(false);
                this.presetTwoButton.setEnabled(false);
                this.presetThreeButton.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).moveToPreset(this.camera.deviceDetails.deviceId, 4);
                break;
            }
            // Edit taps record the slot, label the edit mode and close the popup, then enter
            // preset edit mode, where the save button is visible.
            case R.id.presets_four_edit: {
                this.presetNumber = 4;
                this.presetEditName.setText(this.getString(R.string.preset_4_edit_mode));
                this.toolsPopup.dismiss();
                this.setControlsMode(true, false);
                break;
            }
            case R.id.presets_one: {
                this.toggleProgress(this.presetOneProgress, this.presetOneButton, true);
                this.presetTwoButton.setEnabled(false);
                this.presetThreeButton.setEnabled(false);
                this.presetFourButton.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).moveToPreset(this.camera.deviceDetails.deviceId, 1);
                break;
            }
            case R.id.presets_one_edit: {
                this.presetNumber = 1;
                this.presetEditName.setText(this.getString(R.string.preset_1_edit_mode));
                this.toolsPopup.dismiss();
                this.setControlsMode(true, false);
                break;
            }
            case R.id.presets_three: {
                this.toggleProgress(this.presetThreeProgress, this.presetThreeButton, true);
                this.presetOneButton.setEnabled(false);
                this.presetTwoButton.setEnabled(false);
                this.presetFourButton.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).moveToPreset(this.camera.deviceDetails.deviceId, 3);
                break;
            }
            case R.id.presets_three_edit: {
                this.presetNumber = 3;
                this.presetEditName.setText(this.getString(R.string.preset_3_edit_mode));
                this.toolsPopup.dismiss();
                this.setControlsMode(true, false);
                break;
            }
            case R.id.presets_two: {
                this.toggleProgress(this.presetTwoProgress, this.presetTwoButton, true);
                this.presetOneButton.setEnabled(false);
                this.presetThreeButton.setEnabled(false);
                this.presetFourButton.setEnabled(false);
                ((LiveStreamPresenterImpl) this.presenter).moveToPreset(this.camera.deviceDetails.deviceId, 2);
                break;
            }
            case R.id.presets_two_edit: {
                this.presetNumber = 2;
                this.presetEditName.setText(this.getString(R.string.preset_2_edit_mode));
                this.toolsPopup.dismiss();
                this.setControlsMode(true, false);
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Prepared callback set by message 1000; it hands over to onStreamReady.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        onStreamReady();
    }

    /**
     * Any playback error triggers a reconnect through the presenter. Returning true marks the
     * error as handled, so VideoView shows no error dialog of its own.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ((LiveStreamPresenterImpl) this.presenter).reconnect();
        return true;
    }

    /**
     * Request failures by API key, ignored while the fragment is hidden. Each branch undoes the
     * spinner or mode its request started and may show a toast. The method always returns true.
     */
    @Override
    public boolean onRemoteError(int requestCode, Exception e) {
        if (getIsVisible()) {
            LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;

            switch (requestCode) {
                case 113: {
                    AnalyticsLogger.logEvent(liveStreamPresenterImpl.view.getHostContext(), "Error Playing");
                    liveStreamPresenterImpl.view.showToast(R.string.msg_your_video_clip);
                    liveStreamPresenterImpl.view.hideRecordingProgress();
                    liveStreamPresenterImpl.view.showRecordVideoFab();
                    break;
                }
                // A failed pan/tilt move restores every direction button and the save button, then
                // shows a toast and logs.
                case 65: {
                    liveStreamPresenterImpl.view.resetControls();
                    liveStreamPresenterImpl.view.showToast(R.string.msg_unable_to_change_cameras);
                    String message = "SERCOM - panAndTiltOperation Failure";
                    DebugLog.log(message);
                    break;
                }
                case 66: {
                    liveStreamPresenterImpl.view.showToast(R.string.msg_unable_to_change_led);
                    break;
                }
                // A failed LED status request brings back the LED icon unchanged and hides its
                // spinner.
                case 67: {
                    liveStreamPresenterImpl.view.showLedToggle();
                    liveStreamPresenterImpl.view.hideLedProgress();
                    break;
                }
                case 68: {
                    liveStreamPresenterImpl.view.onSaveFailed();
                    break;
                }
                case 69: {
                    AnalyticsLogger.logEvent(liveStreamPresenterImpl.view.getHostContext(), "Error Playing");
                    // Slot 0 matches no preset case in onPresetChanged, so that method's default
                    // branch restores every preset spinner and the auto-pan toggle.
                    liveStreamPresenterImpl.view.onPresetChanged(0);
                    liveStreamPresenterImpl.view.showToast(R.string.msg_unable_to_move_to);
                    String message = "SERCOM - moveToPreset Failure: Slot Number: 0";
                    DebugLog.log(message);
                    break;
                }
                // A key 70 failure asks the presenter to reconnect instead of showing an error.
                case 70: {
                    liveStreamPresenterImpl.reconnect();
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Successful responses by API key, ignored while the fragment is hidden. Key 113 is a clip, 65
     * a pan/tilt move, 66 an LED toggle, 67 an LED status, 68 a saved preset, 69 a preset or
     * constant move and 70 a retry.
     */
    @Override
    public void onResponse(BaseResponseModel baseResponseModel) {
        baseResponseModel.getApiKey();

        if (this.getIsVisible()) {
            LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;

            int n = baseResponseModel.getApiKey();
            switch (n) {
                case 113: {
                    liveStreamPresenterImpl.view.showGoToEventsDialog(R.string.video_clip_requested,
                            R.string.msg_you_have_requested);
                    liveStreamPresenterImpl.view.hideRecordingProgress();
                    liveStreamPresenterImpl.view.showRecordVideoFab();
                    break;
                }
                case 65: {
                    liveStreamPresenterImpl.view.resetControls();
                    String message = "SERCOM - panAndTiltOperation Success";
                    DebugLog.log(message);

                    break;
                }
                case 66: {
                    liveStreamPresenterImpl.view.toggleLed();
                    liveStreamPresenterImpl.view.showLedToggle();
                    liveStreamPresenterImpl.view.hideLedProgress();
                    break;
                }
                case 67: {
                    // A response under key 67 must be a LedStatusResponse, or this cast throws
                    // ClassCastException.
                    LedStatusResponse ledStatusResponse = (LedStatusResponse) baseResponseModel;
                    liveStreamPresenterImpl.view.setLedState(ledStatusResponse.ledStatus);
                    liveStreamPresenterImpl.view.showLedToggle();
                    liveStreamPresenterImpl.view.hideLedProgress();
                    break;
                }
                case 68: {
                    liveStreamPresenterImpl.view.onPresetSaved();
                    break;
                }
                case 69: {
                    // A response under key 69 must be a PresetResponse, whose slot tells
                    // onPresetChanged which spinner to clear.
                    PresetResponse presetResponse = (PresetResponse) baseResponseModel;
                    LiveStreamView liveStreamView2 = liveStreamPresenterImpl.view;
                    liveStreamView2.onPresetChanged(presetResponse.slot);
                    String prefix;
                    // Chooses the log prefix by slot: 0 to 4 for presets, 100 for home, 102 for
                    // constant move, and an empty prefix otherwise. Example: slot 100 logs "SERCOM
                    // - moveToHome Success: Slot Number: 100".
                    switch (presetResponse.slot) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            prefix = "SERCOM - moveToPreset Success: Slot Number: ";
                            break;
                        }
                        case 100: {
                            prefix = "SERCOM - moveToHome Success: Slot Number: ";
                            break;
                        }
                        case 102: {
                            prefix = "SERCOM - constantMove Success: Slot Number: ";
                            break;
                        }
                        default: {
                            prefix = "";
                            break;
                        }
                    }
                    DebugLog.log(prefix + presetResponse.slot);
                    break;
                }
                // Posts message 109, so each success advances the connection step machine once.
                case 70: {
                    liveStreamPresenterImpl.view.onRetryRequested();
                    break;
                }
            }
        }
    }

    /**
     * Splits the settings string on & and returns at the first entry containing WLLED=0 (false) or
     * WLLED=1 (true). With no such entry it returns false. Matching uses contains, so the text may
     * sit anywhere within an entry. Example: "A=1&WLLED=1&B=0" gives true. A null string throws
     * NullPointerException at split.
     */
    public final boolean isLedOn(String DeviceInfo) {
        String needle = "WLLED=0";
        String needle2 = "WLLED=1";
        String [] splitString = DeviceInfo.split("&");

        for (String part : splitString) { 
            if (part.contains(needle)) { 
                return false;
            } else if (part.contains(needle2)) { 
                return true;
            }
        }
        return false;
    }

    /**
     * Switches between three layouts: stream mode (streamFrag false), pan/tilt mode (true, true)
     * and preset edit mode (true, false). Both edit modes hide the stream controls and the close
     * button and show panTiltEdit. They differ in the save button, the preset name and the cancel
     * icon.
     */
    public final void setControlsMode(Boolean streamFrag, Boolean presetFrag) {
        if (streamFrag) {
            this.setViewsVisibility(View.GONE, this.streamControls, this.closeButton);
            this.setViewsVisibility(View.VISIBLE, this.panTiltEdit, this.presetEditName);
            if (presetFrag) {
                // Order matters here: the line above shows presetEditName and this line hides it,
                // so in pan/tilt mode the name ends up hidden.
                this.setViewsVisibility(View.GONE, this.savePresetFab, this.presetEditName);
                this.setViewsVisibility(View.VISIBLE);
                this.cancelPresetFab.setImageDrawable(ContextCompat
                        .getDrawable(Objects.requireNonNull(this.g4()), R.drawable.save_green));
            } else {
                this.setViewsVisibility(View.VISIBLE, this.savePresetFab, this.presetEditName);
                this.setViewsVisibility(View.GONE);
                this.cancelPresetFab.setImageDrawable(ContextCompat
                        .getDrawable(Objects.requireNonNull(this.g4()), R.drawable.close_red));
            }
        } else {
            this.setViewsVisibility(View.VISIBLE, this.closeButton, this.streamControls);
            this.setViewsVisibility(View.GONE, this.panTiltEdit, this.presetEditName);
        }
    }

    /**
     * Marks the connector as stopped and drops its queued callbacks. It then stops the presenter's
     * stream and calls finish() on g4() when that is non-null.
     */
    public void closeStream() {
        StreamConnector connector = this.streamConnector;
        connector.stopped = true;
        Handler connectorHandler = connector.handler;
        if (connectorHandler != null) {
            connectorHandler.removeCallbacksAndMessages(null);

            // With the field set to null, a second closeStream call skips this block.
            connector.handler = null;
        }
        ((LiveStreamPresenterImpl) this.presenter).stopStream();
        if (this.g4() != null) {
            this.g4().finish();
        }
    }

    /**
     * Status 0 shows the off icon; any other value shows the on icon. The opposite value goes into
     * ledState for the next toggle request. Example: status 0 sets ledState to 1, so the next LED
     * tap requests 1. ledToggle must already be bound by the popup.
     */
    @Override
    public void setLedState(int ledStatus) {
        if (ledStatus == 0) {
            this.ledToggle.setImageResource(R.drawable.bulb_off);
            this.ledState = 1;
        } else {
            this.ledToggle.setImageResource(R.drawable.bulb_on_100);
            this.ledState = 0;
        }
    }

    /**
     * Flips the icon and ledState after a successful toggle. A ledState of 0 means the on icon was
     * showing, so the icon becomes off and ledState becomes 1.
     */
    @Override
    public void toggleLed() {
        if (this.ledState == 0) {
            this.ledToggle.setImageResource(R.drawable.bulb_off);
            this.ledState = 1;
        } else {
            this.ledToggle.setImageResource(R.drawable.bulb_on_100);
            this.ledState = 0;
        }
    }

    @Override
    public void showStoragePermissionDialog() {
        UIUtils.showPermissionSettingsDialog(this.context, Objects.requireNonNull(this.g4()),
                R.string.storage_permission, R.string.msg_to_take_a);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Stores the surface on the presenter each time its size or format changes. Message 109 reads
     * it in state 1020 when the stream manager is first created.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        ((LiveStreamPresenterImpl) this.presenter).surface = surfaceHolder.getSurface();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Toggle progress view and view's visibility
     *
     * @param progress progress bar, shown while the view is hidden and hidden while the view is shown
     * @param view     View to show|hide
     * @param show     true to show the progress bar and hide the view
     **/
    public final void toggleProgress(ProgressBar progress, View view, boolean show) {
        if (show) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            //Show progress bar
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        } else {
            //Hide progress bar
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The stream is kept while a permission request is pending. Otherwise closeStream runs, so
     * destroying the fragment also stops the presenter's stream.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (BaseFragment.permissionRequestPending) {
            return;
        }
        closeStream();
    }

    /**
     * Keeps the context for toasts, the popup and setButtonEnabled; setButtonEnabled does nothing
     * until this has run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Reads the camera from the arguments and prepares the presenter, the stream connector and the tools popup.
     *
     * @param savedInstanceState saved data bundle
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.F5(true);
        super.onCreate(savedInstanceState);
        // The camera must arrive under camera_detail. Without it the method returns before the
        // presenter, the connector and the popup are set up.
        this.camera = (Camera) Objects.requireNonNull(this.k).getParcelable("camera_detail");
        if (this.camera == null) {
            return;
        }
        LiveStreamPresenterImpl liveStreamPresenterImpl = (LiveStreamPresenterImpl) this.presenter;
        liveStreamPresenterImpl.camera = this.camera;
        // Sends the stream setup request as soon as the camera is known, before any view exists.
        StreamSetupRequest streamSetupRequest = new StreamSetupRequest(
                liveStreamPresenterImpl.camera.deviceDetails.deviceId, 2, 5, 10, 0, 0, 0);
        RequestDispatcher.INSTANCE.send(streamSetupRequest, ApiConfig.getBaseUrl(),
                liveStreamPresenterImpl.view.getRequestProvider());
        this.streamConnector = new StreamConnector();
        this.streamConnector.listener = this;
        // The popup object is created once here and reused. Each opening replaces its content.
        this.toolsPopup = new PopupWindow(this.context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the main layout's views and listeners. The popup's views are bound later, in
        // presetMenuClickListener.
        View videoStreamView = inflater.inflate(R.layout.fragment_live_video, container, false);
        this.presetEditName = videoStreamView.findViewById(R.id.preset_edit_name);
        this.rootLayout = videoStreamView.findViewById(R.id.root_layout);
        this.snapshotLayout = videoStreamView.findViewById(R.id.root_snapshot_layout);
        this.snapshotView = videoStreamView.findViewById(R.id.snapshot_player_view);
        this.recordingProgress = videoStreamView
                .findViewById(R.id.progress_recording);
        this.loadingLayout = videoStreamView.findViewById(R.id.loading_progress_layout);
        this.loadingText = videoStreamView.findViewById(R.id.loading_text);
        this.flashView = videoStreamView.findViewById(R.id.view_flash);
        this.snapshotProgress = videoStreamView
                .findViewById(R.id.progress_snapshot);

        // record video
        this.recordVideoFab = videoStreamView
                .findViewById(R.id.fab_record_video);
        // capture screenshot
        this.captureScreenshotFab = videoStreamView
                .findViewById(R.id.fab_capture_screenshot);
        this.cancelPresetFab = videoStreamView.findViewById(R.id.fab_cancel_preset);
        this.savePresetFab = videoStreamView.findViewById(R.id.fab_save_preset);
        this.streamControls = videoStreamView.findViewById(R.id.video_stream_controls);
        this.panTiltEdit = videoStreamView.findViewById(R.id.pan_tilt_edit);

        this.panTiltFab = videoStreamView.findViewById(R.id.fab_pan_tilt);
        this.presetFab = videoStreamView.findViewById(R.id.fab_preset);

        // up, down, left, right
        this.upFab = videoStreamView.findViewById(R.id.fab_up);
        this.downFab = videoStreamView.findViewById(R.id.fab_down);
        this.leftFab = videoStreamView.findViewById(R.id.fab_left);
        this.rightFab = videoStreamView.findViewById(R.id.fab_right);

        this.upProgress = videoStreamView.findViewById(R.id.progress_up);
        this.downProgress = videoStreamView.findViewById(R.id.progress_down);
        this.leftProgress = videoStreamView.findViewById(R.id.progress_left);
        this.rightProgress = videoStreamView.findViewById(R.id.progress_right);
        // click listeners

        this.recordVideoFab.setOnClickListener(this);
        this.captureScreenshotFab.setOnClickListener(this);
        this.cancelPresetFab.setOnClickListener(this);
        this.savePresetFab.setOnClickListener(this);
        this.panTiltFab.setOnClickListener(this);
        this.presetFab.setOnClickListener(this);
        this.upFab.setOnClickListener(this);
        this.downFab.setOnClickListener(this);
        this.leftFab.setOnClickListener(this);
        this.rightFab.setOnClickListener(this);

        // Registering the holder callback lets surfaceChanged pass the surface to the presenter.
        this.surfaceView = videoStreamView.findViewById(R.id.surfaceView);
        this.surfaceView.getHolder().addCallback(this);
        this.videoView = videoStreamView.findViewById(R.id.videoview);

        this.videoView.setOnErrorListener(this);

        // The preset and pan/tilt buttons appear only when pan/tilt is supported and isLedOn finds
        // WLLED=1. camera and its settings must be non-null here.
        if (((LiveStreamPresenterImpl) this.presenter).isPanTiltSupported(this.camera.settings) &&
                this.isLedOn(this.camera.settings)) {
            if (this.presetFab != null) {
                this.presetFab.setVisibility(View.VISIBLE);
            }
            if (this.panTiltFab != null) {
                this.panTiltFab.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.presetFab != null) {
                this.presetFab.setVisibility(View.GONE);
            }

            if (this.panTiltFab != null) {
                this.panTiltFab.setVisibility(View.GONE);
            }
        }

        // Replaces the onClick listener set above, so taps on the preset button open the tools
        // popup and never reach onClick.
        this.presetFab.setOnClickListener(this.presetMenuClickListener);

        this.closeButton = videoStreamView.findViewById(R.id.close_video);
        this.closeButton.setOnClickListener(this);

        // Built after the views exist, with this fragment as its error listener.
        this.snapshotCapture = new SnapshotCapture(context, this);

        return videoStreamView;
    }

    /**
     * Ends a preset move by re-enabling all four preset buttons, then hiding the spinner for the
     * reported slot. Slot 102 restores the auto-pan toggle. Any unmatched slot, such as 0 from the
     * error paths, restores every spinner.
     */
    @Override
    public void onPresetChanged(int slot) {
        this.presetOneButton.setEnabled(true);
        this.presetTwoButton.setEnabled(true);
        this.presetThreeButton.setEnabled(true);
        this.presetFourButton.setEnabled(true);

        switch (slot) {
            case 1: {
                this.toggleProgress(this.presetOneProgress, this.presetOneButton, false);
                break;
            }
            case 2: {
                this.toggleProgress(this.presetTwoProgress, this.presetTwoButton, false);
                break;
            }
            case 3: {
                this.toggleProgress(this.presetThreeProgress, this.presetThreeButton, false);
                break;
            }
            case 4: {
                this.toggleProgress(this.presetFourProgress, this.presetFourButton, false);
                break;
            }
            case 100: {
                this.toggleProgress(this.homePresetProgress, this.homePresetButton, false);
                break;
            }
            case 102: {
                if (this.autoPanToggle != null) {
                    this.autoPanToggle.setVisibility(View.VISIBLE);
                }
                if (this.autoPanProgress != null) {
                    this.autoPanProgress.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                this.toggleProgress(homePresetProgress, homePresetButton, false);
                this.toggleProgress(presetOneProgress, presetOneButton, false);
                this.toggleProgress(presetTwoProgress, presetTwoButton, false);
                this.toggleProgress(presetThreeProgress, presetThreeButton, false);
                this.toggleProgress(presetFourProgress, presetFourButton, false);
                if (this.autoPanToggle != null) {
                    this.autoPanToggle.setVisibility(View.VISIBLE);
                }
                if (this.autoPanProgress != null) {
                    this.autoPanProgress.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Hides the save progress dialog, returns to stream mode and names the saved slot from
     * presetNumber in the toast.
     */
    @Override
    public void onPresetSaved() {
        this.hideProgressDialog();
        this.setControlsMode(false, false);
        Toast.makeText(this.context,
                this.context.getString(R.string.changes_to_preset)
                        + this.presetNumber + this.context.getString(R.string.have_been_saved), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCameraChangeFailed() {
        // Restores the direction buttons so the user can try another move.
        this.resetControls();
        Toast.makeText(this.context,
                this.context.getString(R.string.msg_unable_to_change_cameras), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCameraSaveFailed() {
        this.hideProgressDialog();
        Toast.makeText(this.context,
                this.context.getString(R.string.msg_unable_to_save_camera), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveFailed() {
        this.hideProgressDialog();
        Toast.makeText(this.context,
                this.context.getString(R.string.msg_unable_to_save_camera), Toast.LENGTH_SHORT).show();
    }

    /**
     * Failures the server reports, by API key, ignored while the fragment is hidden. For key 70,
     * error code -5027 leads to a reconnect, and any other code shows the stream error dialog;
     * responseModel must be non-null there.
     */
    @Override
    public void onOperationError(int errorCode, ErrorResult responseModel) {
        if (this.getIsVisible()) {
            LiveStreamPresenterImpl liveStreamPresenter = (LiveStreamPresenterImpl) this.presenter;
            switch (errorCode) {
                case 65: {
                    liveStreamPresenter.view.onCameraChangeFailed();
                    String message = "SERCOM - panAndTiltOperation Failure";
                    DebugLog.log(message);
                    break;
                }
                // Key 113 ends the pending clip request through onVideoClipSaved, which restores
                // the record button.
                case 113: {
                    liveStreamPresenter.view.onVideoClipSaved();
                    break;
                }
                case 68: {
                    liveStreamPresenter.view.onCameraSaveFailed();
                    break;
                }
                case 69: {
                    AnalyticsLogger.logEvent(liveStreamPresenter.view.getHostContext(), "Error Playing");
                    liveStreamPresenter.view.onPresetChanged(0);
                    liveStreamPresenter.view.showToast(R.string.msg_unable_to_move_to);
                    break;
                }
                case 70: {
                    if (responseModel.errorCode != -5027) {
                        liveStreamPresenter.view.onStreamError();
                        break;
                    }
                    liveStreamPresenter.reconnect();
                    break;
                }
            }
        }
    }

    /**
     * Posts message 199 unless the fragment is closing. The dialog still appears only if the
     * fragment is visible when the message is handled.
     */
    @Override
    public void onStreamError() {
        if (this.isClosing()) {
            return;
        }
        mainHandler.sendEmptyMessage(199);
    }

    /**
     * Enables the four feature buttons through buttonStateHandler and hides the loading overlay.
     */
    @Override
    public void onStreamReady() {
        setButtonEnabled(true, 1003);
        setButtonEnabled(true, 1002);
        setButtonEnabled(true, 1000);
        setButtonEnabled(true, 1001);
        hideLoadingLayout();
    }

    /**
     * INVISIBLE keeps the overlay's space in the layout, unlike GONE.
     */
    public void hideLoadingLayout() {
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns this fragment, which the request calls here pass to RequestDispatcher.
     */
    @Override
    public RequestProvider getRequestProvider() {
        return this;
    }

    @Override
    public Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public Context getHostContext() {
        return this.context;
    }

    /**
     * Each call advances the connection step machine by one step through message 109.
     */
    @Override
    public void onRetryRequested() {
        mainHandler.sendEmptyMessage(109);
    }

    @Override
    public void showConnecting() {
        // Posts message 108, so the connecting screen is built on mainHandler's thread, and only
        // while the fragment is visible.
        mainHandler.sendEmptyMessage(108);
    }

    @Override
    public void showToast(int msgId) {
        Toast.makeText(this.context, msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Packs the resource id into a bundle for message 110, so the text change runs on
     * mainHandler's thread and is skipped while the fragment is hidden.
     */
    @Override
    public void showProgressMessage(int msgId) {
        final Bundle msgData = new Bundle();
        msgData.putInt("progress_message", msgId);
        final Message message = new Message();
        message.what = 110;
        message.setData(msgData);
        mainHandler.sendMessage(message);
    }

    /**
     * Restores the direction buttons and the save button after a pan/tilt result, undoing what the
     * direction taps disabled.
     */
    @Override
    public void resetControls() {
        this.setViewsVisibility(View.GONE, this.upProgress, this.downProgress, this.leftProgress, this.rightProgress);
        this.setViewsVisibility(View.VISIBLE, this.upFab, this.downFab, this.leftFab, this.rightFab);
        this.upFab.setEnabled(true);
        this.downFab.setEnabled(true);
        this.leftFab.setEnabled(true);
        this.rightFab.setEnabled(true);
        this.savePresetFab.setEnabled(true);
    }

    /**
     * Requests go through buttonStateHandler. Until onAttach has set context, a request is dropped
     * without notice.
     */
    @Override
    public void setButtonEnabled(boolean state, int buttonId) {
        if (context != null) {
            new BitmapDrawable(this.context.getResources());
            final Bundle bundle = new Bundle();
            bundle.putInt("ButtonID", buttonId);
            bundle.putBoolean("isButtonEnabled", state);
            final Message message = new Message();
            message.setData(bundle);
            buttonStateHandler.sendMessage(message);
        }
    }
}
