/*
 * Adds a switch or lock configuration, read from the "switchConfiguration" JSON key, to the id and
 * name kept by BaseDeviceInfo. Subclasses still handle parcelling.
 */
package com.caldeto.tc2.automation.common.data.model;

import com.google.gson.annotations.SerializedName;

public abstract class BasePartnerDeviceInfo extends BaseDeviceInfo {

    @SerializedName("switchConfiguration")
    protected DeviceConfiguration mDeviceConfiguration;

    public DeviceConfiguration getDeviceConfiguration() {
        return mDeviceConfiguration;
    }

    public void setDeviceConfiguration(DeviceConfiguration aDeviceConfiguration) {
        mDeviceConfiguration = aDeviceConfiguration;
    }
}
