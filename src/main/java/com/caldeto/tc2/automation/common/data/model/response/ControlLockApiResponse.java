/*
 * Lock response tagged 1015; its locationID argument is stored as the module ID and read back
 * through getmAutomationModuleID.
 */
package com.caldeto.tc2.automation.common.data.model.response;

public class ControlLockApiResponse extends AutomationResponseModel {
    /**
     * constructor
     */
    public ControlLockApiResponse(long locationID, long deviceID) {
        super(1015, locationID, deviceID);
    }

}
