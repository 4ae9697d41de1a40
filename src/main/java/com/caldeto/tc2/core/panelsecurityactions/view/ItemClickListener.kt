/*
 * Routes a view click to one of eight actions chosen by kind, casting desc and arg to the types
 * that action expects, so a wrong pairing fails with a cast exception only when the click happens.
 * Most branches read the clicked row's adapterPosition from a view holder and pass it, or the item
 * at it, to a listener on the adapter, then refresh rows so the selection redraws. Kinds 0 to 6
 * are matched directly; any other value, including negatives, falls to the Wi-Fi list branch.
 */
package com.caldeto.tc2.core.panelsecurityactions.view

import android.view.View

import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.events.adapter.EventsTabFragment
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork

import al.ViewFinder

import app.symeza.OutdoorRowAdapter
import app.symeza.RowItemInfo

import ui.adapters.PartitionNameAdapter
import app.scene.devicesettings.TriggerTypeAdapter
import app.devicelist.WidgetPresenter
import ui.list.BleDeviceAdapter
import gh.WifiListAdapter
import app.helpshift.ExternalActivityLauncher

/**
 * Click listener shared by several screens; [kind] selects the action and
 * [desc] and [arg] carry the objects that action works on.
 */
class ItemClickListener constructor(
    val kind: Int, 
    val desc: Any?, 
    val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // With a null listener the click does nothing and the dialog stays open; otherwise
            // cancel is reported before the dialog is dismissed.
            0 -> (desc as WatchLiveErrorDialogFragment).let { fragment ->
                val listener: WatchLiveErrorDialogFragment.OkCancelListener? = (arg as WatchLiveErrorDialogFragment.OkCancelListener?)
                if (listener != null) {
                    listener.onCancelClicked()
                    fragment.dismiss();
                }
            }
            // Opens an external screen for the record's event type, using the fragment's
            // appContext to launch it.
            1 -> (desc as EventsTabFragment).let { fragment ->
                (arg as EventRecord).let { record ->
                    ExternalActivityLauncher.startExternalActivity(
                        fragment.appContext,
                        ViewFinder.forEventType(record.eventType));
                }
            }
            2 -> (desc as PartitionNameAdapter).let { adapter ->
                (arg as PartitionNameAdapter.PartitionNameViewHolder).let { viewHolder ->
                    adapter.listener.onPartitionClicked(viewHolder.adapterPosition);
                }
            }
            // Nothing happens without a listener; with one, items must be non-null or the !!
            // throws.
            3 -> (desc as TriggerTypeAdapter).let { adapter ->
                (arg as TriggerTypeAdapter.TriggerTypeViewHolder).let { viewHolder -> 
                    adapter.listener?.let { listener ->
                        listener.onItemSelected(adapter.items!!.get(viewHolder.adapterPosition), viewHolder.adapterPosition);
                    }
                }
            }
            // The email comes from the row's second text view, and the callback hears it before
            // the selection moves and the whole list redraws.
            4 -> (desc as WidgetPresenter).let { presenter ->
                (arg as WidgetPresenter.ItemViewHolder).let { viewHolder ->
                    val emailAddress: String = viewHolder.secondTextView.text.toString();
                    presenter.callback.onEmailSelected(emailAddress);
                    // Choosing the second text records this row as the selected position.
                    presenter.mPartnerCameraInstallationState.selectedPosition = viewHolder.adapterPosition;
                    presenter.notifyDataSetChanged();
                }
            }
            5 -> (desc as BleDeviceAdapter).let { adapter ->
                (arg as BleDeviceAdapter.BleDeviceViewHolder).let { viewHolder ->
                    val selPos: Int = adapter.selectedPosition;
                    // The old position was read before this overwrite so both rows redraw: with
                    // row 2 selected, a click on row 5 refreshes row 2 and then row 5, and
                    // clicking row 2 again refreshes it twice.
                    adapter.selectedPosition = viewHolder.adapterPosition
                    adapter.notifyItemChanged(selPos);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // The click callback runs after the redraw requests, with the new position.
                    adapter.itemClickListener(viewHolder.adapterPosition);
                }
            }
            6 -> (desc as OutdoorRowAdapter).let { adapter ->
                (arg as RowItemInfo).let { rowItemInfo ->
                    adapter.onRowClick(rowItemInfo)
                }
            }
            else -> (desc as WifiListAdapter).let { adapter ->
                (arg as WifiListAdapter.WifiViewHolder).let { viewHolder ->
                    val clickPosition: Int = viewHolder.adapterPosition
                    // Clearing the flag on every network first leaves at most the clicked one with
                    // hiddenNetwork true; for example, flags on rows 0 and 3 followed by a click
                    // on row 1 end with only row 1 set.
                    adapter.networks.forEach { network ->
                        network.hiddenNetwork = false;
                    }
                    adapter.networks.get(clickPosition).hiddenNetwork = true;
                    adapter.notifyDataSetChanged();
                    // The listener receives the network after its flag has been set.
                    val clickedItem: RawWiFiNetwork = adapter.networks.get(clickPosition);
                    adapter.listener.onNetworkClicked(clickedItem);
                }
            }
        };
    }
}
