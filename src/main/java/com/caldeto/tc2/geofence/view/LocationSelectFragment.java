/*
 * Shows the user's locations in a list and opens the geofence map for the one tapped. When its
 * view is created it reads a stored int for each session location, keyed by the location id,
 * passes these to SessionManager.filterLocations, stores the result back as the session locations,
 * and lists the session's selected locations. A tap builds a GeofenceMapFragment with that
 * location's id and hands it to GeoFencingActivity.showFragment, so this fragment must be hosted
 * by that activity.
 */
package com.caldeto.tc2.geofence.view;

import session.SessionManager;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.geo.LocationListAdapter;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.genericlist.TCSwipeDownRefresh;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Set;

/**
 *
 *  Fragment showing the list of locations when more than one location is available.
 *
 */
public class LocationSelectFragment extends BaseFragment implements TCItemTouchAdapter.ItemActionListener, TCSwipeDownRefresh.OnRefreshListener, LocationListAdapter.LocationClickListener {
    /**
     * Static, so it is shared across instances; onDestroyView clears it only while it still points
     * at this fragment's own list.
     */
    public static TCRecyclerView recyclerView;
    public final String TAG = LocationSelectFragment.class.getSimpleName();
    /**
     * Maps each location id to the int preference read for it. It is filled in onCreateView and
     * never cleared, so a repeated view creation overwrites the same keys.
     */
    public final LongSparseArray<Integer> locationValues = new LongSparseArray<>();
    public ArrayList<Location> locations;
    /**
     * Set in onAttach and used for the preference reads and the layout manager, so onCreateView
     * relies on onAttach having run first.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onCreateView");
        View view = inflater.inflate(R.layout.fragment_geo_fencing, container, false);
        recyclerView = view.findViewById(R.id.geo_location_recycler_view);

        // The stored set is only checked for presence. When it is missing, locationValues stays
        // empty and is still passed to the filter below.
        Set<String> availableLocationsIds = PreferenceHelper.getStringSet2(context, "availableLocations");
        if (availableLocationsIds != null) {
            LongSparseArray<Location> availableLocations = SessionManager.getLocations();
            if (null != availableLocations) {
                for (int i = 0; i < availableLocations.size(); ++i) {
                    Long locId = availableLocations.keyAt(i);
                    // locId + "" makes the preference key the decimal id; for example, id 42 reads
                    // the int stored under "42".
                    locationValues.put(locId, PreferenceHelper.getIntPref(context, locId + ""));
                }
            }
        }

        // The filtered result replaces the session's locations, so later callers of
        // SessionManager.getLocations get the filtered set.
        SessionManager.setLocations(SessionManager.filterLocations(context, locationValues));
        locations = SessionManager.getSelectedLocations();

        // This fragment serves as the adapter's click listener and as its move listener, which is
        // why it implements those callbacks.
        TCItemTouchAdapter adapter = new LocationListAdapter(locations, this, getActivity());

        adapter.moveListener = this;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Item touch handling is attached first, and then its drag and swipe flags are cleared.
        recyclerView.attachItemTouchHelper(adapter, recyclerView);

        recyclerView.touchCallback.dragEnabled = false;
        recyclerView.touchCallback.swipeEnabled = false;
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Comparing against this view's own list keeps an older fragment's teardown from clearing
        // a list that a newer instance has since stored.
        if (getView() != null && recyclerView == getView().findViewById(R.id.geo_location_recycler_view)) {
            recyclerView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemSwiped(int position, String mAction) {
    }

    @Override
    public void onItemMoved(int from, int to) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onPause");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onDetach");
    }

    @Override
    public void onStopOnExit() {
        super.onStopOnExit();
        Logger2.logDebug("com.caldeto.tc2.geofence.view.a", " GeofencWizardLocationSelectFragment : onStopOnExit");
    }

    /**
     * The refresh callback does nothing; the list is only built in onCreateView.
     */
    @Override
    public void onRefresh () {
    }

    /** The map of the location picked, as GeoFencingActivity opens it for a single location. */
    public void onLocationClick(int position) {
        GeofenceMapFragment geofenceMapFragment = new GeofenceMapFragment();
        Bundle fragBundle = new Bundle();
        // position indexes the list the adapter was built with, so it must be a valid index into
        // locations.
        fragBundle.putLong("geo_loc_id", locations.get(position).getLocationID());
        geofenceMapFragment.setArguments(fragBundle);
        ((GeoFencingActivity) requireActivity()).showFragment(geofenceMapFragment);
    }
}
