/*
 * Request body for renaming a device by its string id, with optional ParentDeviceHolder custom
 * info; deviceVariant stays null because nothing here sets it.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class DeviceUpdateRequest(@SerializedName("deviceId") private var deviceId: String,
                          @SerializedName("name") private var name: String,
                          @SerializedName("customInfo") private var customInfo: ParentDeviceHolder? = null) : BaseRequestModel(1048) {
    @SerializedName("deviceVariant")
    private var deviceVariant: String? = null

    fun getDeviceId(): String {
        return deviceId
    }
}
