/*
 * Response model on ApiResponse that Gson fills from the annotated JSON keys, including "UpdateAt"
 * into updatedAt. Only doorStatusId has a getter, and it returns 0 when that key was absent.
 */
package app.status

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class SystemStatus : ApiResponse() {
    @SerializedName("doorStatusId"  ) private var doorStatusId  : Int = 0
    @SerializedName("deviceStatusId") private var deviceStatusId: Int = 0
    @SerializedName("batteryLevel"  ) private var batteryLevel  : Int = 0
    @SerializedName("faultId"      ) private var faultId      : Int = 0
    @SerializedName("UpdateAt"      ) private var updatedAt      : String? = null

    fun getDoorStatusId(): Int {
        return doorStatusId
    }

}
