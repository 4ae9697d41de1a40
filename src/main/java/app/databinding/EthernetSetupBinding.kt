/*
 * Binds the five text fields of an Ethernet setup form to an EthernetConfigViewModel's
 * ethernetDetails, in both directions. The constructor maps the layout's 19 views into an array,
 * passes chosen entries to WifiSetupBinding and schedules a full rebind. executeBindings works
 * from a dirty-flag snapshot: a view model change refreshes the field text, while a full rebind
 * also attaches five listeners. Each listener copies its field's text back into the same property
 * that executeBindings loads into that field, so edits reach the model without a rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.camera.settings.EthernetConfigViewModel
import com.northstar.connect.R.id as ViewIds

/**
 * Entries 7, 10, 11, 12 and 18 come from VIEW_ID_TO_INDEX; entries 1 to 5 are the five EditText
 * views, which that map does not list.
 */
class EthernetSetupBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : WifiSetupBinding(
    component,
    view,
    bindings[18] as Button,
    bindings[12] as LinearLayout,
    bindings[4] as EditText,
    bindings[5] as EditText,
    bindings[3] as EditText,
    bindings[1] as EditText,
    bindings[2] as EditText,
    bindings[7] as LinearLayout,
    bindings[11] as View,
    bindings[10] as Spinner
) {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, VIEW_ID_TO_INDEX))

    // Bit 0: view model changed; bit 1: full rebind pending
    private var mDirtyFlags: Long = -1L

    /**
     * The listeners are created once and attached only on a full rebind; each reads viewModel when
     * it fires, so it follows a later setViewModel without being re-attached.
     */
    private val hostNameWatcher: InverseBindingListener = HostNameWatcher()

    private val subnetWatcher: InverseBindingListener = SubnetWatcher()

    private val gatewayWatcher: InverseBindingListener = GatewayWatcher()

    private val dns1Watcher: InverseBindingListener = Dns1Watcher()

    private val dns2Watcher: InverseBindingListener = Dns2Watcher()

    init {
        // These views are not in VIEW_ID_TO_INDEX; their tags are cleared once mapBindings has
        // found them.
        ssidInput.tag = null
        passwordInput.tag = null
        usernameInput.tag = null
        confirmPasswordInput.tag = null
        emailInput.tag = null
        (bindings[0] as RelativeLayout).tag = null
        // Tagging the root with this binding lets it be looked up from the view later.
        view.setTag(ViewIds.dataBinding, this)
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings both
        // fills the fields and attaches the listeners.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: bit 0 is dropped, which loses nothing because bit 1 alone
            // also triggers the text refresh.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setViewModel(viewModel: EthernetConfigViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // From clean flags this yields 1, so the next pass refreshes text but leaves listeners
            // alone; a pending 2 becomes 3 and does both.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a change made while bindings run sets a
        // bit for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val currentViewModel = viewModel
        var subnetmask: String? = null
        var dns1: String? = null
        var dns2: String? = null
        var ipAddress: String? = null
        var gateway: String? = null
        if ((dirtyFlags and 0x3L) != 0L) {
            val details = currentViewModel?.ethernetDetails
            // With no view model or no ethernetDetails, all five values stay null and are still
            // passed to the fields.
            if (details != null) {
                ipAddress = details.ipAddress
                subnetmask = details.subnetmask
                gateway = details.gateway
                dns2 = details.dns2
                dns1 = details.dns1
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // Pairs used here and by the watchers: ssidInput with dns1, passwordInput with dns2,
            // usernameInput with gateway, confirmPasswordInput with ipAddress, emailInput with
            // subnetmask.
            BindingAdapters.setTextValue(ssidInput, dns1)
            BindingAdapters.setTextValue(passwordInput, dns2)
            BindingAdapters.setTextValue(usernameInput, gateway)
            BindingAdapters.setTextValue(confirmPasswordInput, ipAddress)
            BindingAdapters.setTextValue(emailInput, subnetmask)
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            BindingAdapters.setTextWatcher(ssidInput, hostNameWatcher)
            BindingAdapters.setTextWatcher(passwordInput, subnetWatcher)
            BindingAdapters.setTextWatcher(usernameInput, gatewayWatcher)
            BindingAdapters.setTextWatcher(confirmPasswordInput, dns1Watcher)
            BindingAdapters.setTextWatcher(emailInput, dns2Watcher)
        }
    }

    inner class HostNameWatcher : InverseBindingListener {
        override fun onChange() {
            val ssidInputString = ssidInput.text.toString()
            // The text is read when the change fires; nothing is written when viewModel or its
            // ethernetDetails is null.
            viewModel?.let { vm ->
                vm.ethernetDetails?.dns1 = ssidInputString
            }
        }
    }

    inner class SubnetWatcher : InverseBindingListener {
        override fun onChange() {
            val passwordInputString = passwordInput.text.toString()
            viewModel?.let { vm ->
                vm.ethernetDetails?.dns2 = passwordInputString
            }
        }
    }

    inner class GatewayWatcher : InverseBindingListener {
        override fun onChange() {
            val usernameInputString = usernameInput.text.toString()
            viewModel?.let { vm ->
                vm.ethernetDetails?.gateway = usernameInputString
            }
        }
    }

    inner class Dns1Watcher : InverseBindingListener {
        override fun onChange() {
            val confirmPasswordInputString = confirmPasswordInput.text.toString()
            viewModel?.let { vm ->
                vm.ethernetDetails?.ipAddress = confirmPasswordInputString
            }
        }
    }

    inner class Dns2Watcher : InverseBindingListener {
        override fun onChange() {
            val emailInputString = emailInput.text.toString()
            viewModel?.let { vm ->
                vm.ethernetDetails?.subnetmask = emailInputString
            }
        }
    }

    companion object {
        /**
         * Covers indices 6 to 18 only; indices 0 to 5, the root and the five text fields, are
         * found without this map.
         */
        val VIEW_ID_TO_INDEX: SparseIntArray = SparseIntArray()

        init {
            VIEW_ID_TO_INDEX.put(ViewIds.scroller, 6)
            VIEW_ID_TO_INDEX.put(ViewIds.ethernet_setup, 7)
            VIEW_ID_TO_INDEX.put(ViewIds.screen_title, 8)
            VIEW_ID_TO_INDEX.put(ViewIds.field_name, 9)
            VIEW_ID_TO_INDEX.put(ViewIds.spinner, 10)
            VIEW_ID_TO_INDEX.put(ViewIds.horizontal_line, 11)
            VIEW_ID_TO_INDEX.put(ViewIds.details_view, 12)
            VIEW_ID_TO_INDEX.put(ViewIds.input_layout_ip, 13)
            VIEW_ID_TO_INDEX.put(ViewIds.input_layout_subnet, 14)
            VIEW_ID_TO_INDEX.put(ViewIds.input_layout_gateway, 15)
            VIEW_ID_TO_INDEX.put(ViewIds.input_layout_dns1, 16)
            VIEW_ID_TO_INDEX.put(ViewIds.input_layout_dns2, 17)
            VIEW_ID_TO_INDEX.put(ViewIds.button_secondary, 18)
        }
    }
}
