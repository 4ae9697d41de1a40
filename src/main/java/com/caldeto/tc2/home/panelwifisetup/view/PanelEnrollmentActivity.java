/*
 * Hosts the panel connectivity setup flow. onCreate builds an OnboardingPanels flow manager over
 * the support fragment manager, then either resumes the flow saved under DiyActivity.CurrentFlow
 * or shows the current leaf's fragment.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.os.Bundle;

import androidx.appcompat.widget.FlowNode;

import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.panels.OnboardingPanels;

import com.caldeto.tc2.diy.view.DIYBaseActivity;

public class PanelEnrollmentActivity extends DIYBaseActivity {
    public final int panelEnrollmentType = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Panel Connectivity setup");
        FlowNode root = new FlowNode(4, null, "MainFlow");
        flowManager = new OnboardingPanels(root, getSupportFragmentManager(), 1);
        flowManager.setPanelType(panelEnrollmentType);
        // Only a non-null, non-empty saved flow name restores that flow; a fresh start or an empty
        // name falls through to the current item.
        if (savedInstanceState != null && savedInstanceState.getString("DiyActivity.CurrentFlow") != null && !savedInstanceState.getString("DiyActivity.CurrentFlow").isEmpty()) {
            startFlowNamed(null, savedInstanceState.getString("DiyActivity.CurrentFlow"));
        } else {
            MenuNode currentItem = flowManager.getCurrentItem();
            // If the current item is not a MenuLeaf, this method shows no fragment.
            if (currentItem instanceof MenuLeaf) {
                showFragment(((MenuLeaf) currentItem).getAction());
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("panelEnrollmentType", panelEnrollmentType);
        super.onSaveInstanceState(outState);
    }
}
