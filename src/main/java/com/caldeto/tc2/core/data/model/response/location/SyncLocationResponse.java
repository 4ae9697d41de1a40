/*
 * A response model built with the fixed value 7 that carries one job ID, which stays null until
 * setJobID is called.
 */
package com.caldeto.tc2.core.data.model.response.location;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class SyncLocationResponse extends BaseResponseModel {
    private String jobID;

    public SyncLocationResponse() {
        super(7);
    }

    public String getJobID() {
        return jobID;
    }

    public void setJobID(String jobID) {
        this.jobID = jobID;
    }
}
