/*
 * Shows an all-in-one camera's settings as a list and runs the load and save requests for them.
 * The host activity must implement AiSettingsView; it supplies the shared settings object in
 * onCreate and gets loaded or saved settings back. The list items are rebuilt from that object
 * with AppHelper.buildAioSettings each time the list is shown. Requests go through
 * SubscriptionManager with this fragment as the callback, reached through its PlaybackViewBinder.
 * Request code 89 (load) and 90 (save) choose the progress text, the error dialog and how a
 * completed response is handled. Toggling the disarm switch only edits the local settings object,
 * and list taps ask the host to show other screens.
 */
package com.caldeto.tc2.video.aio.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;
import com.northstar.connect.R;

import java.util.ArrayList;

import logging.Logger2;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import client.ApiClient;
import app.partner.AioSettingsRequest;
import app.partner.IdRequest;
import app.response.AIOSettingsResponse;
import app.settings.ui.SettingsAdapter;
import app.ui.binding.PlaybackViewBinder;
import app.view.BaseView;

import aisettings.AiSettingsView;
import aisettings.DevicePresenterProvider;

public class AIOCameraSummaryFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DevicePresenterProvider {
  /**
   * aioSettings is the object the list and the disarm switch read and edit; originalAioSettings is
   * taken from the host in onCreate and is not changed in this class.
   */
  public AIOSettingsData aioSettings, originalAioSettings;
  public TCRecyclerView settingsRecyclerView;
  public ArrayList<SettingsItem> settingsItems;
  public SettingsAdapter settingsAdapter;
  public PlaybackViewBinder presenter;
  public final String logTag = AIOCameraSummaryFragment.class.getSimpleName();
  public Context fragmentContext;
  /**
   * deviceId comes from the "aio_device_id" argument and is parsed as a long for each request, so
   * it must hold a decimal number whenever a request is sent.
   */
  public String deviceId, deviceTcId;

  public AiSettingsView callbacks;

  // 89: GET_VIDEO_PIR_CONFIGURATION, 90: UPDATE_VIDEO_PIR_CONFIGURATION
  @Override
  public void onSubscribed(int requestCode) {
    // Clears any earlier progress dialog before showing the message for this request; a code other
    // than 89 or 90 leaves no progress dialog showing.
    dismissProgressDialog();
    switch (requestCode) {
      case 89:
        Logger2.log(logTag, "Starting GET_VIDEO_PIR_CONFIGURATION");
        showProgressWithoutTarget(fragmentContext.getString(R.string.loading_aio_settings));
        break;
      case 90:
        showProgressWithoutTarget(fragmentContext.getString(R.string.msg_saving_camera_settings));
        Logger2.log(logTag, "Starting UPDATE_VIDEO_PIR_CONFIGURATION");
        break;
    }
  }

  @Override
  public boolean onError2(int apiKey, Exception exception) {
    // The base class gets the first chance to handle the error, and the load or save dialog is
    // shown only when it returns false; returning true marks the error as handled either way.
    boolean superKey = super.onError2(apiKey, exception);
    if (!superKey) {
      showRequestError(apiKey);
    }
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    dismissProgressDialog();
    // Three cases: if a load (code 89) is already in flight, only its progress is shown again; if
    // there are no list items, a load is sent for deviceId, or for -1 when no id was passed;
    // otherwise the adapter is rebuilt from the current aioSettings.
    if (SubscriptionManager.INSTANCE.hasSubscribed(89, this)) {
      showProgressWithoutTarget(fragmentContext.getString(R.string.loading_aio_settings));
    } else if (settingsItems == null || settingsItems.size() == 0) {
      long id = deviceId != null ? Long.parseLong(deviceId) : -1L;
      SubscriptionManager.INSTANCE.makeRequest(new IdRequest(id), ApiClient.getInstance(),
          presenter.view.getSubscriptionCallback(), true);
    } else {
      settingsItems = AppHelper.buildAioSettings(aioSettings);
      settingsAdapter = new SettingsAdapter(fragmentContext, settingsItems, this, this);
      settingsRecyclerView.setAdapter(settingsAdapter);
    }
  }

  @Override
  public void onApiFailed(int key, ApiFailedException exception) {
    showRequestError(key);
  }

  /**
   * Only codes 89 and 90 get a dialog; any other code just clears the progress dialog and returns.
   */
  public void showRequestError(final int apiKey) {
    dismissProgressDialog();
    String failureTitle, failureMsg;
    switch (apiKey) {
      case 89:
        failureTitle = fragmentContext.getString(R.string.error);
        failureMsg = fragmentContext.getString(R.string.msg_unable_to_get_camera);
        break;
      case 90:
        failureTitle = getString(R.string.aio_setting_failure);
        failureMsg = getString(R.string.msg_unable_to_save_camera_settings);
        break;
      default:
        return;
    }
    showErrorDialog(apiKey, failureTitle, failureMsg);
  }

  public void showErrorDialog(final int apiKey, String title, String msg) {
    ConfirmationDialogFragment cdf = new ConfirmationDialogFragment();
    // The dialog is not cancelable, so the user has to choose OK or Retry.
    cdf.setCancelable(false);
    cdf.setContent(title, msg, fragmentContext.getString(R.string.okay_caps),
        fragmentContext.getString(R.string.retry), new ConfirmationDialogFragment.ClickListener() {
          @Override
          public void onFirstButtonSelected() {
            // After a failed load there is nothing to show, so OK finishes the whole activity;
            // after a failed save, OK triggers nothing further here.
            if ((apiKey == 89)) {
              getActivity().finish();
            }
          }

          @Override
          public void onSecondButtonSelected() {

            // Retry sends the failed request again: a failed load sends a new IdRequest, and a
            // failed save sends aioSettings again with its current edits.
            switch (apiKey) {
              case 89:
                SubscriptionManager.INSTANCE.makeRequest(new IdRequest(Long.parseLong(deviceId)),
                    ApiClient.getInstance(), presenter.view.getSubscriptionCallback(), true);
                break;
              case 90:
                SubscriptionManager.INSTANCE.makeRequest(new AioSettingsRequest(Long.parseLong(deviceId), aioSettings),
                    ApiClient.getInstance(), presenter.view.getSubscriptionCallback());
            }
          }
        });
    cdf.show(getFragmentManager(), "aio_error_tag");
  }

  @Override
  public SubscriptionCallback getSubscriptionCallback() {
    return this;
  }

  @Override
  public BaseView getPresenter() {
    return presenter;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    String logMessage;
    int command;

    // The switch's tag must be an Integer holding a string resource ID, or the cast fails; only
    // the disarm item's ID is acted on.
    command = (int) buttonView.getTag();
    switch (command) {
      case R.string.msg_pictures_captured_upon:
        logMessage = "Disarm Checked: ".concat(String.valueOf(isChecked));
        Logger2.log(logTag, logMessage);
        // Checked gives "event_program=disarm:1;" and unchecked gives "event_program=disarm:0;";
        // only the local object changes, and no request is sent here.
        String disarmCommand = isChecked ? "event_program=disarm:1;" : "event_program=disarm:0;";
        aioSettings.setEventProgram(disarmCommand);
        break;
    }
  }

  @Override
  public void onClick(View view) {
    // The list is rebuilt from aioSettings and indexed by the clicked row's layout position, which
    // assumes it has the same order as the adapter's items. For example, a tap on the first row
    // reads item 0, and if its value is R.string.name the host is asked to show screen 9999.
    int position = settingsRecyclerView.getChildLayoutPosition(view);

    ArrayList<SettingsItem> settingsItems = AppHelper.buildAioSettings(aioSettings);
    int command = settingsItems.get(position).value;

    if (command == R.string.name) {
      callbacks.showScreen(9999);
    } else if (command == R.string.information) {
      callbacks.showScreen(10000);
    } else {
      Logger2.log(logTag, "onClick else case");
    }
  }

  @Override
  public void onCompleted(BaseResponseModel response) {
    // Responses that arrive while the fragment is not visible are ignored, so no dialog is
    // dismissed and the list is not rebuilt.
    if (getIsVisible()) {
      switch (response.getApiKey()) {
        case 89:
          AIOSettingsResponse aioSettingsResponse = (AIOSettingsResponse) response;
          dismissProgressDialog();
          // The same loaded object is passed to the host as both the current and the original
          // settings, and the list is then rebuilt from it.
          aioSettings = aioSettingsResponse.aioSettings;
          callbacks.setAioSettings(aioSettings);
          callbacks.setOriginalAioSettings(aioSettings);
          callbacks.onAioSettingsLoaded();
          settingsItems = AppHelper.buildAioSettings(aioSettings);
          settingsAdapter = new SettingsAdapter(fragmentContext, settingsItems, this, this);
          settingsRecyclerView.setAdapter(settingsAdapter);
          break;
        case 90:
          dismissProgressDialog();
          // After a save, the host receives the local aioSettings, including any disarm change
          // made through the switch.
          callbacks.setAioSettings(aioSettings);
          callbacks.onAioSettingsSaved();
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host context is kept for building dialogs and strings; attaching to a host that does not
    // implement AiSettingsView fails at once.
    fragmentContext = context;
    if (context instanceof AiSettingsView) {
      callbacks = (AiSettingsView) context;
    } else {
      throw new IllegalStateException("Activity must implement fragment's callbacks.");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onAttach runs before onCreate, so callbacks is already set when the settings are read from
    // the host below.
    initFragment();
    if (getArguments() != null) {
      deviceId = getArguments().getString("aio_device_id");
      deviceTcId = getArguments().getString("aio_device_tc_id");
    }
    aioSettings = callbacks.getAioSettings();
    originalAioSettings = callbacks.getOriginalAioSettings();
    settingsItems = AppHelper.buildAioSettings(aioSettings);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.aio_camera_info_fragment_layout, container, false);
    settingsRecyclerView = view.findViewById(R.id.aio_camera_info_recycler_view);
    settingsRecyclerView.setHasFixedSize(true);
    settingsRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext, RecyclerView.VERTICAL, false));

    // A fresh binder is created for each view and replaces the one made in onCreate; requests use
    // its view's callback, which is this fragment.
    presenter = new PlaybackViewBinder();
    presenter.view = this;
    return view;
  }

  /** The provider's callback: this fragment's subscription callback. */
  @Override
  public SubscriptionCallback getPresenter5() {
    return getSubscriptionCallback();
  }

  /** Binds this fragment to its presenter (the settings requests report back to this view). */
  public void initFragment() {
    presenter = new PlaybackViewBinder();
    presenter.view = this;
  }
}
