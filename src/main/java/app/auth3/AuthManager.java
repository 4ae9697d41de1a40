/*
 * Issues the login-area REST calls and hands their results to callers. EULA info, EULA text, user
 * authority and session details build a Retrofit service through ApiServiceFactory and enqueue a
 * RetryingCallback subclass that converts the reply and reports to a ResultCallback; the FTUE list
 * calls use anonymous Retrofit callbacks instead. reauthenticate runs a blocking password login
 * with stored credentials and records the tokens in the shared CommonCache singleton through
 * saveTokens. It runs logoutCleanUp on every outcome except success. handleTokenFailure and
 * saveTokens lock the same CommonCache instance when changing the token fields.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.RESTApiBaseErrorModel;
import com.caldeto.tc2.core.data.model.UserCredentials;
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.LocaleUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.home.data.model.response.ActionResponse;
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse;
import com.caldeto.tc2.network.camera.ICameraManager;
import com.caldeto.tc2.network.login.ILoginRestManager;

import session.SessionManager;
import logging.Logger2;
import config.ServerEnvironment;

import api.request.EntityModuleRequest;
import api.request.EntityRequest;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.cache.error.CacheClearedException;
import app.model3.TextResponse;
import app.network.ApiServiceFactory;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import auth.AuthTokenHelper;

import request.model.CredentialsRequestModel;
import request.model.FlaggedRequestModel;
import request.model.TimestampRangeRequestModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login related REST calls: EULA info and text, FTUE screen list,
 * re-authentication after a 401, user authority and session details.
 */
public final class AuthManager extends AppHelper implements LoginApiHandler {

    public AuthManager() {
        super(0);
    }

    /**
     * Performs the logout clean up when the application is not paused.
     */
    public static void logoutCleanUp() {
        // Cleanup is skipped entirely while CommonCache reports the app as paused, and also when
        // no application context is held.
        if (!CommonCache.getInstance().isPaused) {

            Logger2.info("f0", "doLogoutCleanUp activity without context: ");

            if (ApplicationHolder.instance.getContext() != null) {
                AppUtils.doLogoutCleanUp(ApplicationHolder.instance.getContext());
            }
        }
    }

    /**
     * Retrieve version of EULA on server
     *
     * @param request      request_data
     * @param callback contains reference to layer above where the result is to be
     *                     sent after processing
     */
    public static void getEulaInfo(ResultCallback callback,
                                   BaseRequestModel request) {
        Logger2.debug("d", "Enter getEulaInfo");

        // The caller must pass a FlaggedRequestModel; any other BaseRequestModel subtype fails
        // this cast with ClassCastException.
        FlaggedRequestModel model = (FlaggedRequestModel) request;
        ILoginRestManager apiInterface;

        // If the service cannot be built because the cache was cleared, the method logs and
        // returns without calling the callback, so the caller hears nothing.
        try {
            apiInterface = ApiServiceFactory.createService(ILoginRestManager.class);
        } catch (CacheClearedException e) {
            Logger2.error("d", "CacheClearedException");
            return;
        }

        // Retries come from the request model and no extra retry codes are given; EulaInfoCallback
        // converts the reply and reports to the callback with the model's API key.
        apiInterface.getEulaInfo(model.enabled)
                .enqueue(new EulaInfoCallback(request.getmNumberOfRetries(), new int[0], callback, model));

        Logger2.debug("d", "Exit getEulaInfo");
    }

    /**
     * This method retrieves the text for current EULA requiring sign-off
     *
     * @param request      request_data
     * @param callback contains reference to layer above where the result.
     */
    public static void getEulaText(ResultCallback callback, BaseRequestModel request) {
        Logger2.debug("d", "Enter getEulaText");

        // Same pattern as getEulaInfo, but the request must be a TimestampRangeRequestModel; a
        // cleared cache again ends the call without notifying the callback.
        TimestampRangeRequestModel model = (TimestampRangeRequestModel) request;
        ILoginRestManager apiInterface;

        try {
            apiInterface = ApiServiceFactory.createService(ILoginRestManager.class);
        } catch (CacheClearedException e) {
            Logger2.error("d", "CacheClearedException");
            return;
        }

        // The interface method receives endTime first and startTime second, in that order.
        apiInterface.getEulaText(model.endTime, model.startTime)
                .enqueue(new EulaTextCallback(request.getmNumberOfRetries(), new int[0], callback, model));

        Logger2.debug("d", "Exit getEulaText");
    }

    /**
     * This Method fetches the FTUE screen list
     *
     * @param callback FtueListCallback interface to trigger  FTUE complete list has loaded
     */
    public static void getFtueScreenList(final FtueListCallback callback) {


        ICameraManager apiInterface;
        // Unlike the other calls, any exception here is caught and the callback still gets an
        // empty list, so each outcome of this method ends in one onFtueLoaded call.
        try {
            apiInterface = ApiServiceFactory.createLoginService(ICameraManager.class);
        } catch (Exception e) {
            Logger2.info("d", "Exception in getting Rest Service");
            ArrayList<GetFTUEResponse> ftueList = new ArrayList<GetFTUEResponse>();
            callback.onFtueLoaded(ftueList);
            return;
        }

        Logger2.info("d", "getSelectedLocationId: " + SessionManager.getSelectedLocationId());

        // The selected location id is narrowed from long to int, so ids above Integer.MAX_VALUE
        // wrap; for example 2147483648 becomes -2147483648.
        EntityRequest request = new EntityRequest((int) SessionManager.getSelectedLocationId(), 1);

        apiInterface.getFtueScreenList(request).enqueue(new Callback<ArrayList<GetFTUEResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<GetFTUEResponse>> call, Response<ArrayList<GetFTUEResponse>> response) {
                // A body is required as well as a success code; a failed or bodiless response
                // reports an empty list rather than null.
                if (response.isSuccessful() && response.body() != null) {
                    List<GetFTUEResponse> ftueList = response.body();
                    ArrayList<GetFTUEResponse> defaultlangauageList = new ArrayList<GetFTUEResponse>();
                    // Only entries whose entity id is null are kept: a body with entity ids null,
                    // 7 and null yields a two-entry list in the original order.
                    for (GetFTUEResponse ftueResponse : ftueList) {
                        if (ftueResponse.getEntityId() == null) {
                            defaultlangauageList.add(ftueResponse);
                        }
                    }
                    callback.onFtueLoaded(defaultlangauageList);
                } else {
                    ArrayList<GetFTUEResponse> ftueList = new ArrayList<GetFTUEResponse>();
                    callback.onFtueLoaded(ftueList);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GetFTUEResponse>> call, Throwable t) {
                Logger2.info("d", "Error in API call: " + t.getMessage());
                ArrayList<GetFTUEResponse> ftueList = new ArrayList<GetFTUEResponse>();
                callback.onFtueLoaded(ftueList);
            }
        });
    }

    /**
     * Make Oauth login call with the stored credentials and gets access token.
     *
     */
    public static void reauthenticate(ResultCallback callback) {
        // Runs on the calling thread: the login request below uses execute(), which blocks until
        // the server answers or an IOException is thrown.
        CredentialsRequestModel model = null;
        String userName = "";
        String password = "";
        boolean isRememberMeEnabled = false;
        UserCredentials userCredentials = null;

        Logger2.debug("d", "recived 401 makeOauthLogin calling Login API");

        // Without remember-me the method makes no request and does not call the callback; it only
        // logs and then runs the logout cleanup at the end.
        isRememberMeEnabled = AppUtils.isRememberMeEnabled(ApplicationHolder.instance.getContext());

        if (isRememberMeEnabled) {
            Logger2.debug("d", "recived 401 get credentilas");
            if (ApplicationHolder.instance.getContext() != null) {
                userCredentials = PreferenceUtils.getUserCredentials(ApplicationHolder.instance.getContext());
            }
            // Credentials are missing both when none are stored and when no context is held;
            // either way the cleanup runs and the callback is not called.
            if (userCredentials != null) {
                userName = userCredentials.getUserName();
                password = userCredentials.getPassword();
            } else {
                logoutCleanUp();
                return;
            }

            Logger2.debug("d", "recived 401 calling makeOauthLogin API, UserName " + userName);

            model = new CredentialsRequestModel(userName, password);
            // This object is what a successful re-login delivers to the callback; it carries
            // nothing from the login reply.
            ActionResponse response = new ActionResponse(3);


            // The secondary Retrofit instance is built lazily, so it must be initialized before
            // create() is called on it.
            if (ApiServiceFactory.secondaryRetrofit == null) {
                ApiServiceFactory.initRetrofit();
            }
            Response<TokenResponse> response2;
            ILoginRestManager apiInterface = ApiServiceFactory.secondaryRetrofit.create(ILoginRestManager.class);
            String localeStr = LocaleUtils.getDefaultCulture();
            String userNameStr = model.userName;
            String passwordStr = model.password;
            String grantTypeStr = "password";
            String clientSecretStr = ServerEnvironment.clientSecret;
            // The login form sends the default culture, the stored user name and password, the
            // password grant type, the configured client secret and a fixed "false".
            Call<TokenResponse> clientId = apiInterface.loginUser(localeStr, userNameStr, passwordStr, grantTypeStr, clientSecretStr, "false");

            try {
                response2 = clientId.execute();

                if (response2 != null) {
                    if (response2.isSuccessful()) {
                        new TextResponse();
                        TokenResponse oauthInfo = response2.body();

                        // Tokens are stored before the access token is parsed, so they are already
                        // in CommonCache even when parsing then fails and the cleanup runs.
                        saveTokens(response2);

                        Logger2.debug("d", "recived 401 makeOauthLogin Api sucess");

                        try {
                            AuthTokenHelper.parseUserInfo(oauthInfo.getAccessToken());

                        } catch (JSONException jsonException) {
                            callback.onFailure5(model.getApiKey(), jsonException);
                            logoutCleanUp();
                            return;
                        }

                        callback.onSuccess(response);
                        // A successful login returns here without cleanup; every other path runs
                        // the logout cleanup before returning.
                        return;
                    }

                    // For an unsuccessful reply the server error is turned into an
                    // ApiFailedException: a numeric code such as "401" uses the int constructor,
                    // anything else, such as "invalid_grant", the string one.
                    RESTApiBaseErrorModel baseErrorModel = AppHelper.parseErrorModel(response2);

                    ApiFailedException apiFailedException;
                    try {
                        apiFailedException = new ApiFailedException(Integer.parseInt(baseErrorModel.getError()),
                                baseErrorModel.getErrorDescription());
                    } catch (NumberFormatException ex) {
                        apiFailedException = new ApiFailedException(baseErrorModel.getError(),
                                baseErrorModel.getErrorDescription());
                    }
                    callback.onApiError(model.getApiKey(), apiFailedException);

                    Logger2.info("d", "recived 401 makeOauthLogin Api parseLoginError null");

                } else {
                    // A null response reaches only this log line and then the cleanup; the
                    // callback is not called.
                    Logger2.info("d", "recived 401 makeOauthLogin Api response null");
                }
            } catch (IOException ex) {
                Logger2.info("d", "recived 401 makeOauthLogin Api response exception");

                // I/O failures of the blocking call are reported as failures with the model's API
                // key, then the cleanup runs.
                callback.onFailure5(model.getApiKey(), ex);
            }
        } else {
            Logger2.info("d", "recived 401 makeOauthLogin Api isKeepMeLoggedInEnabled false");

        }
        logoutCleanUp();
    }

    /**
     * This Method will send put request with Ftue select list
     *
     * @param requestBodyList
     */
    public static void putFtueScreenList(List<EntityModuleRequest> requestBodyList) {

        // Nothing is reported back to any caller: the outcome of the PUT is only logged, and a
        // failure to build the service ends the call after a log line.
        ICameraManager apiInterface;

        try {
            apiInterface = ApiServiceFactory.createLoginService(ICameraManager.class);
        } catch (Exception e) {
            Logger2.info("d", "Exception in getting Rest Service");
            return;
        }

        apiInterface.putFtueScreenList(requestBodyList).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger2.info("d", "Put FTUE Screen List success");
                } else {
                    Logger2.info("d", "Put FTUE Screen List failure");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger2.error("d", "Error in API call: " + t.getMessage());
            }
        });
    }

    /**
     * A token call failed with an error other than 400: the held token and authorization header
     * are dropped, so no later call goes out with them.
     */
    public static void handleTokenFailure() {
        CommonCache cache = CommonCache.getInstance();
        // Locking the singleton makes the two fields change together with respect to saveTokens,
        // which takes the same lock.
        synchronized (cache) {
            cache.refreshToken = null;
            cache.auth = null;
        }
    }

    /**
     * Stores the access token, the authorization header and the OTP flags of the login response.
     */
    public static void saveTokens(Response<TokenResponse> response) {
        CommonCache tokenCache = CommonCache.getInstance();
        String accessToken = response.body().getAccessToken();
        // refreshToken receives the access token value, and the listener is told of it while the
        // lock is held, so handleTokenFailure cannot clear the fields in between.
        synchronized (tokenCache) {
            tokenCache.refreshToken = accessToken;
            tokenCache.tokenListener.onTokenChanged(accessToken);
        }

        CommonCache authCache = CommonCache.getInstance();
        String tokenType = response.body().getTokenType();
        String authToken = response.body().getAccessToken();
        synchronized (authCache) {
            // The header value is the token type and access token joined by one space; for example
            // "Bearer" and "abc" give "Bearer abc".
            authCache.auth = tokenType + " " + authToken;
        }

        // Each OTP flag is true only when its header is present and parses to 1: a missing header
        // counts as 0 and gives false, "2" also gives false, and a non-numeric value makes
        // parseInt throw NumberFormatException out of this method.
        String otpSupported = response.headers().get("IsOtpSupported");
        CommonCache.getInstance().otpSupported = (otpSupported != null ? Integer.parseInt(otpSupported) : 0) == 1;
        String otpEnabled = response.headers().get("IsOtpEnabled");
        CommonCache.getInstance().otpEnabled = (otpEnabled != null ? Integer.parseInt(otpEnabled) : 0) == 1;

    }

    @Override
    public void requestUserAuthority(UserAuthorityRequest userAuthorityRequest,
                                     ResultCallback resultCallback) {
        ILoginRestManager apiInterface;
        Logger2.info("d", "userAuthority");

        try {
            apiInterface = ApiServiceFactory.createService(ILoginRestManager.class);
        } catch (CacheClearedException e) {
            Logger2.error("d", "CacheClearedException");
            return;
        }

        // With no cached user info the authority request is sent for user id "0".
        long userID = 0L;
        if (CommonCache.getInstance().userInfo != null) {
            userID = CommonCache.getInstance().userInfo.getUserID();
        }

        // UserAuthorityCallback fixes its retry count at 1; as above, a cleared cache ends the
        // call without notifying resultCallback.
        apiInterface.getAuthority(String.valueOf(userID))
                .enqueue(new UserAuthorityCallback(new int[0], resultCallback, userAuthorityRequest));
    }

    @Override
    public void requestSessionDetails(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        ILoginRestManager sessionService;
        try {
            sessionService = ApiServiceFactory.createService(ILoginRestManager.class);
        } catch (CacheClearedException e) {
            Logger2.error("d", "CacheClearedException");

            return;
        }
        // Here the retry count comes from the request model, unlike requestUserAuthority.
        int retryCount = baseRequestModel.getmNumberOfRetries();

        SchemaRequestCallback schemaRequestCallback =
                new SchemaRequestCallback(retryCount, new int[0], resultCallback, baseRequestModel);
        // The first argument is a fixed literal, not taken from the request model; the second is
        // the session key currently held by SessionManager.
        sessionService.getSessionDeatils(
                String.valueOf(28860),
                SessionManager.sessionKey).enqueue(schemaRequestCallback);
    }


    /**
     * FtueListCallback to hit the get FTUE screen list
     */
    public interface FtueListCallback {
        /**
         * Called with the filtered list or, on any error, an empty list; never with null.
         */
        void onFtueLoaded(ArrayList<GetFTUEResponse> ftueList);
    }

}
