/*
 * Gson response carrying one EulaLanguage under the elText key.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class EulaElementResponse : ApiResponse() {

    @SerializedName("elText")
    var elText: EulaLanguage? = null
}
