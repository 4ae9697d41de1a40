/*
 * Handles clicks for ten actions chosen by kind, each casting desc and arg to the pair it expects;
 * kinds 0 to 8 are matched and any other value reports the settings item's type, or -1 without a
 * controller. Several branches mirror ItemClickListener: kind 0 here confirms where that one
 * cancels, kind 4 reads the first text view instead of the second, and kind 8 matches its kind 6.
 * The rest leave home-screen rearrange mode, turn a widget off, start a doorbell migration, flip a
 * checkbox, move the clip selection or pick a calendar day.
 */
package com.caldeto.tc2.core.panelsecurityactions.view

import android.view.View

import androidx.lifecycle.LiveData

import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.home.view.HomeFragment
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.model.camera.DoorBell

import app.widget.WidgetAdapter
import app.widget.WidgetAdapterItem

import app.symeza.OutdoorRowAdapter
import app.symeza.RowItemInfo

import logging.Logger

import app.home.response.WidgetHolder

import app.devicelist.WidgetPresenter
import app.devicelist.OfferObserverAdapter

import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter

import app.clips.ui.CalendarDayViewHolder

import app.steps.SettingsAdapter

import app.camera.ui.VideoListAdapter

import bradetor.Clip

/**
 * Click listener shared by several screens; [kind] selects the action and
 * [desc] and [arg] carry the objects that action works on.
 */
class MultiClickListener constructor(
    val kind: Int, 
    val desc: Any?, 
    val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (desc as WatchLiveErrorDialogFragment).let { fragment ->
                val listener: WatchLiveErrorDialogFragment.OkCancelListener? = arg as WatchLiveErrorDialogFragment.OkCancelListener?
                if (listener != null) {
                    listener.onOkClicked()
                    fragment.dismiss();
                }
            }
            // Leaves rearrange mode by hiding the confirm layout, clearing isRearranging and,
            // whatever the value was, disabling rearrange on the adapter at the end. The
            // LiveData's value must be a non-null Boolean for the cast to succeed.
            1 -> (desc as HomeFragment).let { fragment ->
                val liveData = arg as LiveData<*>;

                // Hide the action buttons
                fragment.rearrangeConfirmLayout?.visibility = View.GONE;

                // Clear the rearranging flag
                fragment.isRearranging = false;

                if (liveData.value as Boolean) {
                    // Check if there are differences
                    val widgetListAdapter = fragment.widgetAdapter!!
                    // A missing cache reads as an empty list, so when no widgets are cached the
                    // adapter is emptied if it held any.
                    val allWidgets = HomeCardWidgetUtils.getCachedWidgets().orEmpty()
                    val widgetModels = widgetListAdapter.widgetModels
                    // Compared with equals, so the adapter is reset and fully redrawn only when
                    // the cached list differs; the list is refilled in place rather than replaced.
                    if (widgetModels != allWidgets) {
                        Logger.v(widgetListAdapter.logTag, "Detected changes")
                        widgetModels.clear()
                        widgetModels.addAll(allWidgets)
                        widgetListAdapter.notifyDataSetChanged()
                    } else {
                        Logger.v(widgetListAdapter.logTag, "No changes detected")
                    }
                }

                // Turn rearrange mode off
                fragment.widgetAdapter!!.setRearrangeEnabled(false, null)
            }
            // Nothing happens when the model, its item or type, or the adapter listener is null; a
            // non-null model of another type fails the cast.
            2 -> (desc as WidgetAdapterItem<*>).let { item ->
                val adapter = arg as WidgetAdapter
                (item.model as WidgetHolder?)?.item?.type?.let { type ->
                    adapter.listener?.let { listener ->
                        listener.onToggle(type, false);
                    }
                }
            }
            3 -> (desc as VideoListAdapter).let { adapter ->
                val doorbell = arg as DoorBell;
                // Only slot 1 counts as the first doorbell; slot 2 or any other value passes
                // false.
                val isDoorBell1 = doorbell.slot == 1
                (adapter.listener as CameraTabFragment).startPelvovikMigration(true, isDoorBell1);
            }
            4 -> (desc as WidgetPresenter).let { presenter ->
                (arg as WidgetPresenter.ItemViewHolder).let { viewHolder ->
                    val emailAddress: String = viewHolder.firstTextView.text.toString();
                    presenter.callback.onEmailSelected(emailAddress);
                    presenter.mPartnerCameraInstallationState.selectedPosition = viewHolder.adapterPosition;
                    presenter.notifyDataSetChanged();
                }
            }
            // Here desc is the holder and arg the adapter. The checkbox is set to the opposite of
            // the stored item state, so an unchecked item shows as checked; the item's checked
            // flag is not written here.
            5 -> (desc as OfferObserverAdapter.OfferObserverHolder).let { holder ->
                (arg as OfferObserverAdapter).let { owner ->
                    val isChecked: Boolean = !owner.items[holder.adapterPosition].checked;
                    holder.checkBox.isChecked = isChecked;
                }
            }
            // Outside selection mode every clip passes; inside it only selectable clips reach the
            // listener.
            6 -> (desc as ClipListAdapter).let { adapter ->
                (arg as ClipListAdapter.ClipViewHolder).let { viewHolder ->
                    if ((!adapter.selectionMode) || (adapter.clips.get(viewHolder.adapterPosition).isSelectable())) {
                        val selectedClip: Clip = adapter.clips.get(viewHolder.adapterPosition);
                        // Selection moves only when the listener returns true.
                        if (adapter.listener.onClipClicked(viewHolder.adapterPosition, selectedClip)) {
                            // The previous id is captured before being overwritten so both the old
                            // and new rows can be redrawn.
                            val oldSelectedClipId = adapter.selectedClipId;
                            val selectedId = viewHolder.clipId
                            adapter.selectedClipId = selectedId
                            val oldSelectedIndex: Int = adapter.indexOfClip(oldSelectedClipId);
                            val selectedIndex: Int = adapter.indexOfClip(selectedId);
                            // indexOfClip returns -1 for an id not in the list, and that row's
                            // refresh is skipped; if the old clip is gone only the new row
                            // redraws.
                            if (oldSelectedIndex != -1) {
                                adapter.notifyItemChanged(oldSelectedIndex);
                            }
                            if (selectedIndex != -1) {
                                adapter.notifyItemChanged(selectedIndex);
                            }
                        }
                    }
                }
            }
            // Clicks on inactive days are ignored; an active holder must have a non-null day.
            7 -> (desc as CalendarDayViewHolder).let { viewHolder ->
                (arg as CalendarDayViewHolder.DayClickListener).let { clickListener ->
                    if (viewHolder.isActive) {
                        clickListener.onDayClicked(viewHolder.day!!)
                    }
                }
            }
            8 -> (desc as OutdoorRowAdapter).let { adapter ->
                (arg as RowItemInfo).let { rowItemInfo ->
                    adapter.onRowClick(rowItemInfo)
                }
            }
            else -> (desc as SettingsAdapter).let { adapter ->
                (arg as SettingsItem).let { settingsItem ->
                    adapter.actionListener?.let { settingsController ->
                        settingsController.onProgress(adapter.controller
                            ?.let { viewModel ->
                                viewModel.getItemType(settingsItem.titleRes)
                            }
                            ?: -1, -1);
                    };
                }
            }
        };
    }
}
