package app.mfa2

/**
 * The MFA settings kept by MfaRepository: the OTP email and the server's integer flags (1 = yes).
 */
data class MfaSettingsData(
    val emailId: Int?,
    val emailAddress: String?,
    val isValidated: Int?,
    val isOtpEnabled: Int?,
    val isOtpSupported: Int?
)
