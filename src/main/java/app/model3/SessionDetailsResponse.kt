/*
 * Gson response wrapping one SessionDetails under the SessionDetailsResult key.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class SessionDetailsResponse : ApiResponse() {

    @SerializedName("SessionDetailsResult")
    var sessionDetailsResult: SessionDetails? = null
}
