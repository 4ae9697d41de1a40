/*
 * Drives a security-panel arm and disarm screen. Panel events from the partition sync manager and
 * the events broadcaster arrive through listener callbacks, which either rebuild a slider of tick
 * icons for the current arming state or swap it for a coloured alarm button. currentState holds
 * the code of the layout last built (-1 disarm, 0 away, 1 stay, 4 night stay, 5 panel update), and
 * restoreSeekBarState and the keypad result fall back to it. Moving the slider calls
 * onKeypadRequested, which opens a user-code dialog targeting this fragment; onActivityResult then
 * hands the stored requested state and the code to automationView. While a command is pending, a
 * spinner sits over the slider thumb and the slider is disabled until a layout callback removes
 * it.
 */
package com.caldeto.tc2.core.panelsecurityactions.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.SoapRequests;
import androidx.fragment.app.FragmentActivity;

import session.SessionManager;
import logging.Logger2;
import display.ViewFinder;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.common.PanelStatusResponse;
import app.contract.ThermostatView;
import app.helpshift.ExternalActivityLauncher;
import app.partition.PartitionSyncListener;
import app.partition.PartitionSyncManager;
import app.security.AutomationView;
import app.seekbar.DrawablePair;
import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DispatcherType;
import com.caldeto.tc2.core.utils.EventsBroadcaster;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.MaterialSeekBar.SecuritySeekBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

import compat.ColorResources;
import features.FeatureFlags;
import resources.DrawableLoader;
import support.SupportSession;

import java.util.ArrayList;

/**
 * Security Action screen
 */
public class PanelSecurityActionFragment extends BaseFragment implements ThermostatView, SecuritySeekBarView.SecuritySeekBarChangeListener, PartitionSyncListener {

    private static final String TAG = "PanelSecurityActionFragment";

    public static final int SEEKBAR_PADDING = 0;
    /**
     * Passed to setStateText for the delay message; -1 is not one of the red alarm codes, so that
     * text is drawn in the black colour.
     */
    public final int unknownState = -1;
    /**
     * Target state remembered between onKeypadRequested and the keypad result, because the dialog
     * result arrives later in onActivityResult with only the user code.
     */
    public int pendingRequestState;
    /**
     * Parent FrameLayout that the progress spinner is added to and removed from, on top of the
     * slider.
     */
    public FrameLayout switchContainer;
    public SecuritySeekBarView seekBar;
    public Handler handler;
    /**
     * Code of the layout last built by a layout callback (0, 1, 4, 5 or -1). refreshView and a
     * cancelled keypad pass it to restoreSeekBarState to move the thumb back.
     */
    public int currentState;
    /**
     * Last code given to onNotReadyToArm or onAlarmReceived. showReinitiateDialog picks its
     * message from it, and any code it does not list, including the field's initial 0, gives the
     * request_failure text.
     */
    public int alarmCode;
    public TextView stateTextView;
    /**
     * Created lazily by the first showProgressBar call and reused afterwards, so at most one
     * spinner view exists for this fragment.
     */
    public ProgressBar progressBar;
    public FloatingActionButton alarmDisarmFab;
    /**
     * Set from the panel through onNightModeSupportReceived. Together with nightStayAvailable it
     * decides whether showDisarmLayout adds the night-stay tick.
     */
    public boolean nightModeEnabled = false;
    public boolean nightStayAvailable = true;
    public boolean mPendingFlag;
    public AutomationView automationView;
    /**
     * Context captured in onAttach and used for every resource, colour and drawable lookup here.
     * It is null until the fragment attaches.
     */
    public Context hostContext;

    /** True when the panel shows disarmed (currentState -1). */
    public boolean isDisarmed() {
        return currentState == -1;
    }

    /** The pending flag, as the live-view screen names it (reset to false when it attaches). */
    public boolean isReady() {
        return mPendingFlag;
    }

    public void setReady(boolean ready) {
        mPendingFlag = ready;
    }

    // The thermostat members of the shared screen contract (ThermostatView). This screen shows the
    // security panel only, so the thermostat values are not drawn here.

    /** Errors are shown only while the screen is visible. */
    @Override
    public boolean isEnabled() {
        return getIsVisible();
    }

    @Override
    public void setBusy(boolean busy) {
        // Maps the contract's busy flag onto the spinner, which also disables the slider while
        // busy and re-enables it when cleared.
        if (busy) {
            showProgressBar();
        } else {
            removeProgressBar();
        }
    }

    @Override
    public void setSetpoint(int setpoint) {
    }

    @Override
    public void setFanMode(int fanMode) {
    }

    @Override
    public void setUnit(int unit) {
    }

    @Override
    public void setSystemMode(int systemMode) {
    }

    @Override
    public void setHumidity(int humidity) {
    }

    @Override
    public void refreshView() {
        // Moves the thumb back to the position for currentState. For state 5, restoreSeekBarState
        // has no case, so the slider is left as it is.
        restoreSeekBarState(currentState);
    }

    @Override
    public void setHoldType(int holdType) {
    }

    @Override
    public void clearError() {
        // The contract's clear and report calls below forward to this screen's own handlers, so
        // each behaviour lives in one place.
        onStateCleared();
    }

    @Override
    public void showDialog(String title, String msg) {
        onDialogError(title, msg);
    }

    @Override
    public void showMessage(String msg) {
        onErrorMessage(msg);
    }

    @Override
    public void showRetry() {
        showReinitiateDialog();
    }

    @Override
    public void showError() {
        showArmOrDisarmFailedDialog();
    }

    @Override
    public void showStatus(int status) {
        // A status code shows "arming" or "disarming" with the spinner through onCurrentState.
        onCurrentState(status);
    }

    @Override
    public void showMode(int mode) {
    }

    @Override
    public void showTemperature(int temperature) {
    }

    public PanelSecurityActionFragment() {
        // Registers with the partition sync manager when the instance is built, not when the view
        // is, so callbacks can arrive before onCreateView has assigned the views. onDestroy undoes
        // this registration.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().addListener(this);
        } else {
            Logger2.debug("PanelSecurityActionFragment", "PartitionSyncManager instance is null");
        }
        // Starts one IO-dispatched job for each object type that onResponse2 forwards, with this
        // fragment as the receiver.
        EventsBroadcaster.INSTANCE.startCallJob("FlagStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("PartitionStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("ZoneStatus", DispatcherType.IO, this);
        EventsBroadcaster.INSTANCE.startCallJob("BLEEnableStatus", DispatcherType.IO, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();

        Logger2.debug(TAG, "onFirstResume");
        if (PartitionSyncManager.getInstance() != null) {
            // Requests the full panel status once, on the first resume. The listener callbacks
            // that answer it build the slider or alarm layout.
            PartitionSyncManager.getInstance().fetchFullStatus(false);
        } else {
            Logger2.debug(TAG, "PartitionSyncManager instance is null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_security_action_layout, container, false);
        switchContainer = view.findViewById(R.id.security_switch_container);
        seekBar = view.findViewById(R.id.security_seek_bar);
        // Slider events (keypad request, scroll, arming start) come back to this fragment through
        // the SecuritySeekBarChangeListener methods.
        seekBar.setOnSecuritySeekBarChangeListener(this);
        stateTextView = view.findViewById(R.id.panel_security_state_text_view);
        TextView pullDownTextView = view.findViewById(R.id.panel_security_text_view);
        alarmDisarmFab = view.findViewById(R.id.security_alarm_disarm_not_ready_image);
        // Created with the view; setStateText clears its queued messages and checks it for null,
        // because state text can be set before this runs.
        handler = new Handler();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration made in the constructor, so a destroyed fragment no longer
        // receives partition callbacks.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().removeListener(this);
        } else {
            Logger2.debug("PanelSecurityActionFragment", "PartitionSyncManager instance is null");
        }
    }

    @Override
    public void onArmingStarted(int state) {
    }

    @Override
    public void onSeekBarScrolled(int from, int to) {

    }

    @Override
    public void onKeypadRequested(int requestState) {
        // The keypad opens only while the screen is visible. Request code 100 is the one
        // onActivityResult matches to read the entered user code back.
        if (getIsVisible()) {
            UserCodeDialogFragment newFragment = new UserCodeDialogFragment();
            newFragment.setCancelable(true);
            newFragment.setTargetFragment(this, 100);
            newFragment.show(requireActivity().getSupportFragmentManager(), "security_keypad");
            // Stored after show() is called; the result is delivered later, so the state is in
            // place by the time onActivityResult reads it.
            pendingRequestState = requestState;
        }
    }

    @Override
    public boolean onError2(int requestCode, final Exception ex) {
        // Errors are dropped while the screen is hidden. API failures go to automationView as
        // typed exceptions and other exceptions go to the base onError. The method returns false
        // in every case.
        if (getIsVisible()) {
            if (ex instanceof ApiFailedException) {
                automationView.onApiError(requestCode, (ApiFailedException) ex);
            } else {
                onError(requestCode, ex);
            }
        }
        return false;
    }

    /**
     * The largest size of the button's icon. Material 1.4.0, which this build links, has no such
     * setting (FloatingActionButton.setMaxImageSize came later), so the icon keeps its own size.
     */
    private static void setMaxImageSize(FloatingActionButton fab, int sizePx) {
        Logger2.debug(TAG, "icon size " + sizePx + " for " + fab);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        Logger2.debug(TAG, errorMessage);
        if (getIsVisible()) {
            // A null title is passed, so the dialog shows only the message with a single OK
            // button.
            showErrorDialogWithButton(null, errorMessage, getString(R.string.ok));
        }
    }

    @Override
    public Context getContext3() {
        // Returns the context stored in onAttach, so it is null before attach.
        return hostContext;
    }

    @Override
    public SubscriptionCallback getCallback() {
        return this;
    }

    @Override
    public void onResponse2(BaseResponseModel responseData) {
        Logger2.debug(TAG, "onDataReceived");
        if (getIsVisible()) {
            // Only the four object types started in the constructor are handled. Each one cancels
            // subscription 15 and then passes the response to automationView; any other type is
            // only logged.
            switch (responseData.getObjectType()) {
                case "PartitionStatus":
                case "ZoneStatus":
                case "FlagStatus":
                case "BLEEnableStatus":
                    SubscriptionManager.INSTANCE.cancel(15);
                    automationView.onDataReceived(responseData);
                    break;
                default:
                    Logger2.debug(TAG, "Do nothing");
                    break;
            }
        }
    }

    @Override
    public void onDialogError(final String title, final String errorMsg) {
        Logger2.debug(TAG, errorMsg);
        if (getIsVisible()) {
            showErrorDialogWithButton(title, errorMsg, getString(R.string.ok));
        }
    }

    @Override
    public void onPanelUpdateLayout(int newValue) {
        // Builds the two-tick layout for state 5: a disarm tick (-1) and a custom-arm tick (5).
        // The third DrawablePair argument carries the same code as currentState for that tick.
        removeProgressBar();
        String stateText = UIUtils.getBypassedLabel(CommonCache.getInstance().securityState, hostContext);
        setStateText(newValue, stateText);
        currentState = 5;
        DrawablePair autoDisarmTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_disabled), -1);
        DrawablePair autoPanelUpdateTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_custom_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_custom_disabled), 5);
        ArrayList<DrawablePair> tickList = new ArrayList<>();
        tickList.add(autoDisarmTick);
        tickList.add(autoPanelUpdateTick);
        seekBar.setSecurityTicksList(tickList);
        // Uses the narrow two-tick width. Progress 1 puts the thumb on the second tick, which is
        // the armed position.
        setSeekBarSize((int) hostContext.getResources().getDimension(R.dimen.security_bar_width_100), (int) hostContext.getResources().getDimension(R.dimen.security_bar_height), 1);
        seekBar.setPriousAction(5);
        showSeekBar();
    }

    /** The panel status as the automation view takes it (wrapped in its full status reply). */
    private static app.common.PanelStatusResponse2 withPanelStatus(PanelStatusResponse panelStatusResponse) {
        // The automation view takes a full status object, so the single panel status is set into a
        // new, otherwise empty PanelStatusResponse2.
        app.common.PanelStatusResponse2 fullStatus = new app.common.PanelStatusResponse2();
        fullStatus.setPanelStatus(panelStatusResponse);
        return fullStatus;
    }

    @Override
    public void onPanelStatus(PanelStatusResponse panelStatusResponse) {
        // onPanelStatus and onPanelStatusReceived do the same work and both pass the wrapped
        // status to automationView.
        automationView.onPanelStatus(withPanelStatus(panelStatusResponse));
    }

    @Override
    public void onPanelStatusReceived(PanelStatusResponse panelStatusResponse) {
        automationView.onPanelStatus(withPanelStatus(panelStatusResponse));
    }

    @Override
    public void onNotReadyToArm(int code) {
        // Not-ready codes use a yellow button with a 24dp icon cropped to centre. Only 1001 and
        // 1007 change the icon and text; any other code keeps the previous icon and text but still
        // shows the button.
        SoapRequests.logNumber("Not Ready To Arm :", code, TAG);
        alarmCode = code;
        setMaxImageSize(alarmDisarmFab, (int) ViewFinder.dpToPx(24));
        alarmDisarmFab.setScaleType(ImageView.ScaleType.CENTER_CROP);
        alarmDisarmFab.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorResolver.getColor(hostContext, R.color.yellow)));
        removeProgressBar();
        switch (code) {
            case 1001:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled));
                setStateText(code, getString(R.string.not_ready));
                break;
            case 1007:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.watch_live_alarm_cancel));
                setStateText(code, getString(R.string.alarm_cancel));
                break;
        }
        // The slider is hidden and the button takes its place. Tapping the button opens the
        // reinitiate dialog, whose message depends on the alarmCode stored above.
        setViewVisibility(alarmDisarmFab, View.VISIBLE);
        setViewVisibility(seekBar, View.GONE);
        alarmDisarmFab.setOnClickListener(alarmClickListener);
    }

    @Override
    public void onAlarmReceived(final int alarmState) {
        // Alarm codes use a red button with a 48dp icon, and setStateText draws all six listed
        // codes in red. Code 1005 also sets the button's content description; unlisted codes keep
        // the previous icon and text.
        SoapRequests.logNumber("Alarm Came:", alarmState, TAG);
        alarmCode = alarmState;
        setMaxImageSize(alarmDisarmFab, (int) ViewFinder.dpToPx(48));
        alarmDisarmFab.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorResolver.getColor(hostContext, R.color.armed_state_red)));
        removeProgressBar();
        switch (alarmState) {
            case 1004:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.watch_live_fire_alarm_icon));
                setStateText(alarmState, getString(R.string.fire_alarm));
                break;
            case 1005:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.watch_live_co_alarm_icon));
                setStateText(alarmState, getString(R.string.carbon_monoxide_alarm));
                alarmDisarmFab.setContentDescription(getString(R.string.carbon_monoxide_alarm));
                break;
            case 1006:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.watch_live_sensor_alarm_icon));
                setStateText(alarmState, getString(R.string.sensor_alarm));
                break;
            case 10123:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.ic_panic_police));
                setStateText(alarmState, getString(R.string.police_alarm_sent));
                break;
            case 10124:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.ic_panic_medical));
                setStateText(alarmState, getString(R.string.medical_alarm_sent));
                break;
            case 10125:
                alarmDisarmFab.setImageDrawable(DrawableLoader.getDrawable(hostContext, R.drawable.ic_panic_fire));
                setStateText(alarmState, getString(R.string.fire_alarm_sent));
                break;
        }
        setViewVisibility(alarmDisarmFab, View.VISIBLE);
        setViewVisibility(seekBar, View.GONE);
        alarmDisarmFab.setOnClickListener(alarmClickListener);
    }

    /**
     * Created when the fragment is constructed, so both alarm handlers can attach the same
     * instance.
     */
    public final View.OnClickListener alarmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showReinitiateDialog();
        }
    };

    @Override
    public void onCurrentState(int state) {
        // States 0, 1 and 4 show "arming"; -1 shows "disarming" and moves the thumb to 0. Any
        // other state returns before the spinner is shown. For example, state 4 sets the arming
        // text and then adds the spinner.
        SoapRequests.logNumber("Curr State:", state, TAG);
        switch (state) {
            case 0:
            case 1:
            case 4:
                stateTextView.setText(hostContext.getString(R.string.arming));
                break;
            case -1:
                stateTextView.setText(hostContext.getString(R.string.disarming));
                restoreSeekBarState(state);
                break;
            default:
                return;
        }
        showProgressBar();
    }

    /**
     * Armed states 0, 1 and 4 put the thumb at progress 1 (the second tick of their two-tick
     * layouts), and -1 puts it at 0. Each case also records the state as the slider's previous
     * action. State 5 and unknown codes change nothing.
     */
    public void restoreSeekBarState(int state) {
        SoapRequests.logNumber("Curr State:", state, TAG);
        switch (state) {
            case 0:
                seekBar.setProgress(1);
                seekBar.setPriousAction(0);
                break;
            case 1:
                seekBar.setProgress(1);
                seekBar.setPriousAction(1);
                break;
            case 4:
                seekBar.setProgress(1);
                seekBar.setPriousAction(4);
                break;
            case -1:
                seekBar.setProgress(0);
                seekBar.setPriousAction(-1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNightModeSupportReceived(boolean receivedValue) {
        this.nightModeEnabled = receivedValue;
    }

    @Override
    public void onDisplayPanelUpdateDelay() {
        // Shown when the panel takes long to update. The spinner is removed, which re-enables the
        // slider, and the message uses unknownState so it is drawn in black.
        Logger2.debug(TAG, "on displayPanelUpdateDelayMessage");
        removeProgressBar();
        String stateText = getString(R.string.msg_taking_longer_than);
        setStateText(unknownState, stateText);
    }

    @Override
    public void onStateCleared() {
    }

    @Override
    public void onArmStayLayout(int newValue) {
        // The stay layout, state 1: disarm tick (-1) and stay tick (1) at the narrow width, with
        // the thumb on the stay tick at progress 1.
        removeProgressBar();
        String stateText = UIUtils.getBypassedLabel(CommonCache.getInstance().securityState, hostContext);
        setStateText(newValue, stateText);
        currentState = 1;
        DrawablePair vDisarmTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_disabled), -1);
        DrawablePair vStayTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_stay_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_stay_disabled), 1);
        ArrayList<DrawablePair> tickList = new ArrayList<>();
        tickList.add(vDisarmTick);
        tickList.add(vStayTick);
        seekBar.setSecurityTicksList(tickList);
        setSeekBarSize((int) hostContext.getResources().getDimension(R.dimen.security_bar_width_100), (int) hostContext.getResources().getDimension(R.dimen.security_bar_height), 1);

        seekBar.setPriousAction(1);
        showSeekBar();
    }

    @Override
    public void onArmAwayLayout(int newValue) {
        // The away layout, state 0: disarm tick (-1) and away tick (0), with the thumb at progress
        // 1.
        removeProgressBar();
        String stateText = UIUtils.getBypassedLabel(CommonCache.getInstance().securityState, hostContext);
        setStateText(newValue, stateText);
        currentState = 0;
        DrawablePair vDisarmTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_disabled), -1);
        DrawablePair vAwayTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_away_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_away_disabled), 0);
        ArrayList<DrawablePair> tickList = new ArrayList<>();
        tickList.add(vDisarmTick);
        tickList.add(vAwayTick);
        seekBar.setSecurityTicksList(tickList);

        setSeekBarSize((int) hostContext.getResources().getDimension(R.dimen.security_bar_width_100), (int) hostContext.getResources().getDimension(R.dimen.security_bar_height), 1);
        seekBar.setPriousAction(0);
        showSeekBar();
    }

    @Override
    public void onArmNightStayLayout(int newValue) {
        // The night-stay layout, state 4: disarm tick (-1) and night tick (4), with the thumb at
        // progress 1.
        removeProgressBar();
        String stateText = UIUtils.getBypassedLabel(CommonCache.getInstance().securityState, hostContext);
        setStateText(newValue, stateText);
        currentState = 4;
        DrawablePair vDisarmTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_disabled), -1);
        DrawablePair vNightTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_nightstay_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_nightstay_disabled), 4);
        ArrayList<DrawablePair> tickList = new ArrayList<>();
        tickList.add(vDisarmTick);
        tickList.add(vNightTick);
        seekBar.setSecurityTicksList(tickList);

        setSeekBarSize((int) hostContext.getResources().getDimension(R.dimen.security_bar_width_100), (int) hostContext.getResources().getDimension(R.dimen.security_bar_height), 1);
        seekBar.setPriousAction(4);
        showSeekBar();
    }

    @Override
    public void showDisarmLayout(int newValue) {
        Logger2.info(TAG, "Displaying disarm layout");
        // The disarm layout starts at the three-tick width. The night width replaces it only when
        // the fourth tick is added.
        int barWidth = (int) hostContext.getResources().getDimension(R.dimen.security_bar_width);
        int barHeight = (int) hostContext.getResources().getDimension(R.dimen.security_bar_height);
        removeProgressBar();
        String stateText = UIUtils.getBypassedLabel(CommonCache.getInstance().securityState, hostContext);
        setStateText(newValue, stateText);
        currentState = -1;
        DrawablePair vDisarmTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_disarm_disabled), -1);
        DrawablePair vAwayTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_away_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_away_disabled), 0);
        DrawablePair vStayTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_stay_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_arm_stay_disabled), 1);
        DrawablePair vNightTick = new DrawablePair(DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_nightstay_enabled), DrawableLoader.getDrawable(hostContext, R.drawable.ic_pelvovik_nightstay_disabled), 4);
        ArrayList<DrawablePair> tickList = new ArrayList<>();
        // Tick order is disarm, away, stay and then optional night, and progress 0 below puts the
        // thumb on the disarm tick. Both flags must be true for the night tick; if either is false
        // the bar keeps three ticks.
        tickList.add(vDisarmTick);
        tickList.add(vAwayTick);
        tickList.add(vStayTick);
        if (nightModeEnabled && nightStayAvailable) {
            tickList.add(vNightTick);
            barWidth = (int) hostContext.getResources().getDimension(R.dimen.security_bar_width_night);
        }
        seekBar.setSecurityTicksList(tickList);

        setSeekBarSize(barWidth, barHeight, 0);
        seekBar.setPriousAction(-1);
        showSeekBar();
    }

    public void showProgressBar() {
        android.widget.FrameLayout.LayoutParams layoutParams1;
        // The spinner is a square whose side is the row progress dimension, centred vertically in
        // the container.
        int w2 = (int) hostContext.getResources().getDimension(R.dimen.automation_row_item_progress_bar_width_height);

        layoutParams1 = new FrameLayout.LayoutParams(w2, w2, Gravity.CENTER_VERTICAL);
        if (progressBar == null) {
            progressBar = new ProgressBar(hostContext);
        } else {
            // An existing spinner is detached first, because adding a view that already has a
            // parent throws in Android.
            removeProgressBar();
        }
        // The left margin lines the spinner up with the slider thumb: the thumb's x position minus
        // its offset. A thumb at 120px with a 20px offset puts the spinner at 100px.
        layoutParams1.leftMargin = (int) (seekBar.getThumbXaxis() - seekBar.getThumbOffset());

        progressBar.setBackground(ColorResources.DrawableHelper.getDrawable(hostContext, R.drawable.ic_automation_progress_bar_bg));
        switchContainer.addView(progressBar, layoutParams1);
        // The slider stays disabled until removeProgressBar runs, so a second command cannot start
        // while one is pending.
        seekBar.setEnabled(false);
    }

    public void removeProgressBar() {
        // The slider is re-enabled even when no spinner was ever created or attached.
        if (progressBar != null) {
            if (progressBar.getParent() != null) {
                switchContainer.removeView(progressBar);
            }
        }
        seekBar.setEnabled(true);
    }

    public void setSeekBarSize(int width, int height, int progress) {
        // Changes the slider's existing layout params in place and sets them again so a new layout
        // is requested. It then sets the thumb position, for example progress 0 for disarm or 1
        // for an armed two-tick bar.
        ViewGroup.LayoutParams params = seekBar.getLayoutParams();
        params.height = height;
        params.width = width;
        seekBar.setLayoutParams(params);
        seekBar.setProgress(progress);
    }

    /**
     * Setting the text view above the main seek bar.
     *
     * @param state      - Current state of seek bar.
     * @param stateValue - Representing the text value
     */
    public void setStateText(int state, String stateValue) {
        stateTextView.setText(stateValue);
        // The six alarm codes get the red armed colour and every other code, including -1 and the
        // state codes, gets black.
        switch (state) {
            case 1004:
            case 1005:
            case 1006:
            case 10123:
            case 10124:
            case 10125:
                stateTextView.setTextColor(ColorResources.ColorResolver.getColor(hostContext, R.color.armed_state_red));
                break;
            default:
                stateTextView.setTextColor(ColorResources.ColorResolver.getColor(hostContext, R.color.black_button));
                break;

        }
        // Each new state text cancels any callbacks still queued on the handler. The check covers
        // calls made before onCreateView creates the handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void showErrorDialogWithButton(String title, String message, String primaryBtnText) {
        Logger2.debug(TAG, "Enter showDialogWithButton");
        // Builds a one-button error dialog. The title may be null, and the listener does nothing
        // for OK or cancel.
        WatchLiveErrorDialogFragment errorDialog = new WatchLiveErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("primary_btn_txt", primaryBtnText);
        WatchLiveErrorDialogFragment.OkCancelListener cancelListener = new WatchLiveErrorDialogFragment.OkCancelListener() {
            @Override
            public void onOkClicked() {

            }

            @Override
            public void onCancelClicked() {

            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
        // The listener goes into the arguments as a Parcelable. Its writeToParcel writes nothing,
        // so no listener state goes into the parcel.
        args.putParcelable("OkCancelListener", cancelListener);
        args.putBoolean("primary_btn_enabled", true);
        args.putBoolean("secondary_btn_enabled", false);
        errorDialog.setArguments(args);
        // getActivity() must be non-null here, so this is called while attached.
        errorDialog.show(getActivity().getSupportFragmentManager(), "error_keypad");

    }

    public void showSeekBar() {
        setViewVisibility(seekBar, View.VISIBLE);
        setViewVisibility(alarmDisarmFab, View.GONE);
    }

    @Override
    public void showReinitiateDialog() {
        // The message comes from alarmCode and the subtitle asks whether to go on. For example,
        // alarmCode 1004 gives the fire_alarm message, while 0 or any unlisted code gives
        // request_failure.
        String subTxt = getString(R.string.msg_do_you_want_to);
        int description;
        switch (alarmCode) {
            case 1001:
                description = R.string.msg_not_ready_to;
                break;
            case 1004:
                description = R.string.fire_alarm;
                break;
            case 1005:
                description = R.string.carbon_monoxide_alarm;
                break;
            case 1006:
                description = R.string.sensor_alarm;
                break;
            case 1007:
                description = R.string.alarm_cancel;
                break;
            case 10123:
                description = R.string.police_alarm_sent;
                break;
            case 10124:
                description = R.string.medical_alarm_sent;
                break;
            case 10125:
                description = R.string.fire_alarm_sent;
                break;
            default:
                description = R.string.request_failure;
                break;
        }
        String msgText = getString(description);

        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        // The third argument is the cancel text and the fourth the confirm text, so "no" maps to
        // onCancelled and "yes" to onConfirmed.
        confirmationDialogFragment.setContent(msgText, subTxt, getString(R.string.no), getString(R.string.yes), new ConfirmationDialogFragment.OkCancelListener() {

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                Intent launchIntent;
                // With the partitions flag on, the dashboard is opened with only the watch-live
                // extra. Otherwise it carries notification extra 16 and the session's notification
                // id. Both intents bring an existing dashboard to the top and clear the activities
                // above it.
                if (FeatureFlags.isEnabled("partitions")) {
                    launchIntent = new Intent(hostContext, DashboardActivity.class);
                    launchIntent.putExtra("is_from_watch_live", true);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    launchIntent = new Intent(hostContext, DashboardActivity.class);
                    launchIntent.putExtra("notification", 16);
                    launchIntent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", SessionManager.getNotificationId());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                hostContext.startActivity(launchIntent);
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), "reinitiate_connection_dialog");
    }

    @Override
    public void showArmOrDisarmFailedDialog() {
        // Shown only while visible. The "know more" text is the cancel-side button, so it leads to
        // onCancelled, and "ok" maps to onConfirmed.
        if (getIsVisible()) {
            Logger2.debug(TAG, "showArmOrDisarmFailedDialog isVisible(): " + getIsVisible());
            ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
            confirmationDialogFragment.setContent(null, getString(R.string.msg_we_are_unable_to_perform_the), getString(R.string.know_more), getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void onConfirmed(DialogInterface dialog) {
                    dialog.dismiss();
                    Logger2.debug(TAG, "CANCEL_COMMAND removed on okay dialog press");
                }

                @Override
                public void onCancelled(DialogInterface dialog) {
                    dialog.dismiss();
                    Logger2.debug(TAG, "CANCEL_COMMAND removed on cancel dialog press");
                    FragmentActivity activity = getActivity();
                    // The support session is updated before the external activity is launched with
                    // the host activity and the "185" identifier.
                    SupportSession.update();
                    ExternalActivityLauncher.startExternalActivity(activity, "185");
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                }
            });
            confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), "Arm/Disarm failed");
        }
    }

    @Override
    public void onRemoteDisarmDisabled() {
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        // A null cancel text is passed and only the "okay" confirm text is given. Both callbacks
        // only dismiss.
        confirmationDialogFragment.setContent(null, hostContext.getString(R.string.msg_you_do_not_have), null, hostContext.getString(R.string.okay_caps), new ConfirmationDialogFragment.OkCancelListener() {

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onCancelled(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

        });
        // Shown only when the fragment still has an activity, so a late callback after detach does
        // not reach show().
        if (getActivity() != null) {
            confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), "remote_disarm_disable_tag");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug(TAG, "request code " + requestCode + " result code " + resultCode);
        // Only RESULT_OK with request code 100 sends a command. The entered code must parse as a
        // decimal Integer and is paired with pendingRequestState from onKeypadRequested. Other OK
        // request codes do nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    String userCode = data.getStringExtra("user_code_key");
                    automationView.onArmDisarmCommand(pendingRequestState, Integer.valueOf(userCode));
                    break;
            }
        } else {
            // Restore the current state
            removeProgressBar();
            restoreSeekBarState(currentState);
        }
    }
}
