/*
 * Collects the name of a hidden Wi-Fi network on a setup screen and passes it to the next step.
 * onCreate reads the security type, ssid and access token from the fragment arguments and loads
 * the security-type labels. onCreateView builds the form, fills it from those values and sets the
 * activity's next-button style. Each edit to the name rechecks that style. Tapping the security
 * row or the next button first calls saveData, which writes the current state into dataBundle, and
 * then navigateTo moves to "WIFI_SECURITY" or "CONFIGURATION_COMPLETE".
 */
package com.caldeto.tc2.ellefen.view

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import base.BaseFragment2
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.network.diy.model.wifi.Network
import com.caldeto.tc2.video.camera.VideoUtils
import com.northstar.connect.R
import config.FeatureFlags

class AddNetworkFragment : BaseFragment2(), TextWatcher, View.OnClickListener {

    private var ssidInput: EditText? = null
    private var securityTypeView: TCTextView? = null
    private var passwordLayout: LinearLayout? = null
    private var ssid: String? = null
    /**
     * Used as an index into securityTypeNames. It stays 1 unless the SECURITY_TYPE argument
     * replaces it, and saveData passes it on unchanged.
     */
    private var securityType = 1
    private var accessToken: String? = null
    private var securityTypeNames: Array<String>? = null
    /**
     * This is created only in onCreateView. onTextChanged checks that it is not null before
     * styling the button.
     */
    private var nextButtonController: FeatureFlags? = null

    init {
        AddNetworkFragment::class.simpleName
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val bundle2 = arguments
        if (bundle2 != null) {
            // The current value is the default, so a missing key keeps 1.
            securityType = bundle2.getInt("SECURITY_TYPE", securityType)
            ssid = bundle2.getString("ssid", null)
            // The key contains a space, and saveData writes the token back under that same key.
            accessToken = bundle2.getString("access token")
        }

        securityTypeNames = resources.getStringArray(R.array.pelvovik_securoty_list)

        updateNextButton()
        (activity!! as DIYBaseActivity).setBottomBackgroundColor(R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_garmetra_add_network, container, false)
        activity!!.setTitle(resources.getString(R.string.msg_add_new_network_small))
        nextButtonController = FeatureFlags()

        inflate.findViewById<LinearLayout>(R.id.ll_security_type)!!.setOnClickListener(this)
        ssidInput = inflate.findViewById(R.id.edit_txt_network_name)
        securityTypeView = inflate.findViewById(R.id.tv_security_type)
        inflate.findViewById<EditText>(R.id.edit_txt_user_name)?.visibility = View.GONE
        passwordLayout = inflate.findViewById(R.id.ll_password)
        passwordLayout?.visibility = View.GONE
        (activity!! as DIYBaseActivity).setNextButtonText(getString(R.string.connect))

        // The starting button state checks that an ssid argument exists and is at most 32
        // characters. Typing rechecks it in onTextChanged.
        val isEnabled: Boolean = null != ssid && ssid!!.length <= 32
        (activity!! as DIYBaseActivity).applyButtonStyle(isEnabled)
        // Throws if securityType is not a valid index into the array. With the default of 1, the
        // second label is shown.
        securityTypeView?.text = securityTypeNames?.get(securityType)
        if (!TextUtils.isEmpty(ssid)) {
            // This runs before the listener is attached below, so prefilling does not call
            // onTextChanged. The starting style comes from the check above.
            ssidInput?.setText(ssid)
        }

        ssidInput?.addTextChangedListener(this)

        return inflate
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (nextButtonController != null) {
            var txt = ssidInput?.text?.toString() ?: ""
            // An empty name disables the button, 32 characters enable it, and 33 characters
            // disable it.
            var enabled = !TextUtils.isEmpty(txt) && txt.length <= 32
            (activity!! as DIYBaseActivity).applyButtonStyle(enabled)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onClick(view: View?) {
        if (view?.getId() == R.id.ll_security_type) {
            // Saving before navigating lets the security step receive the name typed so far.
            saveData()
            navigateTo("WIFI_SECURITY")
        }
    }

    override fun onExitClicked() {
        VideoUtils.showDiyExitDialog(activity, childFragmentManager)
    }

    override fun onNextClicked() {
        saveData()
        navigateTo("CONFIGURATION_COMPLETE")
    }

    override fun saveData() {
        super.saveData()
        dataBundle.putInt("SECURITY_TYPE", securityType)
        // When the name field is empty, neither ssid nor NETWORK is written by this method.
        if (!TextUtils.isEmpty(ssidInput!!.text.toString())) {
            dataBundle.putString("ssid", ssidInput!!.text.toString())
            // The password step and the network list take the network under "NETWORK".
            dataBundle.putParcelable("NETWORK", Network(ssidInput!!.text.toString(), null, null))
        }
        dataBundle.putString("access token", accessToken)
        // This is set to true on every save, whatever was entered.
        dataBundle.putBoolean("hiddenNetwork", true)
    }

}
