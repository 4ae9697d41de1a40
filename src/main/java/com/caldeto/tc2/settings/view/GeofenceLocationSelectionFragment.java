/*
 * Shows the session's location list in a vertical RecyclerView so one can be picked for the
 * geofence settings. onCreate builds a presenter and attaches this fragment to it. onCreateView
 * reads the locations from SessionManager and wraps them in a LocationListAdapter that reports
 * clicks and item actions back to this fragment. It then turns off drag and swipe on the list's
 * touch callback. The list view is kept in a static field, so onDestroyView clears it only when it
 * still points at this fragment's own view.
 */
package com.caldeto.tc2.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.genericlist.TCSwipeDownRefresh;
import com.northstar.connect.R;

import app.camera.CameraPresenter;
import app.view.BaseView;
import session.SessionManager;
import logging.Logger2;
import action.ActionDispatcher;
import app.geo.LocationListAdapter;
import ui.touch.SwipeCallback;

import java.util.ArrayList;

/**
 * Displays the list of locations to choose one for the geofence settings.
 */
public class GeofenceLocationSelectionFragment extends BaseFragment implements
        TCItemTouchAdapter.ItemActionListener,
        TCSwipeDownRefresh.OnRefreshListener,
        LocationListAdapter.LocationClickListener {

    /*
     * Presenter
     */
    public CameraPresenter presenter;

    /**
     * Recycler view objects.
     */
    public static TCRecyclerView recyclerView;
    /**
     * Set in onCreateView from SessionManager; the adapter is built over this same reference.
     */
    public ArrayList<Location> locations;

    /**
     * Event handler.
     */
    public ActionDispatcher actionHandler;

    /**
     * @return - The presenter
     */
    @Override
    public final BaseView getPresenter() {
        return presenter;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter returns null until this has run.
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger2.debug("e", "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_geofence_location_selection, container, false);

        recyclerView = rootView.findViewById(R.id.geo_location_recycler_view);
        locations = SessionManager.getLocationList();
        LocationListAdapter adapter = new LocationListAdapter(locations, this, getActivity());
        // Item actions come back to this fragment as well as clicks, which are wired through the
        // constructor argument.
        adapter.itemActionListener = this;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.attachItemTouchHelper(adapter, recyclerView);
        SwipeCallback swipeCallback = recyclerView.swipeCallback;
        // Both flags are turned off after the helper is attached, so the list cannot be reordered
        // or swiped away.
        swipeCallback.dragEnabled = false;
        swipeCallback.swipeEnabled = false;
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // recyclerView is static and shared by every instance, so the comparison with this
        // fragment's own list keeps it from nulling a list that a newer instance has already
        // assigned.
        if (getView() != null && recyclerView == getView().findViewById(R.id.geo_location_recycler_view)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }

    /**
     * Required by ItemActionListener; no item handling is done here.
     */
    @Override
    public final void onItemMoved(int origPosn, int newPosn) {

    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onItemSwiped(int pos, String data) {

    }
}
