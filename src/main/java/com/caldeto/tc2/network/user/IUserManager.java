/*
 * Retrofit interface for account calls: reading a user's details by user ID and user type, and
 * changing a password.
 */
package com.caldeto.tc2.network.user;

import app.common.ApiResponse;
import app.devices.UserDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IUserManager {
    @GET("api/v1/account/users/{userId}/Type/{userTypeId}")
    Call<UserDetailsResponse> getUserDetails(
            @Path("userId") long userId,
            @Path("userTypeId") int userTypId
    );

    @PUT("api/v1/account/updatePassword/{oldPassword}/{newPassword}/{appId}/{appVer}")
    Call<ApiResponse> updatePassword(@Path("oldPassword") String oldPassword,
                                     @Path("newPassword") String newPassword,
                                     @Path("appId") int appId,
                                     @Path("appVer") String appVer
    );
}
