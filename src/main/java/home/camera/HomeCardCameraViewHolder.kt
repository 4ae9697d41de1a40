package home.camera

import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView
import home.cards.WidgetViewHolder

/** The camera card row of the home widget list; the card loads its cameras itself. */
class HomeCardCameraViewHolder(view: HomeCardCameraView) : WidgetViewHolder(view)
