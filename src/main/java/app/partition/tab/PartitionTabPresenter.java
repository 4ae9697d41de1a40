/*
 * Builds the partition tab from panel status replies, publishes the result through the shared view
 * model's live state, scrolls the list to one chosen partition and sends arm or disarm requests.
 * It registers itself with the partition sync singleton and the location status manager, which
 * call back into the listener methods below. A full status reply builds a fresh state that keeps
 * only each record's sort order from before. A partition status reply merges selection, sort order
 * and dismissal into the existing state by list index, and may send a follow-up request. Both
 * paths write the view model first and then call scrollToSelectedPartition. The view is cast to
 * PartitionsHomeFragment throughout, so it must be that fragment.
 */
package app.partition.tab;

import android.content.Intent;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AlarmTextHelper;
import app.api2.SubscriptionCallback;
import app.common.PanelStatusResponse;
import app.common.PanelStatusResponse2;
import app.common.ZoneStatusUtils;
import app.event.ModeKey;
import app.listener.ItemListener;
import app.locationstatus.LocationStatusManager;
import logging.Logger2;
import app.partition.PartitionSyncManager;
import app.partition.model.BaseRecord;
import app.partition.model.FlaggedRecord;
import app.partition.model.ZoneListState;
import presenter.BasePresenter2;
import app.request2.HistoryRequest;
import app.request2.NotificationRequest;
import session.SessionManager;
import sorting.PartitionComparator;
import app.view3.MvpView;
import app.viewmodel2.StateViewModel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.caldeto.tc2.network.partition.Partitions;
import com.caldeto.tc2.partition.tab.view.PartitionsHomeFragment;
import com.caldeto.tc2.partition.tab.view.PartitionsHomeView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Serves as the sync listener for partition callbacks and as the item listener handed to
 * LocationStatusManager, whose mode items arrive in addItem.
 */
public final class PartitionTabPresenter extends BasePresenter2 implements ItemListener, app.partition.PartitionSyncListener {

    public final PartitionsHomeView view;
    public final StateViewModel viewModel;
    public final SubscriptionCallback repository;
    /** The same callback, under the name the partition tab sends its requests with. */
    public final SubscriptionCallback requestListener;

    /**
     * repository and requestListener end up holding the same callback object.
     */
    public PartitionTabPresenter(PartitionsHomeView view, StateViewModel viewModel, SubscriptionCallback repository) {
        this.view = view;
        this.viewModel = viewModel;
        this.repository = repository;
        this.requestListener = repository;
    }

    /**
     * Writes the same four texts into both the inline fields and the alert dialog fields of the
     * record, so the row and its alert stay in step. priority and errorCode both take the error
     * code, which is nonzero here because the only caller, buildPartitionTabList, calls this only
     * for a nonzero sequenceNumber.
     */
    public static void applyErrorInfo(FlaggedRecord item, String unableToArm, String reasonText, String learnMore, String arming, int errorCode) {
        Logger2.log("a", "updateUIPartitionList errorTitle: " + unableToArm + " errorMessage: "
                + reasonText + " Error code:" + errorCode);
        item.priority = errorCode;
        item.subtitle = reasonText;
        item.title = unableToArm;
        item.iconUrl = learnMore;
        item.linkUrl = arming;
        item.errorCode = errorCode;
        item.alertTitle = unableToArm;
        item.alertMessage = reasonText;
        item.alertNegativeLabel = learnMore;
        item.alertPositiveLabel = arming;
    }

    /**
     * Picks a partition only when AlarmTextHelper.getPartitionsStatus returns 1000; otherwise none
     * is picked and lastPosition becomes -1. When one is picked, its index in the partition list
     * is found by id and the list scrolls there.
     */
    public void scrollToSelectedPartition(PanelStatusResponse2 response) {
        final ArrayList<Partitions> partitionsList = response.getPanelStatus().getPartitions();
        final PanelStatusResponse panelStatus = response.getPanelStatus();
        final ArrayList<Partitions> statusPartitions = panelStatus.getPartitions();
        int position = 0;
        Partitions partition = null;
        if (AlarmTextHelper.getPartitionsStatus(statusPartitions) == 1000) {
            // first partition in state 10123, 10124 or 10125 without a status time
            for (Partitions candidate : statusPartitions) {
                int state = candidate.getArmingState();
                if ((state == 10123 || state == 10124 || state == 10125) && candidate.getAlarmTriggerTime() == null) {
                    partition = candidate;
                    break;
                }
            }
            // The second pass is order dependent: each candidate may replace the current choice,
            // so the rules below compare a candidate only with the choice made so far.
            if (partition == null) {
                // otherwise pick by state priority, ties broken by status time or zone id
                for (Partitions candidate : statusPartitions) {
                    int state = candidate.getArmingState();
                    boolean select;
                    switch (state) {
                        case 10104:
                        case 10207:
                        case 10216:
                        case 10123:
                        case 10124:
                            // These states are taken only if nothing has been chosen yet, so the
                            // first one in list order wins and a later state from another case can
                            // still replace it.
                            select = partition == null;
                            break;
                        case 10215:
                            // Between two 10215 partitions the earlier trigger time wins. For
                            // example, with a current time of 12:05 and a candidate time of 12:01,
                            // compareTo is positive and the candidate is taken. A candidate
                            // without a trigger time never replaces a 10215 choice.
                            if (partition != null && partition.getArmingState() == 10215) {
                                select = candidate.getAlarmTriggerTime() != null && (partition.getAlarmTriggerTime() == null
                                        || partition.getAlarmTriggerTime().compareTo(candidate.getAlarmTriggerTime()) > 0);
                            } else {
                                // A 10215 candidate replaces any choice except a 10212 one.
                                select = partition == null || partition.getArmingState() != 10212;
                            }
                            break;
                        case 10212:
                        case 10125:
                            // A 10212 or 10125 candidate always replaces a choice that is in a
                            // different state, so the last such partition in the list overrides
                            // earlier choices of other states.
                            if (partition == null || partition.getArmingState() != state) {
                                select = true;
                            } else {
                                // For two partitions in the same state, the tie is broken by zones
                                // that have status flag 256 and type 9 or 16. For each partition
                                // the last matching zone id is kept, as a string.
                                ArrayList<ZoneInfo> zones = panelStatus.getZones();
                                String selectedZone = null;
                                String candidateZone = null;
                                if (zones != null && !zones.isEmpty()) {
                                    for (ZoneInfo info : zones) {
                                        if (info != null && info.statusFlags.contains(256)) {
                                            int zoneType = info.getZoneTypeId();
                                            if (zoneType == 9 || zoneType == 16) {
                                                if (info.getPartitionId() == partition.getPartitionId()) {
                                                    selectedZone = String.valueOf(info.getZoneId());
                                                }
                                                if (info.getPartitionId() == candidate.getPartitionId()) {
                                                    candidateZone = String.valueOf(info.getZoneId());
                                                }
                                            }
                                        }
                                    }
                                }
                                // The candidate wins if the current choice has no matching zone,
                                // or if the candidate's zone id sorts lower as a string. The ids
                                // are compared as strings, not as numbers, so with a selected "9"
                                // and a candidate "10", "9".compareTo("10") is positive and "10"
                                // wins.
                                select = selectedZone == null
                                        || candidateZone != null && selectedZone.compareTo(candidateZone) > 0;
                            }
                            break;
                        default:
                            select = false;
                            break;
                    }
                    if (select) {
                        partition = candidate;
                    }
                }
            }
        }
        if (partition != null) {
            // Counts the partitions before the one with the chosen id. For ids [3, 5, 7] and a
            // choice of 5, the loop consumes 3, increments once, then consumes 5 and stops, giving
            // position 1.
            Iterator<Partitions> iterator = partitionsList.iterator();
            while (iterator.hasNext() && iterator.next().getPartitionId() != partition.getPartitionId()) {
                position++;
            }
            PartitionsHomeFragment fragment = (PartitionsHomeFragment) view;
            // A resumed fragment gets an animated smooth scroll. Otherwise the list jumps straight
            // to the position. lastPosition is recorded only when the scroller or list it needs
            // exists.
            if (fragment.isResumed()) {
                RecyclerView.SmoothScroller scroller = fragment.scroller;
                if (scroller != null) {
                    fragment.lastPosition = position;
                    scroller.setTargetPosition(position);
                    fragment.layoutManager.startSmoothScroll(scroller);
                }
            } else {
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    fragment.lastPosition = position;
                    recyclerView.scrollToPosition(position);
                }
            }
        } else {
            ((PartitionsHomeFragment) view).lastPosition = -1;
        }
    }
    @Override
    public MvpView getView() {
        return view;
    }

    @Override
    public void registerListeners() {
        // getInstance may return null, so the presenter registers with the sync manager only when
        // it exists, and logs otherwise.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().addListener(this);
        } else {
            Logger2.log("a", "PartitionSyncManager instance is null");
        }
        LocationStatusManager.getInstance().addLocationListener(this);
    }

    @Override
    public void unregisterListeners() {
        // Mirrors registerListeners. The sync manager's null check repeats here because the
        // instance may have gone away in between.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().removeListener(this);
        }
        LocationStatusManager.getInstance().removeLocationListener(this);
    }

    @Override
    public void onPartitionsStatusReceived(PanelStatusResponse2 panelStatus) {
        // The raw partition list is used only for the size check and logging. The merge below
        // works on the built records.
        final ArrayList<Partitions> partitionsList = panelStatus.getPanelStatus().getPartitions();
        SparseArray<ArrayList<ZoneInfo>> zoneMap = ZoneStatusUtils.groupZonesByGroup(panelStatus.getPanelStatus().getZones());

        // The built records are already sorted by PartitionComparator, so the merge below pairs
        // the new and old records by position, not by id, and it runs only when the two lists have
        // the same length.
        final ArrayList<BaseRecord> partitionsFlaggedRecordList = buildPartitionTabList(partitionsList);

        ZoneListState partitionsDisplayData = viewModel.result.getValue();
        // Without a previous state nothing is published and no scroll happens. Only
        // onFullStatusReceived or addItem can create a state here.
        if (partitionsDisplayData == null) {
            Logger2.log("a", "onPartitionsStatusReceived partitionsDisplayData is null");
            return;
        }
        final ArrayList<BaseRecord> viewModelTabData = partitionsDisplayData.items;
        if (viewModelTabData != null && partitionsList.size() == viewModelTabData.size()) {
            for (int i = 0, size = partitionsList.size(); i < size; i++) {
                Logger2.log("a", "uiPartitionList.get(i).hasErrorOccurred(): " + viewModelTabData.get(i).priority + " new partition error: " + partitionsList.get(i).sequenceNumber);
                partitionsFlaggedRecordList.get(i).selected = viewModelTabData.get(i).selected;
                partitionsFlaggedRecordList.get(i).sortOrder = viewModelTabData.get(i).sortOrder;
                Logger2.log("a", "partitionTabDataList.get(i).getClearedAlarmStatus() :: " + partitionsFlaggedRecordList.get(i).sortOrder);
                Logger2.log("a", "partitionTabDataList.get(i).getArmState() : " + partitionsFlaggedRecordList.get(i).groupId);
                // Dismissal survives only if the old record was dismissed and the new groupId
                // counts as armed under SessionManager.isArmedState. Any other case clears it.
                if (SessionManager.isArmedState(partitionsFlaggedRecordList.get(i).groupId) && viewModelTabData.get(i).dismissed) {
                    partitionsFlaggedRecordList.get(i).setDismissed(Boolean.TRUE);
                } else {
                    partitionsFlaggedRecordList.get(i).setDismissed(Boolean.FALSE);
                }
                // A carried-over sort order of 901 combined with one of these groupIds sends a
                // request once. Sort order is moved to 902 in both the new record and the old view
                // model record, so the next status reply does not send it again.
                if (partitionsFlaggedRecordList.get(i).sortOrder == 901 && (partitionsFlaggedRecordList.get(i).groupId == 10213
                        || SessionManager.isStayArmState(partitionsFlaggedRecordList.get(i).groupId) || partitionsFlaggedRecordList.get(i).groupId == 10200 || partitionsFlaggedRecordList.get(i).groupId == 10214)) {
                    Logger2.log("a", "ALARM_CLEAR_START_STATUS_CODE makeArmDisarmRequest");
                    partitionsFlaggedRecordList.get(i).sortOrder = 902;
                    viewModelTabData.get(i).sortOrder = 902;
                    int armType = -1;
                    // The fragment's securityCode must hold digits when set, since
                    // Integer.parseInt throws on anything else. A null code becomes -1, which
                    // sends the user to the keypad when SessionManager requires one.
                    final int securityCode = ((PartitionsHomeFragment) view).securityCode != null ? Integer.parseInt(((PartitionsHomeFragment) view).securityCode) : -1;
                    sendArmDisarmRequest(partitionsFlaggedRecordList.get(i).typeId, armType, securityCode);
                }
            }
        }
        // The existing state object is updated in place and published again, so fields not set
        // here, such as loaded, keep their earlier values.
        partitionsDisplayData.items = partitionsFlaggedRecordList;
        partitionsDisplayData.zonesByKey = zoneMap;
        viewModel.result.setValue(partitionsDisplayData);
        // update ui
        scrollToSelectedPartition(panelStatus);
    }

    @Override
    public void onFullStatusReceived(PanelStatusResponse2 status) {
        Logger2.log("a", "onPartitionsFullStatusReceived mView: " + view);
        SparseArray<ArrayList<ZoneInfo>> zoneMap = ZoneStatusUtils.groupZonesByGroup(status.getPanelStatus().getZones());
        final ArrayList<BaseRecord> partitionTabDataForLiveData = buildPartitionTabList(status.getPanelStatus().getPartitions());
        // A new state object replaces the old one, so selection and dismissal from earlier records
        // are not carried over. Only sortOrder is.
        ZoneListState partitionsDisplayData = new ZoneListState();
        partitionsDisplayData.items = partitionTabDataForLiveData;
        partitionsDisplayData.zonesByKey = zoneMap;
        final ZoneListState oldPartitionsDisplayData = viewModel.result.getValue();
        final ArrayList<BaseRecord> viewModelTabData = oldPartitionsDisplayData != null ? oldPartitionsDisplayData.items : null;
        final ArrayList<BaseRecord> updatedPartitionTabDataList = new ArrayList<>();
        for (int i = 0; i < partitionTabDataForLiveData.size(); i++) {
            // Each record is copied before sortOrder is changed. The old record is matched by
            // typeId, and the first match wins, so a changed order or length between replies does
            // not matter here.
            BaseRecord item = partitionTabDataForLiveData.get(i).copy();
            if (viewModelTabData != null) {
                Logger2.log("a", "partitionTabDataForLiveData size:" + partitionTabDataForLiveData.size());
                Logger2.log("a", "viewModelTabData size:" + viewModelTabData.size());
                for (BaseRecord modelData : viewModelTabData) {
                    if (modelData.typeId == item.typeId) {
                        item.sortOrder = modelData.sortOrder;
                        break;
                    }
                }
            }
            updatedPartitionTabDataList.add(item);
        }
        Logger2.log("a", "partitionTabDataForLiveData set partition list size:" + updatedPartitionTabDataList.size());
        partitionsDisplayData.items = updatedPartitionTabDataList;
        // loaded is true only when the selected location's status has modeId 1, the same rule
        // addItem applies.
        partitionsDisplayData.loaded = (LocationStatusManager.getInstance().getSelectedLocationStatus().modeId == 1);
        viewModel.result.setValue(partitionsDisplayData);
        // update ui
        scrollToSelectedPartition(status);
    }

    @Override
    public void onPartitionStatusChanged(int partitionId, int statusCode) {
        Logger2.log("a", "onPartitionStatusChanged partitionId: " + partitionId + " newArmingState: " + statusCode);
    }

    @Override
    public void onSyncError(int partitionId, Exception e) {
        ((PartitionsHomeFragment) view).handleError(partitionId, e);
    }

    /**
     * Marks the first record whose typeId matches the partition as dismissed and publishes the
     * same state object again. Nothing happens when there is no state, the list is empty or no
     * record matches.
     */
    @Override
    public void onFirstCommandTimeout(int partitionId) {
        Logger2.log("a", "security action takes time for partition ID" + (partitionId));
        ZoneListState partitionsDisplayData = viewModel.result.getValue();
        if (partitionsDisplayData == null) {
            return;
        }
        ArrayList<BaseRecord> partitionTabDataList = partitionsDisplayData.items;
        if (partitionTabDataList != null && partitionTabDataList.size() > 0) {
            for (BaseRecord item : partitionTabDataList) {
                if (item.typeId == partitionId) {
                    item.setDismissed(Boolean.TRUE);
                    viewModel.result.setValue(partitionsDisplayData);
                    break;
                }
            }
        }
    }

    /**
     * Always sends with command -1 and code -1, so when a keypad is required the keypad screen
     * opens. Otherwise a NotificationRequest goes out without a code.
     */
    public void onPartitionArmClicked(BaseRecord flaggedRecord, int securityCode) {
        Logger2.log("a", "Fata HomeFragPres PartitionID:- " + flaggedRecord.typeId);
        sendArmDisarmRequest(flaggedRecord.typeId, -1, -1);
    }

    @Override
    public void setItemsById(LongSparseArray<ModeKey> updatedModes) {
    }

    /**
     * loaded becomes true for modeId 1 and false for any other mode. When no state has been
     * published yet, the item is dropped.
     */
    @Override
    public void addItem(ModeKey item) {
        ZoneListState partitionsDisplayData = viewModel.result.getValue();
        if (partitionsDisplayData != null) {
            if (item.modeId == 1) {
                partitionsDisplayData.loaded = true;
            } else {
                partitionsDisplayData.loaded = false;
            }
            viewModel.result.setValue(partitionsDisplayData);
        }
    }

    /**
     * Turns each partition into a FlaggedRecord, adds error texts, a note and a badge, then sorts
     * the list. The sorted order is what the index-based merge in onPartitionsStatusReceived
     * relies on.
     */
    public ArrayList<BaseRecord> buildPartitionTabList(ArrayList<Partitions> partitions) {
        // Holds the negation of SessionManager.isBypassTrackingEnabled, so the pinned and archived
        // block below runs only when that call returns false.
        final boolean isBypassTracking = !SessionManager.isBypassTrackingEnabled();
        final ArrayList<BaseRecord> partitionTabList = new ArrayList<>();
        // Running flags that change across the loop, not per partition. Their values at each step
        // depend on the partitions seen before it, in input order.
        boolean isPinned = true, isArchived = false;
        for (Partitions partition : partitions) {
            final FlaggedRecord item = new FlaggedRecord(partition.getPartitionId(),
                    partition.getArmingState(),
                    partition.index,
                    partition.getPartitionName(),
                    partition.sequenceNumber,
                    partition.isFireEnabled(),
                    partition.isNightStayEnabled(),
                    partition.isCommonEnabled(),
                    // deleted (the "no authority" state) and synced: the app keeps no per-partition
                    // authority, so a partition is never shown as blocked.
                    false,
                    true, partition.isStayArmed());
            // A nonzero sequenceNumber is treated as an error code and picks the texts. -4502,
            // -4114 and -4106 replace the reason with a fixed message. 1001 and every other code
            // keep the partition's displayName, falling back to a fixed message only when it is
            // empty.
            if (partition.sequenceNumber != 0) {
                String unableToArmAlarm = "", reasonText = partition.displayName, learnMore = "", arming = "";
                int errorCode = partition.sequenceNumber;
                switch (errorCode) {
                    case -4502:
                        unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.request_failure);
                        reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_command_failed_you);
                        learnMore = ((PartitionsHomeFragment) view).context.getString(R.string.cancel_caps);
                        arming = ((PartitionsHomeFragment) view).context.getString(R.string.ok);
                        break;
                    case -4114:
                        // The -4114 reason text differs between regular users and other users. The
                        // title and buttons are the same for both.
                        if (AppUtils.isRegularUser()) {
                            unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.request_failure);
                            reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_we_are_unable_to_perform_your);
                        } else {
                            unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.request_failure);
                            reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_we_are_unable_to_perform);
                        }
                        learnMore = ((PartitionsHomeFragment) view).context.getString(R.string.button_learn_more);
                        arming = ((PartitionsHomeFragment) view).context.getString(R.string.ok);
                        break;
                    case -4106:
                        unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.invalid_user_code);
                        reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_invalid_user_code);
                        learnMore = ((PartitionsHomeFragment) view).context.getString(R.string.cancel_caps);
                        arming = ((PartitionsHomeFragment) view).context.getString(R.string.ok);
                        break;
                    case 1001:
                        Logger2.log("a", "ERROR_STATE_REVERTED of handleArmDisarmFailure");
                        if (TextUtils.isEmpty(reasonText)) {
                            reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_your_system_failed);
                        }
                        unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.request_failure);
                        learnMore = ((PartitionsHomeFragment) view).context.getString(R.string.button_learn_more);
                        arming = ((PartitionsHomeFragment) view).context.getString(R.string.ok);
                        break;
                    default:
                        if (TextUtils.isEmpty(reasonText)) {
                            reasonText = ((PartitionsHomeFragment) view).context.getString(R.string.msg_we_are_unable_security);
                        }
                        unableToArmAlarm = ((PartitionsHomeFragment) view).context.getString(R.string.request_failure);
                        learnMore = ((PartitionsHomeFragment) view).context.getString(R.string.button_learn_more);
                        arming = ((PartitionsHomeFragment) view).context.getString(R.string.ok);
                        break;
                }
                applyErrorInfo(item, unableToArmAlarm, reasonText, learnMore, arming, errorCode);
            }
            // State 10214 gets a note chosen first by fire enabled, then by the changed flag.
            // Every other state gets an empty note, so no stale note survives.
            if (partition.getArmingState() == 10214) {
                if (partition.isFireEnabled()) {
                    item.note = ((PartitionsHomeFragment) view).context.getString(R.string.msg_you_have_one_or_more_issues);
                } else if (partition.changed) {
                    item.note = ((PartitionsHomeFragment) view).context.getString(R.string.msg_the_sensor_field);
                } else {
                    item.note = ((PartitionsHomeFragment) view).context.getString(R.string.msg_you_have_one);
                }
            } else {
                item.note = "";
            }

            // Only a fire-enabled partition gets 100. Every other partition gets 101.
            item.badgeCount = partition.isFireEnabled() ? 100 : 101;
            if (isBypassTracking) {
                // Common partitions take the current running flags. Non-common partitions only
                // update them: after a non-common partition that is awaiting arm or in alarm,
                // later common partitions are archived, and after a disarmed one they are not
                // pinned. For input [common A, disarmed non-common B, common C], A gets pinned
                // true and C gets pinned false. Non-common records are never assigned these flags
                // here.
                if (partition.isCommonEnabled()) {
                    item.isPinned = isPinned;
                    item.isArchived = isArchived;
                } else {
                    if (SessionManager.isAwaitingArm(partition.getArmingState()) || SessionManager.isAlarmState(partition.getArmingState()))
                        isArchived = true;
                    if (SessionManager.isDisarmed(partition.getArmingState())) isPinned = false;
                }
            }
            partitionTabList.add(item);
        }

        Collections.sort(partitionTabList, new PartitionComparator(3));

        return partitionTabList;
    }

    public void loadPartitions(boolean forceRefresh) {
        Logger2.log("a", "loadPartitions");
        // When the sync singleton is absent, this only logs and no status is requested.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().fetchFullStatus(forceRefresh);
        } else {
            Logger2.log("a", "PartitionSyncManager instance is null");
        }
    }

    /**
     * When a keypad is required and no code was given, this opens KeyPadActivity through the
     * fragment's result launcher, with the command and request code 1, and sends nothing itself.
     * Otherwise it builds a request for the current location's security device with a single
     * partition id.
     */
    public void sendArmDisarmRequest(int partitionId, int securityCommand, int securityCode) {
        Logger2.log("a", "makeArmDisarmRequest partitionId: " + partitionId + " armType: " + securityCommand);
        if (SessionManager.isKeypadRequired() && securityCode == -1) {
            PartitionsHomeFragment fragment = (PartitionsHomeFragment) view;
            Intent intent = new Intent(fragment.context, KeyPadActivity.class);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", securityCommand);
            intent.putExtra("requestCode", 1);
            fragment.activityResultLauncher.launch(intent);
        } else {
            Logger2.log("a", "makeArmDisarmRequest partitionId: " + partitionId + " armType: " + securityCommand);
            Location currentSystem = SessionManager.getCurrentLocation();
            // Without a current location nothing is sent and nothing is logged.
            if (currentSystem != null) {
                ArrayList<Integer> partitionIdList = new ArrayList<>();
                partitionIdList.add(partitionId);
                BaseRequestModel request;
                // Command -1 builds a NotificationRequest, and commands 0, 1 and 4 build a
                // HistoryRequest. Both go to notifyUserChange with false. Any other command value
                // sends nothing.
                switch (securityCommand) {
                    case -1:
                        request = new NotificationRequest(currentSystem.getLocationID(), currentSystem.getSecurityDeviceID(), securityCommand, securityCode, partitionIdList);
                        if (PartitionSyncManager.getInstance() != null) {
                            PartitionSyncManager.getInstance().notifyUserChange(request, false);
                        } else {
                            Logger2.log("a", "PartitionSyncManager instance is null");
                        }
                        break;
                    case 0:
                    case 1:
                    case 4:
                        request = new HistoryRequest(currentSystem.getLocationID(), currentSystem.getSecurityDeviceID(), securityCommand, securityCode, partitionIdList);
                        if (PartitionSyncManager.getInstance() != null) {
                            PartitionSyncManager.getInstance().notifyUserChange(request, false);
                        } else {
                            Logger2.log("a", "PartitionSyncManager instance is null");
                        }
                        break;
                }
            }
        }
    }

}
