/*
 * Lets the user edit the camera's name and save it by sending the whole settings object in an
 * AioSettingsRequest (code 90). The settings come from the host activity, or from saved instance
 * state after the fragment is recreated. bindCameraName copies the name into the text field and
 * records it as the value to fall back to. As the user types, onTextChanged records where the
 * change happened, and afterTextChanged removes invalid input and enables saving only for a
 * non-empty valid name. On success the host gets the updated settings; on failure the old name is
 * put back in both the settings and the field.
 */
package com.caldeto.tc2.video.aio.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.biometric.SoapValues;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;
import com.northstar.connect.R;

import java.util.Objects;

import util.Logger2;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import client.ApiClient;
import app.partner.AioSettingsRequest;
import app.ui.binding.SummaryViewBinder;
import app.view.BaseView;

import aisettings.AiSettingsView;
import aisettings.CameraPresenterProvider;

public class EditAIOCameraNameFragment extends BaseFragment implements TextWatcher, CameraPresenterProvider {
  public static final int UNSET_CODE = 0;
  public String cameraName, changedCameraName, deviceId;
  public AIOSettingsData aioSettings;
  public EditText cameraNameEditText;
  public AiSettingsView callbacks;
  public Button saveButton;
  public Context fragmentContext;
  public SummaryViewBinder presenter;
  /**
   * Start and length of the latest text change, written by onTextChanged just before
   * afterTextChanged uses them to delete an invalid edit.
   */
  private int changeStart, changeCount;

  @Override
  public void onSubscribed(int requestCode) {
    // Only the save request (code 90) shows progress; other codes are ignored.
    switch (requestCode) {
      case 90:
        Logger2.log("b", "Starting GET_PARTNER_CAMERA_SETTINGS");
        showProgressWithoutTarget(fragmentContext.getString(R.string.msg_saving_camera_settings));
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onError2(int apiKey, Exception exception) {
    // The base class handles the error first, and the save error is shown only when it returns
    // false; true is always returned.
    boolean superKey = super.onError2(apiKey, exception);
    if (!superKey) {
      showSaveError(apiKey);
    }
    return true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the edit state so onCreate can restore it after recreation instead of reading the
    // host's settings again.
    outState.putParcelable("aio_settings", aioSettings);
    outState.putString("aio_camera_name", cameraName);
    outState.putString("aio_camera_name_changed_tag", changedCameraName);
    outState.putString("aio_device_id", deviceId);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onApiFailed(int key, ApiFailedException exception) {
    showSaveError(key);
  }

  public void showSaveError(int apiKey) {
    String failureTitle, failureMsg;
    switch (apiKey) {
      case 90:
        // The save click has already written the new name into aioSettings, so on failure the last
        // bound name is written back and shown again; setText also runs afterTextChanged again,
        // which re-checks the save button.
        dismissProgressDialog();
        aioSettings.setCameraName(cameraName);
        cameraNameEditText.setText(cameraName);
        failureTitle = fragmentContext.getString(R.string.aio_setting_failure);
        failureMsg = fragmentContext.getString(R.string.msg_unable_to_save_camera_settings);
        break;
      default:
        return;
    }
    showErrorDialog(failureTitle, failureMsg);
  }

  private void showErrorDialog(String title, String msg) {
    ConfirmationDialogFragment cdf = new ConfirmationDialogFragment();
    // The second button has an empty label, and OK has no action of its own here.
    cdf.setContent(title, msg, fragmentContext.getString(R.string.okay_caps), "", new ConfirmationDialogFragment.ClickListener() {
      @Override
      public void onFirstButtonSelected() {

      }

      @Override
      public void onSecondButtonSelected() {
        cdf.dismiss();
      }
    });
    cdf.show(getFragmentManager(), "aio_error_tag");
  }

  /** The settings were refreshed by the host: shows the camera name from them again. */
  public void updateCameraName() {
    bindCameraName();
  }

  public void bindCameraName() {
    // A new binder is created each time the name is bound, and the save click sends its request
    // through that binder's view, which is this fragment.
    presenter = new SummaryViewBinder();
    presenter.view = this;
    if (aioSettings != null) {
      // Both names start out equal to the settings' name; cameraName stays as the fallback used
      // when a save fails.
      cameraName = aioSettings.getCameraName();
      changedCameraName = aioSettings.getCameraName();
      // The listener is removed while the text is set in code, so the deletion logic in
      // afterTextChanged does not run on it, and it is added back afterwards.
      cameraNameEditText.removeTextChangedListener(this);
      cameraNameEditText.setText(changedCameraName);
      boolean isNameChanged = Logger2.isNotEmpty(changedCameraName);
      saveButton.setEnabled(isNameChanged && AppUtils.isValidInput(changedCameraName));
      cameraNameEditText.addTextChangedListener(this);
    }
  }

  @Override
  public SubscriptionCallback getSubscriptionCallback() {
    return this;
  }

  @Override
  public void afterTextChanged(Editable s) {
    String val = s.toString();
    if (!TextUtils.isEmpty(val) && !AppUtils.isValidInput(val)) {
      // Drops the just-typed text (or else the last character) when the text becomes invalid.
      // Deleting runs this method again, so removal repeats until the text is valid or empty.
      AppUtils.deleteInvalidChange(s, changeStart, changeCount);
    }
    // For example, clearing the field leaves an empty string, so the button is disabled; typing a
    // valid name enables it again.
    saveButton.setEnabled(Logger2.isNotEmpty(s.toString()) && AppUtils.isValidInput(s.toString()));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // no implementation is needed
  }

  @Override
  public BaseView getPresenter() {
    return presenter;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // These are stored because afterTextChanged receives no position; it needs them to know which
    // characters to delete.
    changeStart = start;
    changeCount = count;
  }

  @Override
  public void onCompleted(BaseResponseModel response) {
    Logger2.log("b", "response.getApiKey():" + response.getApiKey() + " getIsVisible():" + getIsVisible());
    switch (response.getApiKey()) {
      case 90:
        // The progress dialog is cleared and the host is notified only while the fragment is
        // visible; otherwise the response is only logged.
        if (getIsVisible()) {
          dismissProgressDialog();
          callbacks.setAioSettings(aioSettings);
          callbacks.onCameraNameSaved();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AiSettingsView) {
      callbacks = (AiSettingsView) context;
    } else {
      throw new IllegalStateException("Activity must implement fragment's callbacks.");
    }
    fragmentContext = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      deviceId = getArguments().getString("aio_device_id");
      cameraName = getArguments().getString("aio_camera_name");
    }
    // Saved state overrides the arguments; only on a first creation is the settings object taken
    // from the host, which onAttach has already stored as callbacks.
    if (savedInstanceState != null) {
      cameraName = savedInstanceState.getString("aio_camera_name");
      aioSettings = savedInstanceState.getParcelable("aio_settings");
      changedCameraName = savedInstanceState.getString("aio_camera_name_changed_tag");
      deviceId = savedInstanceState.getString("aio_device_id");
    } else {
      aioSettings = callbacks.getAioSettings();
    }
    SoapValues.appendAndLog(new StringBuilder("OnCreate deviceId :: "), deviceId, "b");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_edit_camera_name, container, false);
    cameraNameEditText = view.findViewById(R.id.camera_name_edit_text);
    saveButton = view.findViewById(R.id.save_camera_name);
    // This sets the activity's window, so the whole screen is resized rather than the keyboard
    // covering the field and the button.
    Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    cameraNameEditText.addTextChangedListener(this);
    saveButton.setOnClickListener(saveClickListener);
    // Without settings the field cannot be filled yet, so only the loading progress is shown, and
    // the name stays unbound until bindCameraName runs.
    if (aioSettings == null) {
      Logger2.log("b", "showing Progress...");
      showProgressWithoutTarget(fragmentContext.getString(R.string.loading_aio_settings));
    } else {
      bindCameraName();
    }
    return view;
  }

  public final View.OnClickListener saveClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The typed name is written into aioSettings before sending, and deviceId must parse as a
      // long; if the save fails, showSaveError reverts the name.
      changedCameraName = cameraNameEditText.getText().toString();
      aioSettings.setCameraName(changedCameraName);
      SummaryViewBinder binder = presenter;
      AIOSettingsData data = aioSettings;
      long id = Long.parseLong(deviceId);
      if (data != null) {
        SubscriptionManager.INSTANCE.makeRequest(new AioSettingsRequest(id, data), ApiClient.getInstance(),
            binder.view.getSubscriptionCallback());
      }
    }
  };

  /** The provider's callback: this fragment's subscription callback. */
  @Override
  public SubscriptionCallback getPresenter6() {
    return getSubscriptionCallback();
  }
}
