/*
 * Shows one camera's settings as a list and sends row taps to the host activity as numeric request
 * keys. Switch rows for microphone, LED, privacy on disarm and display on panel change the
 * settings at once and save them through a presenter. Presenter results return through
 * onSubscribed, onCompleted, onError2 and onApiFailed, keyed by subscription key: 78 for load, 79
 * for save and 81 for delete. The settings object is shared with the host through
 * setCameraSettings. The savedValueM to savedValueP fields hold the last values the server
 * accepted, used to roll back a failed save. The static useLocalSettings flag switches taps to an
 * offline list after an API failure.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.view.dialog.ImageConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import app.settings.ui.SettingsAdapter;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.session.CommonCache;
import callbacks.DeviceInfoHost;
import callbacks.SettingsListener;
import session.SessionManager;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.view.BaseView;
import app.partition.PartitionSyncManager;
import app.camera5.CameraSettingsPresenter;
import app.request2.DetailRequest;
import app.response.CameraSettingResponse;
import app.response.TimestampResponse;
import service.ApiServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both click and checked-change listeners so the settings adapter can send row taps and
 * switch changes back here.
 */
public class GarmetraSettingsSummaryFragment extends BaseFragment implements View.OnClickListener, SettingsListener, CompoundButton.OnCheckedChangeListener {

    /**
     * When true, onClick looks rows up in the offline list instead of settingsItems.
     */
    public static boolean useLocalSettings;
    public final String logTag = GarmetraSettingsSummaryFragment.class.getSimpleName();
    public DeviceInfoHost listener;
    public TCRecyclerView recyclerView;
    public SettingsAdapter adapter;
    public ArrayList<SettingsItem> settingsItems;
    public Context context;
    public Long deviceId;
    public int listPosition;
    public boolean cameraOnline;
    public String deviceSerialNo;
    public PartnerCameraSetting settings;
    public PartnerCameraSetting originalSettings;
    /**
     * savedValueM holds the LED status, N the mic status, O the partition id and P the security
     * panel status; showError restores each through the matching setter.
     */
    public Integer savedValueM;
    public Integer savedValueN;
    public Integer savedValueO;
    public Integer savedValueP;
    public CameraSettingsPresenter presenter;
    /**
     * Set by any switch change and kept across restore under "garmetra_camera_micro_led". On a
     * successful save it makes the list redraw instead of calling onSettingsSaved. On a failed
     * save it makes the settings roll back silently instead of showing a retry dialog.
     */
    public boolean settingsChanged;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set before the tag checks, so a switch with any tag marks the settings as changed.
        settingsChanged = true;
        // The tag is cast to int, so every switch must carry an Integer resource id as its tag. A
        // checked microphone switch gives mic status 1, an unchecked one 0. Each switch change
        // starts its own save.
        if (R.string.microphone == (int) buttonView.getTag()) {
            Logger2.log(logTag, "Microphone Checked: " + isChecked);
            if (isChecked) {
                settings.setMicStatus(1);
            } else {
                settings.setMicStatus(0);
            }
            presenter.saveSettings(settings, deviceSerialNo);
        }

        if (R.string.led == (int) buttonView.getTag()) {
            Logger2.log(logTag, "LED Checked: " + isChecked);
            if (isChecked) {
                settings.setLedStatus(1);
            } else {
                settings.setLedStatus(0);
            }
            presenter.saveSettings(settings, deviceSerialNo);
        }

        if (R.string.privacy_on_disarm == (int) buttonView.getTag()) {
            // The switch is set back to its old state first, so the screen shows no change until
            // the user confirms in the dialog.
            if (settings.isVavEnabled() && CommonCache.getInstance().loaded) {
                buttonView.setChecked(!isChecked);
                ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
                fragment.setContent(getString(R.string.warning), getString(R.string.msg_this_camera_is_used), getString(R.string.cancel),
                        getString(R.string.continue_small), new ConfirmationDialogFragment.DialogButtonSelectionListener() {
                            @Override
                            public void onPositiveButtonSelected(DialogFragment dialogFragment) {
                                // Uses the captured isChecked, the state the user asked for, not
                                // the reverted switch state. After the save succeeds,
                                // settingsChanged is true, so updateSettings redraws the list and
                                // the switch shows the new value.
                                settings.setSecurityPanelStatus(isChecked ? 1 : 0);
                                presenter.saveSettings(settings, deviceSerialNo);
                            }

                            @Override
                            public void onNegativeButtonSelected(DialogFragment dialogFragment) {

                            }
                        });
                fragment.show(getFragmentManager(), "garmetra_settings_vav_confirmation_dialog_fragment");
            } else {
                settings.setSecurityPanelStatus(isChecked ? 1 : 0);
                presenter.saveSettings(settings, deviceSerialNo);
            }
        }
		
        if (R.string.display_on_panel == (int) buttonView.getTag()) {
            Logger2.log(logTag, "Display On Panel Checked: " + isChecked);
            if (isChecked) {
                // Checked gives partition id 0, unchecked gives -1.
                settings.setPartitionId(0);
            } else {
                settings.setPartitionId(-1);
            }
            presenter.saveSettings(settings, deviceSerialNo);
        }
    }

    @Override
    public void onClick(View view) {

        // The delete row is matched by its tag text, ignoring case, before any position lookup, so
        // it works in both online and offline modes.
        if (context.getString(R.string.delete_camera).equalsIgnoreCase(String.valueOf(view.getTag()))) {
            ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setContent(context.getString(R.string.delete_camera),
                    getString(R.string.msg_we_will_remove),
                    context.getString(R.string.no), context.getString(R.string.yes), new ConfirmationDialogFragment.DialogButtonSelectionListener() {
                        @Override
                        public void onPositiveButtonSelected(DialogFragment dialogFragment) {
                            // The delete result comes back under key 81, which shows the reset
                            // instructions on success or a retry dialog on failure.
                            presenter.deleteCamera(deviceSerialNo);
                            confirmationDialog.dismiss();
                        }

                        @Override
                        public void onNegativeButtonSelected(DialogFragment dialogFragment) {

                        }
                    });
            confirmationDialog.show(getFragmentManager(), "garmeTra_error_tag");
        } else {
            int requestKey = 0;
            // The position indexes into whichever list the current adapter was built from:
            // settingsItems online, or the offline list after onApiFailed.
            int position = recyclerView.getChildAdapterPosition(view);
            // This flag is static, so it is shared by every instance. onApiFailed sets it; a new
            // screen or a loaded list clears it.
            if (!useLocalSettings) {
                SettingsItem item = settingsItems.get(position);
                // Disabled rows ignore taps.
                if (item.getEnabled()) {
                    // Each row's string id maps to a fixed request key for the host. For example,
                    // tapping the video quality row sends 10005. Rows not listed are only logged.
                    switch (item.value) {
                        case R.string.name: {
                            requestKey = 9999;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        case R.string.information: {
                            requestKey = 10000;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        case R.string.motion_detection: {
                            requestKey = 10003;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        case R.string.sound_detection: {
                            requestKey = 10004;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        case R.string.video_quality: {
                            requestKey = 10005;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        case R.string.night_vision: {
                            requestKey = 10006;
                            listener.onSettingSelected(requestKey);
                        }
                        break;
						
                        case R.string.display_on_panel: {
                            requestKey = 10012;
                            listener.onSettingSelected(requestKey);
                        }
                        break;

                        default:
                            Logger2.log(logTag, "onClick else case");
                            break;
                    }
                }

            } else {
                // In offline mode only the information row reacts, with the same key, 10000, as
                // online.
                ArrayList<SettingsItem> localItems = SessionManager.getOfflineSettingsItems(context);
                if (localItems.get(position).value == R.string.information) {
                    requestKey = 10000;
                    listener.onSettingSelected(requestKey);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the fields onSaveInstanceState wrote. The restored settings are pushed back
            // to the host so both hold the same object.
            deviceId = savedInstanceState.getLong("garmetra_device_id", 0L);
            deviceSerialNo = savedInstanceState.getString("garmetra_device_serial_no");
            cameraOnline = savedInstanceState.getBoolean("garmetra_camera_status", true);
            listPosition = savedInstanceState.getInt("garmetra_list_position", -1);
            settings = savedInstanceState.getParcelable("garmetra_settings");
            settingsChanged = savedInstanceState.getBoolean("garmetra_camera_micro_led");
            listener.setCameraSettings(settings);
        } else {
            // On a fresh start, the host supplies the settings.
            settings = listener.getCameraSettings();
            originalSettings = listener.getOriginalSettings();
        }
        useLocalSettings = false;
        // This list decides what onResume does. If it is empty, onResume loads settings from the
        // server; otherwise it sets up the adapter from this list.
        settingsItems = SessionManager.getSettingsItems(context,
                cameraOnline, settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears listener, and onAttach does not run again when only the view is
        // recreated, so it is set again here.
        listener = (DeviceInfoHost) context;
        View view = inflater.inflate(R.layout.fragment_settings_summary, container, false);
        recyclerView = view.findViewById(R.id.settings_summary_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Logger2.logInfo(logTag, "Device ID is "+deviceSerialNo);
        // A new presenter is made with each view and pointed at this fragment so its results reach
        // these callbacks. Toggles, retries and onResume use it, so they depend on onCreateView
        // having run.
        presenter = new CameraSettingsPresenter();
        presenter.view = this;

        // Snapshot of the values a toggle can change, used for rollback in showError. Keys 78
        // and 79 refresh it after each successful load or save.
        if (settings != null) {
            savedValueM = settings.getLedStatus();
            savedValueN = settings.getMicStatus();
            savedValueO = settings.getPartitionId();
            savedValueP = settings.getSecurityPanelStatus();
        }

        List<Partitions> partitions;
        PartitionSyncManager partitionSyncManager = PartitionSyncManager.getInstance();
        if (partitionSyncManager != null) {
            partitions = partitionSyncManager.getPartitions();
        } else {
            Logger2.log(logTag, "getPartitionDetails PartitionSyncManager instance is null");
            partitions = null;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Progress dialogs and the host reference are dropped with the view.
        dismissProgressDialog();
        listener = null;
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Okay does nothing; retry repeats the
     * failed call chosen by position. A position other than 1 to 3 retries nothing.
     */
    public void showErrorDialog(final int position, String title, String message) {
        ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
        confirmationDialog.setCancelable(false);
        confirmationDialog.setContent(title, message,
                context.getString(R.string.okay_caps), context.getString(R.string.retry), new ConfirmationDialogFragment.DialogButtonSelectionListener() {
                    @Override
                    public void onPositiveButtonSelected(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        // 1: delete, 2: load settings, 3: save settings
                        switch (position) {
                            case 1:
                                presenter.deleteCamera(deviceSerialNo);
                                break;
                            case 2:
                                presenter.loadSettings(settings, deviceSerialNo);
                                break;
                            case 3:
                                presenter.saveSettings(settings, deviceSerialNo);
                                break;
                        }
                    }

                    @Override
                    public void onNegativeButtonSelected(DialogFragment dialogFragment) {

                    }
                });
        confirmationDialog.show(getFragmentManager(), "garmeTra_error_tag");
    }

    /**
     * For delete, load, and a save with no switch change, BaseFragment's onError2 gets the first
     * chance to handle the error. If it reports that it handled it, no dialog is shown. Unknown
     * keys are ignored.
     */
    public void showError(int subscriptionKey, Exception ex) {

        String titleString = "";
        String messageString = "";
        int position;

        switch (subscriptionKey) {

            case 79:
                dismissProgressDialog();
                // A failed save that followed a toggle rolls settings back to the last loaded mic,
                // LED, partition and privacy-on-disarm values. The list is then redrawn so the
                // switches match, and no dialog is shown.
                if (settingsChanged) {
                    // For example, if mic was 0 at the last load and the user turned it on, the
                    // settings held 1; after the failed save, mic goes back to 0 and the switch is
                    // redrawn as off.
                    settings.setMicStatus(savedValueN);
                    settings.setLedStatus(savedValueM);
                    settings.setPartitionId(savedValueO);
                    settings.setSecurityPanelStatus(savedValueP);
                    listener.setCameraSettings(settings);
                    updateSettings(settings);
                } else {
                    if (super.onError2(subscriptionKey, ex)) {
                        return;
                    }
                    titleString = getString(R.string.garmetra_setting_failure);
                    messageString = getString(R.string.msg_unable_to_save_camera_settings);
                    // Position 3 makes retry repeat the save.
                    position = 3;
                    showErrorDialog(position, titleString, messageString);
                }
                break;

            case 78:
                dismissProgressDialog();
                if (super.onError2(subscriptionKey, ex)) {
                    return;
                }
                titleString = context.getString(R.string.error);
                messageString = context.getString(R.string.msg_unable_to_get_camera);
                // Position 2 makes retry repeat the load.
                position = 2;
                showErrorDialog(position, titleString, messageString);
                break;

            case 81:
                dismissProgressDialog();
                if (super.onError2(subscriptionKey, ex)) {
                    return;
                }
                titleString = getString(R.string.delete_camera_failure);
                messageString = getString(R.string.msg_we_failed_to);
                // Position 1 makes retry repeat the delete.
                position = 1;
                showErrorDialog(position, titleString, messageString);

                break;

            default:
                break;

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState2) {
        // These keys are the ones onCreate reads back on restore.
        outState2.putString("garmetra_device_serial_no", deviceSerialNo);
        outState2.putBoolean("garmetra_camera_status", cameraOnline);
        outState2.putParcelable("garmetra_settings", settings);
        outState2.putInt("garmetra_list_position", listPosition);
        outState2.putBoolean("garmetra_camera_micro_led", settingsChanged);
        super.onSaveInstanceState(outState2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Runs before onCreate, which needs listener on both the fresh and restore paths. A host
        // without DeviceInfoHost fails here with IllegalStateException.
        if (context instanceof DeviceInfoHost) {
            listener = (DeviceInfoHost) context;
        } else {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
    }

    @Override
    public BaseView getPresenter() {

        return presenter;
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        String msg = "response.getApiKey():" + response.getApiKey() + " getIsVisible():" + getIsVisible();
        Logger2.log(logTag, msg);
        // Results that arrive while the fragment is not visible are dropped, so the snapshot and
        // list are not updated then.
        if (!getIsVisible()) {
            return;
        }

        switch (response.getApiKey()) {
            case 79:
                Logger2.log(logTag, "completed UPDATE_PARTNER_CAMERA_SETTINGS");
                dismissProgressDialog();
                // Refreshing the snapshot after each accepted save means a later failed save rolls
                // back to these values, not to older ones.
                savedValueM = settings.getLedStatus();
                savedValueN = settings.getMicStatus();
                savedValueO = settings.getPartitionId();
                savedValueP = settings.getSecurityPanelStatus();
                listener.setCameraSettings(settings);
                // After a switch change the list is redrawn; otherwise the host is told the save
                // finished.
                if (settingsChanged) {
                    updateSettings(settings);
                } else {
                    listener.onSettingsSaved();
                }
                break;

            case 78:
                CameraSettingResponse camResponse = (CameraSettingResponse) response;
                // A load result is used only if its name matches this camera's serial, ignoring
                // case. Any other result is ignored and its progress dialog is left open.
                if (deviceSerialNo.equalsIgnoreCase(camResponse.name)) {
                    dismissProgressDialog();
                    settings = camResponse.settings;
                    savedValueM = settings.getLedStatus();
                    savedValueN = settings.getMicStatus();
                    savedValueO = settings.getPartitionId();
                    savedValueP = settings.getSecurityPanelStatus();
                    // The host is updated and told to refresh before the list is rebuilt, and the
                    // static flag is cleared so taps go back to online rows.
                    listener.setCameraSettings(settings);
                    listener.onSettingsFetched(settings);
                    listener.refreshViews();
                    useLocalSettings = false;
                    settingsItems = SessionManager.getSettingsItems(context,
								cameraOnline, settings);
                    setupAdapter();
                    Logger2.log(logTag, "inside get partner camera settings");
                }
                break;

            case 107:
                // Resets the shared cache's location and delete state.
                CommonCache.getInstance().selectedLocationId = 0L;
                CommonCache.getInstance().cameraDeleteState = 0;
                break;

            case 81:
                final String title = context.getString(R.string.delete_camera_success);
                final String message = context.getString(R.string.msg_to_reset_your);
                dismissProgressDialog();

                ImageConfirmationDialogFragment fragment = new ImageConfirmationDialogFragment();

                // Get the camera reset images for deletion
                int camResetImg = -1;
                // The camera type picks the reset picture, ignoring case. For example,
                // "ipcam-woc2" gives camera_c0_plus_plus_reset. A missing or unknown type passes
                // -1.
                if (settings != null && settings.getCameraType() != null) {
                    String camType = settings.getCameraType();
                    if (camType.equalsIgnoreCase("IPCAM-WIC1")) {
                        camResetImg = R.drawable.camera_c1_reset;
                    } else if (camType.equalsIgnoreCase("IPCAM-WIC2")) {
                        camResetImg = R.drawable.camera_c2_reset;
                    } else if (camType.equalsIgnoreCase("IPCAM-WOC1")) {
                        camResetImg = R.drawable.camera_c0_reset;
                    } else if (camType.equalsIgnoreCase("IPCAM-WOC2")) {
                        camResetImg = R.drawable.camera_c0_plus_plus_reset;
                    }
                }

                fragment.setContent(title, message, context.getString(R.string.okay_caps), camResetImg,
                        false, new ImageConfirmationDialogFragment.SettingDialogListener() {
                            @Override
                            public void onOkButtonClicked(Dialog dialog) {
                                // Okay closes the dialog and ends the activity if the fragment is
                                // still attached.
                                dialog.dismiss();
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }

                            @Override
                            public void onCancelButtonClicked(Dialog dialog) {

                            }
                        });
                fragment.show(getFragmentManager(), "garmeTra_error_tag");

                // Clear the cached values and request a refresh when the response matches them
                Long timestamp = ((TimestampResponse) response).timestamp;
                if (timestamp != null && timestamp.longValue() == CommonCache.getInstance().selectedLocationId.longValue()) {
                    CommonCache.getInstance().selectedLocationId = 0L;
                    CommonCache.getInstance().cameraDeleteState = 0;
                    DetailRequest request = new DetailRequest();
                    request.locationId = AppUtils.getLocationId();
                    SubscriptionManager.INSTANCE.makeRequest(request, ApiServiceProvider.getService(), presenter);
                }
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 456 is the request code whose result may carry a back keycode. Getting one closes the
        // activity; a result with no data does nothing.
        if (requestCode == 456) {

            // A result with no Intent has no extras and is ignored.
            Bundle b = data != null ? data.getExtras() : null;
            if (b != null) {
                int key = b.getInt("keycode");
                if (key == KeyEvent.KEYCODE_BACK) {
                    if (null != getActivity()) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public boolean onError2(int subscriptionKey, Exception exception) {
        String msg = "onError with subscriptionKey == " + subscriptionKey;
        Logger2.log(logTag, msg);
        if (!getIsVisible()) {
            return true;
        }
        dismissProgressDialog();
        showError(subscriptionKey, exception);
        return true;
    }

    @Override
    public void onApiFailed(int subscriptionKey, ApiFailedException exception) {
        String msg = "onCompletedWithError with subscriptionKey == " + subscriptionKey;
        Logger2.log(logTag, msg);
        if (!getIsVisible()) {
            return;
        }
        dismissProgressDialog();
        showError(subscriptionKey, exception);
        useLocalSettings = true;
        settingsItems = SessionManager.getOfflineSettingsItems(context);
        setupAdapter();
    }

    @Override
    public SubscriptionCallback getSubscriptionCallback() {
        return this;
    }

    @Override
    public void setupAdapter() {
        // A new adapter is built over the current settingsItems each time, passing this fragment
        // twice. The rows onClick indexes are then the ones on screen.
        adapter = new SettingsAdapter(context, settingsItems, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list starts a server load whose key 78 result builds the rows; otherwise the
        // list from onCreate or a later update is shown.
        if (settingsItems.size() == 0) {
            presenter.loadSettings(settings, deviceSerialNo);
        } else {
            setupAdapter();
        }
    }

    @Override
    public void onPause() {
        // The progress dialog is closed before the fragment is paused.
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public void onSubscribed(int subscriptionKey) {
        // Load shows progress tied to the fragment's target, while save shows progress without
        // one. Delete and other keys show no progress here.
        switch (subscriptionKey) {
            case 78:
                Logger2.log(logTag, "Starting GET_PARTNER_CAMERA_SETTINGS");
                showProgressForTarget(getString(R.string.loading));
                break;
            case 79:
                showProgressWithoutTarget(context.getString(R.string.msg_saving_camera_settings));
                Logger2.log(logTag, "Starting UPDATE_PARTNER_CAMERA_SETTINGS");
                break;
            default:
                break;

        }
    }

    public void updateSettings(PartnerCameraSetting settings) {

        // Replaces the shared settings and rebuilds the rows in the existing adapter, so
        // setupAdapter must have run first. For example, after the mic is rolled back from 1 to 0,
        // its switch is redrawn off.
        this.settings = settings;
        settingsItems = SessionManager.getSettingsItems(context,
                cameraOnline, settings);
        adapter.items = settingsItems;
        adapter.notifyDataSetChanged();
    }

}
