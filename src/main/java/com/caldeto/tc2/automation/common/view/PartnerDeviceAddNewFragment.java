/*
 * Lists partner device types and routes a selected type to its setup flow. onCreate assigns the
 * static DeviceType indices in an order that depends on feature flags, and handleDeviceSelection
 * compares a selected type against those indices to choose an enrollment activity, a Flutter login
 * screen, AutomationNoDeviceFragment or a warning dialog. Activities started through
 * activityLauncher report to onActivityResult, which on success for the enrollment or login
 * request code returns RESULT_OK with that code to the host activity and finishes it.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.biometric.SoapValues;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentDataState;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity;
import com.northstar.connect.R;

import androidx.activity.result.contract.ActivityResultContracts;
import app.adapter.PartnerDeviceAdapter;
import app.analytics.AppHelper;
import app.automation.view.DeviceClickListener;
import app.session.CommonCache;
import features.FeatureFlags;
import partners.DeviceType;
import session.SessionManager;

import java.util.HashMap;

public class PartnerDeviceAddNewFragment extends BaseFragment implements DeviceClickListener, ActivityResultCallback {

    public TCRecyclerView recyclerView;
    /**
     * Created on the first test-drive selection and reused for later ones.
     */
    public ConfirmationDialogFragment confirmationDialog;
    public Context context;
    public androidx.activity.result.ActivityResultLauncher activityLauncher;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has set the DeviceType indices and onCreateView has
        // bound recyclerView.
        SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, recyclerView);
        // A fresh adapter is set on every call, built with context from onCreateView.
        recyclerView.setAdapter(new PartnerDeviceAdapter(context, this));
    }


    /**
     * type is compared with the static DeviceType indices set in onCreate, so it must follow that same
     * ordering.
     */
    public final void handleDeviceSelection(int type) {
        String message;
        // Test drive mode
        if (AppHelper.appModel == 2002) {
            message = getString(R.string.msg_this_feature_is);
            String text2 = getString(R.string.ok);
            if (confirmationDialog == null) {
                confirmationDialog = new ConfirmationDialogFragment();
                // Both listener callbacks are empty, so the dialog only informs and leads to no
                // further action.
                confirmationDialog.setContent(null, message, null, text2, new ConfirmationDialogFragment.ConfirmActionListener() {
                    @Override
                    public void proceed(Bundle bundle) {
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
            // The method returns whether or not the dialog was shown, so no setup flow starts in
            // this mode.
            if (getIsVisible()) {
                confirmationDialog.show(requireActivity().getSupportFragmentManager(), "FeatureNotAvailable for Test drive");
            }
            return;
        }

        if (type == DeviceType.garageDoorIndex) {
            LongSparseArray<String> channelIds = CommonCache.getInstance().deviceNames;
            // Garage door setup needs the flag on, a non-regular user and a non-null deviceNames
            // cache; clearEnrollmentState and setSetupStartTime with the current time run before
            // the launch.
            if (FeatureFlags.isEnabled("WifiGaragedoorSupported")
                    && FeatureFlags.isEnabled("WifiGaragedoorSupported") && !AppUtils.isRegularUser() && channelIds != null) {
                PartnerDevicesEnrollmentDataState.clearEnrollmentState();
                PartnerDevicesEnrollmentDataState.getInstance().setSetupStartTime(System.currentTimeMillis());
                startEnrollmentActivity(type);
            } else {
                AppHelper.tagEvent(getContext(), "Veldetro Setup -  Contact Dealer");
                message = getString(R.string.msg_you_dont_have);
                showErrorMessage(message, getString(R.string.warning));
            }
        } else if (type == DeviceType.genieIndex || type == DeviceType.overheadDoorIndex) {
            Long locationId = SessionManager.getCurrentLocation().getLocationID();
            // statusData keeps its non-null initial value when the cache map is absent, so only a
            // missing entry for this location, for which LongSparseArray.get returns null, leads
            // to the warning. Genie reads deviceTypes and overhead door reads deviceStatuses.
            String statusData = "";
            if (type == DeviceType.genieIndex) {
                CommonCache cache = CommonCache.getInstance();
                long locationValue = locationId;
                LongSparseArray<String> deviceTypes = cache.deviceTypes;
                if (deviceTypes != null) {
                    statusData = deviceTypes.get(locationValue);
                }
            } else {
                CommonCache cache = CommonCache.getInstance();
                long locationValue = locationId;
                LongSparseArray<String> deviceStatuses = cache.deviceStatuses;
                if (deviceStatuses != null) {
                    statusData = deviceStatuses.get(locationValue);
                }
            }
            if (FeatureFlags.isEnabled("GenieSupported")
                    && FeatureFlags.isEnabled("GenieSupported") && !AppUtils.isRegularUser() && statusData != null) {
                // Open the Flutter activity for the Genie or Overhead login
                boolean isGenie = type == DeviceType.genieIndex;
                Intent intent = new Intent(context, BaseFlutterActivity.class);
                intent.putExtra("launch_screen", isGenie ? "genie_login" : "overhead_login");
                // onActivityResult accepts 777, read from the result data, alongside 1111.
                intent.putExtra("requestCode", 777);
                activityLauncher.launch(intent);
            } else {
                // The matching title is formatted into one shared message, for example the genie
                // title when type equals genieIndex.
                String deviceName = type == DeviceType.genieIndex ? getString(R.string.genie_title) : getString(R.string.overhead_title);
                message = String.format(getString(R.string.msg_you_dont_have_genie_overhead), deviceName);
                showErrorMessage(message, getString(R.string.warning));
            }
        } else {
            // These three types call clearEnrollmentState and setSetupStartTime, Brilliant also
            // tags a Partner Tile Clicked event, and all of them continue to
            // startEnrollmentActivity below.
            if (type == DeviceType.lockIndex || type == DeviceType.carrierThermostatIndex || type == DeviceType.brilliantIndex) {
                PartnerDevicesEnrollmentDataState.clearEnrollmentState();
                PartnerDevicesEnrollmentDataState.getInstance().setSetupStartTime(System.currentTimeMillis());
                if (type == DeviceType.brilliantIndex) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Partner", "Brilliant");
                    AppHelper.tagEventWithMap(context, "Partner Tile Clicked", params);
                }
            }
            if (type == DeviceType.automationDeviceIndex) {
                // The automation tile opens AutomationNoDeviceFragment in root_frame on the back
                // stack instead of enrollment; is_from_partner_list true keeps its add-device
                // button from being made visible, and with has_new_device absent it shows the
                // empty-state layout.
                Fragment fragment = new AutomationNoDeviceFragment();
                Bundle autoHomeBundle = new Bundle();
                autoHomeBundle.putString("no_device_error", getString(R.string.msg_you_can_add));
                autoHomeBundle.putBoolean("is_from_partner_list", true);
                fragment.setArguments(autoHomeBundle);
                if (getActivity() != null && isAdded()) {
                    FragmentManager manager = getParentFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.root_frame, fragment, "automation_no_device_fragment_id");
                    transaction.addToBackStack("automation_no_device_fragment_id");
                    transaction.commit();
                }
                return;
            }
            // Every remaining type, such as primaryIndex or tccThermostatIndex, goes straight to
            // enrollment without the two enrollment-state calls.
            startEnrollmentActivity(type);
        }
    }

    /**
     * Sends DeviceType.partnerOf(type) rather than the list index as PARTNER_DEVICE_TYPE_ID, with
     * request code 1111 that onActivityResult accepts.
     */
    public final void startEnrollmentActivity(int type) {
        Intent intent = new Intent(getContext(), PartnerDevicesEnrollmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("PARTNER_DEVICE_TYPE_ID", DeviceType.partnerOf(type));
        intent.putExtras(bundle);
        intent.putExtra("requestCode", 1111);
        activityLauncher.launch(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Indices are dealt out from 0 in list order, skipping disabled types, and indices not
        // assigned keep their earlier static values. Example: IsEMEALocation off, AlteTec on,
        // TCCThermostat off, Brilliant on and CARRIER_THERMOSTAT off give lock 0, primary 1,
        // brilliant 2, genie 3, overhead 4, garage 5, automation 6, last 7; with IsEMEALocation on
        // only primary 0 and last 1 are set.
        int i = -1;
        if (!FeatureFlags.isEnabled("IsEMEALocation") && FeatureFlags.isEnabled("AlteTec")) {
            DeviceType.lockIndex = ++i;
        }
        DeviceType.primaryIndex = ++i;
        if (!FeatureFlags.isEnabled("IsEMEALocation")) {
            if (FeatureFlags.isEnabled("TCCThermostat")) {
                DeviceType.tccThermostatIndex = ++i;
            }
            if (FeatureFlags.isEnabled("BrilliantIntegrationSupported")) {
                DeviceType.brilliantIndex = ++i;
            }
            DeviceType.genieIndex = ++i;
            DeviceType.overheadDoorIndex = ++i;
            DeviceType.garageDoorIndex = ++i;
            if (FeatureFlags.isEnabled("CARRIER_THERMOSTAT")) {
                DeviceType.carrierThermostatIndex = ++i;
            }
            DeviceType.automationDeviceIndex = ++i;
        }
        DeviceType.lastIndex = ++i;
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_partner_device, container, false);
        context = getContext();
        recyclerView = view.findViewById(R.id.partner_devices_recyclerview);
        return view;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        int result = ((ActivityResult) activityResult).getResultCode();
        Intent resultData = ((ActivityResult) activityResult).getData();
        // The request code is read from the returned data, so it is -1 when the data or its
        // requestCode extra is missing.
        int requestCode = resultData != null ? resultData.getIntExtra("requestCode", -1) : -1;

        androidx.appcompat.widget.LogMessages.logNumber("Inside Activity result, result code :: ", result, "m");
        // Only RESULT_OK for 1111 or 777 closes the host activity, passing RESULT_OK and an intent
        // built from the request code; any other result leaves this list showing.
        if (result == Activity.RESULT_OK &&
                (1111 == requestCode
                        || 777 == requestCode)) {
            requireActivity().setResult(Activity.RESULT_OK, AppUtils.createRequestCodeIntent(requestCode));
            getActivity().finish();

        }
    }
}
