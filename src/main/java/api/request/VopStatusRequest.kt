package api.request

import an.c_2

class VopStatusRequest : PartitionRequest() {

    /**
     * Unless changed, every instance carries "UnLinking" under the VopStatus key.
     */
    @c_2("VopStatus")
    var vopStatus: String = "UnLinking"

}
