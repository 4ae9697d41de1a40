package com.caldeto.tc2.network.login;

import app.auth3.TokenResponse;
import app.common.ApiResponse;
import app.model3.AppStaticKeysResponse;
import app.model3.EulaElementResponse;
import app.model3.EulaListResponse;
import app.model3.SessionDetailsResponse;

import com.caldeto.tc2.core.data.model.InterfaceSchemaInfo;
import com.caldeto.tc2.core.data.model.UserAuthorityResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

/**
 * Retrofit endpoints for login, EULA and session handling. loginUser posts its credentials as
 * form-encoded fields to the relative "token" path. The caller's language goes in the
 * Accept-Language header.
 */
public interface ILoginRestManager {

    /**
     * <p>
     * Validates the user credentials with the server.
     * </p>
     * 
     * @param userName - holds the user name.
     * @param password - holds the password.
     * @param grant_type - holds the grant type.
     * @param client_id - holds the client id.
     * @return response from api.
     */
    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> loginUser(@Header("Accept-Language") String acceptLanguage,
                                  @Field("username") String userName,
                                  @Field("password") String password,
                                  @Field("grant_type") String grant_type,
                                  @Field("client_id") String client_id,
                                  @Field("otprequired") String otprequired);


    /**
     * <p>
     * getAllAppKeys
     * </p>
     * This method retrieves the app keys
     *
     * @param nAppID - App Id for which we need the app keys.
     */
    @GET("api/v1/authentication/apps/{appId}/info")
    Call<AppStaticKeysResponse> getAllAppKeys(@Path("appId") int nAppID);

    /**
     * Retrieves the data related to the app
     *
     * @return EulaListResponse- response
     */
    @GET("api/v1/eula/PostloginEula/{IsPostLoginEula}")
    Call<EulaListResponse> getEulaInfo(@Path("IsPostLoginEula") Boolean isPostLogin);

    /**
     * Both IDs are primitive longs, so a value is always present in the path.
     */
    @GET("api/v1/eula/{EulaID}/language/{LanguageID}/eulaText")
    Call<EulaElementResponse> getEulaText(@Path("EulaID") long nEulaId, @Path("LanguageID") long nLanguageId);

    /**
     * Sign the Eula
     *
     * @return ApiResponse- response
     */
    @PUT("api/v1/eula/{EulaId}/language/{LanguageId}/conuntry/{CountryId}/signEula")
    Call<ApiResponse> signEULA(@Path("EulaId") long nEulaId,
                               @Path("LanguageId") long nLanguageId,
                               @Path("CountryId") long nCountryId);

    /**
     * Retrieves the data related to the version of the schema supported by the device
     *
     * @param nappId - App Id
     */
    @GET("api/v2/interfaceSchema/clientId/{appId}/clientAppVersion")
    Call<InterfaceSchemaInfo> getInterfaceSchema(@Path("appId") int nappId,
                                                 @Query("appVersion") String appVersion);

    /**
     * <p>
     * logout
     * </p>
     * This service call is used to perra form logout functionality
     *
     * @return response from logout api
     */
    @POST("api/v1/authentication/logout")
    Call<ApiResponse> postLogout();

    /**
     * Unlike the numeric IDs elsewhere, userId is a String path segment, and Retrofit URL-encodes
     * it.
     */
    @GET("api/v1/account/users/{userId}/partitions/userauthority")
    Call<UserAuthorityResponse> getAuthority(@Path("userId") String userID);

    /**
     * Both query values are Strings. Retrofit omits a query parameter whose value is null rather
     * than sending it empty.
     */
    @GET("api/v1/authentication/sessiondetails")
    Call<SessionDetailsResponse> getSessionDeatils(
            @Query("appId") String nappId,
            @Query("appVersion") String nAppVersion);

    /**
     * <p>
     * acceptRootedDeviceUsage
     * </p>
     * This service call is used to accept rooted device usage.
     */
    @PUT("api/v1/eula/acceptRootedDeviceUsage")
    Call<ApiResponse> acceptRootedDeviceUsage();
}
