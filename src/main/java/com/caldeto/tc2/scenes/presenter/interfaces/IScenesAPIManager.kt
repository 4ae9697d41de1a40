/*
 * Declares a Retrofit interface for scene endpoints that are all scoped to a location id in the
 * URL path. Each method returns an unexecuted Call, so the caller must execute or enqueue it to
 * send the request.
 */
package com.caldeto.tc2.scenes.presenter.interfaces

import app.common.ApiResponse
import app.lormelor.SceneAPIModel
import app.lormelor.SceneConfigurationNetworkModel
import app.lormelor.SceneListNetworkModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IScenesAPIManager {

    @GET("api/v1/locations/{locationId}/AutomationDevice/config/sceneAction")
    fun getSceneConfiguration(@Path("locationId") locationId: Long): Call<SceneConfigurationNetworkModel>

    @GET("api/v1/locations/{locationId}/AutomationDevice/ListScene")
    fun getSceneList(@Path("locationId") locationId: Long): Call<SceneListNetworkModel>

    /**
     * Adds or edits through one endpoint, sending the whole SceneAPIModel as the JSON request
     * body.
     */
    @POST("api/v1/locations/{locationId}/AutomationDevice/addEdit")
    fun addEditScene(
        @Path("locationId") locationId: Long,
        @Body scene: SceneAPIModel
    ): Call<ApiResponse>

    /**
     * A single path id identifies what to delete.
     */
    @DELETE("api/v1/locations/{locationId}/AutomationDevice/{actionIdSceneId}/delete")
    fun deleteScene(
        @Path("locationId") locationId: Long,
        @Path("actionIdSceneId") actionIdSceneId: Long
    ): Call<ApiResponse>

    @POST("api/v1/locations/{locationID}/AutomationDevice/Scenes/{sceneID}/Run")
    fun runScene(
        @Path("locationID") locationId: Long,
        @Path("sceneID") sceneId: Long
    ): Call<ApiResponse>
}
