/*
 * Sends MFA calls through the shared IMfaRestManager and reports their outcomes through static
 * MutableLiveData holders. The repository has one static instance, but both request methods here
 * are static. Each method builds a Retrofit Call and enqueues it with an anonymous
 * RetryingCallback set up with the request's retry count and an empty list of skip codes. That
 * callback posts a Result to the matching holder. The settings results are posted into
 * settingsResult and mfaSettings by the separate MfaSettingsCallback class, and OTP validation
 * results into validateOtpResult by ValidateOtpCallback.
 */
package app.mfa;

import logging.Logger2;
import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.mfa2.EmailListResponse;
import app.mfa2.EmptyResponseModel;
import app.mfa2.MfaSettingsData;
import app.mfa2.PairResponseModel;
import app.network.RetryingCallback;
import app.otp.AccountRequest;
import app.otp.GenerateOtpRequest;
import androidx.lifecycle.MutableLiveData;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.home.data.model.response.TransactionResponse;
import com.caldeto.tc2.mfa.data.model.response.EmailListData;
import com.caldeto.tc2.network.mfa.IMfaRestManager;

import retrofit2.Call;

/**
 * Results go out through the static MutableLiveData holders, each posting Result.Success or Result.Error.
 */
public final class MfaRepository {

    public static final MfaRepository instance = new MfaRepository();
    public static final String TAG = MfaRepository.class.getSimpleName();
    /**
     * postValue lets the network callbacks publish from any thread, and observers receive the
     * value on the main thread.
     */
    public static final MutableLiveData<Result<MfaSettingsData>> settingsResult = new MutableLiveData<>();
    public static final MutableLiveData<Result<EmailListData>> emailListResult = new MutableLiveData<>();
    /**
     * On success this holds a TransactionResponse(3) built here, not the server body. Errors
     * arrive as Result.Error.
     */
    public static final MutableLiveData<Result<TransactionResponse>> generateOtpResult = new MutableLiveData<>();
    public static final MutableLiveData<Result<PairResponseModel>> validateOtpResult = new MutableLiveData<>();

    /** The same live result as the static field, for callers that reach it through [instance]. */
    public MutableLiveData<Result<PairResponseModel>> getValidateOtpResult() {
        return validateOtpResult;
    }
    /**
     * The last settings stored by MfaSettingsCallback on success; null before that.
     */
    public static MfaSettingsData mfaSettings;


    public static void getEmailList(AccountRequest request) {
        IMfaRestManager mfaRestManager = MfaServiceHolder.mfaRestManager;
        Logger2.info("d", "enter mfa settings");
        // If MfaServiceHolder could not create the service, there is no call: the method returns
        // quietly and emailListResult gets no new value.
        Call<EmailListResponse> call = mfaRestManager != null ? mfaRestManager.getEmailList() : null;
        if (call != null) {
            // The empty array means no result code bypasses the retry logic. The number of retries
            // comes from the request itself.
            call.enqueue(new RetryingCallback(request.getmNumberOfRetries(), new int[0]) {
                @Override
                @SuppressWarnings("unchecked")
                public void onSuccess(Object response) {
                    EmailListResponse emailListData2 = (EmailListResponse) response;
                    instance.getClass();
                    Logger2.info(TAG, "get email list success");
                    EmailListData emailListData = new EmailListData();
                    // A null body still posts success, with a null email list inside
                    // EmailListData, so observers must handle a null list.
                    emailListData.emailList = emailListData2 != null ? emailListData2.getEmails() : null;
                    emailListResult.postValue(new Result.Success<>(emailListData));
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onFailure2(String title) {
                    instance.getClass();
                    Logger2.info(TAG, "get email list failure");
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onError(ApiFailedException error) {
                    instance.getClass();
                    Logger2.info(TAG, "get email list API Failed");
                    emailListResult.postValue(new Result.Error(error));
                }
            });
        }
    }

    public static void generateOtp(GenerateOtpRequest request) {
        IMfaRestManager mfaRestManager = MfaServiceHolder.mfaRestManager;
        // The OTP is requested for request.emailId. The same rule for a missing service applies as
        // in getEmailList.
        Call<EmptyResponseModel> call = mfaRestManager != null ? mfaRestManager.generateOtp(request.emailId) : null;
        if (call != null) {
            call.enqueue(new RetryingCallback(request.getmNumberOfRetries(), new int[0]) {
                @Override
                @SuppressWarnings("unchecked")
                public void onSuccess(Object response) {
                    // The body is only read for the logged result code. String.valueOf prints null
                    // when the body is absent.
                    ApiResponse emptyResponseModel = (EmptyResponseModel) response;
                    instance.getClass();
                    Logger2.info(TAG, "Generate Otp Success. Result code: " + String.valueOf(emptyResponseModel != null ? emptyResponseModel.getResultCode() : null));
                    // Every onSuccess posts the same TransactionResponse(3), whatever the body or
                    // its result code.
                    generateOtpResult.postValue(new Result.Success<>(new TransactionResponse(3)));
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onFailure2(String title) {
                    instance.getClass();
                    Logger2.info(TAG, "Generate Otp failure");
                    // Unlike getEmailList, a failure here also posts an error, wrapping a plain
                    // Exception with no message.
                    generateOtpResult.postValue(new Result.Error(new Exception()));
                }

                @Override
                @SuppressWarnings("unchecked")
                public void onError(ApiFailedException error) {
                    instance.getClass();
                    Logger2.info(TAG, "Generate Otp API Failed");
                    generateOtpResult.postValue(new Result.Error(error));
                }
            });
        }

    }
}
