/*
 * Turns the stored home card order into a sorted list of widget models, caches it and publishes it
 * on the view model's widgetList. It then builds a WidgetData holding the widgets to push back
 * into the card order. That covers camera ids when a camera card gave no widget, or the first
 * supported camera for video-only locations with no camera widget. It also covers weather when a
 * default timestamp exists but no weather widget was built.
 */
package app.home2

import camera.model.CameraType
import app.camera2.CamerasManager
import app.home.callbacks.DeviceType
import app.home.callbacks.HomeCardDataManager
import logging.Logger2
import session.SessionManager
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera

private const val TAG = "b"

private class HomeCardViewModelUpdateWidgets(private val viewModel: HomeCardViewModel) {

    internal fun updateWidgets() {
        // Before cards load, nothing is cached, published or posted, so any earlier widget list
        // stays in place.
        if (!viewModel.cardsLoaded) {
            return
        }

        val widgets = mutableListOf<BaseWidgetModel>()
        // Set when a camera card could not be turned into a widget
        var isCameraSelected = false
        val cardOrder = HomeCardDataManager.homeCardOrders.value
        if (!cardOrder.isNullOrEmpty()) {
            cardOrder.forEach { device ->
                val widget = when (device.itemTypeId) {
                    3 -> HomeCardWidgetUtils.toAutomationWidget(device)

                    7, 9 -> {
                        HomeCardWidgetUtils.createCameraWidget(device).also {
                            if (it == null && !isCameraSelected) {
                                isCameraSelected = true
                            }
                        }
                    }

                    12,
                    13 -> HomeCardWidgetUtils.createSceneWidget(device)

                    // Weather and events widgets are added directly inside the branch, which then
                    // yields null so the shared add below does not add them a second time.
                    14 -> {
                        widgets.add(
                            BaseWidgetModel(
                                DeviceType.WEATHER,
                                false,
                                0L,
                                device.itemOrderId
                            )
                        )
                        null
                    }

                    15 -> {
                        widgets.add(
                            BaseWidgetModel(
                                DeviceType.EVENTS,
                                false,
                                0L,
                                device.itemOrderId
                            )
                        )
                        null
                    }

                    else -> null
                }
                widget?.let { widgets.add(it) }
            }
        }

        // Orders widgets by ascending sortOrder regardless of the order cards were iterated;
        // sortOrders 3, 1, 2 end up as 1, 2, 3.
        widgets.sortWith(kotlin.Comparator { o1, o2 -> o1.sortOrder - o2.sortOrder })

        // The cache and the LiveData each receive a separate ArrayList copy of the local list.
        HomeCardWidgetUtils.setCachedWidgets(ArrayList(widgets))
        viewModel.widgetList.value = ArrayList<BaseWidgetModel?>(widgets)

        val toBeReordered = WidgetData()
        if (isCameraSelected) {
            // Keeps the primaryId of each camera-type card (7 or 9) that CamerasManager still
            // knows; for camera cards with ids 42 and 50 where only 42 is known, the result is
            // [42].
            toBeReordered.selectedCameraIds = cardOrder?.filter {
                it.itemTypeId == 7 || it.itemTypeId == 9
            }?.mapNotNull {
                if (CamerasManager.getCameraByDeviceId(it.primaryId) != null) {
                    it.primaryId
                } else {
                    null
                }
            }?.toLongArray()
        }

        // For video-only locations without a camera widget, this replaces any ids gathered above
        // with the first supported camera's deviceType, provided its partner is one of the four
        // handled types.
        if (AppUtils.isVideoOnlyLocation() && widgets.find { it.type == DeviceType.CAMERA } == null && cardOrder != null) {
            val videoList = CamerasManager.getSupportedCameras()
            val devId = if (!videoList.isNullOrEmpty()) {
                when (videoList[0].camera?.partner) {
                    CameraType.pelvoVik -> (videoList[0] as DoorBell).deviceType.toLong()
                    CameraType.garmeTra -> (videoList[0] as GarmeTraCamera).deviceType.toLong()
                    CameraType.xavi -> (videoList[0] as UnicornCamera).deviceType.toLong()
                    CameraType.pelvovik_gen5 -> (videoList[0] as PelvovikGen5Doorbell).deviceType.toLong()
                    else -> -1L
                }
            } else {
                -1L
            }

            // -1 stands for an empty camera list or an unhandled partner, in which case any
            // earlier camera ids are kept.
            if (devId != -1L) {
                toBeReordered.selectedCameraIds = longArrayOf(devId)
            }
        }

        if (AppUtils.hasDefaultHomeCardTimestamp() && widgets.find { it.type == DeviceType.WEATHER } == null && cardOrder != null) {
            toBeReordered.isWeatherSelected = true
        }

        // Posting waits for the camera list to load when video is supported, and happens only if
        // the camera ids or the weather flag are non-null.
        if ((!AppUtils.hasVideoSupport() || CamerasManager.cameraListLiveData.value != null) &&
            (toBeReordered.selectedCameraIds != null || toBeReordered.isWeatherSelected != null)
        ) {
            Logger2.debug(TAG, "processing user selected widgets")
            HomeCardViewModel.postHomeCardOrder(toBeReordered)
            // After posting, the location's homeCardUpdatedTimestamp is blanked, but only when a
            // default timestamp was present at that point.
            if (AppUtils.hasDefaultHomeCardTimestamp()) {
                Logger2.debug(TAG, "new user status was reset")
                SessionManager.getLocation()?.locationModuleFlags?.homeCardUpdatedTimestamp =
                    ""
            }
        } else {
            Logger2.debug(
                TAG,
                "selected widgets not processed, camera list loaded = " +
                        "${!AppUtils.hasVideoSupport() || CamerasManager.cameraListLiveData.value != null}"
            )
        }
    }
}
