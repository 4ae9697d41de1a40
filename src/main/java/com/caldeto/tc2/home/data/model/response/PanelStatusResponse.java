/*
 * Panel status reply with type code 15. It holds zone and partition lists, status items, the
 * last-update tick count, the configuration sequence number, AC-loss and sync flags, and panel
 * mode, state, trouble count and arming values, all as public fields set from outside. toString
 * gives a one-line summary of part of this state.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.network.signalr.models.partitionstatus.Partition;

import app.event2.EventRecord2;

import java.util.ArrayList;
import java.util.List;

public final class PanelStatusResponse extends BaseResponseModel {

    public ArrayList<ZoneInfo> zones;
    public ArrayList<Partition> partitions;
    public long lastUpdatedTimestampTicks;
    public int configurationSequenceNumber;
    public int isInACLoss;
    public boolean syncSecDeviceFlag;
    public boolean promptForImportSecuritySettings;

    public List<EventRecord2> statusItems;
    public int panelMode;
    public int panelState;
    public int troubleCount;
    public int armingStatus;

    public PanelStatusResponse() {
        super(15);
    }

    @Override
    public final String toString() {

        // The first partition's arming state is added only when the partition list is non-null and
        // non-empty; otherwise an empty string goes in, so an empty list prints nothing.
        // statusItems, panelMode, panelState, troubleCount and armingStatus are left out of the
        // text.
        StringBuilder sb = androidx.activity.SoapRequests.builderOf("GetPanelMetaDataAndFullStatusResponseEx{",
                        (partitions != null && !partitions.isEmpty()) ? (", partitionInfos=" + partitions.get(0).getArmingState()) : "",
                        "zoneInfos=").append(zones)
                .append(", lastUpdatedTimestampTicks=").append(lastUpdatedTimestampTicks)
                .append(", configurationSequenceNumber=").append(configurationSequenceNumber)
                .append(", isInACLoss=").append(isInACLoss)
                .append(", syncSecDeviceFlag=").append(syncSecDeviceFlag)
                .append(", promptForImportSecuritySettings=").append(promptForImportSecuritySettings)
                .append('}');
        return sb.toString();
    }
}
