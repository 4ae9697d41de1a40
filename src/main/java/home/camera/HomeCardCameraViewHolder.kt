package home.camera

import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.CameraWidgetModel
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView
import home.cards.WidgetViewHolder

/** The camera card row of the home widget list: the card shows the row's camera. */
class HomeCardCameraViewHolder(val view: HomeCardCameraView) : WidgetViewHolder(view) {

    override fun bind(widgetModel: BaseWidgetModel, view: TCRecyclerView?) {
        super.bind(widgetModel, view)
        (widgetModel as? CameraWidgetModel)?.let { this.view.setCamera(it.cameraData) }
    }
}
