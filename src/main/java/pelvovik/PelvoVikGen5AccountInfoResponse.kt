package pelvovik

import com.google.gson.annotations.SerializedName

/**
 * Reply of the partner account information call for a gen5 doorbell: the key and iv with which
 * the migration screen encrypts the vendor login before sending it on.
 */
class PelvoVikGen5AccountInfoResponse {

    @SerializedName("iv")
    var iv: String? = null

    @SerializedName("secretKey")
    var secretKey: String? = null
}
