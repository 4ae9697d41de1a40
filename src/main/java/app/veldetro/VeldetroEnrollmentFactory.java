/*
 * Chooses the fragment for the current Veldetro enrollment step, read from host.name. A fragment
 * already registered with the fragment manager under that step name is returned untouched.
 * Otherwise a new one is created from the step name and its fragmentTag is set to that name.
 */
package app.veldetro;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.FragmentManager;

import base.BaseFragment2;
import logging.Logger2;
import app.menu.MenuLeaf;

import com.caldeto.tc2.automation.common.view.PartnerNoLocationFragment;
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentFragment;
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment;
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment;
import com.caldeto.tc2.automation.partnerdevices.veldetro.view.VeldetroLoginFragment;

/**
 * VeldetroEnrollmentFactory — MenuLeaf that picks the fragment for the current step
 * of the Veldetro enrollment flow, reusing one already added under the same tag.
 */
public final class VeldetroEnrollmentFactory extends MenuLeaf {
    /**
     * May be null, in which case no lookup happens and every call builds a new fragment.
     */
    public final FragmentManager fragmentManager;

    public VeldetroEnrollmentFactory(FlowNode dispatcherType, FragmentManager fragmentManager) {
        super(dispatcherType);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final BaseFragment2 getAction() {
        String currentAction = host.name;
        FragmentManager fragmentManager = this.fragmentManager;
        BaseFragment2 existingFragment = null;
        if (fragmentManager != null) {
            Logger2.d("VeldetroEnrollmentViewLogic", "mSupportFragmentManager != null" + currentAction);
            // The cast throws ClassCastException if the fragment under this tag is not a
            // BaseFragment2.
            existingFragment = (BaseFragment2) fragmentManager.findFragmentByTag(currentAction);
        }
        if (existingFragment == null) {
            // A null step would throw NullPointerException in the string switch, so it goes to the
            // login screen before the switch.
            if (currentAction == null) {
                existingFragment = new VeldetroLoginFragment();
            } else {
                switch (currentAction) {
                    case "VELDETRO_DEVICES":
                        existingFragment = new PartnerSelectDeviceFragment();
                        break;
                    case "VELDETRO_LOCATIONS":
                        existingFragment = new PartnerDevicesSelectLocationsFragment();
                        break;
                    case "VELDETRO_NO_LOCATION":
                        existingFragment = new PartnerNoLocationFragment();
                        break;
                    case "VELDETRO_ENROLLMENT_FLOW":
                        existingFragment = new PartnerDevicesEnrollmentFragment();
                        break;
                    case "VELDETRO_LOGIN":
                        existingFragment = new VeldetroLoginFragment();
                        break;
                    default:
                        // unknown steps fall back to the login screen
                        existingFragment = new VeldetroLoginFragment();
                        break;
                }
            }
            // Only new fragments get the tag here, so a reused one keeps whatever fragmentTag it
            // had. A null step leaves the tag null.
            existingFragment.fragmentTag = currentAction;
        }
        return existingFragment;
    }
}
