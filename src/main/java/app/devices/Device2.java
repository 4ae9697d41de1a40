package app.devices;

import java.util.List;

/**
 * Only deviceClassId, panelUserCode and partitionAuthorization have getters; the other fields have
 * no accessor in this class.
 */
public class Device2 {

    /**
     * Ids and flags are boxed, so a missing value stays null, and unboxing a getter result can
     * throw NullPointerException.
     */
    @an.c_2("deviceID")
    @an.a_2
    private Integer deviceId;
    @an.c_2("deviceName")
    @an.a_2
    private String deviceName;
    @an.c_2("deviceTypeID")
    @an.a_2
    private Integer deviceTypeId;
    @an.c_2("deviceClassID")
    @an.a_2
    private Integer deviceClassId;
    @an.c_2("deviceSerialNumber")
    @an.a_2
    private String deviceSerialNumber;
    @an.c_2("prerequisiteDeviceID")
    @an.a_2
    private Integer prerequisiteDeviceId;
    @an.c_2("prerequisiteDeviceClassID")
    @an.a_2
    private Integer prerequisiteDeviceClassId;
    @an.c_2("sync")
    @an.a_2
    private String sync;
    @an.c_2("panelUserCode")
    @an.a_2
    private String panelUserCode;
    @an.c_2("panelSlotNumber")
    @an.a_2
    private String panelSlotNumber;
    @an.c_2("isAccessGranted")
    @an.a_2
    private Boolean isAccessGranted;
    @an.c_2("previousUserCode")
    @an.a_2
    private String previousUserCode;
    @an.c_2("isDuplicateUserCode")
    @an.a_2
    private Boolean isDuplicateUserCode;
    @an.c_2("isPartitionManager")
    @an.a_2
    private Boolean isPartitionManager;
    /**
     * The list fields start as null, so a getter returns null rather than an empty list unless the
     * field was filled.
     */
    @an.c_2("partitionAuthorization")
    @an.a_2
    private List<Partition2> partitionAuthorization = null;
    @an.c_2("deviceAuthorizationAttributes")
    @an.a_2
    private List<Object> deviceAuthorizationAttributes = null;

    public Integer getDeviceClassId() {
        return deviceClassId;
    }

    public String getPanelUserCode() {
        return panelUserCode;
    }

    public List<Partition2> getPartitionAuthorization() {
        return partitionAuthorization;
    }

}
