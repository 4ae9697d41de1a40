/*
 * Turns a Lyric partner locations response into a LyricLocationsResponse and hands it to a
 * ResultCallback. Each Wi-Fi location becomes a DeviceLocationInfo, and each of its Lyric devices
 * of type 1, 3 or 5 is copied into a LyricDeviceInfo with its thermostat configuration. A null
 * body is reported as a DataParseException through onFailure5. Transport exceptions and API errors
 * are forwarded, keyed by the request's API key.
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
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.LyricDeviceInfo;
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.response.LyricLocationsResponse;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.video.callback.ResultCallback;
import app.lyric.LyricPartnerRequest;
import app.network.RetryingCallback;

public final class LyricLocationsCallback extends RetryingCallback<GetWiFiThermostatLocationsRestResponse> {
    public final LyricPartnerRequest request;
    public final ResultCallback callback;

    public LyricLocationsCallback(int i, int[] iArr, ResultCallback deviceStatusCallback, LyricPartnerRequest request) {
        super(i, iArr);
        this.callback = deviceStatusCallback;
        this.request = request;
    }

    @Override
    public final void onSuccess(GetWiFiThermostatLocationsRestResponse obj) {
        GetWiFiThermostatLocationsRestResponse getWiFiThermostatLocationsRestResponse = obj;
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.log("d", "GetLyricLocation api success response");
        int stable = AutomationResponseMapper.STABLE;

        LyricLocationsResponse lyricLocationsResponse;
        if (getWiFiThermostatLocationsRestResponse != null) {
            lyricLocationsResponse = new LyricLocationsResponse();
            ArrayList<WiFiLocationInfo> wiFiLocations = getWiFiThermostatLocationsRestResponse.getWiFiLocations();
            ArrayList<DeviceLocationInfo> deviceLocationInfoList = new ArrayList<>();
            // A body with no location list still succeeds, with an empty locations list.
            if (wiFiLocations != null) {
                for (WiFiLocationInfo wiFiLocationInfo : wiFiLocations) {
                    DeviceLocationInfo deviceLocationInfo = new DeviceLocationInfo();
                    deviceLocationInfo.setLocationName(wiFiLocationInfo.getLocationName());
                    // The numeric TCC location id is stored as a string, for example 4521 becomes
                    // "4521".
                    deviceLocationInfo.setLocationID(String.valueOf(wiFiLocationInfo.getTCCLocationID()));
                    List<WiFiDeviceInfo> wiFiDevices = wiFiLocationInfo.getDevices();
                    ArrayList<Devices> devicesList = new ArrayList<>();
                    if (wiFiDevices != null) {
                        for (WiFiDeviceInfo wiFiDeviceInfo : wiFiDevices) {
                            // Created before the type check; when a device is skipped, this object
                            // is simply discarded.
                            Devices devices = new Devices();
                            int lyricDeviceType = wiFiDeviceInfo.getLyricDevicetype();
                            // Only Lyric device types 1, 3 and 5 are listed
                            if (lyricDeviceType != 1 && lyricDeviceType != 3 && lyricDeviceType != 5) {
                                continue;
                            }
                            LyricDeviceInfo lyricDeviceInfo = new LyricDeviceInfo();
                            lyricDeviceInfo.setDeviceName(wiFiDeviceInfo.getDeviceName());
                            lyricDeviceInfo.setDeviceClass(wiFiDeviceInfo.getDeviceClass());
                            lyricDeviceInfo.setDeviceID(wiFiDeviceInfo.getLyricDeviceID());
                            lyricDeviceInfo.setLyricDeviceType(wiFiDeviceInfo.getLyricDevicetype());
                            lyricDeviceInfo.setProvisioned(wiFiDeviceInfo.isProvisioned());
                            lyricDeviceInfo.setUpgrading(wiFiDeviceInfo.isUpgrading());
                            lyricDeviceInfo.setAlive(wiFiDeviceInfo.getIsAlive());
                            // Every device that passes the type filter must carry a thermostat
                            // configuration, because its id and state are read without a null
                            // check.
                            WiFiThermostatConfigInfo thermostatConfiguration = wiFiDeviceInfo.getThermostatConfiguration();
                            DeviceConfiguration deviceConfiguration = new DeviceConfiguration();
                            deviceConfiguration.setDeviceID(thermostatConfiguration.getThermostatID());
                            deviceConfiguration.setConfigState(thermostatConfiguration.getThermostatConfigState());
                            lyricDeviceInfo.setDeviceConfiguration(deviceConfiguration);
                            devices.setDeviceInfo(lyricDeviceInfo);
                            devicesList.add(devices);
                        }
                    }
                    // A location is kept even when none of its devices pass the filter; for
                    // example, a location with only a type-2 device gets an empty list.
                    deviceLocationInfo.setDevices(devicesList);
                    deviceLocationInfoList.add(deviceLocationInfo);
                }
            }
            lyricLocationsResponse.setLocations(deviceLocationInfoList);
        } else {
            lyricLocationsResponse = null;
        }
        if (lyricLocationsResponse != null) {
            callback.onSuccess(lyricLocationsResponse);
        } else {
            // The only route to this branch is a null response body.
            callback.onFailure5(request.getApiKey(), new DataParseException());
        }
    }

    @Override
    public final void onException(String str) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        androidx.appcompat.widget.LogMessages.logValue("GetLyricLocation api exception ", str, "d");
        // The message string is wrapped in a plain Exception, unlike the DataParseException used
        // for a null body.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException error) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.log("d", "GetLyricLocation api failure");
        // API errors are passed through unchanged, separate from exception-based failures.
        this.callback.onApiError(this.request.getApiKey(), error);
    }
}
