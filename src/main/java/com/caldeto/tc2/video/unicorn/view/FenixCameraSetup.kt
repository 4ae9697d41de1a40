/*
 * Drives a camera setup screen. It checks location access, then either registers a camera whose
 * MAC id the enrollment session already holds, or browses the local network over mDNS and lists
 * the cameras it finds. onCreateView inflates the layout, creates the MdnsBrowser and the location
 * handler, and picks the first step; setupSTALocation and the GPS prompt's action also lead into
 * startMdnsScan. Scan results replace foundDevices and the adapter, and showScanState switches
 * between the spinner and the list. Picking a camera closes the browse handle and moves to a named
 * screen, while startCameraRegistration maps each SetupStatus to a screen or dialog.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.permission.LocationDetectionHandler
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.northstar.connect.R
import devicelist.DeviceListAdapter
import enrollment.BaseCameraSetupFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import enrolment.SetupStatus
import session.EnrollmentSession
import unnamed.MdnsBrowser
import unnamed.MdnsDevice

open class FenixCameraSetup : BaseCameraSetupFragment(), LocationDetectionHandler.Listener {

    /**
     * Created anew in each onCreateView. Being lateinit, it is checked with isInitialized in
     * onDestroyView and onCameraSelected before its browseHandle is touched.
     */
    private lateinit var mdnsServer: MdnsBrowser
    private var titleView: TCTextView? = null
    private var descriptionView: TCTextView? = null
    private var refreshListView: TCTextView? = null
    private var helpView: TCTextView? = null
    private var progressBar: ProgressBar? = null
    private var deviceListView: RecyclerView? = null
    private var deviceAdapter: DeviceListAdapter? = null
    /**
     * The latest non-empty scan result is kept here, and onCreateView builds its starting list from
     * it. A recreated view therefore shows cameras found earlier.
     */
    private val foundDevices = ArrayList<MdnsDevice>()
    /**
     * Created only on the first onCreateView of this fragment instance and reused after that;
     * permission results and the GPS dialog go through it.
     */
    private var locationHandler: LocationDetectionHandler? = null
    /**
     * Wraps a lambda that starts the mDNS scan; showTurnOnGPS hands this object to the location
     * handler's GPS dialog.
     */
    private val gpsLauncher = S6({ startMdnsScan() }, b.c_2())

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.debug("FenixCameraSetup", "Inside PermisisonResult requestCode=$requestCode")
        // Only request code 112 is handled; any other code stops after the superclass call.
        if (requestCode != 112) {
            return
        }
        Logger.debug("FenixCameraSetup", "Location permission callback, handlePermission result")
        val locationDetectionHandler = this.locationHandler
        // If no handler has been created yet, the result is dropped.
        if (locationDetectionHandler != null) {
            locationDetectionHandler.handlePermissionResult(permissions, grantResults, activity)
        }
    }

    /*
     * Start MDNS scanner
     */
    fun startMdnsScan() {
        // The scan setup runs off the main thread. An exception thrown while setting up is caught
        // below and only clears the loading indicator.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val server = mdnsServer
                // Callback passed to browse. A non-empty list replaces the kept devices and the
                // adapter; an empty list shows the not-found dialog, whose retry button brings the
                // spinner back and scans again.
                val onDevicesFound = { devices: List<MdnsDevice> ->
                    if (devices.isNotEmpty()) {
                        // Copy devices
                        foundDevices.clear()
                        foundDevices.addAll(devices)
                        // Create adapter for recycler view
                        deviceAdapter = context?.let { context ->
                            DeviceListAdapter(context,
                                devices.map { device ->
                                    BleDevice(
                                        device.name,
                                        device.name
                                    )
                                }.toMutableList(),
                                { onCameraSelected() }
                            )
                        }
                        // The adapter is replaced on each non-empty result, so the list shows only
                        // the latest result and not a merge with earlier ones.
                        deviceListView?.adapter = deviceAdapter
                        showScanState(false)

                        Handler(Looper.getMainLooper()).post {
                            showScanState(false)
                        }
                    } else {
                        Handler(Looper.getMainLooper()).post {
                            // Passing null as onClose means the close button goes to the camera
                            // name screen, as set out in showCameraNotFoundErrorDialog.
                            showCameraNotFoundErrorDialog({
                                showScanState(true)
                                startMdnsScan()
                            }, null)
                        }
                    }
                }
                // Start discovery
                Logger.debug("MDNSBrowser", "[MDNS] Started browsing for services...")
                // Main-looper handler given to browse together with the callback.
                val handler = Handler(Looper.getMainLooper())
                // browse runs in its own coroutine, so the outer coroutine ends right after
                // launching it, and an exception thrown inside browse does not reach the catch
                // below.
                CoroutineScope(Dispatchers.IO).launch {
                    server.browse(handler, onDevicesFound)
                }
            } catch (exception: Exception) {
                Logger.error("FenixCameraSetup", "Error in mDNS search: ${exception.message}")
                Handler(Looper.getMainLooper()).post {
                    setLoading(false)
                }
            }
        }
    }

    /**
     * true shows the progress bar and the searching text and hides the list and the refresh link;
     * false does the reverse and shows the MAC id prompt. The body runs only when r6() is true.
     */
    private fun showScanState(scanning: Boolean) {
        if (r6()) {
            titleView?.text = getString(R.string.select_camera)
            descriptionView?.text = getString(
                if (scanning) R.string.searching_local_network else R.string.msg_select_the_mac_id
            )
            deviceListView?.isVisible = !scanning
            progressBar?.isVisible = scanning
            refreshListView?.isVisible = !scanning
            updateToolbar()
            // Loading is cleared in both states; the in-screen progress bar is the only scan
            // indicator.
            setLoading(false)
        }
    }

    /**
     * The flag is forwarded only when activity is a DIYBaseActivity; otherwise nothing happens.
     */
    fun setLoading(loading: Boolean) {
        val activity = activity
        if (activity is DIYBaseActivity) {
            activity.setLoading(loading)
        }
    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        // The toolbar is set up again each time saved view state is restored.
        setupToolbar()
    }

    override fun onDestroyView() {
        // mdnsServer exists only after onCreateView, so this check prevents a lateinit failure;
        // the handle is closed and then cleared.
        if (this::mdnsServer.isInitialized) {
            mdnsServer.browseHandle?.close()
            mdnsServer.browseHandle = null
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate = layoutInflater.inflate(R.layout.layout_setup_camera, viewGroup, false)
        val activity = activity
        if (activity is CameraEnrollmentActivity) {
            activity.setToolbarTitle(k6().getString(R.string.setup))
        }
        setLoading(false)
        helpView = inflate.findViewById(R.id.help_on_plugging_textview)
        refreshListView = inflate.findViewById(R.id.refresh_camera_list_textview)
        titleView = inflate.findViewById(R.id.title)
        descriptionView = inflate.findViewById(R.id.description)
        progressBar = inflate.findViewById(R.id.progress_bar)
        deviceListView = inflate.findViewById(R.id.device_list_rv)
        helpView?.setValidText(getString(R.string.add_camera))
        titleView?.text = getString(R.string.select_camera)
        // The screen starts in scanning state; the list becomes visible only through a later
        // showScanState(false).
        showScanState(true)
        deviceListView?.let { recyclerView ->
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            )
        }
        // Built from devices kept from an earlier scan, so a recreated view lists them at once;
        // the list is empty on first creation.
        val bleDevices = foundDevices.map { device: MdnsDevice ->
            BleDevice(
                device.address,
                device.name
            )
        }
        deviceAdapter = context?.let { context ->
            DeviceListAdapter(context, bleDevices.toMutableList(), { onCameraSelected() })
        }
        deviceListView?.setHasFixedSize(true)
        deviceListView?.layoutManager = LinearLayoutManager(activity)
        deviceListView?.adapter = deviceAdapter
        helpView?.setOnClickListener { navigateToSelectCameraName() }
        // Refresh brings the spinner back and starts another scan.
        refreshListView?.setOnClickListener {
            showScanState(true)
            startMdnsScan()
        }
        // Created before the location check so that a scan started below, or by a later callback,
        // has a browser to use.
        this.mdnsServer = MdnsBrowser()
        if (this.locationHandler == null) {
            this.locationHandler = LocationDetectionHandler(this.context, this)
        }
        val locationDetectionHandler = this.locationHandler
        // Without location access a request is made and no scan starts here; with access, the
        // session's MAC id decides between scanning and registration.
        if (locationDetectionHandler == null || !locationDetectionHandler.isLocationAccessible()) {
            val locationDetectionHandler2 = this.locationHandler
            locationDetectionHandler2!!.requestLocationAccess(this)
            Logger.debug("FenixCameraSetup", "Location permission or GPS not accessable")
        } else {
            // A known MAC id goes straight to registration, otherwise look for cameras first
            val macId = EnrollmentSession.getInstance().macId
            if (macId == null || macId.length == 0) {
                startMdnsScan()
            } else {
                startCameraRegistration()
            }
        }
        return inflate
    }

    override fun showTurnOnGPS() {
        Logger.debug("FenixCameraSetup", "showTurnOnGPS")
        val locationDetectionHandler = this.locationHandler
        // The returned request is kept in gpsRequest.
        this.gpsRequest = locationDetectionHandler?.showTurnOnGpsDialog(
            gpsLauncher,
            activity
        )
    }

    override fun onLocationPermissionDenied() {
        Toast.makeText(context, getString(R.string.msg_to_enroll_camera), Toast.LENGTH_SHORT)
            .show()
        // When permission is denied, setup skips scanning and goes straight to the camera name
        // screen.
        navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
    }

    override fun onCameraSelected() {
        // Browsing stops before navigation; isInitialized covers a call that comes before
        // onCreateView.
        if (this::mdnsServer.isInitialized) {
            Logger.debug("MDNSBrowser", "[MDNS] Stopping browsing")
            mdnsServer.browseHandle?.close()
            mdnsServer.browseHandle = null
        }
        Logger.debug("FenixCameraSetup", "Navigating Cameras list stop scanning")
        // The session flag chooses CAMERA_NAME when a name is still required, and the select
        // screen otherwise.
        navigateTo(
            if (EnrollmentSession.getInstance().isCameraNameRequired) {
                "CAMERA_NAME"
            } else {
                "SELECT_UNICORN_CAMERA_NAME_SCREEN"
            }
        )
    }

    override fun startCameraRegistration() {
        val message =
            "${getString(R.string.msg_setting_up_camera)}\n${getString(R.string.msg_this_may_take_up_to_3)}"
        showProgress(message)
        val deviceVariant = getDeviceVariant()
        // The callback hides the progress view first, whatever the status.
        registrationController.registerCamera(deviceVariant, { registrationStatus ->
            hideProgress()
            Logger.debug(
                "FenixCameraSetup",
                "executing fenix completion Block with status: ${registrationStatus.name}"
            )
            when (registrationStatus) {
                SetupStatus.Success -> {
                    navigateTo("PREVIEW_HELP")
                }

                SetupStatus.PartialRegistrationError -> {
                    // The first lambda gives up with a toast and goes to camera naming. The second
                    // shows an in-store progress message and then reruns startCameraRegistration,
                    // which replaces that message with its own progress text.
                    showPartialRegistrationErrorDialog({
                        Toast.makeText(
                            context,
                            k6().getString(R.string.unable_to_instore),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
                    }, {
                        showProgress(k6().getString(R.string.registering_instore_caps))
                        this.startCameraRegistration()
                    })
                }

                SetupStatus.PartialRegistrationFilureError -> {
                    // Only one action is passed here, and it leads to the camera name screen.
                    showPartialRegistrationFailureDialog({ navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN") })
                }

                SetupStatus.DataSyncFailure -> {
                    navigateTo("CLOUD_CONNECTION_ERROR")
                }

                SetupStatus.ReInstall -> {
                    showReinstallDialog()
                }

                else -> {
                    // Any status not listed above gets the generic error dialog.
                    showRegistrationErrorDialog(registrationStatus)
                }
            }
        })
    }

    public override fun navigateToSelectCameraName() {
        navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
    }

    override fun showCameraNotFoundErrorDialog(onRetry: () -> Unit, onClose: (() -> Unit)?) {
        Logger.debug("FenixCameraSetup", "showCameraNotFoundErrorDialog")
        // Without a context no dialog is shown, so neither onRetry nor onClose runs.
        if (this.context == null) {
            Logger.debug(
                "FenixCameraSetup",
                "showCameraNotFoundErrorDialog context is null, return"
            )
        } else {
            UnicornBaseEnrollmentFragment.showConfirmationDialog(
                this,
                getString(R.string.camera_not_found),
                getString(R.string.make_sure_your_camera_is),
                getString(R.string.close),
                getString(R.string.retry),
                object : ConfirmationDialogFragment.OkCancelListener {
                    // Close runs onClose when it is given, otherwise it navigates to the camera
                    // name screen.
                    override fun onCancelClick(dialogInterface: DialogInterface) {
                        dialogInterface.dismiss()
                        if (onClose != null) {
                            onClose.invoke()
                        } else {
                            navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
                        }
                    }

                    override fun onOkClick(dialogInterface: DialogInterface) {
                        dialogInterface.dismiss()
                        onRetry.invoke()
                    }

                    // These parcel methods are required by the listener type; nothing is written,
                    // so the callbacks are never stored in a parcel.
                    override fun describeContents(): Int = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {}
                }
            )
        }
    }

    override fun getDeviceVariant(): String {
        return EnrollmentSession.getInstance().deviceVariant
    }

    /**
     * Starts the scan directly, without the location check that onCreateView makes.
     */
    override fun setupSTALocation() {
        startMdnsScan()
    }

    companion object {
        const val DEFAULT_STATUS = 0;
    }
}
