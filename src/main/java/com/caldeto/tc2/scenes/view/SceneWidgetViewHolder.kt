/*
 * Holds a SceneWidgetView in the home card list. The Factory builds the view from the parent's
 * context. bind runs the base binding first and then, only for a SceneWidgetModel, binds the view
 * to the model's sceneId using the MvpView given at creation.
 */
package com.caldeto.tc2.scenes.view

import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import app.view3.MvpView
import home.cards.WidgetViewHolder

class SceneWidgetViewHolder(view: SceneWidgetView, val baseView: MvpView):
    WidgetViewHolder(view) {

    object Factory {
        fun create(parent: RecyclerView, baseView: MvpView): SceneWidgetViewHolder {
            val view = SceneWidgetView(parent.context)
            return SceneWidgetViewHolder(view, baseView)
        }
    }
    override fun bind(widgetModel: BaseWidgetModel, view: TCRecyclerView?) {

        super.bind(widgetModel, view)
        if(widgetModel is SceneWidgetModel) {
            with(this.itemView as SceneWidgetView) {
                this.bind(widgetModel.sceneId, true, baseView)
            }
        }

    }

}
