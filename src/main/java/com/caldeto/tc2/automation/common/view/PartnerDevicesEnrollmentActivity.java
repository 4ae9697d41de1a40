/*
 * Starts a partner device enrollment for the type id given in the required extras. It records the
 * type in the shared enrollment state and picks a flow adapter for that type around a root
 * "MainFlow" node. It then starts a saved flow after recreation, a location-selection flow when
 * required for Veldetro, TCC or lock devices, or otherwise the adapter's first item. Back always
 * finishes with RESULT_OK and the caller's requestCode.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.veldetro.OnboardingFlow;
import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.pager.TabPagerAdapter;
import app.panels.OnboardingPanels;
import app.setup.SetupFlowAdapter;
import lock.LockFlow;
import logging.Logger2;
import partners.DeviceType;
import partner.flow.FlowPagerAdapter;

import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.diy.view.DIYBaseActivity;

import java.util.Objects;

public class PartnerDevicesEnrollmentActivity extends DIYBaseActivity{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Partner Devices Enrollment");
        Bundle extras = getIntent().getExtras();
        // A launch without extras fails here with a NullPointerException.
        Objects.requireNonNull(extras);
        // Bundle.getInt gives 0 when the key is missing.
        int deviceTypeId = extras.getInt("PARTNER_DEVICE_TYPE_ID");
        // Recorded in the shared enrollment state before any flow starts.
        PartnerDevicesEnrollmentState.getInstance().setmPartnerDeviceTypeId(deviceTypeId);
        androidx.appcompat.widget.FlowNode mainFlow = new androidx.appcompat.widget.FlowNode(4, null, "MainFlow");
        if(deviceTypeId == DeviceType.LOCK) {
            flowManager = new TabPagerAdapter(mainFlow, getSupportFragmentManager());
        }
        else if(deviceTypeId == DeviceType.TS_SOS) {
            flowManager = new SetupFlowAdapter(mainFlow, getSupportFragmentManager(), 0);
        }
        else if(deviceTypeId == DeviceType.TCC) {
        // TCC and HomeKit use the same adapter class, created with 1 and 0 respectively as the
        // last argument.
        flowManager = new partner.flow.FlowPagerAdapter(mainFlow, getSupportFragmentManager(), 1);
        }else if(deviceTypeId == DeviceType.VELDETRO) {
            flowManager = new OnboardingFlow(mainFlow, getSupportFragmentManager(), 0);
        }else if(deviceTypeId == DeviceType.VC) {
            flowManager = new OnboardingPanels(mainFlow, getSupportFragmentManager(), 0);
        }else if(deviceTypeId == DeviceType.HOMEKIT) {
            flowManager = new partner.flow.FlowPagerAdapter(mainFlow, getSupportFragmentManager(), 0);
        }

        // A non-empty flow name saved under DiyActivity.CurrentFlow restarts that flow, which
        // takes precedence over the location checks below.
        if(savedInstanceState != null && savedInstanceState.getString("DiyActivity.CurrentFlow") != null
                && !savedInstanceState.getString("DiyActivity.CurrentFlow").isEmpty()) {
            startFlowNamed(null, savedInstanceState.getString("DiyActivity.CurrentFlow"));
        }  else {
            if(deviceTypeId == DeviceType.VELDETRO && Logger2.isLocationSelectionRequired(DeviceType.VELDETRO)) {
                startFlowNamed(null, "VELDETRO_LOCATIONS");
            }else if(deviceTypeId == DeviceType.TCC && Logger2.isLocationSelectionRequired(DeviceType.TCC)) {
                startFlowNamed(null, "TCC_LOCATIONS");
                // Only the TCC path clears the enrollment data state, right after starting its
                // location flow.
                PartnerDevicesEnrollmentDataState.clearEnrollmentState();
            }else if(DeviceType.LOCK == deviceTypeId && Logger2.isLocationSelectionRequired(DeviceType.LOCK)) {
                startFlowNamed(null, LockFlow.AUGUST_LOCK_LOCATION_FLOW.getValue());
            }else {
                // Only a MenuLeaf first item leads to a fragment; any other node type shows
                // nothing here.
                MenuNode firstItem = flowManager.nextItem();
                if (firstItem instanceof MenuLeaf) {
                    showFragment(((MenuLeaf) firstItem).getAction());
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back finishes from any step of the flow, passing the caller's requestCode or -1 when
        // none was given.
        Intent requestCodeIntent = AppUtils.createRequestCodeIntent(
                getIntent().getIntExtra("requestCode", -1)
        );
        setResult(Activity.RESULT_OK, requestCodeIntent);
        finish();
    }
}
