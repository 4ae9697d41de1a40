/*
 * A single LiveData Observer class serves several screens: the integer id given at construction
 * picks the onChanged branch and sets the types that target and the emitted value are cast to. Id
 * 0 forwards event lists to an events card view, and 1 routes camera Result values to a camera
 * card model. Id 2 shows a custom toast from a string resource id, 3 swaps in a global status
 * fragment once security status is usable, and any other id refreshes the widget picker. A
 * mismatched id and target fails with ClassCastException at the first cast.
 */
package app.observer

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.camera3.CameraCardModel
import logging.Logger2
import app.model2.CameraDevice
import security.SecurityStatus
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.events.view.HomeCardEventsCardView
import com.caldeto.tc2.home.view.AddWidgetFragment
import com.caldeto.tc2.home.view.HomeFragment
import com.caldeto.tc2.home.view.PartnerNoLocationFragment
import com.caldeto.tc2.home.view.WidgetActivity
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment
import com.northstar.connect.R

/**
 * Observer that applies LiveData updates to [target]; [id] tells which kind of target it is.
 */
class ObserverDispatcher<T>(val id: Int, val target: Any) : Observer<T> {

    override fun onChanged(t: T) {
        when (id) {
            // Id 0 passes the list, which may be null, to the card view's static handler.
            0 -> HomeCardEventsCardView.onEventsChanged(target as HomeCardEventsCardView, t as List<*>?)
            1 -> {
                val cameraCardModel = target as CameraCardModel
                val result = t as Result<*>?
                if (cameraCardModel.mIsPrivacyCheckPending) {
                    Logger2.debug(cameraCardModel.tag, "CameraModel [PRIVACY_CHECK] returning since for first load")
                    cameraCardModel.mIsPrivacyCheckPending = false
                } else {
                    Logger2.debug(cameraCardModel.tag, "Live Data updates here: $result")
                    Logger2.debug(cameraCardModel.tag, "result $result")
                    // Success passes its payload cast to a nullable CameraDevice, and Error passes
                    // its exception. Any other Result, such as a loading state, is only logged.
                    if (result is Result.Success) {
                        val device = result.data as CameraDevice?
                        Logger2.debug(cameraCardModel.tag, "result " + device?.name)
                        cameraCardModel.handleDeviceUpdate(result.data as CameraDevice?)
                    } else if (result is Result.Error) {
                        cameraCardModel.handleException(result.exception)
                    } else {
                        Logger2.debug(cameraCardModel.tag, "in the else block")
                    }
                }
            }
            2 -> {
                val homeFragment = target as HomeFragment
                (t as Int?)?.let { messageId ->
                    val toast = Toast(homeFragment.requireContext())
                    val message = homeFragment.getString(messageId)
                    val activity = homeFragment.requireActivity()
                    val inflater = activity.layoutInflater
                    val layout = inflater.inflate(
                        R.layout.toast_custom_layout,
                        activity.findViewById<ViewGroup>(R.id.toast_message)
                    )
                    layout.findViewById<TextView>(R.id.toast_message).text = message
                    toast.setGravity(Gravity.BOTTOM, 0, 40)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.view = layout
                    toast.show()
                }
            }
            3 -> {
                val panelErrorFragment = target as PartnerNoLocationFragment
                val globalSecurityStatusModel = t as SecurityStatus
                val tag = panelErrorFragment.logTag
                Logger2.info(tag, "Isconnected From Observer...")
                Logger2.debug(tag, "Isconnected onGlobalStatusDataChanged")
                // A pending or unavailable status leaves the screen unchanged, so the fragment is
                // replaced only after a usable status arrives.
                if (globalSecurityStatusModel.isStatusPending) return
                if (globalSecurityStatusModel.isStatusUnavailable) return

                panelErrorFragment.let { fragment ->
                    Logger2.debug(tag, "Isconnected loadGlobalStatusFragment")
                    // The isAdded check guards requireActivity, which throws when the fragment is
                    // not attached.
                    if (fragment.isAdded) {
                        val fragmentManager = fragment.requireActivity().supportFragmentManager
                        // An existing fragment with this tag is reused. Because replace registers
                        // the same tag, later emissions find that instance instead of creating a
                        // new one.
                        var universalStatusFragment = fragmentManager.findFragmentByTag("universalstatusfragment") as PartitionGlobalStatusFragment?
                        if (universalStatusFragment == null) {
                            universalStatusFragment = PartitionGlobalStatusFragment()
                        }
                        if (fragment.activity != null) {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.replace(R.id.security_card, universalStatusFragment, "universalstatusfragment")
                            transaction.commit()
                        }
                    }
                }
            }
            else -> {
                val widgetActivity = target as WidgetActivity
                val widgetList = t as List<BaseWidgetModel>
                // An empty list is ignored, which leaves the current widgets, toolbar title and
                // progress dialog as they were.
                if (widgetList.isNotEmpty()) {
                    val list = widgetActivity.widgetModels
                    list.clear()
                    list.addAll(widgetList)
                    
                    // selectedIds maps device ids to flags, and only an entry mapped to true marks
                    // the matching widget active; other widgets keep their isActive value. For
                    // example, {7: true, 9: false} activates only the widget whose deviceId is 7.
                    val deviceIds = widgetActivity.selectedIds
                    if (deviceIds != null) {
                        for (i in list.indices) {
                            if (deviceIds[list[i].deviceId] == true) {
                                list[i].isActive = true
                            }
                        }
                    }

                    val fragmentManager = widgetActivity.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val addWidgetFragment = AddWidgetFragment().apply {
                        arguments = (Bundle().apply {
                            // The cast requires widgetModels to be a java.util.ArrayList of
                            // Parcelable models; otherwise it fails here.
                            putParcelableArrayList("widget_models", list as java.util.ArrayList<out android.os.Parcelable>)
                        })
                    }
                    transaction.replace(R.id.widgets_container, addWidgetFragment, widgetActivity.devicesTag)
                    // The fragment is pushed onto the back stack under devicesTag, so Back
                    // restores the previous container content.
                    transaction.addToBackStack(widgetActivity.devicesTag)
                    transaction.commit()

                    // toolbar and progress are nullable, and each step is skipped when its view is
                    // absent.
                    widgetActivity.toolbar?.title = widgetActivity.getString(R.string.widgets)
                    widgetActivity.progress?.dismiss()
                }
            }
        }
    }
}
