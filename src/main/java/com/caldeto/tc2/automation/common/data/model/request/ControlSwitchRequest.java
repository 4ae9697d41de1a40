/*
 * Holds a switch command for one device: the switch ID and an int action, plus the session ID read
 * from CommonCache when the object is built. It passes 1014 to BaseRequestModel, the same value
 * ControlSwitchApiResponse gives its base. Every field is final, so a different action needs a new
 * request object.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class ControlSwitchRequest extends BaseRequestModel {
    //--------------------------------------------Member Variable----------------------------------------------

    private final long mDeviceId;
    private final long mSwitchId;
    private final int mSwitchAction;
    private final String mSessionID;


    public long getDeviceId() {
        return mDeviceId;
    }

    public String getSessionID() {
        return mSessionID;
    }

    public int getSwitchAction() {
        return mSwitchAction;
    }

    public long getSwitchId() {
        return mSwitchId;
    }

    //--------------------------------------------Constructor----------------------------------------------
    public ControlSwitchRequest(long deviceId, long switchId, int switchAction) {
        super(1014);
        this.mSessionID = CommonCache.getInstance().sessionId;
        this.mDeviceId = deviceId;
        this.mSwitchId = switchId;
        this.mSwitchAction = switchAction;
    }

}
