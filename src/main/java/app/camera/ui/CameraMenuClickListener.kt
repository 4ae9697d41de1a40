/*
 * Handles a popup menu choice for one list row, branching on an action code fixed at construction.
 * Action 0 pauses thumbnails and sends a request keyed by the camera's deviceType; action 1 picks
 * a settings screen by the camera's streamState and fills an Intent with that camera's details;
 * any other code treats the owner as a clip list and marks the clip active. The owner adapter is
 * cast to the type each action expects, and camera actions reach the fragment through the
 * adapter's listener, so position must index the fragment's camera list or the clip list.
 */
package app.camera.ui

import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.camera.callbacks.CameraRequestHandler
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import com.caldeto.tc2.core.webview.view.WebViewActivity
import com.caldeto.tc2.video.aio.view.AIOCameraSettingsActivity
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.garmetra.settings.view.GarmetraSettingsActivity
import com.caldeto.tc2.video.model.camera.AIOCamera
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsActivity
import com.caldeto.tc2.ellefen.settings.view.PelvovikSettingsActivity
import com.northstar.connect.R
import logging.Logger2
import app.partner.LongIdRequest
import app.api2.SubscriptionManager
import unicorn.util.UnicornUtils.CameraHelper
import config.ServerEnvironment

/**
 * position and action are fixed when the listener is created, so a click acts on the row index
 * captured then, not on the holder's current position.
 */
class CameraMenuClickListener(private val owner: RecyclerView.Adapter<*>,
                              private val position: Int,
                              private val action: Int)
    : MenuItem.OnMenuItemClickListener {

    /**
     * Returns true when the snapshot or clip action handled the click; every settings path returns
     * false, including those that start a screen.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (action) {
            CAMERA_SNAPSHOT -> {
                // Throws ClassCastException if the listener was built with another adapter type;
                // both camera actions expect the camera tab's list adapter and fragment.
                val adapter = owner as VideoListAdapter
                val fragment = adapter.listener as CameraTabFragment
                //OnSnapshotClicked
                fragment.cameraListAdapter!!.thumbnailsPaused = true
                fragment.cameraListAdapter!!.notifyItemChanged(position)
                // The cast requires the row at this position to hold an AIOCamera.
                val aioCamera = fragment.cameraList[position] as AIOCamera
                // The request carries the camera's deviceType as a long id, with the shared
                // request handler as callback and the fragment's presenter as the third argument.
                SubscriptionManager.INSTANCE.makeRequest(
                        LongIdRequest(aioCamera.deviceType.toLong()),
                        CameraRequestHandler.getInstance(), fragment.getPresenter3())
                return true
            }
            CAMERA_SETTINGS -> {
                val adapter = owner as VideoListAdapter
                val fragment = adapter.listener as CameraTabFragment
                Logger2.info("CameraTabFragment", "onCameraSettingsClicked  with position == $position")
                // An out-of-range position falls to the warning below, and the method returns
                // false without opening anything.
                if (position >= 0 && position < fragment.cameraList.size) {

                    // Only the Garmetra and panel branches assign i and requestCode. Every other
                    // branch returns or starts its own screen before the shared launch below reads
                    // them.
                    lateinit var i: Intent
                    var requestCode = 0

                    // Each branch compares streamState by reference against a CameraType constant,
                    // so the first match picks the screen; an unmatched type returns false.
                    if (fragment.cameraList[position].streamState === CameraType.garmeTra) {
                        i = Intent(fragment.activityContext, GarmetraSettingsActivity::class.java)
                        val garmeTraCamera = fragment.cameraList[position] as GarmeTraCamera

                        // Each !! in this branch throws if the camera's device, stream
                        // configuration or thumbnail is null, and then no screen opens.
                        i.putExtra("garmetra_device_serial_no", garmeTraCamera.camera!!.device.serialNumber)
                        i.putExtra("garmetra_device_id", garmeTraCamera.deviceType.toLong())

                        // status is reported as offline while a firmware update is in progress
                        i.putExtra("garmetra_camera_status", garmeTraCamera.camera!!.device.statusInfo.connectionStatus === CameraConnectionStatus.Online &&
                                !garmeTraCamera.camera.firmwareState.updateInProgress)
                        i.putExtra("garmetra_camera_name", garmeTraCamera.deviceName)
                        i.putExtra("garmetra_mac_id", garmeTraCamera.camera!!.device.macAddress)
                        // For any status other than Online, signal strength is sent as 0 rather
                        // than the camera's stored signalStrength.
                        if (garmeTraCamera.camera!!.device.statusInfo.connectionStatus === CameraConnectionStatus.Online) {
                            i.putExtra("garmetra_camera_signal_strength", garmeTraCamera.signalStrength)
                        } else {
                            i.putExtra("garmetra_camera_signal_strength", 0)
                        }
                        i.putExtra("garmetra_list_position", position)
                        i.putExtra("garmetra_access_token_tag", garmeTraCamera.accessToken)
                        i.putExtra("garmetra_url_tag", garmeTraCamera.camera!!.avStreamConfiguration!!.streamUrl)
                        i.putExtra("garmetra_snapshot_url", garmeTraCamera.camera!!.cameraThumbnail!!.snapshotUrl)
                        // Result code for the Garmetra settings screen, used by the shared launch
                        // below.
                        requestCode = 1002
                    } else if (fragment.cameraList[position].streamState === CameraType.panelCamera) {
                        // Panel cameras are cast to AIOCamera and open the AIO settings screen;
                        // unlike the Garmetra branch, deviceType is put in the Intent as it is,
                        // not converted to a long.
                        i = Intent(fragment.activityContext, AIOCameraSettingsActivity::class.java)
                        val aIOCamera = fragment.cameraList[position] as AIOCamera

                        i.putExtra("aio_camera_name", aIOCamera.deviceName)
                        i.putExtra("aio_device_id", aIOCamera.deviceType)
                        i.putExtra("aio_device_tc_id", aIOCamera.camera!!.device.tcDeviceId)
                        i.putExtra("aio_camera_mac", aIOCamera.camera!!.device.macAddress)
                        i.putExtra("aio_list_position", position)
                        requestCode = 3002
                    } else if (fragment.cameraList[position].streamState === CameraType.pelvoVik) {
                        // The Pelvovik screen starts here with request code 1027, and the method
                        // returns, skipping the shared launch.
                        val doorbell = fragment.cameraList[position] as DoorBell
                        //launch pelvovik settings screen
                        val intent = Intent(fragment.context, PelvovikSettingsActivity::class.java)
                        // This Intent is built from fragment.context rather than activityContext;
                        // reading the firmware version needs a non-null statusInfo.firmware.
                        intent.putExtra("pelvovik_list_position", position)
                        intent.putExtra("doorbell_camera_name", doorbell.deviceName)
                        intent.putExtra("doorbell_partner_id", doorbell.camera!!.device.partnerInfo.partnerId)
                        intent.putExtra("doorbell_selected_partition", doorbell.partitionId)
                        intent.putExtra("doorbell_existing_user", doorbell.slot)
                        intent.putExtra("doorbell_lock_id", doorbell.lastSeen)
                        intent.putExtra("deviceid", doorbell.deviceType)
                        intent.putExtra("doorbell_firmware_version", doorbell.camera!!.device.statusInfo.firmware!!.version)
                        intent.putExtra("doorbell_serial_id", doorbell.camera!!.device.serialNumber)
                        intent.putExtra("from_Pelvovik_settings", true)
                        fragment.startActivityForResult(intent, 1027)
                        return false
                    } else if (fragment.cameraList[position].streamState === CameraType.tc) {
                        // With no attached activity the web view is not opened and false is
                        // returned.
                        if (fragment.activity == null) {
                            Logger2.info("CameraTabFragment", "getActivity is null")
                            return false
                        }
                        //launch web view.
                        var rootUrl = ServerEnvironment.baseUrl + "/"
                        rootUrl += fragment.cameraList[position].camera!!.device.macAddress
                        // tc cameras open a web view instead of a native settings screen, started
                        // through the fragment's launchActivity, so no request code applies.
                        i = Intent(fragment.activityContext, WebViewActivity::class.java)
                        i.putExtra("FRAGMENT NAME", "CameraTabFragment")
                        i.putExtra("URL", rootUrl)
                        i.putExtra("webview_title", fragment.getStringRes(
                                R.string.settings))
                        // Returns false after launching, as the Pelvovik branch does.
                        fragment.launchActivity(i)
                        return false
                    } else if (fragment.cameraList[position].streamState === CameraType.xavi) {
                        // xavi and pelvovik_gen5 both open the Unicorn settings screen with
                        // request code 1013, with extras filled by CameraHelper.putCameraExtras;
                        // the gen5 branch also adds the IS_PELVOVIK_GEN5 flag.
                        val unicornCamera = fragment.cameraList[position] as UnicornCamera
                        val intent = Intent(fragment.context, UnicornSettingsActivity::class.java)
                        CameraHelper.putCameraExtras(intent, unicornCamera)
                        intent.putExtra("key_unicorn_list_position", position)
                        fragment.startActivityForResult(intent, 1013)
                    } else if (fragment.cameraList[position].streamState === CameraType.pelvovik_gen5) {
                        // Here the row is cast to CameraDevice rather than UnicornCamera.
                        val cameraDevice = fragment.cameraList[position] as CameraDevice
                        val intent = Intent(fragment.context, UnicornSettingsActivity::class.java)
                        CameraHelper.putCameraExtras(intent, cameraDevice)
                        intent.putExtra("key_unicorn_list_position", position)
                        intent.putExtra("IS_PELVOVIK_GEN5", true)
                        fragment.startActivityForResult(intent, 1013)
                    } else {
                        return false
                    }

                    // After the Unicorn screen starts, the configuration for that deviceType is
                    // fetched and the method returns before the shared launch, which would
                    // otherwise read the unassigned i.
                    if (fragment.cameraList[position].streamState === CameraType.xavi ||
                            fragment.cameraList[position].streamState === CameraType.pelvovik_gen5) {
                        CamerasManager.fetchUnicornConfiguration(
                                fragment.cameraList[position].deviceType)
                        return false
                    }
                    // Reached only from the Garmetra and panel branches.
                    fragment.startActivityForResult(i, requestCode)
                } else {
                    Logger2.warning("CameraTabFragment", "adapter position is greather than dataset, dataset size: ${fragment.cameraList.size} and position: $position")
                }
            }
            else -> {
                // Any action code other than 0 or 1 is a clip action, so the owner must be a
                // ClipListAdapter and position must index its clips.
                val adapter = owner as ClipListAdapter
                val clip = adapter.clips[position]
                // The clip is flagged active and requested, and adapter interaction is turned off,
                // before notifyItemChanged, so the redraw sees these flags; the listener then gets
                // the entry read back from the list.
                clip.isActive = true
                clip.isRequested = true
                adapter.interactionEnabled = false
                adapter.notifyItemChanged(position)
                val updatedClip = adapter.clips[position]
                adapter.listener.onClipActionStarted(position, updatedClip)
                return true
            }
        }

        return false
    }

    /**
     * Action codes used by the when above; any other value falls to the clip branch.
     */
    companion object {
        private const val CAMERA_SNAPSHOT = 0
        private const val CAMERA_SETTINGS = 1
    }
}
