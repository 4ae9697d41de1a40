package partner.flow

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import app.menu.MenuLeaf
import base.BaseFragment2
import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentFragment
import com.caldeto.tc2.automation.common.view.PartnerDevicesLoginFragment
import com.caldeto.tc2.automation.common.view.PartnerDevicesSelectLocationsFragment
import com.caldeto.tc2.automation.common.view.PartnerNoLocationFragment
import com.caldeto.tc2.automation.common.view.PartnerSelectDeviceFragment
import com.caldeto.tc2.ellefen.view.DoorBellPartitionHostFragment
import com.caldeto.tc2.ellefen.view.ElleFenListFragment
import com.caldeto.tc2.ellefen.view.ElleFenLoginFragment
import com.caldeto.tc2.ellefen.view.ElleFenSetupCompleteFragment
import logging.Logger2

/**
 * Leaf of a partner set-up flow: resolves the step name in host.name to its screen, reusing the
 * fragment already held by the fragment manager under that tag. kind 1 is the TCC thermostat flow
 * (FlowPagerAdapter), kind 2 the doorbell (ElleFen) flow of OnboardingFlow's default mode, kind 3 the
 * doorbell steps of the camera enrollment (SessionManager.addFlow).
 */
class FlowFragmentFactory(host: FlowNode, private val fragmentManager: FragmentManager?, private val kind: Int) :
    MenuLeaf(host) {

    override fun getAction(): BaseFragment2? {
        val step = host.name
        Logger2.d("FlowFragmentFactory", "getAction - kind $kind step $step")
        // The step name is also the fragment tag, so an existing screen keeps its state.
        val existing = fragmentManager?.findFragmentByTag(step) as BaseFragment2?
        if (existing != null) {
            return existing
        }
        if (kind == 1) {
            return when (step) {
                "TCC_ENROLLMENT_FLOW" -> PartnerDevicesEnrollmentFragment()
                "TCC_LOCATIONS" -> PartnerDevicesSelectLocationsFragment()
                "TCC_DEVICES" -> PartnerSelectDeviceFragment()
                "TCC_NO_LOCATION" -> PartnerNoLocationFragment()
                // "TCC_LOGIN" and unknown names open the partner login.
                else -> PartnerDevicesLoginFragment()
            }
        }
        // kind 3: the doorbell steps of the camera enrollment (ScreenFlowAdapter case 2): the start
        // (new or existing doorbell) and, for a new one, the choice of its generation.
        if (kind == 3) {
            return when (step) {
                "pelvovik_camera" -> com.caldeto.tc2.ellefen.view.ElleFenFragment()
                "pelvovik_camera_gen" -> com.caldeto.tc2.ellefen.view.PelvovikLinkingFlowChoiceFragment()
                else -> null
            }
        }
        // The partition list (and, after it, the lock list) is shown by its host step.
        return when (step) {
            "LOGIN" -> ElleFenLoginFragment()
            "PELVOVIK_LIST" -> ElleFenListFragment()
            "PARTITION_LIST" -> DoorBellPartitionHostFragment()
            "CONFIGURATION_COMPLETE" -> ElleFenSetupCompleteFragment()
            else -> null
        }
    }
}
