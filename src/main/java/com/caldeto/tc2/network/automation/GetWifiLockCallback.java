/*
 * Reshapes a Wi-Fi lock locations reply into a GetWifiLocksResponse for a ResultCallback. Each
 * WiFiLocations entry becomes a DeviceLocationInfo with the same ID and name, holding one Devices
 * entry per lock in that location. totalDeviceAdded is raised by one for each lock whose
 * configuration state is 1. Failure messages and API errors go to onFailure5 and onApiError, keyed
 * by the BaseRequestModel's API key, and API errors are also logged.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration;
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.data.model.response.GetWifiLocksResponse;
import com.caldeto.tc2.automation.common.data.model.response.WiFiLocations;
import com.caldeto.tc2.automation.common.data.model.response.WiFiLockLocationsResults;
import com.caldeto.tc2.automation.common.data.model.response.WifiLocks;
import com.caldeto.tc2.automation.partnerdevices.altetec.data.AlteTecInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class GetWifiLockCallback extends RetryingCallback<WiFiLockLocationsResults> {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    @Override
    public void onSuccess(WiFiLockLocationsResults apiResponse) {
        Logger2.debug("d", "GetWifiLock onPostAPISuccess: " + apiResponse.getResultData());
        GetWifiLocksResponse getWifiLocksResponse = new GetWifiLocksResponse();
        // The outer list and each per-location lock list are iterated directly, so both must be
        // non-null. An empty outer list yields a response with no locations, and an empty lock
        // list yields a location with no devices.
        ArrayList<WiFiLocations> wifiLocationsList = apiResponse.getWifiLocationsList();
        // The output list is built in reply order, so the locations keep the order in which the
        // server listed them.
        ArrayList<DeviceLocationInfo> wifiLocationArrayList = new ArrayList<>();
        for (WiFiLocations wifiLocations : wifiLocationsList) {
            DeviceLocationInfo deviceLocationInfo = new DeviceLocationInfo();
            deviceLocationInfo.setLocationID(wifiLocations.getLocationId());
            deviceLocationInfo.setLocationName(wifiLocations.getLocationName());
            ArrayList<WifiLocks> wifilocksList = wifiLocations.getWifilocksList();
            // A fresh list is made for each location, so devices never leak from one location into
            // the next.
            ArrayList<Devices> devicesArrayList = new ArrayList<>();
            // Each lock becomes an AlteTecInfo wrapped in Devices, with the lock's
            // configuration ID and state set on a new DeviceConfiguration.
            for (WifiLocks wifilocks : wifilocksList) {
                Devices devices = new Devices();
                AlteTecInfo alteTecInfo = new AlteTecInfo();
                alteTecInfo.setDeviceID(wifilocks.getLockId());
                alteTecInfo.setDeviceName(wifilocks.getLockName());
                alteTecInfo.setLockStatus(wifilocks.getLockStatus());
                DeviceConfiguration deviceConfiguration = new DeviceConfiguration();
                // getLockConfiguration is called three times per lock, and each call must return a
                // non-null object for the ID and state reads to succeed.
                deviceConfiguration.setDeviceID(wifilocks.getLockConfiguration().getLockID());
                deviceConfiguration.setConfigState(wifilocks.getLockConfiguration().getLockConfigState());
                // Only state 1 is counted. For example, across two locations whose locks are in
                // states 1, 0 and 1, the counter rises by 2. The value is read back from the
                // response and written plus one each time.
                if (wifilocks.getLockConfiguration().getLockConfigState() == 1) {
                    getWifiLocksResponse.setTotalDeviceAdded(getWifiLocksResponse.getTotalDeviceAdded() + 1);
                }
                alteTecInfo.setDeviceConfiguration(deviceConfiguration);
                devices.setDeviceInfo(alteTecInfo);
                devicesArrayList.add(devices);
            }
            deviceLocationInfo.setDevices(devicesArrayList);
            wifiLocationArrayList.add(deviceLocationInfo);
        }
        getWifiLocksResponse.setWifiLockLocations(wifiLocationArrayList);
        // The response is delivered only after every location and lock has been copied, so
        // onSuccess receives the complete list at once.
        this.callback.onSuccess(getWifiLocksResponse);
    }

    @Override
    public void onFailure2(String str) {
        // The string is wrapped in a new Exception for onFailure5. Unlike onError, this path logs
        // nothing.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    /**
     * The parameter order differs from most callbacks here: the int comes first and the int
     * varargs come last, and the varargs array becomes RetryingCallback's second argument.
     */
    public GetWifiLockCallback(int n, ResultCallback resultCallback, BaseRequestModel baseRequestModel, int... iArr) {
        super(n, iArr);
        this.callback = resultCallback;
        this.request = baseRequestModel;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.debug("d", "onPostAPIFailure: " + ex);
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
