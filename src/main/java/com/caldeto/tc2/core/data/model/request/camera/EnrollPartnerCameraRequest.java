/*
 * Carries the details needed to enroll a partner camera: a partner id plus the camera's serial
 * number, name, MAC address and type, all fixed at construction. Location and session id are not
 * stored. Their getters read SessionManager and CommonCache on each call, so a request built
 * before the session changes reports the values current when it is read.
 */
package com.caldeto.tc2.core.data.model.request.camera;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

public class EnrollPartnerCameraRequest extends BaseRequestModel {

    final private int partnerId;
    final private String partnerCameraSerialNumber;
    final private String partnerCameraName;
    final private String partnerCameraMACAddress;
    final private String partnerCameraType;

    /**
     * No argument is checked here, and nulls are stored as given.
     */
    public EnrollPartnerCameraRequest(int partnerId, String partnerCameraSerialNumber, String partnerCameraName, String partnerCameraMACAddress, String partnerCameraType) {
        super(74);
        this.partnerId = partnerId;
        this.partnerCameraSerialNumber = partnerCameraSerialNumber;
        this.partnerCameraName = partnerCameraName;
        this.partnerCameraMACAddress = partnerCameraMACAddress;
        this.partnerCameraType = partnerCameraType;
    }

    public long getLocationId() {
        return SessionManager.getLocationId();
    }

    public String getPartnerCameraMACAddress() {
        return partnerCameraMACAddress;
    }

    public String getPartnerCameraName() {
        return partnerCameraName;
    }

    public String getPartnerCameraSerialNumber() {
        return partnerCameraSerialNumber;
    }

    public String getPartnerCameraType() {
        return partnerCameraType;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getSessionId() {
        return CommonCache.getInstance().sessionId;
    }
}
