/*
 * Lets the user rename one partner camera, identified by its serial number. The name is shown in
 * an edit field, and each edit is checked with AppUtils.isValidInput. Saving sends the whole
 * setting with the new name as a PartnerCameraRequest through SubscriptionManager. The setting
 * comes from the host activity, which must implement DeviceInfoHost. When the host has none,
 * onResume fetches it with a CameraSetupRequest. Replies come back to this fragment, because
 * presenter.owner is this fragment. Key 78 delivers loaded settings, key 79 completes or fails a
 * save, and onSubscribed shows the matching progress dialog for each.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.Objects;

import callbacks.DeviceInfoHost;
import callbacks.ResponseListenerProvider;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.camera.callbacks.CameraRequestHandler;
import app.partner.CameraSetupRequest;
import app.partner.PartnerCameraRequest;
import app.response.CameraSettingResponse;
import shared.MapProjection;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;

public class EditGarmetraCameraNameFragment extends BaseFragment implements TextWatcher, ResponseListenerProvider {
    public static final int DEFAULT_VALUE = 0;
    public DeviceInfoHost callback;
    /**
     * The name as last loaded from the settings. When a save fails, handleSaveFailure puts it back
     * into both cameraSetting and the field.
     */
    public String cameraName;
    public EditText nameEditText;
    public Button saveButton;
    public PartnerCameraSetting cameraSetting;
    public Context attachedContext;
    public MapProjection presenter;
    /**
     * The name last loaded or sent by a save. It is kept across recreation together with
     * cameraName.
     */
    public String changedCameraName;
    public String serialNumber;
    /**
     * onTextChanged records where the latest edit started and how many characters it inserted, and
     * afterTextChanged uses these to remove just that edit. For example, typing one character at
     * index 5 gives start 5 and count 1.
     */
    private int changeStart;
    private int changeCount;

    /**
     * cameraSetting must already be loaded when this runs. The text is written into the setting
     * before sending, so a failed save has to restore the old name from cameraName. The response
     * listener is taken from presenter.owner, so onCreateView must have run first.
     */
    public final View.OnClickListener saveClickListener = view -> {
        changedCameraName = nameEditText.getText().toString();
        cameraSetting.setCameraName(changedCameraName);
        SubscriptionManager.INSTANCE.makeRequest(new PartnerCameraRequest(0, cameraSetting, null, serialNumber),
                CameraRequestHandler.getInstance(), ((ResponseListenerProvider) presenter.owner).getResponseListener());
    };


    /** The host has fetched new settings (it then sets the names): the refresh's progress ends. */
    public void onSettingsRefreshed() {
        dismissProgressDialog();
    }

    //------ LIFECYCLE ------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments supply the serial number first, and saved state below overrides it on
        // recreation.
        Bundle bundle = getArguments();
        if (bundle != null) {
            serialNumber = bundle.getString("garmetra_device_serial_no");
        }

        // On recreation everything comes from onSaveInstanceState. Otherwise the setting is read
        // from the host, which onAttach has already stored in callback. If the host has none,
        // cameraSetting stays null and onResume fetches it.
        if (savedInstanceState != null) {
            cameraName = savedInstanceState.getString("garmetra_camera_name_tag");
            cameraSetting = savedInstanceState.getParcelable("garmetra_settings");
            changedCameraName = savedInstanceState.getString("garmetra_camera_name_changed_tag");
            serialNumber = savedInstanceState.getString("garmetra_device_serial_no");
        } else {
            cameraSetting = callback.getCameraSetting();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement DeviceInfoHost fails at once, rather than later when
        // callback is used.
        if (context instanceof DeviceInfoHost) {
            callback = (DeviceInfoHost) context;
            attachedContext = context;
        } else {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putParcelable("garmetra_settings", cameraSetting);
        outState.putString("garmetra_camera_name_tag", cameraName);
        outState.putString("garmetra_camera_name_changed_tag", changedCameraName);
        outState.putString("garmetra_device_serial_no", serialNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_camera_name, container, false);
        nameEditText = view.findViewById(R.id.camera_name_edit_text);
        saveButton = view.findViewById(R.id.save_camera_name);
        Activity activity = getActivity();
        // Throws NullPointerException if the fragment is not attached to an activity.
        Objects.requireNonNull(activity);
        // Resizes the window when the soft keyboard is shown, instead of panning it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        nameEditText.addTextChangedListener(this);
        saveButton.setOnClickListener(saveClickListener);
        presenter = new MapProjection(1);
        // Both network calls cast presenter.owner to ResponseListenerProvider, so this must be set
        // before onResume or a save click.
        presenter.owner = this;
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // With no setting, the camera's setting is requested by serial number and the field is
        // filled when key 78 arrives. Otherwise the known name is shown straight away. setText
        // runs afterTextChanged, which sets the save button's state.
        if (cameraSetting == null) {
            SubscriptionManager.INSTANCE.makeRequest(new CameraSetupRequest(serialNumber),
                    CameraRequestHandler.getInstance(), ((ResponseListenerProvider) presenter.owner).getResponseListener(), false);
        } else {
            if (cameraSetting != null) {
                cameraName = cameraSetting.getCameraName();
                changedCameraName = cameraSetting.getCameraName();
                nameEditText.setText(changedCameraName);
            }
        }
    }


    //---- Interfaces implementation ----//
    @Override
    public void afterTextChanged(Editable s) {
        String cameraName = s.toString();
        // Drops the just-typed text (or else the last character) whenever the whole text fails
        // isValidInput. Editing s triggers this method again, so trimming repeats until the text is valid or empty.
        if (!TextUtils.isEmpty(cameraName) && !AppUtils.isValidInput(cameraName)) {
            AppUtils.deleteInvalidChange(s, changeStart, changeCount);
        }
        // This runs after any trimming, so the button reflects the final text: it is enabled only
        // when that text is non-empty and valid.
        saveButton.setEnabled(Logger2.isNotEmpty(s.toString()) && AppUtils.isValidInput(s.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        Logger2.debug("i", "response.getApiKey():" + response.getApiKey() + " getIsVisible():" + getIsVisible());
        // Responses are ignored while the fragment is not visible, so no progress or field update
        // happens then.
        if (getIsVisible()) {
            switch (response.getApiKey()) {
                case 78:
                    CameraSettingResponse getPartnerCameraSettingResponse = (CameraSettingResponse) response;
                    // Only a reply whose name matches this camera's serial number, ignoring case,
                    // is applied; any other reply is dropped. serialNumber must be non-null here.
                    if (serialNumber.equalsIgnoreCase(getPartnerCameraSettingResponse.name)) {
                        dismissProgressDialog();
                        cameraSetting = getPartnerCameraSettingResponse.settings;
                        // The host gets the new setting first and is then told it has loaded.
                        callback.updateCameraSetting(cameraSetting);
                        callback.onCameraSettingLoaded(cameraSetting);
                        dismissProgressDialog();
                        if (cameraSetting != null) {
                            cameraName = cameraSetting.getCameraName();
                            changedCameraName = cameraSetting.getCameraName();
                            nameEditText.setText(changedCameraName);
                        }
                        Logger2.debug("i", "inside get partner camera settings");
                    }
                    break;
                // The save succeeded: the host receives the setting that now holds the new name.
                case 79:
                    dismissProgressDialog();
                    callback.updateCameraSetting(cameraSetting);
                    callback.onCameraSettingSaved();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any loading or saving progress so it does not stay over another screen.
        dismissProgressDialog();
    }

    @Override
    public boolean onError2(int apiKey, Exception ex) {
        if (getIsVisible()) {
            dismissProgressDialog();
            handleSaveFailure(apiKey, ex);
        }
        return true;
    }

    @Override
    public SubscriptionCallback getResponseListener() {
        return this;
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException ex) {
        if (getIsVisible()) {
            dismissProgressDialog();
            handleSaveFailure(apiKey, ex);
        }
    }

    @Override
    public void onSubscribed(int subscriptionKey) {
        // Key 78 shows a loading message and key 79 a saving message; any other key shows nothing.
        switch (subscriptionKey) {
            case 78:
                Logger2.debug("i", "Starting GET_PARTNER_CAMERA_SETTINGS");
                showProgressWithoutTarget(attachedContext.getString(R.string.loading));
                break;
            case 79:
                Logger2.debug("i", "Starting GET_PARTNER_CAMERA_SETTINGS");
                showProgressWithoutTarget(attachedContext.getString(R.string.msg_saving_camera_settings));
                break;
        }

    }

    /**
     * Only key 79 is handled. It rolls the setting and the field back to cameraName, then asks
     * BaseFragment.onError2. If that returns false, a single-button failure dialog is shown. Any
     * other key does nothing here.
     */
    public void handleSaveFailure(int apiKey, Exception ex) {
        switch (apiKey) {
            case 79:
                dismissProgressDialog();
                cameraSetting.setCameraName(cameraName);
                nameEditText.setText(cameraName);
                // Calls the super method, not this class's onError2, because this class's version
                // calls back into handleSaveFailure and would loop.
                if (!super.onError2(apiKey, ex)) {
                    String dialogContent = attachedContext.getString(R.string.msg_unable_to_save_camera_settings);
                    String dialogTitle = attachedContext.getString(R.string.garmetra_setting_failure);
                    ConfirmationDialogFragment failedConfirmationDialog = new ConfirmationDialogFragment();
                    failedConfirmationDialog.setDialogContent(dialogTitle, dialogContent, attachedContext.getString(R.string.okay_caps), "",
                            new ConfirmationDialogFragment.OkCancelListener() {

                                @Override
                                public int describeContents() {
                                    return 0;
                                }

                                @Override
                                public void onCancelled(DialogInterface dialog) {
                                    //do nothing
                                }

                                @Override
                                public void onConfirmed(DialogInterface dialog) {
                                    // Pressing OK closes the dialog and leaves the rolled-back
                                    // name in place.
                                    failedConfirmationDialog.dismiss();
                                }

                                @Override
                                public void writeToParcel(Parcel parcel, int flags) {
                                    Logger2.info("i", "writeToParcel");
                                }
                            });
                    failedConfirmationDialog.show(getParentFragmentManager(), "garmeTra_error_tag");
                }
                break;
        }
    }


}
