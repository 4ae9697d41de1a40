package com.caldeto.tc2.scenes.data.model

import com.caldeto.tc2.core.data.model.BaseWidgetModel
import app.home.callbacks.DeviceType
import app.lormelor.SceneRowItem

/**
 * Widget model for a scene; two models are equal when the base model and the scene id match.
 */
class SceneWidgetModel(sceneRowItem: SceneRowItem, widgetId: Long, val sceneId: Long, index: Int) : BaseWidgetModel(DeviceType.SCENE, false, widgetId, index) {
    /**
     * Both the base model comparison and the scene id must match; a matching scene id alone is not
     * enough.
     */
    override fun equals(other: Any?): Boolean {
        if(other != null && other is SceneWidgetModel && super.equals(other)) {
            return sceneId == other.sceneId
        }

        return false
    }
}
