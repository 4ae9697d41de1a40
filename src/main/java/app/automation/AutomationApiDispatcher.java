/*
 * Routes automation request models to the matching AutomationApi call by switching on the model's
 * integer API key, casting the model to the request type that call expects. Every case except key
 * 1017 shares the single DeviceStatusCallback field, so those results reach SubscriptionManager
 * through it. Key 1017 instead gets a new AddNewDeviceCallback bound to that model. Callers get
 * the dispatcher from getInstance and pass each model to handle; a key with no case is only
 * logged.
 */
package app.automation;

import app.garage.request.AccessCodeRequest;
import app.garage.request.GarageDoorListRequest;
import app.garage.request.PingRequest;
import logging.Logger2;
import app.lyric.LyricDevicesRequest;
import app.lyric.LyricPartnerRequest;
import app.model.DeviceListRequest;
import app.model.LoginRequest;
import app.requests.CarrierInfoRequest;
import app.requests.DefaultRequest;
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceLiveRequest;
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.request.AutomationNewDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationSwitchRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatExRequest;
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest;
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.request.GetWifiAuthTokenRequest;
import com.caldeto.tc2.automation.common.data.model.request.GetWifiLocksRequest;
import com.caldeto.tc2.automation.common.data.model.request.SaveWifiLocksRequest;
import com.caldeto.tc2.automation.common.data.model.request.ThermostatScheduleStatusRequest;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusRequest;
import com.caldeto.tc2.network.automation.AutomationApi;
import location.RequestHandler;

/**
 * Overrides RequestHandler.handle. Because the instance is a singleton, every request dispatched
 * with the shared callback reports through the same DeviceStatusCallback object.
 */
public final class AutomationApiDispatcher extends RequestHandler {
    /**
     * Singleton implementation.
     */
    public static AutomationApiDispatcher getInstance() {
        // Created on the first call and reused afterwards; instance is a public, non-final field,
        // so getInstance returns whatever was last stored in it.
        if (null == instance) {
            instance = new AutomationApiDispatcher();
        }
        return instance;
    }

    /**
     * Perform the request with the given model.
     */
    @Override
    public void handle(final BaseRequestModel model) {
        // The key decides the cast: a model whose class does not match the type its case expects
        // throws ClassCastException before any API call is made.
        switch (model.getApiKey()) {
            // Cases are matched by value, so their order does not matter, and each one ends in
            // break, so no request falls through into another call.
            case 131:
                AutomationApi.addRemoveCarrierThermostat(callback, (CarrierInfoRequest) model);
                break;

            case 1018:
                AutomationApi.getDeviceStatus(callback, (GetDeviceStatusRequest) model);
                break;
            case 1002:
                AutomationApi.getAllDeviceDetails(callback, (AutomationDeviceRequest) model);
                break;
            case 1031:
                AutomationApi.getWifiLocks(callback, (GetWifiLocksRequest) model);
                break;
            case 1030:
                // Argument order differs between API methods. This one, and the ones for keys 93,
                // 98, 94, 99, 96, 1045, 103, 104 and 105, take the model first and the callback
                // second. All other cases pass the callback first.
                AutomationApi.getWifiAuthToken((GetWifiAuthTokenRequest) model, callback);
                break;
            case 1014:
                AutomationApi.controlSwitch(callback, (ControlAutomationSwitchRequest) model);
                break;
            case 1016:
                AutomationApi.controlThermostat(callback, (ControlThermostatRequest) model);
                break;
            case 1015:
                AutomationApi.controlLock(callback, (ControlAutomationLockRequest) model);
                break;
            case 1022:
                AutomationApi.updateThermostatScheduleStatus(callback, (ThermostatScheduleStatusRequest) model);
                break;
            case 1032:
                AutomationApi.saveWifiLocks(callback, (SaveWifiLocksRequest) model);
                break;
            case 93:
                AutomationApi.getLyricLocation((LyricPartnerRequest) model, callback);
                break;
            case 98:
                AutomationApi.getTccLocation((LoginRequest) model, callback);
                break;
            case 94:
                AutomationApi.addRemoveLyricThermostat((LyricDevicesRequest) model, callback);
                break;
            case 99:
                AutomationApi.addRemoveTccThermostat((DeviceListRequest) model, callback);
                break;
            case 1017:
                AutomationNewDeviceRequest newDeviceRequest = (AutomationNewDeviceRequest) model;
                // The only case that does not use the shared callback: AddNewDeviceCallback keeps
                // the model, so failures are published under the model's API key rather than the
                // status code handed to the callback.
                AutomationApi.addNewDevice(new AddNewDeviceCallback(model), newDeviceRequest);
                break;
            case 1033:
                // Keys 1033 and 1034 take the same GetAutomationDeviceRequest type but call
                // different API methods.
                AutomationApi.getSwitchDeviceDetails(callback, (GetAutomationDeviceRequest) model);
                break;
            case 1034:
                AutomationApi.getThermostatDeviceDetails(callback, (GetAutomationDeviceRequest) model);
                break;
            case 110:
                AutomationApi.getAutomationLiveDevices(callback, (AutomationDeviceLiveRequest) model);
                break;
            case 96:
                AutomationApi.controlThermostatEx((ControlThermostatExRequest) model, callback);
                break;
            case 1045:
                AutomationApi.getWiFiThermostatLocations((DefaultRequest) model, callback);
                break;
            case 103:
                AutomationApi.getVeldetroAccessCode((AccessCodeRequest) model, callback);
                break;
            case 104:
                AutomationApi.getVeldetroGarageDoors((PingRequest) model, callback);
                break;
            case 105:
                AutomationApi.addRemoveVeldetroGarageDoors(
                        (GarageDoorListRequest) model,
                        callback
                );
                break;
            default:
                // An unmatched key is only logged; no API call is made and no callback runs, so a
                // subscriber waiting on that key receives nothing.
                Logger2.logMessage("s", "No Action Taken");
                break;
        }

    }

    /** The single instance. */
    public static AutomationApiDispatcher instance;

    /** The callback for API responses. */
    public final DeviceStatusCallback callback = new DeviceStatusCallback();
}
