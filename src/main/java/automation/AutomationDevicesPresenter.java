/*
 * Presenter for the automation home screen, driven by AutomationManager events: device list,
 * update, error and removal. It applies each event to the AutomationHomeFragment it holds as view.
 * A full device response fills the shared AutomationManager.devices and may start garage door
 * polling and Carrier analytics. It then either shows the list, refreshing the adapter, door
 * states and manage button, or shows a no-device message. onStart adds the presenter to
 * AutomationManager.listeners and onStop removes it, and every handler casts view to
 * AutomationHomeFragment.
 */
package automation;

import session.SessionManager;

import android.util.LongSparseArray;
import android.view.View;
import android.widget.Toast;

import app.adapter.AutomationDeviceListAdapter;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.automation.AutomationApiDispatcher;
import app.automation.AutomationDeviceManager;
import app.automation.AutomationManager;
import app.automation.listener.AutomationListener;
import automationpresenter.AutomationPresenterContract;
import app.automation.view.DeviceItemMarker;
import app.view3.MvpView;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.data.model.DeviceMap;
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest;
import com.caldeto.tc2.automation.common.view.AutomationHomeFragment;
import com.caldeto.tc2.automation.partnerdevices.carrier.data.model.CarrierThermostat;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.biometric.SoapValues;

import logging.Logger2;
import presenter.BasePresenter2;
import features.FeatureFlags;

public final class AutomationDevicesPresenter extends BasePresenter2 implements AutomationPresenterContract, AutomationListener {

    public LongSparseArray<AutomationDevice> devices;

    public DeviceItemMarker view;
    public final LongSparseArray<AutomationThermostat> thermostats = new LongSparseArray<>();

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void onDeviceRemoved(int deviceID) {
        ((AutomationHomeFragment) view).onSubscribed(deviceID);
    }

    @Override
    public final void onDeviceResponse(AutomationDeviceResponse automationDeviceResponse) {

        // The new list is kept in this field and also copied, in index order, into the flat static
        // AutomationManager.devices.
        devices = automationDeviceResponse.getDeviceList();

        ArrayList<AutomationDevice> list = new ArrayList<>();

        for (int i2 = 0, len = devices.size(); i2 < len; i2++) {
            list.add(devices.valueAt(i2));
        }

        AutomationManager.devices = list;

        LongSparseArray<AutomationDevice> deviceList = automationDeviceResponse.getDeviceList();
        final AutomationHomeFragment fragment = (AutomationHomeFragment) this.view;
        fragment.showDeviceList();

        boolean shouldBeDisplayed = false;

        // The first device of type 255 or 256 marks an unsupported device and ends the loop.
        // Devices after it are not checked for the garage door or Carrier cases in this pass.
        for (int i = 0; i < deviceList.size(); i++) {
            AutomationDevice mAutomationDeviceMain = deviceList.get(deviceList.keyAt(i));

            if (mAutomationDeviceMain.mAutomationDeviceType == 255
                    || mAutomationDeviceMain.mAutomationDeviceType == 256) {
                shouldBeDisplayed = true;
                break;
            }
            if (mAutomationDeviceMain.mAutomationDeviceType == 5) {

                // The flag is set before polling starts, so later type 5 devices and later
                // responses do not queue another instant poll while it stays true.
                if (!fragment.veldetroGarageDoor) {
                    fragment.veldetroGarageDoor = true;
                    fragment.addInstantPollingRequest(fragment.pendingRequests, AutomationApiDispatcher.getInstance());
                    SubscriptionManager.INSTANCE.makeRequest(fragment.pendingRequests, AutomationApiDispatcher.getInstance(), fragment);
                }

            }

            //Sending an app Analytics Event based upon presence of carrier Device
            if (mAutomationDeviceMain.mAutomationDeviceType == 4) {
                // A boolean preference keyed by the device id marks the device as reported, so the
                // Carrier Zones event fires once per device id. The cast requires every type 4
                // device to be a CarrierThermostat.
                if(!PreferenceUtils.getBoolean(fragment.hostContext, String.valueOf(mAutomationDeviceMain.mDeviceID))) {

                    CarrierThermostat mCarrierThermostat = (CarrierThermostat) mAutomationDeviceMain;


                    Logger2.w("k", "Carrier Zones - " + mCarrierThermostat.zones.size());

                    PreferenceUtils.putBoolean(fragment.hostContext, String.valueOf(mCarrierThermostat.mDeviceID), true);

                    HashMap<String, String> map = new HashMap<>();
                    map.put("Carrier Zones", String.valueOf(mCarrierThermostat.zones.size()));
                    AppHelper.tagEventWithMap(fragment.hostContext, "Carrier Zones", map);
                }
            }
        }

        // The message only counts if the fragment has not already displayed it; otherwise the
        // response is handled as an ordinary list.
        boolean showUnsupportedMessage = shouldBeDisplayed && !fragment.alreadyDisplayed;
        boolean listUpdated = true;

        // A non-empty list with no message is shown. A message for a non-regular user sets the
        // devices but shows the one-or-more text. No message with an empty list shows the
        // no-automation text. A message for a regular user falls to the last branch and shows the
        // list. Example: zero devices with none of type 255 gives the no-automation screen and
        // skips everything under listUpdated.
        if (deviceList.size() > 0 && !showUnsupportedMessage) {
            fragment.devices = deviceList;
        } else if (showUnsupportedMessage && !AppUtils.isRegularUser()) {
            fragment.devices = deviceList;
            fragment.showNoDeviceFragment(fragment.getString(R.string.msg_you_have_one_or), true, false);
            listUpdated = false;
        } else if (!showUnsupportedMessage || !AppUtils.isRegularUser()) {
            fragment.showNoDeviceFragment(fragment.getString(R.string.msg_there_are_no_automation), false, false);
            listUpdated = false;
        } else {
            fragment.devices = deviceList;
        }

        if (listUpdated) {
            if (fragment.listAdapter == null) {
                // The first shown list creates the adapter and wires it into summaryList with
                // swipe and dragging off. Later lists reuse it, replace its devices and redraw the
                // whole set.
                fragment.listAdapter = new AutomationDeviceListAdapter(fragment.hostContext, fragment.devices, fragment);

                Logger2.d("k", "updateAutomationDeviceList called");

                if (fragment.listAdapter != null) {
                    fragment.summaryList.setAdapter(fragment.listAdapter);
                    fragment.summaryList.attachItemTouchHelper(fragment.listAdapter, fragment.summaryList);
                    fragment.summaryList.selectionState.swipeEnabled = false;
                    fragment.summaryList.selectionState.dragging = false;
                    fragment.devices = deviceList;
                }
            } else {
                fragment.listAdapter.devices = deviceList;
                fragment.listAdapter.notifyDataSetChanged();
                fragment.devices = deviceList;
            }

            // Each garage door (type 5) gets its status from its device map entry. Remote close
            // state 0 forces update status 2 and switch state 4. Otherwise switch state 3 gives
            // update status 1, and any other state gives 2. Doors without a map entry are skipped.
            for (int i = 0; i < deviceList.size(); i++) {
                AutomationDevice mAutomationDeviceMain = deviceList.get(deviceList.keyAt(i));

                if (mAutomationDeviceMain.mAutomationDeviceType == 5) {
                    DeviceMap mDeviceMap = fragment.findDeviceMap(mAutomationDeviceMain.mAutomationDeviceID);
                    if (mDeviceMap != null) {
                        if (mDeviceMap.getDevice().mRemoteCloseState == 0) {  // Remote close error case.
                            Logger2.w("k", "In Soap Remote error");
                            mDeviceMap.getDevice().mUpdateStatus = 2;
                            ((AutomationSwitch) mDeviceMap.getDevice()).mSwitchState = 4;
                        } else {
                            if (((AutomationSwitch) mDeviceMap.getDevice()).mSwitchState == 3) {
                                Logger2.d("k", "Moving");
                                mDeviceMap.getDevice().mUpdateStatus = 1;
                            } else {
                                Logger2.d("k", "Complete");
                                mDeviceMap.getDevice().mUpdateStatus = 2;
                            }
                        }
                        fragment.listAdapter.notifyItemChanged(mDeviceMap.getPosition());
                    }
                }
            }

            fragment.getSupportedDevices();

            int selectCount = fragment.selectedCount;
            boolean menuOption = selectCount > 0;

            // Regular users never get the manage button; others only when managing is supported or something is selected.
            if (AppUtils.isRegularUser() || !(FeatureFlags.isEnabled("IsManageDevicesSupported")
                    || menuOption)) {
                fragment.manageDeviceMenuButton.setVisibility(View.INVISIBLE);
            } else {
                fragment.manageDeviceMenuButton.setVisibility(View.VISIBLE);
            }

            // An invisible button also loses its click listener, so clicks on it do nothing.
            if (fragment.manageDeviceMenuButton.getVisibility() == View.INVISIBLE) {
                fragment.manageDeviceMenuButton.setOnClickListener(null);
            }
        }

        // Logged for every response, whichever branch ran, with the seconds since the fragment's
        // creation time.
        AppHelper.tagEventWithMap(fragment.hostContext, "Load Time",
                SoapValues.attributesOf("Module", "Automation", "Time", AppUtils.secondsSince(fragment.createdTimeMillis)));
    }

    /** A fresh presenter for a new view: nothing is loaded yet. */
    public final void init() {
        devices = null;
        thermostats.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AutomationManager.listeners.add(this);
    }

    /** The fragment's onStart (BaseFragment) registers the presenter for device replies. */
    @Override
    public final void onViewStarted() {
        onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The contains check means onStop without an earlier onStart leaves the listener list
        // untouched.
        if (AutomationManager.listeners.contains(this)) {
            AutomationManager.listeners.remove(this);
        }
    }

    @Override
    public final void onDeviceError(int type, ApiFailedException exception) {
        AutomationHomeFragment fragment = (AutomationHomeFragment) this.view;

        // The device id is parsed from the exception's result data and passed to the fragment with
        // the error type.
        fragment.handleDeviceError(type, AutomationHomeFragment.parseDeviceId(exception.resultData), exception);
    }

    @Override
    public final void onDeviceUpdated(AutomationDevice device) {
        AutomationHomeFragment fragment = (AutomationHomeFragment) this.view;
        // While the fragment is hidden, updates cause no polling, toast or row refresh.
        if (!fragment.getIsVisible())
            return;
        DeviceMap deviceMap = fragment.findDeviceMap(device.mAutomationDeviceID);
        if (deviceMap != null)
        {
            // A garage door queues a poll 10000 ms (10 s) later instead of a toast. Other devices
            // show the command-sent toast unless the session suppresses notifications.
            if(deviceMap.getDevice().mAutomationDeviceType==5) {
                fragment.addPollingRequestWithDelay(fragment.pendingRequests, AutomationApiDispatcher.getInstance(), 10000L);
            }
            else if(deviceMap.getDevice().mAutomationDeviceType!=5&&!SessionManager.isNotificationSuppressed()){
                Toast.makeText(fragment.hostContext, fragment.getString(R.string.msg_command_sent_this), Toast.LENGTH_SHORT).show();
            }

            fragment.listAdapter.notifyItemChanged(deviceMap.getPosition());
        }
    }

    public final void refreshDevices() {
        // AutomationManager.INSTANCE receives the reply and passes device events to its listeners,
        // which include this presenter while it is started.
        SubscriptionManager.INSTANCE.makeRequest(new AutomationDeviceRequest(SessionManager.getLocationId()),
                AutomationApiDispatcher.getInstance(), AutomationManager.INSTANCE);
        AutomationDeviceManager.fetchAutomationDevices(true, true);
    }

}
