/*
 * Gson body holding an operation id and its parameters. Gson skips the @Transient sequenceNumber,
 * which defaults to -1.
 */
package gateway.model

import com.google.gson.annotations.SerializedName

class CommandRequest(
    @field:SerializedName("operationId") private var operationId: String?,
    @field:SerializedName("parameters") private var parameters: GatewayParameter?
) {
    @Transient
    @JvmField
    var sequenceNumber = -1
}
