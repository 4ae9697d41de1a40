/*
 * Gson model of one device entry in a UserLocation's device list, bound by camelCase keys with
 * upper-case ID suffixes such as deviceID. Beside its id, name, type, class and serial number, it
 * holds a prerequisite device link, the panel user code and slot, access, duplicate-code and
 * partition-manager flags, and nested partition authorizations. Numbers and flags are boxed, so
 * missing keys read as null. Only the class id, the panel user code and the partition list have
 * getters.
 */
package app.devices;

import java.util.List;

public class UserDevice {

    @com.google.gson.annotations.SerializedName("deviceID")
    @com.google.gson.annotations.Expose
    private Integer deviceId;
    @com.google.gson.annotations.SerializedName("deviceName")
    @com.google.gson.annotations.Expose
    private String deviceName;
    @com.google.gson.annotations.SerializedName("deviceTypeID")
    @com.google.gson.annotations.Expose
    private Integer deviceTypeId;
    @com.google.gson.annotations.SerializedName("deviceClassID")
    @com.google.gson.annotations.Expose
    private Integer deviceClassId;
    @com.google.gson.annotations.SerializedName("deviceSerialNumber")
    @com.google.gson.annotations.Expose
    private String deviceSerialNumber;
    @com.google.gson.annotations.SerializedName("prerequisiteDeviceID")
    @com.google.gson.annotations.Expose
    private Integer prerequisiteDeviceId;
    @com.google.gson.annotations.SerializedName("prerequisiteDeviceClassID")
    @com.google.gson.annotations.Expose
    private Integer prerequisiteDeviceClassId;
    /**
     * The sync value is kept as a String, exactly as it arrives.
     */
    @com.google.gson.annotations.SerializedName("sync")
    @com.google.gson.annotations.Expose
    private String sync;
    @com.google.gson.annotations.SerializedName("panelUserCode")
    @com.google.gson.annotations.Expose
    private String panelUserCode;
    /**
     * The slot number is held as a String, not parsed as a number.
     */
    @com.google.gson.annotations.SerializedName("panelSlotNumber")
    @com.google.gson.annotations.Expose
    private String panelSlotNumber;
    @com.google.gson.annotations.SerializedName("isAccessGranted")
    @com.google.gson.annotations.Expose
    private Boolean isAccessGranted;
    @com.google.gson.annotations.SerializedName("previousUserCode")
    @com.google.gson.annotations.Expose
    private String previousUserCode;
    @com.google.gson.annotations.SerializedName("isDuplicateUserCode")
    @com.google.gson.annotations.Expose
    private Boolean isDuplicateUserCode;
    @com.google.gson.annotations.SerializedName("isPartitionManager")
    @com.google.gson.annotations.Expose
    private Boolean isPartitionManager;
    /**
     * Starts as null. Gson replaces it only when the key is present, so an absent list stays null
     * instead of becoming empty.
     */
    @com.google.gson.annotations.SerializedName("partitionAuthorization")
    @com.google.gson.annotations.Expose
    private List<PartitionAuthorization> partitionAuthorization = null;
    /**
     * With the element type Object, Gson turns each JSON object into a map and each JSON number
     * into a Double.
     */
    @com.google.gson.annotations.SerializedName("deviceAuthorizationAttributes")
    @com.google.gson.annotations.Expose
    private List<Object> deviceAuthorizationAttributes = null;

    public Integer getDeviceClassId() {
        return deviceClassId;
    }

    public String getPanelUserCode() {
        return panelUserCode;
    }

    /**
     * Returns the field itself, not a copy, so callers share the list Gson built.
     */
    public List<PartitionAuthorization> getPartitionAuthorization() {
        return partitionAuthorization;
    }

}
