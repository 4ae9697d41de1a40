/*
 * Hosts one settings screen at a time in details_container, first chosen from the intent's
 * voice_key and later switched by action callbacks, back and up. selectedIndex records which
 * screen is shown; it is saved with the instance state so onCreate can rebuild the password steps
 * after recreation, and back and up read it to choose the previous step. Each show path looks up
 * its fragment by tag, swaps an existing one for a fresh copy through recreateFragment, sets
 * arguments and the toolbar title, then replaces the container's content in one commit.
 */
package com.caldeto.tc2.core.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import action.ActionDispatcher;
import logging.Logger2;
import app.password.OldPasswordFragment;
import session.SessionManager;
import config.ServerEnvironment;
import com.caldeto.tc2.core.changepassword.PasswordNewFragment;
import com.caldeto.tc2.core.location.view.ManageLocationsFragment;
import com.caldeto.tc2.core.webview.view.WebViewFragment;
import com.caldeto.tc2.settings.view.LocationSettingsFragment;
import com.northstar.connect.R;

public class VoiceRecognitionActivity extends BaseActivity implements ActionDispatcher {

    public final String tag = "VoiceRecognitionActivity";

    /**
     * Code of the screen now shown: 1000 manage locations, 1001 location settings, 1002 location
     * details, 1003 old password, 1007 new password, or SessionManager.PROFILE_FRAGMENT_SELECTED
     * for the profile; -1 until a screen is chosen.
     */
    public int selectedIndex = -1;

    /**
     * Found in onCreate; every show path sets its title, so those paths must run after onCreate
     * has looked it up.
     */
    public Toolbar toolbar;

    /**
     * Opens the old-password step of the password change; a non-null oldPassword goes to the page
     * as its old_password argument, while null sets no arguments at all.
     */
    public void showPasswordEditFragment(String oldPassword) {
        Logger2.debug(tag, "setPasswordEditFragment");
        selectedIndex = 1003;
        FragmentManager fragmentManager = getSupportFragmentManager();
        OldPasswordFragment fragment = (OldPasswordFragment) fragmentManager
                .findFragmentByTag(OldPasswordFragment.TAG);
        if (null == fragment) {
            Logger2.debug(tag, "Creating PasswordEditOldPwdFragment Fragment");
            fragment = new OldPasswordFragment();
        } else {
            // An instance already under this tag is swapped for a fresh copy that starts from its
            // saved state, so the fragment added below is a new object.
            fragment = (OldPasswordFragment) recreateFragment(fragment);
        }
        if (oldPassword != null) {
            Bundle bundle = new Bundle();
            bundle.putString("old_password", oldPassword);
            fragment.setArguments(bundle);
        }
        toolbar.setTitle(getString(R.string.change_password));
        // Set after any recreation, so the instance actually added is the one that holds the link
        // back to this activity.
        fragment.validator = this;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever page is in details_container, so only one settings screen is
        // shown at a time.
        fragmentTransaction.replace(R.id.details_container, fragment,
                OldPasswordFragment.TAG);
        fragmentTransaction.commit();
    }

    /**
     * called to recreate the fragment
     */
    public Fragment recreateFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        try {
            Fragment.SavedState savedState = fm.saveFragmentInstanceState(fragment);

            Fragment newInstance = fragment.getClass().newInstance();
            newInstance.setInitialSavedState(savedState);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // The removal is committed in its own transaction before the caller commits its
            // replace, so the two run in that order.
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();

            return newInstance;
        } catch (Exception e) {
            throw new RuntimeException("Cannot re-instantiate fragment "
                    + fragment.getClass().getName(), e);
        }
    }

    /**
     * Method to add the Location settings Fragment
     */
    public void showLocationSettingsFragment() {
        selectedIndex = 1001;
        FragmentManager fragmentManager = getSupportFragmentManager();
        LocationSettingsFragment fragment = (LocationSettingsFragment) fragmentManager
                .findFragmentByTag("com.caldeto.tc2.settings.view.j");
        if (null == fragment) {
            Logger2.debug(tag, "Location Settings Fragment");
            fragment = new LocationSettingsFragment();
        } else {
            fragment = (LocationSettingsFragment) recreateFragment(fragment);
        }
        toolbar.setTitle(getString(R.string.select_location));
        // Set after any recreation, like the validator of the old-password step, so the added
        // instance holds the link to this activity.
        fragment.actionHandler = this;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.details_container, fragment,
                "com.caldeto.tc2.settings.view.j");
        fragmentTransaction.commit();
    }

    /**
     * Method to add the new password Fragment
     */
    public void showNewPasswordFragment(String oldPassword) {
        Logger2.debug(tag, "setNewPasswordFragment");
        selectedIndex = 1007;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PasswordNewFragment fragment = (PasswordNewFragment) fragmentManager
                .findFragmentByTag("com.caldeto.tc2.core.changepassword.PasswordNewFragment");
        if (null == fragment) {
            Logger2.debug(tag, "Creating PasswordNewPwdFragment Fragment");
            fragment = new PasswordNewFragment();
        } else {
            fragment = (PasswordNewFragment) recreateFragment(fragment);
        }
        // Unlike the old-password step, arguments are always set, so the page gets a Bundle even
        // when oldPassword is null; onCreate passes an empty string on recreation.
        Bundle bundle = new Bundle();
        if (oldPassword != null) {
            bundle.putString("old_password", oldPassword);
        }
        fragment.setArguments(bundle);
        toolbar.setTitle(getString(R.string.change_password));
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.details_container, fragment,
                "com.caldeto.tc2.core.changepassword.PasswordNewFragment");
        fragmentTransaction.commit();
    }

    /**
     * Shows the location details web view for action 1002.
     *
     * @param actionCode
     */
    @Override
    public void handleAction(int actionCode) {
        // Only 1002 is handled; any other code is logged as a warning and leaves the shown screen
        // and selectedIndex unchanged.
        if (actionCode == 1002) {
            String url = ServerEnvironment.LOCATION_DETAILS_URL;
            // The title and the location id are read from static fields of
            // LocationSettingsFragment, so they must be filled before this action is requested.
            String title = LocationSettingsFragment.locationName;
            selectedIndex = 1002;
            FragmentManager fragmentManager = getSupportFragmentManager();
            WebViewFragment fragment = (WebViewFragment) fragmentManager
                    .findFragmentByTag("LOCATION_DETAILS_SETTINGS_FRAGMENT");
            if (null == fragment) {
                fragment = new WebViewFragment();
            } else {
                fragment = (WebViewFragment) recreateFragment(fragment);
            }
            Bundle bundle = new Bundle();

            // The page address is built from LOCATION_DETAILS_URL, "/" and
            // LocationSettingsFragment.locationId.
            bundle.putString("URL",
                    androidx.biometric.SoapValues.builderOf(url, "/").append(LocationSettingsFragment.locationId).toString());

            bundle.putBoolean("DoBackPress", true);
            fragment.setArguments(bundle);
            toolbar.setTitle(title);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.details_container, fragment,
                    "LOCATION_DETAILS_SETTINGS_FRAGMENT");
            fragmentTransaction.commit();
        } else {
            Logger2.warn(tag, "No Action Taken");
        }
    }

    @Override
    public void handleDataAction(int actionCode, Object data) {
        // Only 1007 is handled; data must be a String or null, since it is cast before the
        // new-password step is shown.
        if (actionCode == 1007) {
            String existingPwd = (String) data;
            showNewPasswordFragment(existingPwd);
        } else {
            Logger2.warn(tag, "No Action Taken");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_recognition_activity);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle(getString(R.string.settings));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation only the password screens are rebuilt. -1 and 1003 show the old-password
        // step with nothing filled in, and 1007 shows the new-password step with an empty old
        // password argument; the page takes the old password from the state recreateFragment
        // carries over (PasswordNewFragment.onCreate). Other indices add nothing here.
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is missing, and 0 matches no case, so nothing is added.
            selectedIndex = savedInstanceState.getInt("CURRENT_SELECTED_INDEX");
            switch (selectedIndex) {
                case -1:
                case 1003:
                    showPasswordEditFragment(null);
                    break;
                case 1007:
                    showNewPasswordFragment("");
                    break;
            }
            // Returning here skips the intent extras, so a restored activity never reopens a
            // screen from voice_key.
            return;
        }

        Bundle bundle;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        } else {
            bundle = null;
        }
        if (null == bundle) {
            return;
        }

        // voice_key must be stored as an Integer. The checks below are separate ifs, but their
        // values differ, so at most one screen opens, and any other value opens none.
        int identifier = (Integer) bundle.get("voice_key");
        if (identifier == 10) {
            selectedIndex = SessionManager.PROFILE_FRAGMENT_SELECTED;
            Logger2.debug(tag, "setProfileFragment");
            FragmentManager fragmentManager = getSupportFragmentManager();
            WebViewFragment fragment = (WebViewFragment) fragmentManager
                    .findFragmentByTag("PROFILE_FRAGMENT");
            if (null == fragment) {
                Logger2.debug(tag, "Creating users web view Fragment");
                fragment = new WebViewFragment();
            } else {
                fragment = (WebViewFragment) recreateFragment(fragment);
            }
            Bundle bundle1 = new Bundle();
            // The profile page gets only the URL argument, unlike location details, which also
            // sets DoBackPress.
            bundle1.putString("URL", ServerEnvironment.PROFILE_URL);
            fragment.setArguments(bundle1);
            toolbar.setTitle(getString(R.string.my_profile));
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.details_container, fragment,
                    "PROFILE_FRAGMENT");
            fragmentTransaction.commit();
        } if (identifier == 11) {
            showLocationSettingsFragment();
        } if (identifier == 12) {
            selectedIndex = 1000;
            FragmentManager fragmentManager = getSupportFragmentManager();
            ManageLocationsFragment fragment = (ManageLocationsFragment) fragmentManager
                    .findFragmentByTag("com.caldeto.tc2.core.location.view.ManageLocationsFragment");
            if (null == fragment) {
                Logger2.debug(tag, "Creating Manage Locations Fragment");
                fragment = new ManageLocationsFragment();
            } else {
                fragment = (ManageLocationsFragment) recreateFragment(fragment);
            }
            toolbar.setTitle(getString(R.string.manage_locations));
            Bundle bundle1 = new Bundle();
            // Manage locations always receives an empty Bundle as its arguments.
            fragment.setArguments(bundle1);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.details_container, fragment,
                    "com.caldeto.tc2.core.location.view.ManageLocationsFragment");
            fragmentTransaction.commit();
        } if (identifier == 13) {
            showPasswordEditFragment(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key to decide which screen to rebuild.
        outState.putInt("CURRENT_SELECTED_INDEX", selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActionRequested(int action) {
        // Action requests from hosted pages take the same path as handleAction, so only 1002 has
        // an effect.
        handleAction(action);
    }

    @Override
    public void onBackPressedAction() {
        // Back from the new-password step returns to the old-password step without the old
        // password; any other screen defers to getOnBackPressedDispatcher().onBackPressed(), this
        // screen's own callback left first.
        if (selectedIndex == 1007) {
            showPasswordEditFragment(null);
        } else {
            backPressedCallback.setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up from location details returns to location settings. From the new-password step it
            // returns to the old-password step with the old password read from the shown page,
            // where back passes null. Any other screen goes to the back dispatcher.
            if (selectedIndex == 1002) {
                showLocationSettingsFragment();
            } else if (selectedIndex == 1007) {

                FragmentManager fragmentManager = getSupportFragmentManager();
                PasswordNewFragment newPasswordFragment = (PasswordNewFragment) fragmentManager
                        .findFragmentByTag("com.caldeto.tc2.core.changepassword.PasswordNewFragment");
                String oldPwd = null;
                if (newPasswordFragment != null) {
                    oldPwd = newPasswordFragment.getOldpsw();
                }
                showPasswordEditFragment(oldPwd);
            } else {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
        // super runs for every item, home included, after the handling above.
        return super.onOptionsItemSelected(item);
    }

}
