package com.caldeto.tc2.core.data.model;

/**
 * This POJO class is used to hold the user credentials.
 */
public class UserCredentials {

    /**
     * Both fields are final and taken as given. Null or empty values are not rejected.
     */
    private final String mUserName;
    private final String mPassword;

    public UserCredentials(String userName, String password) {
        this.mUserName = userName;
        this.mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUserName() {
        return mUserName;
    }
}
