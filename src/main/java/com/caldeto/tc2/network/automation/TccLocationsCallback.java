/*
 * Turns a TCC locations response into a LocationListResponse for a ResultCallback. Each Wi-Fi
 * location becomes a DeviceLocationInfo, and every device in it becomes a TCCDeviceInfo with its
 * thermostat configuration; unlike the Lyric path, nothing is filtered out. While copying, it
 * counts the thermostats whose configuration state is 1. A null body and transport exceptions go
 * to onFailure5, and API errors go to onApiError, each keyed by the request's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration;
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;
import com.caldeto.tc2.automation.common.data.model.response.GetWiFiThermostatLocationsRestResponse;
import com.caldeto.tc2.automation.common.data.model.response.WiFiDeviceInfo;
import com.caldeto.tc2.automation.common.data.model.response.WiFiLocationInfo;
import com.caldeto.tc2.automation.common.data.model.response.WiFiThermostatConfigInfo;
import com.caldeto.tc2.automation.partnerdevices.tcc.data.model.TCCDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import app.devicelocation.LocationListResponse;
import app.model.LoginRequest;
import app.network.RetryingCallback;

public final class TccLocationsCallback extends RetryingCallback<GetWiFiThermostatLocationsRestResponse> {
    public final LoginRequest request;
    public final ResultCallback callback;

    public TccLocationsCallback(int i, int[] iArr, ResultCallback deviceStatusCallback, LoginRequest request) {
        super(i, iArr);
        this.callback = deviceStatusCallback;
        this.request = request;
    }

    @Override
    public final void onSuccess(GetWiFiThermostatLocationsRestResponse obj) {
        GetWiFiThermostatLocationsRestResponse getWiFiThermostatLocationsRestResponse = obj;
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.log("d", "getTCCLocations api success response");
        int stable = AutomationResponseMapper.STABLE;

        LocationListResponse locationListResponse;
        // A null body leads to the failure branch below; a body with no locations still succeeds
        // with an empty list.
        if (getWiFiThermostatLocationsRestResponse != null) {
            locationListResponse = new LocationListResponse();
            ArrayList<WiFiLocationInfo> wiFiLocations = getWiFiThermostatLocationsRestResponse.getWiFiLocations();
            ArrayList<DeviceLocationInfo> deviceLocationInfoList = new ArrayList<>();
            if (wiFiLocations != null) {
                for (WiFiLocationInfo wiFiLocationInfo : wiFiLocations) {
                    DeviceLocationInfo deviceLocationInfo = new DeviceLocationInfo();
                    deviceLocationInfo.setLocationName(wiFiLocationInfo.getLocationName());
                    deviceLocationInfo.setLocationID(String.valueOf(wiFiLocationInfo.getTCCLocationID()));
                    List<WiFiDeviceInfo> wiFiDevices = wiFiLocationInfo.getDevices();
                    ArrayList<Devices> devicesList = new ArrayList<>();
                    if (wiFiDevices != null) {
                        for (WiFiDeviceInfo wiFiDeviceInfo : wiFiDevices) {
                            Devices devices = new Devices();
                            TCCDeviceInfo tccDeviceInfo = new TCCDeviceInfo();
                            tccDeviceInfo.setDeviceName(wiFiDeviceInfo.getDeviceName());
                            // String concatenation turns the numeric TCC device id into the string
                            // that TCCDeviceInfo stores.
                            tccDeviceInfo.setDeviceID("" + wiFiDeviceInfo.getTCCDeviceID());
                            // Each device must carry a thermostat configuration, because its
                            // fields are read without a null check.
                            WiFiThermostatConfigInfo thermostatConfiguration = wiFiDeviceInfo.getThermostatConfiguration();
                            DeviceConfiguration deviceConfiguration = new DeviceConfiguration();
                            deviceConfiguration.setDeviceID(thermostatConfiguration.getThermostatID());
                            deviceConfiguration.setConfigState(thermostatConfiguration.getThermostatConfigState());
                            // Count the thermostats whose config state is 1
                            if (thermostatConfiguration.getThermostatConfigState() == 1) {
                                // The count runs across all locations. For example, one location
                                // with states 1 and 0 plus another with state 1 adds 2 to
                                // totalCount.
                                locationListResponse.totalCount++;
                            }
                            tccDeviceInfo.setDeviceConfiguration(deviceConfiguration);
                            devices.setDeviceInfo(tccDeviceInfo);
                            devicesList.add(devices);
                        }
                    }
                    deviceLocationInfo.setDevices(devicesList);
                    deviceLocationInfoList.add(deviceLocationInfo);
                }
            }
            // Assigned directly to the field, whereas the Lyric path uses a setter.
            locationListResponse.deviceLocations = deviceLocationInfoList;
        } else {
            locationListResponse = null;
        }
        if (locationListResponse != null) {
            callback.onSuccess(locationListResponse);
        } else {
            // A null body is reported as a plain Exception with a message, not a
            // DataParseException.
            callback.onFailure5(request.getApiKey(), new Exception("getTCCLocations api returned no body"));
        }
    }

    @Override
    public final void onException(String str) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        androidx.appcompat.widget.LogMessages.logValue("getTCCLocations api exception ", str, "d");
        // The message string is wrapped in an Exception so it follows the same failure path as a
        // missing body.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException error) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.log("d", "getTCCLocations api failure");
        // API errors are passed through unchanged to onApiError.
        this.callback.onApiError(this.request.getApiKey(), error);
    }
}
