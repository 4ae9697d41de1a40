package com.caldeto.tc2.ellefen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseFragment2
import com.northstar.connect.R

/**
 * First screen of the doorbell (Pelvovik) setup flow, "START_SETUP" of SetupFlowAdapter: it asks
 * the user to get the doorbell ready for setup; Next moves the flow on to the Wi-Fi step. The
 * generation-specific screens extend it (PelvovikStartSetupFragment fetches the GEN5 invite token
 * on first resume).
 */
open class ElleFenNewStartSetupFragment : BaseFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pelvovik_start_setup, container, false)
        view.findViewById<TextView>(R.id.pelvovik_start_setup_title).text = getString(R.string.pelvovik_setup)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The flow's Next button is shown and enabled on this screen.
        updateNextButton()
    }
}
