/*
 * Maps a navigation node's name to the fragment for that screen. getAction first asks the fragment
 * manager for a fragment already registered under that name as its tag. Only when none is found
 * does it build one from a fixed table of screen names: most entries call a constructor, and a few
 * go through UnicornUtils.CameraHelper.createScreenFragment with the same name. A fragment built
 * this way gets its screenName set to that name. Whether reused or new, the fragment is returned
 * directly to the MenuLeaf caller.
 */
package app.symeza

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import base.BaseFragment2
import logging.Logger2
import app.menu.MenuLeaf
import app.unicorn.settings.CameraNameSelectionFragment
import app.unicorn.settings.CameraNotDetectedFragment
import app.unicorn.settings.NightVisionFragment
import app.unicorn.settings.PartitionsFragment
import app.unicorn.settings.UnicornAddNetworkFragment
import app.unicorn.settings.UnicornQrCodeFragment
import app.unicorn.settings.UnicornSetupHomeFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment2
import app.unicorn.settings.WifiPasswordFragment
import app.unicorn.setup.CameraNameFragment
import app.unicorn.setup.DoorbellLightFragment
import app.unicorn.setup.OutdoorSetupSuccessFragment
import app.unicorn.setup.SoundStreamingFragment
import app.unicorn.setup.SoundStreamingSetupFragment
import app.unicorn.setup.StatusLightFragment
import app.unicorn.setup.UnicornWifiSetupFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.SelectCameraListFragment
import com.caldeto.tc2.video.unicorn.view.DetectionAreaSettingsFragment
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment
import com.northstar.connect.R
import unicorn.util.UnicornUtils

/**
 * Returns the fragment for the screen name held in item's name, reusing one already registered
 * under that tag.
 */
open class CameraFragmentFactory(val item: FlowNode?, private val fragmentManager: FragmentManager?) : MenuLeaf(item) {

    /**
     * Two calls with the same name return the same instance only if the first result was added to
     * the manager under that name as its tag.
     */
    override fun getAction(): BaseFragment2 {
        // item must be non-null here; name is read as a String and serves as both screen name and
        // fragment tag.
        val screenName = item!!.name
        // Starting at null lets a missing fragmentManager skip the lookup and go straight to
        // building a new fragment.
        var fragment: BaseFragment2? = null
        if (fragmentManager != null) {
            // The screen name is appended right after "!= null" with no separator.
            Logger2.log("CameraViewLogic", "mSupportFragmentManager != null$screenName")
            // A missing tag gives null, which falls through to the table below. A fragment of any
            // other type under this tag throws ClassCastException at the cast.
            fragment =
                fragmentManager.findFragmentByTag(item!!.name) as BaseFragment2?
        }
        if (fragment == null) {
            // Names are matched as exact, case-sensitive strings. A name not in the table leaves
            // fragment null.
            when (screenName) {
                "SELECT_UNICORN_CAMERA_NAME_SCREEN" -> {
                    fragment = CameraNameSelectionFragment()
                }
                "NIGHT_VISION" -> fragment =
                    UnicornUtils.CameraHelper.createScreenFragment("NIGHT_VISION")

                "CAMERA_LIGHT" -> fragment = DoorbellLightFragment()
                "CAMERA_SETUP" -> fragment = UnicornCameraSetup()
                "ENABLE_WIRED_CHIME" -> fragment =
                    UnicornUtils.CameraHelper.createScreenFragment("ENABLE_WIRED_CHIME")

                "CAMERA_TYPE_LIST" -> fragment = SelectCameraListFragment()
                "SETUP_SUCCESS_CAMERA_PREVIEW" -> fragment =
                    UnicornUtils.CameraHelper.createScreenFragment("SETUP_SUCCESS_CAMERA_PREVIEW")

                "SELECT_WIFI_NETWORK" -> fragment = UnicornWifiSetupFragment()
                " DETECTION_AREA_SETTINGS" -> fragment = DetectionAreaSettingsFragment()
                " MICRO_PHONE_SETTINGS" -> fragment = SoundStreamingSetupFragment()
                "SETUP_SUCCESS" -> fragment = OutdoorSetupSuccessFragment()
                "CAMERA_NAME" -> fragment = CameraNameFragment()
                "HOME" -> fragment = UnicornSetupHomeFragment()
                "DOES_THE_DOORBELL_RING" -> fragment =
                    UnicornUtils.CameraHelper.createScreenFragment("DOES_THE_DOORBELL_RING")

                "WIFI_PASSWORD" -> fragment = WifiPasswordFragment()
                "WIFI_ADD_NETWORK" -> fragment = UnicornAddNetworkFragment()
                "CAMERA_NOT_FOUND" -> fragment = CameraNotDetectedFragment()
                " NIGHT_VISION_SETTINGS" -> fragment = NightVisionFragment()
                "LOCK_SETTINGS" -> fragment = UnicornSummaryFragment2()
                "QR_CODE_VERIFICATION" -> fragment = UnicornQrCodeFragment()
                "SOUND_STREAMING_RECORDING" -> fragment = SoundStreamingFragment()
                "MOTION_ZONE" -> fragment =
                    UnicornUtils.CameraHelper.createScreenFragment("MOTION_ZONE")

                "STATUS_LIGHT" -> fragment = StatusLightFragment()
                "PARTITION_SETTINGS" -> fragment = PartitionsFragment()
                "QR_CODE_INSTRUCTION" -> fragment = UnicornQRCodeGenerationFragment(
                    R.drawable.ic_scan,
                    R.string.msg_the_doorbell_will_make
                )
            }
            // Only newly built fragments get screenName set; a reused one keeps its own. The safe
            // call skips this when no table entry matched.
            fragment?.screenName = screenName
        }
        // This throws NullPointerException when the name is neither a registered tag nor a table
        // entry, for example "UNKNOWN" with nothing registered.
        return fragment!!
    }
}
