/*
 * Turns a flow node's name into the enrollment screen to show. getAction first looks in the
 * fragment manager for a fragment tagged with that name and reuses it; otherwise it builds a new
 * fragment for the name. Unknown names are logged and give null.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import app.menu.MenuLeaf
import base.BaseFragment2
import logging.Logger2

/**
 * Screens of the partner (Garmetra) camera enrollment flow by name. A fragment already added
 * under the name is reused.
 */
class GarmetraFlowFragmentFactory(private val item: FlowNode, private val fragmentManager: FragmentManager?) : MenuLeaf(item) {

    override fun getAction(): BaseFragment2? {
        val screenName = item.name
        // With a null fragmentManager no lookup happens, so a new screen is always built. A
        // fragment under the tag that is not a BaseFragment2 counts as absent and is replaced by a
        // new one.
        val existing = fragmentManager?.findFragmentByTag(screenName) as? BaseFragment2
        if (existing != null) {
            return existing
        }
        // Names must match exactly, case included: "QR_CODE" with nothing tagged gives a new
        // GarmetraQRCodeFragment, while "qr_code" falls to else.
        return when (screenName) {
            "CAMERA_NAME_LIST" -> CameraNameSelectionFragment()
            "CAMERA_NAME" -> GarmetraCameraNameFragment()
            "CAMERA_SETUP" -> GarmetraCameraSetupFragment()
            "CAMERA_LIST" -> GarmetraCameraListFragment()
            "CAMERA_VERIFICATION" -> GarmetraCameraVerificationFragment()
            "QR_CODE" -> GarmetraQRCodeFragment()
            "WIFI_SETUP" -> GarmetraWifiListFragment()
            "WIFI_PASSWORD" -> GarmetraWifiPasswordFragment()
            "WIFI_ADD_NETWORK" -> GarmetraAddNetworkFragment()
            "WIFI_SECURITY" -> GarmetraSecurityFragment()
            "VIEW_ENROLLED_CAMERA" -> ViewEnrolledCameraFragment()
            "SELECT_PARTITION_SCREEN" -> PartitionSelectionFragment()
            "SETUP_MOTION_WIZARD" -> MotionSetupFragment()
            "SETUP_NOTIFICATION" -> SetupNotificationFragment()
            "VAV_LANDING_PAGE" -> VavLandingFragment()
            "VAV_SENSOR_LIST_PAGE" -> VavSensorListFragment()
            "SETUP_SUCCESS" -> GarmetraSuccessFragment()
            else -> {
                Logger2.log(TAG, "no screen for $screenName")
                // Null is the only result that means no screen exists for the name.
                null
            }
        }
    }

    companion object {
        private const val TAG = "GarmetraFlowFragmentFactory"
    }
}
