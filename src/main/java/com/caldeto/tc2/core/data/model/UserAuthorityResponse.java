package com.caldeto.tc2.core.data.model;

import an.c_2;

import app.common.ApiResponse;

public class UserAuthorityResponse extends ApiResponse {


    /**
     * Returns null until the field has been populated, because nothing in this class assigns it.
     */
    public UserDetailsPartition getUserDetailsPartition() {
        return userDetailsPartition;
    }

    @c_2("UserDetailsPartition")
    private UserDetailsPartition userDetailsPartition;
}
