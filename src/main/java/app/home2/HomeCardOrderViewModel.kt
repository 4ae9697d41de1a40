package app.home2

import session.SessionManager
import app.analytics.AppHelper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.automation.AutomationDeviceManager
import app.camera2.AutomationType
import app.camera2.CamerasManager
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.UnicornCamera
import app.home.callbacks.DeviceType
import app.home.callbacks.HomeCardDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.request2.DetailRequest
import app.scene.command.ScenesManager

class HomeCardOrderViewModel : ViewModel() {

    val widgetList = MediatorLiveData<ArrayList<BaseWidgetModel?>>()
    /**
     * Holds a string resource id for the push notification message, or null when none should be
     * shown.
     */
    val pushMessage = MutableLiveData<Int?>()

    val cardDevices = HomeCardDataManager.instance.getHomeCardOrders()

    /**
     * The home screen's widgets: widgetList without empty slots. The screen adds the card order,
     * camera and scene lists as sources (onCardDevicesLoaded, onCamerasLoaded, onScenesLoaded),
     * each of which rebuilds widgetList.
     */
    val homeCards = MediatorLiveData<List<BaseWidgetModel>>()

    /** The camera list, as a source of homeCards. */
    val cameras: MutableLiveData<List<com.caldeto.tc2.video.model.camera.ICamera>>
        get() = cameraList

    /** The scene list, as a source of homeCards. */
    val scenes
        get() = sceneList

    /** Set to true once a new card order was sent. */
    val orderResult = MutableLiveData<Boolean>()

    val cameraList = CamerasManager.getCameraListLiveData()
    val sceneList = ScenesManager.getScenes(false, true)

    /**
     * Set to true by CardListFetchHandler once the home card order has arrived.
     */
    var cardsLoaded = false

    companion object {
        const val initialCount = 0
        /**
         * Returns null when there is no current location or it has no device of class 1. primaryId
         * is that device's id and singleItemId is -1, matching the table below.
         */
        fun buildLocationCard(): HomeCardDevice? {
            val baseLocation = SessionManager.getCurrentLocation()
            val primaryDevice =
                baseLocation?.getDeviceFromDeviceClass(1)
                    ?: return null
            return HomeCardDevice().apply {
                setSingleItemInfo(primaryDevice.deviceID, -1, -1)
                itemTypeId = 1
                itemOrderId = 1
            }
        }

        /**
         * Builds the complete card order from the user's selection and posts it, but only when the
         * selection differs from what is already shown.
         */
        fun postHomeCardOrder(userSelectedWidgets: WidgetData) {

            /*
               HomeCard Device holds primaryId, singleItemId in the following manner
                                          primaryId       singleItemId
                   for LocationCard           id                -1
                   for CameraCard             id                -1
                   for AutomationDevice     deviceId(CP)   automationDeviceId
                   for Scene                locationId         sceneId
                   for Event                  -1               -1
                   for Weather                -1               -1
               */


            // Extract selected widget Ids from user
            val selectedCamera =
                AppUtils.toLongHashSet(userSelectedWidgets.selectedCameraIds)
            val selectedAutomationDevice =
                AppUtils.toLongHashSet(userSelectedWidgets.selectedAutomationDeviceIds)
            val selectedScene =
                AppUtils.toLongHashSet(userSelectedWidgets.selectedSceneIds)
            val selectedEvent = userSelectedWidgets.isEventSelected
            val selectedWeather = userSelectedWidgets.isWeatherSelected

            // Extract already added widgets
            val preselectedAutomationDevice = HomeCardWidgetUtils.getCachedWidgets()
                ?.filterIsInstance<AutomationDeviceWidgetModel>()
                ?.map { it.deviceId }
                ?.toSet()
            // Both preselected sets are null when getCachedWidgets returns null, which the null
            // checks below rely on.
            val preselectedScene = HomeCardWidgetUtils.getCachedWidgets()
                ?.filterIsInstance<SceneWidgetModel>()
                ?.map { it.sceneId }
                ?.toSet()
            val preselectedEvent = HomeCardWidgetUtils.hasWidgetOfType(DeviceType.EVENTS)
            val preselectedWeather = HomeCardWidgetUtils.hasWidgetOfType(DeviceType.WEATHER)

            /*
                If the selectedX is not null and contains different ids than preselectedX then API call is made or
                if selectedX is null then preselectedX ids from cache is taken as API input
                (Edge case) if both selectedX and preselectedX is null it implies no
                automation(s) or scene(s) were pre-added and no widget was selected.
                 */
            val shouldPost = (selectedCamera != null && selectedCamera != CamerasManager.cameraIds) ||
                    !(
                            (selectedAutomationDevice == null || (selectedAutomationDevice == preselectedAutomationDevice)) &&
                                    (selectedScene == null || (selectedScene == preselectedScene)) &&
                                    (selectedEvent == null || selectedEvent == preselectedEvent) &&
                                    (selectedWeather == null || selectedWeather == preselectedWeather))

            // Posts when the camera selection differs from the known Pelvovik camera ids, or when
            // any other selection is non-null and differs from what is already on the home screen.
            // A null selection counts as unchanged, so nothing is sent when every field is null.
            if (shouldPost) {

                Logger2.log("b","shouldPost = true: Making api call")

                // Assign values if not null else take from preloaded data.
                // This check accounts for the case when selectedX is null but preloadedX is also null
                // In which we do not tamper with the preloadedX, just send it as it is in API
                val getRequest = DetailRequest()

                // A null selection falls back to the cached widgets, so the posted list still
                // carries every card already shown. When both are null that group adds no cards.
                val request1 = selectedAutomationDevice ?: preselectedAutomationDevice
                val request2 = selectedScene ?: preselectedScene
                val request3 = selectedEvent ?: preselectedEvent
                val request4 = selectedWeather ?: preselectedWeather


                val homeCards = mutableListOf<HomeCardDevice>()

                // The location card always comes first with order 1. It is left out when the
                // current location has no device of class 1.
                buildLocationCard()?.let { homeCards.add(it) }

                // Camera
                var orderID: Int
                (selectedCamera ?: CamerasManager.cameraIds)?.forEach { id ->
                    CamerasManager.getCameraByDeviceId(id)?.let {
                        val temp = HomeCardDevice()
                        temp.setSingleItemInfo(id, -1, -1)
                        // DoorBell and UnicornCamera cards use type 7, and every other camera uses
                        // type 9. Ids with no matching camera add no card.
                        val type = when (it) {
                            is DoorBell, is UnicornCamera -> 7
                            is GarmeTraCamera -> 9
                            else -> 9
                        }

                        temp.itemTypeId =
                            type
                        // An order of -1 marks a card with no position yet. Such cards are
                        // numbered after all cards are built.
                        orderID =
                            HomeCardWidgetUtils.getWidgetSortOrderByDevice(id)
                        temp.itemOrderId =
                            orderID
                        homeCards.add(temp)
                    }
                }

                // Automation
                request1?.forEach { id ->
                    AutomationDeviceManager.getAutomationDeviceById(id)
                        ?.let {
                            val temp = HomeCardDevice()
                            // Devices without their own id are filed under the first device of
                            // class 3 in the current location, or under 0 when there is none.
                            val deviceId =
                                if (it.mDeviceID != 0L) {
                                    it.mDeviceID
                                } else {
                                    SessionManager.getCurrentLocation()?.deviceList?.firstOrNull {
                                        it.getDeviceClassID() == 3
                                    }?.deviceID ?: 0L
                                }
                            temp.setSingleItemInfo(
                                deviceId,
                                it.automationDeviceIdForHomeCardOrder,
                                AutomationType.typeOf(it)
                            )
                            temp.itemTypeId = 3
                            // The sort order is looked up by the same id that is stored as
                            // singleItemId, not by the device id used as primaryId.
                            orderID =
                                HomeCardWidgetUtils.getWidgetSortOrderByDevice(it.automationDeviceIdForHomeCardOrder)
                            temp.itemOrderId =
                                orderID
                            homeCards.add(temp)
                        }
                }

                // Scene
                request2?.forEach { id ->
                    ScenesManager.findSceneById(id)?.let {
                        val temp = HomeCardDevice()
                        // primaryId is the selected location id and singleItemId is the scene id,
                        // as in the table above. Scenes that can't be found are skipped.
                        temp.setSingleItemInfo(
                            SessionManager.getSelectedLocationId(),
                            id,
                            -1
                        )
                        temp.itemTypeId = 13
                        orderID =
                            HomeCardWidgetUtils.getWidgetSortOrderByDevice(id)
                        temp.itemOrderId =
                            orderID
                        homeCards.add(temp)
                    }
                }

                // Event
                if (request3) {
                    // Event and weather cards carry no ids, so all three id fields are -1.
                    val temp = HomeCardDevice()
                    temp.itemTypeId = 15
                    temp.setSingleItemInfo(-1, -1, -1)
                    orderID = HomeCardWidgetUtils.getWidgetSortOrderByType(DeviceType.EVENTS)
                    temp.itemOrderId = orderID
                    homeCards.add(temp)
                }

                // Weather
                if (request4) {
                    val temp = HomeCardDevice()
                    temp.itemTypeId = 14
                    temp.setSingleItemInfo(-1, -1, -1)
                    orderID = HomeCardWidgetUtils.getWidgetSortOrderByType(DeviceType.WEATHER)
                    temp.itemOrderId = orderID
                    homeCards.add(temp)
                }

                //Widgets which are present in cards (and having -1 as orderId) should be added in order
                var orderList = homeCards.filter { it.itemOrderId == -1 }

                // Runs only when at least one card still has order -1.
                if (orderList.isNotEmpty()) {

                    // On a video-only location the unplaced camera cards take the first positions
                    // and already placed cards move behind them. Example: two new cameras and
                    // placed cards at 1 and 2 give the cameras 1 and 2 and the others 3 and 4.
                    if (AppUtils.isVideoOnlyLocation()) {
                        val videoWidgetList =
                            orderList.filter { it.itemTypeId == 7 ||
                                    it.itemTypeId == 9 }

                        // Taken before the cameras are numbered, so only the previously placed
                        // cards are shifted.
                        val orderedWidgetList = homeCards.filter { it.itemOrderId != -1 }

                        var primaryWidgetIndex = 0
                        videoWidgetList.forEach {
                            it.itemOrderId = ++primaryWidgetIndex
                        }

                        // Already ordered widgets move behind the video widgets
                        orderedWidgetList.forEach {
                            it.itemOrderId = it.itemOrderId + primaryWidgetIndex
                        }

                        // Recomputed so the cameras numbered above are not numbered again below.
                        orderList = homeCards.filter { it.itemOrderId == -1 }
                    }

                    // Remaining unplaced cards follow the highest order in use. Example: a highest
                    // order of 4 gives 5, 6 and so on.
                    var startIndex =
                        homeCards.maxByOrNull { it.itemOrderId }?.itemOrderId ?: -1

                    // When every card is still -1 the counter starts at 1, so the first card gets
                    // 2.
                    if (startIndex == -1) {
                        startIndex = 1
                    }
                    orderList.forEach {
                        it.itemOrderId = ++startIndex
                    }
                }

                val resp = HomeCardOrderResponse().apply {
                    itemOrderInfo = homeCards
                }
                Logger2.log("b", "HomeCardDevices: POST = $homeCards")
                getRequest.detail = resp
                HomeCardDataManager.instance.postHomeCardOrder(getRequest)

                // Analytics are tagged only for cards not yet on the home screen. The location
                // card is never tagged.
                getRequest.detail.itemOrderInfo
                    .filterNot {
                        when (it.itemTypeId) {
                            1 -> true
                            15 -> HomeCardWidgetUtils.hasWidgetOfType(DeviceType.EVENTS)
                            14 -> HomeCardWidgetUtils.hasWidgetOfType(DeviceType.WEATHER)
                            else -> HomeCardWidgetUtils.hasWidgetForDevice(it.primaryId) || HomeCardWidgetUtils.hasWidgetForDevice(it.singleItemId)
                        }
                    }
                    .forEach {
                        when (it.itemTypeId) {
                            13 -> {
                            }
                            3 -> {
                                AutomationDeviceManager
                                    .getAutomationDeviceById(it.singleItemId)?.let { ad ->
                                        AppHelper.tagHomeCardAdd(
                                            "Automation",
                                            HomeCardWidgetUtils.deviceTypeName(ad)
                                        )
                                    }
                            }
                            7 -> AppHelper.tagHomeCardAdd(
                                "Camera",
                                "Pelvovik"
                            )
                            9 -> {
                                val tempCam = CamerasManager.getCameraByDeviceId(it.primaryId)
                                // Model strings other than the three listed, or a camera that
                                // can't be found, are tagged with an empty label.
                                val doorbellValue =
                                    when (CamerasManager.getCameraByDeviceId(it.primaryId)?.streamState ?: "") {
                                        "IPCAM-WIC1" -> "C1"
                                        "IPCAM-WIC2" -> "C2"
                                        "IPCAM-WOC1" -> "C0"
                                        else -> ""
                                    }
                                AppHelper.tagHomeCardAdd(
                                    "Camera",
                                    doorbellValue
                                )
                            }
                            15 -> AppHelper.tagHomeCardAdd(
                                "Events",
                                "Events"
                            )
                            14 -> AppHelper.tagHomeCardAdd(
                                "Weather",
                                "Weather"
                            )
                        }
                    }
            } else {
                Logger2.log("b","shouldPost = false: No change in selection")
            }
        }
    }

    init {
        homeCards.addSource(widgetList) { list -> homeCards.value = list?.filterNotNull() ?: emptyList() }
    }

    /** The card order arrived: the widgets are built again (see CardListFetchHandler). */
    fun onCardDevicesLoaded(devices: List<HomeCardDevice>?) = CardListFetchHandler(this).invoke(devices)

    /** The camera list arrived (see CameraListFetchHandler). */
    fun onCamerasLoaded(cameras: List<com.caldeto.tc2.video.model.camera.ICamera>?) =
        CameraListFetchHandler(this).invoke(cameras)

    /** The scene list arrived (see SceneListFetchHandler). */
    fun onScenesLoaded(scenes: com.caldeto.tc2.core.data.model.Result<*>?) = SceneListFetchHandler(this).invoke(scenes)

    /** The widgets picked on the widget screen: a new card order is sent when they changed. */
    fun updateWidgetData(widgetData: WidgetData?) {
        if (widgetData != null) {
            postHomeCardOrder(widgetData)
        }
    }

    /**
     * Sends the widgets' order as the new card order: the location card first, then each widget
     * with its own sortOrder (cameras 7 or 9, automation 3, scenes 13, weather 14, events 15).
     */
    fun saveCardOrder(widgets: List<BaseWidgetModel>?) {
        val orderInfo = arrayListOf<HomeCardDevice>()
        buildLocationCard()?.let { orderInfo.add(it) }
        widgets?.forEach {
            val deviceVo = HomeCardDevice()
            deviceVo.setItemOrderId(it.sortOrder)
            when (it) {
                is com.caldeto.tc2.core.data.model.CameraWidgetModel -> {
                    deviceVo.setItemTypeId(if (it.cameraData is DoorBell || it.cameraData is UnicornCamera) 7 else 9)
                    deviceVo.setSingleItemInfo(it.deviceId, -1, -1)
                }
                is AutomationDeviceWidgetModel -> {
                    deviceVo.setItemTypeId(3)
                    deviceVo.setSingleItemInfo(
                        it.automationDevice.mDeviceID.takeIf { id -> id != 0L } ?: SessionManager.getCurrentLocation()?.deviceList
                            ?.firstOrNull { device -> device.getDeviceClassID() == 3 }?.deviceID ?: 0L,
                        it.automationDevice.automationDeviceIdForHomeCardOrder,
                        AutomationType.typeOf(it.automationDevice)
                    )
                }
                is SceneWidgetModel -> {
                    deviceVo.setItemTypeId(13)
                    deviceVo.setSingleItemInfo(it.deviceId, it.sceneId, -1)
                }
                else -> when (it.type) {
                    DeviceType.WEATHER -> {
                        deviceVo.setItemTypeId(14)
                        deviceVo.setSingleItemInfo(-1, -1, -1)
                    }
                    DeviceType.EVENTS -> {
                        deviceVo.setItemTypeId(15)
                        deviceVo.setSingleItemInfo(-1, -1, -1)
                    }
                    else -> return@forEach
                }
            }
            orderInfo.add(deviceVo)
        }
        val request = DetailRequest()
        request.detail = HomeCardOrderResponse().apply { setItemOrderInfo(orderInfo) }
        HomeCardDataManager.instance.postHomeCardOrder(request)
        orderResult.value = true
    }

    fun fetchHomeCards() {
        CoroutineScope(Dispatchers.Default).launch {
            // The order list is read once. If it has not loaded yet, no cards are built.
            val cards = cardDevices.value
            withContext(Dispatchers.Default) {
                // Populate the card list
                val cardList = arrayListOf<BaseWidgetModel?>()
                // Unknown item types are skipped. Location cards need a current location with a
                // class 1 device, and automation and scene cards need their item to still exist.
                cards?.forEach { card ->
                    when (card.itemTypeId) {
                        1 -> {
                            val location = SessionManager.getCurrentLocation()
                            val deviceId =
                                location?.getDeviceFromDeviceClass(1)?.deviceID
                            if (deviceId != null) {
                                cardList += HomeCardWidgetUtils.createCpWidgetModel(deviceId, card.itemOrderId)
                            }
                        }
                        3 -> {
                            AutomationDeviceManager
                                .getAutomationDeviceById(card.singleItemId)
                                ?.let { device ->
                                    HomeCardWidgetUtils.createAutomationDeviceWidgetModel(
                                        device,
                                        card.itemOrderId
                                    ).let { cardList += it }
                                }
                        }
                        13 -> {
                            ScenesManager.findSceneById(card.singleItemId)?.let { scene ->
                                HomeCardWidgetUtils.createSceneModel(scene, card.itemOrderId)
                                    .let { cardList += it }
                            }
                        }
                        7, 9 -> {
                            // The camera list is refreshed once per camera card, before its widget
                            // is built.
                            CamerasManager.forceUpdateCameraList()

                            cardList += HomeCardWidgetUtils.createCameraWidgetModel(
                                card.primaryId,
                                card.itemOrderId
                            )
                        }
                        14 -> {
                            cardList += HomeCardWidgetUtils.createWeatherWidgetModel()
                        }
                        15 -> {
                            cardList += HomeCardWidgetUtils.createEventWidgetModel()
                        }
                    }
                }
                // postValue is needed because this block runs on a background dispatcher.
                widgetList.postValue(HomeCardWidgetUtils.setPositionSortedWidgets(cardList))
            }
        }
    }

}

/*
 * The camera ids of the home card order, kept beside CamerasManager for the home cards: the
 * widget screen compares a new camera selection with them before it posts an order.
 */

/** Takes the camera card ids (types 7 and 9) from a card order into CamerasManager.cameraIds. */
fun CamerasManager.updatePelvovikDeviceIds(cards: List<HomeCardDevice>) {
    val ids = HashSet<Long>()
    for (card in cards) {
        if (card.itemTypeId == 7 || card.itemTypeId == 9) {
            ids.add(card.primaryId)
        }
    }
    cameraIds = ids
}

/**
 * The camera list the camera cards are built from, asked for only while none is loaded: the home
 * asks for it as it loads, and its arrival rebuilds the cards (CameraListFetchHandler).
 */
fun CamerasManager.forceUpdateCameraList() {
    getCameraListLiveData()
}
