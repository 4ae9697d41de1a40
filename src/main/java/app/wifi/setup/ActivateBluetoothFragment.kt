/*
 * Shows instructions for activating Bluetooth and takes the user through the app's Bluetooth,
 * location and GPS prerequisites. onCreate fetches the Bluetooth adapter, onCreateView binds three
 * views, and onViewCreated fills the texts and step list chosen by BleManager's protocolVersion,
 * then requests Bluetooth permissions on Android 12 and up or location permission below it.
 * Permission results, onResume and the activity-result callback then pick among the settings,
 * scan-and-connect and Bluetooth-off dialogs using the state from
 * PermissionUtils.getBluetoothPermissionState. The context saved in onAttach backs every string
 * lookup.
 */
package app.wifi.setup

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.SoapValues
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.ListLayoutHolder
import app.steps.StepsInstructionAdapter
import app.steps.StepsInstructionModel
import app.wifisetup.BleManager
import base.BaseFragment2
import com.caldeto.tc2.core.permission.LocationDetectionHandler
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.wifisetup.presentation.discovery.GoToSettingsDialogListener
import com.caldeto.tc2.wifisetup.presentation.discovery.ShowScanConnectPermissionListener
import com.caldeto.tc2.wifisetup.presentation.discovery.ShowSettingsDialogListener
import com.caldeto.tc2.wifisetup.presentation.discovery.ShowTurnOnBleDialogListener
import com.northstar.connect.R
import logging.Logger2

class ActivateBluetoothFragment : BaseFragment2(), LocationDetectionHandler.LocationPermissionActions, ActivityResultCallback<ActivityResult> {

    /**
     * Set in onAttach; before that, every context?. lookup yields null and the texts stay unset.
     */
    private var context: Context? = null

    /**
     * Filled in onCreate; while null, showBluetoothOffDialog does nothing.
     */
    var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * Created only below Android 12, in onViewCreated; on newer versions it stays null, so calls
     * through it are skipped.
     */
    private var locationDetectionHandler: LocationDetectionHandler? = null

    // Only one dialog can be alive at a time we keep reference to already created dialog
    var confirmationDialog: ConfirmationDialogFragment? = null

    /**
     * Assigned in onCreateView only once all three child views are found; otherwise onCreateView
     * throws first.
     */
    private var binding: ListLayoutHolder? = null

    /**
     * Receives the results of the location settings and Bluetooth requests
     */
    private val requestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 112: location permission, 115: Bluetooth permissions requested in onViewCreated
        if (requestCode == 112) {
            // On Android 12 and up the handler is null, so a 112 result is dropped.
            locationDetectionHandler?.onRequestPermissionsResult(permissions, grantResults, activity)
        } else if (115 == requestCode) {
            val bluetoothPermissionState = PermissionUtils.getBluetoothPermissionState(activity)
            // State 2 shows the scan-and-connect info dialog and state 3 the app-settings dialog,
            // each returning early; state 0 goes on to the Bluetooth-off dialog, and any other
            // value shows nothing.
            if (2 == bluetoothPermissionState) {
                UIUtils.showScanConnectInfoDialog(context, activity, ShowScanConnectPermissionListener(this))
                return
            } else if (3 == bluetoothPermissionState) {
                UIUtils.showAppAccessPermissionDialog(activity, "Device model", GoToSettingsDialogListener(this))
                return
            } else if (0 == bluetoothPermissionState)
                showBluetoothOffDialog()
        } else {
            Logger2.d("a", "in Else onRequestPermissionsResult")
        }
    }

    /**
     * Show Gps disabled dialog
     */
    override fun showGpsDisabled() {
        locationDetectionHandler?.showTurnOnGpsDialog(requestLauncher, activity)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        binding?.titleView?.text = context?.getText(R.string.msg_activate_bluetooth_on_device)
        // protocolVersion 2 gets the panel-opening warning; any other value, including a null
        // BleManager.instance, gets the other footer.
        if (BleManager.instance?.protocolVersion == 2) {
            binding?.footerView?.text = context?.getText(R.string.msg_warning_opening_the_panel)
        } else {
            binding?.footerView?.text = context?.getText(R.string.msg_after_making_your_changes)
        }

        binding?.listView?.let { views ->
            SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, views)
        }

        val listOfItems: ArrayList<StepsInstructionModel> = ArrayList()
        // Steps are added only when context is set; without it the adapter below receives an empty
        // list.
        context?.let {
            listOfItems.add(StepsInstructionModel(1, R.string.msg_make_sure_your_security, -1))
            // Version 2 lists steps 1 to 4; otherwise the list is 1, 2, an entry with -1 as its
            // number, then 3, so the numbers are not list positions.
            if (BleManager.instance?.protocolVersion == 2) {
                listOfItems.add(StepsInstructionModel(2, R.string.msg_locate_the_screw_on, -1))
                listOfItems.add(StepsInstructionModel(3, R.string.msg_with_a_phillips, -1))
                listOfItems.add(StepsInstructionModel(4, R.string.msg_open_the_cover, -1))
            } else {
                listOfItems.add(StepsInstructionModel(2, R.string.msg_using_your_keypad, -1))
                listOfItems.add(StepsInstructionModel(-1, R.string.msg_press_the_button, -1))
                listOfItems.add(StepsInstructionModel(3, R.string.msg_bluetooth_is_activated, -1))
            }
        }

        binding?.listView?.adapter = StepsInstructionAdapter(listOfItems, null)

        // VERSION_CODES.S is API 31; from there on only Bluetooth runtime permissions are
        // requested and no location handler is made.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothPermissionState = PermissionUtils.getBluetoothPermissionState(activity)
            // States 0 and 3 make no request here; onResume then shows the Bluetooth-off or
            // settings dialog for them.
            if (1 == bluetoothPermissionState || 2 == bluetoothPermissionState) {
                // Android 12 or above needs the Bluetooth permissions
                PermissionUtils.requestPermissionsFromFragment(this, PermissionUtils.BLUETOOTH_PERMISSIONS, 115)
            }
        }
        else{
            locationDetectionHandler = LocationDetectionHandler(context, this)
            locationDetectionHandler?.requestLocationPermission(this)
        }
    }

    override fun onResume() {
        // With Bluetooth already on nothing else happens, but super.onResume() must run on both
        // paths or Android throws SuperNotCalledException.
        if (bluetoothAdapter != null && bluetoothAdapter!!.isEnabled) {
            super.onResume()
            return
        }
        super.onResume()
        val bluetoothPermissionState = PermissionUtils.getBluetoothPermissionState(activity)
        // A null handler counts as lacking location and GPS. Example on Android 12 and up: state 3
        // shows the settings dialog, state 1 reaches the inner else where the null handler skips
        // finish(), and state 0 shows the Bluetooth-off dialog. Below Android 12 with location and
        // GPS granted, every state reaches the Bluetooth-off dialog.
        if ((0 != bluetoothPermissionState) && locationDetectionHandler?.hasLocationPermissionAndGps() != true) {
            if (3 == bluetoothPermissionState) {
                UIUtils.showAppAccessPermissionDialog(activity, "Device model", GoToSettingsDialogListener(this))
            } else if (2 == bluetoothPermissionState) {
                UIUtils.showScanConnectInfoDialog(context, activity, ShowScanConnectPermissionListener(this))
            } else {
                // Below Android 12, missing location permission or GPS ends the host activity.
                if (null != locationDetectionHandler && !locationDetectionHandler!!.hasLocationPermissionAndGps()) {
                    activity?.finish()
                }
            }
        } else {
            showBluetoothOffDialog()
        }
    }

    /**
     * Builds a new non-cancellable dialog on every call while Bluetooth is off; requireActivity()
     * throws if the fragment is detached.
     */
    fun showBluetoothOffDialog() {
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter!!.isEnabled) {
                val dialogUtility = ConfirmationDialogFragment()
                dialogUtility.setContent(context?.getString(R.string.bluetooth_off),
                        context?.getString(R.string.msg_your_bluetooth_connectivity_is_turned),
                        context?.getString(R.string.cancel_caps),
                        context?.getString(R.string.turn_on), ShowTurnOnBleDialogListener(this))
                dialogUtility.isCancelable = false
                dialogUtility.show(requireActivity().supportFragmentManager, "BLE_state_dialog")
            }
        }
    }

    override fun onPermissionGranted() {
        showBluetoothOffDialog()
    }

    /**
     * Denial is handled on the next onResume, which below Android 12 finishes the activity if
     * location is still missing.
     */
    override fun onPermissionDenied() {
    }

    /**
     * Created and shown only while confirmationDialog is null; it uses childFragmentManager,
     * unlike the Bluetooth dialog, and context!! throws if the fragment is not attached.
     */
    override fun showDialogAlreadyVisible() {
        // here we show dialog
        if (confirmationDialog == null) { // first create dialog
            confirmationDialog = ConfirmationDialogFragment()
            confirmationDialog?.setContent(null, context!!.getString(R.string.msg_to_enroll_camera), null, context!!.getString(R.string.okay_caps)
                    , ShowSettingsDialogListener(this))
            confirmationDialog?.isCancelable = false
            confirmationDialog?.show(childFragmentManager, "review_location_access_dialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager or its adapter can be null on hardware without Bluetooth; the adapter then
        // stays null and showBluetoothOffDialog never shows anything.
        val bluetoothManager = ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)
        bluetoothAdapter = bluetoothManager?.adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_activate_bluetooth, container, false)
        // id tracks the lookup in progress, so when a view is missing the exception below names
        // that view's resource.
        var id = R.id.description
        val tvFooterTextView = ViewBindings.findChildViewById<TCTextView>(view, id)
        if (tvFooterTextView != null) {
            id = R.id.recycler_view
            val extLvInstructionsTCRecyclerView = ViewBindings.findChildViewById<TCRecyclerView>(view, id)
            if (extLvInstructionsTCRecyclerView != null) {
                id = R.id.title
                val tvMessageTextView = ViewBindings.findChildViewById<TCTextView>(view, id)
                if (tvMessageTextView != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    binding = ListLayoutHolder(view as ConstraintLayout, tvFooterTextView, extLvInstructionsTCRecyclerView, tvMessageTextView)
                    return view
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onActivityResult(result: ActivityResult?) {
        // The code is read from an intent extra, not from the launcher: a missing extra gives -1
        // and missing data gives null.
        val requestCode: Int? = result?.data?.getIntExtra("requestCode", -1)
        if (requestCode == -9998) { // Bluetooth callback
            if (result?.resultCode == Activity.RESULT_OK) {
                Logger2.d("a", "Bluetooth Enabled")
            }
        } else { // GPS callback
            // Every other value, including -1 and null, goes to the location handler, which is
            // null on Android 12 and up.
            locationDetectionHandler?.onSettingsResult(requestCode)
        }
    }

}
