package app.home2

import app.camera2.CamerasManager
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import logging.Logger2

class CardListFetchHandler(val viewModel: HomeCardOrderViewModel) : Function1<List<HomeCardDevice>?, Unit> {
    override fun invoke(homeCards: List<HomeCardDevice>?) {
        // A null list is ignored, and cardsLoaded stays unchanged.
        if (homeCards == null) return

        Logger2.log("b", "HomeCardDevices: GET = $homeCards")

        viewModel.cardsLoaded = true
        // Refreshes the Pelvovik ids that postHomeCardOrder compares camera selections with, before
        // the widgets are rebuilt.
        CamerasManager.updatePelvovikDeviceIds(homeCards)
        viewModel.fetchHomeCards()
    }
}
