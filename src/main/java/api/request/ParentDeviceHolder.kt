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

    /** The parent device (channel) id, under the name the lock settings set it by. */
    var channel: Int?
        get() = parentDeviceId
        set(value) {
            parentDeviceId = value
        }
}
