/*
 * Reacts to a loaded camera list. It refreshes the Pelvovik camera ids from the cached card order
 * and asks the view model to rebuild the widgets. It then sets pushMessage to a string resource,
 * or to null when there is no user info, the push status is 2, or there is no current location.
 */
package app.home2

import session.SessionManager
import camera.model.CameraType
import app.camera2.CamerasManager
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import app.home.callbacks.HomeCardDataManager
import logging.Logger2
import app.session.CommonCache

class CameraListFetchHandler(val viewModel: HomeCardOrderViewModel) : Function1<List<ICamera>?, Unit> {
    override fun invoke(cameras: List<ICamera>?) {
        if (cameras == null) return

        Logger2.log("b", "All camera list fetched")

        // This is skipped when no card order is cached, and cameraIds then keeps its earlier
        // value.
        HomeCardDataManager.instance.getHomeCardOrders().value?.let { CamerasManager.updatePelvovikDeviceIds(it) }

        viewModel.fetchHomeCards()

        // Each return@run value becomes pushMessage. Setting value directly must happen on the
        // main thread.
        viewModel.pushMessage.value = run {
            if (CommonCache.getInstance().userInfo == null ||
                CommonCache.getInstance().userInfo.pushNotificationStatus == 2
            ) {
                return@run null
            }

            val location = SessionManager.getCurrentLocation()

            // This shadows the parameter, so the messages below depend on the supported cameras,
            // not on the fetched list.
            val cameras = CamerasManager.getSupportedCameras()

            if (location == null) {
                return@run null
            }

            val geoFenceStatus = location.getLocationModuleFlags().geofenceStatusForLocation

            // With geofence status 2, the message depends only on whether any supported camera is
            // Pelvovik.
            if (geoFenceStatus != null && geoFenceStatus == 2) {
                // A null list gives null here and falls to else.
                val res = when (cameras?.any { it.streamState == CameraType.pelvoVik }) {
                    true -> {
                        R.string.msg_push_notifications_are_turned
                    }
                    else -> {
                        R.string.msg_push_notifications_are
                    }
                }
                return@run res
            }

            // Otherwise the first Pelvovik or xavi camera decides the message. With no such camera
            // nothing is shown.
            cameras?.forEach { camera ->
                val goPushNotificationsAreTurnedPelvovik = (camera.streamState == CameraType.pelvoVik)
                // List order decides the message: with [xavi, Pelvovik], the xavi camera returns
                // first.
                if (goPushNotificationsAreTurnedPelvovik) {
                    return@run R.string.msg_push_notifications_are_turned_pelvovik
                }

                val goPushNotificationsAreTurnedOn = (camera.streamState == CameraType.xavi)
                if (goPushNotificationsAreTurnedOn) {
                    return@run R.string.msg_push_notifications_are_turned
                }
            }
            null
        }
    }
}
