/*
 * Lets the user choose the security type for a new network. onCreate reads the preselected type,
 * ssid and access token from the arguments. onCreateView lists the security options with that type
 * passed in, and each tap moves the selection. Next saves all three values into the data capsule
 * under the same keys and goes to the add-network step, so the values carry over to that step.
 */
package com.caldeto.tc2.ellefen.view

import adapter.SecurityAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment2
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.camera.VideoUtils
import com.northstar.connect.R
import java.util.Objects

class PelvovikSecurityTypeFragment : BaseFragment2(), SecurityAdapter.Listener {

    @JvmField
    var securityAdapter: SecurityAdapter? = null
    @JvmField
    var securityList: TCRecyclerView? = null
    @JvmField
    var securityType = 0
    @JvmField
    var ssid: String? = null
    @JvmField
    var accessToken: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_garmetra_security, container, false)
        UIUtils.hideKeyboard(activity, view)

        (Objects.requireNonNull(activity) as DIYBaseActivity).title =
            resources.getString(R.string.msg_add_new_network_small)

        securityList = view.findViewById(R.id.security_list)
        val securityListArray =
            resources.getStringArray(R.array.pelvovik_securoty_list)
        // The current type is passed so the adapter can mark that row when the list first appears.
        securityAdapter = SecurityAdapter(securityListArray, this, securityType)
        securityList!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = securityAdapter
        }
        (Objects.requireNonNull(activity) as DIYBaseActivity).setNextButtonText(
            getString(R.string.done_caps)
        )
        return view
    }

    override fun onBackButtonClicked() {
        VideoUtils.showDiyExitDialog(activity, childFragmentManager)
    }


    override fun onNextClicked() {
        saveSelection()
        navigate("ADD_NEW_NETWORK")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.arguments != null) {
            // Without a SECURITY_TYPE argument the type defaults to 1. With no arguments at all it
            // stays 0.
            securityType = arguments!!.getInt("SECURITY_TYPE", 1)
            ssid = arguments!!.getString("ssid", null)
            accessToken = arguments!!.getString("access token")
        }
        updateNextButton()
    }

    /**
     * securityType doubles as the adapter position. The old row is refreshed before the field
     * changes and the new row after, so both rows redraw. For example, picking 2 while 1 is marked
     * refreshes rows 1 and 2.
     */
    override fun onSecurityTypeSelected(securityType: Int) {
        securityAdapter!!.notifyItemChanged(this.securityType)
        this.securityType = securityType
        securityAdapter!!.notifyItemChanged(this.securityType)
    }

    override fun saveSelection() {
        super.saveSelection()
        dataCapsule.putInt("SECURITY_TYPE", securityType)
        dataCapsule.putString("ssid", ssid)
        dataCapsule.putString("access token", accessToken)
    }
}
