package api.request

import com.google.gson.annotations.SerializedName
/**
 * Base Request Data Model for Partition's Device model
 */
open class PartitionRequest : ParentDeviceHolder() {

    /**
     * Defaults to -1 until a caller sets it; VopStatusRequest inherits this field.
     */
    @SerializedName("partitionId")
    var partitionId: Int = -1

}
