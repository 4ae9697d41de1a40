/*
 * Shows the front-LED brightness screen as a RecyclerView of settings rows, editing the shared
 * settings object in place as the user flips the switch or picks a level. Brightness is held as a
 * numeric string, and getBrightnessLabel turns it into a Low, Medium, High or Off label.
 * AppHelper.buildLedItems uses that label to build the rows, which refreshAdapter rebuilds after
 * each change. initialLedBrightness records the value at creation, survives recreation through the
 * saved-state bundle and is reset after a successful update. In onDestroy, a current value that
 * differs from it triggers one sendUpdateRequest.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import logging.Logger;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppHelper;
import app.settings.ui.SettingsAdapter;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

public class LedBrightnessFragment extends BaseSettingsFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;

    public SettingsAdapter adapter;
    public Context fragmentContext;
    /**
     * Rows currently shown; the whole list is replaced on each rebuild, and onClick reads it to
     * map a clicked row's adapter position back to its item.
     */
    public ArrayList<SettingsItem> items = null;
    /**
     * Brightness string the screen started with. It is the value restored when the switch turns
     * the LED back on, and the baseline onDestroy compares against before sending an update.
     */
    public String initialLedBrightness = "";
    public boolean displayUnsavedChangesDialog;
    /**
     * Guards the save in onDestroy; it is cleared once an update has been sent and is carried
     * across recreation.
     */
    public boolean shouldDisplayUnsavedChangesDialog = true;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones read back in onCreate, or the restored state silently
        // falls back to defaults.
        bundle.putBoolean("display_unsaved_changes_dialog", this.displayUnsavedChangesDialog);
        bundle.putBoolean("should_display_unsaved_changes_dialog", this.shouldDisplayUnsavedChangesDialog);
        bundle.putString("initial_led_brightness", this.initialLedBrightness);
        Logger.debug("h", "onSaveInstanceState mInitialLedBrightness: " + this.initialLedBrightness);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onUpdateSucceeded() {
        super.onUpdateSucceeded();
        // Makes the value just saved the new baseline, so onDestroy will not resend it and the
        // switch restores to it.
        this.initialLedBrightness = settings.getFrontLedBrightness();
    }

    @Override
    public final void updateAdapter() {
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.h", ">>> updateAdapter mDoorBellSettings.FrontLEDBrightness = " + settings.getFrontLedBrightness());

        this.items = null;
        // A null brightness shows Off; otherwise the string must parse as an int, so for example
        // "40" gives Medium.
        items = AppHelper.buildLedItems(fragmentContext, settings, settings.getFrontLedBrightness() != null ? getBrightnessLabel(Integer.parseInt(settings.getFrontLedBrightness())) : fragmentContext.getString(R.string.off));
        // The fragment is passed as both the click listener and the checked-change listener, so it
        // receives radio, row and switch events.
        this.adapter = new SettingsAdapter(getContext(), this.items, this, this);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * This method checks the brightness level of the doorbell using the value of led brightness ranges from 1-100 %
     *
     * @param ledBrightness front LED brightness value
     */
    public final String getBrightnessLabel(int ledBrightness) {
        String brightnessLabel;
        // The bands are inclusive: 25 is Low, 26 is Medium, 51 is High, and 0, negatives and
        // anything above 100 fall through to Off.
        if (ledBrightness >= 1 && ledBrightness <= 25) {
            brightnessLabel = fragmentContext.getString(R.string.low);
        } else if (ledBrightness >= 26 && ledBrightness <= 50) {
            brightnessLabel = fragmentContext.getString(R.string.medium);
        } else if (ledBrightness >= 51 && ledBrightness <= 100) {
            brightnessLabel = fragmentContext.getString(R.string.high);
        } else {
            brightnessLabel = fragmentContext.getString(R.string.off);
        }
        return brightnessLabel;
    }

    /**
     * Unlike updateAdapter, keeps the existing adapter and swaps in the rebuilt list, so the
     * adapter must already have been created in onCreateView.
     */
    public final void refreshAdapter() {
        items = AppHelper.buildLedItems(fragmentContext, settings, settings.getFrontLedBrightness() != null ? getBrightnessLabel(Integer.parseInt(settings.getFrontLedBrightness())) : fragmentContext.getString(R.string.off));
        adapter.items = items;
        adapter.refresh();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.switch_selection) {
            String tag = "h";
            Logger.debug(tag, ">>>1 mDoorBellSettings.FrontLEDBrightness = " + settings.getFrontLedBrightness());
            // Stays 0, which is the off value written by the first branch.
            int brightness = 0;
            // A null or non-zero value turns the LED off ("0"). Turning it back on restores the
            // initial value, or 50 (Medium) when the initial value was also "0" or missing.
            if (settings.getFrontLedBrightness() == null || !settings.getFrontLedBrightness().equalsIgnoreCase(String.valueOf(0))) {
                settings.setFrontLedBrightness(String.valueOf(brightness));
            } else if (this.initialLedBrightness != null && !this.initialLedBrightness.equals(String.valueOf(0))) {
                settings.setFrontLedBrightness(this.initialLedBrightness);
            } else {
                settings.setFrontLedBrightness(String.valueOf(50));
            }
            Logger.debug(tag, ">>>2 mDoorBellSettings.FrontLEDBrightness = " + settings.getFrontLedBrightness());
            // Rebuilds the rows so the label and switch show the value just written.
            refreshAdapter();
        }
    }

    @Override
    public final void onClick(View v) {
        // Low, Medium and High store 25, 50 and 100, each the upper bound of its band in
        // getBrightnessLabel, so the label shown matches the choice.
        if (v.getId() == R.id.radio_item || v.getId() == R.id.radio_selection) {
            // The tag is compared with the boxed string resource id, so radio rows must be tagged
            // with the id, not the text.
            if (v.getTag().equals(R.string.low)) {
                settings.setFrontLedBrightness(String.valueOf(25));
            } else if (v.getTag().equals(R.string.medium)) {
                settings.setFrontLedBrightness(String.valueOf(50));
            } else if (v.getTag().equals(R.string.high)) {
                settings.setFrontLedBrightness(String.valueOf(100));
            }
            refreshAdapter();
            // Returning here stops radio taps from also being handled as row clicks below.
            return;
        }
        // Any other view is resolved to its row through its adapter position, which indexes items.
        int position = this.recyclerView.getChildAdapterPosition(v);
        if (this.items.get(position).value == R.string.led_color) {
            // Clicking the LED colour row only hands request code 1015 to settingsRequest; no
            // setting changes here.
            settingsRequest.onRequest(1015);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for string lookups in getBrightnessLabel and row building.
        this.fragmentContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring from the bundle keeps the original baseline after recreation rather than
            // taking whatever settings holds now.
            this.shouldDisplayUnsavedChangesDialog = savedInstanceState.getBoolean("should_display_unsaved_changes_dialog", true);
            this.displayUnsavedChangesDialog = savedInstanceState.getBoolean("display_unsaved_changes_dialog", false);
            this.initialLedBrightness = savedInstanceState.getString("initial_led_brightness");
            Logger.debug("h", "onCreate mInitialLedBrightness: " + this.initialLedBrightness);
            return;
        }
        // On a fresh start the baseline is the current setting.
        this.initialLedBrightness = settings.getFrontLedBrightness();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_pelvovik_device_info);
        // Must follow the findViewById above, because updateAdapter sets the adapter on
        // recyclerView.
        updateAdapter();
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        boolean shouldSaveSettings = false;
        // A null baseline never counts as a change. A differing value sends one update and clears
        // the flag, so a later destroy will not resend it.
        if (this.shouldDisplayUnsavedChangesDialog) {
            if (this.initialLedBrightness != null && !this.initialLedBrightness.equals(settings.getFrontLedBrightness())) {
                shouldSaveSettings = true;
            }
            if (shouldSaveSettings) {
                Logger.debug("h", "updating Led settings");
                this.shouldDisplayUnsavedChangesDialog = false;
                sendUpdateRequest();
            }
        }
    }
}
