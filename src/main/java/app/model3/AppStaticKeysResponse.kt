/*
 * Gson response wrapper that holds the list of AppStaticKey entries read from the AppStaticKeyList
 * key.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class AppStaticKeysResponse : ApiResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStaticKeysResponse) return false

        // Equality rests only on the list; fields inherited from ApiResponse are not compared.
        // List equality uses each AppStaticKey's equals.
        if (appStaticKeyList != other.appStaticKeyList) return false

        return true
    }

    override fun hashCode(): Int {
        return appStaticKeyList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetAllAppKeysRestResponse(appStaticKeyList=$appStaticKeyList)"
    }

    @SerializedName("AppStaticKeyList")
    var appStaticKeyList: List<AppStaticKey>? = null
}
