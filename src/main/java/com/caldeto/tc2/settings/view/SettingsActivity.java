/*
 * Builds the settings list by adding one item per supported feature and storing each item's index
 * in a static SessionManager position field, then routes selections to detail screens or other
 * activities. One int, mSelectedSettingPosition, holds either a list index or a fixed code from
 * 999 to 1026, and showSettingAt, handleBackPress and onFragmentAction all branch on it, so a back
 * press depends on which screen was opened last. When the layout has details_container the details
 * go beside the list, otherwise they replace the list in settings_container. Most detail screens
 * are looked up by tag, rebuilt through recreateFragment, then committed with replace. Fragments
 * get this activity as their presenter, actionHandler or navigator and call back through
 * onFragmentAction and onSettingClicked. The selected position and location id are saved and
 * restored across recreation.
 */
package com.caldeto.tc2.settings.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AppHelper;
import app.biometric.BiometricAuthHelper;
import app.dealer.model.DealerMessageDetailResponse;
import app.devices.DeviceIconItem;
import app.helpshift.ExternalActivityLauncher;
import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.DeviceFlags;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.location.view.ManageLocationsFragment;
import com.caldeto.tc2.core.utils.DoorBellDataLoader;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.alexa.AlexaIntegrationActivity;
import com.caldeto.tc2.core.webview.view.WebViewFragment;
import com.caldeto.tc2.geofence.view.GeofenceMapFragment;
import com.caldeto.tc2.home.panelwifisetup.view.PanelEnrollmentActivity;
import com.caldeto.tc2.mfa.view.MfaActivity;
import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;
import com.caldeto.tc2.wifisetup.WifiSetupActivity;
import com.northstar.connect.R;

import action.ActionDispatcher;
import session.SessionManager;
import logging.Logger2;
import config.ServerEnvironment;
import features.FeatureFlags;

import java.util.ArrayList;

/**
 * Settings screen: the list of settings and the screen of the selected setting.
 */
public class SettingsActivity extends BaseActivity implements ActionDispatcher
{
    /**
     * True when the inflated layout contains details_container. It is set in onCreate before
     * initFragments runs, and every container choice of the form "details_container or
     * settings_container" reads it.
     */
    public boolean mTwoPane;
    /**
     * The set*Fragment helpers and showSettingsList call setTitle on this without a null check, so
     * the layout must provide R.id.toolbar before any of them runs.
     */
    public Toolbar toolbar;
    /**
     * -1 means only the list is shown. Any other value is either an index into settingItems,
     * matching one of the SessionManager position fields, or a fixed screen code such as 1008 or
     * 1024. It is saved under CURRENT_SELECTED_INDEX and restored in onCreate.
     */
    public int mSelectedSettingPosition = -1;
    /**
     * Display order of the list. The index of each item equals the value stored in its
     * SessionManager position field at the moment it was added, which is why every add in onCreate
     * is paired with assigning featureIndex.
     */
    public final ArrayList<DeviceIconItem> settingItems = new ArrayList<>();
    /**
     * Location id remembered when action 1009 opens the geofence edit screen. onActivityResult
     * case 1000 uses it to reopen the geofence settings, and action 1008 resets it to 0. It is
     * saved under selected_location_id.
     */
    public long mSelectedLocationId = 0;

    /**
     * Evaluated once, when the activity instance is constructed, from CommonCache. It is true if
     * isRefreshing holds, or if userInfo is present and its marketing default value is 1. A null
     * userInfo counts as false for the second part.
     */
    public final boolean isDealerSettingEnabled = Boolean.valueOf(CommonCache.getInstance().isRefreshing) || (
            (CommonCache.getInstance().userInfo != null && CommonCache.getInstance().userInfo.getIsMarketingDefaultValue() == 1));
    /**
     * Read from the intent in onCreate. When true, the activity opens screen 1010 on start, a back
     * press from 1010 finishes the activity instead of returning to notification settings, and
     * openWebPageFragment forwards the flag in the page arguments.
     */
    public boolean fromCameraNotification;
    /**
     * Read from the intent in onCreate. When true, the activity starts on the dealer message list
     * (1024), and a back press from 1024 finishes the activity instead of returning to the dealer
     * screen.
     */
    public boolean fromUnreadDealerMessages;

    @Override
    public final void onBackPressedAction()
    {
        if (!canNavigateBack()) {
            handleBackPress();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //below are the positions of features; -100 matches no list item
        SessionManager.mProfilePosition = -100;
        // These fields are static, so they outlive earlier instances of this activity. Resetting
        // every one of them keeps an index left over from an earlier list from matching a tapped
        // position and routing it to a feature that is no longer listed.
        SessionManager.mLocalyticsPosition = -100;
        SessionManager.mNotificationPosition = -100;
        SessionManager.mGeofencePosition = -100;
        SessionManager.mSecurityPosition = -100;
        SessionManager.mLocationPosition = -100;
        SessionManager.mmUserMgmtPosition = -100;
        SessionManager.mHelpPosition = -100;
        SessionManager.mPanelEnrollmentPosition = -100;
        SessionManager.mAlexaPosition = -100;
        SessionManager.mDiagnosticsPosition = -100;
        SessionManager.mDealerPosition = -100;
        SessionManager.mGoogleHomePos = -100;
        SessionManager.mMfaPosition = -100;
        SessionManager.msetLocationWifiSetup = -100;

        // Next free list index, equal to settingItems.size() after each add. For example, with
        // only profile and geofence supported, profile gets 0, geofence gets 1 and featureIndex
        // ends at 2.
        int featureIndex = 0;
        if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.my_profile))) {
            settingItems.add(new DeviceIconItem(getString(R.string.my_profile), R.drawable.profile));
            // Assigning 1 rather than incrementing gives the right result because profile is the
            // first item that can be added.
            featureIndex = 1;
            SessionManager.mProfilePosition = 0;
        }
        // The shortcut item's index is stored in mLocalyticsPosition, and showSettingAt maps that
        // field to OnScreenShortcutFragment.
        if (FeatureFlags.isAvailable("Security") && DoorBellDataLoader.isSupportedFeature(this, getString(R.string.onscreen_shortcut))) {
            settingItems.add(new DeviceIconItem(getString(R.string.onscreen_shortcut), R.drawable.on_screen_shortcut));
            SessionManager.mLocalyticsPosition = featureIndex;
            featureIndex++;
        }
        // Selecting this item starts a separate activity rather than showing a detail fragment, so
        // handleBackPress finishes this activity if it is still the selected position.
        if (FeatureFlags.isEnabled("alexa_new")) {
            settingItems.add(new DeviceIconItem(getString(R.string.alexa), R.drawable.ic_alexa_settings));
            SessionManager.mAlexaPosition = featureIndex;
            featureIndex++;
        }
        // Selecting this item calls UIUtils.launchGoogleHome, and no fragment is shown for it.
        if (FeatureFlags.isEnabled("google_home")) {
            settingItems.add(new DeviceIconItem(getString(R.string.google_home), R.drawable.ic_google_home_icon_settings));
            SessionManager.mGoogleHomePos = featureIndex;
            featureIndex++;
        }
        if (FeatureFlags.isEnabled("GeofenceStatus") && DoorBellDataLoader.isSupportedFeature(this, getString(R.string.geofence))) {
            // A push notification status of 2 gives a plain item. Any other status, or a null
            // userInfo, adds the same item with the enable_push_notifications_for text as its
            // third constructor argument.
            if (CommonCache.getInstance().userInfo != null && CommonCache.getInstance().userInfo.getPushNotificationStatus() == 2) {
                settingItems.add(new DeviceIconItem(getString(R.string.geofence), R.drawable.geofence));
            } else {
                settingItems.add(new DeviceIconItem(getString(R.string.geofence), R.drawable.geofence, getString(R.string.enable_push_notifications_for)));
            }
            SessionManager.mGeofencePosition = featureIndex;
            featureIndex++;
        }
        // Queried once and reused by the security and multi-factor checks below, so both items
        // depend on the same answer.
        boolean isBiometricAvailable = BiometricAuthHelper.isBiometricAvailable(this);
        if (isBiometricAvailable && DoorBellDataLoader.isSupportedFeature(this, getString(R.string.security))) {
            settingItems.add(new DeviceIconItem(getString(R.string.security), R.drawable.security));
            SessionManager.mSecurityPosition = featureIndex;
            featureIndex++;
        }
        // Needs biometrics plus both flags. The item always carries the msg_enable_biometrics_to
        // text as its third constructor argument.
        if (isBiometricAvailable && FeatureFlags.isEnabled("biometric_feature") && FeatureFlags.isEnabled("IsOTPSupported")) {
            settingItems.add(new DeviceIconItem(getString(R.string.multi_factor_authentication), R.drawable.ic_mfa, getString(R.string.msg_enable_biometrics_to)));
            SessionManager.mMfaPosition = featureIndex;
            featureIndex++;
        }
        LongSparseArray<Location> locationsMap = SessionManager.getLocationMap();
        // Non-regular users get the Locations item whenever the feature is supported. Regular
        // users get it only when the location map holds more than one entry. A null map counts as
        // not more than one.
        if (!AppUtils.isRegularUser() || (
                AppUtils.isRegularUser() && locationsMap != null && locationsMap.size() > 1)) {
            if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.locations))) {
                settingItems.add(new DeviceIconItem(getString(R.string.locations), R.drawable.ic_locations));
                SessionManager.mLocationPosition = featureIndex;
                featureIndex++;
            }
        }
        // Selecting this item starts PanelEnrollmentActivity, a check that showSettingAt makes
        // before any container is chosen.
        if (FeatureFlags.isEnabled("has_panel_wifi_enrollment")) {
            settingItems.add(new DeviceIconItem(getString(R.string.panel_connectivity_setup), R.drawable.ic_signal_wifi));
            SessionManager.mPanelEnrollmentPosition = featureIndex;
            featureIndex++;
        }
        // The wifi setup item is built only for non-regular users, in one of three forms. With
        // WifiSetupV2Enabled on, at most one location, EnableBLEMode enabled and the panel armed,
        // it carries the msg_disarm_security hint. With WifiSetupV2Enabled on and three locations,
        // it is added plain only if EnableBLEMode is available, and otherwise it stays null.
        if (!AppUtils.isRegularUser()) {
            Logger2.log("SettingsActivity", "Not normal user");
            DeviceIconItem locationWifiSetupItem;
            if (FeatureFlags.isEnabled("WifiSetupV2Enabled")) {
                Logger2.log("SettingsActivity", "New feature wifi setup");
                if ((
                        SessionManager.getLocationMap().size() <= 1) && FeatureFlags.isEnabled("EnableBLEMode")) {
                    if (SessionManager.isPanelArmed()) {
                        locationWifiSetupItem = new DeviceIconItem(getString(R.string.msg_change_device_wifi), R.drawable.ic_signal_wifi, getString(R.string.msg_disarm_security));
                    } else {
                        locationWifiSetupItem = new DeviceIconItem(getString(R.string.msg_change_device_wifi), R.drawable.ic_signal_wifi);
                    }
                } else {
                    // With more than one location the item depends on FeatureFlags.isAvailable
                    // rather than isEnabled. A false result leaves it null, so it is skipped
                    // below.
                    locationWifiSetupItem = (
                            SessionManager.getLocationMap().size() > 1 && FeatureFlags.isAvailable("EnableBLEMode")) ? new DeviceIconItem(getString(R.string.msg_change_device_wifi), R.drawable.ic_signal_wifi) : null;
                }
            } else {
                // Without the V2 flag an item is always built. Only the disarm hint depends on
                // EnableBLEMode together with the armed state.
                if (FeatureFlags.isEnabled("EnableBLEMode") && SessionManager.isPanelArmed()) {
                    locationWifiSetupItem = new DeviceIconItem(getString(R.string.msg_change_device_wifi), R.drawable.ic_signal_wifi, getString(R.string.msg_disarm_security));
                } else {
                    locationWifiSetupItem = new DeviceIconItem(getString(R.string.msg_change_device_wifi), R.drawable.ic_signal_wifi);
                }
            }
            // Adding and indexing only when an item exists keeps the positions contiguous with
            // settingItems.
            if (locationWifiSetupItem != null) {
                settingItems.add(locationWifiSetupItem);
                SessionManager.msetLocationWifiSetup = featureIndex;
                featureIndex++;
            }
        }

        // User management is offered only to non-regular users whose build supports the users
        // feature.
        if (!AppUtils.isRegularUser()) {
            if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.users))) {
                settingItems.add(new DeviceIconItem(getString(R.string.users), R.drawable.ic_users));
                SessionManager.mmUserMgmtPosition = featureIndex;
                featureIndex++;
            }
        }

        if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.notifications))) {
            settingItems.add(new DeviceIconItem(getString(R.string.notifications), R.drawable.ic_notification));
            SessionManager.mNotificationPosition = featureIndex;
            featureIndex++;
        }

        // isDealerSettingEnabled was fixed at construction, so a later change in CommonCache does
        // not show or hide this item until the activity is created again.
        if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.dealer)) && isDealerSettingEnabled) {
            settingItems.add(new DeviceIconItem(getString(R.string.dealer), R.drawable.ic_dealer));
            SessionManager.mDealerPosition = featureIndex;
            featureIndex++;
        }

        // Diagnostics needs the data_consent flag and a panel that AppUtils does not report as a
        // legacy 2002 panel.
        if (FeatureFlags.isEnabled("data_consent") && !AppUtils.isLegacyPanel2002()) {
            settingItems.add(new DeviceIconItem(getString(R.string.diagnostics), R.drawable.ic_diagnostics));
            SessionManager.mDiagnosticsPosition = featureIndex;
            featureIndex++;
        }

        // Help is the last item, so featureIndex is not advanced after it.
        if (DoorBellDataLoader.isSupportedFeature(this, getString(R.string.help))) {
            settingItems.add(new DeviceIconItem(getString(R.string.help), R.drawable.help));
            SessionManager.mHelpPosition = featureIndex;
        }
        //Handling Intent
        Intent intent = getIntent();
        // Each missing extra defaults to false.
        fromCameraNotification = intent.getBooleanExtra("from_camera_notification_settings", false);
        fromUnreadDealerMessages = intent.getBooleanExtra("from_unread_dealer_messages_view", false);
        // Kept only as a local, so it influences the starting screen but no later back handling.
        boolean fromDealerCardView = intent.getBooleanExtra("from_dealer_card_view", false);
        // Restore the selected item from savedInstanceState if it contains.
        if (savedInstanceState != null) {
            // Restored state takes priority over the intent extras, so a rotation does not jump
            // back to the notification or dealer screen. The keys match onSaveInstanceState, and a
            // missing key yields Bundle's defaults of 0.
            mSelectedSettingPosition = savedInstanceState.getInt("CURRENT_SELECTED_INDEX");
            mSelectedLocationId = savedInstanceState.getLong("selected_location_id");
        } else if (fromCameraNotification) {
            // Code 1010 makes showSettingAt open the notification list web page.
            mSelectedSettingPosition = 1010;
        } else if (fromUnreadDealerMessages) {
            // Code 1024 makes showSettingAt open the dealer message list.
            mSelectedSettingPosition = 1024;
        } else if (fromDealerCardView) {
            // Uses the dealer item's list index, so showSettingAt routes it through
            // setDealerFragment.
            mSelectedSettingPosition = SessionManager.mDealerPosition;
        }
        // The layout has to be set before the findViewById calls below and before mTwoPane is
        // derived.
        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle(getString(R.string.settings));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        // Shows the navigation arrow. Its clicks arrive as android.R.id.home in
        // onOptionsItemSelected, which runs the same back logic as the system back press.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Logger2.log("SettingsActivity", "Enter initFragments mSelectedSettingPosition :: " + mSelectedSettingPosition);
        // Determine whether two pane or not
        mTwoPane = findViewById(R.id.details_container) != null;
        // Must follow the mTwoPane assignment, because initFragments may call showSettingAt, and
        // that picks the target container from mTwoPane.
        initFragments(settingItems);
    }

    public final boolean canNavigateBack()
    {
        // Only the container that holds details is checked: the details pane in two-pane mode,
        // otherwise the single container that also holds the list.
        int containerId = mTwoPane ? R.id.details_container : R.id.settings_container;
        Fragment settingsFragment = getSupportFragmentManager().findFragmentById(containerId);
        if (settingsFragment != null) {
            // The cast requires every fragment placed in that container to extend BaseFragment.
            // Any other type throws ClassCastException here.
            BaseFragment baseFragment = (BaseFragment) settingsFragment;
            return baseFragment.isReady();
        }
        return false;
    }

    public final void setDealerFragment(int containerIdNew)
    {
        Logger2.log("SettingsActivity", "setDealerFragment");
        // Also reached from handleBackPress for codes 1023, 999 and 1024, so those screens return
        // to the dealer screen. Its position is the dealer list index, so a further back press
        // goes through the final list or finish branch.
        mSelectedSettingPosition = SessionManager.mDealerPosition;
        final FragmentManager fm = getSupportFragmentManager();
        // Looks up any earlier instance by tag. If one exists, recreateFragment copies its saved
        // state into a fresh instance and commits the removal of the old one before the replace
        // below.
        DealerFragment dealerFragment = (DealerFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.a");
        if (dealerFragment == null) {
            dealerFragment = new DealerFragment();
        } else {
            dealerFragment = (DealerFragment) recreateFragment(dealerFragment);
        }
        // The dealer screen gets an empty arguments bundle each time, whether it is new or
        // recreated.
        dealerFragment.setArguments(new Bundle());
        toolbar.setTitle(getString(R.string.title_dealer_connect));
        // The fragment calls back through this reference, for example onFragmentAction 1023, 1024
        // or 1026 paths, so it is set before the transaction.
        dealerFragment.presenter = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerIdNew, dealerFragment, "com.caldeto.tc2.settings.view.a");
        accountTransaction.commit();
    }

    public final void setDealerInfoFragment(int containerId, DealerMessageDetailResponse dealerMessageDetailResponse)
    {
        Logger2.log("SettingsActivity", "setDealerInfoFragment");
        // 1023 is the code that handleBackPress maps back to setDealerFragment.
        mSelectedSettingPosition = 1023;
        final FragmentManager fm = getSupportFragmentManager();
        DealerInfoFragment dealerInfoFragment = (DealerInfoFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.b");
        if (dealerInfoFragment == null) {
            dealerInfoFragment = new DealerInfoFragment();
        } else {
            // The old arguments are read before recreation and put back on the new instance, so a
            // call with null dealer details, as showSettingAt 1023 makes, still shows the last
            // dealer contact data.
            Bundle previousArgs = dealerInfoFragment.getArguments();
            dealerInfoFragment = (DealerInfoFragment) recreateFragment(dealerInfoFragment);
            dealerInfoFragment.setArguments(previousArgs);
        }
        toolbar.setTitle(getString(R.string.contact));
        // Pass the dealer information
        if (dealerMessageDetailResponse != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dealer_contact_number", dealerMessageDetailResponse.contactNumber);
            bundle.putString("dealer_central_station_number", dealerMessageDetailResponse.centralStationNumber);
            bundle.putString("dealer_email", dealerMessageDetailResponse.email);
            bundle.putString("meritage_warranty_portal_url", dealerMessageDetailResponse.warrantyPortalUrl);
            bundle.putString("dealer_website", dealerMessageDetailResponse.website);
            String name = dealerMessageDetailResponse.name != null ? dealerMessageDetailResponse.name : "Security Dealer";
            bundle.putString("dealer_name", name);
            bundle.putString("dealer_logo", dealerMessageDetailResponse.logo);
            dealerInfoFragment.setArguments(bundle);
        }
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerId, dealerInfoFragment, "com.caldeto.tc2.settings.view.b");
        accountTransaction.commit();
    }

    public final void setDealerMessageDetailFragment(int containerId, DealerMessageInfoData dealerMessagesListData)
    {
        Logger2.log("SettingsActivity", "setDealerMessageDetailFragment");
        // 1026 is the code that handleBackPress maps back to setDealerMessageListFragment.
        mSelectedSettingPosition = 1026;
        final FragmentManager fm = getSupportFragmentManager();
        DealerMessageDetailFragment dealerMessageDetailFragment = (DealerMessageDetailFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.c");
        if (dealerMessageDetailFragment == null) {
            dealerMessageDetailFragment = new DealerMessageDetailFragment();
        } else {
            // Carries over the previous message arguments so a recreated detail screen still has a
            // message when called with null data.
            Bundle previousArgs = dealerMessageDetailFragment.getArguments();
            dealerMessageDetailFragment = (DealerMessageDetailFragment) recreateFragment(dealerMessageDetailFragment);
            dealerMessageDetailFragment.setArguments(previousArgs);
        }
        // Pass the dealer message
        if (dealerMessagesListData != null) {
            toolbar.setTitle(getString(R.string.messages));
            Bundle bundle = new Bundle();
            bundle.putParcelable("dealer_message_info", dealerMessagesListData);
            dealerMessageDetailFragment.setArguments(bundle);
        }
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerId, dealerMessageDetailFragment, "com.caldeto.tc2.settings.view.c");
        accountTransaction.commit();
    }

    public final void setDealerMessageListFragment(int containerIdNew)
    {
        Logger2.log("SettingsActivity", "setDealerMessageListFragment");
        // 1024 is the code that handleBackPress maps back to setDealerFragment, or to finish()
        // when the activity was opened from unread dealer messages.
        mSelectedSettingPosition = 1024;
        final FragmentManager fm = getSupportFragmentManager();
        DealerMessageListFragment dealerFragment = (DealerMessageListFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.d");
        if (dealerFragment == null) {
            dealerFragment = new DealerMessageListFragment();
        } else {
            dealerFragment = (DealerMessageListFragment) recreateFragment(dealerFragment);
        }
        toolbar.setTitle(getString(R.string.messages));
        dealerFragment.presenter = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerIdNew, dealerFragment, "com.caldeto.tc2.settings.view.d");
        accountTransaction.commit();
    }

    public final void setGeofenceEditFragment(int containerId, long locationId)
    {
        Logger2.log("SettingsActivity", "setGeofenceEditFragment");
        // 1009 is the code that handleBackPress maps back to the geofence settings screen, using
        // the locationId field of this map fragment.
        mSelectedSettingPosition = 1009;
        final FragmentManager fm = getSupportFragmentManager();
        GeofenceMapFragment geoFenceSettingFragment = (GeofenceMapFragment) fm.findFragmentByTag("com.caldeto.tc2.geofence.view.GeofenceMapFragment");
        if (geoFenceSettingFragment == null) {
            Logger2.log("SettingsActivity", "Creating setGeofenceEditFragment Fragment");
            geoFenceSettingFragment = new GeofenceMapFragment();
        } else {
            geoFenceSettingFragment = (GeofenceMapFragment) recreateFragment(geoFenceSettingFragment);
        }
        toolbar.setTitle(getString(R.string.geofence_settings));
        // A locationId of 0 sets no arguments, as happens for showSettingAt 1009. A non-zero id
        // also marks the screen as opened from settings.
        if (locationId != 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("locationid", locationId);
            bundle.putBoolean("from_settings", true);
            geoFenceSettingFragment.setArguments(bundle);
        }
        // Gives the map fragment a way to call back into this activity, which is set before the
        // transaction commits.
        geoFenceSettingFragment.locationSettingsHelper = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerId, geoFenceSettingFragment, "com.caldeto.tc2.geofence.view.GeofenceMapFragment");
        accountTransaction.commit();
    }

    public final void setGeofenceLocationSelectionFragment(int containerId)
    {
        Logger2.log("SettingsActivity", "setGeofenceLocationSelectionFragment");
        // Uses the geofence list index, so a back press from this screen matches the
        // mGeofencePosition rule in handleBackPress and returns to the list.
        mSelectedSettingPosition = SessionManager.mGeofencePosition;
        final FragmentManager fm = getSupportFragmentManager();
        GeofenceLocationSelectionFragment geoFenceSettingFragment = (GeofenceLocationSelectionFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.e");
        if (geoFenceSettingFragment == null) {
            Logger2.log("SettingsActivity", "Creating setGeofenceLocationSelectionFragment Fragment");
            geoFenceSettingFragment = new GeofenceLocationSelectionFragment();
        } else {
            geoFenceSettingFragment = (GeofenceLocationSelectionFragment) recreateFragment(geoFenceSettingFragment);
        }
        toolbar.setTitle(getString(R.string.geofence_settings));
        geoFenceSettingFragment.actionHandler = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerId, geoFenceSettingFragment, "com.caldeto.tc2.settings.view.e");
        accountTransaction.commit();
    }

    public final void setGeofenceSettingFragment(int containerId, long locationId)
    {
        Logger2.log("SettingsActivity", "setGeofenceSettingFragment locationId: " + locationId);
        // 1008 is the code that handleBackPress maps back to location selection when more than one
        // location exists. Otherwise it falls through to the final list or finish branch.
        mSelectedSettingPosition = 1008;
        final FragmentManager fm = getSupportFragmentManager();
        GeofenceSettingFragment settingFragment = (GeofenceSettingFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.f");
        if (settingFragment == null) {
            Logger2.log("SettingsActivity", "Creating setGeofenceSettingFragment Fragment");
            settingFragment = new GeofenceSettingFragment();
        } else {
            settingFragment = (GeofenceSettingFragment) recreateFragment(settingFragment);
        }
        toolbar.setTitle(getString(R.string.geofence_settings));
        // A locationId of 0 sets no arguments, so the fragment decides the location itself.
        // showSettingAt 1008 passes 0, and the single-location geofence path passes
        // SessionManager's selected id.
        if (locationId != 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("locationid", locationId);
            settingFragment.setArguments(bundle);
        }
        settingFragment.actionHandler = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerId, settingFragment, "com.caldeto.tc2.settings.view.f");
        accountTransaction.commit();
    }

    @Override
    public final void onItemSelected(int position)
    {
        // Analytics are tagged only for profile, notifications, security, locations, help and
        // diagnostics. The first matching position wins, and other positions are routed without an
        // event.
        Logger2.log("SettingsActivity", "onItemSelected: " + position + " mTwoPane: " + mTwoPane);
        Logger2.log("SettingsActivity", "tagLocalyticsSettings");
        if (position == SessionManager.mProfilePosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Profile");
        } else if (position == SessionManager.mNotificationPosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Notifications");
        } else if (position == SessionManager.mSecurityPosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Security");
        } else if (position == SessionManager.mLocationPosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Locations");
        } else if (position == SessionManager.mHelpPosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Help");
        } else if (position == SessionManager.mDiagnosticsPosition) {
            AppHelper.tagEvent(this, "Settings", "Settings Module", "Data Usage");
        }
        // Routing is the same for taps and for onSettingClicked, which forwards here.
        showSettingAt(position);
    }

    // Replaces the fragment with a new instance that keeps its saved state
    public final Fragment recreateFragment(Fragment f)
    {
        // Rebuilds a fragment from its class through a public no-argument constructor and hands it
        // the state captured by saveFragmentInstanceState. The old instance is removed in its own
        // committed transaction, and the new one is returned unattached for the caller to add. Any
        // failure, such as an inaccessible constructor, is rethrown as a RuntimeException naming
        // the fragment class.
        final FragmentManager fm = getSupportFragmentManager();
        try {
            Fragment.SavedState savedState = fm.saveFragmentInstanceState(f);
            Fragment newInstance = (Fragment) f.getClass().newInstance();
            newInstance.setInitialSavedState(savedState);
            androidx.fragment.app.FragmentTransaction removeTransaction = fm.beginTransaction();
            removeTransaction.remove(f);
            removeTransaction.commit();
            return newInstance;
        } catch (Exception e) {
            throw new RuntimeException("Cannot re-instantiate fragment " + f.getClass().getName(), e);
        }
    }

    private void initFragments(ArrayList<DeviceIconItem> items)
    {
        final FragmentManager fm = getSupportFragmentManager();
        // Reuses the list fragment that the FragmentManager restored after recreation when one
        // exists, and always hands it the freshly built items.
        SettingsFragment settingsFragment = (SettingsFragment) fm.findFragmentByTag("settings");
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        settingsFragment.settingItems = items;
        androidx.fragment.app.FragmentTransaction initfragmentTransaction = fm.beginTransaction();
        initfragmentTransaction.replace(R.id.settings_container, settingsFragment, "settings");
        initfragmentTransaction.commit();
        // Clears a saved or requested help position so restoring the activity does not start the
        // external help activity again.
        if (mSelectedSettingPosition == SessionManager.mHelpPosition) {
            mSelectedSettingPosition = -1;
        }
        // A restored or intent-chosen position opens its screen. Otherwise, in two-pane mode, the
        // first item is shown beside the list. Single-pane mode with no selection shows only the
        // list.
        if (mSelectedSettingPosition != -1) {
            showSettingAt(mSelectedSettingPosition);
        } else if (mTwoPane && !items.isEmpty()) {
            showSettingAt(0);
        }
    }

    public final void showSettingsList()
    {
        final FragmentManager fm = getSupportFragmentManager();
        // Clearing the selection first means a later back press reaches the finish() at the end of
        // handleBackPress.
        mSelectedSettingPosition = -1;
        SettingsFragment settingsFragment = (SettingsFragment) fm.findFragmentByTag("settings");
        if (settingsFragment == null) {
            settingsFragment = new SettingsFragment();
        }
        settingsFragment.settingItems = settingItems;
        // Whatever detail screen occupies settings_container is removed before the list goes back
        // in. In two-pane mode the details pane is not touched.
        Fragment currentFragment = fm.findFragmentById(R.id.settings_container);
        if (currentFragment != null) {
            androidx.fragment.app.FragmentTransaction removeTransaction = fm.beginTransaction();
            removeTransaction.remove(currentFragment);
            removeTransaction.commit();
        }
        androidx.fragment.app.FragmentTransaction settingsTransaction = fm.beginTransaction();
        settingsTransaction.replace(R.id.settings_container, settingsFragment, "settings");
        settingsTransaction.commit();
        toolbar.setTitle(getString(R.string.settings));
    }

    public final void showSettingAt(int position)
    {
        // Positions are tested in this order and the first match wins. List indices are small, and
        // the fixed codes 999 to 1026 come after them.
        mSelectedSettingPosition = position;
        /* Hide Keyboard */
        if (getWindow() != null)
            UIUtils.hideKeyboard(this, getWindow().getDecorView().getRootView());
        // Panel enrollment starts its own activity, so it is checked before any container is
        // chosen.
        if (position == SessionManager.mPanelEnrollmentPosition) {
            Intent intent = new Intent(this, PanelEnrollmentActivity.class);
            startActivity(intent);
        } else {
            int containerIdNew = mTwoPane ? R.id.details_container : R.id.settings_container;
            if (position == SessionManager.mDealerPosition) {
                setDealerFragment(containerIdNew);
            } else if (position == SessionManager.mProfilePosition) {
                // With hasViewUrl false the profile URL is passed unchanged together with the
                // notification flag, and no DoBackPress is set.
                openWebPageFragment(containerIdNew, SessionManager.mProfilePosition, "PROFILE_FRAGMENT", ServerEnvironment.profileUrl, false, false, getString(R.string.my_profile));
            } else if (position == SessionManager.mLocalyticsPosition) {
                Logger2.log("SettingsActivity", "setOnScreenShortCut");
                mSelectedSettingPosition = SessionManager.mLocalyticsPosition;
                final FragmentManager fm = getSupportFragmentManager();
                // Same lookup, recreate and replace pattern as the set*Fragment helpers, done
                // inline for the shortcut screen.
                OnScreenShortcutFragment shortcutFragment = (OnScreenShortcutFragment) fm.findFragmentByTag("on_screen_shortcut");
                if (shortcutFragment == null) {
                    Logger2.log("SettingsActivity", "Creating onScreenShortCutFragment Fragment");
                    shortcutFragment = new OnScreenShortcutFragment();
                } else {
                    shortcutFragment = (OnScreenShortcutFragment) recreateFragment(shortcutFragment);
                }
                toolbar.setTitle(getString(R.string.onscreen_shortcut));
                androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                accountTransaction.replace(containerIdNew, shortcutFragment, "on_screen_shortcut");
                accountTransaction.commit();
            } else if (position == SessionManager.mmUserMgmtPosition) {
                // User management sets DoBackPress in the page arguments, unlike the profile page.
                openWebPageFragment(containerIdNew, SessionManager.mmUserMgmtPosition, "USER_MANAGEMENT_FRAGMENT", ServerEnvironment.userManagementUrl, false, true, getString(R.string.users));
            } else if (position == SessionManager.mNotificationPosition) {
                setNotificationSettingsFragment(containerIdNew);
            } else if (position == SessionManager.mGeofencePosition) {
                LongSparseArray<Location> locations = SessionManager.getLocationMap();
                // More than one location opens the location picker first. A null map or a single
                // location opens the geofence settings for SessionManager's selected location.
                if (locations != null && locations.size() > 1) {
                    setGeofenceLocationSelectionFragment(containerIdNew);
                } else {
                    setGeofenceSettingFragment(containerIdNew, SessionManager.getSelectedLocationId());
                }
            } else if (position == SessionManager.mSecurityPosition) {
                setSecurityFragment(containerIdNew);
            } else if (position == SessionManager.mLocationPosition) {
                setLocationsFragment(containerIdNew);
            } else if (position == SessionManager.mAlexaPosition) {
                int afterAlexa = UIUtils.DEFAULT_VALUE;
                Intent intent = new Intent(this, AlexaIntegrationActivity.class);
                startActivity(intent);
            } else if (position == SessionManager.mGoogleHomePos) {
                UIUtils.launchGoogleHome(this);
            } else if (position == SessionManager.mHelpPosition) {
                // Help opens outside this activity and places no fragment.
                ExternalActivityLauncher.INSTANCE.startExternalActivity(this, "1000");
            } else if (position == SessionManager.mDiagnosticsPosition) {
                Logger2.log("SettingsActivity", "setSecurityFragment");
                mSelectedSettingPosition = SessionManager.mDiagnosticsPosition;
                final FragmentManager fm = getSupportFragmentManager();
                DiagnosticsFragment diagnosticsFragment = (DiagnosticsFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.DiagnosticsFragment");
                if (diagnosticsFragment == null) {
                    Logger2.log("SettingsActivity", "Creating dataUsage Fragment");
                    diagnosticsFragment = new DiagnosticsFragment();
                } else {
                    diagnosticsFragment = (DiagnosticsFragment) recreateFragment(diagnosticsFragment);
                }
                toolbar.setTitle(getString(R.string.msg_improve_our_app));
                androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                accountTransaction.replace(containerIdNew, diagnosticsFragment, "com.caldeto.tc2.settings.view.DiagnosticsFragment");
                accountTransaction.commit();
            } else if (position == SessionManager.msetLocationWifiSetup) {
                // With several locations a picker fragment is shown under tag "i". Otherwise the
                // selected location's device from getDeviceFromDeviceClass(1) decides the outcome.
                if (SessionManager.getLocationMap().size() > 1) {
                    Logger2.log("SettingsActivity", "setSecurityFragment");
                    mSelectedSettingPosition = SessionManager.msetLocationWifiSetup;
                    final FragmentManager fm = getSupportFragmentManager();
                    LocationSelectionSettingFragment locationSelectionSettingFragment = (LocationSelectionSettingFragment) fm.findFragmentByTag("i");
                    if (locationSelectionSettingFragment == null) {
                        Logger2.log("SettingsActivity", "Creating Location Selection Fragment");
                        locationSelectionSettingFragment = new LocationSelectionSettingFragment();
                    } else {
                        locationSelectionSettingFragment = (LocationSelectionSettingFragment) recreateFragment(locationSelectionSettingFragment);
                    }
                    toolbar.setTitle(getString(R.string.setup));
                    androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                    accountTransaction.replace(containerIdNew, locationSelectionSettingFragment, "i");
                    accountTransaction.commit();
                } else {
                    Location location = SessionManager.getSelectedLocation();
                    if (location != null && location.getDeviceFromDeviceClass(1) != null) {
                        DeviceFlags panelFlag = location.getDeviceFromDeviceClass(1).getDeviceFlags();
                        // Wifi setup starts only when that device's flags have BLE mode enabled.
                        // It passes the panel type and the device serial number, and the return
                        // skips the toast. Every other case, including a null location, device or
                        // flags, shows msg_this_location instead.
                        if (panelFlag != null && panelFlag.isEnableBLEMode()) {
                            Intent intent = new Intent(this, WifiSetupActivity.class);
                            intent.putExtra("SelectedPanel", panelFlag.getPanelType());
                            intent.putExtra("SelectedPanelMac", location.getDeviceFromDeviceClass(1).getDeviceSerialNumber());
                            startActivity(intent);
                            return;
                        }
                    }
                    Toast.makeText(this, getString(R.string.msg_this_location), Toast.LENGTH_SHORT).show();
                }

            } else if (position == SessionManager.mMfaPosition) {
                Intent intent = new Intent(this, MfaActivity.class);
                startActivity(intent);
            } else if (position == 999) {
                // Code 999 shows a WebViewFragment under tag "a" whose URL is built from
                // ServerEnvironment.twitterHandle. handleBackPress maps 999 back to the dealer
                // screen.
                Logger2.log("SettingsActivity", "setTwitterFragment");
                mSelectedSettingPosition = 999;
                final FragmentManager fm = getSupportFragmentManager();
                WebViewFragment webViewFragment = (WebViewFragment) fm.findFragmentByTag("a");
                if (webViewFragment == null) {
                    webViewFragment = new WebViewFragment();
                } else {
                    webViewFragment = (WebViewFragment) recreateFragment(webViewFragment);
                }
                Bundle args = new Bundle();
                args.putString("URL", "https://twitter.com/" + ServerEnvironment.twitterHandle);
                args.putBoolean("partner_authentication", true);
                webViewFragment.setArguments(args);
                toolbar.setTitle(getResources().getString(R.string.at) + ServerEnvironment.twitterHandle);
                androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                accountTransaction.replace(containerIdNew, webViewFragment, "a");
                accountTransaction.commit();
            } else if (position == 1000) {
                Logger2.log("SettingsActivity", "setManageLocationsFragment");
                mSelectedSettingPosition = 1000;
                final FragmentManager fm = getSupportFragmentManager();
                ManageLocationsFragment manageLocations = (ManageLocationsFragment) fm.findFragmentByTag("com.caldeto.tc2.core.location.view.ManageLocationsFragment");
                if (manageLocations == null) {
                    Logger2.log("SettingsActivity", "Creating Manage Locations Fragment");
                    manageLocations = new ManageLocationsFragment();
                } else {
                    manageLocations = (ManageLocationsFragment) recreateFragment(manageLocations);
                }
                toolbar.setTitle(getString(R.string.manage_locations));
                Bundle args = new Bundle();
                args.putBoolean("from_settings", true);
                manageLocations.setArguments(args);
                androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                accountTransaction.replace(containerIdNew, manageLocations, "com.caldeto.tc2.core.location.view.ManageLocationsFragment");
                accountTransaction.commit();
            } else if (position == 1002) {
                Logger2.log("SettingsActivity", "setLocationDetailsSettings");
                // hasViewUrl true together with this placeholder makes openWebPageFragment append
                // LocationSettingsFragment.locationId to the URL. The title comes from the static
                // locationName.
                openWebPageFragment(containerIdNew, 1002, "LOCATION_DETAILS_SETTINGS_FRAGMENT", ServerEnvironment.locationDetailsUrl, true, true, LocationSettingsFragment.locationName);
            } else if (position == 1001) {
                Logger2.log("SettingsActivity", "setLocationSettings");
                // Code 1001 shows LocationSettingsFragment through replace, and a back press
                // returns to the locations screen.
                mSelectedSettingPosition = 1001;
                final FragmentManager fm = getSupportFragmentManager();
                LocationSettingsFragment fragment = (LocationSettingsFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.j");
                if (fragment == null) {
                    Logger2.log("SettingsActivity", "Location Settings Fragment");
                    fragment = new LocationSettingsFragment();
                } else {
                    fragment = (LocationSettingsFragment) recreateFragment(fragment);
                }
                toolbar.setTitle(getString(R.string.select_location));
                fragment.actionHandler = this;
                androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
                accountTransaction.replace(containerIdNew, fragment, "com.caldeto.tc2.settings.view.j");
                accountTransaction.commit();
            } else if (position == 1004) {
                Logger2.log("SettingsActivity", "setLocationList");
                mSelectedSettingPosition = 1004;
                final FragmentManager fm = getSupportFragmentManager();
                LocationSettingsFragment fragment = (LocationSettingsFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.j");
                if (fragment == null) {
                    Logger2.log("SettingsActivity", "Location List Fragment");
                    fragment = new LocationSettingsFragment();
                } else {
                    fragment = (LocationSettingsFragment) recreateFragment(fragment);
                }
                // Code 1004 reuses the same tag as 1001 but marks the fragment from_profile. It
                // uses add rather than replace, so the fragment goes on top of whatever the
                // container holds. A back press returns to the profile page.
                Bundle args = new Bundle();
                args.putBoolean("from_profile", true);
                fragment.setArguments(args);
                toolbar.setTitle(getString(R.string.locations));
                fragment.actionHandler = this;
                androidx.fragment.app.FragmentTransaction locationTransaction = fm.beginTransaction();
                locationTransaction.add(containerIdNew, fragment, "com.caldeto.tc2.settings.view.j");
                locationTransaction.commit();
            } else if (position == 1010) {
                // Codes 1010 to 1013 open the notification web pages. Only the sensor events page
                // sets DoBackPress, and a back press from any of them returns to the notification
                // settings screen.
                openWebPageFragment(mTwoPane ? R.id.details_container : R.id.settings_container, 1010, "NOTIFICATION LIST WEBPAGE", ServerEnvironment.notificationListUrl, false, false, getString(R.string.my_notifications));
            } else if (position == 1011) {
                openWebPageFragment(mTwoPane ? R.id.details_container : R.id.settings_container, 1011, "NOTIFICATION GROUPS WEBPAGE", ServerEnvironment.notificationGroupsUrl, false, false, getString(R.string.groups));
            } else if (position == 1012) {
                openWebPageFragment(mTwoPane ? R.id.details_container : R.id.settings_container, 1012, "NOTIFICATION SCHEDULES WEBPAGE", ServerEnvironment.notificationSchedulesUrl, false, false, getString(R.string.schedules));
            } else if (position == 1013) {
                openWebPageFragment(mTwoPane ? R.id.details_container : R.id.settings_container, 1013, "NOTIFICATION SENSOR EVENTS WEBPAGE", ServerEnvironment.sensorEventsUrl, false, true, getString(R.string.sensor_activity));
            } else if (position == 1008) {
                // 1008 and 1009 reached by position pass location id 0, so neither screen receives
                // location arguments here.
                setGeofenceSettingFragment(containerIdNew, 0);
            } else if (position == 1009) {
                setGeofenceEditFragment(containerIdNew, 0);
            } else if (position == 1024) {
                setDealerMessageListFragment(containerIdNew);
            } else if (position == 1026) {
                DealerMessageInfoData dealerMessageInfoData = null;
                int dealerMsgDetailContainerId = mTwoPane ? R.id.details_container : R.id.settings_container;
                // With null data the detail screen keeps whatever arguments a previous instance
                // carried over, and gets none if it is new.
                setDealerMessageDetailFragment(dealerMsgDetailContainerId, dealerMessageInfoData);
            } else if (position == 1023) {
                DealerMessageDetailResponse dealerMessageDetailResponse = null;
                int containerId = mTwoPane ? R.id.details_container : R.id.settings_container;
                // With null details the info screen shows the arguments carried over from its
                // previous instance, if there was one.
                setDealerInfoFragment(containerId, dealerMessageDetailResponse);
            }
        }
    }

    public final void setLocationsFragment(int containerIdNew)
    {
        Logger2.log("SettingsActivity", "setLocationsFragment");
        // Back target for codes 1000 and 1001, and for 1002 unless exactly one location exists.
        // Its position is the Locations list index.
        mSelectedSettingPosition = SessionManager.mLocationPosition;
        final FragmentManager fm = getSupportFragmentManager();
        LocationsFragment fragment = (LocationsFragment) fm.findFragmentByTag("k");
        if (fragment == null) {
            Logger2.log("SettingsActivity", "Creating locations Fragment");
            fragment = new LocationsFragment();
        } else {
            fragment = (LocationsFragment) recreateFragment(fragment);
        }
        toolbar.setTitle(getString(R.string.locations));
        // The locations fragment navigates onward, for example to codes 1000, 1001 or 1002,
        // through this reference.
        fragment.navigator = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerIdNew, fragment, "k");
        accountTransaction.commit();
    }

    public final void setNotificationSettingsFragment(int containerIdNew)
    {
        Logger2.log("SettingsActivity", "setNotificationSettingsFragment");
        // Back target for codes 1010 to 1013. The list index it sets leads the next back press to
        // the final list or finish branch.
        mSelectedSettingPosition = SessionManager.mNotificationPosition;
        final FragmentManager fm = getSupportFragmentManager();
        NotificationFragment notificationFragment = (NotificationFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.NotificationFragment");
        if (notificationFragment == null) {
            Logger2.log("SettingsActivity", "NotificationFragment");
            notificationFragment = new NotificationFragment();
        } else {
            notificationFragment = (NotificationFragment) recreateFragment(notificationFragment);
        }
        toolbar.setTitle(getString(R.string.notifications));
        notificationFragment.presenter = this;
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerIdNew, notificationFragment, "com.caldeto.tc2.settings.view.NotificationFragment");
        accountTransaction.commit();
    }

    public final void setSecurityFragment(int containerIdNew)
    {
        Logger2.log("SettingsActivity", "setSecurityFragment");
        // Back target for code 1006 in handleBackPress.
        mSelectedSettingPosition = SessionManager.mSecurityPosition;
        final FragmentManager fm = getSupportFragmentManager();
        SecurityFragment securityFragment = (SecurityFragment) fm.findFragmentByTag("com.caldeto.tc2.settings.view.m");
        if (securityFragment == null) {
            Logger2.log("SettingsActivity", "Creating Security Fragment");
            securityFragment = new SecurityFragment();
        } else {
            securityFragment = (SecurityFragment) recreateFragment(securityFragment);
        }
        toolbar.setTitle(getString(R.string.security));
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(containerIdNew, securityFragment, "com.caldeto.tc2.settings.view.m");
        accountTransaction.commit();
    }

    // Shows a web page fragment for the given URL in the given container
    public final void openWebPageFragment(int frameLayoutResourceId, int position, String placeHolder, String url, boolean hasViewUrl, boolean hasBackPress, String toolbarText)
    {
        // The placeholder is also the fragment tag, so each kind of page keeps its own instance.
        // With hasViewUrl true, a URL is set only for the location details placeholder: a base URL
        // ending in /details and a locationId of 42 yield /details/42. Other placeholders get no
        // URL. With hasViewUrl false the URL goes in unchanged, along with fromCameraNotification.
        mSelectedSettingPosition = position;
        final FragmentManager fm = getSupportFragmentManager();
        WebViewFragment webViewFragment = (WebViewFragment) fm.findFragmentByTag(placeHolder);
        if (webViewFragment == null) {
            webViewFragment = new WebViewFragment();
        } else {
            webViewFragment = (WebViewFragment) recreateFragment(webViewFragment);
        }
        Bundle bundle = new Bundle();
        if (hasViewUrl) {
            if (placeHolder.equalsIgnoreCase("LOCATION_DETAILS_SETTINGS_FRAGMENT")) {
                bundle.putString("URL", url + "/" + LocationSettingsFragment.locationId);
            }
        } else {
            bundle.putString("URL", url);
            bundle.putBoolean("FromPelvovikNotificaiton", fromCameraNotification);
        }
        if (hasBackPress) {
            bundle.putBoolean("DoBackPress", true);
        }
        // A new bundle always replaces the arguments, so a recreated page never keeps the previous
        // page's URL.
        webViewFragment.setArguments(bundle);
        toolbar.setTitle(toolbarText);
        // Begins to update the frame layout for the selected item
        androidx.fragment.app.FragmentTransaction accountTransaction = fm.beginTransaction();
        accountTransaction.replace(frameLayoutResourceId, webViewFragment, placeHolder);
        accountTransaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent Data)
    {
        super.onActivityResult(requestCode, resultCode, Data);
        Logger2.log("SettingsActivity", "OnActivityResult Req code::: " + requestCode + "Result Code::: " + resultCode);
        switch (requestCode) {
            case 4:
                // A successful result for request 4 opens the location details web page, just as
                // showSettingAt 1002 does.
                if (resultCode == RESULT_OK) {
                    Logger2.log("SettingsActivity", "setLocationDetailsSettings");
                    openWebPageFragment(mTwoPane ? R.id.details_container : R.id.settings_container, 1002, "LOCATION_DETAILS_SETTINGS_FRAGMENT", ServerEnvironment.locationDetailsUrl, true, true, LocationSettingsFragment.locationName);
                }
                break;
            case 1000:
                // A cancelled result for request 1000 reopens geofence settings for the location
                // remembered by action 1009. Action 1008 then resets mSelectedLocationId to 0.
                if (resultCode == RESULT_CANCELED) {
                    onFragmentAction(1008, mSelectedLocationId);
                }
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar arrow follows the same rule as onBackPressedAction, and the item is
                // still passed on to the superclass afterwards.
                if (!canNavigateBack()) {
                    handleBackPress();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Written before super so the keys are in the bundle, and read back in onCreate under the
        // same names.
        savedInstanceState.putInt("CURRENT_SELECTED_INDEX", mSelectedSettingPosition);
        savedInstanceState.putLong("selected_location_id", mSelectedLocationId);
        super.onSaveInstanceState(savedInstanceState);
    }

    public final void handleBackPress()
    {
        final FragmentManager fm = getSupportFragmentManager();
        Logger2.log("SettingsActivity", "handleBackPress " + "mSelectedSettingPosition = " + mSelectedSettingPosition);
        // Hides the soft keyboard only when a view holds focus, since the window token comes from
        // that view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        int containerIdNew = mTwoPane ? R.id.details_container : R.id.settings_container;
        // The rules below run in order and the first match returns. Anything unmatched reaches the
        // final two-pane or single-pane branch. The profile page goes straight back to the list.
        if (mSelectedSettingPosition == SessionManager.mProfilePosition) {
            showSettingsList();
            return;
        }
        if (mSelectedSettingPosition == 1000 || mSelectedSettingPosition == 1001) {
            setLocationsFragment(containerIdNew);
            return;
        }
        if (mSelectedSettingPosition == 1002) {
            LongSparseArray<Location> locations = SessionManager.getLocationMap();
            // 1002 returns to the locations screen unless the map holds exactly one entry. A null
            // map or a single location falls through, so in single-pane mode it ends at
            // showSettingsList.
            if (locations != null && locations.size() != 1) {
                setLocationsFragment(containerIdNew);
                return;
            }
        }
        if (mSelectedSettingPosition == 1004) {
            openWebPageFragment(containerIdNew, SessionManager.mProfilePosition, "PROFILE_FRAGMENT", ServerEnvironment.profileUrl, false, false, getString(R.string.my_profile));
            return;
        }
        if (mSelectedSettingPosition == 1006) {
            setSecurityFragment(containerIdNew);
            return;
        }
        if (mSelectedSettingPosition == 1008) {
            LongSparseArray<Location> locations = SessionManager.getLocationMap();
            // Geofence settings go back to the location picker only with more than one location.
            // Otherwise 1008 falls through to the final branch.
            if (locations != null && locations.size() > 1) {
                setGeofenceLocationSelectionFragment(containerIdNew);
                return;
            }
        }
        if (mSelectedSettingPosition == 1009) {
            long locationId = 0;
            final FragmentManager fma = getSupportFragmentManager();
            // Reads the location id from the live map fragment so the settings screen reopens for
            // that location. If the fragment is gone, 0 is passed and no arguments are set.
            GeofenceMapFragment geoFenceMapFragment = (GeofenceMapFragment) fma.findFragmentByTag("com.caldeto.tc2.geofence.view.GeofenceMapFragment");
            if (geoFenceMapFragment != null) {
                locationId = geoFenceMapFragment.locationId;
            }
            Logger2.log("SettingsActivity", "locationId: " + locationId);
            setGeofenceSettingFragment(containerIdNew, locationId);
            return;
        }
        if (mSelectedSettingPosition == SessionManager.mGeofencePosition) {
            showSettingsList();
            return;
        }
        if (mSelectedSettingPosition == 1006) {
            setSecurityFragment(containerIdNew);
            return;
        }
        // This check must come before the 1010 to 1013 rule so that an activity started from a
        // camera notification closes instead of showing notification settings.
        if (mSelectedSettingPosition == 1010 && fromCameraNotification) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == 1010 || mSelectedSettingPosition == 1011 || mSelectedSettingPosition == 1012 || mSelectedSettingPosition == 1013) {
            setNotificationSettingsFragment(containerIdNew);
            return;
        }
        // This check must come before the 1024 dealer rule so that an activity opened from unread
        // dealer messages closes instead.
        if (mSelectedSettingPosition == 1024 && fromUnreadDealerMessages) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == 1023 || mSelectedSettingPosition == 999 || mSelectedSettingPosition == 1024) {
            setDealerFragment(containerIdNew);
            return;
        }
        if (mSelectedSettingPosition == 1026) {
            setDealerMessageListFragment(containerIdNew);
            return;
        }
        // Help and several other screens started in other activities or apps finish this activity
        // when they remain the selected position. Multi-factor authentication does so only while
        // IsOTPSupported is enabled.
        if (mSelectedSettingPosition == SessionManager.mHelpPosition) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == SessionManager.mAlexaPosition) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == SessionManager.mGoogleHomePos) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == SessionManager.msetLocationWifiSetup) {
            finish();
            return;
        }
        if (mSelectedSettingPosition == SessionManager.mMfaPosition && FeatureFlags.isEnabled("IsOTPSupported")) {
            finish();
            return;
        }
        // In two-pane mode the details fragment is removed and the activity finishes.
        if (mTwoPane) {
            // Remove the details pane and close the activity
            Fragment f = fm.findFragmentById(R.id.details_container);
            androidx.fragment.app.FragmentTransaction removeTransaction = fm.beginTransaction();
            removeTransaction.remove(f);
            removeTransaction.commit();
            mSelectedSettingPosition = -1;
            finish();
        }
        // In single-pane mode a remaining selection returns to the list, and a further back press
        // with -1 finishes the activity.
        if (mSelectedSettingPosition != -1) {
            showSettingsList();
        } else {
            finish();
        }
    }

    @Override
    public final void onFragmentAction(int action, Object object)
    {
        // The object's type depends on the action. 1008 and 1009 need a boxed Long, because the
        // (long) cast unboxes it and throws on anything else. 1023 expects
        // DealerMessageDetailResponse and 1026 expects DealerMessageInfoData, and the notification
        // page actions ignore it. Unknown actions do nothing.
        int containerId = mTwoPane ? R.id.details_container : R.id.settings_container;
        switch (action) {
            case 1008:
                // Cleared so a later onActivityResult case 1000 does not reopen a location picked
                // for an earlier edit.
                mSelectedLocationId = 0;
                setGeofenceSettingFragment(containerId, (long) object);
                break;
            case 1023:
                setDealerInfoFragment(containerId, (DealerMessageDetailResponse) object);
                break;
            case 1026:
                setDealerMessageDetailFragment(containerId, (DealerMessageInfoData) object);
                break;
            case 1010:
                openWebPageFragment(containerId, 1010, "NOTIFICATION LIST WEBPAGE", ServerEnvironment.notificationListUrl, false, false, getString(R.string.my_notifications));
                break;
            case 1011:
                openWebPageFragment(containerId, 1011, "NOTIFICATION GROUPS WEBPAGE", ServerEnvironment.notificationGroupsUrl, false, false, getString(R.string.groups));
                break;
            case 1012:
                openWebPageFragment(containerId, 1012, "NOTIFICATION SCHEDULES WEBPAGE", ServerEnvironment.notificationSchedulesUrl, false, false, getString(R.string.schedules));
                break;
            case 1013:
                openWebPageFragment(containerId, 1013, "NOTIFICATION SENSOR EVENTS WEBPAGE", ServerEnvironment.sensorEventsUrl, false, true, getString(R.string.sensor_activity));
                break;
            case 1009:
                // Stored before opening the edit screen so onActivityResult case 1000 can return
                // to geofence settings for the same location. It also survives recreation through
                // onSaveInstanceState.
                mSelectedLocationId = (long) object;
                setGeofenceEditFragment(containerId, (long) object);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSettingClicked(int itemId)
    {
        // Forwards to onItemSelected, so a click from a fragment gets the same analytics tagging
        // and routing as a list tap.
        onItemSelected(itemId);
    }
}
