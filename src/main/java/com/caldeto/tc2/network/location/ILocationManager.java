package com.caldeto.tc2.network.location;

import app.common.ApiResponse;
import app.request2.TimedCommandRequest;

import com.caldeto.tc2.core.data.model.response.location.LocationInfoRestResponse;
import com.caldeto.tc2.home.data.model.response.LocationTimingResponse;
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import retrofit2.Call;

/**
 * Retrofit endpoints scoped to a location. Paths are relative and resolve against the Retrofit
 * instance's base URL. Location, user and device IDs are boxed Long path values, and Retrofit
 * rejects a null path value at call creation. GET and POST share the accountontest path: GET reads
 * the data, while POST with a TimedCommandRequest stops the mode. The home card order is written
 * with the same HomeCardOrderResponse type that the GET returns. updateCodeLengthFlag carries all
 * three IDs as path segments and sends no body.
 */
public interface ILocationManager {

    /**
     * Gets the location info for a particular location
     *
     * @param nLocationId The location ID
     * @return A location response object
     */
    @GET("api/v1/locations/{locationId}/locationInfo")
    Call<LocationInfoRestResponse> getLocation(@Path("locationId") Long nLocationId);

    /**
     * <p>
     * Get Account On Test Data
     * </p>
     * The getAccountOnTestData method is used to get the account on test data for a particular location.
     *
     * @param locationId - LocationInfo Id
     * @return response from api as LocationTimingResponse Object Reference
     */
    @GET("api/v1/dealers/locations/{locationId}/accountontest")
    Call<LocationTimingResponse> getAccountOnTestData(@Path("locationId") Long locationId);

    /**
     * <p>
     * stopAccountOnTest
     * </p>
     * This is used to stop the account on test mode for a particular location.
     *
     * @param locationId        - LocationInfo Id
     * @param timedCommandRequest - Request Object
     * @return response from api
     */
    @POST("api/v1/dealers/locations/{locationId}/accountontest")
    Call<ResponseBody> stopAccountOnTest(@Path("locationId") Long locationId,
                                         @Body TimedCommandRequest timedCommandRequest);

    /**
     * <p>
     * setHomeCardOrder
     * </p>
     * The setHomeCardOrder method is used to set the Home Cards Order for a particular location.
     *
     * @param nUserID         - Long
     * @param nLocationId     - Long
     * @param setHomeCardRequest - HomeCardOrderResponse
     * @return Call<ApiResponse>.
     */
    @POST("api/v1/account/users/{userId}/locations/{locationId}/homeCardEx")
    Call<ApiResponse> setHomeCardOrder(@Path("userId") Long nUserID,
                                       @Path("locationId") Long nLocationId,
                                       @Body HomeCardOrderResponse setHomeCardRequest);

    /**
     * <p>
     * getHomeCardOrder
     * </p>
     * The getHomeCardOrder method is used to get the Home Cards Order for a particular location.
     *
     * @param nUserID     - Long
     * @param nLocationId - Long
     * @return HomeCardOrderResponse
     */
    @GET("api/v1/account/users/{userId}/locations/{locationId}/homeCardEx")
    Call<HomeCardOrderResponse> getHomeCardOrder(@Path("userId") Long nUserID,
                                                 @Path("locationId") Long nLocationId);

    /**
     * <p>
     * updateCodeLengthFlag
     * </p>
     * This is used to update code length flag for a particular location.
     *
     * @param nLocationId - Long
     * @param nDevId      - Long
     * @param nUserID     - Long
     * @return Call<ApiResponse>
     */
    @PUT("api/v1/locations/{locationId}/UpdateCodeLengthFlag/deviceId/{deviceId}/UserID/{userId}")
    Call<ApiResponse> updateCodeLengthFlag(@Path("locationId") Long nLocationId,
                                           @Path("deviceId") Long nDevId,
                                           @Path("userId") Long nUserID);

}
