package app.devices;

import app.common.ApiResponse;

public class UserDetailsResponse extends ApiResponse {

    /**
     * The payload sits under the key "UserDetailsEx".
     */
    @com.google.gson.annotations.SerializedName("UserDetailsEx")
    @com.google.gson.annotations.Expose
    private UserDetails2 userDetailsEx;

    public UserDetails2 getUserDetails() {
        return userDetailsEx;
    }

    /** The same payload, as the keypad reads it (response.data). */
    public UserDetails2 getData() {
        return userDetailsEx;
    }

}
