package api.request

import com.google.gson.annotations.SerializedName

/**
 * Open so subclasses can add fields. parentDeviceId stays null, and is omitted, until set.
 */
open class ParentDeviceHolder {
    @SerializedName("parentDeviceId")
    private var parentDeviceId: Int? = null

    fun setParentDeviceId(parentDeviceId: Int?) {
        this.parentDeviceId = parentDeviceId
    }
}
