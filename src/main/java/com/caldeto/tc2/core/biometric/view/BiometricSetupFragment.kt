/*
 * Builds the setup screen's toolbar and buttons and forwards every user action to the host
 * activity. Up navigation calls the host's returnResult directly. The done button goes through the
 * SetupCallback interface, so the host must be a BiometricSetupActivity for the up path and a
 * SetupCallback for the done path. The learn-more button opens an external page only while the
 * fragment is attached.
 */
package com.caldeto.tc2.core.biometric.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.helpshift.ExternalActivityLauncher
import com.caldeto.tc2.automation.common.view.ViewClickDispatcher
import com.caldeto.tc2.core.view.BaseFragment
import app.location.LocationUtils
import logging.Logger

class BiometricSetupFragment : BaseFragment() ,View.OnClickListener{

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The cast assumes the host is BiometricSetupActivity; any other host fails with
        // ClassCastException.
        if (id == android.R.id.home) {
            Logger.i("a", "back pressed")
            (activity as BiometricSetupActivity).returnResult()
        }
        // Returns false in every case, so the item is reported as not consumed even after
        // returnResult.
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(com.northstar.connect.R.layout.fragment_biometric_setup, container, false)
        val toolbar = view.findViewById(com.northstar.connect.R.id.toolbar) as Toolbar

        val txtLearnMoreBtn  = view.findViewById(com.northstar.connect.R.id.biometric_learnmore) as  View
        txtLearnMoreBtn.setOnClickListener(this)
        val doneBtn  = view.findViewById(com.northstar.connect.R.id.biometric_btn_done) as  View
        doneBtn.setOnClickListener(this)

        toolbar.title = getString(com.northstar.connect.R.string.biometric_setup_camel_case)
        toolbar.setNavigationIcon(com.northstar.connect.R.drawable.leftarrow)
        // When the fragment is detached, the toolbar keeps its title and icon but is not installed
        // as the action bar and gets no navigation listener.
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener(ViewClickDispatcher(3, this))
            activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
           com.northstar.connect.R.id.biometric_learnmore  -> openLearnMore()

           // The host must implement SetupCallback. BiometricSetupActivity does, and it either
           // opens security settings or returns its result.
           com.northstar.connect.R.id.biometric_btn_done  -> {
               (activity as SetupCallback).onSetupUpdated();
           }
        }
    }

    private fun openLearnMore() {
        val activity = activity
        // The launch is skipped when the fragment is not attached to an activity.
        if (activity != null) {
            LocationUtils.isEmeaRegion()
            ExternalActivityLauncher.startExternalActivity(activity, "35")
        }
    }

    /**
     * Implemented by the host activity and invoked only from the done button.
     */
    interface SetupCallback {
        fun onSetupUpdated()
    }

}
