/*
 * Lets the user choose one of four video qualities, stored in the settings as a profile index
 * string: "0" for 1080p, "1" for 720p better, "2" for 720p good and "3" for 480p. updateAdapter
 * builds the four rows and marks the one whose title matches the current profile's text. A radio
 * tap writes the new profile and calls requestUpdate with 1017. onStart re-arms a one-shot flag,
 * and onStop, when the profile differs from the baseline, clears the flag, reports an analytics
 * event and sends the update. onUpdateSucceeded moves the baseline to the saved profile.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ui.SettingsAdapter;
import app.analytics.AppHelper;
import logging.Logger2;

import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

public class VideoQualityFragment extends BaseSettingsFragment implements View.OnClickListener {
    public Context attachedContext;
    public RecyclerView recyclerView;
    /**
     * Baseline for onStop; a null baseline is never treated as changed.
     */
    public String initialVideoProfile;
    /**
     * Set back to true in every onStart, so each start and stop cycle can send at most one update
     * from onStop.
     */
    public boolean shouldDisplayUnsavedChangesDialog = true;
    public boolean displayUnsavedChangesDialog;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.shouldDisplayUnsavedChangesDialog = bundle.getBoolean("should_display_unsaved_changes_dialog", true);
            // Restores with a default of false.
            this.displayUnsavedChangesDialog = bundle.getBoolean("display_unsaved_changes_dialog", false);
            this.initialVideoProfile = bundle.getString("initial_video_profile");
            return;
        }
        this.initialVideoProfile = this.settings.getVideoProfile();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.shouldDisplayUnsavedChangesDialog = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.shouldDisplayUnsavedChangesDialog) {
            String str = this.initialVideoProfile;
            // Counts as changed only when the baseline is non-null and differs, e.g. baseline "0"
            // and current "2".
            if ((str != null && !str.equals(this.settings.getVideoProfile())) ? true : false) {
                this.shouldDisplayUnsavedChangesDialog = false;
                Context context = this.attachedContext;
                // The analytics event needs a context, but the update below is sent even when the
                // context is null.
                if (context != null) {
                    String videoProfile = this.settings.getVideoProfile();
                    int zeroFlag = AppHelper.ZERO_FLAG;
                    // Maps the stored profile index to the name reported to analytics
                    int videoQualityNameId;
                    if (videoProfile != null) {
                        // An empty profile becomes -1 and falls through to the 480p name, and null
                        // gets the 1080p name; e.g. "2" gives msg_720p_value, and text that is not
                        // a number throws NumberFormatException.
                        int profile = videoProfile.length() > 0 ? Integer.parseInt(videoProfile) : -1;
                        if (profile == 0) {
                            videoQualityNameId = R.string.msg_1080p_value;
                        } else if (profile == 1) {
                            videoQualityNameId = R.string.msg_720p_better_value;
                        } else if (profile == 2) {
                            videoQualityNameId = R.string.msg_720p_value;
                        } else {
                            videoQualityNameId = R.string.msg_480p_value;
                        }
                    } else {
                        videoQualityNameId = R.string.msg_1080p_value;
                    }
                    AppHelper.tagEventSingle(context, "Pelvovik Image quality", "Value", context.getString(videoQualityNameId));
                }
                sendUpdateRequest();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("display_unsaved_changes_dialog", this.displayUnsavedChangesDialog);
        bundle.putBoolean("should_display_unsaved_changes_dialog", this.shouldDisplayUnsavedChangesDialog);
        bundle.putString("initial_video_profile", this.initialVideoProfile);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device_info, viewGroup, false);
        Logger2.debug("com.caldeto.tc2.ellefen.settings.view.f", "mDoorBellSettings..." + this.settings);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_pelvovik_device_info);
        updateAdapter();
        this.recyclerView.setHasFixedSize(true);
        getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return inflate;
    }

    @Override
    public final void onUpdateSucceeded() {
        super.onUpdateSucceeded();
        // The saved profile becomes the new baseline, so onStop does not resend it.
        this.initialVideoProfile = this.settings.getVideoProfile();
    }

    @Override
    public final void updateAdapter() {
        // The selected row is chosen by comparing, case-insensitively, the current profile's
        // display text with each row title; if none match, no row is marked.
        String videoQualityText = AppHelper.videoQualityText(this.attachedContext, this.settings.getVideoProfile());
        Logger2.debug("f", "mQuality..." + videoQualityText);
        Context context = this.attachedContext;
        ArrayList<SettingsItem> arrayList = new ArrayList<SettingsItem>();
        boolean selected480p = videoQualityText.equalsIgnoreCase(context.getString(R.string.msg_480p));
        // Type-4 rows carry a title, a description and a selected flag, listed from 480p up to
        // 1080p.
        arrayList.add(new SettingsItem(4, R.string.msg_480p, R.string.msg_this_is_the, selected480p));
        boolean selected720pGood = videoQualityText.equalsIgnoreCase(context.getString(R.string.msg_720p_good));
        arrayList.add(new SettingsItem(4, R.string.msg_720p_good, R.string.msg_this_setting_is, selected720pGood));
        boolean selected720pBetter = videoQualityText.equalsIgnoreCase(context.getString(R.string.msg_720p_better));
        arrayList.add(new SettingsItem(4, R.string.msg_720p_better, R.string.msg_this_setting_requires, selected720pBetter));
        boolean selected1080p = videoQualityText.equalsIgnoreCase(context.getString(R.string.msg_1080p));
        arrayList.add(new SettingsItem(4, R.string.msg_1080p, R.string.msg_this_setting_has, selected1080p));
        SettingsAdapter settingsAdapter = new SettingsAdapter(getContext(), arrayList, this);
        this.recyclerView.setAdapter(settingsAdapter);
    }

    @Override
    public final void onClick(View view) {
        // 480p writes 3, 720p good writes 2, 720p better writes 1 and 1080p writes 0; other tags
        // leave the profile unchanged.
        if (view.getId() == R.id.radio_item || view.getId() == R.id.radio_selection) {
            if (view.getTag().equals(Integer.valueOf(R.string.msg_480p))) {
                this.settings.setVideoProfile(String.valueOf(3));
            } else if (view.getTag().equals(Integer.valueOf(R.string.msg_720p_good))) {
                this.settings.setVideoProfile(String.valueOf(2));
            } else if (view.getTag().equals(Integer.valueOf(R.string.msg_720p_better))) {
                this.settings.setVideoProfile(String.valueOf(1));
            } else if (view.getTag().equals(Integer.valueOf(R.string.msg_1080p))) {
                this.settings.setVideoProfile(String.valueOf(0));
            }
        }
        // Called on every click, including clicks on views that are not radio rows.
        this.settingsRequest.requestUpdate(1017);
    }
}
