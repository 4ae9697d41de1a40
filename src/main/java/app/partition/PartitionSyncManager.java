package app.partition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseIntArray;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.commands.CommandTimeoutHandler;
import app.commands.CommandTimeoutListener;
import app.common.PanelStatusResponse;
import app.common.PanelStatusResponse2;
import app.home.callbacks.DeviceCommandDispatcher;
import app.notifications.request.NotificationStatusRequest;
import app.notifications.request.PushSubscriptionRequest;
import app.request2.HistoryRequest;
import app.request2.IdListRequest;
import app.request2.NotificationRequest;
import app.status.FullStatusResult;
import app.status.PanelStatusResult;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;
import session.SessionManager;

/**
 * The arm/status hub of the security home. It holds the last full status (key 1024) and status
 * (key 1025) of the selected location's panel, sends the arm (13) and disarm (14) commands the
 * screens ask for, polls the last command state (32) until the panel confirms, and tells every
 * registered {@link PartitionSyncListener}. Created once the session is loaded
 * ({@link #createInstance()}); {@link #getInstance()} is null before that.
 */
public final class PartitionSyncManager implements SubscriptionCallback, CommandTimeoutListener {

    private static PartitionSyncManager instance;

    /** Wait for the panel to confirm a command before the first timeout stage. */
    private static final long FIRST_COMMAND_TIMEOUT_MS = 30000L;
    /** Pause between two last-command-state requests while a command is pending. */
    private static final long COMMAND_STATE_POLL_MS = 5000L;
    /** Pause between two status requests while sync is required. */
    private static final long STATUS_POLL_MS = 10000L;
    private static final int MSG_STATUS_POLL = 1;

    public final String tag = PartitionSyncManager.class.getSimpleName();
    public final CopyOnWriteArrayList<PartitionSyncListener> listeners = new CopyOnWriteArrayList<>();
    /** Last full status received; null until the first one arrives. */
    public PanelStatusResponse2 fullStatus;
    /** Last status (full or partial) received; null until the first one arrives. */
    public PanelStatusResponse2 lastStatus;
    /** True while a status request is out. */
    public boolean isStatusUpdating;
    /** Set when the user dismissed the dispatch banner, so it stays hidden. */
    public boolean dispatchBannerDismissed;
    private boolean refreshRequired = true;
    private boolean syncRequired;
    private boolean clearSensorsPending;
    /** True while a full status request sent on a partition state change is out. */
    private boolean fullStatusRequested;
    /** The partitions the last arm or disarm named (none: all), and the panel's refusal of it (code 0: none) with its text:
     *  the partition screens read it from those partitions until the user dismisses it or gives the next command. */
    private ArrayList<Integer> lastCommandPartitions;
    private int refusedCode;
    private String refusedText;
    private final ArrayList<Partitions> partitions = new ArrayList<>();
    private final ArrayList<ZoneInfo> zones = new ArrayList<>();
    private final CommandTimeoutHandler commandTimeoutHandler = new CommandTimeoutHandler(this);
    private final Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STATUS_POLL) {
                sync(false);
                if (syncRequired && !listeners.isEmpty()) {
                    sendEmptyMessageDelayed(MSG_STATUS_POLL, STATUS_POLL_MS);
                }
            }
        }
    };

    private PartitionSyncManager() {
    }

    public static synchronized void createInstance() {
        // The command timeout handler binds to the creating thread's looper, so the manager is
        // always made on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(PartitionSyncManager::createInstance);
            return;
        }
        if (instance == null) {
            instance = new PartitionSyncManager();
            Logger2.debug("PartitionSyncManager", "createInstance");
        }
    }

    public static synchronized PartitionSyncManager getInstance() {
        return instance;
    }

    public void addListener(PartitionSyncListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PartitionSyncListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            pollHandler.removeMessages(MSG_STATUS_POLL);
        }
    }

    /** Drops listeners whose screens are gone (nulls) before they are told of a timeout. */
    public void refreshListeners() {
        listeners.remove(null);
    }

    public ArrayList<Partitions> getPartitions() {
        return partitions;
    }

    public ArrayList<Partitions> getPartitionList() {
        return partitions;
    }

    /** The partitions of the selected location, as the last status gave them. */
    public ArrayList<Partitions> getUnacknowledgedPartitions() {
        return partitions;
    }

    public ArrayList<ZoneInfo> getZones() {
        return zones;
    }

    public ArrayList<ZoneInfo> getZoneList() {
        return zones;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    /** While sync is required and listeners are registered, the status is polled. */
    public void setSyncRequired(boolean syncRequired) {
        this.syncRequired = syncRequired;
        pollHandler.removeMessages(MSG_STATUS_POLL);
        if (syncRequired) {
            pollHandler.sendEmptyMessageDelayed(MSG_STATUS_POLL, STATUS_POLL_MS);
        }
    }

    /**
     * Full status: with forceRefresh, or when none is held or a refresh was asked for, a request
     * goes out; otherwise the held status is handed to the listeners again.
     */
    public void fetchFullStatus(boolean forceRefresh) {
        if (forceRefresh || refreshRequired || fullStatus == null) {
            refreshRequired = false;
            isStatusUpdating = true;
            Logger2.debug(tag, "fetchFullStatus request");
            SubscriptionManager.INSTANCE.makeRequest(new NotificationStatusRequest(),
                    DeviceCommandDispatcher.getInstance(), this);
        } else {
            for (PartitionSyncListener listener : listeners) {
                listener.onFullStatusReceived(fullStatus);
            }
        }
    }

    /** Status (key 1025); with force the full status is fetched instead. */
    public void sync(boolean force) {
        if (force) {
            fetchFullStatus(true);
            return;
        }
        isStatusUpdating = true;
        SubscriptionManager.INSTANCE.makeRequest(new PushSubscriptionRequest(SessionManager.getSelectedLocationId()),
                DeviceCommandDispatcher.getInstance(), this);
    }

    /**
     * Sends an arm (13), disarm (14) or other partition command the user gave and starts the
     * timeout for each partition in it. clearSensors asks for a fresh full status once the
     * command is accepted, so cleared sensors leave the lists.
     */
    public void notifyUserChange(BaseRequestModel request, boolean clearSensors) {
        Logger2.info(tag, "notifyUserChange apiKey: " + request.getApiKey() + " clearSensors: " + clearSensors);
        clearSensorsPending = clearSensorsPending || clearSensors;
        ArrayList<Integer> partitionIds = null;
        if (request instanceof HistoryRequest) {
            partitionIds = ((HistoryRequest) request).codes;
        } else if (request instanceof NotificationRequest) {
            partitionIds = ((NotificationRequest) request).codes;
        }
        lastCommandPartitions = partitionIds;
        refusedCode = 0;
        if (partitionIds != null) {
            for (Integer partitionId : partitionIds) {
                if (partitionId == null) {
                    continue;
                }
                commandTimeoutHandler.pendingStates.put(partitionId, currentArmingState(partitionId) + 1);
                commandTimeoutHandler.removeMessages(partitionId);
                Message message = Message.obtain(commandTimeoutHandler, partitionId);
                Bundle bundle = new Bundle();
                bundle.putString("msg_command_type", "first_command_timer");
                message.setData(bundle);
                commandTimeoutHandler.sendMessageDelayed(message, FIRST_COMMAND_TIMEOUT_MS);
            }
        }
        SubscriptionManager.INSTANCE.makeRequest(request, DeviceCommandDispatcher.getInstance(), this);
    }

    /** A command chosen from a notification action; sent like a user command. */
    public void sendPartitionIDsRequestFromNotifications(BaseRequestModel request) {
        notifyUserChange(request, false);
    }

    /** The partition at this position was selected or changed on screen: re-send its state. */
    public void notifyPartitionChanged(int position) {
        if (lastStatus != null) {
            for (PartitionSyncListener listener : listeners) {
                listener.onPartitionsStatusReceived(lastStatus);
            }
        }
    }

    /** The user acknowledged the panel errors; the status is fetched again. */
    public void onAllErrorsAcknowledged() {
        refusedCode = 0;
        sync(false);
    }

    public void clearPendingCommands() {
        commandTimeoutHandler.drainPendingCommands();
        refusedCode = 0;
    }

    private void markRefusal(PanelStatusResponse2 status) {
        if (refusedCode == 0) {
            return;
        }
        for (Partitions partition : status.getPanelStatus().getPartitions()) {
            if (lastCommandPartitions == null || lastCommandPartitions.isEmpty() || lastCommandPartitions.contains(partition.getPartitionId())) {
                partition.sequenceNumber = refusedCode;
                partition.displayName = refusedText;
            }
        }
    }

    /** Commands the panel never confirmed: tell listeners and read the real state again. */
    @Override
    public void onCommandTimeout(SparseIntArray pendingCommands) {
        Logger2.info(tag, "onCommandTimeout " + pendingCommands);
        for (PartitionSyncListener listener : listeners) {
            listener.onSyncError(13, new Exception("Command timed out"));
        }
        fetchFullStatus(true);
    }

    /**
     * Signs out or changes location: the status, pending commands and outstanding requests are
     * dropped. Registered screens stay registered and get the next location's status.
     */
    public void reset() {
        pollHandler.removeCallbacksAndMessages(null);
        commandTimeoutHandler.drainPendingCommands();
        commandTimeoutHandler.removeCallbacksAndMessages(null);
        SubscriptionManager.INSTANCE.cancel(this);
        partitions.clear();
        zones.clear();
        fullStatus = null;
        lastStatus = null;
        isStatusUpdating = false;
        dispatchBannerDismissed = false;
        refreshRequired = true;
        syncRequired = false;
        clearSensorsPending = false;
        fullStatusRequested = false;
        lastCommandPartitions = null;
        refusedCode = 0;
        refusedText = null;
    }

    private int currentArmingState(int partitionId) {
        for (Partitions partition : partitions) {
            if (partition.getPartitionId() == partitionId) {
                return partition.getArmingState();
            }
        }
        return 0;
    }

    private void store(PanelStatusResponse2 status) {
        lastStatus = status;
        PanelStatusResponse panelStatus = status.getPanelStatus();
        if (panelStatus == null) {
            return;
        }
        if (panelStatus.getPartitions() != null) {
            markRefusal(status);
            for (Partitions partition : panelStatus.getPartitions()) {
                if (!partitions.isEmpty() && currentArmingState(partition.getPartitionId()) != partition.getArmingState()) {
                    // The held full status is out of date: the next screen to ask reads it anew.
                    refreshRequired = true;
                    for (PartitionSyncListener listener : listeners) {
                        listener.onPartitionStatusChanged(partition.getPartitionId(), partition.getArmingState());
                    }
                }
            }
            partitions.clear();
            partitions.addAll(panelStatus.getPartitions());
            // The location's partition states, as the alarm screens read them.
            SparseIntArray armStates = new SparseIntArray();
            for (Partitions partition : partitions) {
                armStates.put(partition.getPartitionId(), partition.getArmingState());
            }
            if (SessionManager.getSelectedLocation() != null) {
                SessionManager.getSelectedLocation().setPartitionArmMap(armStates);
            }
            // Partitions the panel reports are no longer waiting for a command.
            for (Partitions partition : panelStatus.getPartitions()) {
                if (commandTimeoutHandler.pendingStates.get(partition.getPartitionId()) - 1 != partition.getArmingState()
                        && commandTimeoutHandler.pendingStates.get(partition.getPartitionId()) > 0) {
                    commandTimeoutHandler.pendingStates.delete(partition.getPartitionId());
                    commandTimeoutHandler.waitingPartitions.delete(partition.getPartitionId());
                    commandTimeoutHandler.removeMessages(partition.getPartitionId());
                }
            }
        }
        if (panelStatus.getZones() != null) {
            // A status reply's zones come as read from JSON: their status flags are built here,
            // as the full status callback builds them, before the listeners read them.
            for (ZoneInfo zone : panelStatus.getZones()) {
                zone.setZoneStatus(zone.getZoneStatus());
            }
            zones.clear();
            zones.addAll(panelStatus.getZones());
        }
    }

    private void pollLastCommandState(ArrayList<Integer> partitionIds) {
        if (partitionIds == null || partitionIds.isEmpty()) {
            return;
        }
        Message message = Message.obtain(commandTimeoutHandler);
        Bundle bundle = new Bundle();
        bundle.putString("msg_command_type", "check_last_command_state");
        bundle.putIntegerArrayList("msg_partition_ids", new ArrayList<>(partitionIds));
        message.setData(bundle);
        commandTimeoutHandler.sendMessageDelayed(message, COMMAND_STATE_POLL_MS);
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        switch (response.getApiKey()) {
            case 1024: {
                isStatusUpdating = false;
                fullStatusRequested = false;
                PanelStatusResponse2 status = ((FullStatusResult) response).response;
                if (status == null) {
                    return;
                }
                fullStatus = status;
                // Read anew: no longer out of date, unless store sees it differ from the states held.
                refreshRequired = false;
                store(status);
                for (PartitionSyncListener listener : listeners) {
                    listener.onFullStatusReceived(status);
                }
                break;
            }
            case 1025: {
                isStatusUpdating = false;
                PanelStatusResponse2 status = ((PanelStatusResult) response).response;
                if (status == null) {
                    return;
                }
                store(status);
                for (PartitionSyncListener listener : listeners) {
                    listener.onPartitionsStatusReceived(status);
                }
                // A partition's state changed: the full status is read anew (the home shows the
                // alarm's verify-or-cancel window from it); the held one stays marked out of date
                // until that reply comes, so a later status asks for no second full status (each
                // rebuilds the alarm window, dropping a verify or cancel still on its way).
                if (refreshRequired && !fullStatusRequested) {
                    fullStatusRequested = true;
                    SubscriptionManager.INSTANCE.makeRequest(new NotificationStatusRequest(),
                            DeviceCommandDispatcher.getInstance(), this);
                }
                break;
            }
            case 13:
            case 14: {
                // The panel accepted the command; its state is polled until it changes.
                ArrayList<Integer> pending = new ArrayList<>();
                for (int i = 0; i < commandTimeoutHandler.pendingStates.size(); i++) {
                    pending.add(commandTimeoutHandler.pendingStates.keyAt(i));
                }
                pollLastCommandState(pending);
                if (clearSensorsPending) {
                    // Cleared sensors only leave the lists with a full status.
                    clearSensorsPending = false;
                    fetchFullStatus(true);
                } else {
                    sync(false);
                }
                break;
            }
            case 32: {
                // Last command state: read the status, and poll again while anything is pending.
                ArrayList<Integer> pending = new ArrayList<>();
                for (int i = 0; i < commandTimeoutHandler.pendingStates.size(); i++) {
                    pending.add(commandTimeoutHandler.pendingStates.keyAt(i));
                }
                for (int i = 0; i < commandTimeoutHandler.waitingPartitions.size(); i++) {
                    pending.add(commandTimeoutHandler.waitingPartitions.keyAt(i));
                }
                sync(false);
                pollLastCommandState(pending);
                break;
            }
            default:
                // Clear bypass (130) and other commands change the status: read it again.
                sync(false);
                break;
        }
    }

    @Override
    public void onSubscribed(int apiKey) {
    }

    @Override
    public boolean onError2(int apiKey, Exception exception) {
        isStatusUpdating = false;
        if (apiKey == 1024) {
            fullStatusRequested = false;
        }
        Logger2.info(tag, "onError apiKey: " + apiKey);
        for (PartitionSyncListener listener : listeners) {
            listener.onSyncError(apiKey, exception);
        }
        return false;
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException failure) {
        onError2(apiKey, failure);
        if (apiKey == 13 || apiKey == 14 || apiKey == 111) {
            clearPendingCommands();
            // The panel refused the command: the screens get the status as it was, carrying the
            // refusal's code and text (the security card shows them in its failure dialog).
            if (lastStatus != null && lastStatus.getPanelStatus() != null) {
                PanelStatusResponse2 refused = lastStatus.copy();
                refused.setResultCode(failure.resultCode == null ? -999 : failure.resultCode);
                refused.setResultData(failure.resultData);
                refusedCode = refused.getResultCode();
                refusedText = failure.resultData;
                markRefusal(refused);
                for (PartitionSyncListener listener : listeners) {
                    listener.onPartitionsStatusReceived(refused);
                }
            }
        }
    }
}
