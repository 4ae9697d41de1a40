/*
 * Handles a row picked in one of the thermostat mode lists of a ThermostatDetailFragment, with
 * kind choosing the list. Kind 0 maps the row to a system mode from mThermostatModeList. When that
 * mode differs from the current one, it updates the spinner, loads the set points the mode uses
 * and sends the change, either as a thermostat control or as carrier zone updates. Any other kind
 * maps the row to an operation mode from the supported list and sends it with
 * sendThermostatControl. Picking the mode already active does nothing beyond dismissing dialogs.
 */
package com.caldeto.tc2.automation.thermostat.view;

import androidx.biometric.SoapValues;

import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.data.model.response.automation.ModeInfo;
import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;
import handlers.ItemClickHandler;
import app.swipe.ui.ListItem;
import app.modes.ModeSelectPresenter;

import java.util.ArrayList;

public final class ModeSelectListener implements ItemClickHandler {
    public final int kind;
    public final ThermostatDetailFragment fragment;
    /**
     * Labels shown in the dialog, in the same order as the mode array that position indexes.
     */
    public final ArrayList items;

    public ModeSelectListener(ThermostatDetailFragment thermostatDetailFragment, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = thermostatDetailFragment;
        this.items = arrayList;
    }

    // kind 0 changes the system mode, any other kind the supported operation mode
    @Override
    public final void onModeSelected(int position) {
        int mModeID;
        int kind = this.kind;
        ArrayList arrayList = this.items;
        ThermostatDetailFragment thermostatDetailFragment = this.fragment;
        switch (kind) {
            case 0: {
                int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
                thermostatDetailFragment.dismissProgressDialog();
                thermostatDetailFragment.dismissDialogs();
                ModeInfo[] modeInfoArr = thermostatDetailFragment.currentThermostat.mThermostatModeList;
                // position indexes the mode array directly, so it must lie within
                // mThermostatModeList; the id, not the position, is what is compared and stored.
                int modeId = modeInfoArr[position].mModeID;
                if (modeId != thermostatDetailFragment.thermostatMode) {
                    thermostatDetailFragment.thermostatMode = modeId;
                    // The label is looked up by the id's index rather than by position; both give
                    // the same row when the lists are aligned.
                    ThermostatDetailFragment.setSpinnerText(thermostatDetailFragment.modeSpinner, ((ListItem) arrayList.get(((ModeSelectPresenter) thermostatDetailFragment.presenter).findModeIndex(modeInfoArr, modeId))).label);
                    AppHelper.tagDeviceType(thermostatDetailFragment.context, "Thermostat");
                    // Removes queued messages with code 9999 from the handler before the new mode
                    // is sent.
                    thermostatDetailFragment.messageHandler.removeMessages(9999);
                    // Without a carrier thermostat, the fragment's set points are reloaded for the
                    // chosen mode. For example, mode 4 copies mEnergySaveHeatSetPoint and
                    // mEnergySaveCoolSetPoint, and modes 2 and 3 copy the regular values. Any
                    // other mode keeps what the fragment already holds.
                    if (thermostatDetailFragment.carrierThermostat == null) {
                        int mode = thermostatDetailFragment.thermostatMode;
                        if (mode == 2 || mode == 3) {
                            AutomationThermostat automationThermostat = thermostatDetailFragment.currentThermostat;
                            thermostatDetailFragment.heatSetPoint = automationThermostat.mHeatSetPoint;
                            thermostatDetailFragment.coolSetPoint = automationThermostat.mCoolSetPoint;
                        } else if (mode == 4 || mode == 5) {
                            AutomationThermostat automationThermostat2 = thermostatDetailFragment.currentThermostat;
                            thermostatDetailFragment.heatSetPoint = automationThermostat2.mEnergySaveHeatSetPoint;
                            thermostatDetailFragment.coolSetPoint = automationThermostat2.mEnergySaveCoolSetPoint;
                        }
                        thermostatDetailFragment.sendThermostatControl();
                    } else {
                        // The carrier path resets zonesBatched and keeps a copy of the thermostat
                        // in backupThermostat before prepareZoneUpdates and sendCarrierZones run.
                        thermostatDetailFragment.zonesBatched = Boolean.FALSE;
                        if (thermostatDetailFragment.currentThermostat != null) {
                            thermostatDetailFragment.backupThermostat = thermostatDetailFragment.currentThermostat.copy();
                        }
                        thermostatDetailFragment.prepareZoneUpdates(thermostatDetailFragment.thermostatMode);
                        thermostatDetailFragment.sendCarrierZones();
                    }
                    // bindControls runs on both paths after the mode change; the analytics event
                    // takes the label at the tapped position.
                    thermostatDetailFragment.bindControls();
                    AppHelper.tagEventWithMap(thermostatDetailFragment.context, "System Mode Change", SoapValues.attributesOf("device type", ZoneStatusUtils.getDeviceTypeName(thermostatDetailFragment.currentThermostat.mDeviceType), "New mode", ((ListItem) arrayList.get(position)).label));
                    return;
                }
                return;
            }
            default: {
                int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
                // Only the progress dialog is dismissed here, and no bindControls call or
                // analytics event follows the change.
                thermostatDetailFragment.dismissProgressDialog();
                ModeInfo[] automationSupportedOpModes = thermostatDetailFragment.currentThermostat.mThermostatSupportedOpModeList;
                mModeID = automationSupportedOpModes[position].mModeID;
                if (mModeID != thermostatDetailFragment.currentOpMode) {
                    thermostatDetailFragment.currentOpMode = mModeID;
                    ThermostatDetailFragment.setSpinnerText(thermostatDetailFragment.scheduleSpinner, ((ListItem) arrayList.get(((ModeSelectPresenter) thermostatDetailFragment.presenter).findModeIndex(automationSupportedOpModes, mModeID))).label);
                    AppHelper.tagDeviceType(thermostatDetailFragment.context, "Thermostat");
                    thermostatDetailFragment.messageHandler.removeMessages(9999);
                    thermostatDetailFragment.sendThermostatControl();
                    return;
                }
            }
        }
    }
}
