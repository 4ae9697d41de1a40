package api.request2

import an.a_2
import an.c_2
import app.common.ApiResponse

class AccessTokenRequest : ApiResponse() {

    @c_2("AccessToken")
    @a_2
    private var accessToken: String? = null

    /**
     * Sets the access token.
     */
    fun setAccessToken(accessToken: String?) {
        // Null is stored as given; no getter exists, so the value is only settable.
        this.accessToken = accessToken
    }
}
