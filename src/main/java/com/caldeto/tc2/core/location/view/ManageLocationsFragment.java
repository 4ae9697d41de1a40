/*
 * Shows the selected locations in a reorderable list and saves a manual order. onCreateView fills
 * a LocationListAdapter from SessionManager's selected locations. When manualSortingPending is
 * true, onPause writes each location's position under its ID and sets the manualLocationSorting
 * flag. The restore button opens a confirmation dialog whose OK path removes those keys, re-sorts
 * the session list, refreshes the adapter and clears the pending flag. onPause also records how
 * long the page was viewed and hides any open dialog.
 */
package com.caldeto.tc2.core.location.view;

import session.SessionManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.SoapRequests;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AppHelper;
import app.camera.CameraPresenter;
import app.location.ui.LocationListAdapter;
import logging.Logger2;
import app.view.BaseView;
import ui.touch.SwipeCallback;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Objects;

public class ManageLocationsFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Static, so the value is shared by every instance of this fragment. While it is true, onPause
     * writes the current list order to preferences and then clears it.
     */
    public static boolean manualSortingPending;
    /**
     * Created in onCreate with the argument 1 and attached to this fragment; getPresenter returns
     * it.
     */
    public CameraPresenter presenter;
    /**
     * Null until the restore button is first clicked; onPause hides it when it is set.
     */
    public ConfirmationDialogFragment confirmationDialog;
    public TCRecyclerView locationsRecyclerView;
    /**
     * Assigned in onCreateView and used by the dialog's OK handler, so that handler depends on the
     * view having been created.
     */
    public LocationListAdapter adapter;

    @Override
    public final void onPause()
    {
        super.onPause();
        // pageViewTime is inherited; the elapsed seconds go into the analytics event as the
        // Duration value.
        String secondsSince = AppUtils.secondsSince(this.pageViewTime);
        AppHelper.tagEventSingle(getContext(), "Settings - Manage Locations - View", "Duration", secondsSince);

        if (confirmationDialog != null)
        {
            BaseFragment.hideDialogs(confirmationDialog);
        }

        if (manualSortingPending)
        {
            // Cleared before the write, so each pending change is saved once.
            manualSortingPending = false;
            // Read back from the RecyclerView, which assumes onCreateView has already assigned
            // locationsRecyclerView.
            LocationListAdapter adapter = (LocationListAdapter) locationsRecyclerView.getAdapter();

            // Store the manual order per location id, first item gets the highest index
            int size = adapter.locations.size() - 1;
            // With three locations A, B and C the stored values are A=2, B=1 and C=0, so a larger
            // value means earlier in the list; an empty list writes no keys but still sets the
            // flag.
            for (Location location : adapter.locations)
            {
                String key = "" + location.getLocationID();
                PreferenceUtils.putIntPref(size--, getActivity(), key);
            }
            // Note the argument order: putBooleanPref takes the context first, while putIntPref
            // above takes the value first.
            PreferenceUtils.putBooleanPref(getActivity(), "manualLocationSorting", true);
        }
    }

    @Override
    public final BaseView getPresenter()
    {
        return presenter;
    }

    @Override
    public final void onClick(View view)
    {
        // The restore button is the only view this listener is registered on in onCreateView, so
        // the method does not check which view was clicked.
        String tag = "ManageLocationsFragment";
        // The returned dialog is kept in confirmationDialog so that onPause can hide it.
        confirmationDialog = SoapRequests.logAndNewDialog(tag, "Inside onResetLocationsOrder");
        confirmationDialog.setContent(null, getString(R.string.msg_are_you_sure_clear), getString(R.string.no), getString(R.string.yes),
                new ConfirmationDialogFragment.OkCancelListener()
        {
            // describeContents reports no special contents, and writeToParcel only logs, writing
            // nothing to the parcel.
            @Override
            public final int describeContents()
            {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel parcel, int i)
            {
                String tag = "ManageLocationsFragment";
                Logger2.trace(tag, "writeToParcel");
            }

            @Override
            public final void onCancel(DialogInterface dialogInterface)
            {
                // Cancel only dismisses; preferences and the list stay unchanged.
                dialogInterface.dismiss();
            }

            @Override
            public final void onOk(DialogInterface dialogInterface)
            {
                dialogInterface.dismiss();
                // Removes the flag and then every per-location position key written by onPause.
                PreferenceUtils.removeSecureValue(getContext(), "manualLocationSorting");
                // This is a raw ArrayList, so each element is cast to Location; an element of any
                // other type would throw ClassCastException.
                ArrayList list = session.SessionManager.getLocationList();
                // When the session has no list, no position keys are removed and nothing is
                // re-sorted, but the flag is already gone and the toast still shows.
                if (list != null)
                {
                    for (Object obj : list)
                    {
                        String key = "" + ((Location) obj).getLocationID();
                        PreferenceUtils.removeSecureValue(getContext(), key);
                    }
                    // Runs only after every position key has been removed; a null result leaves
                    // the session list and the adapter unchanged.
                    ArrayList sorted = session.SessionManager.sortLocations(getContext(), new LongSparseArray());
                    if (sorted != null)
                    {
                        session.SessionManager.setLocations(sorted);
                        // The adapter takes getSelectedLocations rather than the sorted list
                        // itself, and notifyDataSetChanged redraws every row.
                        adapter.locations = session.SessionManager.getSelectedLocations();
                        adapter.notifyDataSetChanged();
                    }
                }
                Toast.makeText(getActivity(), R.string.msg_manual_sorting_order, Toast.LENGTH_SHORT).show();
                // Cleared so that onPause does not save the order again and set manualLocationSorting
                // back to true.
                manualSortingPending = false;
            }
        });
        // Back presses and outside taps do not close the dialog, so it closes only through its No
        // or Yes handler.
        confirmationDialog.setCancelable(false);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when getActivity() returns null, before the dialog is shown.
        Objects.requireNonNull(activity);
        // restore_default_dialog is the tag that identifies the dialog in the activity's fragment
        // manager.
        confirmationDialog.show(activity.getSupportFragmentManager(), "restore_default_dialog");
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View inflate = layoutInflater.inflate(R.layout.fragment_manage_locations, viewGroup, false);
        Bundle arguments = getArguments();
        // When the arguments are missing or from_settings is false, the inflated margins stay as
        // they are.
        if (arguments != null && arguments.getBoolean("from_settings"))
        {

            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, and both side margins are
            // then zeroed.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
            layoutParams.setMarginEnd(0);
            layoutParams.setMarginStart(0);
            inflate.findViewById(R.id.manage_locations_layout_margin).setLayoutParams(layoutParams);
        }


        inflate.findViewById(R.id.btn_restore_locations).setOnClickListener(this);
        locationsRecyclerView = inflate.findViewById(R.id.locations_list_recycler_view);

        // The adapter receives the session list reference (the one setLocations holds). The reset in
        // onClick later replaces it with the list stored after sorting.
        ArrayList locations = session.SessionManager.getSelectedLocations();
        adapter = new LocationListAdapter(getContext(), locations);
        locationsRecyclerView.setAdapter(adapter);

        TCRecyclerView recyclerView = locationsRecyclerView;
        recyclerView.attachItemTouchHelper(adapter, recyclerView);
        // selectionState is the recycler view's SwipeCallback; swiping is turned on and dragging
        // starts out false.
        SwipeCallback swipeCallback = locationsRecyclerView.selectionState;

        swipeCallback.swipeEnabled = true;
        swipeCallback.dragging = false;


        // The return value is unused.
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed, which gives
        // a top-to-bottom list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        locationsRecyclerView.setLayoutManager(linearLayoutManager);
        return inflate;
    }


}
