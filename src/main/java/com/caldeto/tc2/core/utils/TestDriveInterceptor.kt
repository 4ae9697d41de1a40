/*
 * Builds fake HTTP responses for OkHttp calls without sending them on: buildMockResponse tests the
 * request URL against an ordered list of suffix, substring and regex checks, and the first match
 * produces a model object that Gson serialises into a 200 response. Models come from JSON assets,
 * hard-coded values, session or partition state, or helper objects. Some branches keep state
 * across calls: the home card order is written to and read back from the WidgetUtils widget cache,
 * and scene deletes and edits change TestDriveHelper.cachedModel, which the scene list branch
 * returns. replaceApiVersion trims URLs so that fixed indexes of the split path pick out ids.
 */
package com.caldeto.tc2.core.utils

import app.camera2.AutomationTypeResolver
import app.response.AccountCamerasResponse
import app.response.CameraStatusResponse
import app.response.PartnerCameraSettingsResponse
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.BaseModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.CameraWidgetModel
import com.caldeto.tc2.core.data.model.Events
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusResult
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse
import com.caldeto.tc2.core.data.model.response.automation.SwitchResponse
import com.caldeto.tc2.core.data.model.response.location.LocationInfoRestResponse
import com.caldeto.tc2.home.data.model.response.CurrentWeatherResponse
import com.caldeto.tc2.home.data.model.response.DailyForecast
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.caldeto.tc2.video.model.camera.DoorBell
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import app.common.ApiResponse
import config.ApiConfig
import app.console.ConsoleDisplay
import app.console.ConsoleDisplayResponse
import app.dealer.model.CompanyInfo
import app.dealer.model.DealerMessage
import app.dealer.model.DealerMessageList
import events.UnacknowledgedEventsRequest
import app.weather.WeatherResponse
import app.weather.WeatherUrlResponse
import app.home.callbacks.DeviceType
import logging.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import panel.PanelConnectionStateResponse
import partition.PartitionManager
import app.requests.ControlCarrierThermostatRequestBody
import app.api.ControlCarrierThermostatResponse
import app.api.ControlCarrierThermostatZone
import retrofit2.Invocation
import session.SessionManager
import app.lormelor.SceneAPIModel
import app.lormelor.SceneConfigurationNetworkModel
import app.lormelor.SceneListNetworkModel
import app.lormelor.LormeLorList
import app.weather.viewmodel.WeatherDataHolder
import java.io.InputStreamReader
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

// Answers test drive requests with canned responses in place of the server's
object TestDriveInterceptor {

    /**
     * Log tag for the debug lines written by the event and video branches and by
     * replaceApiVersion.
     */
    @JvmField
    val TAG: String = TestDriveInterceptor::class.java.simpleName

    /**
     * Shared loader used to read the event list and default home card assets and to build the
     * "/control" answer; its own gson parses those assets.
     */
    @JvmField
    val responseLoader: DoorBellDataLoader = DoorBellDataLoader()

    /**
     * Serialises every mock model into the response body and parses posted home card orders; other
     * branches parse with TestDriveHelper.gson or responseLoader.gson.
     */
    @JvmField
    val gson: Gson = Gson()

    /**
     * Used only through toString(), which gives the constant's name, so GET.toString() equals the
     * "GET" string OkHttp reports as request.method.
     */
    enum class HttpMethod {
        GET, POST
    }

    /**
     * Picks a canned model from the URL and wraps it in a response; chain.proceed is never called.
     * The when is evaluated top to bottom, so a URL that passes several checks gets only the first
     * branch's answer. A branch that yields null, and any URL that matches nothing, is still sent
     * as a 200 whose body is the text "null", because Gson serialises null that way.
     */
    @JvmStatic
    fun buildMockResponse(chain: Interceptor.Chain): Response {
        // The request is taken from the call here, while the response below is tied to
        // chain.request(); the Invocation tag used for paging is read from this one.
        val request = chain.call().request()
        val url = request.url.toString()
        val mock: Any? = when {
            // Only URLs ending in "Events", in any case, take this branch; "unacknowledged",
            // "acknowledge" and "viewed" event URLs fall through to their own branches later.
            url.endsWith("Events", true) -> {
                // After the version is stripped, the path starts with "/" and splitting puts an
                // empty string at index 0. The segment at index 2, right after "locations", is
                // parsed as the id, so a non-numeric segment throws NumberFormatException.
                val deviceID = replaceApiVersion(url).split("/")[2].toLong()
                // Retrofit tags each request with the Invocation of the service method; argument 3
                // of that method is read as the largest number of events to return.
                val maxCount: Int = request.tag(Invocation::class.java)?.arguments()?.get(3) as Int
                val context = ApplicationHolder.mSharedInstance.appContext
                // Each listed id has its own event asset; any other id gets the business plaza
                // list.
                val path = when (deviceID.toInt()) {
                    403644 -> "EventListHome_meritage.json"
                    469187 -> "EventListBusiness.json"
                    424894 -> "EventListHome.json"
                    424896 -> "EventListLakeHouse.json"
                    424897 -> "EventListGRIPSHome.json"
                    else -> "EventListBussinessPlaza.json"
                }
                val eventList = responseLoader.gson.fromJson(responseLoader.readJsonAsset(context, path), Events::class.java).eventList
                val size = eventList.size
                // Non-positive or too-large limits return the whole list. With 50 events: maxCount
                // 20 gives count 20, while maxCount 0 or 80 gives 50.
                val count = if (maxCount <= 0 || maxCount > size) size else maxCount
                // Inclusive range of the first count indexes: count 20 gives 0..19. When count is
                // 0 the range is 0..-1, which is empty, so slice returns no events.
                val range = 0..count - 1
                Logger.debug(TAG, "event list size == ${eventList.size} with endInclusive == ${range.endInclusive}")
                val pagedEvents = eventList.slice(range)

                // The page is wrapped in a fresh Events object rather than returned in the parsed
                // one, so only the sliced list and the fixed success codes are sent.
                val events = Events()
                events.resultCode = 0
                events.resultData = "Success"
                events.eventList = ArrayList(pagedEvents)
                events
            }
            // GET returns the current card order, built from the cached widgets when there are
            // any; any other method is treated as a save that rewrites that cache from the posted
            // order.
            url.endsWith("homeCardEx", true) -> {
                if (request.method == HttpMethod.GET.toString()) {
                    // A null cache means nothing has been saved or cached yet, so the asset's
                    // default order is served.
                    val homeCard = WidgetUtils.getCachedWidgets()
                    if (homeCard != null) {
                        HomeCardOrderResponse().also { it_ ->
                            val overrideWidgets = ArrayList<HomeCardDevice>()
                            // getCurrentLocation() is called twice; the null check guards only the
                            // first call.
                            val securityDevice = if (SessionManager.getCurrentLocation() != null) {
                                // Device class 1 is looked up on the current location; when it
                                // exists, it becomes an extra card of item type 1 with order 1
                                // that is placed ahead of every cached widget.
                                SessionManager.getCurrentLocation().getDeviceFromDeviceClass(1)
                            } else {
                                null
                            }
                            val securityCard = securityDevice?.let { device ->
                                HomeCardDevice().apply {
                                    // Unused item ids are sent as -1.
                                    setItemInfo(device.deviceID, -1L, -1L)
                                    itemTypeId = 1
                                    itemOrderId = 1
                                }
                            }
                            if (securityCard != null) {
                                overrideWidgets.add(securityCard)
                            }
                            // Each cached widget becomes one card that keeps its own sortOrder as
                            // the item order, so cards with the same order value can appear
                            // together with the security card.
                            overrideWidgets.addAll(homeCard.map { model ->
                                HomeCardDevice().apply {
                                    itemOrderId = model.sortOrder
                                    when (model) {
                                        is CameraWidgetModel -> {
                                            // Doorbell cameras are sent as type 7 and all other
                                            // cameras as 9; the save branch maps both back to
                                            // camera widgets.
                                            itemTypeId = if (model.cameraData is DoorBell) {
                                                7
                                            } else {
                                                9
                                            }
                                            setItemInfo(model.deviceId, -1L, -1L)
                                        }
                                        is AutomationDeviceWidgetModel -> {
                                            // Automation cards carry the device id, the automation
                                            // id the device reports for ordering, and the type
                                            // that AutomationTypeResolver derives, so the save
                                            // branch can rebuild the widget.
                                            itemTypeId = 3
                                            val automationDevice = model.automationDevice
                                            setItemInfo(
                                                    automationDevice.mDeviceID,
                                                    automationDevice.getAutomationDeviceIdForHomeCardOrder(),
                                                    AutomationTypeResolver.typeOf(automationDevice)
                                            )
                                        }
                                        is SceneWidgetModel -> {
                                            // Scene cards carry the scene id as their second item
                                            // id.
                                            itemTypeId = 13
                                            setItemInfo(model.deviceId, model.sceneId, -1L)
                                        }
                                        else -> {
                                            // Weather and events widgets have no device of their
                                            // own, so they are sent as types 14 and 15 with every
                                            // id set to -1.
                                            val type = when (model.type) {
                                                DeviceType.WEATHER -> 14
                                                DeviceType.EVENTS -> 15
                                                else -> null
                                            }
                                            // widgets of other types keep only their order
                                            if (type != null) {
                                                itemTypeId = type
                                                setItemInfo(-1L, -1L, -1L)
                                            }
                                        }
                                    }
                                }
                            })
                            // The whole list is set at once, so the order sent is the security
                            // card first and then the widgets in their cached order.
                            it_.setItemOrderInfo(overrideWidgets)
                        }
                    } else {
                        val context = ApplicationHolder.mSharedInstance.appContext
                        responseLoader.gson.fromJson(responseLoader.readJsonAsset(context, "HomeCardOrder.json"), HomeCardOrderResponse::class.java)
                    }
                } else {
                    // A body that cannot be read leaves the cache as it is, but the save still
                    // gets an ApiResponse.
                    val requestBody = TestDriveHelper.readRequestBody(request.body)
                    requestBody?.let {
                        val homeCardOrderResponse = gson.fromJson(it, HomeCardOrderResponse::class.java)
                        val itemOrderDeviceInfo: List<HomeCardDevice>? = homeCardOrderResponse.itemOrderInfo
                        val modifiedHomeCards = ArrayList<BaseWidgetModel>()
                        // A null or empty item list falls through with no widgets, so the cache is
                        // replaced with an empty list.
                        if (itemOrderDeviceInfo != null && itemOrderDeviceInfo.isNotEmpty()) {
                            for (deviceInfo in itemOrderDeviceInfo) {
                                // This is the reverse of the GET mapping. Type 12 is accepted as a
                                // scene as well, while type 1, the security card added on GET, and
                                // any other type give null and are dropped. The next GET adds the
                                // security card back from the current location.
                                val baseWidgetModel = when (deviceInfo.itemTypeId) {
                                    3 -> {
                                        WidgetUtils.toAutomationWidget(deviceInfo)
                                    }
                                    7, 9 -> {
                                        WidgetUtils.createCameraWidget(deviceInfo)
                                    }
                                    12, 13 -> {
                                        WidgetUtils.createSceneWidget(deviceInfo)
                                    }
                                    14 -> {
                                        // Weather and events widgets are rebuilt with a device id
                                        // of 0 and the posted item order, which becomes their
                                        // sortOrder.
                                        BaseWidgetModel(DeviceType.WEATHER, false, 0L, deviceInfo.itemOrderId)
                                    }
                                    15 -> {
                                        BaseWidgetModel(DeviceType.EVENTS, false, 0L, deviceInfo.itemOrderId)
                                    }
                                    else -> null
                                }
                                baseWidgetModel?.let { homeCardDevice ->
                                    modifiedHomeCards.add(homeCardDevice)
                                }
                            }
                        }
                        // Sorting by sortOrder makes the cache hold widgets in display order no
                        // matter how the items were posted; an item order of 1, 2, 3 keeps that
                        // order even if sent as 3, 1, 2.
                        modifiedHomeCards.sortWith(compareBy { widget -> widget.sortOrder })
                        // A copy of the sorted list is cached, and the GET branch reads it back on
                        // the next call.
                        WidgetUtils.setCachedWidgets(ArrayList(modifiedHomeCards))
                    }

                    // The save answer is a bare ApiResponse with whatever defaults its constructor
                    // sets.
                    ApiResponse()
                }
            }
            // Always three fixed messages; only their received times change from call to call.
            url.endsWith("dealerMessages", true) -> {
                DealerMessageList().apply {
                    // One random source feeds the timestamp helper for all three messages; each
                    // draw is an int from 0 to 999999.
                    val random: Random = SecureRandom()

                    DealerMessage().also { message ->
                        message.setTitle("Please confirm service call")
                        message.setMessageData("555-555-5555")
                        // Message ids 1000, 1001 and 1002 are fixed, so the same messages come
                        // back on every call.
                        message.setMessageId(1000)
                        message.setPriority(0)
                        message.markAsRead()
                        message.setReceivedTime(TestDriveHelper.formatRandomTimestamp(random.nextInt(1000000)))
                        messages.add(message)
                    }

                    DealerMessage().also { message ->
                        message.setTitle("Please call, 555-555-5555")
                        message.setMessageData("Special Offer this month")
                        message.setMessageId(1001)
                        message.setPriority(1)
                        message.markAsRead()
                        message.setReceivedTime(TestDriveHelper.formatRandomTimestamp(random.nextInt(1000000)))
                        messages.add(message)
                    }

                    DealerMessage().also { message ->
                        message.setTitle("Sale on new products")
                        message.setMessageData("Please call 555-555-5555")
                        message.setMessageId(1002)
                        message.setPriority(0)
                        message.markAsRead()
                        message.setReceivedTime(TestDriveHelper.formatRandomTimestamp(random.nextInt(1000000)))
                        messages.add(message)
                    }
                }
            }
            // Matched before the general "/control" suffix check, though this URL does not end in
            // "/control" in any case.
            url.endsWith("automation/control/thermostats/types/6", true) -> {
                // The body must be readable: a null body throws here, and the exception leaves the
                // interceptor.
                val requestBody = TestDriveHelper.readRequestBody(request.body)!!
                val thermostatRequest = TestDriveHelper.gson.fromJson(requestBody, ControlCarrierThermostatRequestBody::class.java)
                val zones = arrayListOf<ControlCarrierThermostatZone>()
                ControlCarrierThermostatResponse()
                        .apply {
                            // The empty list is attached first and filled in the loop, so the
                            // response holds one zone for each request zone.
                            this.zones = zones
                            for (zone in thermostatRequest.zones) {
                                // Each answer zone echoes only the thermostat id of the matching
                                // request zone, in the same order.
                                zones.add(ControlCarrierThermostatZone(zone.thermostatId))
                            }
                            resultCode = 0
                            resultData = "Success"
                        }
            }
            url.endsWith("locationInfo", true) -> {
                // As with events, index 2 of the stripped path is the segment after "locations"
                // and is parsed as the location id.
                val segments = replaceApiVersion(url).split("/")
                Logger.debug(TAG, "location id split: $segments")
                val locationId = segments[2].toLong()
                LocationInfoRestResponse().apply {
                    // The location comes from the session's own records, so the answer matches
                    // what the app already holds for that id.
                    location = SessionManager.getLocation(locationId)
                }
            }
            // The last segment may hold only letters and digits, so longer paths such as the
            // updateSwitch one below do not match. A URL like
            // ".../locations/1/devices/2/automation/control" does match and is answered here,
            // before the "/control" branch is reached.
            Regex(".*\\/locations\\/[0-9]+\\/devices\\/[0-9]+\\/automation\\/[a-zA-Z0-9]+").matches(url) -> {
                val requestBody = TestDriveHelper.readRequestBody(request.body)
                ControlSwitchResponse().apply {
                    // Success is set before the body is parsed, so a parse failure still returns
                    // success with no switch responses.
                    resultCode = 0
                    resultData = "Success"
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val body = TestDriveHelper.gson.fromJson(requestBody, HashMap::class.java) as HashMap<String, Any>
                        @Suppress("UNCHECKED_CAST")
                        val ids = body["ids"] as ArrayList<Double>
                        // Only the first id is answered: a body of {"ids":[12,15]} gives one
                        // SwitchResponse for 12. A missing key, an empty list or a wrong type
                        // throws and is caught below.
                        val switchId = ids[0].toInt()
                        setArrayOfSwitchResponse(arrayListOf(SwitchResponse(switchId)))
                    } catch (e: Exception) {
                        Logger.debug(TestDriveHelper.TAG, "error parsing automation command test drive response")
                    }
                }
            }
            Regex(".*\\/locations\\/[0-9]+\\/interfaceSchema\\/resolution\\/[0-9]+\\/basic").matches(url) -> {
                CompanyInfo().apply {
                    // Values are filled by loadDemoValues, not taken from the URL, so every
                    // location and resolution gets the same company info.
                    loadDemoValues()
                }
            }
            Regex(".*\\/locations\\/[0-9]+\\/devices\\/[0-9]+\\/automation\\?AdditionalInput=.*").matches(url) -> {
                // Called before the asset is read, as are the other scene and automation branches
                // that share TestDriveHelper state.
                TestDriveHelper.resetCacheOnLocationChange()
                val brand = "dealerbrand".lowercase(Locale.getDefault())
                val context = ApplicationHolder.mSharedInstance.appContext
                // The asset file name depends on a comparison of the lowercased brand string.
                val filePath = if (brand == "builderbrand") {
                    "AutomationDataMockRestResponse_meritage.json"
                } else {
                    "AutomationDataMockRestResponse.json"
                }
                // A fresh object is parsed from the asset on every call, so nothing from an
                // earlier call carries over.
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, filePath), AutomationDeviceDetailsRestResponse::class.java)
            }
            Regex(".*\\/locations\\/[0-9]+\\/AutomationDevice\\/config\\/sceneAction").matches(url) -> {
                TestDriveHelper.resetCacheOnLocationChange()
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, "SceneConfig.json"), SceneConfigurationNetworkModel::class.java)
            }
            // The scene list is parsed lazily into TestDriveHelper.cachedModel and then returned
            // as the same object, which the delete and addEdit branches change in place, so their
            // edits show up in later list calls.
            Regex(".*\\/locations\\/[0-9]+\\/AutomationDevice\\/ListScene").matches(url) -> {
                TestDriveHelper.resetCacheOnLocationChange()
                val context = ApplicationHolder.mSharedInstance.appContext
                // Location 469187 loads the hybrid list and every other location loads the
                // standard one, but only while the cache is null; once one list is cached, it is
                // returned whichever branch runs.
                if (TestDriveHelper.activeLocationId == 469187L) {
                    if (TestDriveHelper.cachedModel == null) {
                        val path = "HybridLormeLorList.json"
                        TestDriveHelper.cachedModel = TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, path), SceneListNetworkModel::class.java)
                    }
                } else {
                    if (TestDriveHelper.cachedModel == null) {
                        val path = "LormeLorList.json"
                        TestDriveHelper.cachedModel = TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, path), SceneListNetworkModel::class.java)
                    }
                }
                // Non-null here because both branches fill the cache when it is empty, unless
                // parsing the asset produced null.
                TestDriveHelper.cachedModel!!
            }
            Regex(".*\\/locations\\/[0-9]+\\/AutomationDevice\\/Scenes\\/[0-9]+\\/Run").matches(url) -> {
                // Running a scene changes nothing; it only reports success.
                ApiResponse().apply {
                    resultCode = 0
                    resultData = "Success"
                }
            }
            Regex(".*\\/locations\\/[0-9]+\\/AutomationDevice\\/[0-9]+\\/delete").matches(url) -> {
                TestDriveHelper.resetCacheOnLocationChange()
                val splitRegex = url.split("/")
                // The id is the segment just before "delete": ".../AutomationDevice/57/delete"
                // splits with "57" second from the end.
                val deviceIdToDelete = splitRegex[splitRegex.size - 2].toInt().toLong()

                // With no cached list nothing is removed, but success is still reported.
                TestDriveHelper.cachedModel?.let { sceneListNetworkModel ->
                    val searchDeviceIndex: Int? = sceneListNetworkModel.lormeLorList?.indexOfFirst { it?.lormeLorID == deviceIdToDelete }
                    searchDeviceIndex?.let {
                        if (it > -1) {
                            sceneListNetworkModel.lormeLorList?.removeAt(it)
                        }
                    }
                }
                ApiResponse().apply {
                    resultCode = 0
                    resultData = "Success"
                }
            }
            Regex(".*\\/locations\\/[0-9]+\\/AutomationDevice\\/addEdit").matches(url) -> {
                // As with thermostats, a missing body throws out of the interceptor.
                val requestBody = TestDriveHelper.readRequestBody(request.body)!!
                TestDriveHelper.resetCacheOnLocationChange()
                // One body is parsed twice: as a scene model to read the scene id, icon and index,
                // and as a list entry that receives those values.
                val sceneToDevice: SceneAPIModel = TestDriveHelper.gson.fromJson(requestBody, SceneAPIModel::class.java)
                val deviceToAdd: LormeLorList = TestDriveHelper.gson.fromJson(requestBody, LormeLorList::class.java)
                deviceToAdd.also {
                    it.lormeLorID = sceneToDevice.lormeLorSceneId
                    it.lormeLorIconId = sceneToDevice.lormeLorSceneIconId
                    it.lormeLorIndex = sceneToDevice.lormeLorSceneIndex
                    it.setCreatedDefault()
                }

                TestDriveHelper.cachedModel?.let { sceneListNetworkModel ->
                    try {
                        // first throws NoSuchElementException when no entry has the id, which
                        // sends the request to the add path below. When lormeLorList is null, the
                        // safe call gives null and nothing is stored.
                        val searchDevice = sceneListNetworkModel.lormeLorList?.first { it?.lormeLorID == deviceToAdd.lormeLorID }
                        val searchIndex = sceneListNetworkModel.lormeLorList?.indexOf(searchDevice)
                        searchIndex?.let {
                            sceneListNetworkModel.lormeLorList?.removeAt(it)
                            // An existing entry is replaced at the same index, so editing a scene
                            // keeps its place in the list.
                            sceneListNetworkModel.lormeLorList?.add(it, deviceToAdd)
                        }
                    } catch (e: NoSuchElementException) { // not in the list yet, so it is a new one
                        deviceToAdd.lormeLorIndex = 1
                        // New entries take the current mockSeed as their id and the seed is then
                        // incremented, so each add in a session gets a different id. The index is
                        // always set to 1.
                        deviceToAdd.lormeLorID = TestDriveHelper.mockSeed.toLong()
                        sceneListNetworkModel.lormeLorList?.add(deviceToAdd)
                        TestDriveHelper.mockSeed++
                    }
                }
                ApiResponse().apply {
                    resultCode = 0
                    resultData = "Success"
                }
            }
            // Only location 469187 gets relay devices; every other location gets an empty array.
            Regex(".*\\/locations\\/[0-9]+\\/devices\\/automation").matches(url) -> {
                if (TestDriveHelper.activeLocationId == 469187L) {
                    val context = ApplicationHolder.mSharedInstance.appContext
                    // The asset is parsed as a raw JSON array, and the stream is closed by use. A
                    // missing or malformed file is logged and leaves null, which Gson turns into a
                    // null model and a body of "null".
                    val relayDevices = try {
                        context.assets.open("AutomationRelayDevices.json").use { stream ->
                            JsonParser.parseReader(InputStreamReader(stream)).asJsonArray
                        }
                    } catch (e: Exception) {
                        Logger.error(TestDriveHelper.TAG, e.message, e)
                        null
                    }
                    // Converting through a list of Any lets the array pass through unchanged, so
                    // its entries are serialised back as they were read.
                    TestDriveHelper.gson.fromJson<ArrayList<Any>>(relayDevices, object : TypeToken<ArrayList<Any>>() {}.type)
                } else {
                    ArrayList<Any>()
                }
            }
            url.contains("currentWeatherWithURL", true) -> {
                TestDriveHelper.resetCacheOnLocationChange()
                // sleepBriefly blocks the calling thread before answering, which delays this call.
                TestDriveHelper.sleepBriefly()

                // The current weather is built from fixed sample values each time, so the answer
                // never depends on the location.
                WeatherDataHolder().apply {
                    Logger.debug(TestDriveHelper.TAG, "testdrive is calling this or not")
                    val weatherResponse = WeatherResponse()
                    val currentWeatherResponse = CurrentWeatherResponse()
                    weatherResponse.setTime("05:19")
                    currentWeatherResponse.sampleTemperature()
                    currentWeatherResponse.sampleApparentTemperature()
                    currentWeatherResponse.sampleHumidity()
                    currentWeatherResponse.sampleWeatherText()
                    Logger.debug(TestDriveHelper.TAG, "current weather humidity response" + currentWeatherResponse.humidity)
                    currentWeatherResponse.sampleWeatherIcon()
                    weatherResponse.setCurrentWeather(currentWeatherResponse)
                    setWeatherData(weatherResponse)
                    weather = "https://images.example/content/WeatherImages/"
                    resultCode = 0
                    // The wrapper is built only to log the weather field; it is not returned.
                    WeatherUrlResponse(this).let {
                        Logger.debug(TestDriveHelper.TAG, "response" + it.weather)
                    }
                }
            }
            url.contains("forecastWeatherWithURL", true) -> {
                // The forecast is always the same five days, Monday to Friday, with fixed icons,
                // texts and temperatures.
                WeatherDataHolder().apply {
                    val forecastWeatherResponse = WeatherResponse()
                    val dailyForecast1 = DailyForecast()
                    dailyForecast1.dayCode = "Mon"
                    dailyForecast1.weatherIcon = 2
                    dailyForecast1.weatherText = "Hot and humid with sunshine"
                    dailyForecast1.date = "12/25/2017"
                    dailyForecast1.highTemperature = 90
                    dailyForecast1.lowTemperature = 62

                    val dailyForecast2 = DailyForecast()
                    dailyForecast2.dayCode = "Tue"
                    dailyForecast2.weatherIcon = 16
                    dailyForecast2.weatherText = "Not as warm with t-storm"
                    dailyForecast2.date = "12/26/2017"
                    dailyForecast2.highTemperature = 80
                    dailyForecast2.lowTemperature = 51

                    val dailyForecast3 = DailyForecast()
                    dailyForecast3.dayCode = "Wed"
                    dailyForecast3.weatherIcon = 4
                    dailyForecast3.weatherText = "Partly sunny and not as warm"
                    dailyForecast3.date = "12/27/2017"
                    dailyForecast3.highTemperature = 68
                    dailyForecast3.lowTemperature = 45

                    val dailyForecast4 = DailyForecast()
                    dailyForecast4.dayCode = "Thu"
                    dailyForecast4.weatherIcon = 2
                    dailyForecast4.weatherText = "Mostly sunny and nice"
                    dailyForecast4.date = "12/28/2017"
                    dailyForecast4.highTemperature = 74
                    dailyForecast4.lowTemperature = 47

                    val dailyForecast5 = DailyForecast()
                    dailyForecast5.dayCode = "Fri"
                    dailyForecast5.weatherIcon = 2
                    dailyForecast5.weatherText = "Partly sunny and not as warm"
                    dailyForecast5.date = "12/29/2017"
                    dailyForecast5.highTemperature = 65
                    dailyForecast5.lowTemperature = 40

                    forecastWeatherResponse.setTime("11.25")
                    val dailyForecastList = ArrayList<DailyForecast>()
                    dailyForecastList.add(dailyForecast1)
                    dailyForecastList.add(dailyForecast2)
                    dailyForecastList.add(dailyForecast3)
                    dailyForecastList.add(dailyForecast4)
                    dailyForecastList.add(dailyForecast5)
                    // Days are added in order, so the list runs Monday first.
                    forecastWeatherResponse.setForecastWeatherList(dailyForecastList)

                    setWeatherData(forecastWeatherResponse)
                    weather = "https://images.example/content/WeatherImages/"
                    resultCode = 0
                    WeatherUrlResponse(this).let {
                        Logger.debug(TestDriveHelper.TAG, "response" + it.weather)
                    }
                }
            }
            url.endsWith("CameraSettings", true) -> {
                // The segment at index 5 of the stripped path is used as the camera serial.
                val serial = replaceApiVersion(url).split("/")[5]
                TestDriveHelper.sleepBriefly()
                Logger.debug(TestDriveHelper.TAG, "testdrive partnercamera settings response is working or not")
                // Each known serial has its own settings asset; an unknown serial gets business
                // camera 1's settings.
                val path = when (serial) {
                    "1709ZA30881" -> "PartnerCameraSettingsResultsDemoBusiness3.json"
                    "1709ZA30882" -> "PartnerCameraSettingsResultsDemoBusiness4.json"
                    "1709ZA30889" -> "PartnerCameraSettingsResultsDemoBusiness2.json"
                    "11709ZA30880" -> "PartnerCameraSettingsResultsDemoHome1.json"
                    "11709ZA30881" -> "PartnerCameraSettingsResultsDemoHome3.json"
                    "11709ZA30882" -> "PartnerCameraSettingsResultsDemoHome4.json"
                    "11709ZA30889" -> "PartnerCameraSettingsResultsDemoHome2.json"
                    else -> "PartnerCameraSettingsResultsDemoBusiness1.json"
                }
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, path), PartnerCameraSettingsResponse::class.java)
            }
            url.endsWith("GetLocationAllCameraListEx", true) -> {
                val locationID = SessionManager.getCurrentLocation().locationID
                // locationID is read once but the session is asked again for the other checks.
                // Locations 469187 and 424895 get the business camera list, 424897 gets its own
                // list, and every other location gets the demo home list.
                val path = if (469187L != locationID && 424895L != SessionManager.getCurrentLocation().locationID) {
                    if (424897L == SessionManager.getCurrentLocation().locationID) {
                        "CameraListGripsHome.json"
                    } else {
                        "CameraListDemoHome.json"
                    }
                } else {
                    "CameraListDemoBusiness.json"
                }
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, path), AccountCamerasResponse::class.java)
            }
            url.endsWith("cameraStatus", true) -> {
                // Unlike the camera list, only 469187 gets the business status; 424895 falls to
                // the home status here.
                val path = when {
                    SessionManager.getCurrentLocation().locationID == 469187L -> {
                        "CameraStatusBusiness.json"
                    }
                    SessionManager.getCurrentLocation().locationID == 424897L -> {
                        "CameraStatusGripsHome.json"
                    }
                    else -> {
                        "CameraStatusHome.json"
                    }
                }
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, path), CameraStatusResponse::class.java)
            }
            // This check and the checks from here on use endsWith without ignoring case, unlike
            // the earlier suffix checks.
            url.endsWith("deviceStatus") -> {
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, "AutomationDeviceStatus.json"), GetDeviceStatusResult::class.java)
            }
            // The icon update only needs an answer; a bare ApiResponse is sent.
            Regex(".*\\/locations\\/[0-9]+\\/devices\\/[0-9]+\\/automation\\/updateSwitch\\/[0-9]+\\/switchIcon\\/[0-9]+").matches(url) -> {
                ApiResponse()
            }
            Regex(".*\\/locations\\/[0-9]+\\/devices\\/[0-9]+\\/readconsole").matches(url) -> {
                // Only the first partition's arming state drives the console; with no partitions
                // the branch gives null and the body is "null".
                val partitions = PartitionManager.getInstance().partitions
                if (partitions.size > 0) {
                    // The LED stays 1 only for the two armed states: 10201 and 10203 keep it on,
                    // while 10200 and any other value set it to 0.
                    var led = 1
                    val line1 = when (partitions[0].armingState) {
                        10200 -> {
                            led = 0
                            "Ready, Disarmed"
                        }
                        10201 -> "Armed Away"
                        10203 -> "Armed Stay"
                        else -> {
                            led = 0
                            "Connecting..."
                        }
                    }
                    ConsoleDisplayResponse().also {
                        ConsoleDisplay().also { cd ->
                            cd.ledStatus = led
                            cd.line1 = line1
                            val cal = Calendar.getInstance()
                            val sdf = SimpleDateFormat("hh:mm", Locale.ENGLISH)
                            cd.line2 = sdf.format(Date(cal.timeInMillis))
                            it.consoleDisplay = cd
                        }
                        it.resultCode = 0
                        it.resultData = "Success"
                    }
                } else {
                    null
                }
            }
            url.endsWith("/security/connectionState") -> {
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.gson.fromJson(TestDriveHelper.readAssetJson(context, "PanelSyncStatus.json"), PanelConnectionStateResponse::class.java)
            }
            // Both acknowledge and viewed calls need only an empty answer.
            url.endsWith("acknowledge") || url.endsWith("viewed") -> {
                ApiResponse()
            }
            url.endsWith("unacknowledged") -> {
                val model: BaseModel = UnacknowledgedEventsRequest()
                val context = ApplicationHolder.mSharedInstance.appContext
                // The events are looked up for the session's user id.
                val userId = SessionManager.getUserId()
                model.apiKey
                TestDriveHelper.getUnacknowledgedEvents(context, userId)
            }
            url.endsWith("/locations/partner/associated") -> {
                TestDriveHelper.getPartnerLocations(ApplicationHolder.mSharedInstance.appContext)
            }
            url.endsWith("devices/security/refresh") -> {
                TestDriveHelper.getSecurityRefreshResponse()
            }
            url.endsWith("/control") -> {
                // The whole request is passed on, so the loader can read the body or URL to build
                // its answer.
                responseLoader.buildControlResponse(request, ApplicationHolder.mSharedInstance.appContext)
            }
            url.endsWith("devices/geofence") -> {
                TestDriveHelper.getGeofenceResponse()
            }
            url.contains("/url/video") -> {
                // Index 2 is the location id and index 4 the device id, as in
                // ".../locations/1/devices/2/url/video" once the version is stripped; a
                // non-numeric segment throws.
                val segments = replaceApiVersion(url).split("/")
                Logger.debug(TAG, "location id split: $segments")
                val locationId = segments[2].toLong()
                val deviceID = segments[4].toLong()
                val context = ApplicationHolder.mSharedInstance.appContext
                TestDriveHelper.buildVideoUrlResponse(context, locationId, deviceID)
            }
            url.contains("/state?FilterClass=") -> {
                // State requests with a filter class get a plain success with no data.
                ApiResponse().apply {
                    resultCode = 0
                    resultData = "Success"
                }
            }
            else -> {
                null
            }
        }
        // A null mock serialises to the text "null", so the body is never empty.
        val json = gson.toJson(mock)
        // The same JSON text is used as the body here and as the status message below.
        val body = ResponseBody.create("application/json".toMediaTypeOrNull(), json.toByteArray(Charsets.UTF_8))

        // the canned answer is returned in place of the server's
        // The real call is not made: every answer is a 200 whose body and message are the canned
        // JSON, with a Content-Type header.
        return Response.Builder()
            .request(chain.request())
            .code(200)
            .protocol(Protocol.HTTP_2)
            .message(json)
            .body(body).addHeader("Content-Type", "application/json").build()
    }

    // Strips the base URL and the api version, leaving the path that starts at "/locations"
    @JvmStatic
    fun replaceApiVersion(url: String): String {
        // removePrefix leaves the URL unchanged when it does not start with the base URL, so the
        // later index-based splits depend on that prefix matching.
        var path = url.removePrefix(ApiConfig.BASE_API_URL)
        var version = "api/v1"
        // The version is found with a case-insensitive contains, but removed below only when the
        // path starts with it in the same case. A path such as "api/v1/locations/1" becomes
        // "/locations/1".
        if (!path.contains("api/v1", true)) {
            version = "api/v2"
            if (!path.contains("api/v2", true)) {
                Logger.debug(TAG, "SonarQube issue - Version Neither v1 nor v2")
                // A path with neither version is returned with only the base URL removed.
                return path
            }
        }
        path = path.removePrefix(version)
        return path
    }

}
