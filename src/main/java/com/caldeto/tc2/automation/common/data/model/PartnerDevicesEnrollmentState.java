/*
 * Holds the partner account username and password and the chosen device type in a single instance
 * made on the first getInstance call. clearPartnerEnrollmentState drops it, so the next
 * getInstance returns an instance with null credentials and a type id of -1.
 */
package com.caldeto.tc2.automation.common.data.model;

public class PartnerDevicesEnrollmentState {

    private static PartnerDevicesEnrollmentState mPartnerDevicesEnrollmentState;
    private String mPassword;
    private String mUsername;
    /**
     * -1 means no device type has been chosen yet.
     */
    private int mPartnerDeviceTypeId = -1;

    private PartnerDevicesEnrollmentState() {
    }

    public static void clearPartnerEnrollmentState() {
        mPartnerDevicesEnrollmentState = null;
    }

    public static PartnerDevicesEnrollmentState getInstance() {
        if (mPartnerDevicesEnrollmentState == null)
            mPartnerDevicesEnrollmentState = new PartnerDevicesEnrollmentState();
        return mPartnerDevicesEnrollmentState;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    public int getmPartnerDeviceTypeId() {
        return mPartnerDeviceTypeId;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public void setmPartnerDeviceTypeId(int aDeviceType) {
        mPartnerDeviceTypeId = aDeviceType;
    }
}
