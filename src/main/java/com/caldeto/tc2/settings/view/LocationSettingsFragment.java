/*
 * A settings screen that looks up the session's current location when it creates its view. It
 * copies that location's name and id into static fields and then dispatches event 1002. The
 * fromProfile flag is restored from saved state when present, otherwise from arguments, and
 * written back in onSaveInstanceState.
 */
package com.caldeto.tc2.settings.view;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import session.SessionManager;
import logging.Logger2;
import app.camera.CameraPresenter;
import app.view.BaseView;
import action.ActionDispatcher;

/**
 * Location Fragment
 */
public class LocationSettingsFragment extends BaseFragment {

    public CameraPresenter presenter;

    // Selected location
    public static String locationName;
    /**
     * Static, so the values outlive this fragment and are shared by every instance; both are set
     * in initLocationsList.
     */
    public static long locationId;

    public boolean fromProfile = false;

    // Event handler.
    public ActionDispatcher actionHandler;

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("from_profile", fromProfile);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state takes priority over arguments; with neither, fromProfile stays false.
        if (savedInstanceState != null) {
            fromProfile = savedInstanceState.getBoolean("from_profile");
        } else if (getArguments() != null) {
            fromProfile = getArguments().getBoolean("from_profile");
        }
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_settings, container, false);
        // The session map is read on every view creation, so the statics are refreshed each time
        // the view is rebuilt.
        initLocationsList();
        return view;
    }

    private void initLocationsList() {
        Logger2.debug("j", "initLocationsList: ");
        LongSparseArray<Location> mLocationsList = SessionManager.getLocationMap();
        if (mLocationsList != null) {
            int size = mLocationsList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Location location = mLocationsList.valueAt(i);
                    // Matched by id against the session's current location. With no match the
                    // statics keep their earlier values.
                    if (location.getLocationID() == SessionManager.getCurrentLocationId()) {
                        locationName = location.getLocationName();
                        locationId = location.getLocationID();
                        // actionHandler must be set before onCreateView runs, or this throws.
                        actionHandler.handleEvent(1002);
                    }
                }
            }
        }
    }
}
