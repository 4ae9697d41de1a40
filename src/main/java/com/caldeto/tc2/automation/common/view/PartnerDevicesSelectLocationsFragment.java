/*
 * Lets the user pick a location during partner device enrollment. The list is shared through the
 * PartnerDevicesEnrollmentDataState singleton: onCreate takes it from there, and saved state can
 * replace it. If it is still null or empty, onResume sends one request picked by the partner type.
 * A response is matched by its api key, turned into DeviceLocationInfo entries, stored back in the
 * shared state and added to the device total before showLocations binds it; carrier and lock
 * results can also navigate straight on. Errors end in a retry or error dialog, and exitFlow
 * finishes the activity with a result and clears the shared state.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.automation.common.data.model.request.GetWifiLocksRequest;
import com.caldeto.tc2.automation.common.data.model.response.GetWifiLocksResponse;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.LocationSelectionAdapter;
import app.analytics.AppHelper;
import app.automation.AutomationApiDispatcher;
import app.requests.DefaultRequest;
import app.api.CarrierWiFiLocation;
import app.api.CarrierWiFiLocationResponse;
import app.garage.request.PingRequest;
import model.devices.DeviceLocationsResponse;
import comparators.DeviceComparator;
import comparators.LocationComparator;
import base.BaseFragment2;
import lock.LockFlow;
import app.api.error.ApiFailedException;
import logging.Logger2;
import partners.DeviceType;
import app.api2.SubscriptionManager;
import app.model.LoginRequest;
import app.devicelocation.LocationListResponse;

/**
 * The host activity must be a PartnerDevicesEnrollmentActivity, because onCreateView casts it to
 * set the toolbar title.
 */
public class PartnerDevicesSelectLocationsFragment extends BaseFragment2 implements LocationSelectionAdapter.LocationSelectionListener {

    public static final int DEFAULT_CODE = 0;
    public final String logTag = PartnerDevicesSelectLocationsFragment.class.getSimpleName();
    public Context context;
    public TCRecyclerView locationsRecyclerView;
    public PartnerDevicesEnrollmentDataState enrollmentDataState;
    public ArrayList<DeviceLocationInfo> deviceLocationInfos;
    /**
     * Set when a result with request code 456 carries the back key; it makes exitFlow report
     * RESULT_CANCELED, and nothing here resets it.
     */
    public boolean backPressed = false;

    @Override
    public final void onAttach(Context hostContext) {
        super.onAttach(hostContext);
        this.context = hostContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollmentDataState = PartnerDevicesEnrollmentDataState.getInstance();
        // May be null or empty, in which case onResume fetches the list.
        deviceLocationInfos = enrollmentDataState.getThermostatLocationInfoList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater
                .inflate(R.layout.fragment_lyric_select_location, container, false);

        if (savedInstanceState != null) {
            // Android 13 and later read the list through the typed helper, older versions through
            // the untyped getter; both use the key that onSaveInstanceState writes, and the
            // restored list replaces the one taken in onCreate.
            deviceLocationInfos = AppUtils.isAndroid13OrLater() ? ParcelableExtras.getDeviceLocationList(savedInstanceState) : savedInstanceState.getParcelableArrayList("device_location_info");
        }

        // Veldetro gets the hub wording and an analytics screen tag. Every other type gets the
        // generic title.
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO) {
            ((PartnerDevicesEnrollmentActivity) requireActivity())
                    .setToolbarTitle(getString(R.string.select_location_hub));
            AppHelper.tagScreen(context, "Veldetro Setup - Select hub");
            ((PartnerDevicesEnrollmentActivity) getActivity())
                    .setToolbarTitle(
                            getString(R.string.select_location_hub));
        } else {
            ((PartnerDevicesEnrollmentActivity) requireActivity())
                    .setToolbarTitle(getString(R.string.select_location));
        }

        locationsRecyclerView = (TCRecyclerView) rootView
                .findViewById(R.id.lyric_locations_recyclerview);
        // Defines a linear layout manager to organize the RecyclerView
        // items.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        locationsRecyclerView.setLayoutManager(layoutManager);

        // For Veldetro nothing is shown here. The list appears only after the request started
        // in onResume completes.
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() != DeviceType.VELDETRO) {
            showLocations();
        }
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Logger2.log(logTag, "onSaveInstanceState");
        // A non-empty saved list lets a recreated fragment skip the fetch in onResume.
        outState.putParcelableArrayList("device_location_info", deviceLocationInfos);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fetch runs only when the list is null or empty. Each non-Veldetro type also needs
        // its partner enabled. A type that matches no branch sends no request and shows nothing.
        if (deviceLocationInfos == null || deviceLocationInfos.isEmpty()) {
            if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO) {
                Logger2.log(logTag, "VeldetroGarageDoors onResume Api Call");
                // This fragment is the callback, so the outcome arrives in onStarting, onCompleted
                // or onCompletedWithError below.
                SubscriptionManager.INSTANCE.makeRequest(new PingRequest(), AutomationApiDispatcher.getInstance(), this);
            } else if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.TCC && Logger2.isPartnerEnabled(DeviceType.TCC)) {
                SubscriptionManager.INSTANCE.makeRequest(new LoginRequest("", ""), AutomationApiDispatcher.getInstance(), this);
            } else if (DeviceType.AUGUST_LOCK == PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() && Logger2.isPartnerEnabled(DeviceType.AUGUST_LOCK)) {
                SubscriptionManager.INSTANCE.makeRequest(new GetWifiLocksRequest(null), AutomationApiDispatcher.getInstance(), this);
            } else if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.CARRIER && Logger2.isPartnerEnabled(DeviceType.CARRIER)) {
                SubscriptionManager.INSTANCE.makeRequest(new DefaultRequest(), AutomationApiDispatcher.getInstance(), this);
            }
        } else {
            // A list that is already present is bound again on each resume without a request.
            showLocations();
        }
    }

    @Override
    public final void onStarting(int subscriptionKey) {
        String logMsg = "onStarting subscriptionKey:" + subscriptionKey;
        Logger2.log(logTag, logMsg);
        // Only these four keys show the connecting dialog; any other key starts without one.
        switch (subscriptionKey) {
            case 98:
            case 104:
            case 1031:
            case 1045:
                showProgressDialog(getString(R.string.connecting));
                break;
        }
    }

    @Override
    public final void onCompleted(BaseResponseModel response) {
        String logMsg = "onCompleted subscriptionKey:" + response.getApiKey();
        Logger2.log(logTag, logMsg);

        // A response for a hidden fragment is dropped before the progress dialog is closed, so
        // nothing is stored, counted or shown.
        if (!getIsVisible()) {
            return;
        }
        dismissProgressDialog();
        // Only the 104 and 98 branches set count and break; every other branch returns, so the
        // code after the switch runs for those two alone.
        int count;
        switch (response.getApiKey()) {
            case 104:
                DeviceLocationsResponse deviceLocationsResponse = (DeviceLocationsResponse) response;
                deviceLocationInfos = deviceLocationsResponse.deviceLocations;
                // The list is sorted before it is stored in the shared state and bound.
                Collections.sort(deviceLocationInfos, new LocationComparator(5));
                PartnerDevicesEnrollmentDataState.getInstance().setPartnerDeviceLocationInfoList(deviceLocationInfos);
                count = deviceLocationsResponse.count;
                break;
            case 98:
                LocationListResponse deviceLocationsResponse1 = (LocationListResponse) response;
                deviceLocationInfos = deviceLocationsResponse1.deviceLocations;
                // A missing or empty list shows the retry dialog and skips the count;
                // deviceLocationInfos keeps whatever the response gave.
                if (deviceLocationInfos == null || deviceLocationInfos.isEmpty()) {
                    showRetryDialog();
                    return;
                }
                Collections.sort(deviceLocationInfos, new DeviceComparator(6));
                PartnerDevicesEnrollmentDataState.getInstance().setPartnerDeviceLocationInfoList(deviceLocationInfos);
                count = deviceLocationsResponse1.totalCount;
                break;
            case 1045:
                CarrierWiFiLocationResponse carrierWiFiLocationResponse = (CarrierWiFiLocationResponse) response;
                // For this key, the value added to the device total is the response's
                // getResponseCode().
                addToTotalDeviceCount(carrierWiFiLocationResponse.getResponseCode());
                java.util.List<CarrierWiFiLocation> deviceLocations = carrierWiFiLocationResponse.getWiFiLocations();
                ArrayList<DeviceLocationInfo> deviceLocationInfoArrayList = new ArrayList<>();
                // Each carrier location becomes one DeviceLocationInfo, with its devices wrapped
                // in Devices entries and its location id turned into a string.
                for (CarrierWiFiLocation location : deviceLocations) {
                    DeviceLocationInfo locationInfo = new DeviceLocationInfo();
                    ArrayList<Devices> devicesArrayList = new ArrayList<>();
                    for (CarrierInfo device : location.getDevices()) {
                        Devices deviceData = new Devices();
                        device.syncDeviceIdAndName();
                        deviceData.setDeviceInfo(device);
                        devicesArrayList.add(deviceData);
                    }
                    locationInfo.setDevices(devicesArrayList);
                    locationInfo.setLocationID(String.valueOf(location.getTCCLocationID()));
                    locationInfo.setLocationName(location.getLocationName());
                    deviceLocationInfoArrayList.add(locationInfo);
                }
                // Example: two locations lead to CARRIER_LOCATIONS so the user can choose; one
                // location is stored as the chosen location and id, and the flow goes to
                // CARRIER_DEVICES; none leads to CARRIER_NO_LOCATION.
                if (!deviceLocationInfoArrayList.isEmpty()) {
                    String identifier;
                    //add the locations in local list
                    PartnerDevicesEnrollmentDataState.getInstance().setPartnerDeviceLocationInfoList(deviceLocationInfoArrayList);
                    deviceLocationInfos = deviceLocationInfoArrayList;
                    if (deviceLocationInfoArrayList.size() > 1) {
                        identifier = "CARRIER_LOCATIONS";
                    } else {
                        PartnerDevicesEnrollmentDataState.getInstance().setLocation(deviceLocationInfoArrayList.get(0));
                        PartnerDevicesEnrollmentDataState.getInstance().setSelectedLocationId(deviceLocationInfoArrayList.get(0).getLocationID());
                        identifier = "CARRIER_DEVICES";
                    }
                    navigateTo(identifier);
                    // The list is bound after navigating as well, so this fragment's list holds
                    // the same locations.
                    showLocations();
                } else {
                    navigateTo("CARRIER_NO_LOCATION");
                }
                // Returning here keeps the count step below from adding a second time for this
                // key.
                return;
            case 1031:
                GetWifiLocksResponse getWifiLocksResponse = (GetWifiLocksResponse) response;
                addToTotalDeviceCount(getWifiLocksResponse.getTotalDeviceAdded());
                ArrayList<DeviceLocationInfo> locationInfos = getWifiLocksResponse.getWifiLockLocations();
                // The lock total was already added above, whether or not locations came back; an
                // empty list sends the flow to the lock no-location step instead of binding.
                if (!locationInfos.isEmpty()) {
                    PartnerDevicesEnrollmentDataState.getInstance().setPartnerDeviceLocationInfoList(locationInfos);
                    deviceLocationInfos = locationInfos;
                    showLocations();
                } else {
                    navigateTo(LockFlow.AUGUST_LOCK_DEVICES_NO_LOCATION_FLOW.getValue());
                }
                return;
            default:
                return;
        }
        // Adds this response's count to the running total in the shared state, then binds the
        // list.
        addToTotalDeviceCount(count);
        showLocations();
    }

    @Override
    public final void onCompletedWithError(int subscriptionKey, ApiFailedException error) {
        String logMsg = "onCompletedWithError subscriptionKey:" + subscriptionKey;
        Logger2.log(logTag, logMsg);
        if (!getIsVisible()) {
            return;
        }
        dismissProgressDialog();
        String errorMessage = "";
        switch (subscriptionKey) {
            case 104:
                // Example: a failure whose result code is not -999 and whose data is "X" shows
                // "X"; empty data, or code -999, shows the unable to connect text.
                if (error.resultCode != -999) {
                    errorMessage = error.resultData;
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = getString(
                                R.string.msg_unable_to_connect);
                    }
                } else {
                    errorMessage = getString(
                            R.string.msg_unable_to_connect);
                }
                break;
            case 98:
                // Key 98 failures get the retry dialog, and dismissing it exits the flow through
                // onDialogDismissed.
                Logger2.log(logTag, "API failed: " + (error.errorMessage));
                showRetryDialog();
                return;
            case 1045: {
                Logger2.log(logTag, "API failed: " + (error.errorMessage));
                // The carrier message is shown as given, with no fallback text.
                errorMessage = error.errorMessage;
                break;
            }
            // Any other key, including 1031, only closes the progress dialog.
            default:
                return;
        }
        // Confirming this dialog goes to the Veldetro login step through
        // veldetroLoginListener, whichever key failed.
        showErrorDialog(errorMessage);
    }

    public final void showLocations() {
        // The rows' clicks read the same list the adapter is built on.
        locationList = deviceLocationInfos;
        // A null list leaves the current adapter in place; an empty list binds an empty adapter.
        if (deviceLocationInfos != null) {
            LocationSelectionAdapter locationSelectionAdapter = new LocationSelectionAdapter(context, deviceLocationInfos, this);
            locationsRecyclerView.setAdapter(locationSelectionAdapter);
        }
    }

    public final void showErrorDialog(String errorMessage) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        // No cancel text is given and the dialog cannot be cancelled, so the OK button is the only
        // way to close it.
        fragment.setContent(getString(R.string.error), errorMessage, null, getString(R.string.okay_caps), veldetroLoginListener);
        fragment.setCancelable(false);
        fragment.show(getParentFragmentManager(), "fail_get_Garage_id");

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 456 is handled: a back key result is noted in backPressed and
        // forwarded to the activity's back dispatcher, and any other result is ignored.
        if (requestCode == 456) {
            Bundle bundle = data != null ? data.getExtras() : null;
            if (bundle != null && bundle.getInt("keycode") == KeyEvent.KEYCODE_BACK && getActivity() != null) {
                backPressed = true;
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Confirming goes to the Veldetro login step. The listener is parcelable through
     * OkCancelListener, but parceling only logs and writes no state.
     */
    public final ConfirmationDialogFragment.OkCancelListener veldetroLoginListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final void onConfirmed(DialogInterface dialog) {
            dialog.dismiss();
            navigateTo("VELDETRO_LOGIN");
        }

        @Override
        public final void onCancelled(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int destFlags) {
            Logger2.logTrace(logTag, "writeToParcel");
        }
    };

    @Override
    public final int getFlowType() {
        return 8;
    }

    /**
     * Exit from ongoing flow
     */
    @Override
    public final void exitFlow() {
        // For partner device types, finish the activity with a result.
        // If not, let the super close the flow
        if (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.VELDETRO ||
                PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.TCC ||
                PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.OTHER_PARTNER ||
                PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.AUGUST_LOCK ||
                PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId() == DeviceType.CARRIER) {
            // Example: after a back key result, the activity ends with RESULT_CANCELED and no
            // data; otherwise RESULT_OK carries an intent built from the launching intent's
            // requestCode extra, or from -1 when it has none.
            if (backPressed) {
                requireActivity().setResult(Activity.RESULT_CANCELED);
            } else {
                requireActivity().setResult(Activity.RESULT_OK, AppUtils.createRequestCodeIntent(requireActivity().getIntent()
                        .getIntExtra("requestCode", -1)));
            }
            getActivity().finish();
        } else {
            super.exitFlow();
        }
        // The shared enrollment state is cleared on both paths, after the activity is told to
        // finish or after the base class closes the flow.
        PartnerDevicesEnrollmentDataState.clearEnrollmentState();
    }

    @Override
    public final void onDialogDismissed(DialogInterface dialog, String tag) {
        dialog.dismiss();
        // Only the retry dialog's tag exits the flow; dialogs with other tags are just dismissed.
        if ("PartnerDevicesSelectLocations".equals(tag)) {
            exitFlow();
        }
    }

    public final void showRetryDialog() {
        // Its tag is the one onDialogDismissed checks, so closing this dialog ends the flow.
        showConfirmationDialog("PartnerDevicesSelectLocations", getString(R.string.msg_unable_to_get_tcc), getString(R.string.try_again_later), null, getString(R.string.okay_caps), false);
    }

    /**
     * Closes the dialog on either button and keeps no other state; parceling only logs.
     */
    public final ConfirmationDialogFragment.OkCancelListener dismissListener = new ConfirmationDialogFragment.OkCancelListener() {
        @Override
        public final void onConfirmed(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public final void onCancelled(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Logger2.logTrace(logTag, "writeToParcel");
        }
    };

    /** The listed locations (the list the location rows show), as a row's click reads it. */
    public ArrayList<DeviceLocationInfo> locationList;

    /** Closes the "no registered devices" dialog of a location row. */
    public final ConfirmationDialogFragment.OkCancelListener dialogListener = dismissListener;

    /** Moves on from the chosen location to the partner's device list step. */
    public final void showDeviceSelection() {
        // LYRIC has a step here but no fetch branch in onResume; August lock uses navigateToFlow
        // rather than navigateTo, and any other type stays on this screen.
        switch (PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId()) {
            case DeviceType.LYRIC:
                navigateTo("LYRIC_DEVICES");
                break;
            case DeviceType.TCC:
                navigateTo("TCC_DEVICES");
                break;
            case DeviceType.VELDETRO:
                navigateTo("VELDETRO_DEVICES");
                break;
            case DeviceType.CARRIER:
                navigateTo("CARRIER_DEVICES");
                break;
            case DeviceType.AUGUST_LOCK:
                navigateToFlow(LockFlow.AUGUST_LOCK_DEVICES_FLOW.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored total, adds count and writes the sum back, so 2 stored plus 3 gives 5; a
     * negative count lowers the total.
     */
    public static void addToTotalDeviceCount(int count) {
        count += PartnerDevicesEnrollmentDataState.getInstance().getTotalDeviceAdded();
        PartnerDevicesEnrollmentDataState.getInstance().setTotalDeviceAdded(count);
    }
}
