/*
 * Builds the request object for reading one automation device, passing the fixed value 110 to
 * BaseRequestModel. The constructor reads the current session ID from CommonCache and the selected
 * location from SessionManager once, so later changes to either do not reach an object that
 * already exists. The device ID and the additional-input string stay changeable through their
 * setters.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class AutomationDeviceLiveRequest extends BaseRequestModel {
    //--------------------------------------------Member Variable----------------------------------------------
    private long mDeviceId;
    private final long locationId;
    /**
     * Defaults to a JSON object whose PanelInformation key is "Live"; setmAdditionalInput replaces
     * the whole string without checking its contents.
     */
    private String mAdditionalInput = "{\"PanelInformation\" :\"Live\"}";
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
    public AutomationDeviceLiveRequest(long deviceId) {
        super(110);
        this.mSessionID = CommonCache.getInstance().sessionId;
        this.mDeviceId = deviceId;
        locationId = SessionManager.getSelectedLocationId();
    }

}
