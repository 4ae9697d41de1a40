package com.caldeto.tc2.login.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R

class BluetoothDisarmSetupFragment : BaseFragment(){

    override fun onAttach(c: Context) {
        super.onAttach(c)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = layoutInflater.inflate(R.layout.fragment_bluetooth_disarm_setup, viewGroup, false)
        val gotoSettings = inflate.findViewById<Button>(R.id.goto_bluetooth_settings)
        // The button's click handling is SharedClickListener with selector 12 and this fragment. The layout must
        // contain goto_bluetooth_settings, or setting the listener throws.
        gotoSettings.setOnClickListener(androidx.media3.ui.SharedClickListener(12,this))
        return inflate
    }

    companion object{
        private const val DEFAULT_CODE = 0
    }
}
