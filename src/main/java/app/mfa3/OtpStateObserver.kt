/*
 * On a successful settings result, stores the saved email address on SetupMfaFragment and checks
 * the OTP switch only when isOtpEnabled equals 1; other results are ignored.
 */
package app.mfa3

import app.mfa2.MfaSettingsData
import com.caldeto.tc2.core.data.model.Result

class OtpStateObserver(private val fragment: SetupMfaFragment) : Function1<Result<MfaSettingsData>, Unit> {

    override operator fun invoke(mfaSettingsResult: Result<MfaSettingsData>) {
        if (mfaSettingsResult is Result.Success) {
            fragment.selectedEmail = mfaSettingsResult.data.emailAddress
            fragment.getEnableOtpsSwitch().isChecked =
                1 == mfaSettingsResult.data.isOtpEnabled
        }
    }
}
