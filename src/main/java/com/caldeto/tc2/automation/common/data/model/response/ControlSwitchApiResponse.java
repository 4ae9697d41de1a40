/*
 * Switch response tagged 1014 that adds one public final int, mValueUpdated, set once in the
 * constructor and read directly as a field.
 */
package com.caldeto.tc2.automation.common.data.model.response;

public class ControlSwitchApiResponse extends AutomationResponseModel {

    public final int mValueUpdated;

    public ControlSwitchApiResponse(long automationModuleID, long automationDeviceID, int valueUpdated) {
        super(1014, automationModuleID, automationDeviceID);
        this.mValueUpdated = valueUpdated;
    }
}
