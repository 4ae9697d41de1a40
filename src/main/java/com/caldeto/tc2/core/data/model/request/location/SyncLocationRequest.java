/*
 * Carries the fields for a location sync request, passing 7 to BaseRequestModel and exposing
 * public fields plus getters and setters. The session ID is copied from SessionManager when the
 * object is built, so a later session change is only picked up through setSessionID.
 */
package com.caldeto.tc2.core.data.model.request.location;

import internal.app.core.common.data.session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class SyncLocationRequest extends BaseRequestModel {

    public String installerCode;
    public String userCode;
    public long locationID;
    public String sessionID;
    public boolean isForceImport;

    /**
     * Both codes are stored as given, including null.
     */
    public SyncLocationRequest(String installerCode, String userCode, long locationID, boolean isForceImport) {
        super(7);
        this.sessionID = SessionManager.getInstance().sessionId;
        this.installerCode = installerCode;
        this.userCode = userCode;
        this.locationID = locationID;
        this.isForceImport = isForceImport;
    }

    /**
     * Shortcut for a forced import of one location: both codes are set to "-1" and isForceImport
     * to true.
     */
    public SyncLocationRequest(long locationID) {
        super(7);
        this.installerCode = "-1";
        this.userCode = "-1";
        this.sessionID = SessionManager.getInstance().sessionId;
        this.locationID = locationID;
        this.isForceImport = true;
    }

    public String getInstallerCode() {
        return installerCode;
    }

    public void setInstallerCode(String installerCode) {
        this.installerCode = installerCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public long getLocationID() {
        return locationID;
    }

    public void setLocationID(long locationID) {
        this.locationID = locationID;
    }

    public boolean isForceImport() {
        return isForceImport;
    }

    public void setIsForceImport(boolean isForceImport) {
        this.isForceImport = isForceImport;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }
}
