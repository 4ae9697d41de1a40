/*
 * Shows a form for a Wi-Fi network name and password during camera enrollment and hands the entry
 * back to the network selection screen. onCreate reads prefill values from the arguments, and
 * onCreateView wires the views and text listeners. Each text change reruns AppHelper.isValidInput
 * to enable or disable the activity's button. Both Next and Back store a Network parcelable in the
 * shared bundle before navigating to SELECT_WIFI_NETWORK. A state flag and an eye icon switch the
 * password field between masked and plain text.
 */
package app.unicorn.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.analytics.AppHelper
import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.network.diy.model.wifi.Network
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R

/**
 * Captures the network name and password from the user.
 */
open class UnicornAddNetworkFragment : UnicornBaseEnrollmentFragment(), View.OnClickListener, TextWatcher {

    private var networkNameEditText: EditText? = null
    private var passwordEditText: EditText? = null
    private var showPasswordIcon: ImageView? = null
    private var wifiValidator: AppHelper? = null

    /**
     * Prefill values taken from the arguments in onCreate; they are used only to seed the fields
     * when the view is created.
     */
    private var networkName: String? = null
    private var password: String? = null

    /**
     * 0 means the password is currently masked; passwordVisibleValue (1) means it is shown as
     * plain text.
     */
    private var passwordVisibilityState = 0
    private val passwordVisibleValue = 1

    /**
     * Base class callbacks left empty; nothing on this screen reacts to API results.
     */
    override fun onCompleted(response: BaseResponseModel) {
    }

    override fun onSubscribed(flag: Int) {

    }

    override fun onApiFailed(requestId: Int, e: ApiFailedException) {
    }

    override fun onNextClicked() {
        saveNetworkToBundle()
        navigate("SELECT_WIFI_NETWORK")
    }

    override fun onBackClicked() {
        // Back also saves the input, so going back to the network list keeps what was typed,
        // exactly like Next.
        saveNetworkToBundle()
        navigate("SELECT_WIFI_NETWORK")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The arguments object itself becomes the shared bundle, so saveNetworkToBundle writes
            // into the same Bundle this fragment was given.
            bundle = this
            networkName = getString("NETWORK_NAME", null)
            password = getString("PASSWORD", null)
        }
        // Runs before any view exists and only disables the button; onCreateView re-evaluates it
        // when a password was passed in.
        setupViews()
        (activity as DIYBaseActivity).setBottomBackgroundColor(R.color.white)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.unicorn_add_new_network_layout, container, false)
        (activity!! as? CameraEnrollmentActivity)?.setToolbarTitle(resources.getString(R.string.setup))
        wifiValidator = AppHelper()
        networkNameEditText = view.findViewById(R.id.edit_txt_network_name)
        passwordEditText = view.findViewById(R.id.edit_txt_password)
        showPasswordIcon = view.findViewById(R.id.imgv_password)
        showPasswordIcon?.setOnClickListener(this)
        // Setting the state to visible first makes the following toggle take the masking branch,
        // so the field always starts hidden with state 0.
        passwordVisibilityState = passwordVisibleValue
        togglePasswordVisibility()
        if (!TextUtils.isEmpty(networkName)) {
            networkNameEditText?.setText(networkName)
        }
        if (!TextUtils.isEmpty(password)) {
            passwordEditText?.setText(password)
        }
        networkNameEditText?.addTextChangedListener(this)
        passwordEditText?.addTextChangedListener(this)
        val currentPassword = password
        // The initial button state is validated only when a password argument exists; otherwise
        // the button stays disabled until the user types.
        if (currentPassword != null) {
            wifiValidator?.let {
                (activity as DIYBaseActivity).applyButtonStyle(it.isValidInput(networkName
                    ?: "", currentPassword))
            }
        }
        return view
    }

    /** Continue stays off until a usable network name (and password) is typed. */
    private fun setupViews() {
        (activity as? DIYBaseActivity)?.applyButtonStyle(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgv_password -> togglePasswordVisibility()
            else -> {}
        }
    }

    /**
     * Displays an exit confirmation dialog.
     */
    override fun displayExitConfirmationDialog(title: Int, message: Int) {
        // Ignores the given title and message and always uses the Wi-Fi exit warning texts.
        super.displayExitConfirmationDialog(R.string.warning_exiting_wifi, R.string.msg_warning_exiting_wifi)
    }

    /**
     * Validates the user input to enable next button.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Both fields are validated together on every change; a missing edit text or text counts
        // as empty input.
        if (passwordEditText != null) {
            wifiValidator?.let {
                (activity as DIYBaseActivity).applyButtonStyle(
                    it.isValidInput(
                        networkNameEditText?.text?.toString() ?: "",
                        passwordEditText?.text?.toString() ?: ""
                    )
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not Required
    }

    override fun afterTextChanged(s: Editable) {
        // Not Required
    }

    /**
     * Stores the entered network name and password in the bundle.
     */
    private fun saveNetworkToBundle() {
        val network = Network()
        // An empty field leaves that Network property as Network() created it, instead of storing
        // empty text.
        if (networkNameEditText?.text?.isNotEmpty() == true) {
            network.ssid = networkNameEditText?.text.toString()
        }
        if (passwordEditText?.text?.isNotEmpty() == true) {
            network.password = passwordEditText?.text.toString()
        }
        bundle?.putParcelable("NETWORK", network)
    }

    /**
     * Toggles the password visibility, when the user clicks the toggle button.
     */
    private fun togglePasswordVisibility() {
        // State 0 (masked) switches to plain text with the show icon; any other state switches
        // back to masked with the hide icon.
        if (passwordVisibilityState == 0) {
            showPasswordIcon?.setImageDrawable(activity?.let {
                ContextCompat.getDrawable(it, R.drawable.password_show)
            })
            passwordEditText?.transformationMethod = null
            passwordVisibilityState = passwordVisibleValue
        } else {
            showPasswordIcon?.setImageDrawable(activity?.let {
                ContextCompat.getDrawable(it, R.drawable.password_hide)
            })
            passwordEditText?.transformationMethod = PasswordTransformationMethod()
            passwordVisibilityState = 0
        }
        // Puts the cursor back at the end of the text after the transformation method has been
        // swapped.
        passwordEditText?.setSelection(passwordEditText?.length() ?: 0)
    }
}
