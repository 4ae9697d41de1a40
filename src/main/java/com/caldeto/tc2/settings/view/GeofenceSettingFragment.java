/*
 * Settings screen for one location's geofence arming reminder, made of a toggle, an edit row with
 * its text and arrow, and a best-practices link. The location id comes from the fragment arguments
 * or saved state. The starting state is read from the session location's module flags, where
 * status 2 counts as enabled. Switching the toggle off sends a geofence request through
 * SubscriptionManager; switching it on, or tapping the edit row, dispatches action 1009 with the
 * location id. Results for operation code 42 either flip geofenceEnabled and write it back to the
 * session, or restore the views to it; the progress dialog follows that pending operation.
 */
package com.caldeto.tc2.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import session.SessionManager;
import logging.Logger2;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.camera.CameraPresenter;
import app.data.request.GeofenceRequest;
import app.geofence.GeofenceDataManager;
import app.helpshift.ExternalActivityLauncher;
import app.location.LocationUtils;
import app.view.BaseView;
import action.ActionDispatcher;

public class GeofenceSettingFragment extends BaseFragment {

    /**
     * Preference View objects.
     */
    public SwitchCompat armingReminderToggle;
    /**
     * The edit row, its text and its arrow are always set together from the toggle state or from
     * geofenceEnabled.
     */
    public View editGeofenceLayout;
    public View editGeofenceText;
    public View rightArrow;

    /**
     * Event handler.
     */
    public ActionDispatcher actionHandler;

    // instance state variables
    public boolean geofenceEnabled;

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_CODE = 0;
    public CameraPresenter presenter;
    /**
     * Taken from the "locationid" argument, then replaced by saved state when present; stays 0 if
     * neither supplies it.
     */
    public long locationId;
    /**
     * Captured in onAttach so onSubscribed can read a string resource from it.
     */
    public Context context;

    /**
     * @return - The presenter
     */
    @Override
    public final BaseView getPresenter() {
        return presenter;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getArguments()) {
            locationId = getArguments().getLong("locationid");
        }

        Logger2.debug("f", "onCreate: mLocationId; " + locationId);

        // Saved state wins over the arguments and restores both the last confirmed geofence state
        // and the id.
        if (savedInstanceState != null) {
            geofenceEnabled = savedInstanceState.getBoolean("is_geofence_enabled_previously");
            locationId = savedInstanceState.getLong("locationid");
        }

        // getPresenter returns null until this line runs.
        presenter = new CameraPresenter(1);
        presenter.attachView(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_geofence_setting, container, false);

        armingReminderToggle = rootView.findViewById(R.id.toggle_arming_reminder);
        editGeofenceLayout = rootView.findViewById(R.id.edit_geofence_layout);
        editGeofenceText = rootView.findViewById(R.id.edit_geofence_text);
        rightArrow = rootView.findViewById(R.id.right_arrow);
        TextView bestPracticesText = rootView.findViewById(R.id.check_best_practices_text);
        // If the session has no such location, geofenceEnabled keeps its restored value, or false
        // on a fresh start.
        Location location = SessionManager.getLocationById(locationId);
        if (location != null) {
            // Get the arming reminder status for the current location
            geofenceEnabled = location.getLocationModuleFlags().getGeofenceStatusForLocation() == 2;
        }

        editGeofenceLayout.setOnClickListener(editGeofenceClickListener);
        editGeofenceLayout.setClickable(geofenceEnabled);
        editGeofenceText.setEnabled(geofenceEnabled);
        rightArrow.setEnabled(geofenceEnabled);
        armingReminderToggle.setChecked(geofenceEnabled);
        // The listener is attached after setChecked, so setting the starting state does not fire a
        // request or action.
        armingReminderToggle.setOnCheckedChangeListener(armingReminderListener);
        bestPracticesText.setOnClickListener(bestPracticesClickListener);

        return rootView;
    }

    @Override
    public final void onResumeFromBackground() {
        super.onResumeFromBackground();
        // Show the progress again while the geofence update request is still pending
        if (SubscriptionManager.INSTANCE.hasSubscribed(42, this)) {
            // Reached only while this fragment still holds a subscription for code 42, so the
            // dialog removed in onPause is shown again on return.
            showProgressWithoutTarget(getResources().getString(R.string.disabling_geofence));
        }
    }

    @Override
    public final void onSubscribed(int operationCode) {
        if (operationCode == 42) {
            // Uses the Context stored in onAttach, not getResources().
            showProgressWithoutTarget(context.getString(R.string.disabling_geofence));
        }
    }

    @Override
    public final void onPause() {
        // Removed on every pause; onResumeFromBackground shows it again if the request is still
        // pending.
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public final boolean onError2(int requestCode, Exception e) {
        Logger2.error("f", "onError");
        // Reports the error as handled even when the fragment is not visible; in that case nothing
        // is reverted and the dialog is left as it is.
        boolean handled = true;

        if (getIsVisible()) {
            super.onError2(requestCode, e);

            switch (requestCode) {
                case 42:
                    //Reverting Back to previous state
                    armingReminderToggle.setOnCheckedChangeListener(null);
                    // The listener was detached just before, so this setChecked cannot fire
                    // onCheckedChanged and send another request; it is reattached right after.
                    armingReminderToggle.setChecked(geofenceEnabled);
                    armingReminderToggle.setOnCheckedChangeListener(armingReminderListener);
                    // The views go back to the last confirmed state, not to the position the user
                    // tapped.
                    boolean check = geofenceEnabled;
                    editGeofenceLayout.setClickable(check);
                    editGeofenceText.setEnabled(check);
                    rightArrow.setEnabled(check);
                    break;
                default:
                    // Handled in super
                    break;
            }

            dismissProgressDialog();
        }

        return handled;
    }

    @Override
    public final void onApiFailed(int apiRequest, ApiFailedException exception) {
        Logger2.error("f", "onCompletedWithError");
        if (getIsVisible()) {
            switch (apiRequest) {
                // Same rollback as onError2, applied to API-level failures for code 42.
                case 42:
                    //Reverting Back to previous state
                    armingReminderToggle.setOnCheckedChangeListener(null);
                    armingReminderToggle.setChecked(geofenceEnabled);
                    armingReminderToggle.setOnCheckedChangeListener(armingReminderListener);
                    boolean check = geofenceEnabled;
                    editGeofenceLayout.setClickable(check);
                    editGeofenceText.setEnabled(check);
                    rightArrow.setEnabled(check);
                    break;
                default:
                    break;
            }

            dismissProgressDialog();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keys match the ones onCreate reads back.
        outState.putBoolean("is_geofence_enabled_previously", geofenceEnabled);
        outState.putLong("locationid", locationId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        if (getIsVisible()) {
            switch (baseResponseModel.getApiKey()) {
                case 42:
                    // A success flips the confirmed state, so true becomes false. The session flag
                    // then gets status 3, or status 2 when the new state is enabled.
                    boolean geoFenceInfo = geofenceEnabled = !geofenceEnabled;
                    updateGeofenceStatus(locationId, geoFenceInfo
                            ? 2
                            : 3);
                    break;
                default:
                    break;
            }

            dismissProgressDialog();
        }
    }

    /**
     * Listener for when Arming Reminder toggle is switched on or off.
     */
    public final CompoundButton.OnCheckedChangeListener armingReminderListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public final void onCheckedChanged(CompoundButton view, boolean isOn) {
            Logger2.debug("f", "Inside onCheckedChanged of geofenceArmingReminderChangeListener");
            // Only the off direction sends a request here. The on direction hands off through
            // action 1009, and geofenceEnabled changes only when code 42 completes.
            if (!isOn) {
                // disable geofence option.
                disableGeoFence();

            } else {
                actionHandler.handleAction(1009, locationId);
            }

            // The edit row follows the new toggle position at once, before any result; the failure
            // handlers put it back.
            editGeofenceLayout.setClickable(isOn);
            editGeofenceText.setEnabled(isOn);
            rightArrow.setEnabled(isOn);
        }
    };

    /**
     * disable geo fence for the location
     */
    private void disableGeoFence() {
        Location location = SessionManager.getLocationById(locationId);
        // Without a session location no request is sent, yet the listener still shows the toggle
        // off and disables the edit row.
        if (location == null) {
            return;
        }

        GeofenceRequest request;
        // The request carries the location's current geofence info, with mode 3 set on it before
        // sending.
        request = new GeofenceRequest(locationId, location.getGeoFenceInfo());
        request.mode = 3;
        SubscriptionManager.INSTANCE.makeRequest(request, GeofenceDataManager.getInstance(), this);
    }

    private void updateGeofenceStatus(long locationId, int status) {
        LongSparseArray<Location> locationLongSparseArray = SessionManager.getLocationMap();
        // Nothing changes when the map, the location or its module flags is null.
        if(locationLongSparseArray != null) {
            Location currentLoc = locationLongSparseArray.get(locationId);
            if (currentLoc != null && currentLoc.getLocationModuleFlags() != null) {
                currentLoc.getLocationModuleFlags().setGeofenceStatusForLocation(status);
            }
        }
    }

    /**
     * Listener when geofence Edit option is tapped.
     */
    public final View.OnClickListener editGeofenceClickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            Logger2.debug("f", "Inside onCheckedChanged of geofenceArmingReminderChangeListener");
            // Same action as switching the toggle on, so the edit row and the on switch lead to
            // the same place.
            actionHandler.handleAction(1009, locationId);
        }
    };

    /**
     * Listener when Geofence "Check Best Practices" button is tapped.
     */
    public final View.OnClickListener bestPracticesClickListener = new View.OnClickListener() {

        @Override
        public final void onClick(View v) {
            FragmentActivity activity = getActivity();
            LocationUtils.isEmeaRegion();
            ExternalActivityLauncher.INSTANCE.startExternalActivity(activity, "182");
        }
    };
}
