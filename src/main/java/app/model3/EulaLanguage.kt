package app.model3

import an.c_2

/**
 * Every field is nullable and starts out null.
 */
class EulaLanguage {
    @c_2("LanguageID")
    var languageId: Int? = null
    @c_2("LanguageText")
    var languageText: String? = null
    @c_2("PrivacyStatementText")
    var privacyStatementText: String? = null
    @c_2("EulaID")
    var eulaId: Int? = null
}
