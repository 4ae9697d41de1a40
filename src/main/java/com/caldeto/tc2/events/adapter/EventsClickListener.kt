/*
 * Routes clicks from several unrelated screens through one listener, where the integer type picks
 * a branch and decides how target and payload are cast. Types 0 to 6 each expect one fixed pair of
 * classes. Every other value treats the pair as a SelectionAdapter and its view holder. A type
 * that does not match the objects passed in fails with ClassCastException at click time.
 */
package com.caldeto.tc2.events.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldeto.tc2.automation.common.view.getResolveInfoFlags
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.home.card.weather.view.WeatherCardView
import com.caldeto.tc2.home.view.HomeFragment
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraSecurityFragment
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import app.helpshift.ExternalActivityLauncher
import logging.Logger2
import app.devicelist.WifiNetworkAdapter
import provider.AppContextProvider
import app.request2.PanicAlarmRequest
import selection.SelectionAdapter
import app.steps.SettingsAdapter
import app.unicorn.setup.SnoozeTimeAdapter
import app.api2.SubscriptionManager
import eventtypes.ViewFinder

/**
 * Click listener shared by several screens; [type] selects how [target] and [payload] are handled.
 */
class EventsClickListener( val type: Int,  val target: Any,  val payload : Any) :  View.OnClickListener {

    override fun onClick(v: View) {

        when(type){
            0 -> {
                val eventsFragment = target as EventsTabFragment
                val eventRecord = payload as EventRecord

                // Opens the external screen named after the event type of the clicked record,
                // using the events fragment's context.
                ExternalActivityLauncher.launch(
                    eventsFragment.fragmentContext,
                    ViewFinder.getEventTypeName(eventRecord.eventType)
                )
            }
            1 -> {
                val weatherCardView = target as WeatherCardView
                val context = payload as Context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.accuweather.com"))
                // fails fast when the card has no context
                weatherCardView.context!!.packageManager
                // The lookup uses the context passed as payload, with the newer ResolveInfo flags
                // on Android 13 and later and MATCH_DEFAULT_ONLY before that.
                var activities: List<ResolveInfo>? = null
                context.apply {
                    activities = if (AppUtils.isAndroid13OrLater()) {
                        packageManager.queryIntentActivities(intent, getResolveInfoFlags())
                    } else {
                        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    }
                }
                // Both branches assign activities, so the non-null assertion holds. The browser
                // opens only when at least one app can handle the link.
                if (activities!!.isNotEmpty()) {
                    weatherCardView.context?.startActivity(intent)
                }
            }
            2 -> {
                val homeFragment = target as HomeFragment
                val rootView = payload as ConstraintLayout
                val presenter = homeFragment.presenter
                Logger2.info("a", "makePanicAlarmRequest")
                val request = PanicAlarmRequest()
                // The request goes out with the presenter's listener. Then the panel in payload is
                // hidden and the fragment's default layout is shown.
                SubscriptionManager.INSTANCE.makeRequest(request, AppContextProvider.getAppContext(), presenter.requestListener)
                BaseFragment.setViewVisibility(rootView, View.INVISIBLE)
                BaseFragment.setViewVisibility(homeFragment.defaultLayout, View.VISIBLE)
            }
            3 -> {
                val listener = target as WifiNetworkAdapter
                val viewHolder = payload as WifiNetworkAdapter.NetworkViewHolder
                listener.selectedIndex = viewHolder.adapterPosition
                // The old securityType row is refreshed before securityType changes, then the new
                // row is refreshed. For a move from row 0 to row 2, both rows 0 and 2 redraw.
                val fragment = listener.listener as GarmetraSecurityFragment
                fragment.selectionAdapter.notifyItemChanged(fragment.securityType)
                fragment.securityType = listener.selectedIndex
                fragment.selectionAdapter.notifyItemChanged(fragment.securityType)
            }

            4 -> {
                val adapter = target as ClipListAdapter
                val holder = payload as ClipListAdapter.ClipViewHolder

                val selectedPosition = holder.adapterPosition
                val clipItem = adapter.clips.get(selectedPosition)
                // The clip is looked up by the holder's current adapter position and passed to the
                // adapter's listener.
                adapter.listener.onClipSelected(clipItem)
            }

            5 -> {
                val settingsItem = target as SettingsItem
                val adapter = payload as SettingsAdapter

                val settingKey = settingsItem.key
                val settingValue = settingsItem.value
                val settingTitle = settingsItem.titleRes
                val settingsController = adapter.controller
                // A setting with a key opens its selection with the title and key; one without a
                // key applies its value directly. A null controller makes both do nothing.
                if (settingKey != null) {
                    settingsController?.onSettingSelected(settingTitle, settingKey)
                } else {
                    settingsController?.updateSetting(settingTitle, settingValue)
                }

            }
            6 -> {
                val adapter = target as SnoozeTimeAdapter
                val holder = payload as SnoozeTimeAdapter.ViewHolder

                // The old position is saved first so both rows redraw. Clicking row 3 after row 1
                // refreshes rows 1 and 3, and clicking the same row refreshes it twice.
                val previouslySelected: Int = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyItemChanged(previouslySelected)
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.itemClickListener.onItemSelected(adapter.selectedPosition)
            }

            else -> {
                val adapter = target as SelectionAdapter
                val holder = payload as SelectionAdapter.ViewHolder
                // The listener must be set, because the assertion throws if it is null.
                adapter.selectedPosition = holder.adapterPosition
                adapter.listener!!.onSelected(adapter.selectedPosition)
            }
        }


    }
}
