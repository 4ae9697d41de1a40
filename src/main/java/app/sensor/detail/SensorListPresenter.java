/*
 * Drives the sensor list screen. It sends clear-bypass or notification requests for the selected
 * zone ids through SubscriptionManager with itself as handler, then applies the responses and
 * errors to the view, cast to SensorListFragment. Responses keyed 14 or 130 reset the selection
 * and show a confirmation; key 109 loads a zone page and total count. The isEligible methods test
 * a request code against a list of alert codes.
 */
package app.sensor.detail;

import session.SessionManager;

import android.util.ArraySet;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.home.data.model.response.ZoneCountResponse;
import com.caldeto.tc2.sensors.view.SensorListFragment;
import com.northstar.connect.R;

import java.util.ArrayList;

import app.api2.SubscriptionManager;
import app.home.callbacks.HomeDataManager;

import app.request2.ClearBypassRequest;
import app.request2.NotificationRequest;

import app.marker.CameraMarker;

import app.view3.MvpView;

import app.api.error.ApiFailedException;

import logging.Logger2;

import presenter.BasePresenter2;

public final class SensorListPresenter extends BasePresenter2 implements SensorRequestCallback {
    private static final String TAG = "b";

    /**
     * This set is never assigned in this class, so a caller must set it before sendClearRequest,
     * whose ArrayList copy throws NullPointerException on null.
     */
    public ArraySet<Integer> selectedZoneIds;

    /**
     * Every UI-touching method casts this to SensorListFragment, so any other CameraMarker causes
     * ClassCastException there.
     */
    public final CameraMarker view;

    @Override
    public boolean onError(int requestCode, Exception exception) {
        ((SensorListFragment) view).callSuperOnError(requestCode, exception);
        return false;
    }

    public SensorListPresenter(CameraMarker view) {
        this.view = view;
    }

    @Override
    public MvpView getView() {
        return view;
    }

    @Override
    public void onError(int reqCode, ApiFailedException apiFailedException) {
        // Only request codes 14 and 109 surface an error; API errors for any other code are
        // silently ignored.
        switch (reqCode) {
            case 14:
            case 109:
                showError(apiFailedException.resultCode, apiFailedException.resultData);
                break;
        }
    }

    @Override
    public void onLoadingChanged(int reqCode) {
        ((SensorListFragment) view).onSubscribed(reqCode);
    }

    @Override
    public void onResponse(BaseResponseModel baseResponseModel) {
        // Responses are dispatched by API key, and keys other than 14, 130 and 109 are ignored.
        switch (baseResponseModel.getApiKey()) {
            case 14:
            case 130: {
                SensorListFragment fragment = (SensorListFragment) view;
                // The message is resolved even when hidden, but the selection reset and dialog
                // happen only while the fragment is visible.
                String message = fragment.context.getString(R.string.msg_request_for_clearing);
                if (fragment.getIsVisible()) {
                    fragment.sensorListAdapter.allSelected = false;
                    fragment.clearSelection();
                    fragment.refreshScreen();
                    fragment.showAlertDialog(fragment.getResourceString(R.string.request_successfully_sent), message);
                }
                break;
            }

            case 109: {
                ZoneCountResponse response = (ZoneCountResponse) baseResponseModel;
                SensorListFragment fragment = (SensorListFragment) view;
                // The zone list and count are stored and the list updated regardless of
                // visibility; only the switch and redraw wait for it.
                fragment.zoneInfoList = response.zones;
                fragment.updateZoneList();
                // The switch is checked only for page 1; for example, pageNumber 2 leaves it
                // unchecked.
                boolean checked = response.pageNumber == 1;
                fragment.zoneCount = response.totalCount;
                if (fragment.getIsVisible()) {
                    fragment.toggleSwitch.setChecked(checked);
                    fragment.refreshScreen();
                }
                break;
            }
        }
    }

    public void showError(int resultCode, String errorMessage) {
        SensorListFragment fragment = (SensorListFragment) view;
        // Result code -4114 or 109 replaces the server text with a fixed message, chosen by
        // whether the user is a regular user; any other code shows errorMessage as given.
        if (resultCode == -4114 || resultCode == 109) {
            final String errorString = AppUtils.isRegularUser() ? fragment.context.getString(R.string.msg_we_are_unable_to_perform_your)
                    : fragment.context.getString(R.string.msg_we_are_unable_to_perform);
            fragment.showErrorAndRefresh(errorString);
        } else {
            fragment.showErrorAndRefresh(errorMessage);
        }
    }

    public void sendClearRequest(int requestCode) {
        Location location = SessionManager.getCurrentLocation();
        // A ClearBypassRequest is sent when the current location's class-1 device has the
        // competitor-clear-bypass flag; otherwise, including when there is no location, a
        // NotificationRequest is tried.
        if (location != null && location.getDeviceFromDeviceClass(1).getDeviceFlags().isCompetitorClearBypass()) {
            // The location is fetched again before each request is built, and each use is preceded
            // by its own null check.
            location = SessionManager.getCurrentLocation();
            if (location != null) {
                ClearBypassRequest request = new ClearBypassRequest(
                        location.getLocationID(),
                        location.getSecurityDeviceID(),
                        requestCode,
                        new ArrayList<>(selectedZoneIds));
                Logger2.info(TAG, "locationId = " + request.locationId);
                Logger2.info(TAG, "deviceId = " + request.securityDeviceId);
                SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), this);
            }
        } else {
            location = SessionManager.getCurrentLocation();
            if (location != null) {
                NotificationRequest request
                        = new NotificationRequest(location.getLocationID(),
                        location.getSecurityDeviceID(),
                        -1,
                        requestCode, new ArrayList<Integer>(selectedZoneIds));
                SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), this);
            }
        }
    }

    /**
     * True only when alert code 1 is present and the request code is 5, 0, 99 or 98; for example,
     * alerts [1] with request 3 gives false.
     */
    public boolean isEligibleCode1(int requestCode, ArrayList<Integer> alertCodes) {
        return alertCodes.contains(1)
                && (requestCode == 5
                || requestCode == 0
                || requestCode == 99
                || requestCode == 98);
    }

    public boolean isEligibleCode64(int requestCode, ArrayList<Integer> alertCodes) {
        // Because && binds tighter than ||, request code 0 returns true whatever the alert codes;
        // otherwise 64 must be present with request 6 or 98. For example, alerts [] with request 0
        // gives true.
        return alertCodes.contains(64)
                && (requestCode == 6
                || requestCode == 98)
                || requestCode == 0;
    }

    public boolean isEligibleAlertCode(int requestCode, ArrayList<Integer> alertCodes) {
        // True if any clause holds: 512 always qualifies; 256 needs request 4 or 0; 32 needs 8, 0,
        // 99 or 98; 16 needs 7, 0, 99 or 98; 2 needs 2, 99, 0 or 98 and 8 needs 3, 99, 0 or 98,
        // both only when 1 is absent. For example, [2] with request 2 gives true, but [2, 1] gives
        // false.
        return ((alertCodes.contains(256)
                && (requestCode == 4
                || requestCode == 0))
                || ((alertCodes.contains(32))
                && (requestCode == 8
                || requestCode == 0
                || requestCode == 99
                || requestCode == 98))
                || (alertCodes.contains(512))
                || (alertCodes.contains(16)
                && (requestCode == 7
                || requestCode == 0
                || requestCode == 99
                || requestCode == 98))
                || (alertCodes.contains(2)
                && !alertCodes.contains(1)
                && (requestCode == 2
                || requestCode == 99
                || requestCode == 0
                || requestCode == 98))
                || (alertCodes.contains(8)
                && !alertCodes.contains(1)
                && (requestCode == 3
                || requestCode == 99
                || requestCode == 0
                || requestCode == 98)));
    }
}
