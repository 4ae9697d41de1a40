/*
 * getAction finds the screen for the host node's name. It first looks in the fragment manager for
 * a fragment with that tag. Only when no BaseFragment2 is found there does it build a new screen
 * through create. kind selects which table of step names applies, and an unknown kind or name
 * makes getAction return null. A screen that is reused keeps its existing flowTag, while a newly
 * built one is given the name.
 */
package app.enrollment.factory;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentFragment;
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment;
import com.caldeto.tc2.automation.common.view.PartnerNoLocationFragment;
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment;
import com.caldeto.tc2.automation.partnerdevices.carrier.view.CarrierLoginFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelAddNetworkFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelConnectivityFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelListFragment2;
import com.caldeto.tc2.home.panelwifisetup.view.PanelSecurityFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelWifiPasswordFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelWifiSetupFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelWifiSetupSuccessFragment;
import com.caldeto.tc2.video.garmetra.enrollment.view.SelectCameraListFragment;

import app.menu.MenuLeaf;
import base.BaseFragment2;

/**
 * Makes the screen of one step of a set-up flow from the step's name: kind 1 the partner
 * (thermostat) enrollment, kind 2 the panel Wi-Fi set-up, kind 4 the camera type list. A screen
 * already in the fragment manager under the step's name is reused.
 */
public class ScreenFragmentFactory extends MenuLeaf {

    /**
     * May be null; then no lookup happens and a new screen is built on every call.
     */
    public final FragmentManager fragmentManager;
    /**
     * Chooses the name table (1, 2 or 4); any other value makes create return null for every name.
     */
    public final int kind;

    public ScreenFragmentFactory(FlowNode host, FragmentManager fragmentManager, int kind) {
        super(host);
        this.fragmentManager = fragmentManager;
        this.kind = kind;
    }

    @Override
    public BaseFragment2 getAction() {
        // The host's name is used both as the fragment tag to search for and as the step name to
        // build.
        String flow = host.name;
        BaseFragment2 fragment = null;
        if (fragmentManager != null) {
            Fragment found = fragmentManager.findFragmentByTag(flow);
            // A fragment under that tag that is not a BaseFragment2 is ignored, and a new screen
            // is built in its place.
            if (found instanceof BaseFragment2) {
                fragment = (BaseFragment2) found;
            }
        }
        // A null name skips create, because a switch on a null String throws NullPointerException.
        if (fragment == null && flow != null) {
            fragment = create(flow);
            if (fragment != null) {
                // Only newly built screens get flowTag set here.
                fragment.flowTag = flow;
            }
        }
        return fragment;
    }

    private BaseFragment2 create(String flow) {
        switch (kind) {
            case 1:
                // Names must match exactly, including case. For example, "CARRIER_LOGIN" with kind
                // 1 gives CarrierLoginFragment, but the same name with kind 2 gives null.
                switch (flow) {
                    case "CARRIER_ENROLLMENT_FLOW":
                        return new PartnerDevicesEnrollmentFragment();
                    case "CARRIER_LOGIN":
                        return new CarrierLoginFragment();
                    case "CARRIER_LOCATIONS":
                        return new PartnerDevicesSelectLocationsFragment();
                    case "CARRIER_DEVICES":
                        return new PartnerSelectDeviceFragment();
                    case "CARRIER_NO_LOCATION":
                        return new PartnerNoLocationFragment();
                    default:
                        return null;
                }
            case 2:
                switch (flow) {
                    case "PANEL_CONNECTIVITY_INSTRUCTION":
                        return new PanelConnectivityFragment();
                    case "PANEL_CONNECTIVITY_LIST":
                        return new PanelListFragment2();
                    case "PANEL_SETUP_WIFI":
                        return new PanelWifiSetupFragment();
                    case "PANEL_WIFI_CREDENTIALS":
                        return new PanelWifiPasswordFragment();
                    case "WIFI_ADD_NETWORK":
                        return new PanelAddNetworkFragment();
                    case "WIFI_SECURITY":
                        return new PanelSecurityFragment();
                    case "PANEL_SETUP_WIFI_SUCCESS":
                        return new PanelWifiSetupSuccessFragment();
                    default:
                        return null;
                }
            case 4:
                // Kind 4 has a single step; any other name returns null.
                return "CAMERA_TYPE_LIST".equals(flow) ? new SelectCameraListFragment() : null;
            default:
                return null;
        }
    }
}
