/*
 * Builds the screen for one step of a lock enrollment flow. The step is the name of the host node.
 * A fragment the fragment manager already holds under that tag is returned as is. Otherwise the
 * step is matched against the LockFlow values and a new fragment is created and tagged with the
 * step.
 */
package lock;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import altetec.AlteTecFragment;
import app.menu.MenuLeaf;
import base.BaseFragment2;

import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentFragment;
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment;
import com.caldeto.tc2.automation.common.view.PartnerNoLocationFragment;
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment;

/**
 * One step of the Wi-Fi lock partner's enrollment flow (TabPagerAdapter): resolves the LockFlow
 * name in host.name to its screen, reusing the fragment the fragment manager holds under that tag.
 */
public final class TabItem extends MenuLeaf {
    public final FragmentManager fragmentManager;
    public final int kind;

    public TabItem(FlowNode host, FragmentManager fragmentManager, int kind) {
        super(host);
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    @Override
    public BaseFragment2 getAction() {
        String step = host.name;
        // Without a fragment manager the lookup is skipped and a new fragment is always built. A
        // tagged fragment that is not a BaseFragment2 throws ClassCastException.
        BaseFragment2 fragment = fragmentManager == null ? null : (BaseFragment2) fragmentManager.findFragmentByTag(step);
        // A reused fragment keeps the flowTag it already has.
        if (fragment != null) {
            return fragment;
        }
        // Calling equals on the flow value means a null step matches no flow and gets the
        // enrollment screen. For example, a step equal to AUGUST_LOCK_LOCATION_FLOW's value yields
        // PartnerDevicesSelectLocationsFragment.
        if (LockFlow.AUGUST_LOCK_LOGIN_FLOW.getValue().equals(step)) {
            fragment = new AlteTecFragment();
        } else if (LockFlow.AUGUST_LOCK_LOCATION_FLOW.getValue().equals(step)) {
            fragment = new PartnerDevicesSelectLocationsFragment();
        } else if (LockFlow.AUGUST_LOCK_DEVICES_FLOW.getValue().equals(step)) {
            fragment = new PartnerSelectDeviceFragment();
        } else if (LockFlow.AUGUST_LOCK_DEVICES_NO_LOCATION_FLOW.getValue().equals(step)) {
            fragment = new PartnerNoLocationFragment();
        } else {
            // Any step that matches no flow falls through to the enrollment fragment.
            fragment = new PartnerDevicesEnrollmentFragment();
        }
        // The step is recorded only on newly created fragments.
        fragment.flowTag = step;
        return fragment;
    }
}
