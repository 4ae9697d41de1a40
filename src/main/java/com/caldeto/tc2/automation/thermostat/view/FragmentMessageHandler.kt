/*
 * Turns any message into a refresh of the fragment it was built with, and never reads the message
 * content. Type 0 marks the thermostat detail values as changed and redraws them. Any other type
 * treats the fragment as a PanelLockActionFragment and passes its lock info to the presenter. Both
 * branches return true, so the Handler treats every message as handled.
 */
package com.caldeto.tc2.automation.thermostat.view

import android.os.Handler
import android.os.Message

import com.caldeto.tc2.core.panelsecurityactions.view.PanelLockActionFragment
import com.caldeto.tc2.core.view.BaseFragment

import logging.Logger2

/**
 * Handler for the Thermostat Detail Fragment and Panel Lock Action Fragment
 */

class FragmentMessageHandler(val mFragment: BaseFragment, val fragmentType: Int) : Handler.Callback {

    companion object {
        private const val THERMOSTAT_FRAGMENT_TYPE = 0
    }

    override fun handleMessage(msg: Message): Boolean {
        when (fragmentType) {
            THERMOSTAT_FRAGMENT_TYPE -> {
                (mFragment as ThermostatDetailFragment).apply {
                    valuesChanged = true
                    refreshView()
                }
                return true
            }

            else -> {
                (mFragment as PanelLockActionFragment).apply {
                    Logger2.log("PanelLockActionFragment", "handleMessage")
                    // If presenter is null nothing is updated, but the message is still reported
                    // as handled.
                    presenter?.updateLockState(lockInfo)
                }
                return true
            }
        }
    }
}
