package gateway.model

import com.google.gson.annotations.SerializedName as c_2

class CommandRequest(
    @field:c_2("operationId") private var operationId: String?,
    @field:c_2("parameters") private var parameters: GatewayParameter?
) {
    /**
     * Starts at -1, and as a transient field it is skipped by serializers that honour that
     * modifier.
     */
    @Transient
    @JvmField
    var sequenceNumber = -1
}
