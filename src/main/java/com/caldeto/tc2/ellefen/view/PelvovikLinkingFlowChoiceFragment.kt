package com.caldeto.tc2.ellefen.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseFragment2
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import app.databinding.GenButtonsBinding
import logging.Logger2
import lannovex.MigrationRequestType
import pelvovik.gen5.PelvovikGen5Repository

/**
 * This Fragment is shown when the user tries to link a new PelvovikGen1 and PelvovikGen5 devices
 * It contains two buttons that leads the user's to the respective linking flows.
 */
class PelvovikLinkingFlowChoiceFragment : BaseFragment2(), View.OnClickListener {

    lateinit var binding: GenButtonsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_pelvovik_linking_flow_choice,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // set toolbar title
        (requireActivity() as DIYBaseActivity).setToolbarTitle(getString(R.string.setup))
        binding.apply {
            // Both buttons go to onClick below, which splits on the view id.
            genButton1.setOnClickListener(this@PelvovikLinkingFlowChoiceFragment)
            genButton5.setOnClickListener(this@PelvovikLinkingFlowChoiceFragment)
        }
    }

    override fun getNavigationStep() = 8

    override fun onBackButtonClicked() {
        navigate("CAMERA_TYPE_LIST")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_gen_1 -> {
                // proceed with the regular linking flow
                activity?.startActivityForResult(Intent(activity, ElleFenSetUpActivity::class.java), 1001)
            }
            // Gen5 leaves this flow for a separate activity.
            R.id.btn_gen_5 -> {
                // proceed with PelvovikGen5 linking flow
                val intent = Intent(activity, PelvovikGen5NewRegistrationSetUpActivity::class.java)
                // Set in the shared repository before that activity starts.
                PelvovikGen5Repository.migrationRequestType = MigrationRequestType.PELVOVIK_GEN5_REGISTRATION
                // Started from the hosting activity, so the result for request 1001 goes to that
                // activity's onActivityResult, not to this fragment.
                activity?.startActivityForResult(intent, 1001)
            } else -> {
                // unhandled case
                Logger2.debug("j", "unhandled scenario")
            }
        }
    }
}
