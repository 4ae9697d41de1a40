/*
 * Turns the OTP validation response into a PairResponseModel of result code and attempts, and
 * posts it to MfaRepository.validateOtpResult as Result.Success. An ApiFailedException posts
 * Result.Error. onFailure2 only logs, so observers get no update on that path.
 */
package app.mfa;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.mfa2.AttemptsResponse;
import app.mfa2.PairResponseModel;
import app.network.RetryingCallback;
import com.caldeto.tc2.core.data.model.Result;

public final class ValidateOtpCallback extends RetryingCallback {
    public ValidateOtpCallback(int mNumberOfRetries, int[] skipRetriesForResultCodeList) {
        super(mNumberOfRetries, skipRetriesForResultCodeList);
    }

    @Override
    public void onSuccess(Object response) {
        AttemptsResponse attemptsResponse = (AttemptsResponse) response;
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "Validate Otp Success. Result code: " + String.valueOf(attemptsResponse != null ? attemptsResponse.getResultCode() : null));
        // A null response gives a pair of two nulls, which is still posted as success.
        PairResponseModel pairResult = new PairResponseModel(
                attemptsResponse != null ? attemptsResponse.getResultCode() : null,
                attemptsResponse != null ? attemptsResponse.getAttempts() : null
        );
        MfaRepository.validateOtpResult.postValue(new Result.Success<>(pairResult));
    }

    @Override
    public void onFailure2(String title) {
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "Validate otp failure");
    }

    @Override
    public void onError(ApiFailedException error) {
        MfaRepository.instance.getClass();
        Logger2.info(MfaRepository.TAG, "Validate Otp API Failed");
        MfaRepository.validateOtpResult.postValue(new Result.Error(error));
    }
}
