/*
 * Retrofit interface with two HTTP calls on the same per-device calls path: a POST that starts a
 * call and a DELETE that carries a body and ends it. The caller passes the authorization token,
 * app ID, client ID and device ID on every call.
 */
package com.caldeto.tc2.network.ellefen.service;

import okhttp3.RequestBody;

import zm.AssetFile;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Call;

/**
 * Starts and ends calls on a doorbell device.
 */
public interface ElleFenDeviceService {

    /**
     * The JSON request body goes to the device's calls path, and the Retrofit converter turns the
     * response body into an AssetFile.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/v3/devices/{deviceId}/calls")
    Call<AssetFile> invite(@Header("Authorization") String accessToken,
                          @Header("x-pelvovik-app-id") String appID,
                          @Header("x-pelvovik-client-id") String clientID,
                          @Path("deviceId") String deviceId,
                          @Body RequestBody requestBody);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @HTTP(method = "DELETE", path = "/api/v3/devices/{deviceId}/calls", hasBody = true)
    Call<Void> hangUp(@Header("Authorization") String accessToken,
                     @Header("x-pelvovik-app-id") String appID,
                     @Header("x-pelvovik-client-id") String clientID,
                     @Path("deviceId") String deviceId,
                     @Body RequestBody requestBody);
}
