package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's device cards in their order (AppUtils.buildHomeCardDevicesResponse: the panel,
 * then a class 7 or 9 secondary device). It is built locally, so its API key is 0.
 */
public class HomeCardDevicesResponse extends BaseResponseModel {

    @SerializedName("Devices")
    private List<HomeCardDevice> devices = new ArrayList<>();

    public HomeCardDevicesResponse() {
        super(0);
    }

    public final List<HomeCardDevice> getDevices() {
        return this.devices;
    }

    public final void setDevices(ArrayList<HomeCardDevice> devices) {
        this.devices = devices;
    }
}
