/*
 * Shows and edits motion detection: a switch for the motion policy and, while the policy is
 * "call", three radio rows for sensitivity. Changes are written straight into the shared settings
 * object. Every checked-change or click event then hands request code 1019 to settingsRequest. The
 * policy and sensitivity at creation are kept as a baseline, carried through the saved-state
 * bundle and refreshed after a successful update. onDestroy compares settings with that baseline
 * and, if either differs, tags an analytics event when the policy changed and calls
 * sendUpdateRequest once.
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

public class MotionDetectionFragment extends BaseSettingsFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int INITIAL_VALUE = 0;
    public RecyclerView recyclerView;

    public ArrayList<SettingsItem> items;
    public Context fragmentContext;
    /**
     * Sensitivity at creation or after the last successful update; onDestroy uses it as the
     * baseline.
     */
    public String initialMotionSensitivity;
    /**
     * Policy baseline, compared in onDestroy both to decide on a save and to decide whether to tag
     * the analytics event.
     */
    public String initialMotionPolicy;
    public boolean displayUnsavedChangesDialog;
    public boolean shouldDisplayUnsavedChangesDialog = true;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("display_unsaved_changes_dialog", this.displayUnsavedChangesDialog);
        bundle.putBoolean("should_display_unsaved_changes_dialog", this.shouldDisplayUnsavedChangesDialog);
        bundle.putString("initial_motion_sensitivity", this.initialMotionSensitivity);
        bundle.putString("initial_motion_policy", this.initialMotionPolicy);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onUpdateSucceeded() {
        super.onUpdateSucceeded();
        // Resets both baselines so onDestroy does not resend values already saved.
        this.initialMotionSensitivity = settings.getMotionSensitivity();
        this.initialMotionPolicy = settings.getMotionPolicy();
    }

    @Override
    public final void updateAdapter() {
        // The stored sensitivity is turned into a label, which is matched against the localized
        // Low, Medium and High strings to pick the checked radio row.
        String currentSensitivityLevel = AppHelper.brightnessText(fragmentContext, settings.getMotionSensitivity());
        String currentDetectionPolicy = settings.getMotionPolicy();

        items = new ArrayList<>();
        // With policy "call" the list is the switch row, a sensitivity header and three radio
        // rows, then an empty SettingsItem. Any other policy shows only the switch row, unchecked.
        if (currentDetectionPolicy.equalsIgnoreCase("call")) {
            items.add(new SettingsItem(5, R.string.motion_detection, R.string.msg_skybells_motion_detection, currentDetectionPolicy.equalsIgnoreCase("call")));
            items.add(new SettingsItem(1, R.string.sensitivity));
            items.add(new SettingsItem(4, R.string.low, R.string.msg_detect_a_person, currentSensitivityLevel.equalsIgnoreCase(fragmentContext.getString(R.string.low))));
            items.add(new SettingsItem(4, R.string.medium, R.string.msg_detect_a_person_walking, currentSensitivityLevel.equalsIgnoreCase(fragmentContext.getString(R.string.medium))));
            items.add(new SettingsItem(4, R.string.high, R.string.msg_detect_a_person_walking_parallel, currentSensitivityLevel.equalsIgnoreCase(fragmentContext.getString(R.string.high))));
        }
        items.add(currentDetectionPolicy.equalsIgnoreCase("call") ? new SettingsItem() : new SettingsItem(5, R.string.motion_detection, R.string.msg_skybells_motion_detection, currentDetectionPolicy.equalsIgnoreCase("call")));
        final SettingsAdapter adapter = new SettingsAdapter(fragmentContext, items, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.switch_selection) {
            // Ignores isChecked and flips by the stored value: "call" becomes "disabled", and any
            // other value becomes "call". The policy must not be null.
            settings.setMotionPolicy(settings.getMotionPolicy().equalsIgnoreCase("call") ? "disabled" : "call");
        }
        // Sent for every checked-change event, not only for the switch.
        settingsRequest.onRequest(1019);
    }

    @Override
    public final void onClick(View v) {
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.i", "Motion click");
        if (v.getId() == R.id.radio_item || v.getId() == R.id.radio_selection) {
            // Tags are compared with the string resource ids. The stored numbers run opposite to
            // the labels: Low stores the largest value, "100", and High the smallest, "32".
            if (v.getTag().equals(R.string.low)) {
                settings.setMotionSensitivity("100");
            } else if (v.getTag().equals(R.string.medium)) {
                settings.setMotionSensitivity("50");
            } else if (v.getTag().equals(R.string.high)) {
                settings.setMotionSensitivity("32");
            }
        }
        // Sent for any click, including one on a view that is not a radio row.
        settingsRequest.onRequest(1019);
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
            // Restoring from the bundle keeps the original baselines after recreation.
            initialMotionSensitivity = savedInstanceState.getString("initial_motion_sensitivity");
            initialMotionPolicy = savedInstanceState.getString("initial_motion_policy");
            return;
        }
        this.initialMotionSensitivity = settings.getMotionSensitivity();
        this.initialMotionPolicy = settings.getMotionPolicy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        Logger.debug("com.caldeto.tc2.ellefen.settings.view.i", "mDoorBellSettings..." + settings);
        // Must precede updateAdapter, which sets the adapter on recyclerView.
        recyclerView = view.findViewById(R.id.rv_pelvovik_device_info);
        updateAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentContext));
        return view;
    }

    @Override
    public final void onDestroy() {
        boolean shouldSaveSettings = false;
        if (shouldDisplayUnsavedChangesDialog) {
            // A change in either value, measured against a non-null baseline, is enough to save.
            if ((initialMotionSensitivity != null && !initialMotionSensitivity.equals(settings.getMotionSensitivity())) || (initialMotionPolicy != null && !initialMotionPolicy.equals(settings.getMotionPolicy()))) {
                shouldSaveSettings = true;
            }
            if (shouldSaveSettings) {
                shouldDisplayUnsavedChangesDialog = false;
                boolean motionDetectionEnabled;
                // The analytics event is tagged only when the policy itself changed, recording
                // whether it is now "call".
                if (!initialMotionPolicy.equalsIgnoreCase(settings.getMotionPolicy())) {
                    motionDetectionEnabled = "call".equalsIgnoreCase(settings.getMotionPolicy());
                    AppHelper.tagEventSingle(fragmentContext, "Pelvovik Motion detection", "State", String.valueOf(motionDetectionEnabled));
                }
                sendUpdateRequest();
            }
        }
        // Here the parent's onDestroy runs after the save request has been issued.
        super.onDestroy();
    }
}
/*
Detect all person =100
Detect approaching person =50
Detect only walking past =32
*/
