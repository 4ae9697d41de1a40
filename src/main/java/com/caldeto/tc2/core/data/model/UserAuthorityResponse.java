/*
 * Extends ApiResponse with the UserDetailsPartition object that Gson maps from the reply.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import app.common.ApiResponse;

public class UserAuthorityResponse extends ApiResponse {


    public UserDetailsPartition getUserDetailsPartition() {
        return userDetailsPartition;
    }

    /**
     * Stays null when the reply lacks this key.
     */
    @SerializedName("UserDetailsPartition")
    private UserDetailsPartition userDetailsPartition;
}
