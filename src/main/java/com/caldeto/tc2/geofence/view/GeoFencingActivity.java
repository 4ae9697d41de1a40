/*
 * Hosts the geofencing flow in a single fragment container. On first creation it reads the
 * session's locations: several locations open a selection list, and exactly one opens that
 * location's map directly with its id passed as "geo_loc_id". Fragments are swapped through
 * showFragment, which adds each one to the back stack. Back pops that stack until one entry
 * remains, then finishes with RESULT_OK.
 */
package com.caldeto.tc2.geofence.view;

import logging.Logger2;

import session.SessionManager;

import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class GeoFencingActivity extends BaseActivity {
    private static final String TAG = "com.caldeto.tc2.geofence.view.GeoFencingActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.logDebug(TAG, "OnCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geo_fencing);

        setupToolbar();

        // After recreation the fragment manager restores the existing fragments, so no new
        // fragment is added here.
        if (null != savedInstanceState) {
            Logger2.logDebug(TAG, "savedInstanceState not null");
        } else {

            LongSparseArray<Location> availableLocations = SessionManager.getLocations();

            // A null or empty location list shows no fragment.
            if (availableLocations != null && availableLocations.size() > 0) {
                if (availableLocations.size() > 1) {
                    showFragment(new LocationSelectFragment());
                } else {
                    //draw the map fragment directly
                    GeofenceMapFragment geofenceMapFragment = new GeofenceMapFragment();
                    Bundle fragBundle = new Bundle();
                    Logger2.logInfo(TAG, "Location id is " + availableLocations.valueAt(0).getLocationID());
                    // valueAt(0) is the only entry, since the size is exactly 1 in this branch.
                    fragBundle.putLong("geo_loc_id", availableLocations.valueAt(0).getLocationID());

                    geofenceMapFragment.setArguments(fragBundle);
                    showFragment(geofenceMapFragment);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 returning RESULT_CANCELED ends the activity; other results are
        // ignored.
        if (requestCode == 1000 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressedAction() {
        // Popping only while more than one entry exists keeps the container from being emptied;
        // with a single entry the activity closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }


    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.location_selection));
            toolbar.setNavigationIcon(R.drawable.leftarrow);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showFragment(BaseFragment f) {

        // The toolbar is set up again on every fragment switch, which resets its title and
        // navigation icon.
        setupToolbar();
        Fragment oldFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.geofencing_fragment_container);
        // Only when the very same instance is shown again is it detached and reattached, which
        // rebuilds its view without adding a back stack entry.
        if (oldFragment != null && oldFragment == f) {
            FragmentManager fragmentManager = oldFragment.requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction
                    = fragmentManager.beginTransaction();
            fragmentTransaction.detach(oldFragment);
            // op 7 attaches the fragment again
            fragmentTransaction.attach(oldFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction
                    = fragmentManager.beginTransaction();
            // Any other fragment replaces the current one and is recorded under its own tag, so
            // each switch adds one back stack entry; commitAllowingStateLoss lets this run even
            // after the activity's state has been saved.
            fragmentTransaction.replace(R.id.geofencing_fragment_container, f,null);
            fragmentTransaction.addToBackStack(f.getFragmentTag());
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation finishes the whole activity directly and skips the back stack handling
            // in onBackPressedAction.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logDebug(TAG, "onResume");
    }
}
