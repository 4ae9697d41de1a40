/*
 * Has the same shape as AutomationDeviceLiveRequest, but passes 1002 to BaseRequestModel and
 * defaults its additional input to the Cache variant. The session ID and selected location are
 * read once in the constructor and then stay fixed. The device ID and additional input can still
 * be changed afterwards through the setters.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class AutomationDeviceRequest extends BaseRequestModel {
    //--------------------------------------------Member Variable----------------------------------------------
    private long mDeviceId;
    private final long locationId;
    /**
     * A JSON object with PanelInformation set to "Cache"; apart from the base value, this default
     * is the only difference from the live request.
     */
    private String mAdditionalInput = "{\"PanelInformation\" :\"Cache\"}";
    private final int serialVersionUID = 1;
    private final String mSessionID;

    public long getLocationId() {
        return locationId;
    }

    public String getmAdditionalInput() {
        return mAdditionalInput;
    }

    public long getmDeviceId() {
        return mDeviceId;
    }

    public String getmSessionID() {
        return mSessionID;
    }

    public void setmAdditionalInput(String mAdditionalInput) {
        this.mAdditionalInput = mAdditionalInput;
    }

    public void setmDeviceId(long mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    //--------------------------------------------Constructor----------------------------------------------
    public AutomationDeviceRequest(long deviceId) {
        super(1002);
        this.mSessionID = CommonCache.getInstance().sessionId;
        this.mDeviceId = deviceId;
        locationId = SessionManager.getSelectedLocationId();
    }

}
