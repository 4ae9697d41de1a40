/*
 * Keeps a working copy of one thermostat plus screen fields that readThermostat fills from it;
 * presses change those fields, redraw, and arm a delayed handler message instead of calling the
 * server at once. When the message fires, refreshView sees valuesChanged and sends either the open
 * Carrier zone batch or one control call chosen by device type. Zone changes collect in
 * pendingZoneThermostats, keyed by device id, between prepareZoneUpdates and sendCarrierZones.
 * onCreate must run first because it builds the handler and presenter every press uses;
 * refreshView, bindControls and the schedule, hold and weather updates return early while no view
 * exists.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.data.model.ThermostatTemperature;
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatExRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat;
import com.caldeto.tc2.automation.partnerdevices.carrier.view.CarrierDetailsZoneView;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.data.model.response.automation.ModeInfo;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.AppHelper;
import app.automation.AutomationDeviceManager;
import app.automation.ThermostatCommandCallback;
import app.common.ThermostatUtils;
import app.common.ZoneStatusUtils;
import app.listeners.LocationListener;
import app.modes.ModeSelectPresenter;
import app.requests.ControlCarrierThermostatRequestBody;
import app.requests.ControlCarrierThermostatRequestZones;
import app.swipe.ui.ListItem;
import app.weather.WeatherUrlResponse;
import callback.ThermostatDetailView;
import com.caldeto.tc2.network.automation.AutomationApi;
import k5.ZoneListener;
import logging.Logger2;
import ui.common.SpinnerAdapter;

/**
 * Details of one thermostat (ThermostatDetailsActivity): its mode, operation (schedule/hold) mode
 * and fan mode, its heat and cool set points with up/down buttons, the schedule switch, the
 * outdoor weather and, for a Carrier thermostat, one CarrierDetailsZoneView per zone. Changes are
 * sent 2 seconds after the last press (message 9999; 9988 for Carrier zones) and their results
 * come back through AutomationDeviceManager.thermostatCommandResponse (Carrier zones,
 * FragmentObserver2 kind 0) or commandLiveData (the thermostat's own, ThermostatCommandCallback).
 * The click, check and message helpers of this package call back into the public members.
 */
public class ThermostatDetailFragment extends BaseFragment implements ZoneListener, ThermostatDetailView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Log tag for the command line written by sendThermostatControl.
     */
    private static final String TAG = "ThermostatDetailFragment";
    /** Delay between the last press and the command, in milliseconds. */
    private static final long SEND_DELAY_MS = 2000L;
    /** Temporary holds step by this many minutes. */
    private static final int HOLD_STEP_MINUTES = 15;

    /** The mode presenter (findModeIndex / getModeIndex); its view is this fragment. */
    public LocationListener presenter;
    /**
     * Set in onAttach and used for labels, adapters and dialogs; it is null before attachment,
     * which is why getResourceString falls back to the fragment's own getString.
     */
    public Context context;
    /**
     * onCreate stores the result of copy() or a new AutomationThermostat rather than the looked-up
     * object itself, and sendThermostatControl replaces it with the thermostat it sends.
     */
    public AutomationThermostat currentThermostat;
    /** The thermostat as it was before a Carrier mode change, restored when the change fails. */
    public AutomationThermostat backupThermostat;
    /** The Carrier parent of the thermostat, null for other thermostats. */
    public CarrierThermostat carrierThermostat;
    /**
     * Scratch pair the up and down buttons edit; ZoneStatusUtils.adjustSetPoints works on it
     * before onSetPointsChanged copies both values back into heatSetPoint and coolSetPoint.
     * readThermostat and setupSetPoints rebuild it.
     */
    public ThermostatTemperature temperature;
    /**
     * These screen values can differ from currentThermostat while a change waits for its delay;
     * buildCommandThermostat writes them into a copy when a command is built.
     */
    public int thermostatMode;
    public int currentOpMode;
    public int fanMode;
    public int heatSetPoint;
    public int coolSetPoint;
    /** 0 Fahrenheit, 1 Celsius. */
    public int temperatureUnits;
    /**
     * Extra minutes of a temporary hold, moved in 15 minute steps by adjustHoldTime and shown in
     * the hold text by updateHoldUi.
     */
    public int holdMinutes;
    /**
     * When true, updateScheduleUi hides the hold area while the operation mode is 4 (follow
     * schedule).
     */
    public boolean hideHoldOnFollow;
    public boolean valuesChanged;
    public Boolean isCarrier = Boolean.FALSE;
    /**
     * True from prepareZoneUpdates until sendCarrierZones meets an empty batch; while true,
     * refreshView sends the zone batch instead of the thermostat command and prepareZoneUpdates
     * keeps the zones already collected.
     */
    public Boolean zonesBatched = Boolean.FALSE;
    /** The mode requested for all Carrier zones, or -1 when none is pending. */
    public int pendingZoneMode = -1;
    /**
     * Keyed by device id, so a second change to the same zone replaces the first; sendCarrierZones
     * turns each entry into one request zone, and the map is cleared only by prepareZoneUpdates
     * when no batch is open.
     */
    public final HashMap<Long, AutomationThermostat> pendingZoneThermostats = new HashMap<>();
    /**
     * Views are kept by zone device id across redraws, so bindZones adds each zone's view to the
     * container once and afterwards only rebinds it.
     */
    public final HashMap<Long, CarrierDetailsZoneView> zoneViews = new HashMap<>();
    /**
     * Main-looper handler made in onCreate; its delayed messages 9999 and 9988 are the pending
     * sends, and onDestroyView removes all of them.
     */
    public Handler messageHandler;
    public AlertDialog modeDialog;
    public AlertDialog supportedModeDialog;
    public AlertDialog fanModeDialog;
    public AlertDialog mDialog;
    public WeatherUrlResponse statusSubscription;
    /**
     * Holds -999 until the first updateTemperatureDisplay call stores a reading.
     */
    public float accuWeatherTemp = -999.0f;
    public String accuHumidity;

    public TextView modeSpinner;
    public TextView scheduleSpinner;
    public TextView fanModeSpinner;
    public TextView heatSetPointText;
    public TextView coolSetPointText;
    public TextView indoorTemperatureText;
    public TextView holdDescription;
    public TextView accuWeatherText;
    public View accuWeatherLayout;
    public ImageView weatherIcon;
    public View holdLayout;
    public View setPointsLayout;
    public CompoundButton scheduleSwitch;
    public LinearLayout zonesContainer;

    /** The context the Carrier zone views build their dialogs with. */
    public Context getMContext() {
        return context;
    }

    @Override
    public app.view.BaseView getPresenter() {
        // Returns the ModeSelectPresenter made in onCreate, so it is null before onCreate runs.
        return presenter;
    }

    public String getResourceString(int resId) {
        return context != null ? context.getString(resId) : getString(resId);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view; bindControls later casts presenter back to
        // ModeSelectPresenter for findModeIndex, so it has to stay that type.
        ModeSelectPresenter modeSelectPresenter = new ModeSelectPresenter();
        modeSelectPresenter.view = this;
        presenter = modeSelectPresenter;
        // Built here, before any view exists, because every press, delayed send and isReady goes
        // through this handler; FragmentMessageHandler receives this fragment and 0.
        messageHandler = new Handler(Looper.getMainLooper(), new FragmentMessageHandler(this, 0));
        Bundle arguments = getArguments();
        // With no arguments or no device under this key, currentThermostat stays null and
        // readThermostat, bindControls and refreshView all return early.
        AutomationDevice device = arguments != null ? arguments.getParcelable("com.caldeto.tc2.INTENT_STAT_DETAILS") : null;
        // The stored thermostat is preferred, so the screen shows the latest status.
        AutomationThermostat stored = device != null ? AutomationDeviceManager.getThermostatById(device.mAutomationDeviceID) : null;
        if (stored != null) {
            currentThermostat = stored.copy();
        } else if (device instanceof AutomationThermostat) {
            currentThermostat = ((AutomationThermostat) device).copy();
        } else if (device != null) {
            currentThermostat = new AutomationThermostat(device);
        }
        // A positive parent id marks a zone, but only a CarrierThermostat parent turns on the
        // Carrier paths: zone views, batched sends and the Carrier app id.
        if (currentThermostat != null && currentThermostat.mParentDeviceId > 0) {
            AutomationDevice parent = AutomationDeviceManager.getAutomationDeviceById(currentThermostat.mParentDeviceId);
            if (parent instanceof CarrierThermostat) {
                carrierThermostat = (CarrierThermostat) parent;
            }
        }
        // Has to follow the choice of currentThermostat, since it reads every screen field from
        // it.
        readThermostat();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_thermostat_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are looked up before any listener is set or refreshView runs, because
        // setupSetPoints and the other drawing code use these fields without null checks.
        modeSpinner = view.findViewById(R.id.thermostat_mode_spinner);
        scheduleSpinner = view.findViewById(R.id.thermostat_schedule_spinner);
        fanModeSpinner = view.findViewById(R.id.thermostat_fan_mode_spinner);
        heatSetPointText = view.findViewById(R.id.thermostat_heat_set_point);
        coolSetPointText = view.findViewById(R.id.thermostat_cool_set_point);
        indoorTemperatureText = view.findViewById(R.id.thermostat_indoor_temperature);
        holdDescription = view.findViewById(R.id.thermostat_hold_description);
        accuWeatherText = view.findViewById(R.id.thermostat_weather_temperature);
        accuWeatherLayout = view.findViewById(R.id.thermostat_weather_layout);
        weatherIcon = view.findViewById(R.id.thermostat_weather_icon);
        holdLayout = view.findViewById(R.id.thermostat_hold_layout);
        setPointsLayout = view.findViewById(R.id.thermostat_set_points_layout);
        scheduleSwitch = view.findViewById(R.id.thermostat_schedule_switch);
        zonesContainer = view.findViewById(R.id.thermostat_zones_container);

        // Each button gets a helper built with this fragment and an index; the helper class and
        // the index together pick the action, so both must be kept when a button is rewired.
        view.findViewById(R.id.thermostat_heat_up).setOnClickListener(new ScheduleClickListener(this, 0));
        view.findViewById(R.id.thermostat_heat_down).setOnClickListener(new HoldCancelClickListener(this, 0));
        view.findViewById(R.id.thermostat_cool_up).setOnClickListener(new HoldClickListener(this, 0));
        view.findViewById(R.id.thermostat_cool_down).setOnClickListener(new CoolSetPointClickListener(this, 0));
        view.findViewById(R.id.thermostat_hold_time_up).setOnClickListener(new CoolSetPointClickListener(this, 1));
        view.findViewById(R.id.thermostat_hold_time_down).setOnClickListener(new ScheduleClickListener(this, 1));
        view.findViewById(R.id.thermostat_hold_button).setOnClickListener(new HoldClickListener(this, 1));
        view.findViewById(R.id.thermostat_hold_cancel).setOnClickListener(new HoldCancelClickListener(this, 1));
        view.findViewById(R.id.thermostat_edit_schedule).setOnClickListener(new ScheduleClickListener(this, 2));
        view.findViewById(R.id.thermostat_weather_layout).setOnClickListener(new NoOpClickListener());

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // replies never reach views that no longer exist.
        AutomationDeviceManager.thermostatCommandResponse.observe(getViewLifecycleOwner(), new FragmentObserver2(this, 0));
        // The reply to this thermostat's command (ThermostatCommandCallback) comes on commandLiveData:
        // the page is drawn anew from what it sent (a new mode shows its set points).
        AutomationDeviceManager.commandLiveData.observe(getViewLifecycleOwner(), response -> {
            // Only a successful reply for this same device counts; loading and failed results, and
            // replies for other devices, leave the progress dialog open and the screen as it is.
            if (currentThermostat != null && response.getAutomationDeviceId() == currentThermostat.mAutomationDeviceID
                    && response.getResult() instanceof Result.Success) {
                dismissProgressDialog();
                refreshView();
            }
        });
        // Controls are bound before the first redraw so the pickers show the labels read in
        // onCreate.
        bindControls();
        refreshView();
    }

    @Override
    public void onDestroyView() {
        // Removing every callback and message means a change still inside its 2 second wait is not
        // sent once the view is gone; isReady is the path that sends it first.
        messageHandler.removeCallbacksAndMessages(null);
        dismissDialogs();
        super.onDestroyView();
    }

    /** Copies the thermostat's values into the screen's fields. */
    private void readThermostat() {
        if (currentThermostat == null) {
            return;
        }
        thermostatMode = currentThermostat.mThermostatMode;
        currentOpMode = currentThermostat.mCurrentOpMode;
        fanMode = currentThermostat.mThermostatFanMode;
        heatSetPoint = currentThermostat.mHeatSetPoint;
        coolSetPoint = currentThermostat.mCoolSetPoint;
        // Any scale other than C, including null, counts as Fahrenheit (0); calling
        // equalsIgnoreCase on the literal keeps a null scale from throwing.
        temperatureUnits = "C".equalsIgnoreCase(currentThermostat.mTemperatureScale) ? 1 : 0;
        // Rebuilt so the up and down buttons start from the values just read.
        temperature = new ThermostatTemperature(heatSetPoint, coolSetPoint);
    }

    /** Puts the thermostat saved before a failed Carrier change back. */
    public void restoreThermostat() {
        // Does nothing without a backup, and the backup is cleared after use, so a second call
        // restores nothing.
        if (backupThermostat != null) {
            currentThermostat = backupThermostat;
            backupThermostat = null;
            // The fields are read again so the restored values replace the edited ones on the next
            // redraw.
            readThermostat();
        }
    }

    /** Sets up the mode, schedule and fan mode pickers and the schedule switch. */
    public void bindControls() {
        if (currentThermostat == null || getView() == null) {
            return;
        }
        ArrayList<ListItem> modes = new ArrayList<>();
        // orEmpty turns a missing mode list into an empty picker instead of a
        // NullPointerException.
        for (ModeInfo modeInfo : orEmpty(currentThermostat.mThermostatModeList)) {
            modes.add(new ListItem(ZoneStatusUtils.getModeLabel(modeInfo.mModeID, 0, 0, 0, context)));
        }
        // The mode and operation mode pickers share ModeSelectListener and ActionClickListener;
        // only the trailing index, 0 here and 1 below, tells them apart.
        SpinnerAdapter modeAdapter = new SpinnerAdapter(context, modes, new ModeSelectListener(this, modes, 0));
        modeSpinner.setOnClickListener(new ActionClickListener(this, modes, modeAdapter, getString(R.string.msg_select_a_mode), 0));
        setSpinnerText(modeSpinner, ZoneStatusUtils.getModeLabel(thermostatMode, 0, 0, 0, context));

        ArrayList<ListItem> opModes = new ArrayList<>();
        for (ModeInfo modeInfo : orEmpty(currentThermostat.mThermostatSupportedOpModeList)) {
            // Labels come from getOpModeLabel, so any operation mode id it does not know reads as
            // a plain hold.
            opModes.add(new ListItem(getString(getOpModeLabel(modeInfo.mModeID))));
        }
        SpinnerAdapter opModeAdapter = new SpinnerAdapter(context, opModes, new ModeSelectListener(this, opModes, 1));
        scheduleSpinner.setOnClickListener(new ActionClickListener(this, opModes, opModeAdapter, getString(R.string.msg_select_a_schedule), 1));
        setSpinnerText(scheduleSpinner, getString(getOpModeLabel(currentOpMode)));

        final ArrayList<ListItem> fanModes = ThermostatUtils.buildModeOptions(context, currentThermostat.mFanModeList);
        // The callback reads currentThermostat when it runs, and position indexes mFanModeList
        // directly, so buildModeOptions must yield one item per fan mode in the same order.
        SpinnerAdapter fanAdapter = new SpinnerAdapter(context, fanModes, position -> onFanModeSelected(currentThermostat, fanModes, position));
        fanModeSpinner.setOnClickListener(new FanModeClickListener(this, fanModes, fanAdapter, getString(R.string.msg_select_a_fan)));
        // The size check leaves the label empty instead of throwing when the returned index is not
        // below the option count.
        int fanIndex = ((ModeSelectPresenter) presenter).findModeIndex(orEmpty(currentThermostat.mFanModeList), fanMode);
        setSpinnerText(fanModeSpinner, fanIndex < fanModes.size() ? fanModes.get(fanIndex).label : "");

        // The listener is removed while setChecked restores the switch from the thermostat, so
        // that restoring does not fire the change handler.
        scheduleSwitch.setOnCheckedChangeListener(null);
        // Checked only for operation mode 4, the follow schedule mode.
        scheduleSwitch.setChecked(currentOpMode == 4);
        scheduleSwitch.setOnCheckedChangeListener(new FragmentCheckedChangeListener(this, 0));
    }

    private static ModeInfo[] orEmpty(ModeInfo[] modes) {
        return modes != null ? modes : new ModeInfo[0];
    }

    /** Label of an operation mode: 4 follows the schedule, 1 a temporary and 2 a permanent hold. */
    private static int getOpModeLabel(int opMode) {
        switch (opMode) {
            case 1:
                return R.string.temporary_hold;
            case 2:
                return R.string.permanent_hold;
            case 4:
                return R.string.follow_schedule;
            default:
                return R.string.hold;
        }
    }

    /**
     * Message 9999 or 9988 (FragmentMessageHandler) sets valuesChanged first: the changes waiting
     * for their delay are sent (Carrier zones or the thermostat). Then the screen is redrawn from
     * the fields.
     */
    public void refreshView() {
        if (valuesChanged) {
            // The flag is cleared before sending, so a send that leads to another refreshView
            // cannot send the same change twice.
            valuesChanged = false;
            // The zone batch goes out only when one is open and holds zones; otherwise the screen
            // fields are sent, which for a Carrier zone starts or joins a batch inside
            // sendThermostatControl.
            if (Boolean.TRUE.equals(zonesBatched) && !pendingZoneThermostats.isEmpty()) {
                sendCarrierZones();
            } else {
                sendThermostatControl();
            }
        }
        // Sending comes before this check, so a due command still goes out when the view is
        // already gone.
        if (currentThermostat == null || getView() == null) {
            return;
        }
        setupSetPoints(thermostatMode, heatSetPoint, coolSetPoint, temperatureUnits);
        indoorTemperatureText.setText(ThermostatUtils.buildIndoorTempText(context, temperatureUnits, currentThermostat));
        updateScheduleUi(currentThermostat);
        // Zones are bound last; bindZones hides the container when the thermostat has no Carrier
        // parent.
        bindZones();
    }

    /**
     * Shows the set points the mode uses: both for auto (1, 11), heat for heat modes (2, 4, 6),
     * cool for cool modes (3, 5), none for off and fan only.
     */
    public void setupSetPoints(int mode, int heat, int cool, int units) {
        // A new object replaces temperature on every call, so callers pass in the values they want
        // kept, as onSetPointsChanged does after reading the old one.
        temperature = new ThermostatTemperature(heat, cool);
        // Example: mode 1 shows both rows; a mode that is neither auto nor a heat or cool mode
        // hides both rows, while their texts are still updated below.
        boolean showHeat = mode == 1 || mode == 11 || ZoneStatusUtils.isHeatMode(mode);
        boolean showCool = mode == 1 || mode == 11 || ZoneStatusUtils.isCoolMode(mode);
        heatSetPointText.setText(ThermostatUtils.getSetPointText(heat, units));
        coolSetPointText.setText(ThermostatUtils.getSetPointText(cool, units));
        ((View) heatSetPointText.getParent()).setVisibility(showHeat ? View.VISIBLE : View.GONE);
        ((View) coolSetPointText.getParent()).setVisibility(showCool ? View.VISIBLE : View.GONE);
    }

    /**
     * The reply to the schedule switch's request (ThermostatScheduleStatusRequest, key 1022, sent
     * with this screen as its callback): the operation mode follows the switch, as setScheduleEnabled
     * stores it.
     */
    @Override
    public void onCompleted(@NonNull BaseResponseModel response) {
        super.onCompleted(response);
        // Only replies with key 1022 are handled, and the switch's checked state is taken as the
        // outcome, so the stored operation mode becomes 4 or 0 from the switch rather than from
        // the response.
        if (response.getApiKey() == 1022 && scheduleSwitch != null) {
            setScheduleEnabled(scheduleSwitch.isChecked());
        }
    }

    /** Shows the hold area while the thermostat does not follow its schedule. */
    public void updateScheduleUi(AutomationThermostat thermostat) {
        if (getView() == null) {
            return;
        }
        boolean followsSchedule = currentOpMode == 4;
        setSpinnerText(scheduleSpinner, getString(getOpModeLabel(currentOpMode)));
        // The hold area is hidden only when the mode is 4 and hideHoldOnFollow is set; every other
        // combination shows it.
        holdLayout.setVisibility(followsSchedule && hideHoldOnFollow ? View.GONE : View.VISIBLE);
        updateHoldUi();
    }

    /** The hold text: until the hold time for a temporary hold, permanent or following the schedule. */
    public void updateHoldUi() {
        if (getView() == null || currentThermostat == null) {
            return;
        }
        String text;
        // Example: a temporary hold with hold time text T and holdMinutes 30 reads as the
        // temporary hold label, then T, then +30 min; without TCC data or extra minutes those
        // parts are left out.
        if (currentOpMode == 1) {
            String holdTime = currentThermostat.mTCCThermostatData != null ? currentThermostat.mTCCThermostatData.getmTempHoldTime() : null;
            text = getString(R.string.temporary_hold) + (holdTime != null ? " " + holdTime : "")
                    + (holdMinutes > 0 ? " +" + holdMinutes + " min" : "");
        } else {
            text = getString(getOpModeLabel(currentOpMode));
        }
        holdDescription.setText(text);
    }

    public void updateTemperatureDisplay(float temperature, String humidity, int icon) {
        // Stored before the view check, so a reading that arrives while there is no view is still
        // kept.
        accuWeatherTemp = temperature;
        accuHumidity = humidity;
        if (getView() == null) {
            return;
        }
        BaseFragment.setVisibilityAll(View.VISIBLE, accuWeatherLayout, weatherIcon);
        // Rounded to whole degrees: 71.6 shows as 72 followed by the degree sign and the humidity
        // text, or nothing after it when humidity is null.
        accuWeatherText.setText(Math.round(temperature) + "\u00B0 " + (humidity != null ? humidity : ""));
        // The icon number is used as the drawable level of the weather image.
        weatherIcon.setImageLevel(icon);
    }

    public void adjustHeatSetPoint(int setPoint, boolean increase) {
        // One step per press, in the thermostat's own unit.
        int value = increase ? setPoint + 1 : setPoint - 1;
        if (currentThermostat != null && currentThermostat.mTCCThermostatData != null) {
            int min = currentThermostat.mTCCThermostatData.getmMinHeatSetPoint();
            int max = currentThermostat.mTCCThermostatData.getmMaxHeatSetPoint();
            // Limits apply only when max is above min, so equal or reversed limits block nothing.
            // Example: min 50, max 90, current 90 and up gives 91, which is rejected and nothing
            // changes.
            if (max > min && (value < min || value > max)) {
                return;
            }
        }
        temperature.setHeatsetPoint(value);
        // 0 tells adjustSetPoints the heat point moved (adjustCoolSetPoint passes 1); it may then
        // change either point to keep the deadband, and onSetPointsChanged reads both back.
        ZoneStatusUtils.adjustSetPoints(0, temperature, getDeadband());
        onSetPointsChanged();
    }

    public void adjustCoolSetPoint(int setPoint, boolean increase) {
        int value = increase ? setPoint + 1 : setPoint - 1;
        if (currentThermostat != null && currentThermostat.mTCCThermostatData != null) {
            int min = currentThermostat.mTCCThermostatData.getmMinCoolSetPoint();
            int max = currentThermostat.mTCCThermostatData.getmMaxCoolSetPoint();
            if (max > min && (value < min || value > max)) {
                return;
            }
        }
        temperature.setCoolsetPoint(value);
        ZoneStatusUtils.adjustSetPoints(1, temperature, getDeadband());
        onSetPointsChanged();
    }

    /** Lengthens or shortens a temporary hold by 15 minutes and sends it after the delay. */
    public void adjustHoldTime(boolean increase) {
        // Example: 15 minutes with down gives 0, a further down stays at 0 because of the floor,
        // and up from 0 gives 15.
        holdMinutes = Math.max(0, holdMinutes + (increase ? HOLD_STEP_MINUTES : -HOLD_STEP_MINUTES));
        // Any hold time press switches the screen to a temporary hold (1), even from follow
        // schedule.
        currentOpMode = 1;
        updateHoldUi();
        // Only the delayed send is armed; the set points stay as they are.
        scheduleControl();
    }

    /** The least gap between heat and cool set points in the thermostat's unit. */
    private int getDeadband() {
        if (currentThermostat != null && currentThermostat.mTCCThermostatData != null) {
            // The Celsius or Fahrenheit deadband text is chosen by temperatureUnits.
            String deadband = temperatureUnits == 1 ? currentThermostat.mTCCThermostatData.getmDeadbandforC()
                    : currentThermostat.mTCCThermostatData.getmDeadbandforF();
            try {
                // Rounded up to a whole degree: 1.5 becomes 2 and 2 stays 2; null or unparsable
                // text gives 0.
                return deadband != null ? (int) Math.ceil(Double.parseDouble(deadband)) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private void onSetPointsChanged() {
        // Read back after adjustSetPoints, so the fields hold the corrected pair, which is then
        // drawn and scheduled for sending.
        heatSetPoint = temperature.getHeatSetPoint();
        coolSetPoint = temperature.getCoolSetPoint();
        setupSetPoints(thermostatMode, heatSetPoint, coolSetPoint, temperatureUnits);
        scheduleControl();
    }

    /** Restarts the 2 second wait, so a burst of presses sends one command (message 9999). */
    private void scheduleControl() {
        // Removing first pushes the send 2 seconds past each press. Example: presses at 0 s and
        // 1.5 s send once at 3.5 s.
        messageHandler.removeMessages(9999);
        messageHandler.sendEmptyMessageDelayed(9999, SEND_DELAY_MS);
    }

    /** Sends the mode, operation mode, fan mode and set points of the screen. */
    public void sendThermostatControl() {
        if (currentThermostat == null) {
            return;
        }
        // A direct call from refreshView or isReady drops the queued message so the same change is
        // not sent again when the delay ends.
        messageHandler.removeMessages(9999);
        // For a Carrier zone, the screen values join the zone batch under this thermostat's id
        // instead of a single control call.
        if (carrierThermostat != null) {
            prepareZoneUpdates(-1);
            pendingZoneThermostats.put(currentThermostat.mAutomationDeviceID, buildCommandThermostat());
            sendCarrierZones();
            return;
        }
        AutomationThermostat thermostat = buildCommandThermostat();
        currentThermostat = thermostat; // what the screen now shows (a mode picked next starts from its set points)
        long deviceId = thermostat.mAutomationDeviceID;
        Logger2.log(TAG, "control thermostat command " + deviceId + " heat " + heatSetPoint + " cool " + coolSetPoint);
        // The commandLiveData observer in onViewCreated closes this dialog on a successful reply
        // for this device.
        showProgressDialog(null, getString(R.string.please_wait), false);
        ThermostatCommandCallback callback = new ThermostatCommandCallback(thermostat, deviceId);
        // Types 0 and 1 use controlThermostat and types 2, 3 and 5 controlThermostatEx; any other
        // type sends nothing but still posts Loading below.
        switch (thermostat.mDeviceType) {
            case 0:
            case 1:
                AutomationApi.controlThermostat(callback, new ControlThermostatRequest(thermostat, AppHelper.getLocationId()));
                break;
            case 2:
            case 3:
            case 5:
                // The Ex request sends operation mode 4 as 0; since thermostat is now also
                // currentThermostat, that object changes too, while the currentOpMode field keeps
                // 4.
                if (thermostat.mCurrentOpMode == 4) {
                    thermostat.mCurrentOpMode = 0;
                }
                AutomationApi.controlThermostatEx(new ControlThermostatExRequest(thermostat, AppHelper.getLocationId()), callback);
                break;
            default:
                break;
        }
        // Posted after each call, including the default branch, so observers of
        // thermostatCommandResponse see a pending state for this device.
        AutomationDeviceManager.thermostatCommandResponse.postValue(new AutomationCommandResponse(deviceId, Result.Loading.INSTANCE));
    }

    private AutomationThermostat buildCommandThermostat() {
        // Starting from a copy keeps every field the screen does not edit at the thermostat's own
        // value.
        AutomationThermostat thermostat = currentThermostat.copy();
        thermostat.mThermostatMode = thermostatMode;
        thermostat.mCurrentOpMode = currentOpMode;
        thermostat.mThermostatFanMode = fanMode;
        thermostat.mHeatSetPoint = heatSetPoint;
        thermostat.mCoolSetPoint = coolSetPoint;
        return thermostat;
    }

    /** Starts a batch of Carrier zone changes; mode >= 0 asks for that mode on every zone. */
    public void prepareZoneUpdates(int mode) {
        // An open batch keeps what it collected, so zone changes made during the same wait add up;
        // only a new batch starts empty.
        if (!Boolean.TRUE.equals(zonesBatched)) {
            pendingZoneThermostats.clear();
        }
        pendingZoneMode = mode;
        zonesBatched = Boolean.TRUE;
        isCarrier = Boolean.FALSE;
        // Example: a mode m with two zones puts two copies, each with mode m, replacing earlier
        // entries for those ids; -1 adds nothing here and keeps the screen's mode for the request.
        if (mode >= 0 && carrierThermostat != null) {
            for (AutomationThermostat zone : carrierThermostat.getThermostats()) {
                AutomationThermostat copy = zone.copy();
                copy.mThermostatMode = mode;
                pendingZoneThermostats.put(copy.mAutomationDeviceID, copy);
            }
        }
    }

    /** Sends the pending Carrier zones as one command. */
    public void sendCarrierZones() {
        // Drops a queued zone message so the batch is not sent again when its delay ends.
        messageHandler.removeMessages(9988);
        if (pendingZoneThermostats.isEmpty()) {
            // An empty batch is closed without a request or progress dialog.
            zonesBatched = Boolean.FALSE;
            return;
        }
        ArrayList<ControlCarrierThermostatRequestZones> zones = new ArrayList<>();
        for (AutomationThermostat zone : pendingZoneThermostats.values()) {
            // Each zone sends its own heat, cool and fan values; its mode field is not sent, as
            // one mode below applies to the whole request.
            zones.add(new ControlCarrierThermostatRequestZones(zone.mAutomationDeviceID, zone.mHeatSetPoint, zone.mCoolSetPoint, zone.mThermostatFanMode));
        }
        // A mode asked for all zones wins; otherwise the screen's thermostatMode is used.
        int mode = pendingZoneMode >= 0 ? pendingZoneMode : thermostatMode;
        showProgressDialog(null, getString(R.string.please_wait), false);
        AutomationDeviceManager.instance.controlCarrierThermostat(new ControlCarrierThermostatRequestBody(mode, zones), false, true, 1001);
    }

    /** One zone view per Carrier zone. */
    private void bindZones() {
        if (zonesContainer == null) {
            return;
        }
        if (carrierThermostat == null) {
            zonesContainer.setVisibility(View.GONE);
            return;
        }
        zonesContainer.setVisibility(View.VISIBLE);
        ArrayList<AutomationThermostat> zones = carrierThermostat.getThermostats();
        for (int i = 0; i < zones.size(); i++) {
            AutomationThermostat zone = zones.get(i);
            CarrierDetailsZoneView zoneView = zoneViews.get(zone.mAutomationDeviceID);
            if (zoneView == null) {
                zoneView = new CarrierDetailsZoneView(context);
                zoneViews.put(zone.mAutomationDeviceID, zoneView);
                zonesContainer.addView(zoneView);
            }
            zoneView.bindZone(zone, this);
            // Recomputed on every bind, so the last-zone flag follows the current order of the
            // list.
            zoneView.setLastZone(i == zones.size() - 1);
        }
    }

    /** A fan mode picked in a fan mode dialog (of the thermostat or of a Carrier zone). */
    public void onFanModeSelected(AutomationThermostat zone, ArrayList<ListItem> fanModes, int position) {
        // Any open picker closes first, even when the pick turns out invalid or unchanged.
        dismissDialogs();
        ModeInfo[] modes = zone.mFanModeList;
        // A missing fan list or a position outside it ends here with nothing sent.
        if (modes == null || position < 0 || position >= modes.length) {
            return;
        }
        int mode = modes[position].mModeID;
        // An identity test: only the object held in currentThermostat takes the thermostat path,
        // and any other zone object takes the batch path.
        if (zone == currentThermostat) {
            // Picking the fan mode already set sends nothing.
            if (mode == fanMode) {
                return;
            }
            fanMode = mode;
            setSpinnerText(fanModeSpinner, fanModes.get(position).label);
            AppHelper.tagDeviceType(context, "Thermostat");
            scheduleControl();
        } else {
            // The zone object passed in is changed in place and put in the batch under its id.
            zone.mThermostatFanMode = mode;
            prepareZoneUpdates(-1);
            pendingZoneThermostats.put(zone.mAutomationDeviceID, zone);
            // Zone changes wait on their own message 9988, apart from the thermostat's 9999.
            messageHandler.removeMessages(9988);
            messageHandler.sendEmptyMessageDelayed(9988, SEND_DELAY_MS);
        }
    }

    /** Stores the schedule flag locally (used where the server is not asked, model 2002). */
    public void setScheduleEnabled(boolean enabled) {
        // Example: enabled gives 4 (follow schedule) and disabled gives 0; no delayed send is
        // armed here.
        currentOpMode = enabled ? 4 : 0;
        if (currentThermostat != null) {
            currentThermostat.mCurrentOpMode = currentOpMode;
        }
        updateScheduleUi(currentThermostat);
    }

    public AlertDialog.Builder createListDialog(String title, SpinnerAdapter adapter) {
        // The dialog shows the adapter in a RecyclerView with Cancel as its only button, so a
        // choice comes through the adapter's callback.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(context).setTitle(title).setView(list)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
    }

    public AlertDialog.Builder buildListDialog(String title, SpinnerAdapter adapter) {
        return createListDialog(title, adapter);
    }

    public void dismissDialogs() {
        // Each of the four dialog fields is checked for null and for showing, so dialogs never
        // opened are skipped.
        for (AlertDialog dialog : new AlertDialog[]{modeDialog, supportedModeDialog, fanModeDialog, mDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Accepts null so it can be called before the views are looked up.
     */
    public static void setSpinnerText(TextView spinner, String text) {
        if (spinner != null) {
            spinner.setText(text);
        }
    }

    public void showFeatureNotAvailable(String message, String okText) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> dialog.dismiss()).show();
    }

    /** Asks before leaving for the thermostat maker's app in the Play Store. */
    public void showNavigateToPlaystoreDialog(String title, String message, String continueText, String cancelText) {
        // Read before the dialog is built, so the id matches the thermostat as it was when the
        // dialog opened.
        final String appId = getPartnerAppId();
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(continueText, (dialog, which) -> {
                    dialog.dismiss();
                    UIUtils.openPlayStore(context, appId);
                })
                .setNegativeButton(cancelText, (dialog, which) -> dialog.dismiss()).show();
    }

    /** The Play Store id of the maker's app: Carrier Home for Carrier zones, else by device type. */
    private String getPartnerAppId() {
        if (carrierThermostat != null) {
            return getString(R.string.carrier_home_app_id);
        }
        int deviceType = currentThermostat != null ? currentThermostat.mDeviceType : 0;
        // Type 2 picks one app id string and every other type, including 0 when there is no
        // thermostat, picks the other.
        return getString(deviceType == 2 ? R.string.total_connect_comfort_app_id : R.string.resideo_app_id);
    }

    /** Back: a change still waiting for its delay is sent first, then the screen closes. */
    @Override
    public boolean isReady() {
        // A queued message means an unsent change; each send removes its own message, and for a
        // Carrier zone the first send also removes 9988, so the second check then finds nothing.
        if (messageHandler != null && messageHandler.hasMessages(9999)) {
            sendThermostatControl();
        }
        if (messageHandler != null && messageHandler.hasMessages(9988)) {
            sendCarrierZones();
        }
        if (getActivity() != null) {
            // The activity is finished when there is one, and true is returned in every case.
            getActivity().finish();
        }
        return true;
    }
}
