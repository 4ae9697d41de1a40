/*
 * Shows an alarm screen for the current location, picking one of four alarm layouts from the first
 * partition's arm state and listing the alarmed sensors passed in the fragment arguments. A disarm
 * tap sends a security command through the presenter, first collecting a PIN from KeyPadActivity
 * when the session requires one. Each command starts a 60-second timeout on its own HandlerThread.
 * Presenter callbacks hold the flow together: the first request-14 success re-sends the command,
 * and the next one swaps in the security card. Work that arrives while the fragment is hidden is
 * deferred and replayed from onFragmentVisible.
 */
package com.caldeto.tc2.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import shared.core.app.alarm.presenter.SensorAlarmPresenter;
import shared.core.app.alarm.presenter.contract.AlarmPresenter;
import shared.core.app.alarm.view.contract.AlarmView;
import shared.core.app.base.config.access.FeatureAccess;
import shared.core.app.base.security.state.AlarmTypeMapper;
import features.FeatureFlags;
import shared.core.app.base.util.SessionData;
import shared.core.app.base.view.BaseFragment;
import shared.core.app.base.view.navigation.NavigationHost;
import shared.core.app.data.error.ErrorResult;
import shared.core.app.data.listener.RequestProvider;
import shared.core.app.sensor.SensorUtils;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.northstar.connect.R;

import j.a0.HelpAndBreadcrumbs;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class SensorAlarmFragment extends BaseFragment implements View.OnClickListener, AlarmView, RequestProvider {
    public static final String TAG = SensorAlarmFragment.class.getSimpleName();
    public static final String CANONICAL_NAME = SensorAlarmFragment.class.getCanonicalName();

    public View fireAlarmLayout;
    public View coAlarmLayout;
    public View sensorAlarmLayout;
    public View panicAlarmLayout;
    public TCTextView goToKeypadView;
    public TCTextView sensorsInfoText;
    public ConfirmationDialogFragment confirmationDialog;
    public AlarmPresenter presenter;
    /**
     * Points at the latest AlarmTimeoutHandler; its looper belongs to a HandlerThread started in
     * clearAlarm and quit by the next clearAlarm or by onDestroy.
     */
    public Handler timeoutHandler;
    public Context context;
    /**
     * PIN parsed from the keypad result; stays 0 when no keypad round trip happened, and
     * onZonesRefreshed treats 0 as no code.
     */
    public int securityCode;
    /**
     * Alarm type from AlarmTypeMapper or setAlarmType; 1 selects the fire layout, 2 the CO layout,
     * 4 the panic layout, and anything else the sensor layout.
     */
    public int armMode;
    public int partitionArmMode;
    /**
     * Set only by a disarm tap; tells onZonesRefreshed to re-send the command rather than show the
     * security card.
     */
    public boolean disarmRequested;
    /**
     * Set when showSecurityCard runs while hidden, so onFragmentVisible can show the card later.
     */
    public boolean pendingSecurityCard;
    public boolean awaitingKeypad;
    public ArrayList<ZoneInfo> zoneList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SensorAlarmPresenter();
        presenter.attachView(this);
        presenter.subscribe();
        Bundle bundle = getArguments();
        // The arguments must carry the zone list under "key_sensor_list"; the chosen layout's
        // sensor text is built from it.
        zoneList = bundle.getParcelableArrayList("key_sensor_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Location location = SessionData.getCurrentLocation();
        if (location != null && location.getPartitionArmMap() != null) {
            // Uses the value at index 0 of the partition map, so with several partitions only the
            // first one decides the layout and panic title.
            partitionArmMode = location.getPartitionArmMap().valueAt(0);
            armMode = AlarmTypeMapper.getAlarmType(partitionArmMode);
        }

        View root = inflater.inflate(R.layout.fragment_alarm, container, false);

        // Initialize alarm views.
        fireAlarmLayout = root.findViewById(R.id.fire_alarm_layout);
        coAlarmLayout = root.findViewById(R.id.co_alarm_layout);
        sensorAlarmLayout = root.findViewById(R.id.sensor_alarm_layout);
        panicAlarmLayout = root.findViewById(R.id.panic_alarm_layout);
        goToKeypadView = root.findViewById(R.id.go_to_keypad);
        RelativeLayout refreshStatusLayout = root.findViewById(R.id.refresh_security_status_layout);

        root.findViewById(R.id.co_learn_more).setOnClickListener(this);
        root.findViewById(R.id.fire_learn_more).setOnClickListener(this);
        refreshStatusLayout.setOnClickListener(this);

        boolean canRefreshSecurityStatus =
                FeatureAccess.isEnabled("can_refresh_security_status");
        refreshStatusLayout.setVisibility(canRefreshSecurityStatus ? View.VISIBLE : View.GONE);

        // Initialize alarm layout view.
        if (requireActivity() == null || !(requireActivity() instanceof NavigationHost)) {
            return root;
        }

        if (armMode == 2) {
            showAlarmLayout(coAlarmLayout, fireAlarmLayout, sensorAlarmLayout, panicAlarmLayout);
            showSensorsInfo(zoneList, coAlarmLayout);
        } else if (armMode == 1) {
            showAlarmLayout(fireAlarmLayout, coAlarmLayout, sensorAlarmLayout, panicAlarmLayout);
            showSensorsInfo(zoneList, fireAlarmLayout);
        } else if (armMode == 4) {
            // For the panic case, title and top icon come from the raw partition arm state rather
            // than the mapped armMode, so different panic kinds can look different.
            TCTextView panicAlarmIcon = panicAlarmLayout.findViewById(R.id.panic_alarm_icon);
            panicAlarmIcon.setText(SensorUtils.getPanicAlarmTitle(partitionArmMode));
            panicAlarmIcon
                    .setCompoundDrawablesWithIntrinsicBounds(
                            0, SensorUtils.getPanicAlarmIcon(partitionArmMode, false), 0, 0);
            showAlarmLayout(panicAlarmLayout, sensorAlarmLayout, fireAlarmLayout, coAlarmLayout);
            showSensorsInfo(zoneList, panicAlarmLayout);
        } else {
            showAlarmLayout(sensorAlarmLayout, fireAlarmLayout, coAlarmLayout, panicAlarmLayout);
            showSensorsInfo(zoneList, sensorAlarmLayout);
        }

        return root;
    }

    @Override
    public RequestProvider getRequestProvider() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 matches the keypad launch in onClick, and only RESULT_OK continues.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                String pinCode = data.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
                int securityCommand = data.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", 0);
                // A PIN of "1234" becomes 1234, is passed to clearAlarm as its second argument,
                // and is kept for onZonesRefreshed to send again.
                securityCode = Integer.parseInt(pinCode);
                // Only a view id equal to R.id.alarm_disarm makes clearAlarm send a command and
                // start the timeout.
                clearAlarm(securityCommand, securityCode);
                showProgressDialog(getString(R.string.clearing_alarm));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void showSensorsInfo(ArrayList<ZoneInfo> list, View view) {
        // The cast assumes the presenter built in onCreate; its host supplies the Context used for
        // sensor names.
        SensorAlarmPresenter alarmPresenter = (SensorAlarmPresenter) presenter;
        String[] sensorNames =
                SensorUtils.getAlarmedSensorNames(alarmPresenter.host.getContext(), list);

        String sensorNameList;
        // The name array needs at least four entries; index 2 only decides whether text is built,
        // while the text uses entries 1 and 3.
        if (sensorNames != null && (sensorNames[1] != null || sensorNames[2] != null
                || sensorNames[3] != null)) {
            sensorNameList = SensorUtils.buildSensorInfoText(sensorNames[1], sensorNames[3],
                    alarmPresenter.host.getContext());
        } else {
            sensorNameList = "";
        }

        // Reassigned on every call, so the field refers to the text view inside whichever layout
        // was passed last.
        sensorsInfoText = view.findViewById(R.id.sensors_info_text);
        if (sensorsInfoText != null) {
            if (sensorNameList.isEmpty()) {
                sensorsInfoText.setVisibility(View.GONE);
            } else {
                sensorsInfoText.setVisibility(View.VISIBLE);
                sensorsInfoText.setText(sensorNameList);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Click listeners for disarm, learn more, sensors and keypad are attached only when
        // armMode is 0; other modes leave those views without this fragment as listener.
        if (armMode == 0) {
            View rootView = getView();
            if (rootView != null) {
                rootView.findViewById(R.id.alarm_disarm).setOnClickListener(this);
                rootView.findViewById(R.id.alarm_learn_more).setOnClickListener(this);
                rootView.findViewById(R.id.go_to_sensors).setOnClickListener(this);
                rootView.findViewById(R.id.go_to_keypad).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keypad item is hidden while a fire or CO alarm is shown.
        if (armMode != 1 && armMode != 2) {
            ((NavigationHost) requireActivity()).setNavigationItemVisible(R.id.keypad, true);
        } else {
            ((NavigationHost) requireActivity()).setNavigationItemVisible(R.id.keypad, false);
        }

        if (FeatureFlags.isKeypadEnabled()) {
            // Falls back to -1 when there is no location or no device of class 1, which always
            // counts as a panel that allows the keypad link.
            int panelId = SessionData.getCurrentLocation() != null &&
                    SessionData.getCurrentLocation().getDeviceFromDeviceClass(1) != null ?
                    SessionData.getCurrentLocation().getDeviceFromDeviceClass(
                            1).getDeviceFlags().getPanelType() :
                    -1;
            // With keypad enabled, panel type 12 hides the link and any other type, including -1,
            // shows it; a missing view is left untouched.
            if (panelId == 12 || goToKeypadView == null) {
                if (goToKeypadView != null) {
                    goToKeypadView.setVisibility(View.GONE);
                }
            } else {
                goToKeypadView.setVisibility(View.VISIBLE);
            }
        } else {
            if (goToKeypadView != null) {
                goToKeypadView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity;
        String page;
        switch (view.getId()) {
            case R.id.refresh_security_status_layout:
                refreshSecurityStatus();
                break;

            case R.id.alarm_disarm:
            case R.id.clear_alarm_text_view:
                // Marks the disarm flow and sets securityAction to 101, so the first request-14
                // success goes to onZonesRefreshed instead of the security card.
                disarmRequested = true;
                ((SensorAlarmPresenter) presenter).securityAction = 101;
                if (!SessionData.isSecurityCodeRequired()) {
                    // With no code required, -1 is passed as the second argument instead of a PIN.
                    clearAlarm(R.id.alarm_disarm, -1);
                    showProgressDialog(getString(R.string.clearing_alarm));
                } else {
                    Intent intent = new Intent(requireActivity(), KeyPadActivity.class);
                    intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND",
                            R.id.alarm_disarm);
                    // The keypad result comes back in onActivityResult, which calls clearAlarm
                    // with the entered PIN.
                    startActivityForResult(intent, 3);
                }
                break;

            case R.id.co_learn_more:
            case R.id.fire_learn_more:
                activity = requireActivity();
                page = "45";
                HelpAndBreadcrumbs.openHelpPage(activity, page);
                break;

            case R.id.view_sensors_text_view:
                // Opens the same sensors screen as go_to_sensors below, with identical arguments.
                UIUtils.launchSensors(context, false, "-1", 0);
                break;

            case R.id.alarm_learn_more:
                activity = requireActivity();
                page = "51";
                HelpAndBreadcrumbs.openHelpPage(activity, page);
                break;

            case R.id.go_to_keypad:
                UIUtils.launchKeypad(context);
                break;

            case R.id.go_to_sensors:
                UIUtils.launchSensors(context, false, "-1", 0);
                break;

        }
    }

    @Override
    public void onRequestSuccess(BaseResponseModel response) {
        if (getIsVisible()) {
            response.getApiKey();

            // With API key 14, a disarm passes through two successes: at 101 the action becomes
            // 102 and onZonesRefreshed re-sends the command; the next success at 102 shows the
            // security card and unsubscribes the presenter.
            if (response.getApiKey() == 14) {
                // 101: disarm is pending, 102: show the security card.
                if (((SensorAlarmPresenter) presenter).securityAction == 101) {
                    ((SensorAlarmPresenter) presenter).securityAction = 102;
                    onZonesRefreshed();
                } else {
                    showSecurityCard();
                    presenter.unsubscribe();
                }
            } else {
                // Responses with any other API key go to the BaseFragment handling.
                super.onRequestSuccess(response);
            }
        }
    }

    public final void dismissConfirmationDialog() {
        // Each check guards the next, so a dialog that was never created or already closed is
        // skipped.
        if (confirmationDialog != null &&
                confirmationDialog.getDialog() != null &&
                confirmationDialog.getDialog().isShowing()) {
            confirmationDialog.getDialog().dismiss();
        }
    }

    public final void showErrorDialog(String title, String message) {
        // A BaseActivity host must be in the foreground; any other NavigationHost or activity type
        // always gets the dialog.
        if (requireActivity() == null || !(requireActivity() instanceof BaseActivity) ||
                ((BaseActivity) requireActivity()).isForeground) {
            // Closes the previous dialog first, so at most one confirmation dialog from this
            // fragment is on screen.
            dismissConfirmationDialog();

            confirmationDialog = new ConfirmationDialogFragment();
            confirmationDialog.setup(null, message,
                    null,
                    getString(android.R.string.ok),
                    new ConfirmationDialogFragment.OkCancelListener() {
                        @Override
                        public void writeToParcel(Parcel parcel, int flags) {
                            String tag = SensorAlarmFragment.TAG;
                        }

                        @Override
                        public void onOkClicked(DialogInterface dialog) {
                            // OK only dismisses the dialog; no retry or navigation follows.
                            dialog.dismiss();
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void onCancelClicked(DialogInterface dialog) {
                        }
                    });
            confirmationDialog.show(requireActivity().getSupportFragmentManager(), "securityErrorDialog");
        }
    }

    public final void clearAlarm(int securityCommandId, int subPartitionId) {
        // Other command ids do nothing here, so no command is sent and no timeout is started.
        if (securityCommandId == R.id.alarm_disarm) {
            ((SensorAlarmPresenter) presenter).sendSecurityCommand(-1,
                    subPartitionId);
            // Clearing this flag stops onFragmentVisible from reporting a timeout that belongs to
            // an earlier attempt.
            awaitingKeypad = false;

            if (timeoutHandler != null) {
                timeoutHandler.getLooper().quitSafely();
            }
            HandlerThread thread = new HandlerThread("TIME_OUT");
            thread.start();
            timeoutHandler = new AlarmTimeoutHandler(this, thread.getLooper());
            // 60 * 1000 = 60000 ms. Each call starts its own HandlerThread and quits the previous
            // one. Message 100 is the one cancelClearAlarmTimeout removes.
            int TIMEOUT = 60 * 1000;
            timeoutHandler.sendEmptyMessageDelayed(100,
                    TIMEOUT);
        }
    }

    //region Presenter Listeners
    @Override
    public void onZonesRefreshed() {
        if (getIsVisible()) {
            if (disarmRequested) {
                // Closes the "clearing alarm" progress and cancels its timeout before the second
                // command; the "clearing sensor" progress shown below gets no new timeout.
                hideProgressDialog();
                cancelClearAlarmTimeout();
                // A code of 0 counts as no PIN, so -1 is sent even when a code is required but was
                // never entered.
                if (!SessionData.isSecurityCodeRequired() || securityCode == 0) {
                    ((SensorAlarmPresenter) presenter).sendSecurityCommand(-1, -1);
                } else {
                    ((SensorAlarmPresenter) presenter).sendSecurityCommand(-1, securityCode);
                }

                showProgressDialog(getString(R.string.clearing_sensor));
            } else {
                // Without a disarm tap, a zone refresh leads directly to the security card.
                showSecurityCard();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops presenter callbacks after destruction, and quitting the looper ends
        // the last timeout thread.
        presenter.unsubscribe();
        if (timeoutHandler != null) {
            timeoutHandler.getLooper().quitSafely();
        }
    }

    @Override
    public void onRefreshDone() {
        // A finished refresh reuses the visibility path so deferred timeout errors and security
        // cards are replayed.
        onFragmentVisible();
    }

    @Override
    public void setAlarmType(int codeType) {
        // Only stores the type; the layout chosen in onCreateView stays until the view is created
        // again.
        armMode = codeType;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Shows the timeout error that could not be shown while the fragment was hidden.
        if (awaitingKeypad) {
            onClearAlarmTimeout();
        }

        if (pendingSecurityCard) {
            // Cleared before showing so the card is requested once per deferral.
            pendingSecurityCard = false;
            showSecurityCard();
        }
    }

    @Override
    public void onProgressUpdate(int progressBarVisibility) {
    }

    @Override
    public void onRequestError(int statusCode, ErrorResult errorResult) {
        if (getIsVisible()) {
            int type = errorResult.code;
            String message;
            // Codes 4500 and 4501 return at once and leave the progress dialog and timeout
            // running; -4114 gets a fixed message picked by the personal messaging flag.
            if (type != -4114) {
                if (type == 4500 || type == 4501) {
                    return;
                }

                hideProgressDialog();
                cancelClearAlarmTimeout();
                message = errorResult.message;
                // A null server message closes progress and the timeout but shows no dialog.
                if (message == null) {
                    return;
                }
            } else {
                hideProgressDialog();
                cancelClearAlarmTimeout();
                message =
                        getString(FeatureFlags.isPersonalMessaging() ? R.string.msg_we_are_unable_to_perform_your
                                : R.string.msg_we_are_unable_to_perform);
            }

            showErrorDialog(null, message);
        }
    }

    @Override
    public void onCloseRequested() {
        // Calls the lifecycle method onPause directly instead of closing through the activity.
        onPause();
    }

    @Override
    public boolean onRequestException(int requestCode, Exception response) {
        if (getIsVisible()) {
            // Any exception cancels the pending timeout while visible, but only request code 14
            // also hides the progress dialog.
            super.onRequestException(requestCode, response);
            cancelClearAlarmTimeout();
            if (requestCode == 14) {
                hideProgressDialog();
            }
        }
        // Returns true whether or not the fragment is visible.
        return true;
    }

    @Override
    public void showSecurityCard() {
        ((SensorAlarmPresenter) presenter).securityAction = 102;
        // While hidden, the card is deferred to onFragmentVisible; the action is already 102, so
        // later key-14 successes also head to the card.
        if (!getIsVisible()) {
            pendingSecurityCard = true;
            return;
        }

        hideProgressDialog();
        dismissConfirmationDialog();
        SecurityCardFragment securityCardRefreshFragment =
                (SecurityCardFragment) getParentFragmentManager().findFragmentByTag("SecurityCard");
        if (securityCardRefreshFragment == null) {
            securityCardRefreshFragment = new SecurityCardFragment();
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        SecurityCardFragment securityCardFragment =
                securityCardRefreshFragment;
        ft.replace(R.id.security_card, securityCardFragment, "SecurityCard");
        // The replace is committed without waiting, so the card appears after the fragment manager
        // runs the transaction.
        ft.commit();
    }

    @Override
    public void onClearAlarmTimeout() {
        // While hidden, nothing is shown here; onFragmentVisible reports it only if awaitingKeypad
        // is set.
        if (getIsVisible()) {
            hideProgressDialog();
            String message = getString(R.string.msg_unable_to_clear_alarm);
            showErrorDialog(null, message);
        }
    }
    //endregion

    @Override
    public boolean canSelectPartition() {
        // Always false, so this alarm screen never offers a partition choice.
        return false;
    }

    @Override
    public int getAlarmType() {
        return armMode;
    }

    @Override
    public void showAlarmLayout(View primaryView, View secondaryView, View thirdView, View fourthView) {
        // The other three are hidden before the primary is shown, so a null primary leaves no
        // alarm layout made visible by this call.
        setViewsVisibility(View.GONE, secondaryView, thirdView, fourthView);
        if (primaryView != null) {
            primaryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getFireAlarmLayout() {
        return fireAlarmLayout;
    }

    @Override
    public View getCoAlarmLayout() {
        return coAlarmLayout;
    }

    @Override
    public View getSensorAlarmLayout() {
        return sensorAlarmLayout;
    }

    @Override
    public View getPanicAlarmLayout() {
        return panicAlarmLayout;
    }

    public final void cancelClearAlarmTimeout() {
        awaitingKeypad = false;
        // Only the pending message is removed; the HandlerThread keeps running until the next
        // clearAlarm or onDestroy quits it.
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(100);
        }
    }
}
