package com.caldeto.tc2.scenes.view

import com.caldeto.tc2.core.data.model.Result
import logging.Logger
import app.lormelor.SceneRowItem

/**
 * Copies a changed row item into the widget and redraws it only when the value differs.
 */
class SceneRowItemObserver(private val view: SceneWidgetView) : (Result<SceneRowItem>?) -> Unit {

    override fun invoke(t: Result<SceneRowItem>?) {
        Logger.w(view.TAG, "scene row item value == $t")
        var updateView = false
        when (t) {
            is Result.Success -> {
                val current = view.sceneRowItem
                val item = t.data
                // A widget with no row item yet is given the new item, and an equal item
                // skips the redraw.
                if (current != item) {
                    Logger.w(view.TAG, "needs to update view ${current == item}")
                    // update local model
                    view.sceneRowItem = t.data
                    updateView = true
                } else {
                    Logger.w(view.TAG, "No need to update view ${current == item}")
                }
            }
            else -> {
                Logger.w(view.TAG, "scene row item ignored")
            }
        }
        if (updateView) {
            view.updateViewState()
        }
    }
}
