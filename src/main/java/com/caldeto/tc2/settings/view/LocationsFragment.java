/*
 * Shows the Locations settings screen, with one row for managing locations and one for location
 * settings, and sends taps on them to navigator. onCreate builds a CameraPresenter bound to this
 * fragment. onCreateView hides the settings row for regular users. onViewCreated counts the
 * session's locations to decide whether the manage row shows or the screen jumps straight to
 * location settings. When the fragment stops on exit, the time spent on the screen goes to
 * analytics.
 */
package com.caldeto.tc2.settings.view;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import session.SessionManager;
import app.analytics.AppHelper;
import app.camera.CameraPresenter;
import logging.Logger2;
import app.view.BaseView;
import action.ActionDispatcher;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

public class LocationsFragment extends BaseFragment implements View.OnClickListener {

    public static final int ZERO = 0;

    public ActionDispatcher navigator;
    public CameraPresenter presenter;
    /**
     * Guards the one-time redirect in onViewCreated. The field is not saved to the bundle, so
     * after recreation it is the savedInstanceState check that stops a second redirect.
     */
    private boolean locationSettingsShown;

    // Required empty public constructor
    public LocationsFragment() {
    }

    @Override
    public BaseView getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_locations, container, false);
        // Regular users never see the location settings row, and the same check also keeps them
        // from the automatic redirect in onViewCreated.
        if (AppUtils.isRegularUser()) {
            view.findViewById(R.id.location_settings_item_layout).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Logger2.debug("k", "Enter onViewCreated ");
        // A null result counts as zero locations, which keeps the manage row visible.
        LongSparseArray<?> locations = SessionManager.getLocations();

        int locationCount = (locations != null) ? locations.size() : ZERO;
        RelativeLayout manageLocationsLayout = view.findViewById(R.id.manage_locations_item_layout);
        RelativeLayout locationSettingsLayout = view.findViewById(R.id.location_settings_item_layout);
        manageLocationsLayout.setOnClickListener(this);
        locationSettingsLayout.setOnClickListener(this);
        // Only a count of exactly one redirects, once and never for regular users, using the same
        // action as the location settings row. Zero or two or more locations leave the manage row
        // visible. navigator is never assigned in this class, so it must be set before this runs.
        if (locationCount == 1) {
            manageLocationsLayout.setVisibility(View.GONE);
            // A restored fragment has a non-null bundle, so it does not redirect a second time
            // after it is recreated.
            if (!AppUtils.isRegularUser() && !locationSettingsShown && savedInstanceState == null) {
                locationSettingsShown = true;
                navigator.navigate(1001);
            }
        } else manageLocationsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopOnExit() {
        super.onStopOnExit();
        Logger2.debug("k", "onStopOnExit");
        // Reports the seconds since pageViewTime as the Duration of the Locations view event.
        AppHelper.tagEventSingle(getContext(), "Settings - Locations - View", "Duration",
                AppUtils.secondsSince(pageViewTime));
    }

    @Override
    public void onClick(final View view) {
        // The manage row sends code 1000 and the settings row sends 1001, which is the same code
        // the automatic redirect uses.
        if (view.getId() == R.id.manage_locations_item_layout) {
            Logger2.debug("k", "LOCATIONS_MANAGE_LOCATIONS_SETTINGS");
            navigator.navigate(1000);
        } else if (view.getId() == R.id.location_settings_item_layout) {
            Logger2.debug("k", "Location_Settings_Locations");
            navigator.navigate(1001);
        } else {
            Logger2.debug("k", "onClick else case");
        }
    }

}
