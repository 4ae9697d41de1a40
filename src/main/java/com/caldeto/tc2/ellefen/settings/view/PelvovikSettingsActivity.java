/*
 * Runs a two-level settings flow for one DoorBell: a summary fragment plus detail pages, each
 * keyed by an int page code and a fragment tag. On a wide layout the detail pages sit in a details
 * container beside the summary; otherwise every page takes turns in the single settings container.
 * The field pendingPage holds the code of the page last shown. Each show method sets it, it is
 * saved across recreation and replayed in onCreate, and the back handler reads it to choose where
 * to go. Values move between pages through fragments: getSettingsFragmentSettings and getLockList
 * read them from the fragment under a tag, and the next page receives them in its argument Bundle.
 * Before each replace, an existing fragment is swapped for a fresh copy built from its saved state
 * by recreateFragment.
 */
package com.caldeto.tc2.ellefen.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;
import com.caldeto.tc2.ellefen.view.DoorBellPartitionListFragment;
import com.caldeto.tc2.ellefen.view.ElleFenLockFragment;
import com.northstar.connect.R;

import app.analytics.AppHelper;
import association.FeatureFlags;
import action.ActionDispatcher;
import logging.LogUtils;
import app.partition.PartitionSyncManager;

import java.util.ArrayList;

/**
 * Fragments get this activity as their settingsRequest or flowNavigator, which gives them a path
 * back to the overridden callbacks such as onSettingSelected, onDataChanged and
 * onSettingRequested.
 */
public class PelvovikSettingsActivity extends BaseActivity implements ActionDispatcher {
    private static final String TAG = "PelvovikSettingsActivity";
    public Toolbar toolbar;
    public DoorBell doorBell;
    /**
     * Taken from the intent extra "pelvovik_list_position", or -1 when it is absent. It is only
     * forwarded into the summary fragment's arguments.
     */
    public int listPosition;
    /**
     * Set when the activity object is constructed. onDestroy reports the whole lifetime as seconds
     * since this value.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * -1 means no detail page is open. Otherwise it holds the last page code, for example 1018 for
     * the chime page, and is saved under "pelvovik_pending_page".
     */
    public int pendingPage = -1;
    /**
     * Fixed in onCreate and read by every container choice: true puts detail pages in the details
     * container, false puts them in the settings container.
     */
    public boolean isTwoPane;
    /**
     * Read only when the summary fragment is created new, as its "force_fetch_camera_details"
     * argument. onSettingRequested sets it.
     */
    public boolean forceFetchCamera = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelvovik_settings);
        // Every page builder later calls doorBell.getCamera() and parses doorBell.partitionID, so
        // they all rely on this lookup yielding a DoorBell.
        doorBell = FeatureFlags.getInstance().getDoorBell(getIntent());
        listPosition = getIntent().getIntExtra("pelvovik_list_position", -1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.settings));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Two-pane is decided by whether the inflated layout contains the details container at
        // all.
        isTwoPane = findViewById(R.id.pelvovik_details_container) != null;
        // On a first launch pendingPage stays -1. Only a recreated activity gets back the page it
        // was showing.
        if (savedInstanceState != null) {
            pendingPage = savedInstanceState.getInt("pelvovik_pending_page", -1);
        }
        // The summary always goes into the settings container first. Null settings and a null list
        // are passed because a new summary has nothing to inherit. A summary restored by tag is
        // recreated instead and ignores these arguments.
        showSettingSummaryPage(R.id.pelvovik_settings_container, null, null);
        // Replays the saved page after the summary is set up. For example, rotating while on the
        // chime page saves 1018, and onCreate then calls showSettingPage(1018), which reopens the
        // chime fragment.
        if (pendingPage != -1) showSettingPage(pendingPage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pelvovik_pending_page", pendingPage);
    }


    @Override
    public final void onBackPressedAction() {
        // If the fragment in the active container reports isReady(), this method does nothing at
        // all. The cast requires every fragment placed in these containers to be a BaseFragment.
        int containerId = isTwoPane?R.id.pelvovik_details_container:R.id.pelvovik_settings_container;
        Fragment navigableFragment = getSupportFragmentManager().findFragmentById(containerId);
        boolean isNaviagtable = (navigableFragment != null && ((BaseFragment)navigableFragment).isReady());
        if (!isNaviagtable) {
            // Hide soft input keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

            containerId = isTwoPane?R.id.pelvovik_details_container:R.id.pelvovik_settings_container;
            // Single pane: the page being left is found by pendingPage. Its own tag is used to
            // read its settings and lock list, which are passed on to the summary. These values
            // only take effect if the summary is created new, because showSettingSummaryPage
            // ignores them for an existing one.
            if(!isTwoPane) {

                switch (pendingPage) {
                    case 1014:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.h"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.h"));
                        break;
                    // Here the method returns instead of breaking, so the reset below is skipped.
                    // showLedFragment has already set pendingPage to 1014. Trace: colour page,
                    // back, LED page (1014), back, summary built from the "...view.h" fragment,
                    // pendingPage -1.
                    case 1015:
                        // Going back from the LED colour page shows the LED page again.
                        showLedFragment(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.g"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.g"));
                        return;
                    case 1016:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.b"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.b"));
                        break;
                    case 1021:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.c"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.c"));
                        break;
                    case 1017:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.f"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.f"));
                        break;
                    case 1019:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.i"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.i"));
                        break;
                    case 1020:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.j"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.j"));
                        break;
                    case 1018:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.a"),
                                getLockList("com.caldeto.tc2.ellefen.settings.view.a"));
                        break;
                    case 1028:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("DoorBellPartitionListFragment"),
                                getLockList("DoorBellPartitionListFragment"));
                        break;
                    case 1022:
                        showSettingSummaryPage(containerId,
                                getSettingsFragmentSettings("ElleFenLockFragment"),
                                getLockList("ElleFenLockFragment"));
                        break;
                    // This covers -1 and any unlisted code: no detail page is open, so the
                    // activity ends with RESULT_OK and its own launch intent.
                    default:
                        setResult(RESULT_OK, getIntent());
                        finish();
                        return;
                }
                // After returning to the summary, the next back press takes the default branch and
                // finishes the activity.
                pendingPage = -1;

            } else {
                if(pendingPage == 1015) {
                    showLedFragment(containerId,getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.g"),
                            getLockList("com.caldeto.tc2.ellefen.settings.view.g"));
                    return;
                }
                // The changed name and partition are put into the result intent only when a
                // summary fragment exists under its tag. Otherwise the intent is returned as it
                // came in.
                ElleFenSettings doorBellSettings = getSettingsFragmentSettings("PelvovikSettingsSummaryFragment");
                if(doorBellSettings!=null) {
                    getIntent().putExtra("pelvovik_changed_name", doorBellSettings.getPartnerDeviceName());
                    getIntent().putExtra("pelvovik_changed_partition", doorBell.partitionID);
                }
                // setResult runs before the dispatcher call so the result is already set if that
                // back press finishes the activity.
                setResult(RESULT_OK, getIntent());
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both calls measure the time from construction up to destruction.
        LogUtils.d(TAG, AppUtils.secondsSince(startTime));
        AppHelper.tagEventSingle(this, "Pelvovik Settings", "Duration", AppUtils.secondsSince(startTime));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is turned into a back press through the dispatcher. The item is
        // still passed to super, whose return value is used.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null when no fragment is registered under the tag. When one is found it must be a
     * BaseSettingsFragment, and its settings field is returned as is.
     */
    public final ElleFenSettings getSettingsFragmentSettings(String tag_fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(tag_fragment) != null) {
            return ((BaseSettingsFragment) fragmentManager.findFragmentByTag(tag_fragment)).settings;
        }
        return null;
    }


    /**
     * Unlike getSettingsFragmentSettings, a missing fragment gives an empty list, not null. A
     * found fragment must be a BaseSettingsFragment.
     */
    public final ArrayList<AutomationLockInfo> getLockList(String tag_fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(tag_fragment) != null) {
            return ((BaseSettingsFragment) fragmentManager.findFragmentByTag(tag_fragment)).lockList;
        }

        return new ArrayList<>();
    }

    /**
     * A page picked on the summary is opened directly. The summary itself is not rebuilt here,
     * unlike in onSettingRequested.
     */
    @Override
    public final void onSettingSelected(int pageTag) {
        showSettingPage(pageTag);
    }

    @Override
    public final void onDataChanged(int page, Object data) {
        // Only page 1022 reacts, and data must then be an ArrayList of AutomationLockInfo. The new
        // list only reaches the lock page when no "ElleFenLockFragment" exists yet, because a
        // recreated one keeps its restored state.
        if(page == 1022){
            int containerId = isTwoPane?R.id.pelvovik_details_container:R.id.pelvovik_settings_container;
            ArrayList<AutomationLockInfo> list = (ArrayList<AutomationLockInfo>)data;

            showDoorLockFragment(containerId, getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"), list);
        }
    }


    @Override
    public final void onSettingRequested(int pendingPage) {
        // The flag is true only for the lock page. In two-pane it is used to rebuild the summary
        // and is then cleared. In single pane it stays set, so a summary created later, for
        // example on back from page 1022, gets force_fetch_camera_details = true.
        forceFetchCamera = pendingPage ==1022;
        // Two-pane rebuilds the summary in the left container from its own settings and list
        // before the requested page opens in the details container.
        if(isTwoPane) {
            showSettingSummaryPage(R.id.pelvovik_settings_container,
                    getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                    getLockList("PelvovikSettingsSummaryFragment"));
            forceFetchCamera = false;
        }
        showSettingPage(pendingPage);
    }

    /**
     * The code is stored before the switch. A code outside the cases is still stored, but no
     * fragment is shown.
     */
    public final void showSettingPage(int pageTag) {

        pendingPage = pageTag;

        // The keyboard is hidden before swapping pages, so it does not stay open over the next
        // page.
        if (getWindow() != null) {
            UIUtils.hideKeyboard(this, getWindow().getDecorView().getRootView());
        }

        int containerId;

        if(isTwoPane)
            containerId = R.id.pelvovik_details_container;
        else
            containerId =  R.id.pelvovik_settings_container;

        // Page codes map to pages as follows: 1014 LED brightness, 1015 LED colour, 1016 device
        // info, 1021 device name, 1017 video quality, 1019 motion detection, 1020 speaker volume,
        // 1018 chime, 1028 partition list, 1022 door lock.
        switch (pendingPage) {
            case 1014:
                showLedFragment(containerId,
                        getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"));
                break;
            case 1015:
                // The colour page takes its settings from the LED brightness fragment under
                // "...view.h", not from the summary, so it builds on the brightness page's values.
                // Its lock list still comes from the summary.
                setPelvoVikLEDCOLORSettingFragment(
                        getSettingsFragmentSettings("com.caldeto.tc2.ellefen.settings.view.h"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1016:
                setPelvoVikDeviceInfoSettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1021:
                setPelvoVikDeviceNameSettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1017:
                LogUtils.d(TAG,">>>> get : "+getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"));
                setPelvoVikImageQualitySettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1019:
                setPelvoVikMotionDetectionSettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1020:
                setPelvoVikSpeakerVolumeSettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1018:
                setPelvoVikChimeSettingFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                        containerId);
                break;
            case 1028:
                setPelvoVikPartitionFragment(getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"),
                         containerId);
                break;
            case 1022:
                showDoorLockFragment(containerId,
                        getSettingsFragmentSettings("PelvovikSettingsSummaryFragment"),
                        getLockList("PelvovikSettingsSummaryFragment"));
                break;
        }

    }

    /**
     * Every settings page builder below follows the same steps: look the fragment up by tag,
     * create it or recreate it, attach arguments, set the title, register the callback, then
     * replace with that same tag. The tag must stay the same because the back handler and the
     * getters find the page through it.
     */
    private void setPelvoVikLEDCOLORSettingFragment(ElleFenSettings savedLedBrightnessFragmentData,
                                                   ArrayList<AutomationLockInfo> list, int containerId) {

        LogUtils.d(TAG, "setPelvoVikLEDCOLORSettingFragment");
        // pendingPage is set here as well as in showSettingPage, so the code always matches the
        // fragment being put on screen.
        pendingPage = 1015;

        FragmentManager fragmentManager = getSupportFragmentManager();
        LedColorFragment ledColorFragment = (LedColorFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.g");


        if (ledColorFragment == null) {
            ledColorFragment = new LedColorFragment();
        } else {
            ledColorFragment = (LedColorFragment) recreateFragment(ledColorFragment);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", savedLedBrightnessFragmentData);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        // Integer.parseInt needs partitionID to be a decimal integer string. Anything else throws
        // NumberFormatException before any transaction is started.
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        ledColorFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.led_color));
        ledColorFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, ledColorFragment, "com.caldeto.tc2.ellefen.settings.view.g");
        // commit() schedules the replace instead of running it at once. A lookup by this tag right
        // after the call may not see the new fragment yet.
        transaction.commit();

    }

    /**
     * Arguments come only from newInstance, when no lock fragment exists. A recreated one keeps
     * its restored state, so savedDoorLockPageData and list are not used for it.
     */
    public final void showDoorLockFragment(int containerId, ElleFenSettings savedDoorLockPageData,
                                      ArrayList<AutomationLockInfo> list) {

        pendingPage = 1022;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ElleFenLockFragment doorBellLockFragment = (ElleFenLockFragment) fragmentManager.findFragmentByTag("ElleFenLockFragment");

        if (doorBellLockFragment == null) {
            doorBellLockFragment = ElleFenLockFragment.newInstance(doorBell, list, true, doorBell.slot, Integer.parseInt(doorBell.partitionID),savedDoorLockPageData);
        } else {
            doorBellLockFragment = (ElleFenLockFragment) recreateFragment(doorBellLockFragment);
        }

        toolbar.setTitle(getString(R.string.door_lock));
        // The lock page is wired through flowNavigator, not settingsRequest like the other pages.
        doorBellLockFragment.flowNavigator = this;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, doorBellLockFragment, "ElleFenLockFragment");
        transaction.commit();

    }
    /**
     * Arguments are set on every call, for new and recreated instances alike. A new page takes the
     * settings passed in; a recreated one keeps its restored settings. Both take the list passed in.
     */
    public final void showLedFragment(int containerId, ElleFenSettings savedPelvovikSettingObject, ArrayList<AutomationLockInfo> list) {
        LogUtils.d(TAG, "setPelvoVikLEDSettingFragment");
        // Setting 1014 here is what sends a later back press from this page to the summary,
        // including when this page was reached by backing out of the colour page.
        pendingPage = 1014;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The back handler and the colour page read this same "...view.h" tag to fetch the LED
        // page's settings.
        LedBrightnessFragment ledBrightnessFragment = (LedBrightnessFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.h");

        if (ledBrightnessFragment == null)
            ledBrightnessFragment = new LedBrightnessFragment();
        else
            ledBrightnessFragment = (LedBrightnessFragment) recreateFragment(ledBrightnessFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", savedPelvovikSettingObject);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        ledBrightnessFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.led));
        ledBrightnessFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, ledBrightnessFragment, "com.caldeto.tc2.ellefen.settings.view.h");
        transaction.commit();

    }

    private void setPelvoVikSpeakerVolumeSettingFragment(ElleFenSettings elleFenSettings,
                                                        ArrayList<AutomationLockInfo> list, int containerId) {
        LogUtils.d(TAG, "setPelvoVikSpeakerVolumeSettingFragment");
        // The speaker volume page uses the shared argument keys and sets its arguments again even
        // when it is recreated.
        pendingPage = 1020;

        FragmentManager fragmentManager = getSupportFragmentManager();
        SpeakerVolumeFragment speakerVolumeFragment = (SpeakerVolumeFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.j");

        if (speakerVolumeFragment == null)
            speakerVolumeFragment = new SpeakerVolumeFragment();
        else
            speakerVolumeFragment = (SpeakerVolumeFragment) recreateFragment(speakerVolumeFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", elleFenSettings);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        speakerVolumeFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.speaker_volume));
        speakerVolumeFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, speakerVolumeFragment, "com.caldeto.tc2.ellefen.settings.view.j");
        transaction.commit();

    }

    private void setPelvoVikDeviceNameSettingFragment(ElleFenSettings elleFenSettings, ArrayList<AutomationLockInfo> list, int containerId) {

        LogUtils.d(TAG, "setPelvoVikDeviceNameSettingFragment");
        // The device name page, under tag "...view.c", is also where the two-pane back path later
        // reads the partner device name from the summary's settings.
        pendingPage = 1021;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DeviceNameFragment deviceNameFragment = (DeviceNameFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.c");

        if (deviceNameFragment == null)
            deviceNameFragment = new DeviceNameFragment();
        else
            deviceNameFragment = (DeviceNameFragment) recreateFragment(deviceNameFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", elleFenSettings);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        deviceNameFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.rename));
        deviceNameFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, deviceNameFragment, "com.caldeto.tc2.ellefen.settings.view.c");
        transaction.commit();

    }

    private void setPelvoVikDeviceInfoSettingFragment(ElleFenSettings elleFenSettings, ArrayList<AutomationLockInfo> list, int containerId) {
        LogUtils.d(TAG, "setPelvoVikDeviceInfoSettingFragment");
        pendingPage = 1016;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DeviceInfoFragment deviceInfoFragment = (DeviceInfoFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.b");

        // Arguments are built only when this fragment is created new. Only this page gets the
        // whole DoorBell under "pelvovik_object", and it gets no selected partition.
        if (deviceInfoFragment == null) {
            deviceInfoFragment = new DeviceInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("pelvovik_object", doorBell);
            bundle.putParcelable("doorbell_settings", elleFenSettings);
            bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
            bundle.putParcelableArrayList("doorbell_lock_list", list);
            deviceInfoFragment.setArguments(bundle);
        } else
            deviceInfoFragment = (DeviceInfoFragment) recreateFragment(deviceInfoFragment);

        // The title and callback are set again on both new and recreated instances, since a
        // recreated fragment is a new object without them.
        toolbar.setTitle(getString(R.string.device_information));
        deviceInfoFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, deviceInfoFragment, "com.caldeto.tc2.ellefen.settings.view.b");
        transaction.commit();


    }

    private void setPelvoVikMotionDetectionSettingFragment(ElleFenSettings savedMotionDetectionObject, ArrayList<AutomationLockInfo> list, int containerId) {
        LogUtils.d(TAG, "setPelvoVikMotionDetectionSettingFragment");
        // The motion detection page rebuilds its arguments on every call, so a recreated instance
        // is given the settings passed in along with its restored state.
        pendingPage = 1019;

        FragmentManager fragmentManager = getSupportFragmentManager();
        MotionDetectionFragment motionDetectionFragment = (MotionDetectionFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.i");

        if (motionDetectionFragment == null)
            motionDetectionFragment = new MotionDetectionFragment();
        else
            motionDetectionFragment = (MotionDetectionFragment) recreateFragment(motionDetectionFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", savedMotionDetectionObject);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        motionDetectionFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.motion_detection));
        motionDetectionFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, motionDetectionFragment, "com.caldeto.tc2.ellefen.settings.view.i");
        transaction.commit();

    }

    private void setPelvoVikChimeSettingFragment(ElleFenSettings savedImageQualityFragmentData, ArrayList<AutomationLockInfo> list, int containerId) {
        LogUtils.d(TAG, "setPelvoVikChimeSettingFragment");
        // The chime page is registered under "...view.a", which the back handler's case 1018
        // reads.
        pendingPage = 1018;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DoorBellChimeSettingsFragment doorBellDoorBellChimeSettingsFragment = (DoorBellChimeSettingsFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.a");

        if (doorBellDoorBellChimeSettingsFragment == null)
            doorBellDoorBellChimeSettingsFragment = new DoorBellChimeSettingsFragment();
        else
            doorBellDoorBellChimeSettingsFragment = (DoorBellChimeSettingsFragment) recreateFragment(doorBellDoorBellChimeSettingsFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", savedImageQualityFragmentData);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        doorBellDoorBellChimeSettingsFragment.setArguments(bundle);

        toolbar.setTitle(getString(R.string.chimes));
        doorBellDoorBellChimeSettingsFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, doorBellDoorBellChimeSettingsFragment, "com.caldeto.tc2.ellefen.settings.view.a");
        transaction.commit();

    }

    private void setPelvoVikImageQualitySettingFragment(ElleFenSettings savedImageQualityFragmentData,
                                                       ArrayList<AutomationLockInfo> list , int containerId) {

        LogUtils.d(TAG, "setPelvoVikImageQualitySettingFragment");
        // This page is the video quality fragment under "...view.f", reached through page code
        // 1017.
        pendingPage = 1017;

        FragmentManager fragmentManager = getSupportFragmentManager();
        VideoQualityFragment videoQualityFragment = (VideoQualityFragment) fragmentManager.findFragmentByTag("com.caldeto.tc2.ellefen.settings.view.f");

        if (videoQualityFragment == null)
            videoQualityFragment = new VideoQualityFragment();
        else
            videoQualityFragment = (VideoQualityFragment) recreateFragment(videoQualityFragment);

        Bundle bundle = new Bundle();
        bundle.putParcelable("doorbell_settings", savedImageQualityFragmentData);
        bundle.putString("doorbell_partner_id", String.valueOf(doorBell.getCamera().device.getPartner().getPartnerId()));
        bundle.putInt("doorbell_selected_partition", Integer.parseInt(doorBell.partitionID));
        bundle.putParcelableArrayList("doorbell_lock_list", list);

        videoQualityFragment.setArguments(bundle);
        toolbar.setTitle(getString(R.string.image_quality));
        videoQualityFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, videoQualityFragment, "com.caldeto.tc2.ellefen.settings.view.f");
        transaction.commit();

    }


    private void setPelvoVikPartitionFragment(ElleFenSettings savedImageQualityFragmentData, ArrayList<AutomationLockInfo> list, int containerId) {

        // Unlike the other pages, this one gets no settingsRequest callback. Its inputs reach the
        // fragment only through the factory.
        pendingPage = 1028;

        FragmentManager fragmentManager = getSupportFragmentManager();
        DoorBellPartitionListFragment savePartitionListFragmentData = (DoorBellPartitionListFragment) fragmentManager.findFragmentByTag("DoorBellPartitionListFragment");

        if (savePartitionListFragmentData == null) {
            // Without a PartitionSyncManager instance, the list passed on is null rather than
            // empty, and the case is only logged.
            PartitionSyncManager instance = PartitionSyncManager.getInstance();
            ArrayList partitionList = null;
            if (instance != null) {
                 partitionList = instance.getUnacknowledgedPartitions();
            } else {
                LogUtils.d(TAG, "setPelvoVikPartitionFragment PartitionSyncManager instance is null");
            }

            // The settings and lock list are used only when the fragment is created new. A
            // recreated list fragment relies on its saved state.
            savePartitionListFragmentData = DoorBellPartitionListFragment.DoorBellPartitionListFactory
                    .newInstance(doorBell,partitionList,true,
                            1,savedImageQualityFragmentData,list);
        } else
            savePartitionListFragmentData = (DoorBellPartitionListFragment) recreateFragment(savePartitionListFragmentData);


        // The title is set from the resource id directly, with the same result as passing
        // getString of that id.
        toolbar.setTitle(R.string.partition_name);

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, savePartitionListFragmentData, "DoorBellPartitionListFragment");
        transaction.commit();

    }
    /**
     * Arguments are built only for a new summary. The list may be null, as onCreate passes it, and
     * forceFetchCamera is captured at that moment. An existing summary is recreated from its saved
     * state and keeps it.
     */
    public final void showSettingSummaryPage(int containerId, ElleFenSettings savedPelvovikSettingObject, ArrayList<AutomationLockInfo> list) {
        LogUtils.d(TAG, "setPelvoVikSettingFragment");
        FragmentManager fragmentManager = getSupportFragmentManager();
        PelvovikSettingsSummaryFragment pelvovikSettingsSummaryFragment =
                (PelvovikSettingsSummaryFragment) fragmentManager.findFragmentByTag("PelvovikSettingsSummaryFragment");

        if (pelvovikSettingsSummaryFragment == null) {
            pelvovikSettingsSummaryFragment = new PelvovikSettingsSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pelvovik_list_position", listPosition);
            bundle.putParcelable("pelvovik_object", doorBell);
            bundle.putParcelable("doorbell_settings", savedPelvovikSettingObject);
            bundle.putParcelableArrayList("doorbell_lock_list", list);
            bundle.putBoolean("force_fetch_camera_details", forceFetchCamera);
            pelvovikSettingsSummaryFragment.setArguments(bundle);
        } else {
            pelvovikSettingsSummaryFragment = (PelvovikSettingsSummaryFragment) recreateFragment(pelvovikSettingsSummaryFragment);
        }

        toolbar.setTitle(getString(R.string.settings));
        // The summary calls back through settingsRequest, which is how onSettingSelected and
        // onSettingRequested are reached.
        pelvovikSettingsSummaryFragment.settingsRequest = this;

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, pelvovikSettingsSummaryFragment, "PelvovikSettingsSummaryFragment");
        transaction.commit();
    }

    // Removes the fragment and returns a new instance restored from its saved state.
    public final Fragment recreateFragment(Fragment f) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // saveFragmentInstanceState needs f to be currently added to this FragmentManager.
            // Otherwise it throws, and the throw is wrapped below.
            Fragment.SavedState savedState = fm.saveFragmentInstanceState(f);
            // Class.newInstance needs a public no-argument constructor on the fragment class.
            Fragment newInstance = f.getClass().newInstance();
            // The saved state must be set before the new instance is added to the manager, which
            // the caller does in its replace.
            newInstance.setInitialSavedState(savedState);
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // The old instance is removed in its own transaction. That transaction is committed
            // before the caller's replace, so both are queued in that order.
            transaction.remove(f);
            transaction.commit();
            return newInstance;
        } catch (Exception e) {
            // Any failure, whether from saving state, reflection or committing, becomes an
            // unchecked exception naming the fragment class.
            throw new RuntimeException("Cannot re-instantiate fragment " + f.getClass().getName(), e);
        }
    }
}
