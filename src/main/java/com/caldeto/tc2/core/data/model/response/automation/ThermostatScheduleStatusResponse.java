/*
 * Response model that passes a fixed code to BaseResponseModel and holds one string result, which
 * is read and replaced through its getter and setter.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class ThermostatScheduleStatusResponse extends BaseResponseModel {
    private String response;

    public ThermostatScheduleStatusResponse() {
        super(1022);
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
