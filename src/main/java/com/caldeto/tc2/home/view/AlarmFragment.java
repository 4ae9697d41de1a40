/*
 * Shows the screen for an active alarm on the selected location and runs the steps that clear it.
 * onCreateView reads the partition's arm state, maps it to an alarm type and shows one of four
 * alarm layouts with a faulted-sensor summary. Tapping disarm sends a first disarm request, asking
 * for a keypad PIN first when the session needs a user code, and starts a 60 second timeout on its
 * own thread. When key 14 completes, a second request follows before the view swaps in a
 * SecurityCardFragment. presenter.pendingAlarmState (101, then 102) and keypadDisarmPending are
 * the state that the click, completion and error callbacks share to order these steps.
 */
package com.caldeto.tc2.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.northstar.connect.R;

import app.alarm.AlarmTextHelper;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.contracts.PanelView;
import app.helpshift.ExternalActivityLauncher;
import app.home.PartitionPresenter;
import app.location.LocationUtils;
import app.view3.ToggleListener;
import logging.Logger2;
import session.SessionManager;
import androidx.activity.result.contract.ActivityResultContracts;
import features.FeatureFlags;

import java.util.ArrayList;

public class AlarmFragment extends BaseTabFragment implements View.OnClickListener, PanelView<ZoneInfo>, ActivityResultCallback<Object> {

    /**
     * The four alarm layouts; setButtonViews shows exactly one of them and hides the other three.
     */
    public View fireAlarmLayout;
    public View coAlarmLayout;
    public View sensorAlarmLayout;
    public View panicAlarmLayout;

    /**
     * Value of alarmState that onViewCreated needs before it wires the disarm, learn-more, sensors
     * and keypad clicks.
     */
    public static final int INITIAL_STATE = 0;
    public ArrayList<ZoneInfo> sensorList;

    /**
     * Raw arm state, taken from the first entry of the location's partition arm map; it also picks
     * the panic alarm text and icon.
     */
    public int partitionArmState;
    /**
     * PIN from the keypad, kept so the second request can reuse it; 0 means no PIN was entered.
     */
    public int userCode;
    /**
     * Alarm type from SessionManager.getAlarmState: 1 fire, 2 CO, 4 panic, anything else shows the
     * sensor layout.
     */
    public int alarmState;
    public Context context;
    /**
     * Set by the disarm click; tells onBackPressed to send the second request rather than just
     * refresh.
     */
    public boolean keypadDisarmPending;
    public PartitionPresenter presenter;

    public TCTextView goToKeypadView;


    // *** LIFECYCLE	 ***
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // getArguments() must not be null here, so the fragment has to be created with a bundle
        // that holds the sensor list.
        super.onCreate(savedInstanceState);
        presenter = new PartitionPresenter();
        // The presenter reports back to this fragment, and bindItems reads its Context through
        // presenter.view.
        presenter.view = this;
        presenter.start();
        sensorList = getArguments().getParcelableArrayList(KEY_SENSOR_LIST);
        // The launcher must be registered during onCreate; this fragment is the result callback,
        // so keypad results arrive in onActivityResult.
        keypadLauncher = (ActivityResultLauncher<Intent>) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for UIUtils calls in onClick, which need a Context and not the activity.
        this.context = context;
    }

    // ***	DESTROY	***
    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.stop();
        if (timeoutHandler != null) {
            // Quitting the looper ends the timeout thread so it does not outlive the fragment.
            timeoutHandler.getLooper().quit();
        }
    }


    @Override
    public final void onError(int subscriptionKey, ApiFailedException apiFailedException) {

        // Errors are handled only while the fragment is visible; otherwise nothing beyond this log
        // happens.
        Logger2.i("t", " Subscription key is " + subscriptionKey);
        if (getIsVisible()) {
            String alarmMessage;
            switch (apiFailedException.resultCode) {
                // These two codes return silently, so the progress dialog and the timeout stay
                // active.
                case 4500:
                case 4501:
                    return;
                case -4114:
                    dismissProgressDialog();
                    cancelTimeout();
                    String message;
                    // Regular users and other users get different wording for the same failure.
                    if (AppUtils.isRegularUser()) {
                        message = getString(R.string.msg_we_are_unable_to_perform_your);
                    } else {
                        message = getString(R.string.msg_we_are_unable_to_perform);
                    }
                    showSecurityErrorDialog(message);
                    break;
                default:
                    Logger2.d("t", "onCompletedWithError.. " + subscriptionKey);
                    dismissProgressDialog();
                    cancelTimeout();
                    alarmMessage = apiFailedException.resultData;
                    // With no server message, the progress dialog and timeout are still cleared,
                    // but no dialog is shown.
                    if (alarmMessage == null) {
                        break;
                    }
                    showSecurityErrorDialog(alarmMessage);
                    break;
            }

        }
    }

    @Override
    public final boolean onError2(int subscriptionKey, Exception ex) {

        if (getIsVisible()) {
            // The timeout is cancelled for any key, but the progress dialog is closed here only
            // for the disarm request; the return value is true even when the fragment is hidden.
            super.onError2(subscriptionKey, ex);
            cancelTimeout();
            // 14: disarm panel request
            if (subscriptionKey == 14) {
                dismissProgressDialog();
            }
        }
        return true;

    }


    public ConfirmationDialogFragment confirmationDialog;

    // METHODS
    @Override
    public final void showDetails() {

        // Reached from onResumeFromBackground when the 60 second disarm timeout has fired before
        // any reply.
        if (getIsVisible()) {
            dismissProgressDialog();
            String unableMessage = getString(R.string.msg_unable_to_clear_alarm);
            showSecurityErrorDialog(unableMessage);
        }

    }

    public final void showSecurityErrorDialog(String message) {
        Logger2.d("t", "Enter showSecurityErrorDialog foreground: " + ((BaseActivity) requireActivity()).isForeground);

        // Dialogs are skipped while the activity is in the background, because a fragment
        // transaction then could fail.
        if (requireActivity() != null && requireActivity() instanceof BaseActivity && !((BaseActivity) requireActivity()).isForeground) {
            return;
        }

        // Closing a dialog that is still open keeps just one error dialog on screen at a time.
        if (confirmationDialog != null && confirmationDialog.mDialog != null && confirmationDialog.mDialog.isShowing()) {
            confirmationDialog.mDialog.dismiss();
        }

        confirmationDialog = new ConfirmationDialogFragment();
        // OK is the only button, and every callback is empty, so the dialog only informs the user.
        confirmationDialog.setContent(null, message, null, getString(android.R.string.ok), new ConfirmationDialogFragment.OnDialogOptionSelectedListener() {
            @Override
            public void onCancelButtonSelected() {
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onOkButtonSelected(boolean automaticOptionChecked) {
            }
        });

        confirmationDialog.show(requireActivity().getSupportFragmentManager(), "securityErrorDialog");
    }

    @Override
    public final void onCompleted(final BaseResponseModel success) {

        if (getIsVisible()) {
            Logger2.d("t", "onCompleted response.getApiKey(): " + success.getApiKey());
            // Only the disarm request (key 14) is handled here; other keys go to the base class.
            switch (success.getApiKey()) {
                // 14: disarm panel request
                case 14: {
                    Logger2.d("t", "onCompleted DO_DISARM_PANEL");
                    // 101: first disarm sent, 102: alarm handling done
                    if (presenter.pendingAlarmState == 101) {
                        // Example: after the first disarm state is 101, so it moves to 102 and
                        // onBackPressed sends the second request; that reply, if it comes back as
                        // key 14, finds 102 and takes the else branch.
                        presenter.pendingAlarmState = 102;
                        onBackPressed();
                        Logger2.d("t", "sendSecondDisarm mCurrentAlarmState: " + presenter.pendingAlarmState);
                    } else {
                        refreshList();
                        // Once the alarm is cleared the presenter is stopped, so no further
                        // subscription updates reach this fragment.
                        presenter.stop();
                    }
                }

                break;

                default:
                    super.onCompleted(success);
                    break;

            }
        }

    }


    @Override
    public final void onResume() {
        // Fire and CO alarms tell the hosting activity to hide its toggled content; the activity
        // must implement ToggleListener or the cast throws.
        super.onResume();
        // 1: fire alarm, 2: CO alarm
        if (alarmState == 1 || alarmState == 2) {
            ((ToggleListener) requireActivity()).onVisibilityChanged(false);
        } else {
            ((ToggleListener) requireActivity()).onVisibilityChanged(true);
        }
        // The keypad link shows only when partitions are supported and the panel type isn't 12.
        setViewVisibility(goToKeypadView, (AppUtils.isPartitionFeatureAvailable() && AppUtils.getPanelType() != 12) ? View.VISIBLE : View.GONE);
    }

    public boolean pendingSecurityCardTransaction = false;

    @Override
    public final void refreshList() {
        // Set before the visibility check, so a later key 14 completion is treated as the last
        // step even if the card swap is deferred.
        presenter.pendingAlarmState = 102;

        if (getIsVisible()) {
            dismissProgressDialog();
            if (confirmationDialog != null) {
                if (confirmationDialog.mDialog != null && confirmationDialog.mDialog.isShowing()) {
                    confirmationDialog.mDialog.dismiss();
                }
            }

            // An existing SecurityCard fragment is reused; a new one is made only when none has
            // the tag.
            SecurityCardFragment securityCardFragment = (SecurityCardFragment) getChildFragmentManager().findFragmentByTag("SecurityCard");
            if (null == securityCardFragment) {
                securityCardFragment = new SecurityCardFragment();
            }
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.security_card, securityCardFragment, "SecurityCard");
            // State loss is allowed since this can run from a network callback after state was
            // saved.
            ft.commitAllowingStateLoss();
        } else {
            Logger2.d("t", "Sensor Alarm Frag not visible so not doing a transaction");
            // The swap is replayed by onResumeFromBackground while this flag stays true.
            pendingSecurityCardTransaction = true;

        }
    }


    @Override
    public final void setButtonViews(View viewToHighLight, View viewToBeRemoved1, View viewToBeRemoved2, View viewToBeRemoved3) {

        // Hides the three other layouts first, then shows the chosen one.
        setVisibilityAll(View.GONE, viewToBeRemoved1, viewToBeRemoved2, viewToBeRemoved3);
        setViewVisibility(viewToHighLight, View.VISIBLE);
    }

    /**
     * Handler on a dedicated thread that receives message 100 when the disarm has had no answer
     * for 60 seconds.
     */
    public AlarmTimeoutHandler timeoutHandler;
    /**
     * Checked on return from background to show the unable-to-clear dialog; cancelTimeout resets
     * it.
     */
    public boolean alarmTimedOut;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Location location = SessionManager.getSelectedLocation();
        if (location != null) {
            if (location.getPartitionArmMap() != null) {

                // valueAt(0) throws if the arm map is empty, so the map must hold at least one
                // partition.
                partitionArmState = location.getPartitionArmMap().valueAt(0);
                Logger2.d("t", "arming state from arm map " + partitionArmState);

                alarmState = SessionManager.getAlarmState(partitionArmState);
            }
        }
        Logger2.d("t", "prev state value " + alarmState);
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        fireAlarmLayout = view.findViewById(R.id.fire_alarm_layout);
        coAlarmLayout = view.findViewById(R.id.co_alarm_layout);
        sensorAlarmLayout = view.findViewById(R.id.sensor_alarm_layout);
        panicAlarmLayout = view.findViewById(R.id.panic_alarm_layout);
        goToKeypadView = (TCTextView) view.findViewById(R.id.go_to_keypad);
        RelativeLayout refreshSecurityStatusLayout = (RelativeLayout) view.findViewById(R.id.refresh_security_status_layout);

        view.findViewById(R.id.co_learn_more).setOnClickListener(this);
        view.findViewById(R.id.fire_learn_more).setOnClickListener(this);
        refreshSecurityStatusLayout.setOnClickListener(this);

        // The refresh-status row is shown only when its feature flag is on.
        int visibility = FeatureFlags.isEnabled("can_refresh_security_status") ? View.VISIBLE : View.GONE;
        setViewVisibility(refreshSecurityStatusLayout, visibility);
        // Layouts are chosen only when the activity implements ToggleListener; otherwise all four
        // keep their layout visibility.
        if (requireActivity() != null && requireActivity() instanceof ToggleListener) {
            if (alarmState == 2) {
                Logger2.d("t", "displaying CO alarm");
                setButtonViews(coAlarmLayout, fireAlarmLayout, sensorAlarmLayout, panicAlarmLayout);
                bindItems(coAlarmLayout, sensorList);
            } else if (alarmState == 1) {
                Logger2.d("t", "displaying fire alarm");
                setButtonViews(fireAlarmLayout, coAlarmLayout, sensorAlarmLayout, panicAlarmLayout);
                bindItems(fireAlarmLayout, sensorList);
            } else if (alarmState == 4) {
                Logger2.d("t", "displaying panic alarm");
                TCTextView panicAlarmIcon = (TCTextView) panicAlarmLayout.findViewById(R.id.panic_alarm_icon);
                int panicAlarmAcknowledgedText;
                int state = partitionArmState;

                // Example: state 10124 gives the medical text, 10125 the fire text, and any other
                // value the police text.
                switch (state) {
                    case 10124:
                        panicAlarmAcknowledgedText = R.string.medical_alarm_sent;
                        break;
                    case 10125:
                        panicAlarmAcknowledgedText = R.string.fire_alarm_sent;
                        break;
                    default:
                        panicAlarmAcknowledgedText = R.string.police_alarm_sent;
                        break;
                }
                panicAlarmIcon.setText(panicAlarmAcknowledgedText);
                // The icon is drawn above the text (the top slot); AlarmTextHelper picks it from
                // the same arm state.
                panicAlarmIcon.setCompoundDrawablesWithIntrinsicBounds(0, AlarmTextHelper.getAlarmIconRes(partitionArmState, false), 0, 0);
                setButtonViews(panicAlarmLayout, sensorAlarmLayout, fireAlarmLayout, coAlarmLayout);
                bindItems(panicAlarmLayout, sensorList);
            } else {
                Logger2.d("t", "displaying sensor alarm");
                setButtonViews(sensorAlarmLayout, fireAlarmLayout, coAlarmLayout, panicAlarmLayout);
                bindItems(sensorAlarmLayout, sensorList);
            }

        }
        return view;
    }


    @Override
    public final void onResumeFromBackground() {
        super.onResumeFromBackground();

        // The timeout may fire while the app is hidden, so its dialog is shown here instead.
        if (alarmTimedOut) {
            Logger2.d("t", "Alarm Timeout Done :: ");
            showDetails();
        }
        if (pendingSecurityCardTransaction) {
            refreshList();
        }
        Logger2.d("t", "Data onResumeFromBackground");


    }

    @Override
    public final void refresh() {
        // A manual refresh runs the same checks as returning from background.
        onResumeFromBackground();
    }

    @Override
    public final int getCount() {
        // Returns the alarm type code, not an item count.
        return alarmState;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Clicks for disarm, learn-more, sensors and keypad are wired only in the initial state
        // and only once mView exists.
        if (alarmState == INITIAL_STATE) {
            View parentView = mView;
            if (parentView != null) {
                parentView.findViewById(R.id.alarm_disarm).setOnClickListener(this);
                parentView.findViewById(R.id.alarm_learn_more).setOnClickListener(this);
                parentView.findViewById(R.id.go_to_sensors).setOnClickListener(this);
                parentView.findViewById(R.id.go_to_keypad).setOnClickListener(this);
            }


        }
    }

    // ***	OVERRIDES	***

    @Override
    public final void onSubscribed(int subscriptionKey) {

    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final View getSearchView() {
        // Each ternary returns the field as it is; the panel slots map to search = panic, header =
        // sensor, footer = CO, action = fire.
        return null == panicAlarmLayout ? null : panicAlarmLayout;
    }

    @Override
    public final View getHeaderView() {
        return null == sensorAlarmLayout ? null : sensorAlarmLayout;
    }

    @Override
    public final View getFooterView() {
        return null == coAlarmLayout ? null : coAlarmLayout;
    }

    @Override
    public final View getActionView() {
        return null == fireAlarmLayout ? null : fireAlarmLayout;
    }

    @Override
    public final void clearState() {
        C6();
    }

    @Override
    public final SubscriptionCallback getPresenter2() {
        // The fragment itself serves as the subscription callback.
        return this;
    }

    public ActivityResultLauncher<Intent> keypadLauncher;

    @Override
    public final void onActivityResult(Object result) {
        Intent data = ((ActivityResult) result).getData();
        // The request code comes back as an extra in the result intent, since the keypad launch
        // put it there; with no data it is -1 and the switch ignores it.
        int requestCode = data != null ? data.getIntExtra("requestCode", -1) : -1;
        int resultCode = ((ActivityResult) result).getResultCode();
        Logger2.d("t", "OnActivityResult Req code::: " + requestCode + "Result Code::: " + resultCode);
        switch (requestCode) {
            // 3: keypad opened from the disarm button
            case 3: {
                if (resultCode == Activity.RESULT_OK) {
                    String pinInput = data.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
                    // disarm the system after obtaining the user code
                    int viewId = data.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", 0);
                    // Integer.parseInt throws if the PIN is null or not numeric.
                    userCode = Integer.parseInt(pinInput);
                    // sendDisarmCommand acts only when viewId equals R.id.alarm_disarm; with the
                    // default 0 it sends nothing, yet the loading message below still shows.
                    sendDisarmCommand(viewId, Integer.parseInt(pinInput));
                    onLoading(getString(R.string.clearing_alarm));
                }
                break;
            }
        }
    }



    @Override
    public final void onBackPressed() {
        // Despite its name, this method sends the second disarm step after the first completes.
        Logger2.d("t", "sendSecondDisarm");
        if (getIsVisible()) {


            if (keypadDisarmPending) {
                dismissProgressDialog();
                cancelTimeout();
                // The stored PIN is reused only when a user code is needed and one was entered;
                // otherwise -1 is sent.
                if (SessionManager.isUserCodeRequired() && userCode != 0) {
                    Logger2.d("t", "mUserCode");
                    presenter.sendArmRequest(userCode);
                } else {
                    Logger2.d("t", "mUserCode -1");
                    presenter.sendArmRequest(-1);
                }
                // The second step uses the clearing-sensor text, while the first uses
                // clearing-alarm.
                onLoading(getString(R.string.clearing_sensor));
            } else {
                refreshList();
            }
        }
    }

    /**
     * Removing message 100 stops a pending timeout; the handler thread keeps running until
     * sendDisarmCommand or onDestroy quits it.
     */
    public final void cancelTimeout() {
        alarmTimedOut = false;
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(100);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.alarm_disarm || view.getId() == R.id.clear_alarm_text_view) {

            // Both fields are set before any request, so the completion for key 14 knows it is the
            // first step.
            keypadDisarmPending = true;
            presenter.pendingAlarmState = 101;
            if (SessionManager.isUserCodeRequired()) {
                Intent intent = new Intent(requireActivity(), KeyPadActivity.class);
                intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", R.id.alarm_disarm);
                // Stored in the outgoing intent so onActivityResult can match the result.
                intent.putExtra("requestCode", 3);
                keypadLauncher.launch(intent);
            } else {
                Logger2.d("t", "sending first disarm");
                sendDisarmCommand(R.id.alarm_disarm, -1);
                onLoading(getString(R.string.clearing_alarm));
            }
        } else if (view.getId() == R.id.alarm_learn_more) {
            Logger2.d("t", "Sensor alarm click");
            FragmentActivity activity = requireActivity();
            LocationUtils.isEmeaRegion();
            // The sensor alarm help and the CO/fire help open the external activity with different
            // keys.
            ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, "51");
        } else if (view.getId() == R.id.co_learn_more || view.getId() == R.id.fire_learn_more) {
            Logger2.d("t", "CO / fire alarm click");
            FragmentActivity activity = requireActivity();
            LocationUtils.isEmeaRegion();
            ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, "45");
        } else if (view.getId() == R.id.go_to_keypad) {
            // Keypad and sensor list use the Context stored in onAttach.
            UIUtils.openKeyPad(context);
        } else if (view.getId() == R.id.go_to_sensors || view.getId() == R.id.view_sensors_text_view) {
            UIUtils.openSensorList(context, false, "-1", 0);
        } else if (view.getId() == R.id.refresh_security_status_layout) {
            showSecurityStatusRefreshDialog();
        } else {
            Logger2.d("t", "onClick else case");
        }
    }


    public final void sendDisarmCommand(int securityCommand, int userCode) {
        // Any other command id is ignored, so no request or timeout starts.
        if (securityCommand == R.id.alarm_disarm) {
            Logger2.d("t", "sending disarm");
            presenter.sendArmRequest(userCode);
            alarmTimedOut = false;
            if (timeoutHandler != null) {
                // An earlier timeout thread is shut down before a new one is created, so only one
                // timeout is pending.
                timeoutHandler.getLooper().quit();
            }
            HandlerThread timeoutThread = new HandlerThread("TIME_OUT");
            timeoutThread.start();
            timeoutHandler = new AlarmTimeoutHandler(this, timeoutThread.getLooper());
            // Message 100 fires after 60 000 ms, that is 60 seconds, unless cancelTimeout removes
            // it first.
            timeoutHandler.sendEmptyMessageDelayed(100, 60000L); // Now kickoff the timeout
        }
    }

    @Override
    public final void setSelectedIndex(int index) {
        // Lets the panel set the alarm type, read in onCreateView, onResume and onViewCreated.
        alarmState = index;
    }

    public TCTextView sensorInfoText;
    /**
     * Bundle key under which onCreate expects the parcelable sensor list.
     */
    private static final String KEY_SENSOR_LIST = "key_sensor_list";

    @Override
    public final void bindItems(View view, ArrayList<ZoneInfo> items) {

        Logger2.d("t", "setSensorDetailText");
        String details = "";
        // Slots 1 to 3 of the returned array are read; a summary is built if any of them is set,
        // though only slots 1 and 3 feed the text.
        String[] alarmPair = AlarmTextHelper.getFaultedSensorAlarms(presenter.view.getContext(), items);
        if (alarmPair != null && (alarmPair[1] != null || alarmPair[2] != null || alarmPair[3] != null)) {
            details = AlarmTextHelper.buildAlarmSummary(presenter.view.getContext(), alarmPair[1], alarmPair[3]);
        }

        sensorInfoText = view.findViewById(R.id.sensors_info_text);
        if (sensorInfoText != null) {
            // An empty summary hides the info text rather than leaving a blank line.
            if (details.isEmpty()) {
                Logger2.d("t", "setSensorDetailText is empty");
                sensorInfoText.setVisibility(View.GONE);
            } else {
                Logger2.d("t", "setSensorDetailText not Empty:" + details);
                sensorInfoText.setVisibility(View.VISIBLE);
                sensorInfoText.setText(details);
            }
        }
    }
}
