package api.request

import com.google.gson.annotations.SerializedName
/**
 * Request data model for a lock
 */
class LockRequest : ParentDeviceHolder() {

    /**
     * Defaults to -1 but still accepts null, so unset and null differ.
     */
    @SerializedName("lockId")
    var lockId: Long? = -1

}
