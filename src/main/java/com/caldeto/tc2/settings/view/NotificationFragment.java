/*
 * Notification settings screen with a push switch, an email and SMS switch, and four rows that
 * forward action codes to the presenter. The status is requested when none is held, and the key 30
 * result fills pushStatus and emailSmsStatus, which updateToggles draws with the switch listeners
 * detached. Keys 1012 and 31 update push and email or SMS, and key 1012 also removes or
 * re-registers geofences. pushStatus, emailSmsStatus, dialogProgressStatus and errorMessage are
 * saved in onSaveInstanceState and read back in onCreate, so onViewCreated can redraw the switches
 * without a new request. onSubscribed, onCompleted and the error handlers keep the progress dialog
 * and dialogProgressStatus in step.
 */
package com.caldeto.tc2.settings.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.camera.CameraPresenter;
import app.config2.ApiRequestDispatcher;
import app.data.request.LocationPoint;
import app.dealer.model.DealerCountResponse;
import app.dealer.model.PauseNotificationsResponse;
import app.geofence.RegistrationManager;
import app.location.LocationUtils;
import app.request.GetNotificationStatusRequest;
import app.api2.SubscriptionManager;
import app.session.CommonCache;
import app.view.BaseView;
import logging.Logger2;
import action.ActionDispatcher;
import geofence.GeofenceRegisterService;
import requests.IdRequestModel;
import response.model.Response1012Model;
import features.FeatureFlags;

import com.caldeto.tc2.automation.thermostat.view.SwitchChangeListener;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.login.view.FragmentCheckedChangeListener;
import com.google.android.gms.location.LocationServices;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NotificationFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Built and attached in onCreate and returned by getPresenter.
     */
    public CameraPresenter settingsPresenter;
    public ConfirmationDialogFragment errorDialog;
    public ActionDispatcher presenter;
    public Context context;

    public SwitchCompat pushSwitch;

    /**
     * -1 means not loaded. updateToggles shows push on only for pushStatus 2 and email or SMS on
     * only for emailSmsStatus 0. dialogProgressStatus is 1 while loading, 2 while updating or
     * while an error dialog is shown, and -1 otherwise.
     */
    public int pushStatus = -1, emailSmsStatus = -1,
            dialogProgressStatus = -1;
    public String errorMessage;


    /**
     * The four row listeners each send one fixed action code: list 1010, group 1011, schedule
     * 1012, sensor events 1013.
     */
    public final View.OnClickListener listClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.onAction(1010);
        }
    };

    public final View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.onAction(1011);
        }
    };

    public final View.OnClickListener scheduleClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.onAction(1012);
        }
    };

    public final View.OnClickListener sensorClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            presenter.onAction(1013);
        }
    };


    @Override
    public final BaseView getPresenter() {
        return settingsPresenter;
    }

    @Override
    public final void onOrientationChanged2() {
        super.onOrientationChanged2();
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        if (subscriptionManager.hasSubscribed(31)) {
            subscriptionManager.subscribe(31, this, false);
        }
        if (subscriptionManager.hasSubscribed(1012)) {
            subscriptionManager.subscribe(1012,this,false);
        }
    }

    @Override
    public final void onResumeFromBackground() {
        super.onResumeFromBackground();
        if (pushStatus == -1) {//Not loaded data, load data
            Logger2.debug("NotificationFragment", "makeNotificationStatusRequest");
            GetNotificationStatusRequest request = new GetNotificationStatusRequest();
            SubscriptionManager.INSTANCE.makeRequest(request, ApiRequestDispatcher.getInstance(), this);
        } else {
            // With data already loaded, a pending 31 or 1012 request gets its progress dialog
            // back. This is skipped when progressDialog exists and isAdded() is true.
            if (SubscriptionManager.INSTANCE.hasSubscribed(31, this)
                    || SubscriptionManager.INSTANCE.hasSubscribed(1012, this)) {
                String progressMessage = getString(R.string.updating_notification_settings);
                //restore progress
                Fragment progressDialog = this.progressDialog;
                if (progressDialog == null || !progressDialog.isAdded()) {
                    showProgressWithoutTarget(progressMessage);
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // Clears the marker so onSaveInstanceState does not store a dialog that was dismissed here.
        dialogProgressStatus = -1;
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    public final void onCompleted(BaseResponseModel model) {
        Logger2.debug("NotificationFragment", "onCompleted: " + model.getApiKey());
        // A result that arrives while the fragment is not visible changes no state and leaves the
        // dialog and its marker as they were.
        if (getIsVisible()) {
            switch (model.getApiKey()) {
                case 30:
                    PauseNotificationsResponse pauseNotificationsResponse = (PauseNotificationsResponse) model;
                    // Push status comes from remainingCount and email or SMS status from
                    // pausedCount; the push value is also written to the cached userInfo.
                    pushStatus = pauseNotificationsResponse.remainingCount;
                    emailSmsStatus = pauseNotificationsResponse.pausedCount;
                    if (CommonCache.getInstance().userInfo != null) {
                        CommonCache.getInstance().userInfo.setPushNotificationStatus(pushStatus, context);
                    }
                    updateToggles();
                    break;
                case 1012:
                    // Flips between the two push values: 3 becomes 2, and any other value (2, or
                    // -1 if never loaded) becomes 3.
                    pushStatus = pushStatus == 3 ? 2 : 3;
                    if (CommonCache.getInstance().userInfo != null) {
                        CommonCache.getInstance().userInfo.setPushNotificationStatus(pushStatus, context);
                    }

                    Response1012Model resp = (Response1012Model) model;
                    Context ctx = context;
                    int defaultValue = LocationUtils.DEFAULT_VALUE;
                    // statusCode 3 removes every stored geofence label, both through the GeofencingClient and
                    // from preferences. Any other code copies
                    // RegistrationManager.registrationsById into registrationsArray and registers
                    // again.
                    if (resp.statusCode == 3) {
                        ArrayList<String> geofencesToBeRemoved = new ArrayList<>();

                        // Only stored entries with a non-null point and a non-null label are
                        // collected; empty storage leaves the list empty.
                        LongSparseArray<LocationPoint> registrations = PreferenceUtils.getGeofences(ctx);
                        if (registrations.size() > 0) {
                            //get geo fences to remove
                            for (int index = 0; index < registrations.size(); index++) {
                                // LongSparseArray keys are sparse, so entries are walked by index
                                // and looked up by keyAt.
                                long key = registrations.keyAt(index);
                                if (registrations.get(key) != null && registrations.get(key).label != null) {
                                    geofencesToBeRemoved.add(registrations.get(key).label);
                                }
                            }
                        }

                        // The GeofencingClient is not called when no labels were collected.
                        if (geofencesToBeRemoved.size() > 0) {
                            LocationServices.getGeofencingClient(ctx).removeGeofences(geofencesToBeRemoved);

                            // Remove the registered locations from storage.
                            for (String id : geofencesToBeRemoved) {
                                PreferenceUtils.removeGeofence(ctx, id);
                            }
                        }
                    } else {
                        // Copies each registrationsById entry into registrationsArray, replacing
                        // any entry with the same key, and then registers again even when the map
                        // is empty.
                        Context context = ctx;
                        RegistrationManager registrationManager = RegistrationManager.instance;
                        HashMap<Long, LocationPoint> registrations = RegistrationManager.registrationsById;
                        if (registrations.size() > 0) {
                            for (Map.Entry<Long, LocationPoint> entry : registrations.entrySet()) {
                                registrationManager.registrationsArray.put(entry.getKey(), entry.getValue());
                            }
                        }
                        GeofenceRegisterService.INSTANCE.setContextAndRegister(context);
                    }

                    break;
                case 31:
                    DealerCountResponse dealerCountResponse = (DealerCountResponse) model;
                    // The email and SMS status is taken from the dealer count response.
                    emailSmsStatus = dealerCountResponse.count;
                    break;
                default:
                    break;
            }
            // Reached for every key handled while visible, including default, so the marker is
            // cleared and the dialog closed each time.
            dialogProgressStatus = -1;
            dismissProgressDialog();
        }
    }

    @Override
    public final boolean onError2(int key, Exception ex) {
        // Only key 30 errors are shown, and only while visible: the dialog appears when the base
        // class returns false. Every key returns true.
        if (getIsVisible()) {
            if (key == 30) {
                if (!super.onError2(key, ex)) {
                    showErrorDialog(getString(R.string.msg_unable_to_load_notification));
                }
            }
        }
        return true;
    }

    @Override
    public final void onCompletedWithError(int key, ApiFailedException exception) {
        if (getIsVisible()) {
            int messageId;
            // A load failure (30) and a save failure (31 or 1012) get different messages; any
            // other key returns without a dialog.
            switch (key) {
                case 30:
                    messageId = R.string.msg_unable_to_load_notification;
                    break;
                case 31:
                case 1012:
                    messageId = R.string.msg_unable_to_save;
                    break;
                default:
                    return;
            }
            showErrorDialog(getString(messageId));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // context is used later for the push status cache, geofence storage and opening app
        // settings.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);

        // Restores the values written in onSaveInstanceState. The two status keys use getInt without a default, so
        // a missing key reads as 0, not -1.
        if (savedInstanceState != null) {
            dialogProgressStatus = savedInstanceState.getInt("DialogProgressBarStatus", -1);
            errorMessage = savedInstanceState.getString("ErrorDialogMsg");
            pushStatus = savedInstanceState.getInt("BUNDLE_PUSH_NOTIFICATION_STATUS");
            emailSmsStatus = savedInstanceState.getInt("BUNDLE_EMAIL_SMS_NOTIFICATION_STATUS");
        }

        // A new presenter is built and attached on each onCreate, including after a restore.
        settingsPresenter = new CameraPresenter(1);
        settingsPresenter.attachView(this);
    }

    @Override
    public final void onSubscribed(int key) {

        // A dialog that is already added is closed and the marker cleared before the dialog for
        // this key is chosen.
        if (null != progressDialog && progressDialog.isAdded()) {
            dialogProgressStatus = -1;
            dismissProgressDialog();
        }

        String progressMessage;
        int progress;

        switch (key) {
            case 30:
                progressMessage = getString(R.string.loading_notification_status);
                if ((progressDialog == null || !progressDialog.isAdded())) {
                    showProgressWithoutTarget(progressMessage);
                }
                // For example, key 30 sets the marker to 1 and key 1012 or 31 sets it to 2; other
                // keys return before the marker is written.
                progress = 1;
                break;
            case 1012:
            case 31:
                progressMessage = getString(R.string.updating_notification_settings);
                if ((progressDialog == null || !progressDialog.isAdded())) {
                    showProgressWithoutTarget(progressMessage);
                }
                progress = 2;
                break;
            default:
                return;
        }
        dialogProgressStatus = progress;

    }

    /**
     * Handles the notification permission result: enables push notifications when granted,
     * otherwise offers to open the app settings.
     * @param requestCode  Used to check what is the calling permission.
     * @param permissions The permission that is requested/denied
     * @param grantResults The result for the above permission
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 116:
                // Request code 116 with a non-empty, granted result sends IdRequestModel(2) unless
                // AppUtils.isLegacyPanel2002() is true; a denied or empty result goes to the
                // branch below.
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    if(!AppUtils.isLegacyPanel2002()) {
                        IdRequestModel idRequestModel=new IdRequestModel(2);
                        SubscriptionManager.INSTANCE.makeRequest(idRequestModel, ApiRequestDispatcher.getInstance(), this);
                    }
                } else if (requireActivity() != null) {
                    int isPermitted;
                    // Push Notification permission required for Android 13 or later but is irrelevant for older version.
                    if (AppUtils.isAndroid13OrLater()) {
                        String[] appPermissions = {Manifest.permission.POST_NOTIFICATIONS};
                        // Only a state of 3 leads to the settings dialog and the switch reset; any
                        // other state does nothing.
                        isPermitted = PermissionUtils.getNotificationPermissionState(requireActivity(), appPermissions);
                        //Check if permission for push notification is disabled do the following steps.
                        if (3 == isPermitted) {
                            showPermissionDialog(); //To show the dialog to user to allow push notification from settings
                            resetPushSwitch(); //Resetting the push switch
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void resetPushSwitch() {
        // The listener is detached while unchecking so pushCheckedListener does not fire, then the
        // same instance is attached again.
        pushSwitch.setOnCheckedChangeListener(null);
        pushSwitch.setChecked(false);
        pushSwitch.setOnCheckedChangeListener(pushCheckedListener);
    }

    /**
     * Shows a dialog asking the user to allow push notifications from the app settings.
     */
    public final void showPermissionDialog() {
        // Both buttons dismiss the dialog and turn the push switch off; confirming also opens the
        // app settings with the context stored in onAttach.
        UIUtils.showPostNotificationDialog(requireActivity(), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void onCancel(DialogInterface dialog) {
               dialog.dismiss();
               int defaultValue = NotificationFragment.DEFAULT_VALUE;
               resetPushSwitch();
            }

            @Override
            public final void onConfirmed(DialogInterface dialog) {
                dialog.dismiss();
                int defaultValue = NotificationFragment.DEFAULT_VALUE;
                resetPushSwitch();
                UIUtils.openAppSettings(context);
            }

            @Override
            public final void writeToParcel(Parcel parcel, int flags) {

            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("onSaveInstanceState mPushNotificationStatus: ").append(pushStatus)
                .append(" mEmailSmsNotificationStatus: "), emailSmsStatus, "NotificationFragment");
        // These four keys must match the ones onCreate reads, or the value is lost across
        // recreation.
        outState.putInt("DialogProgressBarStatus", dialogProgressStatus);
        outState.putString("ErrorDialogMsg", errorMessage);
        outState.putInt("BUNDLE_PUSH_NOTIFICATION_STATUS", pushStatus);
        outState.putInt("BUNDLE_EMAIL_SMS_NOTIFICATION_STATUS", emailSmsStatus);
        super.onSaveInstanceState(outState);
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Redraws from the restored state when a restored push status is present, and always on a
        // legacy 2002 panel; otherwise a fresh status request is sent.
        if ((savedInstanceState != null && pushStatus != -1) || AppUtils.isLegacyPanel2002()) {
            Logger2.debug("NotificationFragment", "mPushNotificationStatus: " + pushStatus);
            updateToggles();
        } else {
            Logger2.debug("NotificationFragment", "makeNotificationStatusRequest");
            GetNotificationStatusRequest request = new GetNotificationStatusRequest();
            SubscriptionManager.INSTANCE.makeRequest(request, ApiRequestDispatcher.getInstance(), this);
        }
    }

    public final void showErrorDialog(String error) {

        // Only one error dialog at a time: returns when errorDialog exists and isAdded() is true.
        if (errorDialog != null && errorDialog.isAdded()) {
            return;
        }

        errorDialog = new ConfirmationDialogFragment();

        errorDialog.setContent(null, error, null, getString(android.R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void onConfirmed(DialogInterface dialog) {
                // OK clears the marker that showErrorDialog set to 2.
                dialog.dismiss();
                dialogProgressStatus = -1;
            }

            @Override
            public final void onCancel(DialogInterface dialog) {

            }

            @Override
            public final void writeToParcel(Parcel parcel, int flags) {

            }
        });
        FragmentActivity activity = requireActivity();
        // Throws NullPointerException when requireActivity() is null instead of skipping the dialog.
        Objects.requireNonNull(activity);
        errorDialog.show(activity.getSupportFragmentManager(), "error");

        // Stored so onSaveInstanceState saves both the open dialog state and its text.
        dialogProgressStatus = 2;
        errorMessage = error;

    }

    public final void updateToggles() {

        // Without a view only a debug line is logged and the switches are left untouched.
        if(getView() != null) {
            androidx.appcompat.widget.LogMessages.appendAndLog(new StringBuilder("mPushNotificationStatus: ").append(pushStatus)
                    .append(" mEmailSmsNotificationStatus: "), emailSmsStatus, "NotificationFragment");

            int defaultFlag = AppUtils.defaultFlag;
            pushSwitch.setOnCheckedChangeListener(null);
            // For example, a key 30 result with remainingCount 2 and pausedCount 5 shows push on
            // and email or SMS off.
            pushSwitch.setChecked(pushStatus == 2);
            pushSwitch.setOnCheckedChangeListener(pushCheckedListener);

            SwitchCompat emailSmsToggle = getView().findViewById(R.id.enable_email_sms_notifications_toggle_button);
            emailSmsToggle.setOnCheckedChangeListener(null);
            emailSmsToggle.setChecked(emailSmsStatus == 0);
            // A new SwitchChangeListener is created on each redraw, while the push switch reuses
            // its field listener.
            emailSmsToggle.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));
        }
        else{
            Logger2.debug("NotificationFragment","view is null");
        }
    }

    /**
     * Created with the fragment, so updateToggles and resetPushSwitch always reattach this same
     * instance.
     */
    public final FragmentCheckedChangeListener pushCheckedListener = new FragmentCheckedChangeListener(this, 2);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; when present it becomes the support action bar
        // with an up arrow.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.notifications));
            toolbar.setNavigationIcon(R.drawable.leftarrow);

            // The cast requires the host activity to be an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) requireActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }

        View listView = view.findViewById(R.id.notification_list_layout);

        listView.setOnClickListener(listClickListener);

        View groupView = view.findViewById(R.id.notification_group_layout);
        groupView.setOnClickListener(groupClickListener);

        View scheduleView = view.findViewById(R.id.notification_schedule_layout);
        scheduleView.setOnClickListener(scheduleClickListener);

        View sensorView = view.findViewById(R.id.notification_sensor_events_layout);
        sensorView.setOnClickListener(sensorClickListener);

        if (AppUtils.isVideoOnlyLocation()) {
            sensorView.setVisibility(View.GONE);
        } else {
            sensorView.setVisibility(View.VISIBLE);
        }

        // For regular users or appModel 2002, all four rows and dividers 3 to 5 are hidden; this
        // runs after the sensor visibility check and overrides it.
        if (AppUtils.isRegularUser() || AppHelper.appModel == 2002) {
            setVisibilityAll(View.GONE, listView, groupView, scheduleView, sensorView);
            setVisibilityAll(View.GONE, view.findViewById(R.id.divider3), view.findViewById(R.id.divider4), view.findViewById(R.id.divider5));

        }

        // With this flag on, the sensor row and divider5 are hidden whatever the checks above
        // decided.
        if (FeatureFlags.isEnabled("UserManagementDisabled")) {
            sensorView.setVisibility(View.GONE);
            setViewVisibility(view.findViewById(R.id.divider5), View.GONE);
        }

        // pushSwitch is set only here, so updateToggles and resetPushSwitch need this view to
        // exist first.
        pushSwitch = view.findViewById(R.id.enable_push_notifications_toggle_button);


        return view;
    }

}
