package app.status;

import com.caldeto.tc2.core.data.model.PanelState;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;

import app.common.PanelStatusResponse;
import app.common.PanelStatusResponse2;
import session.SessionManager;

/**
 * What the security card on the home screen shows: the panel's arming state, its text and icon,
 * the sensors needing attention, a pending command and the last error. The security card's view
 * model holds one; {@link #update(PanelStatusResponse2)} fills it from each panel status.
 */
public final class CardStatus {

    /** Arming state (command id) of the panel, e.g. 10200 disarmed. */
    public int command;
    public int commandId;
    /** Same as command, for the issue dialogs. */
    public int panelStatus;
    public int panelId;
    /** State text ("Armed Away" ...), and the card state ("alarm" during an alarm). */
    public String status = "";
    public String state = "";
    public String title = "";
    public String subtitle = "";
    public int statusImageId;
    public int sensorImageId;
    public boolean sensorStateChanged;
    /** Sensors open, in trouble or bypassed; zoneCount is the card's partition, the one its commands name. */
    public int sensorCount;
    public int zoneCount;
    public int sensorIssueCode;
    public boolean ready = true;
    public boolean isReady = true;
    public int scheduleRetry;
    public boolean syncing;
    public boolean isCommandPending;
    public boolean isOnTest;
    public boolean isError;
    public boolean isCommunicationFailure;
    public boolean firePartition;
    public boolean commonLabel;
    public boolean disarmRestricted;
    public Integer flagsValue;
    public int connectionType;
    public int errorCode;
    public String errorMessage = "";
    public String errorText;
    public ArrayList<PanelState> panels = new ArrayList<>();
    public ArrayList<ZoneInfo> items = new ArrayList<>();
    public PanelStatusResponse2 response;

    public int getConnectionType() {
        return connectionType;
    }

    /** Takes the state, sensors and flags of a panel status. */
    public CardStatus update(PanelStatusResponse2 status) {
        response = status;
        if (status != null && status.getResultCode() != 0) {
            // A refused command (see PartitionSyncManager.onApiFailed): kept until acknowledged.
            errorCode = status.getResultCode();
            errorMessage = status.getResultData();
        }
        PanelStatusResponse panel = status != null ? status.getPanelStatus() : null;
        if (panel == null) {
            return this;
        }
        ArrayList<Partitions> partitions = panel.getPartitions();
        if (partitions != null && !partitions.isEmpty()) {
            Partitions partition = partitions.get(0);
            int previous = command;
            command = partition.getArmingState();
            commandId = command;
            panelStatus = command;
            panelId = partition.getPartitionId();
            firePartition = partition.isFireEnabled();
            commonLabel = partition.isCommonEnabled();
            sensorStateChanged = previous != command;
            isCommandPending = SessionManager.isTransitionState(command);
        }
        this.status = SessionManager.getStatusDescription(command);
        state = SessionManager.isAlarmState(command) ? "alarm" : "";
        statusImageId = SessionManager.getStateIcon(command, true);
        int open = 0;
        int bypassed = 0;
        items = new ArrayList<>();
        if (panel.getZones() != null) {
            for (ZoneInfo zone : panel.getZones()) {
                if (zone.isBypassed()) {
                    bypassed++;
                }
                if (zone.isFaulted() || zone.isInTrouble() || zone.isTampered() || zone.isInAlarm() || zone.isBypassed()) {
                    open++;
                    items.add(zone);
                }
            }
        }
        sensorCount = open;
        zoneCount = panelId;
        sensorIssueCode = SessionManager.getSensorIssueCode(command, items);
        ready = open == 0 || SessionManager.isArmedState(command);
        isReady = ready;
        return this;
    }
}
