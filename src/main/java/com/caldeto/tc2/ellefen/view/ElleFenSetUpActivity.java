/*
 * Hosts the login onboarding flow, using the same start-or-restore logic as the setup activity but
 * over an OnboardingFlow. It registers no broadcast receivers and shows a log-in title.
 */
package com.caldeto.tc2.ellefen.view;

import android.os.Bundle;

import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.veldetro.OnboardingFlow;

import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

public class ElleFenSetUpActivity extends DIYBaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.log_in));
        final androidx.appcompat.widget.FlowNode locationID = new androidx.appcompat.widget.FlowNode(4, null, "MainFlow");
        flowManager = new OnboardingFlow(locationID, getSupportFragmentManager(), 1);
        // Restores the saved flow by name when one is present; otherwise shows the start item's
        // action, if that item is a MenuLeaf.
        if (null == savedInstanceState || null == savedInstanceState.getString("DiyActivity.CurrentFlow") || savedInstanceState.getString("DiyActivity.CurrentFlow").isEmpty()) {
            final MenuNode newItem = flowManager.getStartItem();
            if (newItem instanceof MenuLeaf) {
                showFragment(((MenuLeaf) newItem).getAction());
            }
        } else {
            startFlowNamed(null, savedInstanceState.getString("DiyActivity.CurrentFlow"));
        }
        applyStatusBarColor(R.color.black_87_opacity);
        setToolbarBackgroundColor(R.color.black_87_opacity);
        setToolbarNavIconTint(R.color.white);
        setToolbarTitleColor(R.color.white);
        invalidateOptionsMenu();
    }


}
