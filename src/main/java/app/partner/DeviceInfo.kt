/*
 * Holds a partner camera's identity, certificate and firmware details, mapped by Gson from the
 * JSON keys given; every field is private and nullable, so a key missing from the JSON leaves
 * null.
 */
package app.partner

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("PartnerCameraMacAddress") private val partnerCameraMacAddress: String?,
    @SerializedName("PartnerCameraName") private val partnerCameraName: String?,
    @SerializedName("PartnerCameraSerialNumber") private val partnerCameraSerialNumber: String?,
    @SerializedName("PartnerCameraType") private val partnerCameraType: String?,
    @SerializedName("pkicertinfo") private val pkicertinfo: String?,
    @SerializedName("FirmwareVersion") private val firmwareVersion: String?,
    @SerializedName("OldCertFlowRequired") private val isOldCertFlowRequired: Boolean?,
)
