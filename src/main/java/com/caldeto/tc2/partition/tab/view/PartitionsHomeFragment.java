/*
 * Shows the partitions tab, either as a list of partition cards or, when onboarding applies, as an
 * enable-partition prompt, and turns card actions into presenter calls. The presenter and view
 * model are created in onCreate, and the views are looked up in onCreateView before updateContent
 * runs. Partitions are first loaded once the view exists. Arm and disarm calls store the partition
 * id, so a later keypad result can resend the command with the entered code. Activity results,
 * dialog callbacks and the user-authority response come back through onActivityResult, onDialogOk
 * and onCompleted, and each of these may reload partitions.
 */
package com.caldeto.tc2.partition.tab.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LogMessages;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.ui.PageClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.AlarmTextHelper;
import app.analytics.AppHelper;
import app.api2.SubscriptionManager;
import app.view.BaseView;
import androidx.activity.result.contract.ActivityResultContracts;
import app.helpshift.ExternalActivityLauncher;
import logging.Logger2;
import app.partition.model.BaseRecord;
import app.partition.tab.PartitionTabPresenter;
import app.partition.PartitionSyncManager;
import app.viewmodel2.StateViewModel;
import request.RequestState;
import app.home.callbacks.DeviceCommandDispatcher;
import session.SessionManager;
import config.ServerEnvironment;

import com.caldeto.tc2.automation.thermostat.view.FragmentObserver2;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.caldeto.tc2.genericlist.TCRecyclerView;

import java.util.ArrayList;

public class PartitionsHomeFragment extends BaseTabFragment
    implements PartitionsHomeView, PartitionHomeFrameLayout.PartitionActionListener,
    ActivityResultCallback<ActivityResult> {

  private static final String TAG = "PartitionsHomeFragment";

  public final SettingsClickListener settingsClickListener = new SettingsClickListener();

  /**
   * Set in onAttach. Several handlers also read it through presenter.view to start external
   * screens.
   */
  public Context context;
  public StateViewModel viewModel;
  public TCRecyclerView recyclerView;
  public PartitionTabPresenter presenter;
  public CardView progressSpinnerLayout;
  public PartitionsScroller scroller;
  /**
   * Partition of the most recent arm, disarm or clear-alarm request. The keypad result in
   * onActivityResult resends a command for this id.
   */
  public int partitionId;
  public String securityCode;
  public ImageButton settingIcon;
  public LinearLayoutManager layoutManager;
  public Button enableNowButton;
  public ConstraintLayout enablePartitionLayout;
  public PartitionsAdapter adapter;
  public int lastPosition = -1;
  /** When set, returning to the partitions page scrolls smoothly to lastPosition instead of jumping. */
  public boolean smoothScrollEnabled;
  public static final int DEFAULT_POSITION = 0;
  public ActivityResultLauncher activityResultLauncher;

  @Override
  public void onCompleted(final BaseResponseModel obj) {

    // Reacts only to the response whose API key is 63, logged as the user-authority result, and
    // only while the tab is visible.
    if (getIsVisible() && obj.getApiKey() == 63) {
      Logger2.d(TAG, "onCompleted: USER_AUTHORITY " + obj.getApiKey());

      Location location = SessionManager.getCurrentLocation();
      // When the class-1 device reports more than one partition authority, onboarding support is
      // set to 0 and multi-partition support is turned on, before updateContent re-evaluates which
      // layout to show.
      if (location != null && location.getDeviceFromDeviceClass(1) != null
          && location.getDeviceFromDeviceClass(1).getDeviceFlags() != null
          && location.getDeviceFromDeviceClass(1).getPartitionAuthorityList().size() > 1) {

        Location currentLocation = SessionManager.getCurrentLocation();
        if (currentLocation != null && currentLocation.getDeviceFromDeviceClass(1) != null) {
          currentLocation.getDeviceFromDeviceClass(1).getDeviceFlags().setOnBoardingSupport(0);
        }
        location.getDeviceFromDeviceClass(1).getDeviceFlags().setCanSupportMultiPartition(true);
      }

      // Redraws first, then reloads partitions with true, as the settings-page result does.
      updateContent();
      presenter.loadPartitions(true);
    }
  }

  public void updateContent() {
    // When onboarding applies, only the enable prompt is shown, and the list observer below is not
    // re-registered.
    if (AlarmTextHelper.isOnboardingEligible()) {
      enablePartitionLayout.setVisibility(View.VISIBLE);
      settingIcon.setVisibility(View.GONE);
      enableNowButton.setOnClickListener(new PageClickListener(12, this));
    } else {
      enablePartitionLayout.setVisibility(View.GONE);
      // Hidden first, then shown again below only for multi-partition sessions whose app model is
      // not 2002.
      settingIcon.setVisibility(View.GONE);
      if (adapter != null) {
        recyclerView.setAdapter(adapter);
        if (SessionManager.isMultiPartitionSupported()
            && AppHelper.appModel != 2002) {
          BaseFragment.setViewVisibility(settingIcon, View.VISIBLE);
          settingIcon.setOnClickListener(settingsClickListener);
        } else {
          BaseFragment.setViewVisibility(settingIcon, View.GONE);
        }
      } else {
        // Without an adapter, the spinner stands in for the list until an adapter exists.
        Logger2.d(TAG, "showProgressBar");
        progressSpinnerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
      // updateContent runs from both onCreateView and onCompleted. Removing observers before
      // observing keeps a single observer per view lifecycle, instead of stacking duplicates that
      // would each handle every result.
      viewModel.result.removeObservers(getViewLifecycleOwner());
      viewModel.result.observe(getViewLifecycleOwner(), new FragmentObserver2(this, 4));
    }
  }

  @Override
  public void disarmPartition(int partitionId) {
    this.partitionId = partitionId;
    // The second argument is the command: -1 here, 1 for stay, 4 for night stay and 0 for away.
    // The trailing -1 fills the slot that the keypad result fills with the entered code.
    presenter.sendArmDisarmRequest(partitionId, -1, -1);
  }

  @Override
  public void armStay(int partitionId) {
    this.partitionId = partitionId;
    presenter.sendArmDisarmRequest(partitionId, 1, -1);
  }

  @Override
  public void armNightStay(int partitionId) {
    this.partitionId = partitionId;
    presenter.sendArmDisarmRequest(partitionId, 4, -1);
  }

  @Override
  public void armAway(int partitionId) {
    this.partitionId = partitionId;
    presenter.sendArmDisarmRequest(partitionId, 0, -1);
  }

  @Override
  public void clearAlarm(int position) {
    // Assumes the view model already holds a result; position indexes its current items.
    ArrayList<BaseRecord> list = viewModel.result.getValue().items;
    // Marks the record with sort order 901 before handing it to the presenter with -1.
    list.get(position).sortOrder = 901;

    partitionId = list.get(position).typeId;
    presenter.onPartitionArmClicked(list.get(position), -1);
  }

  @Override
  public void showAlarmLearnMore(int position) {

    ArrayList<BaseRecord> list = viewModel.result.getValue().items;
    BaseRecord record = list.get(position);

    Logger2.d("a", "onLearnMoreClicked position: " + position);
    int stateCode = record.stateCode;
    PartitionsHomeView view = presenter.view;
    // For example, stateCode 10207 or 10104 opens help "51", and 10215 or 10212 opens "45". Any
    // other state checks errorCode: -4502, -4114 and -4106 only log, and anything else opens
    // "185". Alert fields are cleared only in this innermost branch, so after the first two cases
    // the alert stays on the record.
    if (stateCode != 10207 && stateCode != 10104) {
      if (stateCode != 10215 && stateCode != 10212) {
        int errorCode = record.errorCode;
        if (errorCode == -4502) {
          Logger2.i("a", "Open Sensors List cancel clicked");
        } else if (errorCode == -4114) {
          Logger2.i("a", "User Code not present cancel clicked");
        } else if (errorCode == -4106) {
          Logger2.i("a", "Invalid User code cancel clicked");
        } else {
          Context helpContext = ((PartitionsHomeFragment) view).context;
          ExternalActivityLauncher.INSTANCE.startExternalActivity(helpContext, "185");
        }
        record.alertMessage = null;
        record.alertTitle = null;
        record.alertNegativeLabel = null;
        record.alertPositiveLabel = null;
      } else {
        Context helpContext = ((PartitionsHomeFragment) view).context;
        ExternalActivityLauncher.INSTANCE.startExternalActivity(helpContext, "45");
      }
    } else {
      Context helpContext = ((PartitionsHomeFragment) view).context;
      ExternalActivityLauncher.INSTANCE.startExternalActivity(helpContext, "51");
    }
    // In every branch, the card at this position is notified so it rebinds with the updated
    // record.
    if (PartitionSyncManager.getInstance() != null) {
      PartitionSyncManager.getInstance().notifyPartitionChanged(position);
    } else {
      Logger2.d("a", "PartitionSyncManager instance is null");
    }
  }

  @Override
  public void showPartitionFaults(BaseRecord object) {
    if (object != null) {
      int recordId = object.typeId;
      Logger2.d("a", "openSensorList partitionId: " + recordId);
      String idText = String.valueOf(recordId);
      boolean calPanel = SessionManager.isCalPanel();
      PartitionsHomeFragment view = (PartitionsHomeFragment) presenter.view;
      if (calPanel) {
        Context viewContext = view.context;
        int stateCode = object.stateCode;
        // For example, a night-arm state that is not instant-arm gives 4. Otherwise a custom-arm
        // state gives 99, and anything else, including an instant night arm that is not custom,
        // gives 0.
        UIUtils.openSensorList(viewContext, false, idText,
            SessionManager.isNightArmState(stateCode) && !SessionManager.isInstantArmState(stateCode)
                ? 4 : SessionManager.isCustomArmState(stateCode) ? 99 : 0);
      } else {
        // Non-CAL panels get the bypass dialog instead of the sensor list.
        view.showBypassZonesDialog();
      }
    } else {
      Logger2.e("a", "partition is null");
    }
  }

  @Override
  public void openSensorIssues(BaseRecord record, int command) {
    if (record != null) {
      int recordId = record.typeId;
      Logger2.d("a", "openSensorList partitionId: " + recordId);
      String idText = String.valueOf(recordId);
      boolean calPanel = SessionManager.isCalPanel();
      PartitionsHomeFragment view = (PartitionsHomeFragment) presenter.view;
      if (calPanel) {
        // Unlike showPartitionFaults, the command comes from the caller unchanged.
        UIUtils.openSensorList(view.context, false, idText, command);
      } else {
        view.showBypassZonesDialog();
      }
    } else {
      Logger2.e("a", "partition is null");
    }
  }

  @Override
  public void openHelpPage(String helpLink) {
    Context helpContext = ((PartitionsHomeFragment) presenter.view).context;
    ExternalActivityLauncher.INSTANCE.startExternalActivity(helpContext, helpLink);
  }

  @Override
  public void dismissError(int position) {
    LogMessages.logNumber("onOkayContinueClicked position: ", position, TAG);

    BaseRecord object = viewModel.result.getValue().items.get(position);

    Logger2.d(TAG, "onOkayContinueClicked object: " + object + " mPresenter: " + presenter);
    Logger2.d("a", "onOkayClicked position: " + position);
    // Only error -4502 opens the sensor list, with command 99. Every error then has its alert
    // fields cleared, so the rebound card no longer shows it.
    if (object.errorCode == -4502) {
      UIUtils.openSensorList(((PartitionsHomeFragment) presenter.view).context, false,
          String.valueOf(object.typeId), 99);
    }
    object.alertMessage = null;
    object.alertTitle = null;
    object.alertNegativeLabel = null;
    object.alertPositiveLabel = null;
    if (PartitionSyncManager.getInstance() != null) {
      PartitionSyncManager.getInstance().notifyPartitionChanged(position);
    } else {
      Logger2.d("a", "PartitionSyncManager instance is null");
    }
  }

  @Override
  public BaseView getPresenter() {
    return null;
  }

  /**
   * Delegates to the base error handling and discards its boolean result.
   */
  public void handleError(int errorCode, Exception e) {
    super.onError2(errorCode, e);
  }

  @Override
  public boolean onError2(int errorCode, Exception e) {
    return super.onError2(errorCode, e);
  }

  @Override
  public boolean shouldShowMenu() {
    return false;
  }

  @Override
  public void onRequestStateChanged(int id, RequestState state) {
  }

  @Override
  public void onDialogOk(DialogInterface dialog, String identifier) {
    dialog.dismiss();

    switch (identifier) {
      // The identifier must match exactly as spelled. The retry reloads with false, as the first
      // load after view creation does.
      case "paritions loading error":
        presenter.loadPartitions(false);
        break;

      default:
        break;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so the presenter, view model and launcher
    // survive instead of being rebuilt.
    setRetainInstance(true);
    viewModel = new ViewModelProvider(this).get(StateViewModel.class);
    presenter = new PartitionTabPresenter(this, viewModel, this);
    // Listeners registered here are unregistered in onDestroy.
    presenter.registerListeners();
    // Uses the context stored by onAttach, which runs before onCreate.
    scroller = new PartitionsScroller(context);
    // Registered in onCreate because the Activity Result API requires registration before the
    // fragment starts; this fragment is the result callback.
    activityResultLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Logger2.d(TAG, "onCreateView");
    final View view =
        inflater.inflate(com.northstar.connect.R.layout.partition_home_fragment_layout, container,
            false);
    recyclerView = view.findViewById(com.northstar.connect.R.id.partition_tab_recycler_view);
    enablePartitionLayout = view.findViewById(com.northstar.connect.R.id.enable_partition);
    layoutManager = new LinearLayoutManager(inflater.getContext());
    recyclerView.setLayoutManager(layoutManager);
    progressSpinnerLayout =
        view.findViewById(com.northstar.connect.R.id.progress_spinner_layout);
    settingIcon = view.findViewById(com.northstar.connect.R.id.setting_icon);
    enableNowButton = view.findViewById(com.northstar.connect.R.id.enable_now);

    recyclerView.setNestedScrollingEnabled(false);

    // Must follow the findViewById calls above, since updateContent uses these views.
    updateContent();
    return view;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    // The first load happens once the view exists, with false.
    presenter.loadPartitions(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unregisterListeners();
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);
  }

  private class SettingsClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
      Logger2.d(TAG, "Onclick");
      // Opens the partition settings web page; its result returns to onActivityResult.
      Intent i = new Intent(context, WebViewActivity.class);
      i.putExtra("URL", ServerEnvironment.partitionSettingsUrl);
      i.putExtra("FRAGMENT NAME", TAG);
      i.putExtra("webview_title",
          getString(com.northstar.connect.R.string.partition_settings));
      i.putExtra("should_finish_activity_on_cancel_callback", true);
      // onActivityResult reads this code from the returned intent, so the 999 reload runs only if
      // the returned data carries it.
      i.putExtra("requestCode", 999);
      activityResultLauncher.launch(i);
    }
  }

  @Override
  public void refresh() {
    super.refresh();
    Location currentLocation = SessionManager.getCurrentLocation();
    if (currentLocation != null && currentLocation.isEnablePartitionSuccess()) {
      Logger2.d(TAG, "onTabReselected isEnablePartitionSuccess = true");
      // The flag is cleared before the request, so one enable success triggers only one
      // user-authority request.
      currentLocation.setEnablePartitionSuccess(false);
      SubscriptionManager.INSTANCE.makeRequest(new UserAuthorityRequest(), DeviceCommandDispatcher.getInstance(),
          presenter.requestListener);
    }

    setActivityOrientation();
  }

  @Override
  public void onActivityResult(final ActivityResult result) {
    final Intent data = result.getData();
    // Results without data are ignored entirely, whatever their result code.
    if (data == null) {
      Logger2.d(TAG, "data is null");
      return;
    }

    final int requestCode = data.getIntExtra("requestCode", -1);

    // Results other than RESULT_OK are ignored.
    if (Activity.RESULT_OK == result.getResultCode()) {
      switch (requestCode) {
        // Request code 998 fetches user authority again; the response arrives through
        // presenter.requestListener.
        case 998:
          Logger2.d(TAG, "onActivityResult RESULT_ACTIVITY_ENABLE_PARTITION");
          SubscriptionManager.INSTANCE.makeRequest(new UserAuthorityRequest(), DeviceCommandDispatcher.getInstance(),
              presenter.requestListener);
          break;
        case 1: {
          Intent intent = result.getData();
          if (intent != null) {
            securityCode = intent.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
            int viewId = intent.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", 0);
            // Uses the returned view id as the command and the partitionId stored by the last
            // action. The code must be numeric, since Integer.parseInt throws
            // NumberFormatException otherwise.
            presenter.sendArmDisarmRequest(partitionId, viewId, Integer.parseInt(securityCode));
          }
        }
        break;

        case 999: {
          presenter.loadPartitions(true);
        }
        break;
        default:
          break;
      }
    }
  }

  public void showBypassZonesDialog() {
    final ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
    dialog.setContent("Bypass Zones",
        getString(com.northstar.connect.R.string.msg_you_can_check),
        null, getString(com.northstar.connect.R.string.ok),
        new ConfirmationDialogFragment.OkCancelListener() {
          @Override
          public int describeContents() {
            return 0;
          }

          @Override
          public void onConfirmed(final DialogInterface dialogInterface) {
            // Confirming opens the keypad only when the partition feature is available; cancelling
            // does nothing.
            if (AppUtils.isPartitionFeatureAvailable()) {
              UIUtils.openKeyPad(requireActivity());
            }
          }

          @Override
          public void onCancelled(final DialogInterface dialogInterface) {
          }

          @Override
          public void writeToParcel(Parcel parcel, int flags) {
          }
        });
    dialog.setCancelable(true);
    // Shown through the activity's fragment manager; requireActivity throws if the fragment is not
    // attached.
    dialog.show(requireActivity().getSupportFragmentManager(), "Show_non_cal_panel_dialog");
  }
}
