package app.devices;

import app.common.ApiResponse;

public class UserDetailsResponse extends ApiResponse {

    /**
     * The payload sits under the key "UserDetailsEx".
     */
    @an.c_2("UserDetailsEx")
    @an.a_2
    private UserDetails2 userDetailsEx;

    public UserDetails2 getUserDetails() {
        return userDetailsEx;
    }

}
