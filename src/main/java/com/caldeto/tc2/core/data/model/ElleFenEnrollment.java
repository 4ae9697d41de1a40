/*
 * Mutable holder that gathers the values needed for an enrollment request. Only the client ID is
 * fixed at construction; every other field is filled in afterwards through setters and read back
 * through getters. It has no validation, no serialization annotations and no behavior beyond
 * storing values, so any field not set keeps its Java default: null for strings, 0 for the numeric
 * IDs and the setup state, and false for the two flags.
 */
package com.caldeto.tc2.core.data.model;

/**
 * <p>
 * Helper bean which holds all the parameters required for enrolling WiFi-doorbell
 * </p>
 */
public class ElleFenEnrollment {
    /**
     * Set once in the constructor and never changed; there is no setter for it.
     */
    private final String clientID;
    private String accessToken;
    /**
     * The numeric IDs default to 0 when unset, so the getters cannot tell an unset ID apart from a
     * real 0.
     */
    private long deviceId;
    private String firmwareVersion;
    private long lockId;
    private String name;
    private String partnerID;
    private String serialNumber;
    private int setupStateID;
    private String callBackUrl;
    private String snapshotUpdatedAt;
    private boolean pelvovikNewFlow;
    private boolean isSRTPEnabled;

    public ElleFenEnrollment(String clientID) {
        this.clientID = clientID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getClientID() {
        return clientID;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public long getLockId() {
        return lockId;
    }

    public String getName() {
        return name;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSetupStateID() {
        return setupStateID;
    }

    public String getSnapshotUpdatedAt() {
        return snapshotUpdatedAt;
    }

    public boolean isSRTPEnabled() {
        return isSRTPEnabled;
    }

    public boolean isPelvovikNewFlow() {
        return pelvovikNewFlow;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setLockId(long lockId) {
        this.lockId = lockId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    /**
     * The parameter name differs from the field, so a plain assignment without this works; the
     * getter keeps the is-prefix of the field.
     */
    public void setSRTPEnabled(boolean SRTPEnabled) {
        isSRTPEnabled = SRTPEnabled;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSetupStateID(int setupStateID) {
        this.setupStateID = setupStateID;
    }

    public void setPelvovikNewFlow(boolean pelvovikNewFlow) {
        this.pelvovikNewFlow = pelvovikNewFlow;
    }

    public void setSnapshotUpdatedAt(String snapshotUpdatedAt) {
        this.snapshotUpdatedAt = snapshotUpdatedAt;
    }
}
