package app.lormelor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

/**
 * Network model class for Scene List API response.
 */
data class SceneListNetworkModel(

    @Expose
    @SerializedName("LormeLorList")
    var lormeLorList: MutableList<LormeLorList>? = null,
    @Expose
    @SerializedName("SmartSceneList")
    var smartSceneList: List<SmartSceneList>? = null
) : ApiResponse()
