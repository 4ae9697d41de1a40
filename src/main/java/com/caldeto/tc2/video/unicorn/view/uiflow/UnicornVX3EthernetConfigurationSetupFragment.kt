/*
 * Lets the user choose automatic (DHCP) or manual (static IP) Ethernet addressing and sends that
 * choice to a paired device over BLE. onCreateView seeds the view model and fields from
 * AppSettings, then builds the mode spinner. Spinner changes and text edits update dhcpEnabled,
 * formValid and the label of the Next button, which the base class reads through its overrides.
 * Next either leaves without sending, or installs a completion handler on the view model and then
 * writes the command. That handler stores the accepted values back into AppSettings on success, or
 * shows a failure dialog otherwise.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.os.Bundle
import android.os.Parcel
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.WifiSetupBinding
import app.camera.settings.EthernetConfigViewModel
import app.camera.settings.EthernetDetails
import app.camera.settings.EthernetConfigViewModelFactory
import app.symeza.BleNetworkLogic
import app.ble2.BleUuids
import ble.pairing.BleCrypto
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import logging.Logger2
import network.StaticIpSettings
import settings.AppSettings
import settings.DnsSettings
import settings.EthernetSettings
import com.google.gson.Gson

import java.util.Collections

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment

open class UnicornVX3EthernetConfigurationSetupFragment : UnicornBaseEnrollmentFragment(), android.text.TextWatcher {

    lateinit var binding: WifiSetupBinding
    lateinit var viewModel: EthernetConfigViewModel
    /**
     * The mode picked in the spinner; it can differ from viewModel.ethernetDetails.isDhcp, which
     * is the mode the device was last saved with.
     */
    private var dhcpEnabled: Boolean = false
    /**
     * Returned by isNextEnabled. It is true in DHCP mode, and in static mode only after all five
     * addresses pass the check in afterTextChanged.
     */
    private var formValid = false
    /**
     * The cancel string means nothing needs sending, and onNextButtonClicked compares against it
     * to decide whether to just leave the screen.
     */
    private var nextButtonTextRes: Int = com.northstar.connect.R.string.cancel
    final override fun isNextEnabled(): Boolean {
        return formValid
    }

    final override fun getNextButtonTextRes(): Int {
        return nextButtonTextRes
    }

    final override val isBackEnabled: Boolean get() {
        return true
    }

    /**
     * Confirming goes back to the info screen and drops the edits; the other button only dismisses
     * the dialog.
     */
    override fun showDiscardChangesDialog() {

        UnicornBaseEnrollmentFragment.showDialog(
            this, getString(com.northstar.connect.R.string.discard_changes),
            getString(com.northstar.connect.R.string.msg_discard_changes),
            getString(com.northstar.connect.R.string.ok),
            getString(com.northstar.connect.R.string.continue_capital),
            object : ConfirmationDialogFragment.OkCancelListener {
                // describeContents and writeToParcel are required by the listener type;
                // writeToParcel writes nothing.
                override fun describeContents(): Int {
                    return 0
                }

                override fun onConfirmed(di: DialogInterface?) {
                    navigateTo("ETHERNET_INFO_SCREEN")
                }

                override fun onCancelled(di: DialogInterface?) {
                    di?.dismiss()
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            }
        )
    }

    /**
     * The completion handler must be set before the write, because both the failure path below and
     * the BLE response report through it.
     */
    final override fun onNextButtonClicked() {
        if(nextButtonTextRes == com.northstar.connect.R.string.cancel){
            navigateTo("ETHERNET_INFO_SCREEN")
            return
        }
        // Every path ends in the handler (hideProgress), either through the BLE reply or through
        // the commandSent check at the end.
        showProgress()
        viewModel.bleCompletionHandler =  {configurationSuccess->
            hideProgress()
            if(configurationSuccess){
                val appSettings = AppSettings.getInstance()
                val dnsSettings = appSettings.dnsSettings
                val ethernetSettings = appSettings.ethernetSettings
                // In DHCP mode only dhcpMode is saved, so stored static addresses and DNS values
                // stay as they were.
                if(dhcpEnabled){
                    ethernetSettings.dhcpMode = 1
                }else{
                    ethernetSettings.dhcpMode = 0
                    dnsSettings.dns1 = viewModel.ethernetDetails.dns1
                    dnsSettings.dns2 = viewModel.ethernetDetails.dns2
                    ethernetSettings.subnetMask = viewModel.ethernetDetails.subnetmask
                    ethernetSettings.ipAddress = viewModel.ethernetDetails.ipAddress
                    ethernetSettings.gateway = viewModel.ethernetDetails.gateway
                }
                navigateTo("ETHERNET_INFO_SCREEN")
            }else{
                // configuration failure
                showConfirmationDialog(object :ConfirmationDialogFragment.OkCancelListener{
                    override fun describeContents(): Int {
                        return 0
                    }
                    override fun onConfirmed(di: DialogInterface?) {
                        di?.dismiss()
                    }
                    override fun onCancelled(di: DialogInterface?) {
                    }
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                }, getString(com.northstar.connect.R.string.configuration_failure),
                    getString(com.northstar.connect.R.string.msg_configuration_failure),
                    null,
                    getString(com.northstar.connect.R.string.ok),
                    false
                )

            }
        }
        // details is null in DHCP mode, and that null later selects both the plain dhcpCommand and
        // the "DHCP" log label.
        val details = if(!dhcpEnabled){
             StaticIpSettings(
                 viewModel.ethernetDetails.gateway,
                 viewModel.ethernetDetails.ipAddress,
                 viewModel.ethernetDetails.subnetmask,
                 viewModel.ethernetDetails.dns1,
                 viewModel.ethernetDetails.dns2)
        }else{
            null
        }
        // Sends the DHCP or static IP command over BLE; a command that could not be written reports failure
        val bleManager = BleNetworkLogic.getInstance()
        var commandSent = false
        if (bleManager != null) {
            // The timeout runnable is posted before anything is written, so it is already pending
            // even if the write below fails.
            bleManager.timeoutHandler.postDelayed(bleManager.pairingTimeoutRunnable, 60000L)
            bleManager.currentOperation = BleOperationMode.BleEthernetSetup
            // For static IP the command becomes staticIpCommandPrefix followed by the Gson JSON of
            // StaticIpSettings, whose fields are built in gateway, ip, mask, dns1, dns2 order.
            var command = bleManager.dhcpCommand
            var parsingFailed = false
            if (details != null) {
                val json = Gson().toJson(details)
                if (json != null) {
                    command = bleManager.staticIpCommandPrefix + json
                } else {
                    parsingFailed = true
                }
            }
            if (parsingFailed) {
                Logger2.debug("g", "Model parsing failed")
                bleManager.bleListener?.onBleError(BleErrorCode.EthernetSetup)
            } else {
                val mode = if (details != null) "STATIC_IP" else "DHCP"
                Logger2.debug("g", "modal to send: $details")
                try {
                    Logger2.debug("g", "command to send: $command")
                    // The command is encrypted only when the manager holds an encryptionKey;
                    // either way it goes to the same characteristic, and writeMessage's Boolean
                    // result becomes commandSent.
                    commandSent = if (bleManager.encryptionKey != null) {
                        Logger2.debug("g", "Encrypting $mode command")
                        val encrypted = BleCrypto.encrypt(bleManager.encryptionKey, command.toByteArray())
                        bleManager.writeMessage(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, encrypted)
                    } else {
                        Logger2.debug("g", "$mode  command without encrypting")
                        bleManager.writeMessage(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, command.toByteArray())
                    }
                } catch (e: BleCrypto.CryptoException) {
                    e.printStackTrace()
                    Logger2.debug("g", "Non-Fatal Exception while writing $mode command: ${e.localizedMessage}")
                    bleManager.bleListener?.onBleError(BleErrorCode.EthernetSetup)
                }
            }
        }
        // A missing manager, a parse failure, a crypto failure or a rejected write all fall
        // through here and report failure through the same handler.
        if (!commandSent) {
            viewModel.bleCompletionHandler.invoke(false)
        }
    }
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<WifiSetupBinding>(
            inflater,
            com.northstar.connect.R.layout.unicorn_outdoor_ethernet_config_setup_layout,
            container,
            false
        )
        // The view model is seeded from the stored settings, where a dhcpMode of 1 means DHCP and
        // any other value means static.
        val dnsSettings = AppSettings.getInstance().dnsSettings
        val ethernetSettings = AppSettings.getInstance().ethernetSettings
        val factory = EthernetConfigViewModelFactory(
            EthernetDetails(
                ethernetSettings.gateway,
                ethernetSettings.ipAddress,
                ethernetSettings.subnetMask,
                dnsSettings.dns1,
                dnsSettings.dns2,
                ethernetSettings.dhcpMode == 1
            )
        )

        viewModel = ViewModelProvider(this, factory)[EthernetConfigViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        dhcpEnabled = ethernetSettings.dhcpMode == 1
        // When stored mode is static, Next stays disabled and reads Save until the fields
        // validate; when it is DHCP, Next is enabled and only cancels.
        formValid = dhcpEnabled
        nextButtonTextRes = if(dhcpEnabled) com.northstar.connect.R.string.cancel else com.northstar.connect.R.string.save
        setupNetworkModeSpinner()
        updateNavigationButtons()
        return binding.root
    }

    /**
     * Turns the five text inputs on or off together; DHCP mode turns them off.
     */
    fun setFieldsEnabled(enabled : Boolean){
        binding.confirmPasswordInput.isEnabled = enabled
        binding.emailInput.isEnabled = enabled
        binding.usernameInput.isEnabled = enabled
        binding.ssidInput.isEnabled = enabled
        binding.passwordInput.isEnabled = enabled
    }

    /**
     * The order of the adapter items matters: index 0 is automatic and index 1 is manual, which
     * matches the 0/1 test in onNetworkModeSelected.
     */
    open fun setupNetworkModeSpinner(){
        val spinnerItemCount =2
        val spinnerArray: MutableList<String> = ArrayList(spinnerItemCount)
        val tempSpinnerArray = arrayOf(
            getString(com.northstar.connect.R.string.automatically),
            getString(com.northstar.connect.R.string.manually)
        )
        Collections.addAll(spinnerArray, *tempSpinnerArray)
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            com.northstar.connect.R.layout.support_simple_spinner_dropdown_item,
            spinnerArray
        )

        val sItems = binding.securitySpinner
        sItems.adapter    = adapter
        // Restores the stored mode. The listener is attached after this call.
        val selectedPosition = if(dhcpEnabled) 0 else 1
        sItems.setSelection(selectedPosition, true)

        sItems.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onNetworkModeSelected(id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The fragment is the TextWatcher for all five inputs, so any edit re-runs
        // afterTextChanged.
        binding.confirmPasswordInput.addTextChangedListener(this)
        binding.emailInput.addTextChangedListener(this)
        binding.usernameInput.addTextChangedListener(this)
        binding.ssidInput.addTextChangedListener(this)
        binding.passwordInput.addTextChangedListener(this)
        setFieldsEnabled(!dhcpEnabled)
    }

    /**
     * The argument is the spinner item id; an ArrayAdapter returns the position as the id, so 0
     * means automatic.
     */
    open fun onNetworkModeSelected(position: Long){
        Logger2.debug("UnicornVX3EthernetConfigurationSetupFragment", "onSpinnerItemSelection: ")
        dhcpEnabled = position == 0L
        setFieldsEnabled(!dhcpEnabled)
        // The form is hidden only when DHCP is chosen and DHCP is already stored. Picking DHCP on
        // a device stored as static keeps the form visible and turns the button to Save.
        binding.formLayout.visibility = if(dhcpEnabled && viewModel.ethernetDetails.isDhcp) View.GONE else View.VISIBLE
        if(dhcpEnabled){
            nextButtonTextRes =  if(viewModel.ethernetDetails.isDhcp) com.northstar.connect.R.string.cancel else com.northstar.connect.R.string.save
            formValid = true
        }else{
            nextButtonTextRes = com.northstar.connect.R.string.save
            binding.formLayout.visibility = View.VISIBLE
            binding.submitButton.visibility = View.GONE
            // Changing to manual clears every input and sets formValid false, so the user has to
            // re-enter all five values before Save is enabled.
            binding.confirmPasswordInput.setText("")
            binding.emailInput.setText("")
            binding.usernameInput.setText("")
            binding.ssidInput.setText("")
            binding.passwordInput.setText("")
            formValid = false
        }
        updateNavigationButtons()
    }

    /**
     * Validation reads the view model's values rather than the Editable, so all five fields are
     * checked on every keystroke.
     */
    final override fun afterTextChanged(editable: Editable?) {
        val details = viewModel.ethernetDetails
        // Each of the four dot-separated octets must be 0–255 with no leading sign. The regex
        // allows at most two digits below 100, so "07" passes but "007" does not.
        val validIpRegex =
            "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})"
        formValid = details.ipAddress.matches(Regex(validIpRegex))
                && details.subnetmask.matches(Regex(validIpRegex))
                && details.gateway.matches(Regex(validIpRegex))
                && details.dns1.matches(Regex(validIpRegex))
                && details.dns2.matches(Regex(validIpRegex))
        updateNavigationButtons()
    }
    companion object{
        const val DEFAULT_CONFIG_ROW = 0
    }

    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
