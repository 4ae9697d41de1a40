/*
 * Reply with type code 106 holding the device order list that Gson reads from the
 * "deviceOrderInfo" key; the list is null when that key is absent.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceOrderResponse extends BaseResponseModel {
    @SerializedName("deviceOrderInfo")
    private List<HomeCardDevice> deviceOrderInfo;

    public DeviceOrderResponse() {
        super(106);
    }

    /**
     * Returns the stored list itself, so changes to it alter this reply.
     */
    public final List<HomeCardDevice> getDeviceOrderInfo() {
        return deviceOrderInfo;
    }

    public final void setDeviceOrderInfo(List<HomeCardDevice> deviceOrderInfo) {
        this.deviceOrderInfo = deviceOrderInfo;
    }
}
