package app.model3

import com.google.gson.annotations.SerializedName
/**
 * Every field is nullable and starts out null.
 */
class EulaLanguage {
    @SerializedName("LanguageID")
    var languageId: Int? = null
    @SerializedName("LanguageText")
    var languageText: String? = null
    @SerializedName("PrivacyStatementText")
    var privacyStatementText: String? = null
    @SerializedName("EulaID")
    var eulaId: Int? = null

    /** The EULA and privacy statement texts under the names the EULA callback reads them. */
    val eulaText: String?
        get() = languageText
    val privacyStmtText: String?
        get() = privacyStatementText
}
