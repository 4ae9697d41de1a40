/*
 * Handles the settings response. On success it copies the email id, address, validated,
 * OTP-enabled and OTP-supported values into MfaSettingsData. It stores that in
 * MfaRepository.mfaSettings and posts it to settingsResult as Result.Success. An
 * ApiFailedException posts Result.Error, while onFailure2 only logs. The retry count and the
 * result codes that skip retries are passed to RetryingCallback.
 */
package app.mfa;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.mfa2.EmailSettingsResponse;
import app.mfa2.MfaSettingsData;
import app.network.RetryingCallback;
import com.caldeto.tc2.core.data.model.Result;

public final class MfaSettingsCallback extends RetryingCallback {
    public MfaSettingsCallback(int mNumberOfRetries, int... skipRetriesForResultCodeList) {
        super(mNumberOfRetries, skipRetriesForResultCodeList);
    }

    @Override
    public void onSuccess(Object response) {
        EmailSettingsResponse settingsResponse = (EmailSettingsResponse) response;
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "mfa settings success");
        // A null response still produces an MfaSettingsData whose values are all null, and it is
        // posted as success.
        MfaSettingsData mfaSettingsData = new MfaSettingsData(settingsResponse != null ? settingsResponse.getEmailId() : null
                , settingsResponse != null ? settingsResponse.getEmailAddress() : null
                , settingsResponse != null ? settingsResponse.getIsValidated() : null
                , settingsResponse != null ? settingsResponse.getIsOtpEnabled() : null
                , settingsResponse != null ? settingsResponse.getIsOtpSupported() : null
        );
        // Assigned before the post, so code reacting to the posted value sees the same data in the
        // static field.
        MfaRepository.mfaSettings = mfaSettingsData;
        MfaRepository.settingsResult.postValue(new Result.Success<>(mfaSettingsData));
    }

    @Override
    public void onFailure2(String title) {
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "mfa settings failure");
    }

    @Override
    public void onError(ApiFailedException error) {
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "mfa settings API failed");
        MfaRepository.settingsResult.postValue(new Result.Error(error));
    }
}
