package app.mfa2

/**
 * The MFA settings kept by MfaRepository: the OTP email and the server's integer flags (1 = yes).
 */
data class MfaSettingsData(
    val emailId: Int?,
    private val email: String?,
    val isValidated: Int?,
    val isOtpEnabled: Int?,
    val isOtpSupported: Int?
) {
    /** The OTP email address; empty when the server sent none. */
    val emailAddress: String
        get() = email ?: ""
}
