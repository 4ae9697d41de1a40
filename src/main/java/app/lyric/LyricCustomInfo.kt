package app.lyric

import com.google.gson.annotations.SerializedName as c_2

data class LyricCustomInfo(@c_2("Username") private val username: String, @c_2("Password") private val password: String) {
    @c_2("IsEncrypted")
    private val isEncrypted = "false"

    /**
     * isEncrypted is always "false", so in practice equality depends on username and password.
     */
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
        // This hashes the same three fields that equals compares.
        return (username.hashCode() * 31 + password.hashCode()) * 31 + isEncrypted.hashCode()
    }

    /**
     * The password is masked so it never appears in logs. The username is still shown.
     */
    override fun toString(): String {
        return "CustomInfo(username=$username, password=****, isEncrypted=$isEncrypted)"
    }
}
