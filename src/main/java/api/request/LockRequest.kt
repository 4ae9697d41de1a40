package api.request

import an.c_2

/**
 * Request data model for a lock
 */
class LockRequest : ParentDeviceHolder() {

    /**
     * Defaults to -1 but still accepts null, so unset and null differ.
     */
    @c_2("lockId")
    var lockId: Long? = -1

}
