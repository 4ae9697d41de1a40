/*
 * Drives the partner enrollment screen, which offers two paths for one partner type: set up a new
 * device in the partner's own app, or add an existing one here. onCreateView reads the type from
 * the PartnerDevicesEnrollmentState singleton into deviceType and uses it to pick the logo, texts,
 * button labels and the host's toolbar title. The set-up path shows a confirmation dialog tagged
 * "PartnerDevicesEnrollmentAlert", and onLaunchAppConfirmed then opens the partner app or, failing
 * that, its store page. The add-existing path reads the singleton again and then navigates to a
 * partner flow, opens a web link, or moves to the next step.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.caldeto.tc2.automation.common.data.model.PartnerDevicesEnrollmentState;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.HashMap;

import apps.PartnerApps;
import lock.LockFlow;
import base.BaseFragment2;
import app.analytics.AppHelper;
import logging.Logger2;
import partners.DeviceType;

public class PartnerDevicesEnrollmentFragment extends BaseFragment2 {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public Button setupNewDeviceButton;
    public Button addExistingDeviceButton;
    public TCTextView setupHeaderTextView;
    public TCTextView setupNewDeviceTextView;
    public TCTextView addExistingDeviceTextView;
    public int deviceType;
    public AppHelper launchHelper;
    public Context context;

    /**
     * Both listeners are created along with the fragment but read deviceType only at click time,
     * so they see the value that onCreateView stored.
     */
    public final SetupNewClickListener setupNewClickListener = new SetupNewClickListener();
    public final AddExistingClickListener addExistingClickListener = new AddExistingClickListener();


    private class SetupNewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only Veldetro tags analytics on this path. Any other type goes straight to the
            // dialog.
            if (deviceType == DeviceType.VELDETRO) {
                AppHelper.tagScreen(getContext(), "Veldetro Setup - New");
                HashMap<String, Object> eventsHashMap = new HashMap<>();
                eventsHashMap.put("Veldetro Setup - New or Veldetro Setup - Existing", "Veldetro Setup - New");
                AppHelper.tagEventWithMap(context, "Veldetro Setup Type", eventsHashMap);
            }
            // BRILLIANT is absent from these chains, but onCreateView hides this button for that
            // type, so the button does not offer this path for it.
            int titleRes = deviceType == DeviceType.AUGUST ? R.string.launch_august_app
                    : deviceType == DeviceType.HOME_THERMOSTAT ? R.string.msg_launch_resideo
                    : deviceType == DeviceType.TCC ? R.string.msg_launch_total_connect
                    : deviceType == DeviceType.VELDETRO ? R.string.launch_myq_app
                    : deviceType == DeviceType.CARRIER ? R.string.msg_launch_the_carrier_home_title : 0;
            int bodyRes = deviceType == DeviceType.AUGUST ? R.string.msg_you_are_about_to_august_app
                    : deviceType == DeviceType.HOME_THERMOSTAT ? R.string.msg_you_are_about_to_leave_the
                    : deviceType == DeviceType.TCC ? R.string.msg_you_are_about_total
                    : deviceType == DeviceType.VELDETRO ? R.string.msg_you_are_about_total_connect
                    : deviceType == DeviceType.CARRIER ? R.string.msg_you_are_about_to_carrier_app : 0;
            // The tag links this dialog to onAlertDismissed and onLaunchAppConfirmed. The positive
            // label is upper-cased with the default locale.
            showConfirmationDialog("PartnerDevicesEnrollmentAlert", (getString(titleRes)), (getString(bodyRes)), (getString(R.string.no)), (getString(R.string.continue_small).toUpperCase()), false);
        }
    }

    private class AddExistingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // This reads the singleton rather than deviceType, so the click follows the state's
            // current value even if that value changed after the view was built.
            int countryCodeForLocation = PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId();
            // Types outside the known partners fall back to the default partner type
            if (DeviceType.HOME_THERMOSTAT != countryCodeForLocation && DeviceType.TCC != countryCodeForLocation && DeviceType.VELDETRO != countryCodeForLocation && DeviceType.AUGUST != countryCodeForLocation && DeviceType.CARRIER != countryCodeForLocation && DeviceType.BRILLIANT != countryCodeForLocation)
                countryCodeForLocation = DeviceType.DEFAULT_PARTNER;
            // The AUGUST, VELDETRO and TCC branches also need Logger2.isPartnerEnabled for their
            // type. When it is false they fall through to proceedToNextStep, as HOME_THERMOSTAT,
            // CARRIER and DEFAULT_PARTNER do; for example, AUGUST with the partner disabled ends
            // in proceedToNextStep.
            if (DeviceType.AUGUST == countryCodeForLocation && Logger2.isPartnerEnabled(DeviceType.AUGUST)) {
                AppHelper.tagScreen(getContext(), "August Lock Setup - Existing");
                HashMap<String, Object> eventsHashMap = new HashMap<>();
                eventsHashMap.put("Veldetro Setup - New or Veldetro Setup - Existing", "August Lock Setup - Existing");
                AppHelper.tagEventWithMap(context, "Veldetro Setup Type", eventsHashMap);
                // August passes a LockFlow value to navigateTo, while the other partners pass
                // fixed route names.
                navigateTo(LockFlow.AUGUST_LOCK_LOCATION_FLOW.getValue());
            } else if (DeviceType.VELDETRO == countryCodeForLocation && Logger2.isPartnerEnabled(DeviceType.VELDETRO)) {
                AppHelper.tagScreen(getContext(), "Veldetro Setup - Existing");
                HashMap<String, Object> eventsHashMap = new HashMap<>();
                eventsHashMap.put("Veldetro Setup - New or Veldetro Setup - Existing", "Veldetro Setup - Existing");
                AppHelper.tagEventWithMap(context, "Veldetro Setup Type", eventsHashMap);
                navigateTo("VELDETRO_LOCATIONS");
            } else if (DeviceType.TCC == countryCodeForLocation && Logger2.isPartnerEnabled(DeviceType.TCC)) {
                navigateTo("TCC_LOCATIONS");
            } else if (DeviceType.BRILLIANT == countryCodeForLocation) {
                Uri uri = Uri.parse("https://web-api.brilliant.tech/web/mobile-app?type=add&integration=honeywell_tc2");
                Intent mapAppIntent = new Intent(Intent.ACTION_VIEW);
                mapAppIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK together with CLEAR_TASK starts the viewer in a fresh task and clears
                // any existing task it would have joined.
                mapAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mapAppIntent.setData(uri);
                HashMap<String, Object> eventsHashMap = new HashMap<>();
                eventsHashMap.put("Partner", "Brilliant");
                AppHelper.tagEventWithMap(context, "Partner Linking Clicked", eventsHashMap);
                launchActivity(mapAppIntent);
            } else {
                proceedToNextStep();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is passed to the activity's own back handling, so this fragment adds no step of its
        // own.
        getActivity().onBackPressed();
    }

    @Override
    public final int getToolbarVisibility() {
        return View.GONE;
    }

    @Override
    public final void onAlertDismissed(DialogInterface dialog, String tag) {
        // The dialog is dismissed for every tag, not only for the enrollment alert.
        dialog.dismiss();
        if ("PartnerDevicesEnrollmentAlert".equals(tag)) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onLaunchAppConfirmed(final DialogInterface dialog, final String tag) {
        super.onLaunchAppConfirmed(dialog, tag);
        // Only five types get a package here; any other type, BRILLIANT included, leaves
        // packageName null.
        String packageName = null;
        if (deviceType == DeviceType.AUGUST) {
            packageName = "com.august.luna";
        } else if (deviceType == DeviceType.VELDETRO) {
            packageName = "com.veldetro.android.liftmaster.myq";
        } else if (deviceType == DeviceType.HOME_THERMOSTAT) {
            packageName = "com.honeywell.android.lyric";
        } else if (deviceType == DeviceType.TCC) {
            packageName = "com.honeywell.mobile.android.totalComfort";
        } else if (deviceType == DeviceType.CARRIER) {
            packageName = "com.myinfinity";
        }

        PackageManager manager = context.getPackageManager();
        Intent launchIntent = manager.getLaunchIntentForPackage(packageName);
        // A non-null launch intent means the package is installed and has a launcher entry. The
        // partner app then starts through launchActivity, and no tag check applies.
        if (launchIntent != null) {
            launchActivity(launchIntent);
        } else if ("PartnerDevicesEnrollmentAlert".equals(tag)) {
            Intent partnerLaunchIntent = context.getPackageManager().getLaunchIntentForPackage(PartnerApps.getPackageName(deviceType));
            if (partnerLaunchIntent != null) {
                context.startActivity(partnerLaunchIntent);
            } else {
                UIUtils.openAppStorePage(context, PartnerApps.getPackageName(deviceType));
            }
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onCreateView, which runs after onCreate, can ask it for the brand
        // logo.
        launchHelper = new AppHelper();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_devices_enrollment, container, false);
        // Stored once each time the view is created; the click handlers and onLaunchAppConfirmed
        // use this copy.
        deviceType = PartnerDevicesEnrollmentState.getInstance().getmPartnerDeviceTypeId();

        setupNewDeviceButton = view.findViewById(R.id.btn_setup_new_device);
        addExistingDeviceButton = view.findViewById(R.id.btn_add_existing_device);
        setupHeaderTextView = view.findViewById(R.id.setup_header_textview);
        setupNewDeviceTextView = view.findViewById(R.id.setup_new_device_textview);
        addExistingDeviceTextView = view.findViewById(R.id.add_existing_device_textview);

        setupNewDeviceButton.setOnClickListener(setupNewClickListener);
        addExistingDeviceButton.setOnClickListener(addExistingClickListener);

        // The arguments are left, top, right and bottom, so five types get the logo below the
        // header text and TCC gets it above; any other type gets no logo.
        if (deviceType == DeviceType.HOME_THERMOSTAT || deviceType == DeviceType.VELDETRO || deviceType == DeviceType.AUGUST || deviceType == DeviceType.CARRIER || deviceType == DeviceType.BRILLIANT) {
            setupHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, launchHelper.brandLogoRes(deviceType));
        } else if (deviceType == DeviceType.TCC) {
            setupHeaderTextView.setCompoundDrawablesWithIntrinsicBounds(0, launchHelper.brandLogoRes(deviceType), 0, 0);
        }
        // BRILLIANT uses the same text for both descriptions, and below it gets the same link
        // label on both buttons.
        int setupNewDescriptionRes = deviceType == DeviceType.HOME_THERMOSTAT ? R.string.msg_launch_the_honeywell_home_app
                : deviceType == DeviceType.TCC ? R.string.msg_launch_the_tcc
                : deviceType == DeviceType.VELDETRO ? R.string.msg_launch_the_myq_app
                : deviceType == DeviceType.AUGUST ? R.string.msg_launch_the_august
                : deviceType == DeviceType.CARRIER ? R.string.msg_launch_the_carrier
                : deviceType == DeviceType.BRILLIANT ? R.string.msg_launch_the_brilliant : 0;
        setupNewDeviceTextView.setText(setupNewDescriptionRes);
        int addExistingDescriptionRes = deviceType == DeviceType.HOME_THERMOSTAT ? R.string.msg_connect_to_honeywell_home_account
                : deviceType == DeviceType.TCC ? R.string.msg_connect_to_tcc
                : deviceType == DeviceType.VELDETRO ? R.string.msg_connect_to_veldetro
                : deviceType == DeviceType.AUGUST ? R.string.msg_attach_an_existing_august
                : deviceType == DeviceType.CARRIER ? R.string.msg_connect_to_carrier
                : deviceType == DeviceType.BRILLIANT ? R.string.msg_launch_the_brilliant : 0;
        addExistingDeviceTextView.setText(addExistingDescriptionRes);
        // HOME_THERMOSTAT, TCC and CARRIER share the thermostat button labels.
        int setupNewButtonRes = deviceType == DeviceType.HOME_THERMOSTAT || deviceType == DeviceType.TCC || deviceType == DeviceType.CARRIER ? R.string.setup_new_thermostat
                : deviceType == DeviceType.VELDETRO ? R.string.add_new_myq_account
                : deviceType == DeviceType.AUGUST ? R.string.setup_new_lock
                : deviceType == DeviceType.BRILLIANT ? R.string.link_account : 0;
        setupNewDeviceButton.setText(setupNewButtonRes);
        int addExistingButtonRes = deviceType == DeviceType.HOME_THERMOSTAT || deviceType == DeviceType.TCC || deviceType == DeviceType.CARRIER ? R.string.add_existing_thermostat
                : deviceType == DeviceType.VELDETRO ? R.string.link_to_existing_myq_account
                : deviceType == DeviceType.AUGUST ? R.string.add_existing_lock
                : deviceType == DeviceType.BRILLIANT ? R.string.link_account : 0;
        addExistingDeviceButton.setText(addExistingButtonRes);
        // For BRILLIANT only the add-existing text and button stay visible, so the set-up path and
        // its dialog are never offered.
        if (deviceType == DeviceType.BRILLIANT) {
            setVisibilityAll(View.GONE, setupNewDeviceTextView, setupNewDeviceButton);
        }
        int toolbarTitleRes = deviceType == DeviceType.AUGUST ? R.string.august_smart_lock
                : deviceType == DeviceType.HOME_THERMOSTAT ? R.string.resideo
                : deviceType == DeviceType.TCC ? R.string.tcc
                : deviceType == DeviceType.VELDETRO ? R.string.veldetro
                : deviceType == DeviceType.CARRIER ? R.string.carrier
                : deviceType == DeviceType.BRILLIANT ? R.string.brilliant : 0;
        ((PartnerDevicesEnrollmentActivity) requireActivity()).setToolbarTitle(getString(toolbarTitleRes));

        return view;
    }
}
