/*
 * Serves as one click listener for several lists and pagers. type picks how target is cast and
 * what position means. Types 0 and 1 step a walkthrough or what's-new pager. Type 2 forwards a
 * camera row to the adapter's listener. Type 3 reports to a settings listener. Any other type
 * selects a BLE device from a panel list adapter. A target of the wrong class makes the cast
 * throw.
 */
package com.caldeto.tc2.login.view

import android.view.View
import app.garmetra.cameralist.CameraListAdapter
import com.caldeto.tc2.ble.BleDevice
import app.panel2.PanelListAdapter
import session.SessionManager
import app.steps.SettingsAdapter

class ViewClickDispatcher(private val target: Any, private val position: Int, type: Int) : View.OnClickListener{
    private val type:Int = type

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val thisFragment = target as NewUserWalkThroughFragment
                SessionManager.logEvent(thisFragment.analyticsContext, "google_home")
                // position is the page that owns the button. For example, with pageCount 3,
                // position 2 finishes. Otherwise the pager moves one page past its current item,
                // not past position.
                if (thisFragment.pageCount - 1 == position) {
                    thisFragment.finishWalkThrough()
                } else {
                    val nextFragment = thisFragment.viewPager
                    nextFragment.setCurrentItem(nextFragment.currentItem + 1)
                }
            }
            1 -> {
                val thisFragment = target as WhatsNewFragment
                // The same event name is logged as in type 0.
                SessionManager.logEvent(thisFragment.analyticsContext, "google_home")
                if (thisFragment.pageCount - 1 == position) {
                    thisFragment.finishWhatsNew()
                } else {
                    val nextFragment = thisFragment.viewPager
                    nextFragment.setCurrentItem(nextFragment.currentItem + 1)
                }
            }
            2 -> {
                val listener = target as CameraListAdapter
                val thisFragment = listener.listener
                // position indexes the adapter's GarmeTra list. The !! throws if the adapter has no
                // listener.
                thisFragment!!.setOnItemSelected(position)
            }
            3 -> {
                val adapter = target as SettingsAdapter
                val settingsActionListener = adapter.actionListener
                if (null != settingsActionListener) {
                    // -1 is passed as the second value together with the row position. Nothing is
                    // reported when no listener is set.
                    settingsActionListener.onProgress(position, -1)
                }
            }
            else -> {
                val garmeTraPanelListAdapter = target as  PanelListAdapter
                // Both bleDevices and listener are read with !!, so either being null throws.
                val bleDevice: BleDevice = garmeTraPanelListAdapter.bleDevices!![position]
                garmeTraPanelListAdapter.listener!!.onDeviceSelected(bleDevice)
            }
        }
    }
}
