/*
 * Gson-serialized credentials block whose encryption flag is fixed to the string "false".
 */
package app.lyric

import com.google.gson.annotations.SerializedName

data class LyricCustomInfo(@SerializedName("Username") private val username: String, @SerializedName("Password") private val password: String) {
    /**
     * Not a constructor parameter, so copy and componentN ignore it, but the hand-written equals
     * and hashCode include it.
     */
    @SerializedName("IsEncrypted")
    private val isEncrypted = "false"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LyricCustomInfo) {
            return false
        }
        return username == other.username && password == other.password && isEncrypted == other.isEncrypted
    }

    override fun hashCode(): Int {
        return (username.hashCode() * 31 + password.hashCode()) * 31 + isEncrypted.hashCode()
    }

    override fun toString(): String {
        // The password is masked so this string never exposes it.
        return "CustomInfo(username=$username, password=****, isEncrypted=$isEncrypted)"
    }
}
