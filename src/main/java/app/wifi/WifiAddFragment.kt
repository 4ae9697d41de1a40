/*
 * Lets the user enter an SSID and password, pick a security type and send that network to a BLE
 * device for Wi-Fi setup. onCreateView builds the binding from required child views, fills the
 * security spinner from SecurityType and registers the fragment as the BleManager listener. The
 * spinner's listener keeps the chosen position in securityType. Join runs onPrimaryAction, which
 * builds a RawWiFiNetwork, stores it as the manager's pending network and sends it while a loading
 * state shows. Progress returns through onConnectionStateChanged, which hides the loading state on
 * Wi-Fi success or error and posts codes to the handler; on Wi-Fi success it also drops the
 * listener.
 */
package app.wifi

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.WifiAddBinding
import app.unicorn.settings.MessageHandler
import app.wifi2.WifiSecurityType
import app.wifisetup.BleCallbacks
import app.wifisetup.BleManager
import base.BaseFragment2
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.northstar.connect.R
import java.util.UUID
import logging.Logger2

open class WifiAddFragment : BaseFragment2(), OnItemSelectedListener, BleCallbacks {
  /**
   * Set from the form in onPrimaryAction and written to the state bundle by saveState.
   */
  var selectedNetwork: RawWiFiNetwork? = null
  var binding: WifiAddBinding? = null
  /**
   * Spinner position, used as an index into SecurityType.values(); it starts at 0 (wepPersonal),
   * so with no selection the network is built as WEP.
   */
  var securityType = SecurityType.wepPersonal.ordinal
  /**
   * Receives the codes 111, 112 and 114 posted by onConnectionStateChanged; what they do is
   * decided by MessageHandler, which is built with this fragment.
   */
  val handler = Handler(MessageHandler(this, 1))

  override fun handleBackPressed(): Boolean {
    // Back is always reported as handled. When the parent's isRemoving is not true, the network list is
    // shown instead.
    if (parentFragment?.isRemoving == true); else {
      (activity as DIYBaseActivity).showFragment(WifiListFragment())
    }

    return true
  }

  override fun getPanelId() = 0

  override fun getNextButtonLabel(): Int = R.string.join

  override fun onNextClicked() {
    // Next (labelled Join) joins the network.
    onPrimaryAction()
  }

  /**
   * The remaining BleCallbacks events are not used by this screen and are ignored.
   */
  override fun onStatusChanged(errorCode: BleErrorCode) {
  }

  override fun onScanStarted() {
  }

  override fun onCharacteristicChanged(characteristicType: Int, serviceUUID: UUID?, data: ByteArray?) {
  }

  override fun onServiceDiscovered(serviceUUID: UUID?, mode: BleOperationMode?) {
  }

  override fun onPowerChanged(status: Boolean) {
  }

  override fun onBleDevicesFound(bleDeviceList: List<BleDevice>) {
  }

  override fun onDevicesListed(rawWifiNetworkList: ArrayList<RawWiFiNetwork>) {
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val view: View = inflater.inflate(R.layout.fragment_wifi_add, container, false)
    // id is updated before each lookup so the NullPointerException for a missing view names that
    // view's resource, including this first lookup, whose failure reaches the else branch.
    var id = R.id.network_name

    // Inside with, this is the network_name TextView; it is passed to WifiAddBinding after the
    // root, so this@WifiAddFragment is needed to reach the fragment.
    with(ViewBindings.findChildViewById<TextView>(view, id)) {
      if (this != null) {
        id = R.id.passowrd_name
        val textView2: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.password_et
        val editText: EditText = ViewBindings.findChildViewById<EditText>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.security_sp
        val sp: Spinner = ViewBindings.findChildViewById<Spinner>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.security_text
        val textView: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.ssid_et
        val editText2: EditText = ViewBindings.findChildViewById<EditText>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.tvHeader
        val textView3: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.tvSubheader
        val textView4: TextView = ViewBindings.findChildViewById<TextView>(view, id) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        binding = WifiAddBinding(view as ConstraintLayout, this, textView2, editText, sp, textView, editText2, textView3, textView4)
        // The spinner reports selections to this anonymous listener rather than to the fragment's
        // own onItemSelected, storing the position in securityType.
        sp.onItemSelectedListener = object : OnItemSelectedListener {
          override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {
            securityType = i
          }

          override fun onNothingSelected(adapterView: AdapterView<*>?) {
          }
        }

        binding?.passwordEt?.setOnEditorActionListener(WifiEditorActionListener(this@WifiAddFragment))
        binding?.tvHeader?.visibility = View.GONE
        binding?.tvSubheader?.visibility = View.GONE
        // Skipped entirely when the fragment has no activity, leaving the title unset and the
        // spinner without an adapter.
        activity?.run {
          title = this@WifiAddFragment.getString(R.string.add_new_network)
          // ArrayAdapter shows each item's toString, which is its displayName, so positions 0 to 4
          // read WEP, WPA, WPA2, WPA Enterprise, WPA2 Enterprise and match the enum ordinals.
          val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, SecurityType.values())
          arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
          val spinner: Spinner? = binding?.securitySpinner
          spinner?.adapter = arrayAdapter
        }

        // Registers for BLE callbacks so connection progress reaches onConnectionStateChanged; a
        // null getInstance throws here.
        BleManager.getInstance()!!.setBleListener(this@WifiAddFragment)

        return binding?.root
      } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
  }

  override fun onPrimaryAction() {
    binding?.passwordEt?.clearFocus()
    hideKeyboard(activity)
    // The loading state stays until onConnectionStateChanged sees WifiConnected or
    // WifiConnectionError.
    showLoading(getString(R.string.connecting))
    val predefinedPassword: String = binding?.passwordEt?.text.toString()
    val ssid: String = binding?.ssidEt?.text.toString()
    // Example: position 3, labelled WPA Enterprise, selects wpaPersonalAES and so
    // WifiSecurityType.WPA_PERSONAL_AES; the when covers every enum value, so it needs no else.
    val securityType = SecurityType.values()[this.securityType]
    selectedNetwork = when (securityType) {
      SecurityType.wepPersonal -> RawWiFiNetwork(ssid, WifiSecurityType.WEP_PERSONAL, predefinedPassword)
      SecurityType.wpaPersonalTKIP -> RawWiFiNetwork(ssid, WifiSecurityType.WPA_PERSONAL_TKIP, predefinedPassword)
      SecurityType.wpaPersonalAES -> RawWiFiNetwork(ssid, WifiSecurityType.WPA_PERSONAL_AES, predefinedPassword)
      SecurityType.wpa2PersonalAES -> RawWiFiNetwork(ssid, WifiSecurityType.WPA2_PERSONAL_AES, predefinedPassword)
      SecurityType.wpa2PersonalTKIP -> RawWiFiNetwork(ssid, WifiSecurityType.WPA2_PERSONAL_TKIP, predefinedPassword)
    }
    BleManager.getInstance()!!.pendingWifiNetwork = selectedNetwork

    Logger2.d("f", "startConnectingWifi")
    // resetData runs after the pending network is stored; the network is then read back and sent
    // only if the manager still holds one.
    BleManager.getInstance()!!.resetData()
    val ssidItem = BleManager.getInstance()!!.pendingWifiNetwork
    if (ssidItem != null) {
      BleManager.getInstance()!!.sendWifiConfig(ssidItem)
    }
    hideKeyboard(activity)
  }

  override fun saveState() {
    super.saveState()
    // These keys match the ones WifiResultFragment reads from its arguments; the flag is written
    // as true here.
    stateBundle.putParcelable("selectedWifi", selectedNetwork)
    stateBundle.putBoolean("connectionSuccess", true)
  }

  override fun onConnectionStateChanged(bleMode: BleOperationMode, bleStatus: BleConnectionState) {
    Logger2.d("f", "GRIPS : BLE : onBleDeviceConnected : Mode -> $bleMode Status -> $bleStatus")
    // Example: Connected with isBleConnected false posts 114, the same as DisConnected; any state
    // not listed is ignored.
    when (bleStatus) {
      BleConnectionState.WifiConnected -> {
        hideLoading()
        Logger2.d("f", "WifiConnected")
        handler.sendEmptyMessage(111)
        // stop receiving BLE callbacks once the Wi-Fi link is up
        val bleManager = BleManager.getInstance()!!
        Logger2.i("b", "[BLE] unSetBleListener()")
        bleManager.listener = null
      }
      BleConnectionState.Connected -> {
        if (BleManager.getInstance()!!.isBleConnected()) {
          handler.sendEmptyMessage(112)
        } else {
          handler.sendEmptyMessage(114)
        }
      }
      BleConnectionState.DisConnected -> handler.sendEmptyMessage(114)
      BleConnectionState.WifiConnectionError -> {
        hideLoading()
        handler.sendEmptyMessage(112)
      }
      else -> {
      }
    }
  }

  /**
   * Declaration order fixes the spinner positions stored in securityType, so reordering entries
   * changes which type a saved position selects.
   */
  @Suppress("unused")
  enum class SecurityType(private val displayName: String) {
    wepPersonal("WEP"),
    wpaPersonalTKIP("WPA"),
    wpa2PersonalAES("WPA2"),
    wpaPersonalAES("WPA Enterprise"),
    wpa2PersonalTKIP("WPA2 Enterprise");

    override fun toString(): String {
      return displayName
    }
  }

  override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {
  }

  override fun onNothingSelected(adapterView: AdapterView<*>?) {
  }
}
