/*
 * Holds four nullable token fields, and toString prints all four, the token value included.
 */
package app.auth

data class TmsToken(
    val expires: String?,
    val token: String?,
    val tokenType: String?,
    val url: String?
){
    override fun toString(): String {
        return "TMSToken(expires=$expires, token=$token, tokenType=$tokenType, url=$url)"
    }
}
