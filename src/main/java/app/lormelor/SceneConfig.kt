/*
 * Scene count limits that Gson writes straight into the backing fields through
 * @field:SerializedName, each left null when its key is absent.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

data class SceneConfig(

    @field:SerializedName("CurrentSmartSceneCount")
    val CurrentSmartSceneCount: Int? = null,

    @field:SerializedName("MaximumDevicesPerScene")
    val MaximumDevicesPerScene: Int? = null,

    @field:SerializedName("MaximumSmartScenes")
    val MaximumSmartScenes: Int? = null
)
