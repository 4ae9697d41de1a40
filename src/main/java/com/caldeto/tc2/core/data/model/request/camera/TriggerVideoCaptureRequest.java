package com.caldeto.tc2.core.data.model.request.camera;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

/**
 * Class to contain data used in request for triggering video capture.
 */
public class TriggerVideoCaptureRequest extends BaseRequestModel {

    private final String mac;
    private int position;
    private long deviceId;
    
    /**
     * @param mac
     *            MAC id of the camera
     */
    public TriggerVideoCaptureRequest(String mac) {
        super(113);
        // -1 marks that no position was given; the two-argument constructor sets any position
        // explicitly.
        this.position = -1;
        this.mac = mac;
    }

    /** For a camera known by its numeric device id: sent as the device id, with an empty MAC. */
    public TriggerVideoCaptureRequest(int deviceId) {
        this("");
        this.deviceId = deviceId;
    }

    public TriggerVideoCaptureRequest(String mac, int position) {
        super(113);
        this.mac = mac;
        this.position = position;
    }

    /**
     * @return the mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * @return the device id, 0 for a camera known by its MAC
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * @return the position
     */
    public int getPosition() {
        return position;
    }
    
    /**
     * @return the session id
     */
    public String getSessionId() {
        // Read at call time, so it reflects the session current when the getter runs, not when the
        // request was built.
        return CommonCache.getInstance().sessionId;
    }
}
