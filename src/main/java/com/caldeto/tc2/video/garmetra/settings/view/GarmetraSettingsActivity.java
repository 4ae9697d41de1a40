/*
 * Hosts the settings screens for one camera. A summary fragment sits in the settings container,
 * and each detail screen either goes into a separate details container (two-pane, when the layout
 * has one) or replaces the summary in the same container. Device identity and state come from the
 * launch intent or the saved bundle and reach fragments as arguments or direct field writes.
 * Fragments call back through the DeviceInfoHost methods to read and replace the shared
 * cameraSettings, backupSettings, image bytes and status list. selectedIndex records the open
 * detail screen and drives routing in selectItem, restore in onCreate, and the back and refresh
 * logic.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api2.SubscriptionManager;
import app.camera.callbacks.CameraRequestHandler;
import app.common.ZoneStatusUtils;
import app.partner.PartnerCameraRequest;
import app.session.CommonCache;

import logging.Logger2;
import callbacks.DeviceInfoHost;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.northstar.connect.R;

import java.util.ArrayList;

public class GarmetraSettingsActivity extends BaseActivity implements DeviceInfoHost {

    /**
     * -1 means no detail screen is open. Any other value is the routing code of the open screen:
     * 9999 name, 10000 info, 10003 or 10011 motion detection, 10004 and 10006 the two sub screens,
     * 10005 video quality, 10007 to 10010 detection areas, and 10012 partitions.
     */
    public int selectedIndex = -1;

    public Toolbar toolbar;
    /**
     * Set once in onCreate from whether the inflated layout contains garmetra_details_container.
     * It decides the container for every detail screen and how back and refresh behave.
     */
    public boolean twoPane;
    /**
     * Defaults to true when the extra or saved key is absent. When false, selectItem only honours
     * 10000, and showCameraNameFragment does nothing.
     */
    public boolean cameraOnline;
    public String serialNumber;
    public String macId;
    public String streamUrl;
    public String accessToken;
    /**
     * Working settings that fragments read and replace through getCameraSettings and
     * setCameraSettings. On leaving, they are compared with backupSettings to decide whether a
     * save is needed. They stay null on a fresh launch until a fragment sets them.
     */
    public PartnerCameraSetting cameraSettings;
    /**
     * Holds whatever copy() returned in setBackupSettings. It serves as the reference point for
     * the unsaved-change check in onBackPressedAction.
     */
    public PartnerCameraSetting backupSettings;
    public int signalStrength;
    public int listPosition;
    public String snapshotUrl;
    public final String tag = GarmetraSettingsActivity.class.getSimpleName();

    public static final int DEFAULT_STATE = 0;

    /**
     * Stored and returned only for fragments. It survives recreation through the saved bundle, but
     * is not read from the launch intent.
     */
    public byte[] imageBytes = null;

    public Long deviceId;

    /**
     * Grows through addCameraStatuses and is never cleared here, so adding the same list twice
     * doubles its entries. The whole list goes back to the caller in finishWithResult.
     */
    public final ArrayList<CameraStatusInfo> cameraStatusList = new ArrayList<>();
    /**
     * When true, showMotionDetectionFragment always picks 10011 instead of 10003. This is what
     * lets a restored 10003 turn back into 10011.
     */
    public boolean settingFromFtui = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the toolbar lookup and the twoPane check below, or both
        // would find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garmetra_settings);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.camera_settings));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Fresh launch: every value comes from intent extras, and deviceId becomes 0 when its
        // extra is missing. cameraSettings, backupSettings and imageBytes stay null, since only
        // the restore branch reads them.
        if (savedInstanceState == null) {
            deviceId = getIntent().getLongExtra("garmetra_device_id", DEFAULT_STATE);
            serialNumber = getIntent().getStringExtra("garmetra_device_serial_no");
            cameraOnline = getIntent().getBooleanExtra("garmetra_camera_status", true);
            listPosition = getIntent().getIntExtra("garmetra_list_position", -1);
            signalStrength = getIntent().getIntExtra("garmetra_camera_signal_strength", DEFAULT_STATE);
            macId = getIntent().getStringExtra("garmetra_mac_id");
            accessToken = getIntent().getStringExtra("garmetra_access_token_tag");
            streamUrl = getIntent().getStringExtra("garmetra_url_tag");
            snapshotUrl = getIntent().getStringExtra("garmetra_snapshot_url");
            selectedIndex = getIntent().getIntExtra("CURRENT_SELECTED_INDEX", -1);
            settingFromFtui = getIntent().getBooleanExtra("garmetra_setting_from_ftui",false);
        } else {
            // Restore path: selectedIndex holds the value mapped in onSaveInstanceState, so a
            // saved 10011 comes back as 10003.
            deviceId = savedInstanceState.getLong("garmetra_device_id");
            selectedIndex = savedInstanceState.getInt("CURRENT_SELECTED_INDEX");
            serialNumber = savedInstanceState.getString("garmetra_device_serial_no");
            cameraOnline = savedInstanceState.getBoolean("garmetra_camera_status", true);
            cameraSettings = savedInstanceState.getParcelable("garmetra_settings");
            listPosition = savedInstanceState.getInt("garmetra_list_position", -1);
            signalStrength = savedInstanceState.getInt("garmetra_camera_signal_strength", DEFAULT_STATE);
            macId = savedInstanceState.getString("garmetra_mac_id");
            accessToken = savedInstanceState.getString("garmetra_access_token_tag");
            streamUrl = savedInstanceState.getString("garmetra_url_tag");
            imageBytes = savedInstanceState.getByteArray("garmetra_byte_array_tag");
            backupSettings = savedInstanceState.getParcelable("backup_garmetra_settings");
            snapshotUrl = savedInstanceState.getString("garmetra_snapshot_url");
            settingFromFtui = savedInstanceState.getBoolean("garmetra_setting_from_ftui");
        }
        twoPane = findViewById(R.id.garmetra_details_container) != null;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Reusing the fragment found by tag avoids adding a second summary on recreation. Its
        // fields are written directly rather than through arguments, so they are reassigned on
        // every onCreate.
        GarmetraSettingsSummaryFragment settingsFragment = (GarmetraSettingsSummaryFragment) supportFragmentManager.findFragmentByTag("garmetra_fragment_id");

        if (settingsFragment == null) {
            settingsFragment = new GarmetraSettingsSummaryFragment();
        }
        settingsFragment.deviceSerialNo = serialNumber;
        settingsFragment.cameraOnline = cameraOnline;
        settingsFragment.listPosition = listPosition;
        settingsFragment.deviceId = deviceId;
        // The summary is always placed first. In single pane, a restored selection below then
        // replaces it in the same container.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.garmetra_settings_container, settingsFragment, "garmetra_fragment_id");
        transaction.commit();
        // A restored selection reopens its screen through the normal routing. With no selection,
        // two-pane fills the details side with the name screen when online or the info screen when
        // offline, and single pane shows only the summary.
        if (selectedIndex != -1) {
            selectItem(selectedIndex);
        } else if (twoPane) {
            if (cameraOnline) {
                showCameraNameFragment(R.id.garmetra_details_container);
            } else {
                showCameraInfoFragment(R.id.garmetra_details_container);
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The first-time setup motion detection screen is restored as the regular motion detection screen
        outState.putInt("CURRENT_SELECTED_INDEX", selectedIndex == 10011 ? 10003 : selectedIndex);
        outState.putString("garmetra_device_serial_no", serialNumber);
        outState.putString("garmetra_access_token_tag", accessToken);
        outState.putString("garmetra_url_tag", streamUrl);
        outState.putBoolean("garmetra_camera_status", cameraOnline);
        outState.putParcelable("garmetra_settings", cameraSettings);
        outState.putString("garmetra_mac_id", macId);
        outState.putInt("garmetra_camera_signal_strength", signalStrength);
        outState.putParcelable("backup_garmetra_settings", backupSettings);
        outState.putByteArray("garmetra_byte_array_tag", imageBytes);
        outState.putInt("garmetra_list_position", listPosition);
        outState.putLong("garmetra_device_id", deviceId);
        outState.putString("garmetra_snapshot_url", snapshotUrl);
        outState.putBoolean("garmetra_setting_from_ftui", settingFromFtui);
        super.onSaveInstanceState(outState);
    }

    /**
     * Routes a selection code to its screen after storing it and hiding the keyboard. Example:
     * selectItem(10008) in single pane with the camera online calls showMotionSensitivityFragment
     * with the settings container, area index 1 and the area-2 title, which replaces the summary.
     */
    public final void selectItem(int selectedItem) {
        selectedIndex = selectedItem;
        if (getWindow()!=null) {
            UIUtils.hideKeyboard(this, getWindow().getDecorView().getRootView());
        }
        // In single pane, the detail screen replaces the summary in the one container.
        int detailId = twoPane ? R.id.garmetra_details_container : R.id.garmetra_settings_container;
        if (cameraOnline) {
            // 9999 is handled before the switch, which has no case for it and so does nothing
            // more.
            if (selectedItem == 9999) {
                showCameraNameFragment(detailId);
            }
            switch (selectedItem) {
                case 10012:
                    showGarmeTraPartitionsFragment(detailId);
                    break;
                case 10005:
                    showVideoQualityFragment(detailId);
                    break;
                case 10003:
                case 10004:
                case 10006:
                    // When VAV is enabled and CommonCache is loaded, these three codes open only
                    // after the user confirms. selectedIndex already holds the new code even if
                    // the user cancels.
                    if (cameraSettings != null && cameraSettings.isVavEnabled() && CommonCache.getInstance().loaded) {
                        ConfirmationDialogFragment confirmationDialog = new ConfirmationDialogFragment();
                        confirmationDialog.setContent(getString(R.string.warning),
                                getString(R.string.msg_this_camera_is_used),
                                getString(R.string.cancel),
                                getString(R.string.continue_small), new ConfirmationDialogFragment.OkCancelListener() {
                                    // The listener is Parcelable, but writeToParcel writes
                                    // nothing, so the captured detailId and selectedItem are not
                                    // put into the parcel.
                                    @Override
                                    public int describeContents() {
                                        return 0;
                                    }

                                    @Override
                                    public void onConfirmed(DialogInterface dialog) {
                                        showSubFragment(detailId, selectedItem);
                                    }

                                    @Override
                                    public void onCancelled(DialogInterface dialog) {

                                    }

                                    @Override
                                    public void writeToParcel(Parcel parcel, int flags) {

                                    }
                                });
                        confirmationDialog.show(getSupportFragmentManager(), "garmetra_settings_vav_confirmation_dialog_fragment");
                    } else {
                        showSubFragment(detailId, selectedItem);
                    }
                    break;
                case 10007:
                    showMotionSensitivityFragment(detailId, 0, 10007, getResources().getString(R.string.detection_area_1));
                    break;
                case 10008:
                    showMotionSensitivityFragment(detailId, 1, 10008, getResources().getString(R.string.detection_area_2));
                    break;
                case 10009:
                    showMotionSensitivityFragment(detailId, 2, 10009, getResources().getString(R.string.detection_area_3));
                    break;
                case 10010:
                    showMotionSensitivityFragment(detailId, 3, 10010, getResources().getString(R.string.detection_area_4));
                    break;
            }
        }
        // Checked outside the online block, so the info screen is the one code that opens while
        // the camera is offline.
        if (selectedItem == 10000) {
            showCameraInfoFragment(detailId);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is turned into a back press through the dispatcher.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always stores 10000 and passes the MAC, signal strength and serial as arguments. As in the
     * other show methods, a fragment already present under the tag is rebuilt by recreateFragment,
     * so a fresh, unattached instance receives the new arguments before the replace.
     */
    public final void showCameraInfoFragment(int detailId) {

        Logger2.log(tag, "setLicensesFragment");
        selectedIndex = 10000;
        Fragment cameraInfoFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        GarmetraCameraInfoFragment garmetraCameraInfoFragment = (GarmetraCameraInfoFragment) supportFragmentManager.findFragmentByTag("garmetra_camera_info_fragment");
        if (garmetraCameraInfoFragment == null) {
            Logger2.log(tag, "Creating GarmetraCameraInfoFragment");
            cameraInfoFragment = new GarmetraCameraInfoFragment();
        } else {
            cameraInfoFragment = recreateFragment(garmetraCameraInfoFragment);
        }
        toolbar.setTitle(getString(R.string.information));
        Bundle bundle = new Bundle();
        bundle.putString("garmetra_mac_id", macId);
        bundle.putInt("garmetra_camera_signal_strength", signalStrength);
        bundle.putString("garmetra_device_serial_no", serialNumber);
        cameraInfoFragment.setArguments(bundle);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(detailId, cameraInfoFragment, "garmetra_camera_info_fragment");
        transaction.commit();
    }

    /**
     * When offline, the method returns without touching selectedIndex, the toolbar or any
     * container.
     */
    public final void showCameraNameFragment(int detailId) {
        Logger2.log(tag, "Camera Name ");
        if (cameraOnline) {
            selectedIndex = 9999;
            Fragment cameraNameFragment;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            EditGarmetraCameraNameFragment editGarmetraCameraNameFragment = (EditGarmetraCameraNameFragment) supportFragmentManager.findFragmentByTag("edit_garmetra_cameraname_fragment");

            if (editGarmetraCameraNameFragment == null) {
                Logger2.log(tag, "Creating editGarmetraCameraNameFragment");
                cameraNameFragment = new EditGarmetraCameraNameFragment();
            } else {
                cameraNameFragment = recreateFragment(editGarmetraCameraNameFragment);
            }
            Bundle bundle = new Bundle();
            bundle.putString("garmetra_device_serial_no", serialNumber);
            cameraNameFragment.setArguments(bundle);
            toolbar.setTitle(getString(R.string.name));
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(detailId, cameraNameFragment, "edit_garmetra_cameraname_fragment");
            transaction.commit();
        }
    }

    /**
     * Only a newly created fragment gets the partition selection list, settings and serial through
     * the factory. A reused one gets the old instance's saved state and no new arguments.
     */
    private void showGarmeTraPartitionsFragment(int detailId) {
        Logger2.log(tag, "GarmeTraPartitionFragment");
        selectedIndex = 10012;
        Fragment garmetraPartitionFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        GarmeTraPartitionListFragment garmeTraPartitionListFragment = (GarmeTraPartitionListFragment) supportFragmentManager.findFragmentByTag("GarmeTraPartitionListFragment");

        if (garmeTraPartitionListFragment == null) {
            Logger2.log(tag, " Creating GarmeTraPartitionFragment");
            garmetraPartitionFragment = GarmeTraPartitionListFragment.Factory.newInstance(ZoneStatusUtils.getPartitionSelectionList(this),
                    true, cameraSettings, serialNumber);
        } else {
            garmetraPartitionFragment = recreateFragment(garmeTraPartitionListFragment);
        }
        // Toolbar.setTitle accepts a string resource id directly, so no getString call is needed
        // here.
        int partitionString = R.string.select_partition;
        toolbar.setTitle(partitionString);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(detailId, garmetraPartitionFragment, "GarmeTraPartitionListFragment");
        transaction.commit();
    }

    /**
     * Opens the screen for 10003, 10004 or 10006; any other code does nothing. 10004 uses
     * MotionSensitivityFragment under the sound detection tag and title. 10006 uses
     * ModeSelectionFragment under the night vision tag and title.
     */
    public final void showSubFragment(int detailId, int selectedItem) {
        switch (selectedItem) {
            case 10003:
                showMotionDetectionFragment(detailId);
                break;
            case 10004:
                Logger2.log(tag, "setLicensesFragment");
                selectedIndex = 10004;
                Fragment soundDetectionFragment;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                MotionSensitivityFragment garmetraLicensesFragment = (MotionSensitivityFragment) supportFragmentManager.findFragmentByTag("garmetra_sound_detection_fragment");
                if (garmetraLicensesFragment == null) {
                    Logger2.log(tag, "Creating GarmetraSoundDetectionFragment ");
                    soundDetectionFragment = new MotionSensitivityFragment();
                } else {
                    soundDetectionFragment = recreateFragment(garmetraLicensesFragment);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("garmetra_settings", cameraSettings);
                bundle.putString("garmetra_device_serial_no", serialNumber);
                soundDetectionFragment.setArguments(bundle);
                toolbar.setTitle(getString(R.string.sound_detection));
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(detailId, soundDetectionFragment, "garmetra_sound_detection_fragment");
                transaction.commit();
                break;
            case 10006:
                Logger2.log(tag, "setLicensesFragment");
                selectedIndex = 10006;
                Fragment garmetraNightVisionFragment;
                FragmentManager supportFragmentManager1 = getSupportFragmentManager();
                ModeSelectionFragment modeSelectionFragment = (ModeSelectionFragment) supportFragmentManager1.findFragmentByTag("garmetra_night_vision_fragment");
                if (modeSelectionFragment == null) {
                    Logger2.log(tag, "Creating GarmetraNightVisionFragment ");
                    garmetraNightVisionFragment = new ModeSelectionFragment();
                } else {
                    garmetraNightVisionFragment = recreateFragment(modeSelectionFragment);
                }
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("garmetra_settings", cameraSettings);
                bundle1.putString("garmetra_device_serial_no", serialNumber);
                garmetraNightVisionFragment.setArguments(bundle1);
                toolbar.setTitle(getString(R.string.night_vision));
                FragmentTransaction transaction1 = supportFragmentManager1.beginTransaction();
                transaction1.replace(detailId, garmetraNightVisionFragment, "garmetra_night_vision_fragment");
                transaction1.commit();
                break;
        }
    }

    /**
     * Builds a detached twin of an added fragment. It saves the old instance's state, creates a
     * new object through the class's no-argument constructor, gives it that state, and removes the
     * old one. Any failure, such as the fragment not belonging to this manager or the class
     * lacking an accessible no-argument constructor, is rethrown as a RuntimeException naming the
     * class.
     */
    public final Fragment recreateFragment(Fragment f) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        try {
            Fragment.SavedState savedState = supportFragmentManager.saveFragmentInstanceState(f);

            Fragment newInstance = f.getClass().newInstance();
            newInstance.setInitialSavedState(savedState);

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(f);

            // The removal is committed as its own transaction before the caller commits its
            // replace. Both run asynchronously, in commit order.
            transaction.commit();

            return newInstance;
        } catch (Exception e) {
            throw new RuntimeException("Cannot re-instantiate fragment " + f.getClass().getName(), e);
        }
    }

    /**
     * Keeps 10011 once it is set, and picks 10011 whenever launched from first-time setup;
     * otherwise it picks 10003. Example: settingFromFtui is true and a restore calls
     * selectItem(10003); this sets selectedIndex back to 10011. With settingFromFtui false, going
     * back from area 10008 gives 10003.
     */
    public final void showMotionDetectionFragment(int detailId) {
        Logger2.log(tag, "setLicensesFragment");
        if(selectedIndex != 10011 && !settingFromFtui) {
            selectedIndex = 10003;
        } else {
            selectedIndex = 10011;
        }

        Fragment motionDetectionFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        GarmetraDeviceInfoFragment garmetraLicensesFragment = (GarmetraDeviceInfoFragment) supportFragmentManager.findFragmentByTag("garmetra_motion_detection_fragment");
        if (garmetraLicensesFragment == null) {
            Logger2.log(tag, "Creating GarmetraMotionDetectionFragment ");
            motionDetectionFragment = new GarmetraDeviceInfoFragment();
        } else {
            motionDetectionFragment = recreateFragment(garmetraLicensesFragment);
        }


        // Unlike the other screens, this one also receives the access token, stream URL and
        // snapshot URL.
        Bundle bundle = new Bundle();
        bundle.putParcelable("garmetra_settings", cameraSettings);
        bundle.putString("garmetra_device_serial_no", serialNumber);
        bundle.putString("garmetra_access_token_tag", accessToken);
        bundle.putString("garmetra_url_tag", streamUrl);
        bundle.putString("garmetra_snapshot_url", snapshotUrl);
        motionDetectionFragment.setArguments(bundle);
        toolbar.setTitle(getString(R.string.motion_detection));
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(detailId, motionDetectionFragment, "garmetra_motion_detection_fragment");
        transaction.commit();
    }

    /**
     * Always stores 10005 and passes the settings and serial to GarmetraDeviceInfoFragment2 under
     * the video quality tag.
     */
    private void showVideoQualityFragment(int detailId) {
        Logger2.log(tag, "setLicensesFragment");
        selectedIndex = 10005;
        Fragment garmetraVideoQualityFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        GarmetraDeviceInfoFragment2 garmetraLicensesFragment = (GarmetraDeviceInfoFragment2) supportFragmentManager.findFragmentByTag("garmetra_video_quality_fragment");
        if (garmetraLicensesFragment == null) {
            Logger2.log(tag, "Creating GarmetraVideoQualityFragment ");
            garmetraVideoQualityFragment = new GarmetraDeviceInfoFragment2();
        } else {
            garmetraVideoQualityFragment = recreateFragment(garmetraLicensesFragment);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("garmetra_settings", cameraSettings);
        bundle.putString("garmetra_device_serial_no", serialNumber);
        garmetraVideoQualityFragment.setArguments(bundle);
        toolbar.setTitle(getString(R.string.video_quality));
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(detailId, garmetraVideoQualityFragment, "garmetra_video_quality_fragment");
        transaction.commit();
    }

    /**
     * selectedTag is the area index, 0 to 3, passed as an argument, and the caller supplies the
     * title. All four areas share one tag, so switching areas rebuilds the same slot rather than
     * stacking fragments.
     */
    public final void showMotionSensitivityFragment(int detailId, int selectedTag, int selectedItem, String detectionArea) {
        selectedIndex = selectedItem;
        Fragment motionDetectionFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MotionAreaFragment motionAreaFragment = (MotionAreaFragment) supportFragmentManager.findFragmentByTag("garmetra_motion_detection_sensitivity_fragment");
        if (motionAreaFragment == null) {
            Logger2.log(tag, "Creating GarmetraMotionDetectionFragment ");
            motionDetectionFragment = new MotionAreaFragment();
        } else {
            motionDetectionFragment = recreateFragment(motionAreaFragment);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("garmetra_settings", cameraSettings);
        bundle.putInt("garmetra_motion_detection_area_tag", selectedTag);
        motionDetectionFragment.setArguments(bundle);
        toolbar.setTitle(detectionArea);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(detailId, motionDetectionFragment, "garmetra_motion_detection_sensitivity_fragment");
        transaction.commit();
    }

    @Override
    public void onItemSelected(int position) {
        // Selections from the summary list go through the same routing as restore.
        Logger2.log(tag, "onItemSelected: " + position + " mTwoPane: " + twoPane);
        selectItem(position);

    }

    /**
     * In two-pane, pushes the current settings to the summary fragment in the settings container;
     * in single pane, does nothing. The cast expects the settings container to hold the summary,
     * which two-pane keeps because detail screens go to the other container.
     */
    @Override
    public void onSettingsSaved() {
        Fragment summaryFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (twoPane) {
            summaryFragment = supportFragmentManager.findFragmentById(R.id.garmetra_settings_container);
            ((GarmetraSettingsSummaryFragment) summaryFragment).updateSettings(cameraSettings);
        }
    }

    @Override
    public void onSettingsChanged() {
        Fragment summaryFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // In single pane, a change closes the detail screen through a back press instead of
        // refreshing a summary that is not showing.
        if (twoPane) {
            summaryFragment = supportFragmentManager.findFragmentById(R.id.garmetra_settings_container);
            ((GarmetraSettingsSummaryFragment) summaryFragment).updateSettings(cameraSettings);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public PartnerCameraSetting getBackupSettings() {
        return backupSettings;
    }

    @Override
    public void setBackupSettings(PartnerCameraSetting backupSettings) {
        // A null argument is ignored and the previous backup is kept. Otherwise the stored value
        // is the result of copy(), not the object passed in.
        if (backupSettings != null) {
            this.backupSettings = backupSettings.copy();
        }
    }

    @Override
    public void onFailure() {
        // A failure is handled like the user pressing back.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public PartnerCameraSetting getCameraSettings() {
        return cameraSettings;
    }

    @Override
    public void setCameraSettings(PartnerCameraSetting cameraSettings) {
        // Stores the reference as given, so the caller and this activity hold the same object.
        this.cameraSettings = cameraSettings;
    }

    @Override
    public void reloadSettingsFragment() {
        Fragment summaryFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (twoPane) {
            summaryFragment = supportFragmentManager.findFragmentById(R.id.garmetra_settings_container);
            ((GarmetraSettingsSummaryFragment) summaryFragment).updateSettings(cameraSettings);
        }
    }

    @Override
    public void refreshSettingsFragment() {
        Fragment summaryFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (twoPane) {
            summaryFragment = supportFragmentManager.findFragmentById(R.id.garmetra_settings_container);
            ((GarmetraSettingsSummaryFragment) summaryFragment).updateSettings(cameraSettings);
        }

    }

    /**
     * Returns the given position under garmetra_list_position, with the serial but without
     * settings or statuses.
     */
    @Override
    public void finishWithPosition(int result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("garmetra_list_position", result);
        returnIntent.putExtra("garmetra_device_serial_no", serialNumber);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Steps back one level or leaves the screen. Area screens return to motion detection in either
     * layout. In two-pane, every code except 10011 resets to -1 and falls through to the leave
     * logic. In single pane, any other open detail screen brings back the summary and stops.
     * Example: single pane at 10005 shows the summary and sets -1, and the next back reaches the
     * save-or-finish check.
     */
    @Override
    public void onBackPressedAction() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null && getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Chosen before the switches because area screens reopen motion detection in the container
        // that matches the layout.
        int detailId = twoPane ? R.id.garmetra_details_container : R.id.garmetra_settings_container;
        if (twoPane) {
            switch (selectedIndex) {
                case 10007:
                case 10008:
                case 10009:
                case 10010:
                    showMotionDetectionFragment(detailId);
                    return;
                case 10011:
                    break;
                default:
                    selectedIndex = -1;
                    break;
            }
        } else {
            switch (selectedIndex) {
                case -1:
                // -1 (the summary is showing) and 10011 both fall through to the leave logic
                // below.
                case 10011:
                    break;
                case 10007:
                case 10008:
                case 10009:
                case 10010:
                    showMotionDetectionFragment(detailId);
                    return;
                default:
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    selectedIndex = -1;
                    // The summary is looked up by tag and reinitialised like in onCreate, since
                    // detail screens replaced it in this container.
                    GarmetraSettingsSummaryFragment settingsFragment = (GarmetraSettingsSummaryFragment) supportFragmentManager.findFragmentByTag("garmetra_fragment_id");

                    if (settingsFragment == null) {
                        settingsFragment = new GarmetraSettingsSummaryFragment();
                    }
                    settingsFragment.deviceSerialNo = serialNumber;
                    settingsFragment.cameraOnline = cameraOnline;
                    settingsFragment.listPosition = listPosition;
                    settingsFragment.deviceId = deviceId;
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.garmetra_settings_container, settingsFragment, "garmetra_fragment_id");
                    transaction.commit();
                    toolbar.setTitle(getString(R.string.camera_settings));
                    return;
            }
        }
        // Unsaved changes are sent before leaving, otherwise the result is returned right away
        if (selectedIndex == 10011) {
            // First-time setup path: when online and the settings differ from the backup, a
            // request is sent with the motion detection fragment's own setting and serial, and
            // that fragment passed as the callback. The activity does not finish here, and nothing
            // happens when that fragment is absent.
            if (cameraOnline && !(ZoneStatusUtils.settingsEqual(backupSettings, cameraSettings))) {
                GarmetraDeviceInfoFragment motionDetectionFragment = (GarmetraDeviceInfoFragment) getSupportFragmentManager().findFragmentByTag("garmetra_motion_detection_fragment");
                if (motionDetectionFragment != null) {
                    SubscriptionManager.INSTANCE.makeRequest(new PartnerCameraRequest(0, motionDetectionFragment.cameraSetting, null, motionDetectionFragment.serialNo), CameraRequestHandler.getInstance(), motionDetectionFragment);
                }
            } else {
                finishWithResult();
            }
            return;
        }
        if (cameraOnline && !(ZoneStatusUtils.settingsEqual(backupSettings, cameraSettings))) {
            GarmetraSettingsSummaryFragment summaryFragment = (GarmetraSettingsSummaryFragment) getSupportFragmentManager().findFragmentByTag("garmetra_fragment_id");
            // The summary fragment's changed flag is cleared, and its presenter saves its settings
            // under its serial. This branch does not finish the activity.
            summaryFragment.settingsChanged = false;
            summaryFragment.presenter.saveSettings(summaryFragment.settings, summaryFragment.deviceSerialNo);
        } else {
            finishWithResult();
        }
    }

    @Override
    public void setImageBytes(byte[] imageBytes) {
        // Stores the array reference as given.
        this.imageBytes = imageBytes;
    }

    @Override
    public byte[] getImageBytes() {
        return imageBytes;
    }

    /**
     * garmetra_list_position is always -1 here. The real list position goes under
     * garmetra_list_click_position, together with the settings, device id and collected statuses.
     */
    @Override
    public void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("garmetra_list_position", -1);
        returnIntent.putExtra("garmetra_list_click_position", listPosition);
        returnIntent.putExtra("garmetra_device_serial_no", serialNumber);
        returnIntent.putExtra("garmetra_settings", cameraSettings);
        returnIntent.putExtra("garmetra_device_id", deviceId);
        // The statuses are whatever addCameraStatuses has accumulated during this activity's life.
        returnIntent.putParcelableArrayListExtra("garmetra_camera_list_status", cameraStatusList);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void refreshFragments() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // In two-pane outside first-time setup, the details container is expected to hold the name
        // screen when online and the info screen when offline, and it is cast accordingly. That
        // fragment then receives the current settings.
        if (twoPane && selectedIndex != 10011) {
            Fragment fragment = supportFragmentManager.findFragmentById(R.id.garmetra_details_container);
            if (cameraOnline) {
                EditGarmetraCameraNameFragment nameFragment = (EditGarmetraCameraNameFragment) fragment;
                nameFragment.cameraSetting = cameraSettings;
                nameFragment.onSettingsRefreshed();
                PartnerCameraSetting setting = nameFragment.cameraSetting;
                if (setting != null) {
                    nameFragment.cameraName = setting.getCameraName();
                    // The chained assignment gives changedCameraName and the edit field the same
                    // saved name as cameraName, so no pending edit remains.
                    String cameraName = nameFragment.changedCameraName = nameFragment.cameraSetting.getCameraName();
                    nameFragment.nameEditText.setText(cameraName);
                }
            } else {
                GarmetraCameraInfoFragment cameraInfoFragment = (GarmetraCameraInfoFragment) fragment;
                cameraInfoFragment.onSettingsRefreshed();
                cameraInfoFragment.cameraSetting = cameraSettings;
                cameraInfoFragment.updateCameraInfo();
            }
        }

        // In first-time setup, the motion detection screen is rebuilt through
        // showMotionDetectionFragment so that its arguments carry the current settings.
        if(selectedIndex == 10011) {
            int detailId = twoPane ? R.id.garmetra_details_container : R.id.garmetra_settings_container;
            showMotionDetectionFragment(detailId);
        }
    }

    @Override
    public void addCameraStatuses(ArrayList<CameraStatusInfo> edCameraStatusList) {
        // Appends with no de-duplication; the argument must not be null.
        cameraStatusList.addAll(edCameraStatusList);
    }
}
