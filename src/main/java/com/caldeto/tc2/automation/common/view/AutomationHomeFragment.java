/*
 * Shows the home-automation device list tab and switches among a loading card, the device list,
 * and a no-device child fragment. onResume subscribes to push key 3, onPause unsubscribes, and the
 * resume callbacks decide whether to load the full device list or only refresh device states
 * through the presenter. Responses arrive in onCompleted, onApiFailed and onError2. These find a
 * device by ID with findDeviceMap, set its mUpdateStatus, and notify the adapter at its position.
 * Activity results and subscription events are posted to deviceUpdateHandler and loadHandler,
 * which update the adapter and the visible layout. The presenter is created in onCreateView and
 * holds this fragment as its view, which later code reads back out of it.
 */
package com.caldeto.tc2.automation.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArraySet;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.SoapRequests;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LogMessages;
import androidx.biometric.SoapValues;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.AutomationDeviceListAdapter;
import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.automation.AutomationApiDispatcher;
import app.automation.AutomationDeviceManager;
import app.automation.listener.AutomationListener;
import automation.AutomationDevicesPresenter;
import app.automation.view.DeviceItemHost;
import app.automation.view.DeviceItemMarker;
import app.session.CommonCache;
import com.caldeto.tc2.about.ParcelableExtras;
import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.automation.common.data.model.DeviceMap;
import com.caldeto.tc2.automation.common.data.model.Devices;
import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceLiveRequest;
import com.caldeto.tc2.automation.common.data.model.request.GetWifiAuthTokenRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationResponseModel;
import com.caldeto.tc2.automation.partnerdevices.veldetro.data.model.VeldetroGarageDoorInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.BaseTabFragment;
import com.caldeto.tc2.core.view.MainFragment;
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;
import contract.ActivityForResultContract;
import app.garage.request.PingRequest;
import model.devices.DeviceLocationsResponse;
import logging.Logger2;
import app.view.BaseView;
import app.view3.MvpView;
import session.SessionManager;
import app.api2.SubscriptionManager;
import ui.touch.SwipeCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * Acts as its own item host and marker (getItemView returns this) and as the result callback for
 * activityResultLauncher, which onCreate registers with this fragment.
 */
public class AutomationHomeFragment extends BaseTabFragment implements
        DeviceItemHost,
        DeviceItemMarker,
        ActivityResultCallback
{
    public static final int NO_ITEM_POSITION = 0;
    /**
     * Set in onAttach and used for toasts and the list divider, so it is null before the fragment
     * is attached.
     */
    public Context hostContext;
    public long createdTimeMillis;
    public CardView loadingLayout;
    public LinearLayout deviceListLayout;
    public TCRecyclerView summaryList;
    public ImageView manageDeviceMenuButton;
    public AutomationDeviceListAdapter listAdapter;
    /**
     * Loaded devices, null until the first load. findDeviceMap, onError2, getSupportedDevices and
     * showNoDeviceFragment call get(i) with each index i as the key, so they rely on the entries
     * being keyed 0 to size-1.
     */
    public LongSparseArray<AutomationDevice> devices;
    /**
     * Created in onCreateView, and every use casts it to AutomationDevicesPresenter, so calls that
     * reach it before the view exists find it null.
     */
    public AutomationListener presenter;
    /**
     * Read from the "ALREADY_DISPLAYED" argument. When true, onFirstResume refreshes even if the
     * cache has not finished loading.
     */
    public boolean alreadyDisplayed = false;
    /**
     * Rebuilt on each call to getSupportedDevices, keyed by the device's index in devices, and
     * selectedCount holds its size.
     */
    public SparseArray<AutomationDevice> filteredDevices;
    public int selectedCount;
    public androidx.activity.result.ActivityResultLauncher activityResultLauncher;
    public PopupMenu popupMenu;
    /**
     * Saved in onSaveInstanceState and restored in onCreate. When true, onResume adds an instant
     * polling request.
     */
    public boolean veldetroGarageDoor;
    /**
     * Filled by showNoDeviceFragment with devices of type 255 or 256, keyed by index, and passed
     * to the new fragment as "new_device_list".
     */
    public final SparseArray<AutomationDevice> newDevices = new SparseArray<>();
    /**
     * One PingRequest instance that is reused for every instant polling request made from onResume
     * and handleDeviceError.
     */
    public final PingRequest pendingRequests = new PingRequest();

    /**
     * Bound to the looper of the thread that constructs the fragment. A what of -1 is ignored, 777
     * carries a position and a device in its bundle, and any other value is used directly as the
     * adapter position to refresh.
     */
    public final Handler deviceUpdateHandler = new Handler(new android.os.Handler.Callback()
    {
        @Override
        public final boolean handleMessage(Message message)
        {
            int what = message.what;
            if (what != -1) {
                AutomationHomeFragment automationHomeFragment = AutomationHomeFragment.this;
                if (what != 777) {
                    automationHomeFragment.listAdapter.notifyItemChanged(what);
                } else {
                    // Bundle.getInt returns 0 when the key is missing, so a message without a
                    // position updates the first row.
                    int position = message.getData().getInt("thermostat_adapter_list_item_position");
                    Bundle data = message.getData();
                    // On Android 13 and above the device is read through ParcelableExtras. Older
                    // versions use the untyped getParcelable with the same key that
                    // onActivityResult writes.
                    AutomationDevice device = (AutomationDevice) (AppUtils.isTiramisuOrAbove() ? ParcelableExtras.getAutomationDeviceFromBundle(data) : data.getParcelable("thermostat_detail_fragment_intent_data"));
                    // setValueAt replaces by index in the adapter's array, so the position sent
                    // back must still match the adapter's order. For example, position 2 replaces
                    // the third row, and that row is then redrawn.
                    automationHomeFragment.listAdapter.devices.setValueAt(position, device);
                    automationHomeFragment.listAdapter.notifyItemChanged(position);
                }
            }
            return true;
        }
    });

    /**
     * 666 sends a fresh PingRequest with the presenter's view (this fragment) as listener. 888
     * shows the loading card only while no devices are loaded. Other values fall through to return
     * true.
     */
    public final Handler loadHandler = new Handler(new android.os.Handler.Callback()
    {
        @Override
        public final boolean handleMessage(Message message)
        {
            int what = message.what;
            AutomationHomeFragment automationHomeFragment = AutomationHomeFragment.this;
            if (what != 666) {
                if (what == 888) {
                    if (automationHomeFragment.devices == null) {
                        BaseFragment.setViewVisibility(automationHomeFragment.loadingLayout, 0);
                        BaseFragment.setViewVisibility(automationHomeFragment.deviceListLayout, 8);
                    }
                } else if (what == 999) {
                    throw null;
                }
            } else {
                // The presenter's view was set to this fragment in onCreateView, so the cast gives
                // back this instance.
                AutomationDevicesPresenter automationDevicesPresenter = (AutomationDevicesPresenter) automationHomeFragment.presenter;
                SubscriptionManager.INSTANCE.makeRequest(new PingRequest(), AutomationApiDispatcher.getInstance(), (AutomationHomeFragment) automationDevicesPresenter.view);
            }
            return true;
        }
    });

    /**
     * Only RESULT_OK is acted on. The request code travels as an extra in the result intent,
     * and it defaults to -1, which matches no branch. A result with no intent is ignored.
     */
    @Override
    public final void onActivityResult(Object result)
    {
        ActivityResult activityResult = (ActivityResult) result;
        Logger2.d("TAG", "Result data on Activity result data " + activityResult.getData());
        Intent intent = activityResult.getData();
        if (intent == null) {
            return;
        }
        // Routing depends only on this extra: 500 returns a device row, 997 returns a code string,
        // 1000 and 1111 reload the devices, and any other value is only logged.
        int requestCode = intent.getIntExtra("requestCode", -1);
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (requestCode != 500) {
                if (requestCode != 997) {
                    if (requestCode != 1000 && requestCode != 1111) {
                        Logger2.d("k", "No Action Taken");
                    } else {
                        ((AutomationDevicesPresenter) this.presenter).refreshDevices();
                    }
                } else {
                    // The code is sent as a GetWifiAuthTokenRequest. onCompleted's key 1030
                    // branch, whose log names this token request, marks the cache updated and
                    // reloads the devices.
                    String accessCode = intent.getStringExtra("code");
                    Logger2.d("k", "August lock access code received");
                    SubscriptionManager.INSTANCE.makeRequest(new GetWifiAuthTokenRequest(accessCode), AutomationApiDispatcher.getInstance(), this);
                }
            } else {
                // The position and the device use the same extra keys that deviceUpdateHandler
                // reads from its bundle.
                int position = intent.getIntExtra("thermostat_adapter_list_item_position", -1);
                AutomationDevice thermostatDetailDevice = (AutomationDevice) (AppUtils.isTiramisuOrAbove() ? IntentExtrasKt.getThermostatDetailDevice(intent) : intent.getParcelableExtra("thermostat_detail_fragment_intent_data"));
                // A missing position (-1) drops the result. Otherwise the update is posted as
                // message 777, so it runs in a later looper pass rather than inside the result
                // callback.
                if (position != -1) {
                    Message message = new Message();
                    message.what = 777;
                    Bundle bundle = new Bundle();
                    bundle.putInt("thermostat_adapter_list_item_position", position);
                    bundle.putParcelable("thermostat_detail_fragment_intent_data", thermostatDetailDevice);
                    message.setData(bundle);
                    this.deviceUpdateHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept for building toasts and the divider decoration after onCreateView.
        this.hostContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Logger2.d("k", "onCreate");
        // Arguments are optional, and without them alreadyDisplayed stays false.
        BaseBundle arguments = getArguments();
        boolean restoredGarageDoor = false;
        if (arguments != null) {
            this.alreadyDisplayed = arguments.getBoolean("ALREADY_DISPLAYED", false);
        }
        // This restores the flag saved in onSaveInstanceState, so onResume resumes the garage door
        // polling after recreation.
        if (bundle != null && bundle.getBoolean("VeldetroGarageDoor")) {
            restoredGarageDoor = true;
        }
        this.veldetroGarageDoor = restoredGarageDoor;
        this.createdTimeMillis = System.currentTimeMillis();
        // Registered during onCreate because result launchers have to be registered before the
        // fragment starts. This fragment itself handles the results.
        this.activityResultLauncher = registerForActivityResult(new ActivityForResultContract(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // The view is inflated without attaching it, and the container is passed only for layout
        // parameters.
        View view = layoutInflater.inflate(R.layout.automation_summary_layout, viewGroup, false);
        Logger2.d("k", "initView: AutomationHomeFragment");
        // A new presenter is made each time the view is created. init() runs before the view
        // reference is set.
        AutomationDevicesPresenter automationDevicesPresenter = new AutomationDevicesPresenter();
        this.presenter = automationDevicesPresenter;
        automationDevicesPresenter.init();
        Logger2.d("k", "automationPresenter" + this.presenter);
        ((AutomationDevicesPresenter) this.presenter).view = this;
        this.summaryList = view.findViewById(R.id.automation_summary_list);
        this.loadingLayout = view.findViewById(R.id.automation_loading_layout);
        this.deviceListLayout = view.findViewById(R.id.device_list_layout);
        this.manageDeviceMenuButton = view.findViewById(R.id.automation_manage_device_menu);
        // Gives the summary list a vertical linear layout.
        SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, this.summaryList);
        this.summaryList.addItemDecoration(new TCItemDividerDecorationHorizontal(hostContext, null));
        ImageView imageView = this.manageDeviceMenuButton;
        int visibility = 0;
        // 0 and 8 are View.VISIBLE and View.GONE, so the manage-devices button is removed from the
        // layout when AppUtils says to hide it.
        if (AppUtils.shouldHideManageDevices()) {
            visibility = 8;
        }
        imageView.setVisibility(visibility);
        this.manageDeviceMenuButton.setOnClickListener(new androidx.media3.ui.SharedClickListener(3, this));
        // The pager drops a far tab's view and makes it again: the new list shows the devices
        // already loaded (the first response makes the adapter, later ones only swap its data).
        this.summaryList.setAdapter(this.listAdapter);
        return view;
    }

    @Override
    public final void onDestroy()
    {
        // Stops the presenter after the base class teardown. The presenter is replaced in each
        // onCreateView, so this stops the one from the latest view.
        super.onDestroy();
        ((AutomationDevicesPresenter) this.presenter).onStop();
    }

    /**
     * Any error marks every loaded device with mUpdateStatus 3 and redraws the list. Only key 104
     * parse failures are then consumed.
     */
    @Override
    public final boolean onError2(int subscriptionKey, Exception exception)
    {
        Logger2.d("k", "onError subscriptionKey: " + subscriptionKey);
        Logger2.i("k", "handleAllDevicesStateForFailure..");
        LongSparseArray<AutomationDevice> devices = this.devices;
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < this.devices.size(); i++) {
                this.devices.get(i).mUpdateStatus = 3;
            }
            if (this.listAdapter != null) {
                this.listAdapter.notifyDataSetChanged();
            }
        }
        // For key 104, a DataParseException, whether thrown directly or as the cause, returns true
        // and skips the base handler. Every other error goes to super.onError2.
        if (subscriptionKey == 104) {
            if (exception instanceof DataParseException) {
                return true;
            }
            if (exception.getCause() != null && (exception.getCause() instanceof DataParseException)) {
                return true;
            }
        }
        return super.onError2(subscriptionKey, exception);
    }

    @Override
    public final void onFirstResume()
    {
        super.onFirstResume();
        // The first resume refreshes only when the arguments say the tab was already displayed or
        // the shared cache is loaded.
        if (this.alreadyDisplayed || CommonCache.getInstance().isLoaded) {
            refreshAutomationStatus();
        }
    }

    @Override
    public final void onOrientationChanged2()
    {
        super.onOrientationChanged2();
        // While the device-list request (key 1002) is still subscribed, the loading card stays up.
        // Once it is done, the adapter and touch helper are attached again after the rotation.
        if (SubscriptionManager.INSTANCE.hasSubscribed(1002, this)) {
            BaseFragment.setViewVisibility(this.loadingLayout, 0);
            BaseFragment.setViewVisibility(this.deviceListLayout, 8);
            return;
        }
        TCRecyclerView tCRecyclerView = this.summaryList;
        if (tCRecyclerView != null) {
            tCRecyclerView.setAdapter(this.listAdapter);
            this.summaryList.attachItemTouchHelper(this.listAdapter, this.summaryList);
            // Swiping and dragging are turned off on the reattached list.
            SwipeCallback swipeState = this.summaryList.selectionState;
            swipeState.swipeEnabled = false;
            swipeState.dragging = false;
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Undoes the key 3 subscription that onResume sets up.
        unsubscribeSignalR();
    }

    @Override
    public final void onResume()
    {
        String tag = this.logTag;
        Logger2.d(tag, "initSignalR in BaseFragment");
        // Subscribe to SignalR key 3 with no polling requests and no polling callback
        ArraySet<Integer> subscriptions = new ArraySet<>();
        // Key 3 is the push channel that onDataReceived answers with a device status refresh.
        subscriptions.add(3);
        BaseRequestModel[] requests = new BaseRequestModel[0];
        Logger2.d(tag, "addSignalRSubscriptions");
        setSubscriptionKeys(subscriptions);
        // Copying the empty array stores an empty list of pending polling requests rather than
        // null.
        ArrayList<BaseRequestModel> pollingRequests = new ArrayList<>(); Collections.addAll(pollingRequests, requests); setPendingPollingRequests(pollingRequests);
        this.pollingCallback = null;
        super.onResume();
        // Unlike onResumeFromBackground, the parent is cast without a check, so this fragment must
        // sit inside an AutomationRootFragment.
        Fragment rootParent = ((AutomationRootFragment) getParentFragment()).getParentFragment();
        if (rootParent instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) rootParent;
            showDeviceList();
            // The device list is always shown, but a status refresh happens only when the main
            // pager's previous page was the automation tab.
            if (mainFragment.previousPagePosition == AppHelper.automationTabIndex) {
                refreshAutomationStatus();
            }
        }
        // Garage-door polling restarts with the shared pendingRequests request whenever the
        // restored flag is set.
        if (this.veldetroGarageDoor) {
            addInstantPollingRequest(this.pendingRequests, AutomationApiDispatcher.getInstance());
        }
    }

    @Override
    public final void onResumeFromBackground()
    {
        // Repeats the tail of onResume with type checks on both parents but does not touch the
        // subscriptions or the polling setup.
        super.onResumeFromBackground();
        Logger2.d("k", "onResume: onResumeFromBackground");
        Fragment fragment = getParentFragment();
        if (fragment instanceof AutomationRootFragment) {
            Fragment rootParent = ((AutomationRootFragment) fragment).getParentFragment();
            if (rootParent instanceof MainFragment) {
                MainFragment mainFragment = (MainFragment) rootParent;
                showDeviceList();
                if (mainFragment.previousPagePosition == AppHelper.automationTabIndex) {
                    refreshAutomationStatus();
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // The flag is written before the base class saves, so onCreate can restore it from the
        // same bundle.
        bundle.putBoolean("VeldetroGarageDoor", this.veldetroGarageDoor);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStopOnExit()
    {
    }

    /** A lock, switch or thermostat changed at the server (a push under key 3): read the states again. */
    @Override
    public final void onDataReceived(BaseResponseModel response)
    {
        AutomationDeviceManager.refreshDeviceStatus(false, true);
    }

    @Override
    public final void onSubscribed(int subscriptionKey)
    {
        LogMessages.logNumber("onStarting subscriptionKey: ", subscriptionKey, "k");
        // When the device-list request starts, loadHandler shows the loading card, but only if no
        // devices are loaded yet.
        if (subscriptionKey == 1002) {
            this.loadHandler.sendEmptyMessage(888);
        }
    }

    @Override
    public final void onApiFailed(int subscriptionKey, ApiFailedException exception)
    {
        LogMessages.logNumber("onCompletedWithError subscriptionKey: ", subscriptionKey, "k");
        // The device ID comes from the text before the first ':' in resultData. For example,
        // "1234: timeout" gives 1234, and text with no colon gives null. A non-numeric prefix
        // or null text also gives null.
        handleDeviceError(subscriptionKey, parseDeviceId(exception.resultData), exception);
    }

    @Override
    public final void onCompleted(BaseResponseModel model)
    {
        Logger2.d("k", "onCompleted subscriptionKey: " + model.getApiKey());
        DeviceMap deviceMap;
        // Only AutomationResponseModel results mark a device. Type 5 gets mUpdateStatus 1 and
        // other types get 2, for example a switch of type 3 becomes 2.
        if (model instanceof AutomationResponseModel) {
            deviceMap = findDeviceMap(((AutomationResponseModel) model).getAutomationDeviceID());
            if (deviceMap != null) {
                int deviceType = deviceMap.getDevice().mAutomationDeviceType;
                deviceMap.getDevice().mUpdateStatus = deviceType == 5 ? 1 : 2;
            }
        } else {
            deviceMap = null;
        }
        // The status is stored even when the tab is hidden. Redrawing, toasts and follow-up
        // requests happen only while it is visible.
        if (getIsVisible()) {
            showDeviceList();
            int apiKey = model.getApiKey();
            if (apiKey != 104) {
                // Keys other than 104 and 1030 only show the list and the command-sent toast
                // below.
                if (apiKey == 1030) {
                    Logger2.d("k", "August lock GET_WIFI_AUTH_TOKEN success");
                    // Marks the selected location's cache as updated before the presenter reloads
                    // the devices.
                    CommonCache.getInstance().setUpdatedFlag(SessionManager.getSelectedLocationId(), true);
                    ((AutomationDevicesPresenter) this.presenter).refreshDevices();
                }
            } else {
                // Key 104 makes two passes. The first pass only decides whether any garage door
                // changed, and the second applies the states. Every device in this response is
                // cast to VeldetroGarageDoorInfo, so any other info type throws
                // ClassCastException.
                DeviceLocationsResponse deviceLocationsResponse = (DeviceLocationsResponse) model;
                Iterator<DeviceLocationInfo> locationIterator = deviceLocationsResponse.deviceLocations.iterator();
                boolean stateChanged = false;
                while (locationIterator.hasNext()) {
                    for (Devices devices : locationIterator.next().getDevices()) {
                        VeldetroGarageDoorInfo deviceInfo = (VeldetroGarageDoorInfo) devices.getBaseDeviceInfo();
                        // Only devices whose configuration state is 1 take part, in both passes.
                        if (deviceInfo.getDeviceConfiguration().getConfigState() == 1) {
                            DeviceMap findDeviceMap = findDeviceMap(deviceInfo.getDeviceConfiguration().getDeviceID());
                            if (findDeviceMap != null) {
                                AutomationSwitch automationSwitch = (AutomationSwitch) findDeviceMap.getDevice();
                                // The server's state string is turned into the same number scale
                                // as mSwitchState for comparison.
                                int doorState = Logger2.parseDoorState(deviceInfo.getState());
                                LongSparseArray<Integer> switchStates = AutomationDeviceManager.switchStates;
                                Integer pendingState = switchStates.get(automationSwitch.mSwitchID);
                                // For a door that cannot close remotely, a switch already at state
                                // 4 counts as unchanged. Any other state counts as a change.
                                if (deviceInfo.getCanRemoteClose().equalsIgnoreCase("no")) {
                                    if (automationSwitch.mSwitchState == 4) {
                                        continue;
                                    }
                                } else if (automationSwitch.isVeldetroGCOnline != deviceInfo.isOnline()) {
                                    automationSwitch.isVeldetroGCOnline = deviceInfo.isOnline();
                                } else {
                                    int switchState = automationSwitch.mSwitchState;
                                    // If the door already shows the switch's state, a pending
                                    // entry that differs from it is dropped and the next device is
                                    // checked.
                                    if (doorState == switchState) {
                                        if (pendingState != null && pendingState.intValue() != automationSwitch.mSwitchState) {
                                            Logger2.d("k", "FROM ELSE CONDITION removing switch id == " + automationSwitch.mSwitchID);
                                            switchStates.remove(automationSwitch.mSwitchID);
                                        }
                                        continue;
                                    }
                                    // If the states differ and a command is pending, the pending
                                    // entry is removed once the door has reached it. The break
                                    // then leaves this location's devices without counting a
                                    // change.
                                    if (pendingState != null) {
                                        if (pendingState.intValue() == doorState) {
                                            switchStates.remove(automationSwitch.mSwitchID);
                                        }
                                        break;
                                    }
                                }
                                // For example, a switch at 0 with the door parsed as 1 and nothing
                                // pending sets stateChanged. The remaining devices of this
                                // location are skipped.
                                stateChanged = true;
                                break;
                            }
                        }
                    }
                }
                // The second pass writes states onto every matching device, not only the one that
                // changed.
                if (stateChanged) {
                    Iterator<DeviceLocationInfo> locationIterator2 = deviceLocationsResponse.deviceLocations.iterator();
                    while (locationIterator2.hasNext()) {
                        for (Devices devices2 : locationIterator2.next().getDevices()) {
                            VeldetroGarageDoorInfo deviceInfo2 = (VeldetroGarageDoorInfo) devices2.getBaseDeviceInfo();
                            if (deviceInfo2.getDeviceConfiguration().getConfigState() == 1) {
                                DeviceMap findDeviceMap2 = findDeviceMap(deviceInfo2.getDeviceConfiguration().getDeviceID());
                                if (findDeviceMap2 != null) {
                                    AutomationSwitch automationSwitch2 = (AutomationSwitch) findDeviceMap2.getDevice();
                                    // An offline door sets only mAutomationDeviceStatusID to 1 and
                                    // keeps its switch state.
                                    if (!deviceInfo2.isOnline()) {
                                        automationSwitch2.mAutomationDeviceStatusID = 1;
                                    } else if (deviceInfo2.getCanRemoteClose().equalsIgnoreCase("no")) {
                                        findDeviceMap2.getDevice().mUpdateStatus = 2;
                                        automationSwitch2.mSwitchState = 4;
                                    } else {
                                        // "open" gives 1, "closed" gives 0 and "moving" gives 3
                                        // with mUpdateStatus 1. Any other string leaves the switch
                                        // unchanged but still redraws the row.
                                        String state = deviceInfo2.getState();
                                        if (!state.equals("open")) {
                                            if (!state.equals("closed")) {
                                                if (state.equals("moving")) {
                                                    findDeviceMap2.getDevice().mUpdateStatus = 1;
                                                    automationSwitch2.mSwitchState = 3;
                                                }
                                            } else {
                                                findDeviceMap2.getDevice().mUpdateStatus = 2;
                                                automationSwitch2.mSwitchState = 0;
                                            }
                                        } else {
                                            findDeviceMap2.getDevice().mUpdateStatus = 2;
                                            automationSwitch2.mSwitchState = 1;
                                        }
                                    }
                                    this.listAdapter.notifyItemChanged(findDeviceMap2.getPosition());
                                }
                            }
                        }
                    }
                }
                AutomationDevicesPresenter automationDevicesPresenter = (AutomationDevicesPresenter) this.presenter;
                // Whether or not anything changed, each key 104 response sends a live request for
                // the selected device.
                SubscriptionManager.INSTANCE.makeRequest(new AutomationDeviceLiveRequest(SessionManager.getSelectedDeviceId()), AutomationApiDispatcher.getInstance(), (AutomationHomeFragment) automationDevicesPresenter.view, true);
            }
            // deviceMap is non-null only for an AutomationResponseModel whose device ID matched a
            // loaded device.
            if (deviceMap != null) {
                // The command-sent toast is skipped for type 5 devices and when toasts are
                // disabled.
                if (deviceMap.getDevice().mAutomationDeviceType != 5 && !SessionManager.isCommandToastDisabled()) {
                    Toast.makeText(this.hostContext, getString(R.string.msg_command_sent_this), Toast.LENGTH_SHORT).show();
                }
                this.listAdapter.notifyItemChanged(deviceMap.getPosition());
            }
        }
    }

    /**
     * A linear scan that returns the index and the device of the first match, or null when nothing
     * is loaded or nothing matches. For example, with IDs 10, 20 and 30 under keys 0 to 2,
     * findDeviceMap(20) gives position 1.
     */
    public final DeviceMap findDeviceMap(long deviceId)
    {
        if (this.devices == null) {
            return null;
        }
        int size = this.devices.size();
        for (int i = 0; i < size; i++) {
            // Null entries, meaning missing keys, are skipped rather than compared.
            if (this.devices.get(i) != null && this.devices.get(i).mAutomationDeviceID == deviceId) {
                return new DeviceMap(i, this.devices.get(i));
            }
        }
        return null;
    }

    public final void handleDeviceError(int subscriptionKey, Long deviceId, ApiFailedException apiFailedException)
    {
        // A failed device-list load shows the no-device fragment with the add-device button
        // hidden. Result code -7038 shows the app's own message, and any other code shows the
        // server's resultData.
        if (subscriptionKey == 1002) {
            Logger2.d("k", "GET_AUTOMATION_DEVICES Failed");
            showDeviceList();
            String errorMessage = -7038 == apiFailedException.resultCode ? getString(R.string.msg_unable_to_load_device) : apiFailedException.resultData;
            showNoDeviceFragment(errorMessage, false, true);
            return;
        }
        // Every other key needs a device ID parsed from the error text that matches a loaded
        // device. Otherwise the error is ignored.
        if (deviceId == null) {
            return;
        }
        DeviceMap findDeviceMap = findDeviceMap(deviceId);
        if (findDeviceMap == null || findDeviceMap.getDevice() == null) {
            return;
        }
        // The failure status is stored even when the tab is hidden. The toast and the redraw need
        // visibility.
        findDeviceMap.getDevice().mUpdateStatus = 3;
        if (getIsVisible()) {
            showDeviceList();
            String deviceName = findDeviceMap.getDevice().mAutomationDeviceName;
            // Keys 96 and 1016 show a toast and then put the presenter's thermostat with the same
            // ID back at the device's position.
            if (subscriptionKey != 96 && subscriptionKey != 1016) {
                // Key 1014 on a type 5 device restarts instant polling. Code -18005 gets a long
                // toast with its own message, and other codes get the short not-responding toast.
                if (subscriptionKey == 1014 && findDeviceMap.getDevice().mAutomationDeviceType == 5) {
                    addInstantPollingRequest(this.pendingRequests, AutomationApiDispatcher.getInstance());
                    if (apiFailedException.resultCode == -18005) {
                        Toast.makeText(this.hostContext, String.format(getString(R.string.msg_device_cannot_be), deviceName), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this.hostContext, String.format(getString(R.string.msg_device_not_responding_please), deviceName), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.hostContext, String.format(getString(R.string.msg_device_not_responding_please), deviceName), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.hostContext, String.format(getResources().getString(R.string.msg_device_not_responding_please), deviceName), Toast.LENGTH_SHORT).show();
                long deviceIdValue = deviceId;
                // removeAt works by index and put works by key, so the replacement lands in the
                // same slot only while keys equal indices.
                this.devices.removeAt(findDeviceMap.getPosition());
                AutomationThermostat automationThermostat = ((AutomationDevicesPresenter) this.presenter).thermostats.get(deviceIdValue);
                this.devices.put(findDeviceMap.getPosition(), automationThermostat);
            }

            this.listAdapter.notifyItemChanged(findDeviceMap.getPosition());
        }
    }

    public final void refreshAutomationStatus()
    {
        long deviceId = SessionManager.getSelectedDeviceId();
        // The loading card stays visible until a later response or error calls showDeviceList.
        BaseFragment.setViewVisibility(this.loadingLayout, 0);
        BaseFragment.setViewVisibility(this.deviceListLayout, 8);
        // A selected device ID of zero or below shows the no-device fragment with the add prompt
        // and the add button visible.
        if (deviceId > 0L) {
            SoapRequests.logValue("getAllAutomationDeviceStatus api call deviceId = ", deviceId, "k");
            LongSparseArray<AutomationDevice> longSparseArray = this.devices;
            // With nothing loaded, the presenter fetches the full list. Otherwise only the states
            // of the known devices are refreshed.
            boolean noDevicesLoaded = longSparseArray == null || longSparseArray.size() == 0;
            AutomationDevicesPresenter automationDevicesPresenter = (AutomationDevicesPresenter) this.presenter;
            if (noDevicesLoaded) {
                automationDevicesPresenter.refreshDevices();
            } else {
                AutomationDeviceManager.refreshDeviceStatus(true, true);
            }
            // The adapter is reached through the presenter's view, which is this fragment, and may
            // still be null before the first load.
            if (automationDevicesPresenter.devices != null) {
                AutomationDeviceListAdapter adapter = ((AutomationHomeFragment) automationDevicesPresenter.view).listAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            showNoDeviceFragment(getString(R.string.msg_you_can_add_zwave), false, false);
        }
    }

    public final void showDeviceList()
    {
        BaseFragment.setViewVisibility(this.loadingLayout, 8);
        BaseFragment.setViewVisibility(this.deviceListLayout, 0);
    }

    /**
     * hasNewDevice copies devices of type 255 or 256 into newDevices. The tag is looked up in the
     * parent's child manager, which is the same manager as this fragment's
     * getParentFragmentManager, so a found fragment is reused.
     */
    public final void showNoDeviceFragment(String noDevicesErrorMessage, boolean hasNewDevice, boolean hideAddDeviceButton)
    {
        Fragment fragmentByTag = (AutomationNoDeviceFragment) requireParentFragment().getChildFragmentManager().findFragmentByTag("automation_no_device_fragment");
        SparseArray<AutomationDevice> sparseArray = this.newDevices;
        if (hasNewDevice) {
            LongSparseArray<AutomationDevice> longSparseArray = this.devices;
            if (longSparseArray != null && longSparseArray.size() > 0) {
                for (int i = 0; i < this.devices.size(); i++) {
                    if (this.devices.get(i).mAutomationDeviceType == 255 || this.devices.get(i).mAutomationDeviceType == 256) {
                        sparseArray.put(i, this.devices.valueAt(i));
                    }
                }
            }
        }
        // A reused fragment keeps its original arguments, so the message and flags take effect
        // only when the fragment is first created.
        if (fragmentByTag == null) {
            fragmentByTag = new AutomationNoDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("no_device_error", noDevicesErrorMessage);
            bundle.putBoolean("has_new_device", hasNewDevice);
            bundle.putBoolean("hide_add_device_button", hideAddDeviceButton);
            bundle.putSparseParcelableArray("new_device_list", sparseArray);
            fragmentByTag.setArguments(bundle);
        }
        // The replacement is skipped while the fragment is detached, because the manager is
        // reachable only when added.
        if (getActivity() != null && isAdded()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.root_frame, fragmentByTag, "automation_no_device_fragment");
            transaction.commit();
        }
    }

    /**
     * Rebuilds the filter from scratch on each call. For example, types 100, 5 and 201 at indices
     * 0 to 2 give keys 0 and 2 and a selectedCount of 2.
     */
    public final SparseArray<AutomationDevice> getSupportedDevices()
    {
        this.selectedCount = 0;
        this.filteredDevices = new SparseArray<>();
        LongSparseArray<AutomationDevice> longSparseArray = this.devices;
        if (longSparseArray != null && longSparseArray.size() > 0) {
            for (int i = 0; i < this.devices.size(); i++) {
                int deviceType = this.devices.get(i).mAutomationDeviceType;
                boolean supported;
                // Types 200 and 201 and the range 100 to 108 are supported, and every other type
                // is dropped.
                if (deviceType != 200 && deviceType != 201) {
                    switch (deviceType) {
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                            supported = true;
                            break;
                        default:
                            supported = false;
                            break;
                    }
                } else {
                    supported = true;
                }
                if (supported) {
                    this.filteredDevices.put(i, this.devices.get(i));
                    this.selectedCount++;
                }
            }
        }
        return this.filteredDevices;
    }

    public static Long parseDeviceId(String resultData)
    {
        Logger2.d("k", "resultData=" + resultData);
        // Text without a colon returns null without tokenizing.
        if (resultData != null && resultData.contains(":")) {
            try {
                // StringTokenizer skips empty tokens and the prefix is trimmed, so ":5" gives 5, "
                // 12 :x" gives 12, and "::" has no token and gives null.
                return Long.valueOf(new StringTokenizer(resultData, ":").nextToken().trim());
            } catch (NumberFormatException | java.util.NoSuchElementException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * This fragment serves as its own item view.
     */
    @Override
    public final MvpView getItemView()
    {
        Logger2.d("k", "getBaseView");
        return this;
    }

    @Override
    public final BaseView getPresenter()
    {
        return (BaseView) this.presenter;
    }

    @Override
    public final void clearState()
    {
        // A start time of zero means nothing is being timed, so only a started tab logs its
        // duration in seconds as an analytics event.
        if (this.tabStartTime != 0L) {
            Context context = getContext();
            String duration = AppUtils.getDurationInSeconds(this.tabStartTime);
            LogMessages.logValue("tagLocalyticsAutomationModule durationInSeconds: ", duration, "f");
            AppHelper.tagEventSingle(context, "Automation module", "Duration", duration);
        }
        // The reset means a second call does not log again until the start time is set again.
        this.tabStartTime = 0L;
    }
}
