package app.state;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;

import app.partition.PartitionSyncManager;
import session.SessionManager;

/**
 * Reads what the security card needs from the session and the partition status: the selected
 * location, the partition shown, the arm-home wording and the arming states and flags of the
 * panel.
 */
public final class SecurityStateUtils {

    /** Disarmed and not ready to arm (a sensor is open). */
    private static final int STATE_DISARMED_NOT_READY = 10214;
    /** Bit of the partition flags: the user may not arm this partition. */
    private static final int FLAG_ARM_BLOCKED = 0x1;
    /** Bit of the partition flags: the user may not disarm this partition. */
    private static final int FLAG_DISARM_BLOCKED = 0x2;

    private SecurityStateUtils() {
    }

    public static Location getSelectedLocation() {
        return SessionManager.getSelectedLocation();
    }

    /** The first partition the panel reported, or 1 before any status arrived. */
    public static int getCurrentPartitionId() {
        PartitionSyncManager syncManager = PartitionSyncManager.getInstance();
        if (syncManager != null) {
            ArrayList<Partitions> partitions = syncManager.getPartitions();
            if (partitions != null && !partitions.isEmpty()) {
                return partitions.get(0).getPartitionId();
            }
        }
        return 1;
    }

    /** True when the panel calls stay arming "arm home". */
    public static boolean isHomeArmMode() {
        return SessionManager.isArmHomeMode();
    }

    /** True when arming or disarming from the app needs the user code on the keypad first. */
    public static boolean isRemoteDisarmAllowed() {
        return SessionManager.isKeypadRequired();
    }

    public static boolean isDisarmedState(int command) {
        return SessionManager.isDisarmedState(command);
    }

    public static boolean isDisarmedNotReadyState(int command) {
        return command == STATE_DISARMED_NOT_READY;
    }

    /** True when no sensor is left in alarm, trouble, tamper or bypass. */
    public static boolean areSensorsCleared() {
        PartitionSyncManager syncManager = PartitionSyncManager.getInstance();
        if (syncManager == null || syncManager.getZones() == null) {
            return true;
        }
        for (ZoneInfo zone : syncManager.getZones()) {
            if (zone.isInAlarm() || zone.isInTrouble() || zone.isTampered() || zone.isBypassed()) {
                return false;
            }
        }
        return true;
    }

    /** The partition flags of the card, 0 when none were given. */
    public static int resolveFlags(Integer flagsValue) {
        return flagsValue == null ? 0 : flagsValue;
    }

    public static boolean isArmBlocked(int flags) {
        return (flags & FLAG_ARM_BLOCKED) != 0;
    }

    public static boolean isDisarmBlocked(int flags) {
        return (flags & FLAG_DISARM_BLOCKED) != 0;
    }
}
