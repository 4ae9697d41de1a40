/*
 * Opens the fan mode picker of a ThermostatDetailFragment. On click it rebuilds the selection so
 * only the fragment's current fanMode is checked, hands the list to the SpinnerAdapter and shows a
 * new list dialog titled with the stored title.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.view.View;

import com.caldeto.tc2.core.data.model.response.automation.ModeInfo;
import ui.common.SpinnerAdapter;
import app.common.ZoneStatusUtils;
import app.swipe.ui.ListItem;
import app.listeners.LocationListener;
import app.modes.ModeSelectPresenter;

import java.util.ArrayList;

public final class FanModeClickListener implements View.OnClickListener{

    public final ThermostatDetailFragment fragment;
    public final ArrayList<ListItem> modes;
    /**
     * Despite its name, this holds the SpinnerAdapter that backs the dialog's list, not a dialog.
     */
    public final SpinnerAdapter dialog;
    public final String title;

    public FanModeClickListener(ThermostatDetailFragment frag, ArrayList<ListItem> item, SpinnerAdapter spinnerAdapter, String title_){
        fragment = frag;
        modes = item;
        dialog = spinnerAdapter;
        title = title_;
    }

    /**
     * On Click -> reset the dialog, select current state, change displayed options.
     *
     * @param v Ignored.
     */
    @Override
    public void onClick(View v) {
        int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
        ThermostatDetailFragment thermostatDetailFragment = fragment;
        ArrayList<ListItem> resetItems = ZoneStatusUtils.resetSelection(modes);
        LocationListener presenter = thermostatDetailFragment.presenter;
        ModeInfo[] modeInfo = thermostatDetailFragment.currentThermostat.mFanModeList;
        int intValue = thermostatDetailFragment.fanMode;
        // The index found in mFanModeList is applied to the item list, so both must share order
        // and length; the dialog instance is stored in fanModeDialog before it is shown.
        resetItems.get(((ModeSelectPresenter) presenter).findModeIndex(modeInfo, intValue)).checked = true;
        dialog.items = resetItems;
        dialog.notifyDataSetChanged();
        (thermostatDetailFragment.fanModeDialog = thermostatDetailFragment.createListDialog(title, dialog).create()).show();
    }
}
