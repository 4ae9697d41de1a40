/*
 * Turns panel status responses into a SecurityStatus that the partition screen observes through a
 * ResultViewModel, and sends arm, disarm and clear-sensors commands through the
 * PartitionSyncManager singleton. Status arrives through listener callbacks: onFullStatusReceived
 * rebuilds and replaces the stored status, while onPartitionsStatusReceived either replaces it or,
 * when a listed partition is in an alarm arming state, only copies the new per-partition values
 * into the stored rows. attachView must run before the other methods, since most of them call the
 * view or the context it sets. subscribeForChanges and unSubscribeForChanges add and remove this
 * presenter as a listener. The fields hasPendingDisarm, pendingArmPartition and doubleDisarmSent
 * carry state between building a status, sending a command and the clear-sensors completion that
 * may send a second disarm.
 */
package alarm.presenter;

import android.content.Context;
import android.util.LongSparseArray;

import app.alarm.AlarmTextHelper;
import app.analytics.AppHelper;
import presenter.BasePresenter2;
import app.common.PanelStatusResponse;
import app.common.PanelStatusResponse2;
import app.common.ZoneStatusUtils;
import app.config.ErrorCodes;
import app.event.ModeKey;
import app.event.ScheduleState;
import features.FeatureFlags;
import app.listener.ItemListener;
import app.listener.SelectionFilter;
import app.locationstatus.LocationStatusManager;
import logging.Logger2;
import security.SecurityStatus;
import app.view3.MvpView;
import app.partition.PartitionSyncManager;
import app.request2.HistoryRequest;
import app.request2.NotificationRequest;
import app.session.CommonCache;
import sorting.PartitionComparator;
import session.SessionManager;
import app.view.PartitionView;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.PanelState;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment;
import com.northstar.connect.R;

import result.ResultViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * The overridden callbacks below are what PartitionSyncManager and LocationStatusManager call once
 * subscribeForChanges has registered this object with them.
 */
public final class PartitionPresenter extends BasePresenter2 implements ItemListener, SelectionFilter, app.partition.PartitionSyncListener {
    public static final int NO_PARTITION = 0;
    
    public final String tag = PartitionPresenter.class.getSimpleName();
    /** The same tag, under the name the partition screens log with. */
    public final String logTag = PartitionPresenter.class.getSimpleName();
    
    /**
     * Holds the current SecurityStatus. Every read here goes through result.getValue(), which is
     * null until a status has been set, and every change is published with setResult so observers
     * redraw.
     */
    public final ResultViewModel stateHolder;
    
    /**
     * Set from the view's host context in attachView; buildStatus reads several strings from it,
     * so buildStatus must not run before attachView.
     */
    public Context context;

    /**
     * Set when onClearSensorCompleted resends a disarm, so the completion that resent request
     * triggers does not send yet another one.
     */
    public boolean doubleDisarmSent;
    /**
     * Reset and recomputed by each buildStatus: true when a listed non-common partition is in an
     * alarm arming state, which makes clearDisarmFlags hide the common rows (armedStatus 101).
     */
    public boolean hasPendingDisarm;
    /**
     * The partition argument of the last sendArmDisarmRequest, starting at -1;
     * onClearSensorCompleted passes it again for the double disarm.
     */
    public int pendingArmPartition = -1;

    /**
     * Set in attachView; sendArmDisarmRequest also casts it to PartitionGlobalStatusFragment, so
     * the attached view must be that fragment on that path.
     */
    public PartitionView view;
    
    public PartitionPresenter(ResultViewModel stateHolder) {
        this.stateHolder = stateHolder;
    }

    
    /**
     * Returns the ids of selected rows in list order, skipping rows whose faultCount is an alarm
     * arming state; an empty list gives an empty result. Example: row 1 selected, row 2 selected
     * but in an alarm arming state, row 3 unselected gives [1].
     */
    public static ArrayList<Integer> collectSelectedIds(ArrayList<PartitionsDisplayData> list) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (PartitionsDisplayData item : list) {
            if (item.isSelected && !SessionManager.isAlarmArmingState(item.faultCount)) {
                ids.add(item.partitionId);
            }
        }
        return ids;
    }

    /**
     * Unticks every row in place; callers run it before redrawing so the cards show nothing
     * selected.
     */
    public static void clearSelection(ArrayList<PartitionsDisplayData> list) {
        for (PartitionsDisplayData item : list) {
            item.isSelected = false;
        }
    }

    /**
     * Builds a fresh SecurityStatus from one response: zone fault text and bypass flags, one
     * display row for each partition that passes the filter in the loop, panel issues, sorted
     * rows, card color and connection state. With fullStatus it also sets the first-sync flag,
     * marks CommonCache as syncing, shows or hides the security feature and reads whether the
     * selected location mode is 1. It resets and may set hasPendingDisarm, may call
     * onClearSensorCompleted, and needs at least one partition because it reads the last one.
     */
    public final SecurityStatus buildStatus(PanelStatusResponse2 panelStatusResponse2, boolean fullStatus) {
        ArrayList<PartitionsDisplayData> partitionList = new ArrayList<>();
        ArrayList<Partitions> partitions = panelStatusResponse2.getPanelStatus().getPartitions();
        Location currentLocation = SessionManager.getCurrentLocation();
        // Stays true only while every listed partition is enabled in SessionManager; it becomes
        // allPartitionsEnabled.
        boolean isPartitionEnable = true;

        // Report the number of partitions once per location
        if (currentLocation != null && !SessionManager.getCurrentLocation().isFullStatusApiCalledPerLocationBasis()) {
            // Setting the flag on the location right after logging is what limits the event to one
            // per location; the count covers all partitions in the response, before the loop
            // filters any out.
            Context appContext = view.getAppContext();
            int partitionCount = partitions.size();
            HashMap<String, String> params = new HashMap<>();
            params.put("Count", String.valueOf(partitionCount));
            AppHelper.logEvent(appContext, "Number of Partitions", params);
            SessionManager.getCurrentLocation().setFullStatusApiCalledPerLocationBasis(true);
        }
        SecurityStatus status = new SecurityStatus();

        // bypassAvailable needs at least one bypassable zone. The same count is reused in the
        // partition loop, where a warning group state with zero bypassable zones sets
        // warningWithoutBypass.
        int bypassableZonesCount = ZoneStatusUtils.countBypassableZones(panelStatusResponse2.getPanelStatus().getZones());
        if (panelStatusResponse2.getPanelStatus().getZones() == null || panelStatusResponse2.getPanelStatus().getZones().size() <= 0) {
            status.bypassAvailable = false;
            status.hasActiveZone = false;
        } else {
            status.bypassAvailable = bypassableZonesCount >= 1;
            status.hasActiveZone = ZoneStatusUtils.hasActiveZone(panelStatusResponse2.getPanelStatus().getZones());
        }
        // zoneCount only has to tell zero, one and more than one apart. Example: two flagged zones
        // give 2 and the multiple-issues text, one flagged zone keeps its own description, none
        // gives the system fault text.
        int zoneCount = 0;
        String zoneName = "";
        // Count zones with an issue; only the first one's description is kept
        for (ZoneInfo zoneInfo2 : panelStatusResponse2.getPanelStatus().getZones() != null ? panelStatusResponse2.getPanelStatus().getZones() : new ArrayList<ZoneInfo>()) {
            ArrayList<Integer> statusFlags = zoneInfo2.statusFlags;
            if (!statusFlags.contains(16) && !statusFlags.contains(2) && !statusFlags.contains(8) && !statusFlags.contains(32) && !statusFlags.contains(1)
                    && !statusFlags.contains(256) && !statusFlags.contains(512)) {
                continue;
            }
            // The increment comes before the check, so the second match makes zoneCount 2 and ends
            // the loop without reading that zone's description.
            if (++zoneCount > 1) {
                break;
            }
            zoneName = zoneInfo2.resolveZoneDescription(view.getAppContext());
        }
        // With no flagged zone the text comes from the host context set in attachView, while the
        // other two cases use the view's app context.
        if (zoneCount == 0) {
            zoneName = context.getString(R.string.system_fault);
        } else if (zoneCount != 1) {
            zoneName = view.getAppContext().getString(R.string.multiple_sensor_issues);
        }
        status.faultText = zoneName;
        // Cleared here so that only this status's partitions decide it.
        this.hasPendingDisarm = false;

        // Reads the last partition, so the response must hold at least one. Only a common last
        // partition sets lastPartitionCommon; nothing here sets it false.
        if (partitions.get(partitions.size() - 1).isCommonEnabled()) {
            status.lastPartitionCommon = true;
        }
        // These accumulate across the partition loop and are copied into the status after it:
        // isChecked becomes hasError, isHappyEventTemp becomes hasArmingPartition, isHappyEvent
        // becomes warningWithoutBypass, and armingState with state choose the card color.
        boolean isChecked = false;
        boolean isHappyEventTemp = false;
        boolean hasTrouble = false;
        boolean hasAlarm = false;
        boolean isFSR = false;
        boolean hasClearable = false;
        int armingState = 0;
        int state = 0;
        boolean isHappyEvent = false;
        String errorMessage = "";
        boolean isPartitionStay = true;
        boolean isPartitionArmed = false;
        // hasTrouble and hasAlarm latch: once one partition sets them they stay true, and every
        // later partition then passes the filter below.
        for (Partitions partition : partitions) {
            if (!hasTrouble) {
                hasTrouble = SessionManager.isTroubleState(partition.getArmingState());
            }
            if (!hasAlarm) {
                hasAlarm = SessionManager.isAlarmPending(partition.getArmingState());
            }
            // A partition is listed only if trouble or a pending alarm has been seen in it or an
            // earlier partition, or its fire flag is off. Partitions with the fire flag on that
            // come before the first trouble or alarm are skipped, so they add nothing to the flags
            // or the list.
            if (hasTrouble || hasAlarm || !partition.isFireEnabled()) {
                String partitionName = partition.getPartitionName();
                // Example: partition id 2 named Garage is shown as "P2 Garage".
                String partitionDisplayName = "P" + partition.getPartitionId() + " " + partitionName;

                // Group codes for the agreed state: ready, warning, or any other state. The same
                // numbers choose the card color further down.
                int syncStatusCode = 10200, bypassEnabledCode = 10214, floodFaultCode = 10226;
                // Once partitions disagree on their state, state is set to 1
                if (state == 0) {
                    // Example: a first ready partition sets armingState to 10200, a second ready
                    // one keeps it, and a third in a warning state finds 10200 instead of 10214
                    // and sets state to 1, after which later partitions are not compared. A first
                    // partition in an alarm arming state sets state to 1 at once and leaves
                    // armingState at 0.
                    boolean isReadyState = SessionManager.isReadyState(partition.getArmingState());
                    if (armingState == 0) {
                        if (isReadyState) {
                            armingState = syncStatusCode;
                        } else if (SessionManager.isWarningState(partition.getArmingState())) {
                            armingState = bypassEnabledCode;
                        } else if (SessionManager.isAlarmArmingState(partition.getArmingState())) {
                            state = 1;
                            isFSR = true;
                        } else {
                            armingState = floodFaultCode;
                        }
                    } else if (isReadyState) {
                        if (armingState == syncStatusCode) {
                            armingState = syncStatusCode;
                        } else {
                            state = 1;
                        }
                    } else if (SessionManager.isWarningState(partition.getArmingState())) {
                        if (armingState == bypassEnabledCode) {
                            armingState = bypassEnabledCode;
                        } else {
                            state = 1;
                        }
                    } else {
                        if (armingState == floodFaultCode) {
                            armingState = floodFaultCode;
                        } else {
                            state = 1;
                        }
                    }
                }

                // Checked for every listed partition, so once the group code is the warning code
                // and no zone is bypassable the flag stays set, even after state turns 1.
                if (armingState == bypassEnabledCode && bypassableZonesCount == 0) {
                    isHappyEvent = true;
                }
                // Only non-common partitions can set hasPendingDisarm.
                if (!this.hasPendingDisarm && SessionManager.isAlarmArmingState(partition.getArmingState()) && !partition.isCommonEnabled()) {
                    this.hasPendingDisarm = true;
                }
                if (SessionManager.isAlarmArmingState(partition.getArmingState())) {
                    isFSR = true;
                }

                // When nothing has set isFSR yet, a partition whose own status code is 10200 sets
                // it only if the group code is neither 10200 nor 10214, and any other partition
                // sets it unless the group code is 10226. Example: group code 10200 with partition
                // code 10200 leaves isFSR false.
                if (!isFSR) {
                    if (SessionManager.getPartitionStatusCode(partition.getArmingState()) == syncStatusCode) {
                        isFSR = !(armingState == syncStatusCode || armingState == bypassEnabledCode);
                    } else if (armingState != floodFaultCode) {
                        isFSR = true;
                    }
                }
                // For arming command types 1002 and 1003 in single-location mode, each non-common
                // partition feeds isPartitionStay, which stays true only while every such
                // partition so far is stay-armed; the first one that is not makes it false for the
                // rest of the loop. isFSR is only ever set here, never cleared.
                int armingCommandType = SessionManager.getArmingCommandType(partition.getArmingState());
                if (armingCommandType == 1002 || armingCommandType == 1003) {
                    boolean isSingleLocMode = !SessionManager.isMultiLocationMode();
                    // Common partitions are not considered
                    if (!partitions.isEmpty() && isSingleLocMode && !partition.isCommonEnabled()) {
                        // Identify if armed stay is selected in all the partitions
                        if (isPartitionStay && partition.isStayArmed()) {
                            isPartitionStay = true;
                        } else {
                            isPartitionStay = false;
                        }
                        isFSR = isFSR ? true : isPartitionStay;
                    }
                }

                PartitionsDisplayData partitionsDisplayData = new PartitionsDisplayData(partitionDisplayName, partition.getPartitionId(), partition.getArmingState(), partition.isCommonEnabled());
                // Any disabled listed partition clears isPartitionEnable for the whole status.
                if (!SessionManager.isPartitionEnabled(SessionManager.getPartitionIndex(partition.getPartitionId()))) {
                    isPartitionEnable = false;
                }
                partitionsDisplayData.alarmStatus = partition.index;
                partitionsDisplayData.canArm = SessionManager.canArmPartition(SessionManager.getPartitionIndex(partition.getPartitionId()));
                // Rows whose faultCount is one of the offline codes, on an enabled partition, are
                // marked canBypass and hidden; refreshPartitionCards sets isVisible to the inverse
                // of canBypass, so they stay hidden there too.
                if (Collections.unmodifiableList(ErrorCodes.offlineCodes).contains(partitionsDisplayData.faultCount) && SessionManager.isPartitionEnabled(SessionManager.getPartitionIndex(partition.getPartitionId()))) {
                    partitionsDisplayData.canBypass = true;
                    partitionsDisplayData.isVisible = false;
                }
                // Check if partition is armed stay
                if (partition.isStayArmed()) {
                    // A stay-armed row whose status code is 10226 is hidden but marked ready, and
                    // any other code marks it not ready; rows that are not stay-armed keep
                    // whatever isReady the constructor gave them.
                    int partitionStatusCode = SessionManager.getPartitionStatusCode(partitionsDisplayData.faultCount);
                    if (partitionStatusCode == 10226) {
                        partitionsDisplayData.isVisible = false;
                        partitionsDisplayData.isReady = true;
                    } else {
                        partitionsDisplayData.isReady = false;
                    }
                }

                // Latches true once any listed partition has arming state 1000; it becomes
                // hasArmedAway.
                if (!isPartitionArmed) {
                    isPartitionArmed = partition.getArmingState() == 1000;
                }

                // A non-zero sequence number marks the status as an error. The last such
                // partition's number and display name win, and isChecked later makes buildStatus
                // call onClearSensorCompleted.
                int sequenceNumber = partition.sequenceNumber;
                if (sequenceNumber != 0) {
                    partitionsDisplayData.troubleCount = sequenceNumber;
                    status.errorCode = sequenceNumber;
                    errorMessage = partition.displayName;
                    isChecked = true;
                }
                if (SessionManager.isAlarmArmingState(partition.getArmingState())) {
                    isHappyEventTemp = true;
                }

                // Every listed row gets the partition's sequence number here, zero included.
                partitionsDisplayData.troubleCount = partition.sequenceNumber;
                // Set armedStatus based on common partitions.
                if (partition.isCommonEnabled()) {
                    // 101 marks a common partition's row, and clearDisarmFlags hides rows with
                    // this value.
                    partitionsDisplayData.armedStatus = 101;
                    status.hasCommonPartition = true;
                } else {
                    partitionsDisplayData.armedStatus = 100;
                }
                // updateClearButtonState enables disarm only when every selected row has this flag
                // set.
                partitionsDisplayData.isHighlighted = partition.isNightStayEnabled();
                partitionList.add(partitionsDisplayData);
                // These are the same criteria collectClearablePartitionIds uses (disabled
                // partition with an authCodes state), so clearSensorsEnabled agrees with the ids
                // a clear-sensors request would send.
                if (!status.locationStatusActive && !SessionManager.isPartitionEnabled(SessionManager.getPartitionIndex(partition.getPartitionId())) && Collections.unmodifiableList(ErrorCodes.authCodes).contains(partition.getArmingState())) {
                    hasClearable = true;
                }
            }
        }
        // Copies the loop's results. isFsrDefault keeps the computed value so addItem can restore
        // isFsr when the location mode is no longer 1.
        status.hasArmedAway = isPartitionArmed;
        status.hasError = isChecked;
        status.hasArmingPartition = isHappyEventTemp;
        status.hasTrouble = hasTrouble;
        status.hasAlarm = hasAlarm;
        status.allPartitionsEnabled = isPartitionEnable;
        status.isFsr = isFSR;
        status.isFsrDefault = isFSR;
        status.clearSensorsEnabled = hasClearable;
        status.warningWithoutBypass = isHappyEvent;

        // Panel issues are listed only when the overall arming state is neither 1000 nor 1001, and
        // each one found is also logged as an event, so it is logged again on every build that
        // finds it.
        ArrayList<PanelState> panelStates = new ArrayList<>();
        PanelStatusResponse panelStatus = panelStatusResponse2.getPanelStatus();
        int overallArmingState = AlarmTextHelper.getOverallArmingState(panelStatus.getPartitions());
        if (overallArmingState != 1000 && overallArmingState != 1001) {
            if (panelStatusResponse2.getPanelStatus().isInLowBattery()) {
                panelStates.add(new PanelState(R.drawable.ic_low_battery_motion_viewer,
                        this.context.getString(R.string.system_low_battery)));
                AppHelper.logPanelIssue(this.context, "Low Battery");
            }
            if (panelStatusResponse2.getPanelStatus().isInACLoss()) {
                panelStates.add(new PanelState(R.drawable.ic_ac_loss, this.context.getString(R.string.ac_loss)));
                AppHelper.logPanelIssue(this.context, "AC Loss");
            }
            if (panelStatusResponse2.isCoverTampered()) {
                panelStates.add(new PanelState(R.drawable.ic_cover_tamper_img, this.context.getString(R.string.cover_tamper)));
                AppHelper.logPanelIssue(this.context, "Cover Tamper");
            }
            if (panelStatusResponse2.getPanelStatus().isInRfJam()) {
                panelStates.add(new PanelState(R.drawable.ic_rf_jam, this.context.getString(R.string.rf_jam_detected)));
                AppHelper.logPanelIssue(this.context, "RF Jam");
            }
            if (panelStatusResponse2.getPanelStatus().isInBatteryMissing()) {
                panelStates.add(new PanelState(R.drawable.ic_battery_missing,
                        this.context.getString(R.string.system_battery_missing)));
                AppHelper.logPanelIssue(this.context, "Battery Missing");
            }
        }
        status.panelStates = new ArrayList<>(panelStates);
        // An error ends a pending clear-sensors step: onClearSensorCompleted hides progress and
        // may send the double disarm, which reads the status already stored in stateHolder rather
        // than this new one.
        if (isChecked) {
            onClearSensorCompleted();
            status.errorMessage = errorMessage;
        }
        // statusUnknownOnFirstSync is true only for a full status that arrives while CommonCache
        // is not yet syncing, with a current location whose selected mode is -1. Setting isSyncing
        // right after keeps later full statuses from raising it.
        if (fullStatus) {
            status.statusUnknownOnFirstSync = !CommonCache.getInstance().isSyncing && SessionManager.getCurrentLocation() != null && LocationStatusManager.getInstance().getSelectedLocationStatus().modeId == -1;
            CommonCache.getInstance().isSyncing = true;

            // The security feature is visible only when appMode is not 2002, the "Security"
            // feature flag is on and the partition feature is available.
            view.setSecurityFeatureVisible(AppHelper.appMode != 2002 && FeatureFlags.isEnabled("Security") && AppUtils.isPartitionFeatureAvailable());

            // On the poll path locationStatusActive stays at its default; addItem updates it when
            // the mode changes.
            status.locationStatusActive = LocationStatusManager.getInstance().getSelectedLocationStatus().modeId == 1;
        }  else {
            status.statusUnknownOnFirstSync = false;
        }


        // partitionList and partitions end up pointing at the same sorted list, so a change made
        // through one shows in the other.
        Collections.sort(partitionList, new PartitionComparator(5));
        status.partitionList = status.partitions = partitionList;
        /*
         * Set faulted sensor values if
         * the sensor has fault
         */
        if (!(panelStatusResponse2.getPanelStatus().getZones() == null || panelStatusResponse2.getPanelStatus().getZones().size() <= 0)) {
            ArrayList<ZoneInfo> zones = panelStatusResponse2.getPanelStatus().getZones();
            // When not null, the returned array must hold at least four entries, since indexes 0
            // to 3 are read.
            String[] sensorValues = AlarmTextHelper.getFaultedSensorAlarms(view.getAppContext(), zones);
            if (sensorValues != null) {
                Logger2.debug(this.tag, "FIRE_SENSOR sensorValues[0] :" + sensorValues[0]);
                Logger2.debug(this.tag, "FIRE_SENSOR sensorValues[1] :" + sensorValues[1]);
                Logger2.debug(this.tag, "FIRE_SENSOR sensorValues[2] :" + sensorValues[2]);
                Logger2.debug(this.tag, "FIRE_SENSOR sensorValues[3] :" + sensorValues[3]);
                status.sensorValue0 = sensorValues[0];
                status.sensorValue1 = sensorValues[1];
                status.sensorValue2 = sensorValues[2];
                status.sensorValue3 = sensorValues[3];
            }
        }
        
        /*
         * if the partitions disagree, set overall color to gray
         */
        int cardColor;
        // Example: partitions that agreed on 10226 give disarm_red, on 10214 give yellow, and on
        // 10200 or no listed partition (armingState 0) give gray_60; state 1, set by a
        // disagreement or a first alarm arming state, gives gray_20.
        if (state != 0) {
            cardColor = R.color.gray_20;
        } else {
            if (armingState == 10226) {
                cardColor = R.color.disarm_red;
            } else if (armingState == 10214) {
                cardColor = R.color.yellow;
            } else {
                cardColor = R.color.gray_60;
            }
        }
        status.cardColor = cardColor;

        // Runs after the loop has decided hasPendingDisarm, hiding common rows when a listed
        // non-common partition is in an alarm arming state.
        clearDisarmFlags(partitionList);

        // With location status enabled, the cached schedule state fills retryCount and
        // isConnected; without a cached state both keep their defaults.
        if(SessionManager.isLocationStatusEnabled()) {

            ScheduleState cachedStatus = LocationStatusManager.getInstance().getCachedStatus();
            if(cachedStatus != null){
                status.retryCount = cachedStatus.retryCount;
                status.isConnected = !cachedStatus.pending;
            }
         }
        status.bell1SupervisionFailure = panelStatusResponse2.getPanelStatus().isBell1SupervisionFailure();
        status.bell2SupervisionFailure = panelStatusResponse2.getPanelStatus().isBell2SupervisionFailure();
        return status;
    }


    /**
     * Needs a stored status. Returns the ids of disabled partitions whose faultCount is one of the
     * authCodes, in the stored list's sorted order.
     */
    public final ArrayList<Integer> collectClearablePartitionIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (PartitionsDisplayData item : stateHolder.result.getValue().partitionList) {
            if (!SessionManager.isPartitionEnabled(SessionManager.getPartitionIndex(item.partitionId)) && Collections.unmodifiableList(ErrorCodes.authCodes).contains(item.faultCount)) {
                ids.add(item.partitionId);
            }
        }
        return ids;
    }

    /**
     * Hands the flag to the sync manager's fetchFullStatus, or logs when no manager instance
     * exists.
     */
    public final void setPartitionSyncEnabled(boolean enabled) {
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().fetchFullStatus(enabled);
        } else {
            Logger2.debug(this.tag, "PartitionSyncManager instance is null");
        }
    }

    @Override
    public final void onFirstCommandTimeout(int partitionId) {
    }

    /**
     * One id gives " P3". Several ids are joined with spaces, with the "and" string before the
     * last and a comma after all but the last two: [1, 2, 3] gives " P1, P2 and P3" and [4, 7]
     * gives " P4 and P7". An empty list gives only the prefix and the ellipsis.
     */
    public final void showClearingSensorsMessage(ArrayList<Integer> ids) {
        StringBuilder message = new StringBuilder();
        message.append(view.getAppContext().getString(R.string.clearing_sensors_for));
        if (ids.size() == 1) {
            message.append(" P");
            message.append(ids.get(0));
        } else {
            for (int i = 0; i < ids.size(); i++) {
                int lastIndex = ids.size() - 1;
                message.append(" ");
                if (i == lastIndex) {
                    message.append(view.getAppContext().getString(R.string.and));
                    message.append(" ");
                }
                message.append("P");
                message.append(ids.get(i));
                if (i != lastIndex && i != lastIndex - 1) {
                    message.append(",");
                }
            }
        }
        message.append(view.getAppContext().getString(R.string.ellipsis));
        view.showClearingSensors(message.toString());
    }

    /**
     * Sends a partition command for the selected partitions, or for the
     * clearable partitions when clearSensors is set.
     */
    public final void sendArmDisarmRequest(int partition, int buttonId, int commandType, boolean clearSensors) {
        Logger2.debug(this.tag, "makeArmDisarmRequest commandType: " + commandType);
        // Stored before the early return, so onClearSensorCompleted reuses this partition even
        // when the keypad opens instead.
        pendingArmPartition = partition;

        // Without a user code entered yet (-1) where the panel asks for one, the keypad opens instead.
        if (SessionManager.isUserCodeRequired() && partition == -1) {
            view.showSingleLocationMessage(buttonId);
            return;
        }
        // requireNonNull throws a NullPointerException before any command is sent when no status
        // is stored.
        SecurityStatus securityStatus = this.stateHolder.result.getValue();
        Objects.requireNonNull(securityStatus);

        // The partitions as the card shows them, ticked by the user: a refused command's status
        // replaces the stored list but not the card's (its observer shows only the error then).
        ArrayList<PartitionsDisplayData> partitionDisplayDataList = ((PartitionGlobalStatusFragment) view).partitionList;
        ArrayList<Integer> clearSensorsPartitionIds = null;
        if (clearSensors) {
            // Collect partition IDs for clear sensors
            clearSensorsPartitionIds = collectClearablePartitionIds();
            showClearingSensorsMessage(clearSensorsPartitionIds);
        } else if (commandType == -1) {
            // A disarm names every partition picked: collectSelectedIds leaves the armed ones out.
            clearSensorsPartitionIds = new ArrayList<>();
            for (PartitionsDisplayData item : partitionDisplayDataList) {
                if (item.isSelected) {
                    clearSensorsPartitionIds.add(item.partitionId);
                }
            }
        } else {
            // Other command types leave out rows whose faultCount is an alarm arming state.
            clearSensorsPartitionIds = collectSelectedIds(partitionDisplayDataList);
        }
        Location currentLocation = SessionManager.getCurrentLocation();
        // Confirm you have a location
        if (currentLocation != null) {
            // Command types 0, 1 and 4 go out as a HistoryRequest with the flag false, and -1 as a
            // NotificationRequest carrying clearSensors; any other type sends nothing but still
            // resets the selection below.
            if (commandType != -1) {
                if (commandType == 0 || commandType == 1 || commandType == 4) {
                    HistoryRequest historyRequestData = new HistoryRequest(currentLocation.getLocationID(), currentLocation.getSecurityDeviceID(), commandType, partition, clearSensorsPartitionIds);
                        if (PartitionSyncManager.getInstance() != null) {
                            PartitionSyncManager.getInstance().notifyUserChange(historyRequestData, false);
                        } else {
                            Logger2.debug(this.tag, "PartitionSyncManager instance is null");
                        }
                }
            } else {
                NotificationRequest notificationRequest = new NotificationRequest(currentLocation.getLocationID(), currentLocation.getSecurityDeviceID(), commandType, partition, clearSensorsPartitionIds);
                if (PartitionSyncManager.getInstance() != null) {
                    PartitionSyncManager.getInstance().notifyUserChange(notificationRequest, clearSensors);
                } else {
                    Logger2.debug(this.tag, "PartitionSyncManager instance is null");
                }
            }
            // Runs only when a location exists: it unticks the card's rows, hides progress,
            // redraws the cards and then hides common rows again when a disarm is pending. Without
            // a location nothing is sent and the selection stays.
            clearSelection(partitionDisplayDataList);
            view.setProgressVisible(false);
            refreshPartitionCards(partitionDisplayDataList);
            clearDisarmFlags(partitionDisplayDataList);
        }
    }

    /**
     * Set security arm status
     *
     * @param currentArmingStatus
     */
    public final void dispatchArmResult(int currentArmingStatus) {
        view.setPendingArmPartition(currentArmingStatus);
        // Types map to displays: 999 is disarmed, 1000 and 1001 armed, 1002, 1003 and 1010 alarm,
        // and any other type unknown.
        int armCommandType = SessionManager.getArmingCommandType(currentArmingStatus);
        if (armCommandType != 1010) {
            switch (armCommandType) {
                case 999:
                    view.showDisarmedStatus();
                    return;
                case 1000:
                case 1001:
                    view.showArmedStatus();
                    return;
                case 1002:
                case 1003:
                    break;
                default:
                    view.showUnknownStatus();
                    return;
            }
        }
        view.showAlarmStatus();
    }


    @Override
    public final void onPartitionsStatusReceived(PanelStatusResponse2 securityPoller) {
        Logger2.debug(this.tag, "Enter updatePartitionStatus");

        SecurityStatus securityStatusNew;
        SecurityStatus securityStatusOld;
        SecurityStatus securityStatus;

        // Built with fullStatus false, so the sync flag, feature visibility and
        // locationStatusActive are left alone on this path.
        securityStatusNew = buildStatus(securityPoller, false);
        securityStatusOld = stateHolder.result.getValue();

        securityStatus = securityStatusNew;

        // With no stored status the new one is dropped, so the first stored status has to come
        // from onFullStatusReceived.
        if (securityStatusOld != null) {
            Logger2.debug(this.tag, "updateRequiredPollingData");
            // cardColor is copied onto the old object in every branch, though only the last branch
            // keeps that object.
            securityStatusOld.cardColor = securityStatus.cardColor;
            // Partition in fault state
            if (securityStatus.hasError) {
                Logger2.debug(this.tag, "displayErrorCard");


                clearSelection(securityStatus.partitionList);
                stateHolder.setResult(securityStatus);
                refreshPartitionCards(securityStatus.partitionList);
                view.setProgressVisible(false);
            } else {
                // With no error and no partition in an alarm arming state, the new status replaces
                // the stored one just as in the error case.
                if (!securityStatus.hasArmingPartition) {
                    Logger2.debug(this.tag, "displaySuccessfulCard");
                    clearSelection(securityStatus.partitionList);
                    stateHolder.setResult(securityStatus);
                    refreshPartitionCards(securityStatus.partitionList);
                    view.setProgressVisible(false);
                } else {
                    Logger2.debug(this.tag, "updateOldPartitionList globalStatusOld size=" + securityStatusOld.partitionList.size() + " globalStatusNew size=" + securityStatus.partitionList.size());
                    // Stored rows keep their selection and flags and take only the new faultCount,
                    // matched by position rather than id. Example: three old rows and two new rows
                    // update the first two, then the loop stops.
                    int index = 0;
                    for (final PartitionsDisplayData displayData1 : securityStatusOld.partitionList) {
                        if (index < securityStatus.partitionList.size()) {
                            displayData1.faultCount = securityStatus.partitionList.get(index).faultCount;
                        } else {
                            Logger2.debug(this.tag, "updateOldPartitionList old list is larger than new list, break");
                            break;
                        }
                        ++index;
                    }
                    // Only isFsr and the cardColor copied above come from the new status on this
                    // path.
                    securityStatusOld.isFsr = securityStatus.isFsr;
                    stateHolder.setResult(securityStatusOld);
                }
            }
        }
    }


    @Override
    public final void onFullStatusReceived(final PanelStatusResponse2 status) {
        Logger2.debug(this.tag, "onPartitionsFullStatusReceived");
        Logger2.debug(this.tag, "updatePartitionFullStatus");
        // Always replaces the stored status; unlike the poll path it neither clears the selection
        // nor redraws the cards.
        final SecurityStatus globalStatus = buildStatus(status, true);
        this.stateHolder.setResult(globalStatus);
    }

    @Override
    public final void attachView(Object o) {
        // The cast requires a PartitionView. context comes from the host, while buildStatus reads
        // some other strings from the view's app context.
        this.view = (PartitionView) o;
        context = view.getHostContext();
        if(SessionManager.isLocationStatusEnabled()) {
            // Runs on every attach, and only while location status is enabled.
            LocationStatusManager.getInstance().requestPanelConnectionStatus2(false);
        }
    }

    /**
     * Update partition arm state
     *
     * @param partitionId
     * @param newArmingStatus
     */
    @Override
    public final void onPartitionStatusChanged(int partitionId, int newArmingStatus) {
        Logger2.debug(this.tag, "onPartitionStatusChanged partitionId: " + partitionId + " newArmingState: " + newArmingStatus);
    }

    @Override
    public final void setItemsById(LongSparseArray<ModeKey> servers2) {
    }

    @Override
    public final void addItem(final ModeKey server2) {
        // Mode 1 forces locationStatusActive and isFsr on, and any other mode restores isFsr to
        // the value buildStatus computed. Nothing happens until a status is stored; the stored
        // object itself is changed and published again.
        SecurityStatus globalStatus = this.stateHolder.result.getValue();
        if (globalStatus != null) {
            if (server2.modeId == 1) {
                globalStatus.locationStatusActive = true;
                globalStatus.isFsr = true;
            } else {
                globalStatus.locationStatusActive = false;
                globalStatus.isFsr = globalStatus.isFsrDefault;
            }
            this.stateHolder.setResult(globalStatus);
        }
    }

    @Override
    public final MvpView getView() {
        return this.view;
    }

    @Override
    public final void subscribeForChanges() {

        // The location listener is always added, but the status listener list is joined only with
        // location status enabled; unSubscribeForChanges removes this object from both in every
        // case.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().addListener(this);
        } else {
            Logger2.debug(this.tag, "PartitionSyncManager instance is null");
        }

        LocationStatusManager.getInstance().addLocationListener(this);
        if(SessionManager.isLocationStatusEnabled()) {
            LocationStatusManager.getInstance().statusListeners.add(this);
        }
    }

    @Override
    public final void onClearSensorCompleted() {
        Logger2.debug(this.tag, "onClearSensorCompleted");
        // Called after a clear-sensors step, on sync errors and from buildStatus when a partition
        // has a sequence number.
        view.hideProgress();

        // With a double disarm required, it resends once as a clear-sensors disarm (-1) for
        // pendingArmPartition; setting doubleDisarmSent first stops the resent request's own
        // completion from sending again.
        if (SessionManager.needsDoubleDisarm() && !doubleDisarmSent && stateHolder.result.getValue() != null) {
            Logger2.debug(this.tag, "sending double disarm");
            doubleDisarmSent = true;
            sendArmDisarmRequest(pendingArmPartition, R.id.clear_sensors_button, -1, true);
        }
    }

    @Override
    public final void onSyncError(final int key, final Exception throwable) {
        Logger2.debug(this.tag, "onHandleError subscriptionKey: " + key);
        // Shows the error and then runs the completion step, so a failed request still hides
        // progress and can send the double disarm.
        this.view.showError(key, throwable);
        onClearSensorCompleted();
    }


    @Override
    public final void unSubscribeForChanges() {
        Logger2.debug(this.tag, "unSubscribeForChanges");

        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().removeListener(this);
        }

        LocationStatusManager.getInstance().removeLocationListener(this);
        LocationStatusManager.getInstance().statusListeners.remove(this);
    }


    public final void updateClearButtonState() {
        SecurityStatus status = this.stateHolder.result.getValue();
        Objects.requireNonNull(status);
        ArrayList<PartitionsDisplayData> partitionDisplayDataList = status.partitionList;
        // Needs a stored status. Disarm stays enabled only if every selected row not in an alarm
        // arming state is highlighted; with nothing selected it is enabled. Example: selected rows
        // 1 (highlighted) and 2 (not) disable it.
        ArrayList<Integer> partitionIds = collectSelectedIds(partitionDisplayDataList);
        boolean canEnableClear = true;

        for (int j = 0; j < partitionDisplayDataList.size(); j++) {
            if (partitionIds.contains(partitionDisplayDataList.get(j).partitionId) && !partitionDisplayDataList.get(j).isHighlighted) {
                canEnableClear = false;
                break;
            }
        }

        view.setDisarmEnabled(canEnableClear);
    }


    @Override
    public final boolean accept(ScheduleState scheduleState) {

        Logger2.debug(this.tag, "onConnectionStatusChanged");

        // Copies the connection state from the schedule state into the stored status and publishes
        // it again; it returns false and changes nothing when no status is stored.
        SecurityStatus status = this.stateHolder.result.getValue();

        if(status != null) {
            Logger2.debug(this.tag, "Isconnected before :" + status.isConnected);
            status.isConnected = !scheduleState.pending;
            status.retryCount = scheduleState.retryCount;

            Logger2.debug(this.tag, "Isconnected after :" + status.isConnected);
            stateHolder.setResult(status);
            return true;
        }
        return false;
    }

    public final void clearDisarmFlags(ArrayList<PartitionsDisplayData> partitionDisplayDataList) {
        // Has an effect only when the last buildStatus found a pending disarm; it only hides rows
        // with armedStatus 101 and never makes a row visible.
        if (this.hasPendingDisarm) {
            for (PartitionsDisplayData partitionsDisplayData : partitionDisplayDataList) {
                if (partitionsDisplayData.armedStatus == 101) {
                    partitionsDisplayData.isVisible = false;
                }
            }
        }
    }

    public final void refreshPartitionCards(ArrayList<PartitionsDisplayData> partitionDisplayDataList) {
        // Sets every row's visibility to the inverse of canBypass, so rows hidden by the
        // stay-armed check or by clearDisarmFlags show again unless clearDisarmFlags runs
        // afterwards, as sendArmDisarmRequest does.
        for (PartitionsDisplayData displayData1 : partitionDisplayDataList) {
            displayData1.isVisible = !displayData1.canBypass;
        }
        view.refreshCards();
        view.refreshPanel();
        // Resets the arm status display by passing -1 through dispatchArmResult.
        dispatchArmResult(-1);
    }

    /** The ids of the selected partitions of the current status (alarmed ones left out). */
    public final ArrayList<Integer> getSelectedPartitionIds() {
        SecurityStatus status = this.stateHolder.result.getValue();
        // Gives an empty list rather than null when no status is stored.
        return status != null ? collectSelectedIds(status.partitionList) : new ArrayList<>();
    }

    /** The partitions whose sensors are being cleared: the screen shows them as clearing. */
    public final void markPartitionsClearing(ArrayList<Integer> ids) {
        // Only shows the clearing message; no row changes here.
        showClearingSensorsMessage(ids);
    }

    /**
     * With nothing selected, every partition can be picked again, except those of type 101 and
     * those the user has no authority over.
     */
    public final void updateEnabledPartitions(ArrayList<PartitionsDisplayData> partitions) {
        for (PartitionsDisplayData data : partitions) {
            // Every row is overwritten, so a row of type 101 or without authority becomes
            // unselectable even if it was selectable before.
            data.isSelectable = data.partitionType != 101 && data.hasAuthority;
        }
    }

    /** The arm buttons follow the primary partition's state (unknown when there is none). */
    public final void updateButtonLayout(ArrayList<PartitionsDisplayData> partitions) {
        // Stays -1 when no row is primary; the first primary row found wins.
        int armingState = -1;
        for (PartitionsDisplayData data : partitions) {
            if (data.isPrimary) {
                armingState = data.armingState;
                break;
            }
        }
        dispatchArmResult(armingState);
    }
}
