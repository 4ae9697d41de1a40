/*
 * Base for the automation API responses, holding a module ID and a device ID alongside the
 * response value it passes to BaseResponseModel. Subclasses fix that value in their constructors
 * and pass the two IDs through. Both IDs are final and have getters only.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class AutomationResponseModel extends BaseResponseModel {
    //--------------------------------------------Member Variable----------------------------------------------
    private final long mAutomationModuleID;
    private final long mAutomationDeviceID;

    public long getAutomationDeviceID() {
        return mAutomationDeviceID;
    }

    public long getmAutomationModuleID() {
        return mAutomationModuleID;
    }

    //--------------------------------------------Constructor----------------------------------------------

    public AutomationResponseModel(int responseId, long automationModuleID, long automationDeviceID) {
        super(responseId);
        this.mAutomationModuleID = automationModuleID;
        this.mAutomationDeviceID = automationDeviceID;
    }
}
