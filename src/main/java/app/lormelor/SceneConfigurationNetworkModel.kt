/*
 * Pairs the ActionConfig and SceneConfig sections of one response; either stays null when its key
 * is missing.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

data class SceneConfigurationNetworkModel(

    @field:SerializedName("ActionConfig")
    val ActionConfig: ActionConfig? = null,

    @field:SerializedName("SceneConfig")
    val SceneConfig: SceneConfig? = null
) : ApiResponse()
