/*
 * Lets the user pick a speaker volume of Low, Medium or High, held here as the index 0, 1 or 2 in
 * initialSpeakerVolume. The index comes from an int preference at first creation, or from the
 * saved-state bundle on recreation, and is reread from the preference after a successful update. A
 * radio click overwrites the index, writes the matching percentage string into settings and hands
 * request code 1020 to settingsRequest. onDestroy compares the index with the stored preference
 * and, if they differ, passes the settings volume to AppHelper and sends one update.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppHelper;
import app.settings.ui.SettingsAdapter;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.northstar.connect.R;

import java.util.ArrayList;

public class SpeakerVolumeFragment extends BaseSettingsFragment implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;
    public Context fragmentContext;
    public ArrayList<SettingsItem> items;
    /**
     * Despite its name, clicks overwrite this with the current selection index (0 Low, 1 Medium, 2
     * High). The baseline for change detection is the stored preference.
     */
    public int initialSpeakerVolume;
    public boolean displayUnsavedChangesDialog;
    public boolean shouldDisplayUnsavedChangesDialog = true;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("display_unsaved_changes_dialog", this.displayUnsavedChangesDialog);
        bundle.putBoolean("should_display_unsaved_changes_dialog", this.shouldDisplayUnsavedChangesDialog);
        bundle.putInt("initial_speaker_volume", this.initialSpeakerVolume);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onUpdateSucceeded() {
        super.onUpdateSucceeded();
        // Rereads the preference so the index matches what is now stored.
        this.initialSpeakerVolume = PreferenceHelper.getIntPref(fragmentContext, "com.caldeto.tc2.pelvovik.settings.speakervolume");
    }

    @Override
    public final void updateAdapter() {
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.j", ">>> updateAdapter in progress");
        // Rows are checked from the index, so a value outside 0 to 2 leaves no row checked.
        int localSpeakerVolume = this.initialSpeakerVolume;

        ArrayList<SettingsItem> list = new ArrayList<>();
        list.add(new SettingsItem(4, R.string.low, R.string.msg_the_speaker_used_for, localSpeakerVolume == 0));
        list.add(new SettingsItem(4, R.string.medium, R.string.msg_the_speaker_used_for_video, localSpeakerVolume == 1));
        list.add(new SettingsItem(4, R.string.high, R.string.msg_the_speaker_used, localSpeakerVolume == 2));
        items = list;
        // Only a click listener is passed, since this list has no switch rows.
        final SettingsAdapter adapter = new SettingsAdapter(getContext(), items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.radio_item || v.getId() == R.id.radio_selection) {
            if (v.getTag().equals(R.string.low)) {
                initialSpeakerVolume = 0;
            } else if (v.getTag().equals(R.string.medium)) {
                initialSpeakerVolume = 1;
            } else if (v.getTag().equals(R.string.high)) {
                initialSpeakerVolume = 2;
            }
        }
        // Maps the index to a percentage string: 0 gives "10", 1 gives "40", and 2 or any other
        // value gives "100". This runs on any click, so a non-radio view rewrites the volume from
        // the current index.
        settings.setSpeakerVolume(initialSpeakerVolume != 0 ? initialSpeakerVolume != 1 ? "100" : "40" : "10");
        settingsRequest.onRequest(1020);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            shouldDisplayUnsavedChangesDialog = savedInstanceState.getBoolean("should_display_unsaved_changes_dialog", true);
            displayUnsavedChangesDialog = savedInstanceState.getBoolean("display_unsaved_changes_dialog", false);
            initialSpeakerVolume = savedInstanceState.getInt("initial_speaker_volume");
            return;
        }
        // fragmentContext is already set here, because onAttach runs before onCreate.
        initialSpeakerVolume = PreferenceHelper.getIntPref(fragmentContext, "com.caldeto.tc2.pelvovik.settings.speakervolume");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.j", "mDoorBellSettings..." + settings);
        recyclerView = view.findViewById(R.id.rv_pelvovik_device_info);
        recyclerView.setHasFixedSize(true);
        updateAdapter();
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.j", "speakerVolume..." + initialSpeakerVolume);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.shouldDisplayUnsavedChangesDialog) {
            // A difference between the selected index and the stored preference means the user
            // changed the volume.
            if (this.initialSpeakerVolume != PreferenceHelper.getIntPref(fragmentContext, "com.caldeto.tc2.pelvovik.settings.speakervolume")) {
                Logger.debug("com.caldeto.tc2.ellefen.settings.view.j", "Updating settings");
                this.shouldDisplayUnsavedChangesDialog = false;
                // Passes the settings percentage string, not the index, to AppHelper before the
                // update is sent.
                AppHelper.setSpeakerVolume(fragmentContext, settings.getSpeakerVolume());
                sendUpdateRequest();
            }
        }
    }
}
