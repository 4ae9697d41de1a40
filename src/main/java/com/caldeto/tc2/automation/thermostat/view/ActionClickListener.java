/*
 * Routes a click to one of three actions chosen by the kind passed at construction: the system
 * mode list dialog of a ThermostatDetailFragment, its supported operation mode list dialog, or the
 * popup menu for an event row of an EventsAdapter. The four Object fields hold that action's owner
 * and arguments and are cast back in onClick. A caller must therefore pass them in the order the
 * chosen kind expects, or the casts throw ClassCastException.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.events.adapter.EventsAdapter;
import ui.common.SpinnerAdapter;
import app.common.ZoneStatusUtils;
import app.swipe.ui.ListItem;
import app.modes.ModeSelectPresenter;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The owner and three arguments are untyped so one class can serve all kinds. Kinds 0 and 1
     * expect a ThermostatDetailFragment, a list of ListItem, a SpinnerAdapter and a dialog title.
     * The default kind expects an EventsAdapter, its EventViewHolder, an EventRecord and a
     * RecyclerView.ViewHolder.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    // kind 0 opens the mode dialog, kind 1 the supported mode dialog, any other kind the event popup menu
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ThermostatDetailFragment thermostatDetailFragment = (ThermostatDetailFragment) owner;
                ArrayList arrayList = (ArrayList) firstArg;
                SpinnerAdapter spinnerAdapter = (SpinnerAdapter) secondArg;
                String str = (String) thirdArg;
                int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
                // Clears earlier checks, then marks the entry at the index of the current
                // thermostatMode within mThermostatModeList; the index found in the mode array is
                // used directly on the item list, so both must be built in the same order.
                ArrayList<ListItem> resetItems = ZoneStatusUtils.resetSelection(arrayList);
                resetItems.get(((ModeSelectPresenter) thermostatDetailFragment.presenter).findModeIndex(thermostatDetailFragment.currentThermostat.mThermostatModeList, thermostatDetailFragment.thermostatMode)).checked = true;
                // The adapter gets the freshly selected list before the dialog is built, so the
                // dialog opens on the current mode; the created dialog is kept in the fragment's
                // modeDialog field.
                spinnerAdapter.items = resetItems;
                spinnerAdapter.notifyDataSetChanged();
                (thermostatDetailFragment.modeDialog = thermostatDetailFragment.createListDialog(str, spinnerAdapter).create()).show();
                return;
            }
            case 1: {
                ThermostatDetailFragment thermostatDetailFragment2 = (ThermostatDetailFragment) owner;
                ArrayList arrayList2 = (ArrayList) firstArg;
                SpinnerAdapter spinnerAdapter2 = (SpinnerAdapter) secondArg;
                String str2 = (String) thirdArg;
                int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
                // Same flow as kind 0, but keyed on currentOpMode within
                // mThermostatSupportedOpModeList, and the dialog is kept in supportedModeDialog.
                ArrayList<ListItem> resetItems = ZoneStatusUtils.resetSelection(arrayList2);
                ((ListItem) arrayList2.get(((ModeSelectPresenter) thermostatDetailFragment2.presenter).findModeIndex(thermostatDetailFragment2.currentThermostat.mThermostatSupportedOpModeList, thermostatDetailFragment2.currentOpMode))).checked = true;
                spinnerAdapter2.items = resetItems;
                spinnerAdapter2.notifyDataSetChanged();
                (thermostatDetailFragment2.supportedModeDialog = thermostatDetailFragment2.createListDialog(str2, spinnerAdapter2).create()).show();
                return;
            }
            default: {
                EventsAdapter eventsAdapter = (EventsAdapter) owner;
                EventsAdapter.EventViewHolder eventViewHolder = (EventsAdapter.EventViewHolder) firstArg;
                EventRecord eventRecord = (EventRecord) secondArg;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) thirdArg;
                int unsetType = EventsAdapter.UNSET_TYPE;
                // The position is read from the holder at click time, so it reflects moves since
                // binding; RecyclerView reports NO_POSITION (-1) while the holder's position is
                // not yet known.
                eventsAdapter.showPopupMenu(view, eventViewHolder, eventRecord, viewHolder.getAdapterPosition());
                return;
            }
        }
    }
}
