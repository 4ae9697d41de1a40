/*
 * Edits the doorbell's chime settings on the shared settings object: indoor chime, digital
 * doorbell, the outdoor chime's do-not-ring flag and level, and the chime volume. The first
 * onCreate snapshots these four values as a baseline, and recreation restores that baseline from
 * the bundle instead. Switch and radio callbacks change the settings, then refreshList rebuilds
 * the rows into the existing adapter. On back, isReady compares the settings with the baseline and
 * sends one update if anything differs. onUpdateSucceeded moves the baseline to the saved values.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.SettingsAdapter;
import app.analytics.AppHelper;
import logging.Logger2;

import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

public class DoorBellChimeSettingsFragment extends BaseSettingsFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onAttach and used to build the rows, so updateAdapter and refreshList need the
     * fragment to be attached.
     */
    public Context attachedContext;
    public RecyclerView recyclerView;
    public ArrayList<SettingsItem> settingsItems;
    /**
     * Baselines for change detection; a null baseline never counts as changed in isReady.
     */
    public String initialIndoorChime;
    public String initialDigitalDoorbell;
    public String initialDoNotRing;
    public String initialChimeLevel;
    /**
     * Cleared once isReady sends an update and never set back to true in this class, so each
     * instance sends at most one update from a back press; it survives recreation through saved
     * state.
     */
    public boolean shouldDisplayUnsavedChangesDialog = true;
    public boolean displayUnsavedChangesDialog;
    /**
     * Kept so refreshList can swap the row list without building a new adapter.
     */
    public SettingsAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On recreation the baseline comes from the bundle, not from the current settings, so
        // edits made before recreation still count as changes; the return skips the fresh snapshot
        // below.
        if (bundle != null) {
            this.shouldDisplayUnsavedChangesDialog = bundle.getBoolean("should_display_unsaved_changes_dialog", true);
            this.displayUnsavedChangesDialog = bundle.getBoolean("display_unsaved_changes_dialog", true);
            this.initialIndoorChime = bundle.getString("initial_indoor_chime");
            this.initialDigitalDoorbell = bundle.getString("initial_digital_doorbell");
            this.initialDoNotRing = bundle.getString("initial_do_not_ring");
            this.initialChimeLevel = bundle.getString("initial_chime_level");
            return;
        }
        // First creation: the current settings become the baseline.
        this.initialIndoorChime = this.settings.getIndoorChime();
        this.initialDigitalDoorbell = this.settings.getDigitalDoorbell();
        this.initialDoNotRing = this.settings.getDoNotRing();
        this.initialChimeLevel = this.settings.getChimeLevel();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("display_unsaved_changes_dialog", this.displayUnsavedChangesDialog);
        bundle.putBoolean("should_display_unsaved_changes_dialog", this.shouldDisplayUnsavedChangesDialog);
        bundle.putString("initial_indoor_chime", this.initialIndoorChime);
        bundle.putString("initial_digital_doorbell", this.initialDigitalDoorbell);
        bundle.putString("initial_do_not_ring", this.initialDoNotRing);
        bundle.putString("initial_chime_level", this.initialChimeLevel);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_info, viewGroup, false);
        Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", ">>> mIndoorChime = " + this.settings.getIndoorChime() + " : mDigitalChime = " + this.settings.getDigitalDoorbell());
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_pelvovik_device_info);
        // updateAdapter needs recyclerView, so it must run after the line above.
        updateAdapter();
        this.recyclerView.setHasFixedSize(true);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return inflate;
    }

    @Override
    public final void onUpdateSucceeded() {
        super.onUpdateSucceeded();
        // With the baseline equal to the saved values, a later isReady finds no changes and does
        // not resend.
        this.initialIndoorChime = this.settings.getIndoorChime();
        this.initialDigitalDoorbell = this.settings.getDigitalDoorbell();
        this.initialDoNotRing = this.settings.getDoNotRing();
        this.initialChimeLevel = this.settings.getChimeLevel();
    }

    @Override
    public final void updateAdapter() {
        this.settingsItems = AppHelper.buildChimeItems(this.attachedContext, this.settings.getIndoorChime(), this.settings.getDigitalDoorbell(), AppHelper.chimeVolumeText(this.attachedContext, this.settings.getChimeLevel()));
        // The fragment is passed twice because it serves as the adapter's click listener and its
        // checked-change listener.
        SettingsAdapter settingsAdapter = new SettingsAdapter(getContext(), this.settingsItems, this, this);
        this.adapter = settingsAdapter;
        this.recyclerView.setAdapter(settingsAdapter);
    }

    // On back press, sends the update once if any chime setting differs from its initial value
    @Override
    public final boolean isReady() {
        Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", "onBackPressed");
        // A field counts as changed only if its baseline is non-null and differs from the current
        // value: a baseline indoor chime of "true" and a current "false" gives hasChanges true,
        // while a null baseline is skipped.
        if (this.shouldDisplayUnsavedChangesDialog) {
            boolean hasChanges;
            String indoorChime = this.initialIndoorChime;
            if (indoorChime == null || indoorChime.equals(this.settings.getIndoorChime())) {
                String digitalDoorbell = this.initialDigitalDoorbell;
                if (digitalDoorbell == null || digitalDoorbell.equals(this.settings.getDigitalDoorbell())) {
                    String doNotRing = this.initialDoNotRing;
                    if (doNotRing == null || doNotRing.equals(this.settings.getDoNotRing())) {
                        String chimeLevel = this.initialChimeLevel;
                        if (chimeLevel == null || chimeLevel.equals(this.settings.getChimeLevel())) {
                            hasChanges = false;
                        } else {
                            hasChanges = true;
                        }
                    } else {
                        hasChanges = true;
                    }
                } else {
                    hasChanges = true;
                }
            } else {
                hasChanges = true;
            }
            if (hasChanges) {
                // The flag is cleared before sending, so this call returns true and any later call
                // returns false without sending again.
                this.shouldDisplayUnsavedChangesDialog = false;
                sendUpdateRequest();
                return true;
            }
        }
        return false;
    }

    public final void refreshList() {
        // Reuses the adapter that updateAdapter created, so updateAdapter must have run first or
        // adapter is null.
        this.settingsItems = AppHelper.buildChimeItems(this.attachedContext, this.settings.getIndoorChime(), this.settings.getDigitalDoorbell(), AppHelper.chimeVolumeText(this.attachedContext, this.settings.getChimeLevel()));
        SettingsAdapter settingsAdapter = this.adapter;
        settingsAdapter.items = this.settingsItems;
        settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.switch_selection) {
            Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", "switch_selection ---- view.getTag() = " + compoundButton.getTag() + " : 2131887079 : 2131886649 : 2131888835");
            // Rows are told apart by tags that hold string resource ids as Integer objects; an
            // untagged switch would throw here.
            if (compoundButton.getTag().equals(Integer.valueOf(R.string.indoor_chime))) {
                Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", ">>>> indoor_chime");
                // Indoor and digital chime flip the stored string rather than reading isChecked:
                // "true" in any letter case becomes "false", and any other value becomes "true".
                if (this.settings.getIndoorChime().equalsIgnoreCase("true")) {
                    this.settings.setIndoorChime("false");
                } else {
                    this.settings.setIndoorChime("true");
                }
            } else if (compoundButton.getTag().equals(Integer.valueOf(R.string.digital_door_chime))) {
                Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", ">>>> digital_chime");
                if (this.settings.getDigitalDoorbell().equalsIgnoreCase("true")) {
                    this.settings.setDigitalDoorbell("false");
                } else {
                    this.settings.setDigitalDoorbell("true");
                }
            } else if (compoundButton.getTag().equals(Integer.valueOf(R.string.outdoor_chime))) {
                Logger2.debug("com.caldeto.tc2.ellefen.settings.view.a", ">>>> outdoor_chime");
                // The outdoor switch follows isChecked: off sets do-not-ring "true" and level "0",
                // on sets do-not-ring "false" and level "1", the low level.
                if (!isChecked) {
                    this.settings.setDoNotRing("true");
                    this.settings.setChimeLevel("0");
                } else {
                    this.settings.setDoNotRing("false");
                    this.settings.setChimeLevel("1");
                }
            }
        }
        // Runs on every checked change, even for buttons other than the switch.
        refreshList();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.radio_item || view.getId() == R.id.radio_selection) {
            // Low maps to "1", medium to "2" and high to "3"; any other tag leaves the level
            // unchanged.
            if (view.getTag().equals(Integer.valueOf(R.string.low))) {
                this.settings.setChimeLevel("1");
            } else if (view.getTag().equals(Integer.valueOf(R.string.high))) {
                this.settings.setChimeLevel("3");
            } else if (view.getTag().equals(Integer.valueOf(R.string.medium))) {
                this.settings.setChimeLevel("2");
            }
        }
        refreshList();
    }
}
