package app.request2

import an.c_2

/**
 * Bean corresponding to cancel verification message
 */
data class AlarmCancelVerifyBody(
        @c_2("PartitionId")
        private var partitionIdList: ArrayList<Int>? = null,
        @c_2("responseType")
        private var responseType: Int? = null) {
}
