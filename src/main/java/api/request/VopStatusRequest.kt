/*
 * Partition request adding a VopStatus field that defaults to "UnLinking".
 */
package api.request

import com.google.gson.annotations.SerializedName
class VopStatusRequest : PartitionRequest() {

    @SerializedName("VopStatus")
    var vopStatus: String = "UnLinking"

}
