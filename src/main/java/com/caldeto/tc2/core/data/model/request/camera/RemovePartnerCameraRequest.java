/*
 * Identifies a partner camera to remove by partner id and serial number, both fixed at
 * construction. The location and session id come from SessionManager and CommonCache whenever
 * their getters are called.
 */
package com.caldeto.tc2.core.data.model.request.camera;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

public class RemovePartnerCameraRequest extends BaseRequestModel {

    final private int partnerId;
    final private String partnerCameraSerialNumber;

    /**
     * Arguments are stored unchecked, so a null serial number is kept as null.
     */
    public RemovePartnerCameraRequest(int partnerId, String partnerCameraSerialNumber) {
        super(76);
        this.partnerId = partnerId;
        this.partnerCameraSerialNumber = partnerCameraSerialNumber;
    }

    public long getLocationId() {
        return SessionManager.getLocationId();
    }

    public String getPartnerCameraSerialNumber() {
        return partnerCameraSerialNumber;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getSessionId() {
        return CommonCache.getInstance().sessionId;
    }
}
