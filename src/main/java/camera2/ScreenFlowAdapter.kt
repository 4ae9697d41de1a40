/*
 * Maps a numeric selection on a menu group to a fixed list of named flow screens and wires that
 * list into one of several static owners: AppHelper, ViewFinder, SessionManager, SymeZaLogic or
 * one of the flow factories and launchers. onSelected first stores this adapter's children
 * collection, the adapter itself and its fragment manager in the owner chosen by the number, then
 * hands that owner each screen name in turn. onDeselected reverses the same number, either by
 * removing each name from children key by key or by passing the whole collection to the owner's
 * register method. The init block seeds children with one CAMERA_TYPE_LIST entry. Because the
 * owners' fields are static, each branch overwrites what an earlier adapter stored there, and
 * numbers without a branch do nothing in either method.
 */
package camera2

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager
import session.SessionManager
import viewfinder.ViewFinder
import app.analytics.AppHelper
import app.symeza.SymeZaLogic
import app.symeza.CameraSetupFlow
import app.symeza.FlowFragmentFactory
import app.symeza.OutdoorFlow
import app.symeza.TroubleshootFlow
import app.symeza.UnicornFlowFragmentFactory
import app.enrollment.factory.ScreenFragmentFactory
import app.menu.MenuGroup

/**
 * Builds on MenuGroup and its keyed children collection, which every branch below reads, clears or
 * edits through clear, addKeyed, getByKey and removeKeyed; the context goes straight to MenuGroup
 * and only the fragment manager is kept here.
 */
class ScreenFlowAdapter(context: FlowNode, fragmentManager: FragmentManager) : MenuGroup(context) {
    /**
     * Kept as a property so every branch of onSelected can give the same manager to whichever
     * owner it fills; the init block uses the constructor parameter of the same name, which holds
     * the same reference.
     */
    val fragmentManager: FragmentManager = fragmentManager

    // Registers the flow screens that belong to the selected camera type.
    override fun onSelected(i: Int) {
        // Only 1, 2, 4, 5, 7, 1016, 1017, 1020, 1021, 1024 and 1025 have branches; the when has no
        // else, so onSelected(3) or any other number leaves children and every static owner
        // untouched. Cases 1016 and above clear children first, while cases 1, 2, 4, 5 and 7 work
        // on whatever children already holds.
        when (i) {
            // Case 4 does not clear children, so if init's CAMERA_TYPE_LIST entry is still there
            // it stays while the 25 names below are passed to AppHelper.
            4 -> {
                // All three AppHelper fields are assigned before the first sendFlowMessage call,
                // so every call below runs with this adapter's collection, the adapter and its
                // manager already stored; selecting 4 on another adapter later replaces all three.
                AppHelper.panelHandler = children
                AppHelper.settingsStore = this
                AppHelper.fragmentManager = fragmentManager
                // These 25 names are the same set that onDeselected(4) removes, though in a
                // different order; a name added here but left out there is not removed on
                // deselection.
                AppHelper.sendFlowMessage("HOME")
                AppHelper.sendFlowMessage("SELECT_UNICORN_CAMERA_NAME_SCREEN")
                AppHelper.sendFlowMessage("CAMERA_NAME")
                AppHelper.sendFlowMessage("CAMERA_SETUP")
                AppHelper.sendFlowMessage("SELECT_WIFI_NETWORK")
                AppHelper.sendFlowMessage("WIFI_ADD_NETWORK")
                AppHelper.sendFlowMessage("WIFI_PASSWORD")
                AppHelper.sendFlowMessage("CAMERA_VERIFICATION_QR_CODE")
                AppHelper.sendFlowMessage("QR_CODE_VERIFICATION")
                AppHelper.sendFlowMessage("QR_CODE_INSTRUCTION")
                AppHelper.sendFlowMessage("CAMERA_NOT_FOUND")
                AppHelper.sendFlowMessage("SETUP_SUCCESS_CAMERA_PREVIEW")
                AppHelper.sendFlowMessage("ENABLE_WIRED_CHIME")
                AppHelper.sendFlowMessage("DOES_THE_DOORBELL_RING")
                AppHelper.sendFlowMessage("STATUS_LIGHT")
                AppHelper.sendFlowMessage("PARTITION_SETTINGS")
                AppHelper.sendFlowMessage("LOCK_SETTINGS")
                AppHelper.sendFlowMessage("MOTION_ZONE")
                // The leading space is part of this key, and onDeselected(4) removes it with the
                // same spaced string; ' DETECTION_AREA_SETTINGS' and 'DETECTION_AREA_SETTINGS' are
                // different strings to any keyed lookup.
                AppHelper.sendFlowMessage(" DETECTION_AREA_SETTINGS")
                AppHelper.sendFlowMessage("SOUND_STREAMING_RECORDING")
                AppHelper.sendFlowMessage("NIGHT_VISION")
                AppHelper.sendFlowMessage("CAMERA_LIGHT")
                // This key and the next also begin with a space; wherever either name appears in
                // another case or in a removal list, it carries the same leading space.
                AppHelper.sendFlowMessage(" MICRO_PHONE_SETTINGS")
                AppHelper.sendFlowMessage(" NIGHT_VISION_SETTINGS")
                AppHelper.sendFlowMessage("SETUP_SUCCESS")
            }
            // Case 5 is the largest list, 46 names, and onDeselected(5) removes the same 46; many
            // names also occur in case 4, but here they go to ViewFinder instead of AppHelper.
            5 -> {
                // ViewFinder holds three separate groups of fields, used by cases 5, 7 and 1; this
                // branch sets only flowMap, adapter and fragmentManager and leaves the enrollment
                // and symeZa groups alone.
                ViewFinder.flowMap = children
                ViewFinder.adapter = this
                ViewFinder.fragmentManager = fragmentManager
                ViewFinder.addFlow("HOME")
                ViewFinder.addFlow("POWER_SUPPLY_OPTIONS")
                ViewFinder.addFlow("BEGIN_INDOORS")
                ViewFinder.addFlow("CONNECT_POWER")
                ViewFinder.addFlow("OUTDOOR_TROUBLE_SHOOT")
                ViewFinder.addFlow("REMOVE_FROM_WALL_PLATE")
                ViewFinder.addFlow("FACTORY_RESET")
                ViewFinder.addFlow("INITIATE_BLUETOOTH_PAIRING")
                ViewFinder.addFlow("PAIR_BLUETOOTH")
                ViewFinder.addFlow("SELECT_UNICORN_CAMERA_NAME_SCREEN")
                ViewFinder.addFlow("CAMERA_NAME")
                ViewFinder.addFlow("CAMERA_SETUP")
                ViewFinder.addFlow("SELECT_WIFI_NETWORK")
                ViewFinder.addFlow("WIFI_ADD_NETWORK")
                ViewFinder.addFlow("WIFI_PASSWORD")
                ViewFinder.addFlow("CAMERA_VERIFICATION_QR_CODE")
                ViewFinder.addFlow("QR_CODE_VERIFICATION")
                ViewFinder.addFlow("QR_CODE_INSTRUCTION")
                ViewFinder.addFlow("CAMERA_NOT_FOUND")
                ViewFinder.addFlow("CONNECTIVITY_SCREEN")
                ViewFinder.addFlow("CLOUD_CONNECTION_ERROR")
                ViewFinder.addFlow("REBOOT_DEVICE")
                ViewFinder.addFlow("SETUP_SUCCESS_CAMERA_PREVIEW")
                ViewFinder.addFlow("ENABLE_WIRED_CHIME")
                ViewFinder.addFlow("DOES_THE_DOORBELL_RING")
                ViewFinder.addFlow("STATUS_LIGHT")
                ViewFinder.addFlow("PARTITION_SETTINGS")
                ViewFinder.addFlow("LOCK_SETTINGS")
                ViewFinder.addFlow("MOTION_ZONE")
                ViewFinder.addFlow("SOUND_STREAMING_RECORDING")
                ViewFinder.addFlow("NIGHT_VISION")
                ViewFinder.addFlow("CAMERA_LIGHT")
                ViewFinder.addFlow(" MICRO_PHONE_SETTINGS")
                ViewFinder.addFlow("SETUP_SUCCESS")
                // These four names, with CONNECTIVITY_SCREEN above, are also started by cases 1017
                // and 1020, each time under a different owner.
                ViewFinder.addFlow("WIFI_INFO_SCREEN")
                ViewFinder.addFlow("CONNECTION_FAILURE_SCREEN")
                ViewFinder.addFlow("ETHERNET_INFO_SCREEN")
                ViewFinder.addFlow("ETHERNET_SETUP_SCREEN")
                ViewFinder.addFlow(" NIGHT_VISION_SETTINGS")
                ViewFinder.addFlow(" DETECTION_AREA_SETTINGS")
                ViewFinder.addFlow("FIRST_TIME_INSTALLING")
                ViewFinder.addFlow("PREVIEW_HELP")
                // The four VX3_POST_ENROL names occur only in this case and in onDeselected(5).
                ViewFinder.addFlow("VX3_POST_ENROL_TROUBLE_SHOOT")
                ViewFinder.addFlow("VX3_POST_ENROL_FACTORY_RESET")
                ViewFinder.addFlow("VX3_POST_ENROL_REMOVE_FROM_WALL")
                ViewFinder.addFlow("VX3_POST_ENROL_INITIATE_BLE")
            }
            // Case 7 fills ViewFinder's enrollment fields and calls addEnrollmentFlow, so its 30
            // names go through a different field group and method than case 5, even where the
            // strings match, such as HOME or CAMERA_NAME.
            7 -> {
                ViewFinder.enrollmentFlowMap = children
                ViewFinder.enrollmentAdapter = this
                ViewFinder.enrollmentFragmentManager = fragmentManager
                ViewFinder.addEnrollmentFlow("HOME")
                ViewFinder.addEnrollmentFlow("PAIR_BLUETOOTH")
                ViewFinder.addEnrollmentFlow("OUTDOOR_TROUBLE_SHOOT")
                ViewFinder.addEnrollmentFlow("REMOVE_FROM_WALL_PLATE")
                ViewFinder.addEnrollmentFlow("FACTORY_RESET")
                ViewFinder.addEnrollmentFlow("INITIATE_BLUETOOTH_PAIRING")
                ViewFinder.addEnrollmentFlow("SELECT_UNICORN_CAMERA_NAME_SCREEN")
                ViewFinder.addEnrollmentFlow("CAMERA_NAME")
                ViewFinder.addEnrollmentFlow("CAMERA_SETUP")
                ViewFinder.addEnrollmentFlow("SELECT_WIFI_NETWORK")
                ViewFinder.addEnrollmentFlow("WIFI_ADD_NETWORK")
                ViewFinder.addEnrollmentFlow("WIFI_PASSWORD")
                ViewFinder.addEnrollmentFlow("QR_CODE_VERIFICATION")
                ViewFinder.addEnrollmentFlow("QR_CODE_INSTRUCTION")
                ViewFinder.addEnrollmentFlow("CAMERA_NOT_FOUND")
                ViewFinder.addEnrollmentFlow("SETUP_SUCCESS_CAMERA_PREVIEW")
                ViewFinder.addEnrollmentFlow("SETUP_SUCCESS")
                ViewFinder.addEnrollmentFlow("REBOOT_DEVICE")
                ViewFinder.addEnrollmentFlow("CLOUD_CONNECTION_ERROR")
                ViewFinder.addEnrollmentFlow("PARTITION_SETTINGS")
                ViewFinder.addEnrollmentFlow("LOCK_SETTINGS")
                ViewFinder.addEnrollmentFlow("MOTION_ZONE")
                ViewFinder.addEnrollmentFlow(" DETECTION_AREA_SETTINGS")
                ViewFinder.addEnrollmentFlow("SOUND_STREAMING_RECORDING")
                // PRIVACY_MODE, PRIVACY_MODE_SETTINGS, ' INDOOR_NEED_HELP' and
                // PRE_INITIATE_BLUETOOTH_PAIRING occur only in this case and in onDeselected(7).
                ViewFinder.addEnrollmentFlow("PRIVACY_MODE")
                ViewFinder.addEnrollmentFlow("CAMERA_LIGHT")
                ViewFinder.addEnrollmentFlow(" MICRO_PHONE_SETTINGS")
                ViewFinder.addEnrollmentFlow("PRIVACY_MODE_SETTINGS")
                ViewFinder.addEnrollmentFlow(" INDOOR_NEED_HELP")
                ViewFinder.addEnrollmentFlow("PRE_INITIATE_BLUETOOTH_PAIRING")
            }
            // Cases 1016, 1017, 1020, 1021, 1024 and 1025 share one shape: clear children, store
            // children, this and fragmentManager on a single owner, then start a short fixed list
            // of names.
            1016 -> {
                // Clearing removes every entry, including CAMERA_TYPE_LIST from init, so each run
                // of this case, first or repeated, starts from an empty collection.
                children.clear()
                UnicornFlowFragmentFactory.flowListener = children
                UnicornFlowFragmentFactory.navigator = this
                UnicornFlowFragmentFactory.activityFragmentManager = fragmentManager
                // launch is called on the nested FlowLauncher, while the three fields above sit on
                // UnicornFlowFragmentFactory itself; these seven names are the ones
                // onDeselected(1016) removes.
                UnicornFlowFragmentFactory.FlowLauncher.launch("SETTINGS_CHANGE_NETWORK")
                UnicornFlowFragmentFactory.FlowLauncher.launch("CAMERA_SETUP")
                UnicornFlowFragmentFactory.FlowLauncher.launch("QR_CODE_INSTRUCTION")
                UnicornFlowFragmentFactory.FlowLauncher.launch("QR_CODE_VERIFICATION")
                UnicornFlowFragmentFactory.FlowLauncher.launch("SELECT_WIFI_NETWORK")
                UnicornFlowFragmentFactory.FlowLauncher.launch("WIFI_ADD_NETWORK")
                UnicornFlowFragmentFactory.FlowLauncher.launch("WIFI_PASSWORD")
            }
            // Case 1017 starts the seven names of case 1016 and then five connectivity screens,
            // twelve in all, through OutdoorFlow.OutdoorFlowLauncher's s-prefixed fields.
            1017 -> {
                children.clear()
                OutdoorFlow.OutdoorFlowLauncher.sFlowMap = children
                OutdoorFlow.OutdoorFlowLauncher.sFlowContext = this
                OutdoorFlow.OutdoorFlowLauncher.sFragmentManager = fragmentManager
                OutdoorFlow.OutdoorFlowLauncher.startFlow("SETTINGS_CHANGE_NETWORK")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("CAMERA_SETUP")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("QR_CODE_INSTRUCTION")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("QR_CODE_VERIFICATION")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("SELECT_WIFI_NETWORK")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("WIFI_ADD_NETWORK")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("WIFI_PASSWORD")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("CONNECTIVITY_SCREEN")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("WIFI_INFO_SCREEN")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("ETHERNET_INFO_SCREEN")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("CONNECTION_FAILURE_SCREEN")
                OutdoorFlow.OutdoorFlowLauncher.startFlow("ETHERNET_SETUP_SCREEN")
            }
            // Case 1020 starts the same twelve names as case 1017, but with the five connectivity
            // screens first, through FlowFragmentFactory's own fields and startFlow.
            1020 -> {
                children.clear()
                FlowFragmentFactory.flowMap = children
                FlowFragmentFactory.flowConfig = this
                FlowFragmentFactory.sharedFragmentManager = fragmentManager
                FlowFragmentFactory.startFlow("CONNECTIVITY_SCREEN")
                FlowFragmentFactory.startFlow("WIFI_INFO_SCREEN")
                FlowFragmentFactory.startFlow("ETHERNET_INFO_SCREEN")
                FlowFragmentFactory.startFlow("CONNECTION_FAILURE_SCREEN")
                FlowFragmentFactory.startFlow("ETHERNET_SETUP_SCREEN")
                FlowFragmentFactory.startFlow("SETTINGS_CHANGE_NETWORK")
                FlowFragmentFactory.startFlow("CAMERA_SETUP")
                FlowFragmentFactory.startFlow("QR_CODE_INSTRUCTION")
                FlowFragmentFactory.startFlow("QR_CODE_VERIFICATION")
                FlowFragmentFactory.startFlow("SELECT_WIFI_NETWORK")
                FlowFragmentFactory.startFlow("WIFI_ADD_NETWORK")
                FlowFragmentFactory.startFlow("WIFI_PASSWORD")
            }
            // Cases 1021 and 1024 both start SETTINGS_TROUBLESHOOT, FACTORY_RESET and
            // REMOVE_FROM_WALL_PLATE; 1024 also starts INITIATE_BLUETOOTH_PAIRING, and each case
            // writes to its own owner, SymeZaLogic here.
            1021 -> {
                children.clear()
                SymeZaLogic.flowMap = children
                SymeZaLogic.flowHandler = this
                SymeZaLogic.flowFragmentManager = fragmentManager
                SymeZaLogic.startFlow("SETTINGS_TROUBLESHOOT")
                SymeZaLogic.startFlow("FACTORY_RESET")
                SymeZaLogic.startFlow("REMOVE_FROM_WALL_PLATE")
            }
            1024 -> {
                children.clear()
                TroubleshootFlow.TroubleshootFlowLauncher.sFlowMap = children
                TroubleshootFlow.TroubleshootFlowLauncher.sFlowContext = this
                TroubleshootFlow.TroubleshootFlowLauncher.sFragmentManager = fragmentManager
                TroubleshootFlow.TroubleshootFlowLauncher.startFlow("SETTINGS_TROUBLESHOOT")
                TroubleshootFlow.TroubleshootFlowLauncher.startFlow("FACTORY_RESET")
                TroubleshootFlow.TroubleshootFlowLauncher.startFlow("REMOVE_FROM_WALL_PLATE")
                TroubleshootFlow.TroubleshootFlowLauncher.startFlow("INITIATE_BLUETOOTH_PAIRING")
            }
            // Case 1025 starts exactly the seven names of case 1016, in the same order, through
            // CameraSetupFlow.CameraSetupFlowLauncher.
            1025 -> {
                children.clear()
                CameraSetupFlow.CameraSetupFlowLauncher.sFlowMap = children
                CameraSetupFlow.CameraSetupFlowLauncher.sFlowContext = this
                CameraSetupFlow.CameraSetupFlowLauncher.sFragmentManager = fragmentManager
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("SETTINGS_CHANGE_NETWORK")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("CAMERA_SETUP")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("QR_CODE_INSTRUCTION")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("QR_CODE_VERIFICATION")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("SELECT_WIFI_NETWORK")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("WIFI_ADD_NETWORK")
                CameraSetupFlow.CameraSetupFlowLauncher.startFlow("WIFI_PASSWORD")
            }
            // Case 2 does not clear children, registers three names with SessionManager, and
            // onDeselected(2) removes the same three.
            2 -> {
                SessionManager.flowMap = children
                SessionManager.adapter = this
                SessionManager.fragmentManager = fragmentManager
                SessionManager.addFlow("pelvovik_camera")
                SessionManager.addFlow("pelvovik_camera_gen")
                SessionManager.addFlow("pelvovik_camera_enrolment")
            }
            // Case 1 uses ViewFinder's symeZa fields and addSymeZa, the third separate field group
            // on ViewFinder; of its 17 names, WIFI_SETUP, QR_CODE and CAMERA_LIST occur in no
            // other case.
            1 -> {
                ViewFinder.symeZaMap = children
                ViewFinder.cameraAdapter = this
                ViewFinder.cameraFragmentManager = fragmentManager
                ViewFinder.addSymeZa("CAMERA_NAME_LIST")
                ViewFinder.addSymeZa("CAMERA_NAME")
                ViewFinder.addSymeZa("CAMERA_SETUP")
                ViewFinder.addSymeZa("CAMERA_LIST")
                ViewFinder.addSymeZa("CAMERA_VERIFICATION")
                ViewFinder.addSymeZa("QR_CODE")
                ViewFinder.addSymeZa("WIFI_SETUP")
                ViewFinder.addSymeZa("WIFI_PASSWORD")
                ViewFinder.addSymeZa("WIFI_ADD_NETWORK")
                ViewFinder.addSymeZa("WIFI_SECURITY")
                ViewFinder.addSymeZa("VIEW_ENROLLED_CAMERA")
                ViewFinder.addSymeZa("SELECT_PARTITION_SCREEN")
                ViewFinder.addSymeZa("SETUP_MOTION_WIZARD")
                ViewFinder.addSymeZa("SETUP_NOTIFICATION")
                ViewFinder.addSymeZa("VAV_LANDING_PAGE")
                ViewFinder.addSymeZa("VAV_SENSOR_LIST_PAGE")
                ViewFinder.addSymeZa("SETUP_SUCCESS")
            }
        }
    }

    // Removes the flow screens of the deselected camera type again.
    override fun onDeselected(i: Int) {
        // map is read once on entry and used by cases 4, 1016, 1017, 1020, 1021, 1024, 1025 and 1,
        // while cases 5, 7 and 2 call children directly.
        val map = children
        // No branch here calls clear. Cases 4, 5, 7, 1016, 2 and 1 remove their names key by key,
        // and cases 1017 to 1025 pass the whole collection to a method on their owner.
        when (i) {
            4 -> {
                // Reassigning panelHandler first makes the lines below act on this adapter's
                // collection, even if another adapter selected 4 after this one did.
                AppHelper.panelHandler = map
                // Only this first removal uses map directly; each later line reads
                // AppHelper.panelHandler again through ?.let, so if that field is null when a line
                // runs, that line does nothing.
                map.removeKeyed(map.getByKey("CAMERA_NAME"), "CAMERA_NAME")
                // Each removal looks up the stored value with getByKey and passes it with the same
                // key, so both arguments and the string used in onSelected(4) must be written
                // identically.
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("CAMERA_SETUP"), "CAMERA_SETUP") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("SELECT_UNICORN_CAMERA_NAME_SCREEN"), "SELECT_UNICORN_CAMERA_NAME_SCREEN") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("CAMERA_VERIFICATION_QR_CODE"), "CAMERA_VERIFICATION_QR_CODE") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("CAMERA_NOT_FOUND"), "CAMERA_NOT_FOUND") }
                // HOME was the first name added in onSelected(4) but is the eleventh removed here;
                // the order differs, the set of 25 does not.
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("HOME"), "HOME") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS_CAMERA_PREVIEW"), "SETUP_SUCCESS_CAMERA_PREVIEW") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("ENABLE_WIRED_CHIME"), "ENABLE_WIRED_CHIME") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("DOES_THE_DOORBELL_RING"), "DOES_THE_DOORBELL_RING") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("STATUS_LIGHT"), "STATUS_LIGHT") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("PARTITION_SETTINGS"), "PARTITION_SETTINGS") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("LOCK_SETTINGS"), "LOCK_SETTINGS") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("NIGHT_VISION"), "NIGHT_VISION") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("CAMERA_LIGHT"), "CAMERA_LIGHT") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("MOTION_ZONE"), "MOTION_ZONE") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("SOUND_STREAMING_RECORDING"), "SOUND_STREAMING_RECORDING") }
                // This key and the last two in this branch keep their leading space so they match
                // the strings added in onSelected(4).
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey(" MICRO_PHONE_SETTINGS"), " MICRO_PHONE_SETTINGS") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS"), "SETUP_SUCCESS") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey(" NIGHT_VISION_SETTINGS"), " NIGHT_VISION_SETTINGS") }
                AppHelper.panelHandler?.let { it.removeKeyed(it.getByKey(" DETECTION_AREA_SETTINGS"), " DETECTION_AREA_SETTINGS") }
            }
            // Case 5 reassigns ViewFinder.flowMap to this adapter's collection, then removes all
            // 46 names that onSelected(5) added, starting with CAMERA_NAME taken from children
            // directly.
            5 -> {
                ViewFinder.flowMap = children
                children.removeKeyed(children.getByKey("CAMERA_NAME"), "CAMERA_NAME")
                // From here on, each line reads ViewFinder.flowMap again, so a null field at that
                // moment skips that one removal.
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CAMERA_SETUP"), "CAMERA_SETUP") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("POWER_SUPPLY_OPTIONS"), "POWER_SUPPLY_OPTIONS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("BEGIN_INDOORS"), "BEGIN_INDOORS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CONNECT_POWER"), "CONNECT_POWER") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("PAIR_BLUETOOTH"), "PAIR_BLUETOOTH") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("OUTDOOR_TROUBLE_SHOOT"), "OUTDOOR_TROUBLE_SHOOT") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("REMOVE_FROM_WALL_PLATE"), "REMOVE_FROM_WALL_PLATE") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("FACTORY_RESET"), "FACTORY_RESET") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("INITIATE_BLUETOOTH_PAIRING"), "INITIATE_BLUETOOTH_PAIRING") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("SELECT_UNICORN_CAMERA_NAME_SCREEN"), "SELECT_UNICORN_CAMERA_NAME_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CAMERA_VERIFICATION_QR_CODE"), "CAMERA_VERIFICATION_QR_CODE") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CONNECTIVITY_SCREEN"), "CONNECTIVITY_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CLOUD_CONNECTION_ERROR"), "CLOUD_CONNECTION_ERROR") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("REBOOT_DEVICE"), "REBOOT_DEVICE") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CAMERA_NOT_FOUND"), "CAMERA_NOT_FOUND") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("HOME"), "HOME") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS_CAMERA_PREVIEW"), "SETUP_SUCCESS_CAMERA_PREVIEW") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("ENABLE_WIRED_CHIME"), "ENABLE_WIRED_CHIME") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("DOES_THE_DOORBELL_RING"), "DOES_THE_DOORBELL_RING") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("STATUS_LIGHT"), "STATUS_LIGHT") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("PARTITION_SETTINGS"), "PARTITION_SETTINGS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("LOCK_SETTINGS"), "LOCK_SETTINGS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("NIGHT_VISION"), "NIGHT_VISION") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("MOTION_ZONE"), "MOTION_ZONE") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("SOUND_STREAMING_RECORDING"), "SOUND_STREAMING_RECORDING") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey(" MICRO_PHONE_SETTINGS"), " MICRO_PHONE_SETTINGS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CAMERA_LIGHT"), "CAMERA_LIGHT") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS"), "SETUP_SUCCESS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("WIFI_INFO_SCREEN"), "WIFI_INFO_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("ETHERNET_INFO_SCREEN"), "ETHERNET_INFO_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("CONNECTION_FAILURE_SCREEN"), "CONNECTION_FAILURE_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey(" DETECTION_AREA_SETTINGS"), " DETECTION_AREA_SETTINGS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey(" NIGHT_VISION_SETTINGS"), " NIGHT_VISION_SETTINGS") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("ETHERNET_SETUP_SCREEN"), "ETHERNET_SETUP_SCREEN") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("FIRST_TIME_INSTALLING"), "FIRST_TIME_INSTALLING") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("PREVIEW_HELP"), "PREVIEW_HELP") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("VX3_POST_ENROL_TROUBLE_SHOOT"), "VX3_POST_ENROL_TROUBLE_SHOOT") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("VX3_POST_ENROL_FACTORY_RESET"), "VX3_POST_ENROL_FACTORY_RESET") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("VX3_POST_ENROL_REMOVE_FROM_WALL"), "VX3_POST_ENROL_REMOVE_FROM_WALL") }
                ViewFinder.flowMap?.let { it.removeKeyed(it.getByKey("VX3_POST_ENROL_INITIATE_BLE"), "VX3_POST_ENROL_INITIATE_BLE") }
            }
            // Case 7 follows case 5 but uses the enrollment field group, removing all 30 names
            // that onSelected(7) added.
            7 -> {
                ViewFinder.enrollmentFlowMap = children
                children.removeKeyed(children.getByKey("CAMERA_NAME"), "CAMERA_NAME")
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("CAMERA_SETUP"), "CAMERA_SETUP") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("OUTDOOR_TROUBLE_SHOOT"), "OUTDOOR_TROUBLE_SHOOT") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("REMOVE_FROM_WALL_PLATE"), "REMOVE_FROM_WALL_PLATE") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("FACTORY_RESET"), "FACTORY_RESET") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("INITIATE_BLUETOOTH_PAIRING"), "INITIATE_BLUETOOTH_PAIRING") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("SELECT_UNICORN_CAMERA_NAME_SCREEN"), "SELECT_UNICORN_CAMERA_NAME_SCREEN") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("CAMERA_NOT_FOUND"), "CAMERA_NOT_FOUND") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("HOME"), "HOME") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("PAIR_BLUETOOTH"), "PAIR_BLUETOOTH") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS_CAMERA_PREVIEW"), "SETUP_SUCCESS_CAMERA_PREVIEW") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS"), "SETUP_SUCCESS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("REBOOT_DEVICE"), "REBOOT_DEVICE") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("CLOUD_CONNECTION_ERROR"), "CLOUD_CONNECTION_ERROR") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("PARTITION_SETTINGS"), "PARTITION_SETTINGS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("LOCK_SETTINGS"), "LOCK_SETTINGS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("MOTION_ZONE"), "MOTION_ZONE") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("SOUND_STREAMING_RECORDING"), "SOUND_STREAMING_RECORDING") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("PRIVACY_MODE"), "PRIVACY_MODE") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey(" DETECTION_AREA_SETTINGS"), " DETECTION_AREA_SETTINGS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey(" MICRO_PHONE_SETTINGS"), " MICRO_PHONE_SETTINGS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("PRIVACY_MODE_SETTINGS"), "PRIVACY_MODE_SETTINGS") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("CAMERA_LIGHT"), "CAMERA_LIGHT") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey(" INDOOR_NEED_HELP"), " INDOOR_NEED_HELP") }
                ViewFinder.enrollmentFlowMap?.let { it.removeKeyed(it.getByKey("PRE_INITIATE_BLUETOOTH_PAIRING"), "PRE_INITIATE_BLUETOOTH_PAIRING") }
            }
            // Case 1016 removes its seven names one by one and, unlike onSelected(1016), does not
            // clear children, so any other entries in the collection stay.
            1016 -> {
                UnicornFlowFragmentFactory.flowListener = map
                map.removeKeyed(map.getByKey("SETTINGS_CHANGE_NETWORK"), "SETTINGS_CHANGE_NETWORK")
                // Each flowListener value re-reads UnicornFlowFragmentFactory.flowListener, and
                // the ?. call skips just that one removal if the field is null at that moment.
                val flowListener2 = UnicornFlowFragmentFactory.flowListener
                flowListener2?.removeKeyed(flowListener2.getByKey("CAMERA_SETUP"), "CAMERA_SETUP")
                val flowListener3 = UnicornFlowFragmentFactory.flowListener
                flowListener3?.removeKeyed(flowListener3.getByKey("QR_CODE_INSTRUCTION"), "QR_CODE_INSTRUCTION")
                val flowListener4 = UnicornFlowFragmentFactory.flowListener
                flowListener4?.removeKeyed(flowListener4.getByKey("QR_CODE_VERIFICATION"), "QR_CODE_VERIFICATION")
                val flowListener5 = UnicornFlowFragmentFactory.flowListener
                flowListener5?.removeKeyed(flowListener5.getByKey("SELECT_WIFI_NETWORK"), "SELECT_WIFI_NETWORK")
                val flowListener6 = UnicornFlowFragmentFactory.flowListener
                flowListener6?.removeKeyed(flowListener6.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK")
                val flowListener7 = UnicornFlowFragmentFactory.flowListener
                flowListener7?.removeKeyed(flowListener7.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD")
            }
            // Case 2 removes the three SessionManager names; each must match the string in
            // onSelected(2) exactly.
            2 -> {
                SessionManager.flowMap = children
                children.removeKeyed(children.getByKey("pelvovik_camera"), "pelvovik_camera")
                SessionManager.flowMap?.let { it.removeKeyed(it.getByKey("pelvovik_camera_gen"), "pelvovik_camera_gen") }
                SessionManager.flowMap?.let { it.removeKeyed(it.getByKey("pelvovik_camera_enrolment"), "pelvovik_camera_enrolment") }
            }
            // Cases 1017 to 1025 remove nothing by name here; each passes the whole collection to
            // its owner and does not reassign that owner's static fields first, as onSelected
            // does.
            1017 -> {
                OutdoorFlow.OutdoorFlowLauncher.registerFlows(map)
            }
            1020 -> {
                FlowFragmentFactory.registerFlows(map)
            }
            // SymeZaLogic takes the collection through registerFlowMap, while the other four of
            // these branches call a method named registerFlows.
            1021 -> {
                SymeZaLogic.registerFlowMap(map)
            }
            1024 -> {
                TroubleshootFlow.TroubleshootFlowLauncher.registerFlows(map)
            }
            1025 -> {
                CameraSetupFlow.CameraSetupFlowLauncher.registerFlows(map)
            }
            // Case 1 removes its names without clearing children, so entries added by any other
            // case stay in place.
            1 -> {
                ViewFinder.symeZaMap = map
                // These 17 names match case 1 of onSelected. The lines read
                // ViewFinder.symeZaMap, not the flowMap that case 5 uses.
                map.removeKeyed(map.getByKey("CAMERA_NAME_LIST"), "CAMERA_NAME_LIST")
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("CAMERA_NAME"), "CAMERA_NAME") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("CAMERA_SETUP"), "CAMERA_SETUP") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("CAMERA_LIST"), "CAMERA_LIST") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("CAMERA_VERIFICATION"), "CAMERA_VERIFICATION") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("QR_CODE"), "QR_CODE") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("WIFI_SETUP"), "WIFI_SETUP") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("WIFI_PASSWORD"), "WIFI_PASSWORD") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("WIFI_ADD_NETWORK"), "WIFI_ADD_NETWORK") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("WIFI_SECURITY"), "WIFI_SECURITY") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("VIEW_ENROLLED_CAMERA"), "VIEW_ENROLLED_CAMERA") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("SELECT_PARTITION_SCREEN"), "SELECT_PARTITION_SCREEN") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("SETUP_MOTION_WIZARD"), "SETUP_MOTION_WIZARD") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("SETUP_NOTIFICATION"), "SETUP_NOTIFICATION") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("VAV_LANDING_PAGE"), "VAV_LANDING_PAGE") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("VAV_SENSOR_LIST_PAGE"), "VAV_SENSOR_LIST_PAGE") }
                ViewFinder.symeZaMap?.let { it.removeKeyed(it.getByKey("SETUP_SUCCESS"), "SETUP_SUCCESS") }
            }
        }
    }

    /**
     * Runs after the fragmentManager property above has been set, because Kotlin runs property
     * initializers and init blocks in the order they are written.
     */
    init {
        // Clearing first drops whatever children already holds when this block runs, so
        // CAMERA_TYPE_LIST becomes the only entry.
        children.clear()
        // The node gets the name CAMERA_TYPE_LIST and this adapter as its owner before
        // ScreenFragmentFactory receives it along with the fragment manager.
        val listConfig = FlowNode(4)
        listConfig.name = "CAMERA_TYPE_LIST"
        listConfig.owner = this
        // This entry is stored under the same key as the node's name; onSelected cases 1016 to
        // 1025 clear children and so remove it, while cases 1, 2, 4, 5 and 7 leave it in place.
        children.addKeyed(ScreenFragmentFactory(listConfig, fragmentManager, 4), "CAMERA_TYPE_LIST")
    }
}
