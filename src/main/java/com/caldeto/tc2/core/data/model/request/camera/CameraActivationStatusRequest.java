/*
 * Describes a query for a partner camera's activation status. The serial number is fixed at
 * construction, while the location and session id are read from SessionManager and CommonCache
 * each time their getters run.
 */
package com.caldeto.tc2.core.data.model.request.camera;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

public class CameraActivationStatusRequest extends BaseRequestModel {

    final private String partnerCameraSerialNumber;

    public CameraActivationStatusRequest(String partnerCameraSerialNumber) {
        super(75);
        this.partnerCameraSerialNumber = partnerCameraSerialNumber;
    }

    public long getLocationId() {
        return SessionManager.getLocationId();
    }

    public String getPartnerCameraSerialNumber() {
        return partnerCameraSerialNumber;
    }

    public String getSessionId() {
        return CommonCache.getInstance().sessionId;
    }
}
