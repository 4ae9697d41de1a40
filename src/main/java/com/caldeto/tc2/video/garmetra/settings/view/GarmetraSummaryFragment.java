/*
 * Shows one camera's settings as a list where the user can flip the microphone, LED,
 * privacy-on-disarm and panel-display switches, open other setting screens through the host, or
 * unregister the camera after confirming. onCreate builds the rows from saved state or from the
 * host's current settings. onResume then either asks the presenter to load, when the rows are
 * empty, or binds them to a new adapter. Each switch edits cameraSetting in place and saves it at
 * once. The snapshot fields keep the last values the server accepted, and settingsChanged chooses
 * between redrawing locally or asking the host to reload, and between silently rolling back or
 * offering a retry.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import shared.app.feature.common.mvp.base.Presenter;
import shared.app.feature.common.settings.SettingsSummaryAdapter;
import shared.app.feature.common.util.ActivityUtils;
import shared.app.feature.common.config.global.AppConfig;
import shared.app.feature.common.dialog.alert.ErrorDialogFragment;
import shared.app.feature.video.partner.edimax.presenter.EdimaxSummaryPresenterImpl;
import shared.app.feature.video.partner.edimax.presenter.contract.EdimaxSummaryPresenter;
import shared.app.feature.video.partner.edimax.settings.SettingsItemFactory;
import shared.app.feature.video.partner.edimax.view.summary.EdimaxSummaryCallbacks;
import shared.app.feature.video.partner.edimax.view.summary.SummaryHost;
import shared.app.feature.video.partner.camera.mapping.CameraIdMapper;
import shared.app.feature.video.data.model.response.camera.CameraSettingResponse;
import shared.app.feature.video.data.model.response.camera.DeviceIdResponse;
import shared.app.feature.network.request.RequestProvider;
import shared.app.feature.network.error.ErrorResult;
import shared.app.feature.security.partition.manager.PartitionManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings summary list for one Garmetra camera. The host activity must implement
 * EdimaxSummaryCallbacks. The presenter issues the requests, and results come back through
 * onApiResponse, onError or onRequestFailed, keyed by the request codes below.
 */
public class GarmetraSummaryFragment extends BaseFragment implements View.OnClickListener, SummaryHost,
        CompoundButton.OnCheckedChangeListener {

    public final String tag = GarmetraSummaryFragment.class.getSimpleName();
    /**
     * Request codes are compared with BaseResponseModel.getApiKey() in onApiResponse and with the
     * action in handleError. showProgress picks its message from the load and update codes.
     */
    private static final int DELETE_API_REQUEST_CODE = 81;
    private static final int SETTINGS_REQUEST_CODE = 78;
    private static final int UPDATE_SETTINGS_REQUEST_CODE = 79;
    /**
     * Retry actions form a separate code space from the request codes. showRetryDialog switches on
     * them to choose which presenter call Retry repeats and what the other button tells the host.
     */
    private static final int RETRY_UNREGISTER_CAMERA = 1;
    private static final int RETRY_LOAD_SETTINGS = 2;
    private static final int RETRY_SAVE_SETTINGS = 3;

    /**
     * Set in onAttach. onCreateView and onCreate need it for the layout manager, the listener cast
     * and building the rows.
     */
    public Context context;

    public TCRecyclerView recyclerView;
    public SettingsSummaryAdapter adapter;
    /**
     * Rows the adapter shows. They are built in onCreate, replaced after a settings response or
     * setSettings, and swapped for the offline rows by onError. onResume treats an empty list as
     * the cue to load from the presenter.
     */
    public ArrayList<SettingsItem> items;

    /**
     * Working copy that the switches edit in place and that each save and retry sends as a whole.
     */
    public PartnerCameraSetting cameraSetting;
    public String serialNo;
    public boolean cameraOnline;

    public EdimaxSummaryCallbacks listener;

    /**
     * Passed to the host's onDialogClose when the delete success dialog is cancelled. It is
     * restored from state, with -1 when the key is absent.
     */
    public int listPosition;


    /**
     * Taken from the host only on a fresh create, not restored from state. It is handed back to
     * the host when the user backs out of a failed-save retry dialog.
     */
    public PartnerCameraSetting originalSetting;

    /**
     * Set by any switch and kept across recreation. Nothing in this class sets it back to false,
     * so once a switch has moved, later update responses and failures take the local redraw and
     * rollback paths.
     */
    public boolean settingsChanged = false;
    /**
     * Snapshot of mic, LED, display and privacy on disarm taken when settings are loaded or saved. A
     * failed save copies these back into cameraSetting.
     */
    public Integer micState, ledState, displayState, privacyState;
    public EdimaxSummaryPresenter presenter;
    /**
     * Sent with the serial number when unregistering. onCreate reads 0 when no value was saved.
     */
    public Long deviceId;
    /**
     * Static, so it is shared by all instances. When true, onClick looks up rows in the offline
     * list instead of items.
     */
    public static boolean loadFailed;

    public GarmetraSummaryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_summary, container, false);

        recyclerView = (TCRecyclerView) view.findViewById(R.id.settings_summary_list);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // The presenter is created with each view and given this fragment as its view, so its
        // results come back into this instance.
        EdimaxSummaryPresenterImpl presenter = new EdimaxSummaryPresenterImpl();
        presenter.view = this;
        this.presenter = presenter;
        // Read again here because onDestroyView clears it. The cast relies on onAttach having
        // already checked the type.
        listener = (EdimaxSummaryCallbacks) context;

        // Seeds the rollback snapshot from the settings onCreate obtained, so a failed save before
        // any load still has values to restore.
        if (cameraSetting != null) {
            ledState = cameraSetting.ledState;
            micState = cameraSetting.micState;
            displayState = cameraSetting.displayState;
            privacyState = cameraSetting.privacyOnDisarm;
        }
        PartitionManager partitionManager = PartitionManager.getInstance();
        List<Partitions> partitionsList = null;
        if (null != partitionManager)
            partitionsList = partitionManager.getPartitions();
        if (null != partitionsList && partitionsList.size() == 1) {
            int partitionId = partitionsList.get(0).id;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        listener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean z) {
        // Set before any save so that both the response and the error for this save take the
        // toggle branches in onApiResponse and handleError.
        settingsChanged = true;
        // Each switch carries its label's string resource id as its tag. The four checks below run
        // in turn, and only a matching one edits and saves.
        if (R.string.microphone == (int) buttonView.getTag()) {

            if (z) {
                cameraSetting.micState = 1;

            } else {
                cameraSetting.micState = 0;
            }
            presenter.saveSettings(cameraSetting, serialNo);
        }

        if (R.string.led == (int) buttonView.getTag()) {

            if (z) {
                cameraSetting.ledState = 1;
                presenter.saveSettings(cameraSetting, serialNo);
            } else {
                cameraSetting.ledState = 0;
                presenter.saveSettings(cameraSetting, serialNo);
            }
        }

        if (R.string.privacy_on_disarm == (int) buttonView.getTag()) {
            // If the camera is in use and the warning is turned on, the switch is put back at once
            // and the new value is applied only when the user confirms. Cancelling leaves the
            // setting unchanged.
            if (cameraSetting.isInUse() && AppConfig.getInstance().privacyWarning) {
                buttonView.setChecked(!z);
                final ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
                fragment.setup(getString(R.string.warning), getString(R.string.msg_this_camera_is_used),
                        getString(R.string.cancel), getString(R.string.continue_small), new ConfirmationDialogFragment.OkCancelListener() {
                            @Override
                            public void onOk(DialogInterface dialog) {
                                // z is the state the user chose originally, so confirming writes 1
                                // for on and 0 for off.
                                cameraSetting.privacyOnDisarm = z ? 1 : 0;
                                presenter.saveSettings(cameraSetting, serialNo);
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }

                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {

                            }
                        });
                fragment.show(getFragmentManager(), "garmetra_settings_vav_confirmation_dialog_fragment");
            } else {
                cameraSetting.privacyOnDisarm = z ? 1 : 0;
                presenter.saveSettings(cameraSetting, serialNo);
            }
        }
        // The panel display uses 0 for shown and -1 for hidden, unlike the 1 and 0 of the other
        // switches.
        if (R.string.display_on_panel == (int) buttonView.getTag()) {
            if (z) {
                cameraSetting.displayState = 0;
            } else {
                cameraSetting.displayState = -1;
            }
            presenter.saveSettings(cameraSetting, serialNo);
        }
    }

    @Override
    public void onClick(View v) {
        // The delete row is recognised by its tag matching the delete_camera text, ignoring case.
        // Any other view is resolved by its position in the list.
        if (context.getString(R.string.delete_camera).equalsIgnoreCase(String.valueOf(v.getTag()))) {
            final ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();

            fragment.setup(context.getString(R.string.delete_camera), getString(R.string.msg_we_will_remove),
                    context.getString(R.string.no), context.getString(R.string.yes),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public void onOk(DialogInterface dialog) {
                            // The unregister message is shown before the request. hideProgress in
                            // the delete response or in handleError removes it.
                            showSavingMessage(context.getString(R.string.unregistering_your_camera));
                            presenter.unregisterCamera(serialNo, deviceId);
                        }

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            fragment.dismissDialog(false, false);
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            String tag = GarmetraSummaryFragment.this.tag;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }
                    }
            );
            fragment.show(getFragmentManager(), "garmeTra_error_tag");
        } else {
            int position = recyclerView.getChildPosition(v);
            // After a failed load the adapter holds the offline rows, so a new offline list is
            // read at the same index and only the information row reacts.
            if (!loadFailed) {
                SettingsItem item = items.get(position);
                // Disabled rows ignore clicks. Row types not named in the switch below also do
                // nothing.
                if (!item.enabled) {
                    return;
                }
                // Action codes handled by the hosting activity
                switch (item.type) {
                    case R.string.name:
                        listener.onAction(9999);
                        break;
                    case R.string.motion_detection:
                        listener.onAction(10003);
                        break;
                    case R.string.video_quality:
                        listener.onAction(10005);
                        break;
                    case R.string.night_vision:
                        listener.onAction(10006);
                        break;
                    case R.string.sound_detection:
                        listener.onAction(10004);
                        break;
                    case R.string.display_on_panel:
                        listener.onAction(10012);
                        break;
                    case R.string.information:
                        listener.onAction(10000);
                        break;
                }
            } else {
                if (SettingsItemFactory.createOfflineItems(context).get(position).type == R.string.information) {
                    listener.onAction(10000);
                }
            }

        }

    }

    @Override
    public void onApiResponse(BaseResponseModel model) {
        model.getApiKey();
        getIsVisible();
        // While the fragment is not visible, a response is dropped with no redraw and no change to
        // the snapshot.
        if (getIsVisible()) {
            switch (model.getApiKey()) {
                case SETTINGS_REQUEST_CODE: {
                    CameraSettingResponse settingResponse = (CameraSettingResponse) model;
                    // A loaded setting is applied only if its serial matches this camera's. It
                    // then becomes the snapshot, the host gets it three ways, and the rows and a
                    // new adapter are rebuilt.
                    if (serialNo.equalsIgnoreCase(settingResponse.serialNo)) {
                        hideProgress();
                        cameraSetting = settingResponse.setting;
                        ledState = cameraSetting.ledState;
                        micState = cameraSetting.micState;
                        displayState = cameraSetting.displayState;
                        privacyState = cameraSetting.privacyOnDisarm;
                        listener.updateSettings(cameraSetting);
                        listener.updateCameraInfo(cameraSetting);
                        listener.notifyChanged();
                        loadFailed = false;
                        items = SettingsItemFactory.createItems(context, cameraOnline,
                                cameraSetting);
                        setupAdapter();
                    }
                    break;
                }
                case UPDATE_SETTINGS_REQUEST_CODE: {
                    hideProgress();
                    // The save succeeded, so the values just sent become the new snapshot. After a
                    // local switch the list redraws from cameraSetting; otherwise the host is
                    // asked to reload.
                    ledState = cameraSetting.ledState;
                    micState = cameraSetting.micState;
                    displayState = cameraSetting.displayState;
                    privacyState = cameraSetting.privacyOnDisarm;
                    listener.updateSettings(cameraSetting);
                    if (settingsChanged) {
                        setSettings(cameraSetting);
                    } else {
                        listener.reloadSettings();
                    }
                    break;
                }
                case DELETE_API_REQUEST_CODE: {
                    String title = context.getString(R.string.delete_camera_success);
                    String message = context.getString(R.string.msg_to_reset_your);
                    // Copied into a final local so the dialog's cancel callback can report it
                    // later.
                    final int position = listPosition;
                    hideProgress();
                    ErrorDialogFragment dialog = new ErrorDialogFragment();
                    int cameraId;
                    // Falls back to -1 when the setting or its model is missing. Otherwise
                    // CameraIdMapper turns the model into the id the dialog receives.
                    if (cameraSetting != null && cameraSetting.cameraModel != null) {
                        cameraId = CameraIdMapper.getCameraId(cameraSetting.cameraModel);
                    } else {
                        cameraId = -1;
                    }
                    dialog.setup(title, message, context.getString(R.string.okay_caps), null, cameraId, false,
                            new ConfirmationDialogFragment.OkCancelListener() {
                                @Override
                                public void onOk(DialogInterface dialog) {

                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Passes the saved list position to the host only while a host
                                    // is still attached.
                                    if (listener != null) {
                                        listener.onDialogClose(position);
                                    }
                                }

                                @Override
                                public void writeToParcel(Parcel dest, int flags) {
                                    String tag = GarmetraSummaryFragment.this.tag;
                                }

                                @Override
                                public int describeContents() {
                                    return 0;
                                }
                            });
                    dialog.show(getFragmentManager(), "garmeTra_error_tag");
                    // Uses the device id carried in the delete response, a local that hides the
                    // field, for clearDevice.
                    Long deviceId = ((DeviceIdResponse) model).deviceId;
                    presenter.clearDevice(deviceId);
                    break;

                }

                case 107:
                    ActivityUtils.showDevice(0L, 0);
                    break;
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Retry fires onOk and repeats the request
     * named by action with the current cameraSetting, serial and device id. The okay button fires
     * onCancel, which backs the host out after a failed unregister or save and does nothing after
     * a failed load.
     */
    public final void showRetryDialog(String title, String message, final int action) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        fragment.setCancelable(false);
        fragment.setup(title, message, context.getString(R.string.okay_caps),
                context.getString(R.string.retry), new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public void onOk(DialogInterface dialog) {
                        switch (action) {
                            case RETRY_LOAD_SETTINGS:
                                presenter.loadSettings(cameraSetting, serialNo);
                                break;
                            case RETRY_SAVE_SETTINGS:
                                presenter.saveSettings(cameraSetting, serialNo);
                                break;
                            case RETRY_UNREGISTER_CAMERA:
                                presenter.unregisterCamera(serialNo, deviceId);
                                break;

                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        switch (action) {
                            case RETRY_UNREGISTER_CAMERA:
                                if (listener != null) {
                                    listener.onCancelAction();
                                }
                                break;
                            // Gives the host originalSetting and then has it reload, so the host
                            // no longer holds the edited copy.
                            case RETRY_SAVE_SETTINGS:
                                if (listener != null) {
                                    listener.updateSettings(originalSetting);
                                    listener.reloadSettings();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        String tag = GarmetraSummaryFragment.this.tag;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }
                });
        fragment.show(getFragmentManager(), "garmeTra_error_tag");
    }

    /**
     * For each of the three requests, progress is hidden and BaseFragment.onRequestFailed gets the
     * first chance to handle the error. Only when it returns false does a retry dialog appear.
     * super is called on purpose, because this class's own onRequestFailed routes back into this
     * method. Other action codes do nothing.
     */
    public final void handleError(int action, Exception error) {
        String message, title;
        switch (action) {
            case DELETE_API_REQUEST_CODE:
                hideProgress();
                if (super.onRequestFailed(action, error)) {
                    return;
                }
                title = getString(R.string.delete_camera_failure);
                message = getString(R.string.msg_we_failed_to);
                showRetryDialog(title, message, RETRY_UNREGISTER_CAMERA);
                break;
            case SETTINGS_REQUEST_CODE:
                hideProgress();
                if (super.onRequestFailed(action, error)) {
                    return;
                }
                title = context.getString(R.string.error);
                message = context.getString(R.string.msg_unable_to_get_camera);
                showRetryDialog(title, message, RETRY_LOAD_SETTINGS);
                break;
            case UPDATE_SETTINGS_REQUEST_CODE:
                hideProgress();
                // After a local toggle, a failed save rolls mic, LED, display and privacy on disarm
                // back to the snapshot and redraws, with no dialog. Only saves without a toggle offer a retry.
                if (settingsChanged) {
                    cameraSetting.micState = micState;
                    cameraSetting.ledState = ledState;
                    cameraSetting.displayState = displayState;
                    cameraSetting.privacyOnDisarm = privacyState;
                    // The host is given the restored values before the list is redrawn from them,
                    // so both show the same state.
                    listener.updateSettings(cameraSetting);
                    setSettings(cameraSetting);
                } else {
                    if (super.onRequestFailed(action, error)) {
                        return;
                    }
                    title = getString(R.string.garmetra_setting_failure);
                    message = getString(R.string.msg_unable_to_save_camera_settings);
                    showRetryDialog(title, message, RETRY_SAVE_SETTINGS);
                }
                break;
        }
    }

    /**
     * Rebuilds the rows from the given setting and reuses the existing adapter rather than
     * creating one. It therefore needs setupAdapter to have run first.
     */
    public void setSettings(PartnerCameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        items = SettingsItemFactory.createItems(context, cameraOnline, cameraSetting);
        loadFailed = false;
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int action, ErrorResult errorResult) {
        if (getIsVisible()) {
            hideProgress();
            handleError(action, errorResult);
            // Runs after handleError. Even after a silent rollback, which set loadFailed to false,
            // this sets it to true again and puts the offline rows in place, so clicks then reach
            // only the information row.
            loadFailed = true;
            items = SettingsItemFactory.createOfflineItems(context);
            setupAdapter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes the host when the child screen for request 456 returned the back key. A result
        // with no data does nothing.
        if (requestCode == 456) {
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null) {
                int keyCode = bundle.getInt("keycode");
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws IllegalStateException straight away when the host does not implement
        // EdimaxSummaryCallbacks, which the rest of the class calls freely.
        if (context instanceof EdimaxSummaryCallbacks) {
            listener = (EdimaxSummaryCallbacks) context;
        } else {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated, the bundle supplies the device id, serial number, online flag, position,
        // settings and the toggle flag, and the host is told the restored setting. A fresh start
        // takes the current and original settings from the host and uses whatever serialNo,
        // deviceId and cameraOnline already hold.
        if (savedInstanceState != null) {
            deviceId = savedInstanceState.getLong("garmetra_device_id", 0L);
            serialNo = savedInstanceState.getString("garmetra_device_serial_no");
            cameraOnline = savedInstanceState.getBoolean("garmetra_camera_status", true);
            listPosition = savedInstanceState.getInt("garmetra_list_position", -1);
            cameraSetting = savedInstanceState.getParcelable("garmetra_settings");
            settingsChanged = savedInstanceState.getBoolean("garmetra_camera_micro_led");
            listener.updateSettings(cameraSetting);
        } else {
            cameraSetting = listener.getCurrentSettings();
            originalSetting = listener.getOriginalSettings();
        }

        // Rows are built before any view exists, so onResume calls the presenter only if this list
        // comes back empty.
        items = SettingsItemFactory.createItems(context, cameraOnline, cameraSetting);
        loadFailed = false;

    }

    @Override
    public RequestProvider getListHost() {
        return this;
    }

    @Override
    public void onPause() {
        // Removes any loading or saving message while pausing, because responses that arrive while
        // the fragment is not visible skip their own hideProgress.
        hideProgress();
        super.onPause();
    }

    @Override
    public void showProgress(int requestCode) {
        // Only the load and update codes show a message here. The unregister message is shown
        // directly from the delete confirmation.
        switch (requestCode) {
            case SETTINGS_REQUEST_CODE:
                showLoadingMessage(getString(R.string.loading));
                break;
            case UPDATE_SETTINGS_REQUEST_CODE:
                showSavingMessage(context.getString(R.string.msg_saving_camera_settings));
                break;
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list starts a load. Otherwise a new adapter is bound, which attaches the rows
        // to the view that onCreateView just created.
        if (items.size() == 0) {
            presenter.loadSettings(cameraSetting, serialNo);
        } else {
            setupAdapter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // putLong takes a primitive, so the id is written only when it is set, and onCreate reads
        // 0 if it is absent.
        if (deviceId != null) {
            bundle.putLong("garmetra_device_id", deviceId);
        }
        bundle.putString("garmetra_device_serial_no", serialNo);
        bundle.putBoolean("garmetra_camera_status", cameraOnline);
        bundle.putParcelable("garmetra_settings", cameraSetting);
        bundle.putInt("garmetra_list_position", listPosition);
        bundle.putBoolean("garmetra_camera_micro_led", settingsChanged);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public boolean onRequestFailed(int action, Exception error) {
        // Returns true whether or not the fragment is visible, so the caller treats the failure as
        // handled. Only a visible fragment hides progress and goes on to handleError.
        if (getIsVisible()) {
            hideProgress();
            handleError(action, error);
        }
        return true;
    }

    @Override
    public void setupAdapter() {
        // Creates a new adapter over the current items each time, with this fragment as both its
        // click and checked-change listener.
        adapter = new SettingsSummaryAdapter(context, items, this, this);
        recyclerView.setAdapter(adapter);
    }
}
