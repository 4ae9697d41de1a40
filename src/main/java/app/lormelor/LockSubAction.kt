/*
 * Maps one lock sub-action from JSON. Its IDs default to -1, and equality stays by reference.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class LockSubAction {
    @SerializedName("AuthorizationCode")
    var authorizationCode: Int? = null

    @SerializedName("LockID")
    var lockId: Long = -1

    @SerializedName("State")
    var state: Int? = null

    @SerializedName("SubActionID")
    var subActionId: Long = -1
}
