/*
 * Request body for creating a device from a name, an identifier, an optional type and variant, the
 * id of its location and free-form custom info, passing 1046 to BaseRequestModel.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class DeviceCreateRequest(@SerializedName("name") private var name: String,
                          @SerializedName("identifier") private var identifier: String,
                          @SerializedName("deviceType") private var deviceType: String?,
                          @SerializedName("deviceVariant") private var deviceVariant: String?,
                          @SerializedName("locationId") private var locationId: Long,
                          @SerializedName("customInfo") private var customInfo: Any?) : BaseRequestModel(1046) {
    /** A request for the given location (its id is sent). */
    constructor(name: String, identifier: String, deviceType: String?, deviceVariant: String?,
                location: com.caldeto.tc2.core.data.model.Location, customInfo: List<Any?>) :
            this(name, identifier, deviceType, deviceVariant, location.locationID, customInfo)

    /**
     * Nothing in this class assigns isBridged or parentDeviceId after construction, so every
     * request built here carries false and 0.
     */
    @SerializedName("isBridged")
    private var isBridged: Boolean = false
    @SerializedName("parentDeviceId")
    private var parentDeviceId: Int = 0
}
