package api.request2

import an.a_2
import an.c_2
import app.common.ApiResponse

class LockSetupRequest : ApiResponse() {

    /**
     * Numeric fields stay 0 and partnerDeviceId stays null until their setters are called.
     */
    @c_2("PartitionId")
    @a_2
    private var partitionId = 0

    @c_2("PartnerDeviceID")
    @a_2
    private var partnerDeviceId: String? = null

    @c_2("LockID")
    @a_2
    private var lockId: Long = 0

    @c_2("SetupStateID")
    @a_2
    private var setupStateId = 0

    /**
     * Kept as an Int flag rather than a Boolean, so its setter accepts any Int.
     */
    @c_2("IsExistingDoorBellUser")
    @a_2
    private var isExistingDoorBellUser = 0

    fun setLockId(lockId: Long) {
        this.lockId = lockId
    }

    fun setPartitionId(partitionId: Int) {
        this.partitionId = partitionId
    }

    fun setPartnerDeviceId(partnerDeviceId: String?) {
        this.partnerDeviceId = partnerDeviceId
    }

    fun setSetupStateId(setupStateId: Int) {
        this.setupStateId = setupStateId
    }

    fun getLockId() = lockId
    fun getPartitionId() = partitionId
    fun getPartnerDeviceId() = partnerDeviceId
    fun getIsExistingDoorBellUser() = isExistingDoorBellUser
    fun setIsExistingDoorBellUser(isExistingDoorBellUser: Int) {
        this.isExistingDoorBellUser = isExistingDoorBellUser
    }

}
