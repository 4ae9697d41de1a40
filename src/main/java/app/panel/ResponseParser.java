/*
 * Static helpers that turn panel replies into the app's response models. parseLocationSyncStatus
 * also writes each sync status into SessionManager's Location, and parseConnectionStatus can force
 * the connected flag to true, so both change state beyond what they return.
 * parsePanelSecurityStatus only copies data into new objects.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.ConnectionStatus;
import com.caldeto.tc2.core.data.model.FilterZoneStatus;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.Zones;
import com.caldeto.tc2.core.data.model.response.location.ConnectionStatusResponse;
import com.caldeto.tc2.core.data.model.response.location.LocationSyncStatusResponse;
import com.caldeto.tc2.core.data.model.response.sensors.FilterSensorListResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.Partitions;

import java.util.ArrayList;

import session.SessionManager;
import app.api.error.ApiFailedException;
import app.event.ModeKey;
import app.event.PanelStatusInfo;
import app.event.PanelStatusInfoResponse;
import features.FeatureFlags;
import app.locations.EventListResponse;
import app.locations.LocationBasicInfo;
import app.locations.LocationListResponse;
import app.locations.PartitionGroup;
import logging.Logger2;

public final class ResponseParser {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each zone's status is set again from its own getter. A null Zones, or a null or empty list,
     * skips the loop and is still wrapped, so the response can hold null.
     */
    public static FilterSensorListResponse parseFilterZoneStatus(FilterZoneStatus zoneStatus) {
        Zones zones = zoneStatus.getZones();
        if (!(zones == null || zones.getZoneList() == null || zones.getZoneList().size() <= 0)) {
            for (ZoneInfo zoneInfo : zones.getZoneList()) {
                zoneInfo.setZoneStatus(zoneInfo.getZoneStatus());
            }
        }
        return new FilterSensorListResponse(zones);
    }    public static LocationSyncStatusResponse parseLocationSyncStatus(PanelStatusInfoResponse panelStatusInfoResponse) throws ApiFailedException {
        // A null status list counts as failure, and the reply's result code and data become an
        // ApiFailedException.
        if (panelStatusInfoResponse.getPanelStatusInfo() == null) {
            throw new ApiFailedException(Integer.valueOf(panelStatusInfoResponse.getResultCode()), panelStatusInfoResponse.getResultData());
        }
        ArrayList<PanelStatusInfo> panelStatusInfo = panelStatusInfoResponse.getPanelStatusInfo();
        ArrayList<ModeKey> arrayList = new ArrayList<>();
        for (PanelStatusInfo statusInfo : panelStatusInfo) {
            // Adds one ModeKey per entry. getLocationId and getSyncStatus must be non-null, or
            // unboxing throws NullPointerException.
            arrayList.add(new ModeKey(Long.valueOf(statusInfo.getLocationId().longValue()), statusInfo.getSyncStatus().intValue(), statusInfo.getSyncStatusMessage()));
            // The ID is narrowed to int for the lookup; locations not found in the session are
            // skipped without error.
            Location locationById = SessionManager.getLocationById(statusInfo.getLocationId().intValue());
            if (locationById != null) {
                locationById.setSyncStatus(statusInfo.getSyncStatus());
            }
        }
        return new LocationSyncStatusResponse(arrayList);
    }    public static ConnectionStatusResponse parseConnectionStatus(ConnectionStatus status, long locationId) {
        // A missing status or missing connection info is reported as connected, using a newly
        // built ConnectionStatus.
        if (status == null || status.panelConnectionInfo == null) {
            ConnectionStatus defaultStatus = new ConnectionStatus();
            ConnectionStatus.PanelConnectionInfo connectionInfo = new ConnectionStatus.PanelConnectionInfo();
            defaultStatus.setPanelConnectionInfo(connectionInfo);
            defaultStatus.panelConnectionInfo.setConnected(true);
            return new ConnectionStatusResponse(defaultStatus, locationId);
        } else if (!FeatureFlags.isEnabled("panel_connected")) {
            Logger2.debug("q", "on parseConnectionStatus Isconnected :" + status.panelConnectionInfo.isConnected());
            status.panelConnectionInfo.setConnected(true);
            return new ConnectionStatusResponse(status, locationId);
        } else {
            return new ConnectionStatusResponse(status, locationId);
        }
    }    public static EventListResponse parsePanelSecurityStatus(LocationListResponse locationListResponse) {
        EventListResponse eventListResponse = new EventListResponse();
        ArrayList<PartitionGroup> arrayList = new ArrayList<>();
        // records stays empty unless the result code is 0 and the location list is non-null.
        if (!(locationListResponse.getResultCode() != 0 || locationListResponse.getLocationBasicInfoList() == null)) {
            for (LocationBasicInfo locationBasicInfo : locationListResponse.getLocationBasicInfoList()) {
                PartitionGroup partitionGroup = new PartitionGroup();
                // Each location becomes one PartitionGroup whose groupId is the location ID
                // narrowed to int.
                partitionGroup.groupId = locationBasicInfo.getLocationId().intValue();
                ArrayList<Partitions> arrayList2 = new ArrayList<>();
                if (!(locationBasicInfo.getPanelMetadataAndStatus() == null || locationBasicInfo.getPanelMetadataAndStatus().getPartitions() == null)) {
                    for (Partitions partitions : locationBasicInfo.getPanelMetadataAndStatus().getPartitions()) {
                        // Only the arming state and partition ID are copied into the new
                        // Partitions objects.
                        Partitions partitions2 = new Partitions();
                        partitions2.setArmingState(partitions.getArmingState());
                        partitions2.setPartitionId(partitions.getPartitionId());
                        arrayList2.add(partitions2);
                    }
                    // When the metadata or the partitions are missing, partitions is not assigned
                    // here, rather than being set to an empty list.
                    partitionGroup.partitions = arrayList2;
                }
                arrayList.add(partitionGroup);
            }
        }
        eventListResponse.records = arrayList;
        return eventListResponse;
    }
}
