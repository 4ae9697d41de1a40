/*
 * Shows a live camera stream and its snapshot, clip-request and push-to-talk controls, with each
 * UI callback turning presenter results into dialogs, toasts or visibility changes. In onCreate
 * the camera details come from the launching intent; when the view opens from a notification, they
 * arrive later in the code-87 response of onCompleted instead. Both paths meet in startConnecting,
 * which shows a progress dialog once and asks the presenter to open the stream on one of two
 * views. API results are routed by request code through onCompleted, onError2 and onApiFailed.
 * Permission results are handed to the snapshot or microphone helper by request code.
 */
package com.caldeto.tc2.video.garmetra.watchlive.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.automation.common.view.IntentExtrasKt;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.ConnectivityUtils;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.model.camera.CameraModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.garmetra.honlivesdk.LiveManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

import adapter.PresenterAdapter;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import session.SessionManager;
import app.session.CommonCache;
import camera.model.CameraFactory;
import camera.model.CoSensorType;
import app.capture.MicrophonePermission;
import app.capture.ScreenCapture;
import garmetra.GarmetraLiveStreamView;
import logging.Logger2;
import app.view.BaseView;
import progress.ProgressDialogFragment;
import app.response.CameraSettingResponse;
import app.response.GarmeTraCameraListResponse;
import settings.AppSettings;
import live.LivePresenterContract;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Live view for an Garmetra camera. It is opened either with camera details in the intent extras, or
 * from a notification, in which case the camera is first loaded by device id. It also handles
 * snapshot, clip recording and push-to-talk controls, plus their permission callbacks.
 */
public class GarmetraVideoLiveStreamFragment extends BaseFragment implements GarmetraLiveStreamView, PresenterAdapter, View.OnClickListener, View.OnTouchListener, LiveManager.LiveCallbackListener, ScreenCapture.CaptureCallback, MicrophonePermission.MicrophoneListener {
    public final String TAG = GarmetraVideoLiveStreamFragment.class.getSimpleName();
    public TextView marqueeText;
    /**
     * Starts true and is cleared on the first push-to-talk press, so the hold-to-talk hint toast
     * shows at most once per fragment instance.
     */
    public boolean hintShown = true;
    public String accessToken, cameraName;
    public String devId, url;
    /**
     * Wall-clock millis set when a push-to-talk press gets microphone permission; the release
     * handler measures the talk duration from it. It stays 0, or keeps an older press's value, if
     * permission was not granted on this press.
     */
    public long pushTalkStartTime;
    /**
     * Read from the intent in onCreate; when true, the camera fields stay unset until the code-87
     * response fills them.
     */
    public boolean fromNotifications;
    /**
     * Device id used by loadCameraById in the notification path; it is -111 when the extra is
     * missing.
     */
    public long notificationDeviceId;
    public ProgressDialogFragment progressDialog;
    public LivePresenterContract presenter;
    public FloatingActionButton snapshotButton;
    public FloatingActionButton recordButton;
    public FloatingActionButton pushTalkButton;
    public TextureView streamView;
    public VideoView cameraVideoView;
    public View errorHintView;
    public View flashView;
    public ScreenCapture snapshotManager;
    /**
     * Arming-state index captured once in onCreate. Push-to-talk analytics reuse it, so they
     * report the state at creation, not at release.
     */
    public int securityState;
    public boolean disableRecord;
    public GarmeTraCamera camera;
    public MicrophonePermission pushTalkManager;
    public FrameLayout pushTalkLayout;
    public FrameLayout recordingProgress;
    /**
     * Created in onCreate and never refreshed, so push-to-talk analytics report the hour the
     * fragment was created.
     */
    public Calendar timeCalendar;
    public FrameLayout snapshotProgress;
    public FrameLayout pushTalkProgress;
    /**
     * Stored in onAttach and returned by getContext6; toasts and helpers use it rather than
     * calling getContext each time.
     */
    public Context context;

    /**
     * Message code used to post the snapshot-control reset through the handler after a snapshot is
     * shown.
     */
    private static final int REFRESH_SNAPSHOT_VIEW = 1002;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * reset of the snapshot controls is therefore queued on that thread and runs after the current
     * message finishes.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(final Message msg) {
            switch (msg.what) {

                case REFRESH_SNAPSHOT_VIEW:
                    // Undoes closeStream: the snapshot button comes back and its progress spinner
                    // goes away.
                    setViewVisibility(snapshotButton, View.VISIBLE);
                    setViewVisibility(snapshotProgress, View.GONE);
                    break;
            }
        }
    };


    @Override
    public final TextureView getTextureView() {
        return streamView;
    }

    @Override
    public final void stopStream() {
        // Only hides the progress dialog without animation flags; the stream itself is not touched
        // here. It assumes startConnecting has already created progressDialog.
        Logger2.info(TAG, "on hideGarmetraProgress");
        progressDialog.setVisibilityProgress(false, false);
    }

    @Override
    public final void startStream() {
        // Shows the camera-not-found error, which finishes the activity when OK is pressed.
        showErrorDialog(getString(R.string.error), getString(R.string.camera_not_found));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // A runtime permission dialog also pauses the fragment, so the flag keeps that pause
            // from tearing down the stream. Any other pause releases the camera and closes the
            // activity, so the live view never stays open in the background.
            if (!BaseFragment.isPermissionRequestPending) {
                presenter.releaseCamera(devId);
                getActivity().finish();
            }
        }

    }

    @Override
    public final GarmetraVideoLiveStreamFragment getLiveStreamFragment() {
        return this;
    }


    @Override
    public final void closeStream() {
        // Swaps the snapshot button for its spinner while a snapshot is taken; showSnapshot posts
        // the reverse through the handler.
        setViewVisibility(snapshotProgress, View.VISIBLE);
        setViewVisibility(snapshotButton, View.GONE);
    }

    /**
     * Puts the record control back to idle after a failed clip request (code 80), undoing
     * onSubscribed, and tells the user with a short toast.
     */
    public final void showRequestFailedState() {
        setViewVisibility(recordButton, View.VISIBLE);
        setVisibilityAll(View.GONE, recordingProgress, pushTalkProgress);
        String MESSAGE_UNABLE_TO_REQUEST = getString(R.string.msg_unable_to_request);
        Toast.makeText(context, MESSAGE_UNABLE_TO_REQUEST, Toast.LENGTH_SHORT).show();
    }

    /**
     * Request codes map to the response types handled in onCompleted: 87 is the camera loaded by
     * id (GarmeTraCameraListResponse), 78 is the camera settings (CameraSettingResponse), and 80 is
     * the video clip request. Failures are ignored while the fragment is not visible, and the
     * method always returns true. onApiFailed handles the same codes the same way.
     */
    @Override
    public final boolean onError2(int requestCode, Exception ex) {
        // A callback that arrives after the fragment is hidden is dropped, so no dialog is shown
        // over a screen that is going away.
        if (getIsVisible()) {
            switch (requestCode) {
                case 87:
                    dismissProgressDialog();
                    showErrorDialog(getString(R.string.loading_failure),
                            getString(R.string.msg_we_failed_to_load));
                    break;
                case 78:
                    // A failed settings load still reports to the presenter, with a null quality,
                    // so it can choose a default from the connection type.
                    presenter.onSettingsLoaded(null, ConnectivityUtils.isWifiOrLteConnected(context));
                    break;
                case 80:
                    showRequestFailedState();
                    break;

            }

        }

        return true;
    }

    @Override
    public final void onSubscribed(int apiKey) {
        // Code 80 is the clip request: while it runs, the record button is hidden and the
        // recording and push-talk spinners are shown. onCompleted or showRequestFailedState
        // reverses this.
        if (getIsVisible() && apiKey == 80) {
            setViewVisibility(recordButton, View.GONE);
            setVisibilityAll(View.VISIBLE, recordingProgress, pushTalkProgress);
        }
    }


    /**
     * Shows a blocking one-button error dialog; pressing OK finishes the hosting activity. Nothing
     * is shown while the fragment is not visible.
     */
    public final void showErrorDialog(final String title, final String message) {
        if (getIsVisible()) {

            final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {
                // The listener is Parcelable; writeToParcel writes no fields and only logs, and
                // describeContents reports no special contents.
                @Override
                public final int describeContents() {
                    return 0;
                }


                @Override
                public final void onCancelled(final DialogInterface dialog) {

                }

                @Override
                public final void onConfirmed(final DialogInterface dialog) {
                    getActivity().finish();
                }

                @Override
                public final void writeToParcel(final Parcel dest, final int flags) {
                    Logger2.debug(TAG, "writeToParcel");
                }
            };

            // The cancel label is empty, so only the OK button ends the dialog, and
            // setCancelable(false) stops back or outside taps from dismissing it.
            dialog.setContent(title, message, "", getString(R.string.ok), listeners);
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "loading_camera_list_failed_dialg");
        }


    }

    @Override
    public final void showSnapshot(final Bitmap snapShot) {
        // Plays the flash effect over the captured frame, then queues the control reset through
        // the handler instead of changing views inside this call.
        snapshotManager.captureWithFlash(snapShot, flashView);
        handler.sendEmptyMessage(REFRESH_SNAPSHOT_VIEW);
        UIUtils.showToast(1, this.context, getResources().getString(R.string.msg_your_snapshot_was));
    }

    @Override
    public final void disableControls() {

        Logger2.info(TAG, "on displayPTTButtonIfRequired");
        // Shows the push-to-talk layout unless the model is CO or CO2. A null camera, a null model
        // or a null sensor type changes nothing, except that a null sensor type still shows the
        // layout.
        if (camera != null) {

            CameraModel cameraModel = camera.getCamera().model;
            if (cameraModel != null) {
                CoSensorType garmetraModel = cameraModel.garmetraModel;
                // no push to talk for CO / CO2 models
                boolean isCoModel = garmetraModel != null
                        && (garmetraModel == CoSensorType.CO || garmetraModel == CoSensorType.CO2);
                if (!isCoModel) {
                    setViewVisibility(pushTalkLayout, View.VISIBLE);
                }

            }
        }

    }

    @Override
    public final void enableControls() {
        // Shows the unable-to-play dialog; OK finishes the activity. Like the other dialogs, it is
        // skipped when the fragment is not visible.
        if (getIsVisible()) {

            final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {
                @Override
                public final void onConfirmed(final DialogInterface dialog) {
                    getActivity().finish();
                }

                @Override
                public final void onCancelled(final DialogInterface dialog) {

                }

                @Override
                public final int describeContents() {
                    return 0;
                }

                @Override
                public final void writeToParcel(final Parcel dest, final int flags) {
                    Logger2.debug(TAG, "writeToParcel");
                }
            };

            dialog.setContent(getString(R.string.msg_unable_to_play_video), getString(R.string.msg_we_cannot_stream), "", getString(R.string.ok), listeners);
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "live_streaming_failed_dialog");
        }
    }

    /**
     * Same routing as onError2 for codes 87, 78 and 80, but returns nothing.
     */
    @Override
    public final void onApiFailed(int requestCode, ApiFailedException ex) {
        if (getIsVisible()) {
            switch (requestCode) {
                case 87:
                    dismissProgressDialog();
                    showErrorDialog(getString(R.string.loading_failure),
                            getString(R.string.msg_we_failed_to_load));
                    break;
                case 78:
                    presenter.onSettingsLoaded(null, ConnectivityUtils.isWifiOrLteConnected(context));
                    break;
                case 80:
                    showRequestFailedState();
                    break;
            }

        }


    }

    @Override
    public final void showError() {
        if (getIsVisible()) {

            final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {

                @Override
                public final int describeContents() {
                    return 0;
                }


                @Override
                public final void onCancelled(final DialogInterface dialog) {

                }

                @Override
                public final void onConfirmed(final DialogInterface dialog) {
                    getActivity().finish();
                }

                @Override
                public final void writeToParcel(final Parcel dest, final int flags) {
                    Logger2.debug(TAG, "writeToParcel");
                }
            };

            dialog.setContent(getString(R.string.error), getString(R.string.msg_the_video_streaming), "", getString(R.string.ok), listeners);
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "connection_failed_dialog");
        }
    }

    @Override
    public final void hideLoading() {
        // Shows the video-quality hint view (its text is set in onCreateView) and schedules it to
        // hide. Each call posts another hide runnable, and none are removed.
        errorHintView.setVisibility(View.VISIBLE);
        final Runnable hideScreen = new Runnable() {

            @Override
            public final void run() {
                errorHintView.setVisibility(View.GONE);
            }
        };
        // hide the error screen after 10 sec
        errorHintView.postDelayed(hideScreen, 10000);
    }

    @Override
    public final void showLoading() {
        Logger2.info(TAG, "displayNetworkIssueToast mContext=" + context);
        // context is null before onAttach, and in that case the poor-network toast is skipped.
        if (context != null) {
            UIUtils.showToast(1, this.context, context.getString(R.string.msg_poor_network_connection_detected));

        }
    }

    @Override
    public final void onStreamReady() {
        // Shows the streaming-not-available dialog under the tag used for the too-many-streams
        // case; OK finishes the activity.
        if (getIsVisible()) {

            final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {

                @Override
                public final int describeContents() {
                    return 0;
                }

                @Override
                public final void onCancelled(final DialogInterface dialog) {

                }

                @Override
                public final void onConfirmed(final DialogInterface dialog) {
                    getActivity().finish();
                }

                @Override
                public final void writeToParcel(final Parcel dest, final int flags) {
                    Logger2.debug(TAG, "writeToParcel");
                }
            };

            dialog.setContent(getString(R.string.streaming_not_available), getString(R.string.msg_this_camera_is), "", getString(R.string.ok), listeners);
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "more_than_five_live_stream_dialog");
        }

    }

    @Override
    public final void onStreamError() {
        // Offers to reconnect after the stream ends: OK runs startConnecting again and Cancel
        // finishes the activity. This is the only dialog here whose cancel button does something.
        if (getIsVisible()) {

            final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
            final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {
                @Override
                public final void onConfirmed(final DialogInterface dialog) {
                    startConnecting();
                }

                @Override
                public final void onCancelled(final DialogInterface dialog) {
                    getActivity().finish();
                }

                @Override
                public final int describeContents() {
                    return 0;
                }

                @Override
                public final void writeToParcel(final Parcel dest, final int flags) {
                    Logger2.debug(TAG, "writeToParcel");
                }
            };

            dialog.setContent(getString(R.string.streaming_ended), getString(R.string.msg_your_cameras_live), getString(R.string.cancel), getString(R.string.ok), listeners);
            dialog.setCancelable(false);
            dialog.show(getActivity().getSupportFragmentManager(), "reinitiate_connection_dialog");
        }

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Only the close button is wired here; every other control gets its listener in
        // onCreateView.
        final ImageView mCloseVideo = view.findViewById(R.id.close_video);
        mCloseVideo.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View v) {
        // Closing releases the camera through the presenter before finishing, the same order as in
        // onPause.
        if (v.getId() == R.id.close_video) {
            presenter.releaseCamera(devId);
            requireActivity().finish();
        } else if (v.getId() == R.id.fab_capture_screenshot) {
            // The snapshot and record branches both tag an analytics event with the current hour
            // and the arming state. For example, a tap at 14:05 sends "Time of day" = "14".
            String securityStateText = SessionManager.getSecurityStateText(SessionManager.getArmingStateIndex(CommonCache.getInstance().armingState));
            final Context context = getContext6();
            final String timeOfDay = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            Logger2.info("f", "tagLocalyticsGarmetraSnapshotEvent securityState: " + securityStateText + " timeOfTheDay: " + timeOfDay);
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Time of day", timeOfDay);
            attributes.put("Security State", securityStateText);
            AppHelper.tagEventWithMap(context, "Video - Snapshot", attributes);

            // The snapshot itself starts only through the storage-permission helper; its result
            // comes back through onRequestPermissionsResult with code 111 and then to this
            // fragment's callbacks.
            snapshotManager.requestStoragePermission(this);
        } else if (v.getId() == R.id.fab_record_video) {
            String securityStateText = SessionManager.getSecurityStateText(SessionManager.getArmingStateIndex(CommonCache.getInstance().armingState));
            final Context context = getContext6();
            final String timeOfDay = String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            Logger2.info("f", "tagLocalyticsGarmetraVideoRecordingEvent securityState: " + securityStateText + " timeOfTheDay: " + timeOfDay);
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Time of day", timeOfDay);
            attributes.put("Security State", securityStateText);
            AppHelper.tagEventWithMap(context, "Video - Record Video", attributes);
            // Starts the clip request; its progress and result come back through onSubscribed and
            // onCompleted under code 80.
            presenter.startRecording();
        } else {
            Logger2.info(TAG, "onClick else case");
        }


    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final Context getContext6() {
        return context;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Arguments are prepared before super.onCreate runs.
        prepareArguments();
        super.onCreate(savedInstanceState);
        fromNotifications = getActivity().getIntent().getBooleanExtra("from_notifications", false);
        notificationDeviceId = getActivity().getIntent().getLongExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_DEVICEID", -111);
        // In the intent path, a camera object is built from the extras, and the token, device id
        // and URL needed by startConnecting are read now. The notification path leaves them null
        // until onCompleted handles code 87.
        if (!fromNotifications) {
            Intent intent = getActivity().getIntent();
            camera = CameraFactory.createGarmeTraCamera();
            camera.getCamera().device.name = intent.getStringExtra("garmetra_camera_name");
            // On Android 13 and later, the parcelable model is read through the typed helper.
            // Earlier versions use the untyped getParcelableExtra and a cast.
            if (AppUtils.isAndroid13OrLater()) {
                camera.getCamera().model = (CameraModel) IntentExtrasKt.getGarmetraCameraModel(intent);
            } else {
                camera.getCamera().model = (CameraModel) intent.getParcelableExtra("garmetra_camera_model");
            }
            accessToken = getActivity().getIntent().getStringExtra("garmetra_access_token");
            devId = getActivity().getIntent().getStringExtra("garmetra_dev_id");
            url = getActivity().getIntent().getStringExtra("garmetra_url");
            disableRecord = getActivity().getIntent().getBooleanExtra("disable_record", false);
        }
        timeCalendar = Calendar.getInstance();
        securityState = SessionManager.getArmingStateIndex(CommonCache.getInstance().armingState);
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_garmetra_live_video, container, false);
        streamView = v.findViewById(R.id.stream_view);
        cameraVideoView = v.findViewById(R.id.video_view_camera);
        marqueeText = v.findViewById(R.id.marquee_text_camera);
        errorHintView = v.findViewById(R.id.error_dialog_without_button);
        TCTextView text = errorHintView.findViewById(R.id.dialog_text);
        text.setText(R.string.msg_the_video_quality);
        recordButton = v.findViewById(R.id.fab_record_video);
        // Recording can be turned off by the global setting or by the intent extra; the button is
        // hidden but still gets its click listener.
        if (AppSettings.getInstance().recordingDisabled || disableRecord) {
            recordButton.setVisibility(View.GONE);
        }
        recordButton.setOnClickListener(this);
        recordingProgress = v.findViewById(R.id.progress_recording);
        pushTalkProgress = v.findViewById(R.id.push_talk_progress_bar);
        pushTalkButton = v.findViewById(R.id.fab_push_talk);
        pushTalkLayout = v.findViewById(R.id.push_talk);
        // catureScreenshot and snapshotButton are found by the same id, so they are the same view
        // and both calls set this fragment as its click listener.
        FloatingActionButton catureScreenshot = v.findViewById(R.id.fab_capture_screenshot);
        catureScreenshot.setOnClickListener(this);
        // The push-to-talk button uses touch rather than click so that press and release can be
        // handled separately in onTouch.
        pushTalkButton.setOnTouchListener(this);
        snapshotButton = v.findViewById(R.id.fab_capture_screenshot);
        snapshotButton.setOnClickListener(this);
        flashView = v.findViewById(R.id.view_flash);
        snapshotProgress = v.findViewById(R.id.progress_snapshot);
        // The intent path connects right away. The notification path shows a progress dialog and
        // waits for the code-87 response, which calls startConnecting.
        if (!fromNotifications) {
            cameraName = camera.getDeviceName();
            startConnecting();
        } else {
            showProgressWithoutTarget(getString(R.string.please_wait));
            presenter.loadCameraById(notificationDeviceId);
        }
        // The capture and microphone helpers are created only after the connect step has been
        // started.
        snapshotManager = new ScreenCapture(context, this);
        pushTalkManager = new MicrophonePermission(context, this);
        return v;
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    public final void startConnecting() {
        // The title is built by string concatenation and is never null, so the check always
        // passes. A camera named "Porch" gives "<connecting> Porch".
        String title = getString(R.string.connecting_without_dots) + " " + cameraName;
        if (title != null) {
            // The progress dialog is created only once and then reused. Calling again after a
            // reconnect logs instead of stacking a second dialog.
            if (progressDialog == null) {
                Logger2.info(TAG, "showing progress");

                progressDialog = new ProgressDialogFragment();
                progressDialog.setContent(null, title);
                progressDialog.setCancelable(false);
                progressDialog.show(getActivity().getSupportFragmentManager(), "PROGRESS_BAR");
                // Results from the progress dialog come back to onActivityResult with request code
                // 456, where the back key finishes the activity.
                progressDialog.setRequestTarget(456, this);
            } else {
                Logger2.info(TAG, "progress already visible");
            }
        }


        Logger2.debug(TAG, "Connecting mDevId: " + devId + "url " + url);
        View view = cameraVideoView;
        // When the presenter has no connected camera, the stream opens on the TextureView.
        if (!presenter.isCameraConnected()) {
            presenter.openStream(accessToken, devId, url, streamView);
        } else {
            // Otherwise push-to-talk touches are cut off and the snapshot button is disabled. The
            // record button loses only its touch listener, so its click listener stays. The
            // VideoView and scrolling marquee are shown and the progress dialog is hidden. The
            // push-to-talk layout is shown through disableControls, and the stream is opened on
            // the VideoView.
            pushTalkButton.setOnTouchListener(null);
            snapshotButton.setEnabled(false);
            recordButton.setOnTouchListener(null);
            setVisibilityAll(View.VISIBLE, view, marqueeText);
            stopStream();
            marqueeText.setAnimation(DoorBellDataLoader.createSlideAnimation());
            marqueeText.setSelected(true);
            disableControls();
            presenter.openStream(accessToken, devId, url, view);

        }
    }


    @Override
    public final void onLiveJobCallback(final String szDUID, final int nJob, final int nCustomID, final byte[] szReturn, final int nInternalValue, final int nCount) {
        // Logged at error level. The DUID, job, custom id and count are passed to the presenter
        // together with the current devId, but szReturn and nInternalValue are not passed on.
        final String logMessage = "onLifeJobCallback nJob=" + nJob + ",nReturn=" + nCount + ",nCustomID=" + nCustomID + ",strDUID=" + szDUID;
        Log.e(TAG, logMessage);
        presenter.onLiveJob(szDUID, nJob, nCustomID, nCount, devId);
    }

    @Override
    public final void onLiveViewClick() {

    }

    @Override
    public final void onPermissionDenied() {
        // requireNonNull throws if the fragment is no longer attached to an activity when the
        // denial arrives.
        UIUtils.showGoToSettingsDialog(context, Objects.requireNonNull(getActivity()), R.string.photo_library_permission,
                R.string.msg_we_need_to_access);
    }

    @Override
    public final void onPermissionPermanentlyDenied() {
        UIUtils.showGoToSettingsDialog(context, Objects.requireNonNull(getActivity()), R.string.microphone,
                R.string.msg_we_need_to_access_the);
    }


    @Override
    public final void onPermissionCancelled() {

    }

    @Override
    public final void onPermissionGranted() {
        // Permission granted: the presenter is told to resume the stream.
        presenter.resumeStream();
    }

    @Override
    public final PresenterAdapter getPresenter7() {
        return this;
    }


    /**
     * Returning true consumes every event, including ACTION_DOWN; without that Android would not
     * deliver the later ACTION_UP to this listener. An ACTION_CANCEL ends the talk as UP does.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                // The hint toast appears only on the first press of this fragment's life.
                if (hintShown) {
                    hintShown = false;
                    Toast.makeText(getContext(), getString(R.string.msg_hold_button_to), Toast.LENGTH_SHORT).show();
                }

                // Only when the helper reports that the microphone is available is the start time
                // stamped. The helper's listener then gets onRecordingError; this fragment was
                // passed as the listener, and its onRecordingError asks the presenter to
                // stopRecording(devId).
                if (pushTalkManager.requestMicrophonePermission(this)) {
                    pushTalkStartTime = System.currentTimeMillis();
                    pushTalkManager.getListener().onRecordingError();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                // Release notifies the helper's listener, then tags the PTT event. The hour and
                // arming state come from onCreate, and the duration is measured from
                // pushTalkStartTime.
                pushTalkManager.notifyListenerReady();
                String timeOfDay = String.valueOf(timeCalendar.get(Calendar.HOUR_OF_DAY));
                String securityStateText = SessionManager.getSecurityStateText(securityState);
                String pushTalkDuration = AppUtils.secondsSince(pushTalkStartTime);
                Logger2.info("f", "tagLocalyticsPTTModuleEvents timeOfTheDay: " + timeOfDay + " securityState: " + securityStateText + " duration:" + pushTalkDuration);
                Map<String, String> attributes = new HashMap<>();
                attributes.put("Time of day", timeOfDay);
                attributes.put("Security State", securityStateText);
                attributes.put("Duration", pushTalkDuration);
                AppHelper.tagEventWithMap(getContext6(), "Video - PTT", attributes);
                break;
        }
        return true;
    }

    @Override
    public final void onMicrophoneReady() {
        // Starts push-to-talk for the current devId through the presenter.
        presenter.startPushTalk(devId);
    }

    @Override
    public final void onRecordingError() {
        presenter.stopRecording(devId);
    }

    @Override
    public final void seekTo(long duration) {
        // Unlike the push-to-talk event, the hour and arming state are read fresh. The argument is
        // treated as a start timestamp and converted by secondsSince into the reported "Duration".
        Calendar calendar = Calendar.getInstance();
        int armingStateIndex = SessionManager.getArmingStateIndex(CommonCache.getInstance().armingState);
        String timeOfDay = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String securityStateText = SessionManager.getSecurityStateText(armingStateIndex);
        String videoDuration = AppUtils.secondsSince(duration);
        Logger2.info("f", "tagLocalyticsVideoViewVideoEvent timeOfTheDay: " + timeOfDay + " securityState: " + securityStateText + " Duration: " + videoDuration);
        Map<String, String> attributes = new HashMap<>();
        attributes.put("Time of day", timeOfDay);
        attributes.put("Security State", securityStateText);
        attributes.put("Duration", videoDuration);
        AppHelper.tagEventWithMap(getContext6(), "Video - View Video", attributes);
    }

    @Override
    public final void onCompleted(final BaseResponseModel baseResponseModel) {
        // Results are handled only while the fragment is visible; a response that arrives after
        // that is dropped.
        if (getIsVisible()) {
            switch (baseResponseModel.getApiKey()) {
                case 87:
                    // The camera loaded by device id (notification path) supplies the token, the
                    // device id as a string, the stream URL and the name. It replaces this.camera,
                    // and the connection then starts the same way as in the intent path.
                    dismissProgressDialog();
                    GarmeTraCameraListResponse cameraListResponse = (GarmeTraCameraListResponse) baseResponseModel;
                    GarmeTraCamera camera = cameraListResponse.camera;
                    Logger2.info(TAG, "access token received");
                    accessToken = camera.accessToken;
                    devId = String.valueOf(camera.getCamera().device.getDeviceId());
                    url = camera.getCamera().getAvStreamConfiguration().getStreamUrl();
                    cameraName = camera.getDeviceName();
                    this.camera = camera;
                    startConnecting();
                    break;
                case 78:
                    CameraSettingResponse settingResponse = (CameraSettingResponse) baseResponseModel;
                    PartnerCameraSetting cameraSetting = settingResponse.settings;
                    // A null settings object gives a null quality. Otherwise the quality is boxed
                    // from getVideoQuality, and the presenter gets it together with the current
                    // connectivity.
                    presenter.onSettingsLoaded(cameraSetting != null ? Integer.valueOf(cameraSetting.getVideoQuality()) : null, ConnectivityUtils.isWifiOrLteConnected(context));
                    break;
                case 80:
                    // A successful clip request restores the record controls, then asks whether to
                    // go to the activity list. The OK label sits in the cancel slot and only
                    // dismisses the dialog.
                    setViewVisibility(recordButton, View.VISIBLE);
                    setVisibilityAll(View.GONE, recordingProgress, pushTalkProgress);
                    final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                    final ConfirmationDialogFragment.OkCancelListener listeners = new ConfirmationDialogFragment.OkCancelListener() {
                        private final Fragment fragment = GarmetraVideoLiveStreamFragment.this;
                        private final int expectedCode = 100;

                        @Override
                        public final int describeContents() {
                            return 0;
                        }


                        @Override
                        public final void onCancelled(final DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        // Going by the other dialogs, the fourth label passed to setContent is the
                        // confirm button, so "go to activity" leads here. expectedCode is always
                        // 100, so the activity always finishes with RESULT_OK and
                        // garmetra_go_to_events set. It echoes the launching intent's requestCode,
                        // or -1 when that extra is absent.
                        @Override
                        public final void onConfirmed(final DialogInterface dialog) {
                            dialog.dismiss();
                            final int code = expectedCode;
                            if (code == 100) {
                                final Intent intent = new Intent();
                                intent.putExtra("garmetra_go_to_events", true);
                                int requestCode = fragment.getActivity().getIntent().getIntExtra("requestCode", -1);
                                intent.putExtra("requestCode", requestCode);
                                fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
                                fragment.getActivity().finish();
                            }
                        }

                        @Override
                        public final void writeToParcel(final Parcel dest, final int flags) {
                            Logger2.debug(GarmetraVideoLiveStreamFragment.this.TAG, "writeToParcel");
                        }
                    };

                    dialog.setContent(getString(R.string.video_clip_requested), getString(R.string.msg_you_have_requested), getString(R.string.ok), getString(R.string.go_to_activity), listeners);
                    dialog.setCancelable(false);
                    dialog.show(getActivity().getSupportFragmentManager(), "go_to_events_dialog");
                    break;

            }


        }


    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String s = "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode;
        Logger2.info(TAG, s);
        switch (requestCode) {

            case 456:

                // Code 456 is the progress dialog's request target. Its result must carry extras,
                // and only a back key code finishes the activity; other key codes are ignored.
                int keyCode = Objects.requireNonNull(data.getExtras()).getInt("keycode");
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                }

                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.debug(TAG, "Inside PermisisonResult ");
        switch (requestCode) {
            // Code 111 is the storage request started by a snapshot, and code 113 is the
            // microphone request started by push-to-talk. Each is passed to the helper that made
            // it, and other codes are ignored.
            case 111:
                snapshotManager.onRequestPermissionsResult(permissions, grantResults, getActivity());
                break;
            case 113:
                pushTalkManager.onRequestPermissionsResult(permissions, grantResults, getActivity(), false);
                break;
            default:
                break;
        }

    }

}
