/*
 * Carries lock set-up values that Gson maps to the JSON keys named on each field. Callers fill it
 * through the setters or through the doorbell-screen aliases, which forward to the same fields.
 * getSummary then renders every field for logging. Numeric fields start at 0 and partnerDeviceId
 * at null until set.
 */
package api.request2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class LockSetupRequest : ApiResponse() {

    @SerializedName("PartitionId")
    @Expose
    private var partitionId = 0

    @SerializedName("PartnerDeviceID")
    @Expose
    private var partnerDeviceId: String? = null

    @SerializedName("LockID")
    @Expose
    private var lockId: Long = 0

    @SerializedName("SetupStateID")
    @Expose
    private var setupStateId = 0

    /**
     * Stored as an Int rather than a Boolean, so the JSON carries a number, which is 0 when it was
     * never set.
     */
    @SerializedName("IsExistingDoorBellUser")
    @Expose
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
    fun getSetupStateId() = setupStateId
    fun setIsExistingDoorBellUser(isExistingDoorBellUser: Int) {
        this.isExistingDoorBellUser = isExistingDoorBellUser
    }


    /** The setter names the doorbell lock screen uses: existing doorbell user, set-up state (request type) and partner device. */
    fun setExistingUser(existingUser: Int) = setIsExistingDoorBellUser(existingUser)

    /**
     * Overwrites setupStateId, so getSetupStateId afterwards returns the request type passed here.
     */
    fun setRequestType(requestType: Int) = setSetupStateId(requestType)

    fun setPartnerId(partnerId: String?) = setPartnerDeviceId(partnerId)

    /** The request's values for the log (no access token). */
    fun getSummary(): String =
        "LockSetupRequest(partitionId=$partitionId, partnerDeviceId=$partnerDeviceId, lockId=$lockId, " +
            "setupStateId=$setupStateId, isExistingDoorBellUser=$isExistingDoorBellUser)"
}
