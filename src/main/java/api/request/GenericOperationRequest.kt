package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import device.config.AudioAlertSettings
import com.google.gson.annotations.SerializedName

open class GenericOperationRequest(messageType: Int, @SerializedName("parameters") val parameters: AudioAlertSettings?, @SerializedName("operationId") val operationId: String,
                                   @Transient @JvmField var deviceId: String) : BaseRequestModel(messageType) {

    /**
     * A save of the cached camera's detection zones (1059, "home.do.zones", sent to the camera whose
     * configuration is cached); its zones are set afterwards.
     */
    constructor() : this(
        1059,
        device.config.ZonesConfig(null),
        "home.do.zones",
        app.camera2.CamerasManager.getUnicornConfiguration()?.deviceId?.toString() ?: ""
    )

    /** The zones of a zones save (null for any other operation). */
    var zones: MutableList<app.model2.DetectionZone>?
        get() = (parameters as? device.config.ZonesConfig)?.zones
        set(value) {
            (parameters as? device.config.ZonesConfig)?.zones = value
        }
}
