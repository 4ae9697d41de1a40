/*
 * Opens the screen for changing a device's Wi-Fi network. After base setup and the title, it
 * builds a DiyFlowManager over a new DiyFlowState named "MainFlow", asks it for the first step,
 * shows that step's screen and tags the screen for analytics.
 */
package com.caldeto.tc2.blackbolt;

import android.os.Bundle;

import internal.app.core.common.util.AnalyticsLogger;
import internal.app.core.device.flow.DiyFlowManager;
import internal.app.core.diy.model.state.DiyFlowState;
import internal.app.core.diy.step.DiyFlowLogicStep;
import internal.app.core.diy.step.DiyFlowStep;

import com.caldeto.tc2.diy.view.DIYBaseActivity;

public class WifiSetupActivity extends DIYBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setScreenTitle(getString(com.northstar.connect.R.string.setup));
        this.flowManager = new DiyFlowManager(new DiyFlowState(null, "MainFlow"), getFlowListener());
        DiyFlowStep step = this.flowManager.getNextStep();
        // Only a logic step carries a screen here; any other first step leaves the screen
        // unchanged.
        if (step instanceof DiyFlowLogicStep) {
            showScreen(((DiyFlowLogicStep) step).getScreen());
        }

        AnalyticsLogger.tagScreen(this, "Change Device Wi-Fi Network");
    }
}
