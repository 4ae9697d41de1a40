package app.status

import com.google.gson.annotations.SerializedName as c_2
import app.common.ApiResponse

class SystemStatus : ApiResponse() {
    @c_2("doorStatusId"  ) private var doorStatusId  : Int = 0
    @c_2("deviceStatusId") private var deviceStatusId: Int = 0
    @c_2("batteryLevel"  ) private var batteryLevel  : Int = 0
    @c_2("faultId"      ) private var faultId      : Int = 0
    @c_2("UpdateAt"      ) private var updatedAt      : String? = null

    /**
     * Only the door status has a getter; the other fields stay private here.
     */
    fun getDoorStatusId(): Int {
        return doorStatusId
    }

}
