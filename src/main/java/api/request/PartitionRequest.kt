package api.request

import an.c_2

/**
 * Base Request Data Model for Partition's Device model
 */
open class PartitionRequest : ParentDeviceHolder() {

    /**
     * Defaults to -1 until a caller sets it; VopStatusRequest inherits this field.
     */
    @c_2("partitionId")
    var partitionId: Int = -1

}
