/*
 * Holds a lock command: the device, the lock and the desired state as an int. The session ID is
 * captured from CommonCache at construction. It passes 1015 to BaseRequestModel, the same value
 * ControlLockApiResponse gives its base, and every field is final.
 */
package com.caldeto.tc2.automation.common.data.model.request;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class ControlLockRequest extends BaseRequestModel {

    private final String sessionId;
    private final long lockId;
    private final long deviceId;
    private final int lockDesiredState;

    public ControlLockRequest(long deviceId, long lockId, int lockDesiredState) {
        super(1015);
        this.sessionId = CommonCache.getInstance().sessionId;
        this.deviceId = deviceId;
        this.lockId = lockId;
        this.lockDesiredState = lockDesiredState;
    }

    public String getAuthorizationCode() {
        // Returns the same constant whatever the constructor arguments were; no field backs it.
        return "0000";
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getLockDesiredState() {
        return lockDesiredState;
    }

    public long getLockId() {
        return lockId;
    }

    public String getSessionId() {
        return sessionId;
    }

}
