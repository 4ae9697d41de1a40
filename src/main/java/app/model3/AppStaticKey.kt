/*
 * Gson model for one static key entry, with its four JSON fields mapped through @SerializedName.
 * It also defines value-based equals, hashCode and toString, so two entries with the same fields
 * count as equal in lists and hash collections.
 */
package app.model3

import com.google.gson.annotations.SerializedName
class AppStaticKey {
    @SerializedName("AppStaticKeyID")
    var appStaticKeyId: Int = 0

    @SerializedName("AppStaticKeyName")
    var appStaticKeyName: String? = null

    @SerializedName("AppStaticKey")
    var appStaticKey: String? = null

    @SerializedName("AdditionalInfo")
    var additionalInfo: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStaticKey) return false

        // Fields are compared one by one; the nullable strings use Kotlin ==, so two nulls count
        // as equal.
        if (appStaticKeyId != other.appStaticKeyId) return false
        if (appStaticKeyName != other.appStaticKeyName) return false
        if (appStaticKey != other.appStaticKey) return false
        if (additionalInfo != other.additionalInfo) return false

        return true
    }

    /**
     * Fields are folded in with the usual 31 multiplier, and a null field contributes 0. Objects
     * that are equal under equals therefore produce the same hash.
     */
    override fun hashCode(): Int {
        var result = appStaticKeyId.hashCode()
        result = 31 * result + (appStaticKeyName?.hashCode() ?: 0)
        result = 31 * result + (appStaticKey?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppStaticKeyList(appStaticKeyID=$appStaticKeyId, appStaticKeyName=$appStaticKeyName, " +
                "appStaticKey=$appStaticKey, " +
                "additionalInfo=$additionalInfo)"
    }


}
