/*
 * Builds Retrofit Call objects for home-automation device reads and controls without running them.
 * Each public method unpacks fields from its request object, gets an IAutomationManager service
 * from ApiServiceFactory and forwards them to the matching service method. Most calls use the
 * service from createService; the garage-door time-range, gateway and relay-list calls use the one
 * from createLoginService. Both getters log and swallow CacheClearedException, so any method may
 * return null and callers must check before executing or enqueuing the Call.
 */
package com.caldeto.tc2.network.automation

import app.cache.error.CacheClearedException
import app.garage.request.PingRequest
import logging.Logger2
import app.manager.BaseManager
import app.network.ApiServiceFactory
import app.requests.ControlCarrierThermostatRequest
import app.video.request.CameraSettingsRequest
import app.video.request.TimeRangeRequest
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationSwitchRequest
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest
import com.caldeto.tc2.automation.common.data.model.request.GetRelayDeviceListRequest
import retrofit2.Call

object AutomationCallFactory : BaseManager(0) {

    @JvmField
    val TAG: String = AutomationCallFactory::class.java.simpleName

    @JvmStatic
    fun getThermostatDetails(request: GetAutomationDeviceRequest): Call<*>? {
        val automationManager = getAutomationManager()
        // The four request fields are passed by position, so their order must match the service
        // method's parameters; getSwitchDetails and getLockDetails use the same order.
        return automationManager?.getThermostatDetails(request.locationId, request.deviceId, request.automationDeviceId, request.additionalInput)
    }

    @JvmStatic
    fun getVeldetroGarageDoors(request: PingRequest): Call<*>? {
        val automationManager = getAutomationManager()
        // Only the request's timestamp is forwarded; nothing else in the PingRequest reaches the
        // service.
        return automationManager?.getVeldetroGarageDoors(request.timestamp)
    }

    // Like the other calls, a CacheClearedException here is caught and gives a null Call
    @JvmStatic
    fun getGenieOrOverheadGarageDoors(request: TimeRangeRequest): Call<*>? {
        val automationManager = getLoginAutomationManager()
        return automationManager?.getGenieOrOverheadGarageDoors(request.startTime, request.endTime)
    }

    @JvmStatic
    fun getSwitchDetails(request: GetAutomationDeviceRequest): Call<*>? {
        val automationManager = getAutomationManager()
        return automationManager?.getSwitchDetails(request.locationId, request.deviceId, request.automationDeviceId, request.additionalInput)
    }

    @JvmStatic
    fun controlCarrierThermostat(request: ControlCarrierThermostatRequest): Call<*>? {
        val automationManager = getAutomationManager()
        // The third argument is a fixed 6, not a value from the request.
        return automationManager?.controlCarrierThermostat(request.locationId, request.deviceId, 6, request.body)
    }

    @JvmStatic
    fun controlSwitch(request: ControlAutomationSwitchRequest): Call<*>? {
        val automationManager = getAutomationManager()
        // The third argument is the fixed string "switches"; controlLock passes "locks" in the
        // same position.
        return automationManager?.controlSwitch(request.locationId, request.deviceId, "switches", request.deviceDetails)
    }

    @JvmStatic
    fun getLockDetails(request: GetAutomationDeviceRequest): Call<*>? {
        val automationManager = getAutomationManager()
        return automationManager?.getLockDetails(request.locationId, request.deviceId, request.automationDeviceId, request.additionalInput)
    }

    @JvmStatic
    fun controlLock(request: ControlAutomationLockRequest): Call<*>? {
        val automationManager = getAutomationManager()
        return automationManager?.controlLock(request.locationId, request.deviceId, "locks", request.deviceDetails)
    }

    /** Name used by the device views (AutomationDeviceBaseView) for controlSwitch. */
    @JvmStatic
    fun controlAutomationSwitch(request: ControlAutomationSwitchRequest): Call<*>? = controlSwitch(request)

    /** Name used by the device views (AutomationDeviceBaseView) for controlLock. */
    @JvmStatic
    fun controlAutomationLock(request: ControlAutomationLockRequest): Call<*>? = controlLock(request)

    @JvmStatic
    fun controlGatewayDevice(locationId: Long, request: CameraSettingsRequest): Call<*>? {
        val automationManager = getLoginAutomationManager()
        // The location comes from a separate parameter rather than the request, and only the
        // request's settings are sent.
        return automationManager?.controlAGatewayDevice(locationId, request.settings)
    }

    @JvmStatic
    fun getRelayDeviceList(request: GetRelayDeviceListRequest): Call<*>? {
        val automationManager = getLoginAutomationManager()
        return automationManager?.getRelayDeviceList(request.locationId)
    }

    @JvmStatic
    fun getAllDeviceDetails(request: AutomationDeviceRequest): Call<*>? {
        val automationManager = getAutomationManager()
        // This request type exposes its device id and extra input through getmDeviceId and
        // getmAdditionalInput rather than properties.
        return automationManager?.getAllDeviceDetails(request.locationId,request.getmDeviceId(),request.getmAdditionalInput())
    }

    /** As getAutomationManager, but built with createLoginService. */
    private fun getLoginAutomationManager(): IAutomationManager? {
        // Starting at null means the caught-exception path returns null instead of a service.
        var automationManager: IAutomationManager? = null
        try {
            automationManager = ApiServiceFactory.createLoginService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.D(TAG, "Cache cleared exception")
        }
        return automationManager
    }

    @JvmStatic
    fun getAutomationManager(): IAutomationManager? {
        var automationDeviceService: IAutomationManager? = null
        // If createService throws CacheClearedException, it is logged at debug level and null is
        // returned.
        try {
            automationDeviceService = ApiServiceFactory.createService(IAutomationManager::class.java)
        } catch (e: CacheClearedException) {
            Logger2.D(TAG, "Cache cleared exception")
        }
        return automationDeviceService
    }
}
