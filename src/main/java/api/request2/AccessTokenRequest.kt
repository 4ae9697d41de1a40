/*
 * Holds an access token that Gson writes under the JSON key AccessToken; it is only set here,
 * never read.
 */
package api.request2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class AccessTokenRequest : ApiResponse() {

    @SerializedName("AccessToken")
    @Expose
    private var accessToken: String? = null

    /**
     * Sets the access token.
     */
    fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }
}
