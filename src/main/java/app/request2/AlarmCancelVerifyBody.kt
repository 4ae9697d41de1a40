package app.request2

import com.google.gson.annotations.SerializedName
/**
 * Bean corresponding to cancel verification message
 */
data class AlarmCancelVerifyBody(
        @SerializedName("PartitionId")
        private var partitionIdList: ArrayList<Int>? = null,
        @SerializedName("responseType")
        private var responseType: Int? = null) {
}
