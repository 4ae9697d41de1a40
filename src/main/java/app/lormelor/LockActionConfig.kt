/*
 * Gson-mapped lock action: an absent LockID leaves lockId at -1, other absent keys stay null.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class LockActionConfig {

    @SerializedName("AuthorizationCode")
    var authorizationCode: String? = null

    @SerializedName("LockID")
    var lockId: Long = -1L

    @SerializedName("LockState")
    var lockState: Boolean? = null
}
