/*
 * Shows the automation empty state: a message, an image and a set of buttons picked from the
 * fragment arguments read in onCreateView. Continue opens AddNewDeviceActivity with the pending
 * devices, add-device opens AddNewPartnerDeviceActivity, and cancel submits each pending device
 * through the presenter. Presenter callbacks show a loading dialog on subscribe, dismiss it on
 * failure, and on completion swap this screen for AutomationHomeFragment in the parent's
 * root_frame through showFragment. A result from either launched activity sets reloadOnResume, so
 * the next onResume performs that same swap.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import androidx.activity.result.contract.ActivityResultContracts;
import automation.AutomationAddDevicePresenter;
import app.automation.view.DeviceItemView;
import app.api.error.ApiFailedException;
import features.FeatureFlags;
import logging.Logger2;
import app.view.BaseView;
import session.SessionManager;
import app.api2.SubscriptionCallback;

/**
 * Fragment for to display the no device for automation screen.
 */


public class AutomationNoDeviceFragment extends BaseTabFragment implements View.OnClickListener, DeviceItemView, ActivityResultCallback {


    public Button continueAddDeviceButton;
    public Button cancelAddDeviceButton;
    public Button addDeviceButton;
    public ImageView deviceImage;
    public Context context;
    /**
     * Text of the no_device_error argument, placed in automation_error_tv; null when the argument
     * is absent.
     */
    public String noDeviceError;

    /**
     * Created in onCreate with this fragment set as its view, and returned by getPresenter.
     */
    public AutomationAddDevicePresenter presenter;
    /**
     * From has_new_device; true shows continue and cancel and hides add-device, while false shows
     * the empty-state image instead.
     */
    public boolean hasNewDevice;
    /**
     * Replaced in onCreateView by the new_device_list argument whenever arguments exist, giving
     * null if that key is missing; only the continue and cancel branches read it.
     */
    public SparseArray<AutomationDevice> devices = new SparseArray<>();
    /**
     * Set by onActivityResult for request codes 2 and 1000, and consumed once by the next onResume call.
     */
    public boolean reloadOnResume;
    /**
     * From hide_add_device_button; when true it hides add-device after either layout branch has
     * run.
     */
    public boolean hideAddDeviceButton;
    /**
     * From is_from_partner_list; when true, onCreateView does not make add-device visible.
     */
    public boolean isFromPartnerList;
    public androidx.activity.result.ActivityResultLauncher activityLauncher;

    /**
     * Shows the loading dialog only if none is up, so repeated subscriptions do not open a second
     * one.
     */
    @Override
    public final void onSubscribed(int subscriptionKey) {
        if (progressDialog == null) {
            showProgressWithoutTarget(getString(R.string.loading));
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug("l", "onResume");
        // The flag is cleared before showFragment, so one activity result triggers exactly one
        // reload.
        if (reloadOnResume) {
            reloadOnResume = false;
            showFragment();
        }
    }


    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onApiFailed(int subscriptionKey, ApiFailedException e) {
        Logger2.error("l", "onCompletedWithError::error code is:: " + e.resultCode + " subscriptionKey: " + subscriptionKey);
        if (getIsVisible())
            dismissProgressDialog();
    }

    /**
     * Uses the parent fragment's child manager, so it needs a parent fragment, since
     * requireParentFragment throws IllegalStateException otherwise. The fragment tagged k is
     * reused if present, else a new one is made, and its arguments are overwritten with
     * ALREADY_DISPLAYED true.
     */
    public final void showFragment() {
        FragmentManager fragmentManager = requireParentFragment().getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction lMBackStackRecord = fragmentManager.beginTransaction();
        Fragment fragment = (AutomationHomeFragment) fragmentManager.findFragmentByTag("k");
        if (fragment == null) {
            fragment = new AutomationHomeFragment();
        }
        Bundle autoHomeBundle = new Bundle();
        autoHomeBundle.putBoolean("ALREADY_DISPLAYED", true);
        fragment.setArguments(autoHomeBundle);
        // Without getActivity() and isAdded() the fragment is built but never placed in root_frame.
        if (getActivity() != null && isAdded()) {
            lMBackStackRecord.replace(R.id.root_frame, fragment, "k");
            lMBackStackRecord.commit();
        }
    }

    @Override
    public final SubscriptionCallback getStatusInfo() {
        return this;
    }

    @Override
    public final BaseView getPresenter() {
        return this.presenter;
    }


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.continue_add_device) {
            Intent intent = new Intent(context, AddNewDeviceActivity.class);
            Bundle bundle = new Bundle();
            // The pending devices travel under new_device_list; requestCode 2 is an extra, not a
            // launcher code, so it counts only if the returned data carries it.
            bundle.putSparseParcelableArray("new_device_list", devices);
            intent.putExtra("requestCode", 2);
            intent.putExtras(bundle);
            activityLauncher.launch(intent);
        } else if (view.getId() == R.id.cancel_add_device) {
            // Example: a device of type 256 with icon id 7 is changed to type 200 and sent with
            // icon 0, while a type 100 device is sent with its own icon id; every call passes the
            // current location and false.
            long locationID = SessionManager.getCurrentLocationId();
            for (int i = 0; i < devices.size(); i++) {
                int key = devices.keyAt(i);
                AutomationDevice mDevice = devices.get(key);
                // Ignored devices (255, 256) are given back their regular type (100, 200)
                if (mDevice.mAutomationDeviceType == 255) {
                    mDevice.mAutomationDeviceType = 100;
                    mDevice.mSwitchResIconId = 0;
                } else if (mDevice.mAutomationDeviceType == 256) {
                    mDevice.mAutomationDeviceType = 200;
                    mDevice.mSwitchResIconId = 0;
                }
                presenter.addNewDevice(locationID, mDevice.mAutomationDeviceID, mDevice.mSwitchResIconId, false);
            }
        } else if (view.getId() == R.id.add_device) {
            Logger2.debug("l", "openAddDeviceActivity");
            Intent intent = new Intent(context, AddNewPartnerDeviceActivity.class);
            intent.putExtra("requestCode", 1000);
            activityLauncher.launch(intent);
        } else {
            Logger2.debug("l", "onClick else case");
        }
    }


    /**
     * Called when a request completes; reloads the automation home screen while visible.
     *
     * @param response - the completed response
     */
    @Override
    public final void onCompleted(BaseResponseModel response) {
        Logger2.debug("l",
                "onCompleted response.getApiKey(): " + response.getApiKey() + " isVisible: " + isRemoving());
        // Only a visible fragment dismisses the dialog and navigates; otherwise the response is
        // just logged.
        if (getIsVisible()) {
            dismissProgressDialog();
            Logger2.debug("l", "onCompleted response. : " + response);
            showFragment();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AutomationAddDevicePresenter(0);
        presenter.setView(this);
        // Registration happens during creation because the Activity Result API requires launchers
        // to be registered before the fragment is started.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Booleans missing from the bundle read as false; with no bundle at all, every field keeps
        // its default and devices stays empty.
        if (bundle != null) {
            noDeviceError = bundle.getString("no_device_error");
            hasNewDevice = bundle.getBoolean("has_new_device");
            hideAddDeviceButton = bundle.getBoolean("hide_add_device_button");
            devices = bundle.getSparseParcelableArray("new_device_list");
            isFromPartnerList = bundle.getBoolean("is_from_partner_list");
        }

        context = getContext();
        View view = inflater.inflate(R.layout.fragment_automation_no_device, container, false);
        TextView textView = (TCTextView) view.findViewById(R.id.automation_error_tv);
        continueAddDeviceButton = view.findViewById(R.id.continue_add_device);
        cancelAddDeviceButton = view.findViewById(R.id.cancel_add_device);

        deviceImage = view.findViewById(R.id.automation_device_image);
        addDeviceButton = view.findViewById(R.id.add_device);
        continueAddDeviceButton.setOnClickListener(this);
        cancelAddDeviceButton.setOnClickListener(this);
        addDeviceButton.setOnClickListener(this);

        textView.setText(noDeviceError);
        // Example: has_new_device true with hide_add_device_button false leaves continue and
        // cancel visible and add-device gone.
        if (hasNewDevice) {
            addDeviceButton.setVisibility(View.GONE);
            deviceImage.setBackgroundResource(R.drawable.manage_devices);
            continueAddDeviceButton.setVisibility(View.VISIBLE);
            cancelAddDeviceButton.setVisibility(View.VISIBLE);
        } else {
            deviceImage.setBackgroundResource(R.drawable.automation_no_device);
            continueAddDeviceButton.setVisibility(View.GONE);
            cancelAddDeviceButton.setVisibility(View.GONE);
            // Add-device is made visible only for non-regular users with IsManageDevicesSupported
            // on and when not opened from the partner list; otherwise this method leaves its
            // inflated visibility.
            if (!isFromPartnerList && !AppUtils.isRegularUser() && FeatureFlags.isEnabled("IsManageDevicesSupported")) {
                addDeviceButton.setVisibility(View.VISIBLE);
            }
        }
        // Applied last so it overrides both branches above.
        if (hideAddDeviceButton) {
            addDeviceButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        Intent data = ((ActivityResult) activityResult).getData();
        // The code comes from the returned data, and a null Intent or missing extra gives -1. The
        // result code is not checked, so any return carrying 2 or 1000 schedules a reload.
        int requestCode = data == null ? -1 : data.getIntExtra("requestCode", -1);
        if (requestCode == 2
                || requestCode == 1000)
            reloadOnResume = true;
    }
}
