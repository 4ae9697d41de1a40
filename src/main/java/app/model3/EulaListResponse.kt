/*
 * Gson response carrying the list of Eula entries read from the EULAS key.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.Eula

class EulaListResponse : ApiResponse() {
    @SerializedName("EULAS")
    var eulas: ArrayList<Eula>? = null
}
