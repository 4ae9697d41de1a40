/*
 * Collects the WiFi password for a network chosen earlier in enrollment, passed in the arguments
 * under NETWORK. Continue is enabled only while the field is non-empty, and this is rechecked
 * after every edit. Both next and back go through navigateToNetworkList, which first saves the
 * network into enrollmentData. Next stores the typed password on the network, and back clears the
 * network to null. An icon switches the field between masked and plain text.
 */
package app.unicorn.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ble2.Visibility
import com.caldeto.tc2.core.utils.ValidationUtils
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.network.diy.model.wifi.Network
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import java.util.Objects

open class WifiPasswordFragment : UnicornBaseEnrollmentFragment(), View.OnClickListener, TextWatcher {

    /**
     * Null when no network argument was given or after back. saveState then stores null under
     * NETWORK.
     */
    private var network: Network? = null
    private var networkNameView: TCTextView? = null
    private var passwordEditText: EditText? = null
    private var passwordToggleView: ImageView? = null
    /**
     * Null before onCreateView; toggle treats null like shown and masks the field.
     */
    private var passwordVisibility: Visibility? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_garmetra_wifi_password, container, false)
        context?.apply {
            rootView.setBackgroundColor(getColor(R.color.white))
        }
        arguments?.apply {
            // enrollmentData becomes the arguments bundle itself, so saveState writes NETWORK back
            // into that same bundle.
            enrollmentData = this
            network = getParcelable("NETWORK")
        }

        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.setup))
        
        networkNameView = rootView.findViewById(R.id.tv_network_name)
        passwordEditText = rootView.findViewById(R.id.et_password)
        passwordToggleView = rootView.findViewById(R.id.imgv_password)

        passwordEditText?.addTextChangedListener(this)
        passwordEditText?.setHint(getString(R.string.password))
        // An empty field starts with continue disabled. The !! requires et_password to be in the
        // layout.
        setContinueEnabled(!ValidationUtils.isEmpty(passwordEditText!!.text.toString()))

        passwordVisibility = Visibility.SHOWN //Set initial state as shown so correct toggle is performed below
        // The toggle flips SHOWN to HIDDEN, so the field opens masked.
        togglePasswordVisibility()
        passwordToggleView?.setOnClickListener(this)

        val networkName = network?.ssid
        // With no SSID, the name view keeps whatever text the layout gives it.
        if (!networkName.isNullOrEmpty()) {
            networkNameView?.setText(getString(R.string.msg_network_name, network?.ssid))
        }

        return rootView
    }

    /**
     * The passed resource ids are ignored, so every caller gets the WiFi-exit warning.
     */
    final override fun displayExitConfirmationDialog(titleResId: Int, descriptionResId: Int) {
        super.displayExitConfirmationDialog(
            R.string.warning_exiting_wifi,
            R.string.msg_warning_exiting_wifi
        )
    }

    final override fun saveState() {
        enrollmentData.putParcelable("NETWORK", network)
    }

    final override fun onBackClicked() {
        network = null
        navigateToNetworkList()
    }

    final override fun onNextClicked() {
        // When network is null the typed password is dropped and only navigation happens.
        network?.password = passwordEditText!!.text.toString()
        navigateToNetworkList()
    }

    final override fun afterTextChanged(s: Editable?) {
        setContinueEnabled(!ValidationUtils.isEmpty(passwordEditText!!.text.toString()))
    }

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    final override fun onClick(v: View?) {
        if (v?.id == R.id.imgv_password) {
            togglePasswordVisibility()
        }
    }

    fun setContinueEnabled(enabled: Boolean) {
        val activity: FragmentActivity? = getActivity()
        // requireNonNull throws when the fragment is detached, and the cast then requires a
        // DIYBaseActivity host.
        Objects.requireNonNull(activity)
        (activity as DIYBaseActivity).applyButtonStyle(enabled)
    }

    open fun navigateToNetworkList() {
        // saveState runs first, so enrollmentData holds the current network, or null after back,
        // before the list screen opens.
        saveState()
        navigateTo("SELECT_WIFI_NETWORK")
    }

    fun togglePasswordVisibility() {
        // HIDDEN switches to plain text and anything else to masked text. The icon and its content
        // description change to match.
        if (passwordVisibility == Visibility.HIDDEN) {
            passwordToggleView?.setImageDrawable(
                passwordToggleView?.let {
                    activity?.let { it2 ->
                        ContextCompat.getDrawable(
                            it2,
                            R.drawable.password_show
                        )
                    }
                }
            )
            passwordToggleView?.contentDescription = getString(R.string.show_password)
            passwordEditText?.transformationMethod = null
            passwordVisibility = Visibility.SHOWN
        } else {
            passwordToggleView?.setImageDrawable(
                passwordToggleView?.let {
                    activity?.let { it2 -> ContextCompat.getDrawable(it2, R.drawable.password_hide) }
                }
            )
            passwordToggleView?.contentDescription = getString(R.string.hide_password)
            passwordEditText?.transformationMethod = PasswordTransformationMethod()
            passwordVisibility = Visibility.HIDDEN
        }
        // Puts the cursor at the end of the text after the masking changes, or at 0 when the field
        // is missing.
        passwordEditText?.setSelection(passwordEditText?.length() ?: 0)
    }
}
