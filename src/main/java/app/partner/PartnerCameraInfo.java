package app.partner;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the REST partner camera enrollment (POST .../partnerdetails/{partnerId}/enrollcamera):
 * the camera's MAC, name, serial number and type, with the primary and secondary settings the
 * set-up flow keeps in AppSettings, and whether the enrollment replaces an existing camera.
 */
public class PartnerCameraInfo {

    @SerializedName("PartnerCameraMacAddress")
    public final String macAddress;

    @SerializedName("PartnerCameraName")
    public final String name;

    @SerializedName("PartnerCameraSerialNumber")
    public final String serialNumber;

    @SerializedName("PartnerCameraType")
    public final String type;

    @SerializedName("PrimarySetting")
    public final Object primarySetting;

    @SerializedName("SecondarySetting")
    public final Object secondarySetting;

    @SerializedName("IsReplace")
    public final Boolean replace;

    public PartnerCameraInfo(String macAddress, String name, String serialNumber, String type,
                             Object primarySetting, Object secondarySetting, Boolean replace) {
        this.macAddress = macAddress;
        this.name = name;
        this.serialNumber = serialNumber;
        this.type = type;
        this.primarySetting = primarySetting;
        this.secondarySetting = secondarySetting;
        this.replace = replace;
    }
}
