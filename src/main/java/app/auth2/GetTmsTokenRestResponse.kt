/*
 * Holds a token reply that Gson parses. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the private setters make the values read-only outside the class.
 * equals, hashCode and toString all use the same four fields, so two parsed replies with equal
 * strings compare equal and hash alike.
 */
package app.auth2

import com.google.gson.annotations.SerializedName

class GetTmsTokenRestResponse {
    @SerializedName("endpointUrl")
    var endpointUrl: String? = null
        private set

    @SerializedName("expiresAtUtc")
    var expiresAtUtc: String? = null
        private set

    @SerializedName("token")
    var token: String? = null
        private set

    @SerializedName("tokenType")
    var tokenType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTmsTokenRestResponse) return false
        // Fields are compared with ==, which handles null in Kotlin, so two absent fields count as
        // equal and a null never matches a string.
        if (endpointUrl != other.endpointUrl) return false
        if (expiresAtUtc != other.expiresAtUtc) return false
        if (token != other.token) return false
        if (tokenType != other.tokenType) return false
        return true
    }

    /**
     * A null field hashes as 0. The result folds as
     * ((a*31 + b)*31 + c)*31 + d, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = endpointUrl?.hashCode() ?: 0
        result = 31 * result + (expiresAtUtc?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetTmsTokenRestResponse(endpointUrl=$endpointUrl, expiresAtUtc=$expiresAtUtc, token=$token, tokenType=$tokenType)"
    }
}
