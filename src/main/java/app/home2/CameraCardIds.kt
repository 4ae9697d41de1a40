package app.home2

import app.camera2.CamerasManager
import com.caldeto.tc2.home.data.model.response.HomeCardDevice

/*
 * The camera ids of the home card order, kept beside CamerasManager for the home cards: the
 * widget screen compares a new camera selection with them before it posts an order.
 */

private var cardCameraIds: HashSet<Long>? = null

/** The device ids of the camera cards (types 7 and 9) of the last card order; null until set. */
var CamerasManager.pelvovikDeviceIds: HashSet<Long>?
    get() = cardCameraIds
    set(value) {
        cardCameraIds = value
    }

/** Takes the camera card ids from a card order. */
fun CamerasManager.updatePelvovikDeviceIds(cards: List<HomeCardDevice>) {
    val ids = HashSet<Long>()
    for (card in cards) {
        if (card.itemTypeId == 7 || card.itemTypeId == 9) {
            ids.add(card.primaryId)
        }
    }
    pelvovikDeviceIds = ids
}

/** Asks the server for the camera list again. */
fun CamerasManager.forceUpdateCameraList() {
    fetchCameraList()
}
