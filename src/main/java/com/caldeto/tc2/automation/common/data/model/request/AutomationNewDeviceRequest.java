/*
 * Carries the device, switch and icon choices for adding an automation device, and passes the
 * fixed value 1017 to BaseRequestModel. All fields are final and set once in the constructor, with
 * the location taken from SessionManager at that moment. Unlike the other request classes here, it
 * stores no session ID; getSessionID reads CommonCache on every call instead.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import session.SessionManager;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Automation add device request model
 *
 */
public class AutomationNewDeviceRequest extends BaseRequestModel {
    //--------------------------------------------Member Variable----------------------------------------------

    private final long mDeviceId;
    private final long locationId;
    private final long mSwitchId;
    private final int mSwitchIconId;
    private final boolean isChangeIcon;

    public long getLocationId() {
        return locationId;
    }

    /**
     * Reads the cache on each call, so the result follows any session change made after
     * construction.
     */
    public String getSessionID() {
        return CommonCache.getInstance().sessionId;
    }

    public long getDeviceId() {
        return mDeviceId;
    }

    public long getSwitchId() {
        return mSwitchId;
    }

    /**
     * Returns the int icon ID widened to long.
     */
    public long getSwitchIconId() {
        return mSwitchIconId;
    }

    public boolean isChangeIcon() {
        return isChangeIcon;
    }

    //--------------------------------------------Constructor----------------------------------------------
    public AutomationNewDeviceRequest(
            long deviceId,
            long switchId,
            int switchIconId,
            boolean isChangeIcon) {
        super(1017);
        this.mDeviceId = deviceId;
        this.mSwitchId = switchId;
        this.mSwitchIconId = switchIconId;
        locationId = SessionManager.getSelectedLocationId();
        this.isChangeIcon = isChangeIcon;
    }

}
