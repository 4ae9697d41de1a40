/*
 * Hosts the motion-area adjustment fragment in a fullscreen activity, links a MotionAreaMapper
 * presenter to it, and handles the toolbar's up and done actions. onCreate reuses or creates the
 * fragment and connects presenter and fragment both ways before adding it, so the menu handlers
 * can later reach the presenter's host. On up, the edited zones are applied to a copy of the
 * setting and compared with another copy. A difference opens a confirmation dialog; otherwise the
 * fragment's done handler runs. On done, the zones are written into the live setting, the host is
 * notified, and the setting is returned as an OK result before the activity finishes.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import android.view.WindowManager;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import logging.Logger2;
import app.camera5.MotionAreaMapper;
import common.CompareUtils;
import app.viewstate.ViewState;
import cameraui.MotionFrameHost;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

public class AdjustMotionFrameActivity extends BaseActivity {
    public final String tag = "AdjustMotionFrameActivity";
    /**
     * Set in onCreate; both menu branches skip their work while it is null.
     */
    public AdjustMotionFragment motionFragment;

    @Override
    public final void onBackPressedAction() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void enforcePortraitIfConfigured() {
        // The value 6 is ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, so the screen stays in
        // landscape and the sensor picks which way up.
        setRequestedOrientation(6);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        // FLAG_FULLSCREEN is set before super.onCreate and
        // setContentView so the window is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(icicle);
        setContentView(R.layout.activity_adjust_motion_detection);
        setupActionBar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under this tag, so looking
        // it up first avoids a second instance.
        AdjustMotionFragment fragment = (AdjustMotionFragment) fragmentManager.findFragmentByTag("garmetra_adjust_motion_detection_fragment");
        if (fragment == null) {
            fragment = new AdjustMotionFragment();
        }
        this.motionFragment = fragment;
        // Link the presenter and the fragment to each other
        MotionAreaMapper presenter = new MotionAreaMapper();
        // A new presenter is attached on every onCreate, including when the fragment was restored.
        this.motionFragment.presenter = presenter;
        presenter.host = this.motionFragment;
        // A restored fragment is already added, and adding it again would fail, so only a newly
        // created fragment is committed.
        if (!this.motionFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.garmetra_motion_container, this.motionFragment, "garmetra_adjust_motion_detection_fragment");
            fragmentTransaction.commit();
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The layout may have no toolbar, so it is styled only when found.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.detection_areas));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.motion_detection_area_adjust, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up (navigation) button.
        if (item.getItemId() == android.R.id.home) {
            AdjustMotionFragment rootFragment = this.motionFragment;
            if (rootFragment != null) {
                SparseArray<ViewState> updatedZones = rootFragment.motionAreaView.getUpdatedZones();
                PartnerCameraSetting setting = rootFragment.cameraSetting;
                float frameWidth = rootFragment.frameWidth;
                float frameHeight = rootFragment.frameHeight;
                // Apply the edits to a copy and compare it with an untouched copy to detect unsaved changes
                PartnerCameraSetting originalSetting = setting.copy();
                PartnerCameraSetting editedSetting = setting.copy();
                // Only editedSetting is changed here, so the fragment's own cameraSetting stays as
                // it was if the user leaves without saving.
                MotionAreaMapper.applyZones(updatedZones, editedSetting, frameWidth, frameHeight);
                if (CompareUtils.isChanged(originalSetting, editedSetting)) {
                    String title = rootFragment.getString(R.string.unsaved_changes);
                    String message = rootFragment.getString(R.string.msg_you_have_unsaved);
                    String yes = rootFragment.getString(R.string.yes);
                    String no = rootFragment.getString(R.string.no);
                    ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
                    // The listener keeps the fragment, so cancelling can still finish the
                    // adjustment through it.
                    dialogFragment.setUpDialog(title, message, yes, no, new UnsavedChangesDialogListener(rootFragment, yes, dialogFragment));
                    dialogFragment.show(rootFragment.getParentFragmentManager(), "garmeTra_error_tag");
                } else {
                    rootFragment.OnIHSGarmetraAdjustMotionDone();
                }
            }
        } else if (item.getItemId() == R.id.motion_detection_done) {
            Logger2.d(this.tag, "Done Clicked....");
            AdjustMotionFragment rootFragment2 = this.motionFragment;
            if (rootFragment2 != null) {
                SparseArray<ViewState> updatedZones = rootFragment2.motionAreaView.getUpdatedZones();
                PartnerCameraSetting setting = rootFragment2.cameraSetting;
                float frameWidth = rootFragment2.frameWidth;
                float frameHeight = rootFragment2.frameHeight;
                // This cast relies on onCreate having installed a MotionAreaMapper as the
                // presenter; its host is this same fragment.
                MotionFrameHost host = ((MotionAreaMapper) rootFragment2.presenter).host;
                // Unlike the up branch, this writes into the live setting, so the cameraSetting
                // put into the result intent below already holds the edits.
                MotionAreaMapper.applyZones(updatedZones, setting, frameWidth, frameHeight);
                host.onMotionSettingsUpdated(setting);
                // The request code comes from the launching intent, or is -1 if it was not
                // supplied.
                Intent intent = AppUtils.getResultIntent(rootFragment2.requireActivity().getIntent().getIntExtra("requestCode", -1));
                intent.putExtra("garmetra_settings", rootFragment2.cameraSetting);
                rootFragment2.requireActivity().setResult(RESULT_OK, intent);
                rootFragment2.requireActivity().finish();
            }
        } else {
            Logger2.i(this.tag, "onClick else case");
        }
        // Reached for every item, handled or not, so the superclass always sees the selection.
        return super.onOptionsItemSelected(item);
    }
}
