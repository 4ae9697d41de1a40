package security;

import com.caldeto.tc2.core.data.model.PanelState;
import com.caldeto.tc2.partition.home.model.PartitionsDisplayData;

import java.util.ArrayList;

/**
 * The security state of the selected location as the home and partition screens show it: built
 * from the panel's full status (partitions, zones, faults, errors) and the connection state of the
 * location, and published to the views.
 */
public class SecurityStatus {

    // ---------------------------------------------------------------- partitions

    public ArrayList<PartitionsDisplayData> partitionList = new ArrayList<>();
    /** The same list as partitionList (the views read it by this name). */
    public ArrayList<PartitionsDisplayData> partitions = new ArrayList<>();
    public ArrayList<PanelState> panelStates = new ArrayList<>();
    public String partitionId;
    public String partitionName;
    public boolean allPartitionsEnabled;
    public boolean allPartitionsOff;
    public boolean hasCommonPartition;
    public boolean lastPartitionCommon;
    public boolean hasArmingPartition;
    public boolean hasArmedAway;
    public boolean isArmed;
    public boolean showAll;
    public boolean selectAllDisabled;
    public boolean defaultSelectAllDisabled;

    // ---------------------------------------------------------------- zones and alarms

    public boolean hasActiveZone;
    public boolean bypassAvailable;
    public boolean bypassEnabled;
    public boolean bypassMode;
    public boolean warningWithoutBypass;
    public boolean clearSensorsEnabled;
    public boolean hasAlarm;
    public boolean alarmActive;
    public boolean alarmCancelled;
    public boolean hasTrouble;
    public String faultText;
    public String faultedSensorsNumber;
    public String sensorName;
    public String sensorValue0;
    public String sensorValue1;
    public String sensorValue2;
    public String sensorValue3;
    public boolean isFsr;
    public boolean isFsrDefault;
    public boolean bell1SupervisionFailure;
    public boolean bell2SupervisionFailure;

    // ---------------------------------------------------------------- errors and connection

    public boolean hasError;
    public boolean errorVisible;
    public int errorCode;
    public String errorMessage;
    public boolean panelProgrammingError;
    public boolean communicationFailure;
    public boolean syncFailed;
    public boolean isConnected;
    public int retryCount;
    public int connectionType;
    public boolean locationStatusActive;
    public boolean statusUnknownOnFirstSync;
    public boolean isStatusPending;
    public boolean isStatusUnavailable;

    // ---------------------------------------------------------------- colours

    /** Colour resource of the security card and its global status indicator. */
    public int cardColor;
}
