/*
 * Takes the automation lock info from a GetDeviceStatusResult's device info and keeps it in a
 * response model built with the fixed value 1018. setAutomationLockInfo can replace that value
 * later.
 */
package com.caldeto.tc2.core.data.model.response.main;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusResult;

public class GetDeviceStatusAPIResponse extends BaseResponseModel {

    private AutomationLockInfo mAutomationLockInfo;

    public GetDeviceStatusAPIResponse(GetDeviceStatusResult getDeviceStatusResult) {
        super(1018);

        // Dereferences both the result and its device info, so a null for either one throws
        // NullPointerException during construction.
        setAutomationLockInfo(getDeviceStatusResult.getDeviceInfo().getAutomationLockInfo());
    }

    public AutomationLockInfo getAutomationLockInfo() {
        return mAutomationLockInfo;
    }

    public void setAutomationLockInfo(AutomationLockInfo locks) {
        mAutomationLockInfo = locks;
    }
}
