/*
 * Shows a location's sensors (zones) as a grouped list and sends three commands on them: bypass
 * the selected sensors, clear all bypasses, or arm with a custom sensor set. Zones come either
 * from the fragment arguments or from a FilterSensorListRequest answered in onCompleted.
 * fillSensorLists decorates each zone and sorts it into bucket lists by the current groupBy, and
 * displayAllZones flattens those buckets into SensorListAdapter, adding header and footer entries
 * with negative ids. The three selection sets are shared with the adapter and drive the bypass
 * button. Commands go through KeyPadActivity when a keypad is required and come back in
 * onActivityResult; otherwise they run at once with code -1.
 */
package com.caldeto.tc2.sensors.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArraySet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.LogMessages;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;
import comparators.DeviceComparator;
import comparators.LocationComparator;
import sorting.PartitionComparator;
import app.config.ErrorCodes;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.error.ApiFailedException;
import app.helpshift.ExternalActivityLauncher;
import app.home.callbacks.HomeDataManager;
import logging.Logger2;
import app.marker.CameraMarker;
import app.view.BaseView;

import app.partition.PartitionSyncManager;
import app.sensor.detail.SensorListPresenter;
import app.location.LocationUtils;
import app.request2.IdSetRequest;
import app.request2.CustomArmSettingsRequest;
import app.request2.PagedList;
import app.request2.ScheduleRequest;
import session.SessionManager;
import sorting.PartitionComparator;
import app.api2.SubscriptionManager;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.sensors.FilterSensorListRequest;
import com.caldeto.tc2.core.data.model.response.sensors.FilterSensorListResponse;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.OrderComparator;
import com.caldeto.tc2.core.utils.ZoneNameReverseComparator;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCDividerItemDecorationHorizontal;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * The host context must implement SensorListHost, because onAttach casts it. The fragment is also
 * the ActivityResultCallback for keypadLauncher and the click listener for every view that
 * onCreateView wires.
 */
public class SensorListFragment extends BaseFragment implements CameraMarker,
        View.OnClickListener, SensorListAdapter.SensorListListener, ActivityResultCallback {
    /**
     * Package-visible so that BypassConfirmListener and DismissDialogListener log under the same
     * tag.
     */
    static final String TAG = "SensorListFragment";

    /**
     * Built by requestSensorList, or in onResume when the zones came from the arguments. It is
     * then reused for every polling request, so polling always asks for the same partitions.
     */
    private FilterSensorListRequest filterRequest;
    public SensorListAdapter sensorListAdapter;
    /**
     * Null until zones arrive from the arguments or from a FilterSensorListResponse. Most paths
     * treat null and empty alike as nothing to show.
     */
    public ArrayList<ZoneInfo> zoneInfoList;
    private View completeSensorListLayout;
    private View noSensorFoundLayout;
    private Button clearAllButton;
    private RecyclerView sensorRecyclerView;
    private Button bypassButton;
    private View armSensorsButton;
    private Context appContext;
    private SensorListHost listener;
    /**
     * Set when any response arrives while the fragment is not visible. onResume then posts message
     * 1, so refreshHandler clears the flag and redraws.
     */
    private boolean needsRefresh;
    /**
     * Set by either failure callback and cleared by any successful response. onResume uses it to
     * show the error state instead of the list.
     */
    private boolean hasError;
    /**
     * Passed unchanged to the presenter's three eligibility checks, which decide which zones each
     * grouping keeps.
     */
    private int filterType;
    /**
     * Comma-separated partition ids, sent with each FilterSensorListRequest and parsed into
     * partitionIdList in onCreateView.
     */
    private String partitionIds;
    /**
     * Set only when partitionIds is non-empty, the same condition updateClearAllButton checks
     * before it iterates this list.
     */
    private ArrayList<Integer> partitionIdList;
    /**
     * These sets are handed to the adapter by reference in displayAllZones, so both sides work on
     * the same sets. The bypass button is enabled while any of the three is non-empty.
     */
    public final ArraySet<Integer> problemSensorsSelected = new ArraySet<>();
    public final ArraySet<Integer> bypassedSensorsSelected = new ArraySet<>();
    public final ArraySet<Integer> otherSensorsSelected = new ArraySet<>();
    /**
     * The bucket lists are kept for the fragment's lifetime and cleared at the start of each fill.
     * displayAllZones inserts header entries into them, and the next fill's clearing removes those
     * headers again.
     */
    private final ArrayList<ZoneInfo> filteredZoneList = new ArrayList<>();
    private final ArrayList<ZoneInfo> alarmZoneList = new ArrayList<>();
    private final ArrayList<ZoneInfo> troubleZoneList = new ArrayList<>();
    public final ArrayList<ZoneInfo> problemZoneList = new ArrayList<>();
    private final ArrayList<ZoneInfo> doorZoneList = new ArrayList<>();
    private final ArrayList<ZoneInfo> windowZoneList = new ArrayList<>();
    private final ArrayList<ZoneInfo> otherZoneList = new ArrayList<>();
    private View noFilteredSensorLayout;
    public ArrayList<ZoneInfo> filteredSensorList = new ArrayList<>();
    public boolean armCustom;
    private TCTextView bypassInfoText;
    private SensorListPresenter presenter;
    private boolean showBypassInfo;
    private boolean isFirstLoad = true;
    private TCTextView noFilteredSensorText;
    private PopupMenu groupByMenu;
    /**
     * 1 groups by status, 2 by device type and 3 by name, matching the group-by menu and its
     * label. Any other value leaves every bucket empty.
     */
    private int groupBy;
    private TCTextView groupTypeTextView;
    private RelativeLayout groupByInfoLayout;
    private View delaySwitchTextView;
    private SwitchCompat armDelaySwitch;
    private TextView noSensorsTitle;
    private TextView noSensorsMessage;
    private TextView learnMoreLink;
    /**
     * Passed as the partition to both PagedList and ScheduleRequest in armSensors.
     */
    private int partitionId = -1;
    private final CompoundButton.OnCheckedChangeListener armDelayListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        }
    };
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is created. Its results arrive in onActivityResult.
     */
    private ActivityResultLauncher keypadLauncher;

    private final PopupMenu.OnMenuItemClickListener groupByMenuListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // Maps the three menu items to groupBy 1, 2 or 3; any other item only logs. The
            // listener returns false in every case, so the click is reported as not consumed.
            int groupBy;
            if (item.getItemId() == R.id.sensor_group_by_status) {
                groupBy = 1;
            } else if (item.getItemId() == R.id.sensor_group_by_device_type) {
                groupBy = 2;
            } else if (item.getItemId() == R.id.sensor_group_by_name) {
                groupBy = 3;
            } else {
                Logger2.debug(TAG, "onClick else case");
                return false;
            }
            applyGroupBy(SensorListFragment.this, groupBy);
            return false;
        }
    };

    /**
     * Only message 1 acts: it clears needsRefresh and redraws. Returning false lets Handler's own
     * handleMessage run afterwards, and that method does nothing by default.
     */
    private final Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                needsRefresh = false;
                fillSensorLists();
            }
            return false;
        }
    });

    /** The same handler, as the sensor list screen posts its redraw (message 1) to it. */
    public final Handler sensorListHandler = refreshHandler;

    /**
     * groupBy is stored first because updateGroupByLabel, the host and fillSensorLists all read
     * it. The fragment must be attached, since listener is used here without a null check.
     */
    public static void applyGroupBy(SensorListFragment fragment, int groupBy) {
        fragment.groupBy = groupBy;
        fragment.updateGroupByLabel(groupBy);
        fragment.listener.onGroupByChanged(fragment.groupBy);
        fragment.fillSensorLists();
    }

    /**
     * The result becomes zoneInfo.isConfigured, and it is false when there is no current location
     * or no arm map. SparseIntArray.get returns 0 for a partition missing from the map, and that 0
     * is then tested like any other arm state. Example: a zone whose partition is in state 10213
     * returns true whatever its flags, and so does any zone that is not bypassable or that carries
     * status flag 1.
     */
    public static boolean shouldShowZone(ZoneInfo zoneInfo) {
        Location location = SessionManager.getCurrentLocation();
        boolean showZone = false;
        if (location != null) {
            SparseIntArray partitionArmMap = location.getPartitionArmMap();
            if (partitionArmMap != null) {
                int armState = partitionArmMap.get(zoneInfo.getPartitionId());
                boolean isRestrictedState = Collections.unmodifiableList(ErrorCodes.restrictedCodes).contains(armState);
                boolean isState10213 = 10213 == armState;
                boolean isState1012x = 10126 == armState || 10127 == armState || 10128 == armState;
                boolean isBlockedState = Collections.unmodifiableList(ErrorCodes.blockedCodes).contains(armState);
                if (isRestrictedState || !zoneInfo.isBypassable() || isBlockedState || isState10213 || isState1012x
                        || zoneInfo.statusFlags.contains(1)) {
                    showZone = true;
                }
            }
        }
        return showZone;
    }

    @Override
    public final void onSubscribed(int typeOf) {
        LogMessages.logNumber("onStarting : subscriptionKey: ", typeOf, TAG);
        int messageResId;
        // Only bypass and clear commands get a loader: keys 14 and 130 show the clearing text,
        // keys 1009 and 1010 the bypassing text, and every other key returns without one.
        if (typeOf != 14 && typeOf != 130) {
            if (typeOf != 1009 && typeOf != 1010) {
                return;
            }
            messageResId = com.northstar.connect.R.string.bypassing;
        } else {
            messageResId = com.northstar.connect.R.string.clearing;
        }
        showProgressWithoutTarget(getString(messageResId));
    }

    @Override
    public final void onApiFailed(int typeOf, ApiFailedException apiFailedException) {
        LogMessages.appendAndLog(LogMessages.builderOf("onCompletedWithError : subscriptionKey: ", typeOf, "Failed key:"), apiFailedException.resultCode, TAG);
        // hasError is set even while hidden, so onResume can show the error state later. When
        // visible, key 97 shows the load error. A failed 1009 or 1010 drops the problem and other
        // selections, and the bypass button then stays enabled only if bypassed selections remain.
        hasError = true;
        if (getIsVisible()) {
            dismissProgressDialog();
            if (typeOf == 97) {
                showLoadError(true);
            } else if (typeOf == 1009 || typeOf == 1010) {
                if (problemSensorsSelected != null) {
                    problemSensorsSelected.clear();
                }
                if (otherSensorsSelected != null) {
                    otherSensorsSelected.clear();
                }
                sensorListAdapter.allSelected = false;
                updateBypassButtonState();
                // Result code -4114 shows a fixed message whose wording
                // AppUtils.useAlternateMessages() picks; any other code shows the server's
                // resultData text.
                showErrorAndRefresh(apiFailedException.resultCode == -4114
                        ? getString(AppUtils.useAlternateMessages() ? com.northstar.connect.R.string.msg_we_are_unable_to_perform_your
                        : com.northstar.connect.R.string.msg_we_are_unable_to_perform) : apiFailedException.resultData);
            }
        }
    }

    @Override
    public final void onPause2() {
        super.onPause2();
        // Closes any loader so it does not stay on screen while the fragment is paused.
        dismissProgressDialog();
    }

    @Override
    public final boolean onError2(int typeOf, Exception e) {
        // Same routing as onApiFailed, except that a failed bypass shows no dialog: it only drops
        // the problem and other selections and redraws.
        hasError = true;
        Logger2.debug(TAG, "onError : subscriptionKey: " + typeOf);
        if (getIsVisible()) {
            dismissProgressDialog();
            if (typeOf == 97) {
                showLoadError(true);
            } else if (typeOf == 1009 || typeOf == 1010) {
                Logger2.debug(TAG, "BYPASS_ZONE error");
                sensorListAdapter.allSelected = false;
                if (problemSensorsSelected != null) {
                    problemSensorsSelected.clear();
                }
                if (otherSensorsSelected != null) {
                    otherSensorsSelected.clear();
                }
                fillSensorLists();
            }
        }
        return false;
    }

    @Override
    public final BaseView getPresenter() {
        return presenter;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept both in appContext and in the public context field. The cast throws
        // ClassCastException when the host does not implement SensorListHost.
        appContext = context;
        this.context = context;
        listener = (SensorListHost) context;
    }

    @Override
    public final void onOrientationChanged2() {
        super.onOrientationChanged2();
        Logger2.debug(TAG, "onOrientationChanged");
        // Re-derives both button states from the selections and partition states the fragment
        // still holds.
        updateClearAllButton();
        updateBypassButtonState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(TAG, "onCreate: ");
        presenter = new SensorListPresenter(this);
        // Retaining the instance keeps the adapter, zones and selections across configuration
        // changes. onCreateView depends on this when it finds the adapter already built.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // requireArguments throws IllegalStateException when there are no arguments, so the
        // getArguments calls below all read the same non-null bundle.
        showBypassInfo = requireArguments().getBoolean("com.caldeto.tc2.INTENT_DISPLAY_SENSOR_BYPASS_INFO");
        filterType = getArguments().getInt("filter_sensor_list");
        partitionIds = getArguments().getString("filter_partition_id");
        zoneInfoList = getArguments().getParcelableArrayList("sensor_list");
        armCustom = getArguments().getBoolean("sensor_arm_custom");
        // Groups by status unless the arguments say otherwise.
        groupBy = getArguments().getInt("GROUP_BY", 1);
        Logger2.debug(TAG, "Current group by" + groupBy);
        keypadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug(TAG, "onCreateView: ");
        View view = inflater.inflate(com.northstar.connect.R.layout.fragment_sensor_list, container, false);
        // Example: an arm map with keys 1 and 3 builds "1,3," and the trailing comma is cut,
        // giving "1,3". With no location or an empty map the string stays empty, and no partition
        // list is built below.
        if ("-1".equalsIgnoreCase(partitionIds)) {
            // "-1" selects every partition of the current location
            StringBuilder builder = new StringBuilder();
            Location location = SessionManager.getCurrentLocation();
            if (location != null) {
                SparseIntArray partitionArmMap = location.getPartitionArmMap();
                if (partitionArmMap != null) {
                    int size = partitionArmMap.size();
                    for (int i = 0; i < size; i++) {
                        builder.append(partitionArmMap.keyAt(i));
                        builder.append(",");
                    }
                }
            }
            String allPartitionIds = builder.toString();
            partitionIds = allPartitionIds.length() > 1
                    ? allPartitionIds.substring(0, allPartitionIds.length() - 1) : allPartitionIds;
        }
        // Each part must be a bare integer, because Integer.parseInt throws NumberFormatException
        // on anything else, including a space after a comma. Example: "1,3" gives [1, 3], and a
        // blank string gives an empty list.
        if (partitionIds.length() > 0) {
            String ids = partitionIds;
            Logger2.debug("b", "partitionIDS" + ids);
            ArrayList<Integer> idList = new ArrayList<>();
            if (!ids.trim().isEmpty()) {
                String[] idParts = ids.split(",");
                for (String idPart : idParts) {
                    idList.add(Integer.valueOf(Integer.parseInt(idPart)));
                }
            }
            partitionIdList = idList;
        }
        Logger2.debug(TAG, "initView: ");
        bypassInfoText = (TCTextView) view.findViewById(R.id.sensor_bypass_info_text_view);
        noFilteredSensorText = (TCTextView) view.findViewById(R.id.no_filtered_sensor_found_text_view);
        if (showBypassInfo) {
            bypassInfoText.setVisibility(View.VISIBLE);
        }
        sensorRecyclerView = (RecyclerView) view.findViewById(R.id.sensor_list);
        completeSensorListLayout = view.findViewById(R.id.complete_sensor_list_layout);
        noSensorFoundLayout = view.findViewById(R.id.no_sensor_found_layout);
        noFilteredSensorLayout = view.findViewById(R.id.no_filtered_sensor_layout);
        noSensorFoundLayout.findViewById(R.id.button_retry).setOnClickListener(this);
        clearAllButton = (Button) view.findViewById(R.id.clear_all_sensors_button);
        bypassButton = (Button) view.findViewById(R.id.bypass_sensors_button);
        armSensorsButton = view.findViewById(R.id.arm_sensors_button);
        RelativeLayout bottomButtonBar = (RelativeLayout) view.findViewById(R.id.bottom_button_bar);
        armDelaySwitch = (SwitchCompat) view.findViewById(R.id.arm_delay_switch);
        toggleSwitch = armDelaySwitch;
        delaySwitchTextView = view.findViewById(R.id.delay_switch_textview);
        groupByInfoLayout = (RelativeLayout) view.findViewById(R.id.sensor_group_by_info_layout);
        groupTypeTextView = (TCTextView) view.findViewById(R.id.sensor_group_type_text_view);
        updateGroupByLabel(groupBy);
        noSensorsTitle = (TextView) view.findViewById(R.id.no_sensors_title_text_view);
        noSensorsMessage = (TextView) view.findViewById(R.id.no_sensors_message_text_view);
        learnMoreLink = (TextView) view.findViewById(R.id.learn_more_link);
        learnMoreLink.setOnClickListener(this);
        bypassButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        armSensorsButton.setOnClickListener(this);
        view.findViewById(R.id.group_sensor_icon_image_view).setOnClickListener(this);
        groupTypeTextView.setOnClickListener(this);
        armDelaySwitch.setOnCheckedChangeListener(armDelayListener);
        // Custom-arm mode shows only the arm button and the delay switch; the normal mode shows
        // bypass and clear-all and hides the other two.
        if (armCustom) {
            armSensorsButton.setVisibility(View.VISIBLE);
            armSensorsButton.setEnabled(true);
            bypassButton.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
            armDelaySwitch.setVisibility(View.VISIBLE);
            delaySwitchTextView.setVisibility(View.VISIBLE);
        } else {
            armSensorsButton.setVisibility(View.GONE);
            bypassButton.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
            armDelaySwitch.setVisibility(View.GONE);
            delaySwitchTextView.setVisibility(View.GONE);
        }
        Logger2.debug(TAG, "initSensorList: ");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        sensorRecyclerView.setLayoutManager(layoutManager);
        // A new adapter waits for data from onFirstResume or from a response. An existing adapter
        // means a retained instance is rebuilding its view, so the held zones are shown at once,
        // or the no-sensors state when there are none.
        if (sensorListAdapter == null) {
            sensorListAdapter = new SensorListAdapter(this);
        } else {
            Logger2.debug(TAG, "mSensorListAdapter not null: ");
            if (zoneInfoList != null && zoneInfoList.size() != 0) {
                Logger2.debug(TAG, "Sensor list already present");
                showSensorList();
            } else {
                Logger2.debug(TAG, "No subscription for sensor list hence displaying error");
                showLoadError(false);
            }
        }
        // The recycler view is new on each onCreateView, so the divider is added once per view.
        sensorRecyclerView.addItemDecoration(new TCDividerItemDecorationHorizontal(appContext, null));
        sensorRecyclerView.setAdapter(sensorListAdapter);
        return view;
    }

    @Override
    public final void onFirstResume() {
        super.onFirstResume();
        Logger2.debug(TAG, "onFirstResume");
        // When no zones are held, the normal mode requests them now and custom-arm mode leaves
        // loading to onResume. When zones came from the arguments, selections of zones that are
        // already bypassed are pruned before drawing.
        if (zoneInfoList == null) {
            if (!armCustom) {
                requestSensorList();
            }
        } else {
            removeBypassedSelections();
            showSensorList();
            fillSensorLists();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        // Custom-arm mode requests its settings only while no zones are held, and it returns
        // before the polling and redraw steps, which therefore run only in the normal mode.
        if (armCustom) {
            if (zoneInfoList == null) {
                showProgressForTarget(getString(com.northstar.connect.R.string.msg_communicating_with_your));
                SensorListPresenter sensorListPresenter = presenter;
                SubscriptionManager.INSTANCE.makeRequest(new CustomArmSettingsRequest(), HomeDataManager.getInstance(), sensorListPresenter);
            }
            return;
        }
        // Polling starts only once zones are held. When the zones came from the arguments there is
        // no filterRequest yet, so one is built for the same partitions.
        if (zoneInfoList != null) {
            if (filterRequest != null) {
                addPollingRequest(filterRequest, HomeDataManager.getInstance());
            } else {
                filterRequest = new FilterSensorListRequest();
                filterRequest.setPartitionIds(partitionIds);
                addPollingRequest(filterRequest, HomeDataManager.getInstance());
                Logger2.debug(TAG, "Request is null");
            }
        }
        if (needsRefresh) {
            refreshHandler.sendEmptyMessage(1);
        }
        // While SubscriptionManager reports key 97 as subscribed and no zones are held, a loader
        // shows. Otherwise an earlier failure shows the error state, and refreshSensorList draws
        // the zones or the no-sensors state.
        if (SubscriptionManager.INSTANCE.hasSubscribed(97) && zoneInfoList == null) {
            showProgressForTarget(getString(com.northstar.connect.R.string.msg_communicating_with_your));
        } else if (hasError) {
            showLoadError(true);
        } else {
            refreshSensorList();
        }
    }

    @Override
    public final void onCompleted(BaseResponseModel baseResponseModel) {
        Logger2.debug(TAG, "onCompleted : subscriptionKey: " + baseResponseModel.getApiKey());
        // Any success clears hasError. While hidden, every answer sets needsRefresh and only a
        // key-97 answer also stores its zones for onResume. While visible, keys other than 97,
        // 1009 and 1010 are ignored.
        hasError = false;
        if (getIsVisible()) {
            int apiKey = baseResponseModel.getApiKey();
            if (apiKey != 97) {
                if (apiKey == 1009 || apiKey == 1010) {
                    // A successful bypass redraws, closes the loader and shows a confirmation. It
                    // then empties the problem and other selections and updates the bypass button
                    // before redrawing again.
                    String message = getString(com.northstar.connect.R.string.msg_request_for_sensor);
                    if (getIsVisible()) {
                        sensorListAdapter.allSelected = false;
                        fillSensorLists();
                        dismissProgressDialog();
                        showDialog(getString(com.northstar.connect.R.string.request_successfully_sent), message);
                    }
                    sensorListAdapter.allSelected = false;
                    if (problemSensorsSelected != null) {
                        problemSensorsSelected.clear();
                    }
                    if (otherSensorsSelected != null) {
                        otherSensorsSelected.clear();
                    }
                    updateBypassButtonState();
                    fillSensorLists();
                    return;
                }
                return;
            }
            Logger2.debug(TAG, "onCompleted: Received GET_SENSOR_LIST");
            dismissProgressDialog();
            FilterSensorListResponse filterSensorListResponse = (FilterSensorListResponse) baseResponseModel;
            // If the answer has no zones, the no-sensors state is shown. Otherwise its zones
            // replace zoneInfoList and polling restarts with filterRequest.
            if (filterSensorListResponse.getZones() != null) {
                zoneInfoList = filterSensorListResponse.getZones().getZoneList();
                refreshSensorList();
                addPollingRequest(filterRequest, HomeDataManager.getInstance());
                return;
            }
            showLoadError(false);
        } else {
            needsRefresh = true;
            if (baseResponseModel.getApiKey() == 97) {
                FilterSensorListResponse filterSensorListResponse2 = (FilterSensorListResponse) baseResponseModel;
                if (filterSensorListResponse2.getZones() != null) {
                    zoneInfoList = filterSensorListResponse2.getZones().getZoneList();
                }
            }
        }
    }

    public final void displayAllZones() {
        // Fills the adapter's displayZones from the buckets in a fixed order, each non-empty
        // bucket led by a header whose negative id marks its section: -1 problem, -2 alarm, -3
        // trouble, -6 door, -7 window, -8 other. The headers go into the fragment's own lists,
        // because the adapter fields point at those lists. Example: two alarm zones and one
        // trouble zone give [-2, a1, a2, -3, t1, -4], six entries.
        Logger2.debug(TAG, "displayAllZonesList");
        SensorListAdapter adapter = this.sensorListAdapter;
        ArrayList<ZoneInfo> problemZones = problemZoneList;
        ArrayList<ZoneInfo> troubleZones = troubleZoneList;
        ArrayList<ZoneInfo> alarmZones = alarmZoneList;
        ArrayList<ZoneInfo> doorZones = doorZoneList;
        ArrayList<ZoneInfo> windowZones = windowZoneList;
        ArrayList<ZoneInfo> otherZones = otherZoneList;
        Context context = this.appContext;
        Boolean hideSelectAll = Boolean.valueOf(armCustom);
        ArrayList<ZoneInfo> allZones = filteredZoneList;
        int sortMode = groupBy;
        adapter.problemZones = problemZones;
        adapter.otherZones = troubleZones;
        adapter.context = context;
        adapter.selectAllHidden = hideSelectAll;
        adapter.sortMode = sortMode;
        Comparator<ZoneInfo> zoneInfoComparator;
        adapter.displayZones = new ArrayList<>();
        // Zones with negative ids are section headers
        if (adapter.problemZones != null && adapter.problemZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-1);
            adapter.problemZones.add(0, header);
            adapter.displayZones.addAll(adapter.problemZones);
        }
        if (alarmZones != null && alarmZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-2);
            alarmZones.add(0, header);
            adapter.displayZones.addAll(alarmZones);
        }
        if (adapter.otherZones != null && adapter.otherZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-3);
            adapter.otherZones.add(0, header);
            adapter.displayZones.addAll(adapter.otherZones);
        }
        if (doorZones != null && doorZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-6);
            doorZones.add(0, header);
            adapter.displayZones.addAll(doorZones);
        }
        if (windowZones != null && windowZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-7);
            windowZones.add(0, header);
            adapter.displayZones.addAll(windowZones);
        }
        if (otherZones != null && otherZones.size() > 0) {
            ZoneInfo header = new ZoneInfo();
            header.setZoneId(-8);
            otherZones.add(0, header);
            adapter.displayZones.addAll(otherZones);
        }
        // When reached through fillSensorLists, every bucket is empty only in the name grouping,
        // so its zones form one flat list under header -5. Sorting runs before the header is
        // added, which keeps the header first, and the adapter's defaultChecked picks the
        // comparator.
        if (adapter.displayZones.size() == 0) {
            adapter.displayZones.addAll(allZones);
            ZoneInfo header = new ZoneInfo();
            ArrayList<ZoneInfo> displayZones = adapter.displayZones;
            if (adapter.defaultChecked) {
                zoneInfoComparator = new OrderComparator(0);
            } else {
                zoneInfoComparator = new ZoneNameReverseComparator();
            }
            displayZones.sort(zoneInfoComparator);
            header.setZoneId(-5);
            adapter.displayZones.add(0, header);
        }
        // The -4 footer is appended last on every call, so displayZones always holds at least one
        // entry.
        ZoneInfo footer = new ZoneInfo();
        footer.setZoneId(-4);
        adapter.displayZones.add(footer);
        Logger2.debug("c", "complete array list size :" + adapter.displayZones.size());
        SensorListAdapter currentAdapter = this.sensorListAdapter;
        currentAdapter.selectedZoneIds = this.problemSensorsSelected;
        currentAdapter.excludedZoneIds = this.bypassedSensorsSelected;
        currentAdapter.checkedZoneIds = this.otherSensorsSelected;
        currentAdapter.notifyDataSetChanged();
        // Each redraw also re-derives the list layout's visibility and the clear-all button.
        updateClearAllButton();
    }

    public final void refreshSensorList() {
        // Held zones are pruned of bypassed selections, then shown and grouped. Null or empty
        // zones show the no-sensors state.
        ArrayList<ZoneInfo> zones = this.zoneInfoList;
        if (zones != null && zones.size() != 0) {
            Logger2.debug(TAG, "onCompleted mZoneInfoList size : " + this.zoneInfoList.size());
            removeBypassedSelections();
            showSensorList();
            fillSensorLists();
            return;
        }
        showLoadError(false);
    }

    public final void updateBypassButtonState() {
        // With no view there is no button to update, so calls made before onCreateView or after
        // the view is gone do nothing. Example: one bypassed selection and nothing else still
        // enables the button.
        if (getView() != null) {
            ArraySet<Integer> problemSelected = problemSensorsSelected;
            Logger2.debug(TAG, "test mProblemSensorsSelectedForBypass:- " + problemSelected.isEmpty());
            ArraySet<Integer> otherSelected = otherSensorsSelected;
            Logger2.debug(TAG, "test mOtherSensorsSelectedForBypass:- " + otherSelected.isEmpty());
            ArraySet<Integer> bypassedSelected = bypassedSensorsSelected;
            Logger2.debug(TAG, "test mBypassedSelectedForClear:- " + bypassedSelected.isEmpty());
            Button button = bypassButton;
            boolean enabled = true;
            if (problemSelected.isEmpty() && otherSelected.isEmpty() && bypassedSelected.isEmpty()) {
                enabled = false;
            }
            button.setEnabled(enabled);
        }
    }

    public final String buildStatusText(ZoneInfo zoneInfo, ArrayList<Integer> list) {
        // Flag 1 yields only the bypassed text, whatever else is set. Otherwise each flag present
        // adds one text, in this fixed order rather than the list's order, and the texts are
        // joined with commas. zoneType is -1 for a zone without additional info. Example: flags
        // [64, 2] on sensor type 1 give the open text followed by the low-battery text.
        int zoneType;
        int i;
        ArrayList<String> arrayList = new ArrayList<>();
        if (zoneInfo.getZoneAdditionalInfo() == null) {
            zoneType = -1;
        } else {
            zoneType = zoneInfo.getZoneAdditionalInfo().getSensorType();
        }
        if (list.contains(1)) {
            i = com.northstar.connect.R.string.bypassed;
            arrayList.add(getString(i));
        } else {
            if (list.contains(2)) {
                Context context = appContext;
                // Sensor types not listed keep the generic faulted text.
                int dtt1 = com.northstar.connect.R.string.faulted;
                switch (zoneType) {
                    case 1: case 0: dtt1 = com.northstar.connect.R.string.open; break;
                    case 9: dtt1 = com.northstar.connect.R.string.water_detected; break;
                    case 8: dtt1 = com.northstar.connect.R.string.flood_detected; break;
                    case 7: dtt1 = com.northstar.connect.R.string.temperature_exceeded; break;
                    case 21: case 22: dtt1 = com.northstar.connect.R.string.motion_detected; break;
                    case 6: dtt1 = com.northstar.connect.R.string.co_detected; break;
                    case 5: dtt1 = com.northstar.connect.R.string.heat_detected; break;
                    case 4: dtt1 = com.northstar.connect.R.string.smoke_detected; break;
                    case 3: dtt1 = com.northstar.connect.R.string.glass_break_detected; break;
                    default:
                }
                arrayList.add(context.getString(dtt1));
            }
            if (list.contains(512)) {
                // Flag 512 reads as obstructed on sensor type 2 and as motion on any other type.
                if (zoneType == 2) {
                    i = com.northstar.connect.R.string.trouble_obstructed;
                } else {
                    i = com.northstar.connect.R.string.motion_detected;
                }
                arrayList.add(getString(i));
            }
            if (list.contains(8)) {
                arrayList.add(getString(com.northstar.connect.R.string.troubled));
            }
            if (list.contains(16)) {
                // Flag 16 uses the tampered text for zones without additional info and tamper_text
                // for all others.
                if (zoneType == -1) {
                    i = com.northstar.connect.R.string.tampered;
                } else {
                    i = com.northstar.connect.R.string.tamper_text;
                }
                arrayList.add(getString(i));
            }
            if (list.contains(32)) {
                arrayList.add(getString(com.northstar.connect.R.string.communication_failure));
            }
            if (list.contains(256)) {
                arrayList.add(getString(com.northstar.connect.R.string.alarm));
            }
            if (list.contains(64)) {
                arrayList.add(getString(com.northstar.connect.R.string.low_battery));
            }
            if (list.contains(128)) {
                arrayList.add(getString(com.northstar.connect.R.string.ac_loss));
            }
        }
        return arraylistToString(arrayList);
    }

    private String arraylistToString(ArrayList<String> arrayList) {
        // Blank entries are skipped. The first non-blank entry starts the text and each later one
        // adds ", " before itself, so no separator leads or trails. Example: ["", "A", " ", "B"]
        // gives "A, B"; an empty or all-blank list gives an empty string.
        int index = 0;
        StringBuilder sb = new StringBuilder();
        if (!arrayList.isEmpty()) {
            while (true) {
                if (index >= arrayList.size()) {
                    break;
                } else if (!"".equals(arrayList.get(index).trim())) {
                    sb.append(arrayList.get(index));
                    index++;
                    break;
                } else {
                    index++;
                }
            }
            while (index < arrayList.size()) {
                if (!"".equals(arrayList.get(index).trim())) {
                    sb.append(", ");
                    sb.append(arrayList.get(index));
                }
                index++;
            }
        }
        return sb.toString();
    }

    public final void requestBypass(int securityCode) {
        // Sends the union of the other and problem selections, and the set drops any id picked in
        // both; bypassed selections are not sent. One id and several ids send the same request and
        // differ only in the analytics label. With no ids nothing is sent. securityCode is -1 when
        // no keypad is needed.
        ArraySet zoneIds = new ArraySet();
        if (this.otherSensorsSelected != null && this.otherSensorsSelected.size() > 0) {
            zoneIds.addAll(this.otherSensorsSelected);
        }
        if (this.problemSensorsSelected != null && this.problemSensorsSelected.size() > 0) {
            zoneIds.addAll(this.problemSensorsSelected);
        }
        if (zoneIds.size() > 1) {
            AppHelper.tagEventSingle(getContext(), "Sensor - Bypassed", "Single/Multiple", "Multiple");
            SubscriptionManager.INSTANCE.makeRequest(new IdSetRequest(securityCode, zoneIds), HomeDataManager.getInstance(), this);
        } else if (zoneIds.size() == 1) {
            AppHelper.tagEventSingle(getContext(), "Sensor - Bypassed", "Single/Multiple", "Single");
            SubscriptionManager.INSTANCE.makeRequest(new IdSetRequest(securityCode, zoneIds), HomeDataManager.getInstance(), this);
        }
    }

    public final void requestSecurityCommand(int viewId) {
        // With a keypad required, the command waits for KeyPadActivity and carries the button id
        // in the intent. Without a keypad it bypasses whatever viewId is, and both callers pass
        // the bypass button's id.
        if (SessionManager.isKeypadRequired()) {
            Intent intent = new Intent(appContext, KeyPadActivity.class);
            intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", viewId);
            intent.putExtra("requestCode", 1);
            keypadLauncher.launch(
                    intent);
        } else {
            requestBypass(-1);
        }
    }

    public final void armSensors(String code) {
        // code must parse as an integer, or Integer.valueOf throws NumberFormatException; "-1" is
        // passed when no keypad is needed. The delay switch becomes 1 or 0 in the PagedList. The
        // activity finishes right after the hand-off without waiting for any answer, and it still
        // finishes when there is no PartitionSyncManager and nothing is sent.
        showProgressForTarget(getString(com.northstar.connect.R.string.arming));
        SensorListPresenter sensorListPresenter = presenter;
        boolean isChecked = armDelaySwitch.isChecked();
        int partitionId = this.partitionId;
        ArrayList<ZoneInfo> filteredSensorList = this.filteredSensorList;
        int intValue = Integer.valueOf(code).intValue();
        PagedList pagedList = new PagedList(filteredSensorList, partitionId, isChecked ? 1 : 0);
        ScheduleRequest scheduleRequest = new ScheduleRequest(pagedList, partitionId, intValue);
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().notifyUserChange(scheduleRequest, false);
        } else {
            Logger2.debug("b", "PartitionSyncManager instance is null");
        }
        requireActivity().finish();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.bypass_sensors_button) {
            // Counts problem plus other selections, leaving bypassed ones out. More than one asks
            // for confirmation first, and BypassConfirmListener goes on to requestSecurityCommand
            // on yes. Example: one problem and one other sensor make 2, so the dialog shows; a
            // single sensor goes straight on.
            int problemSensorsSelectedCount = this.problemSensorsSelected.size();
            Logger2.debug(TAG, "Sensors to be bypassed mProblemSensorsSelectedForBypass.size(): " + problemSensorsSelectedCount);
            if (this.otherSensorsSelected != null && this.otherSensorsSelected.size() > 0) {
                problemSensorsSelectedCount += this.otherSensorsSelected.size();
            }
            if (problemSensorsSelectedCount > 1) {
                ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
                confirmationDialogFragment.setContent(null, getString(com.northstar.connect.R.string.msg_please_confirm_you), getString(com.northstar.connect.R.string.no), getString(com.northstar.connect.R.string.yes), new BypassConfirmListener(this));
                // Not cancelable, so the dialog closes only through its yes or no button.
                confirmationDialogFragment.setCancelable(false);
                confirmationDialogFragment.show(getParentFragmentManager(), "confirm_multiple_bypass_dialog");
                return;
            }
            requestSecurityCommand(R.id.bypass_sensors_button);
        } else if (v.getId() == R.id.clear_all_sensors_button) {
            Logger2.debug(TAG, "clear_all_sensors_button click");
            Logger2.debug(TAG, "makeClearAllSensorsRequest");
            // Clear-all follows the same pattern as bypass: keypad first when one is required,
            // otherwise the presenter sends the clear request with code -1.
            if (SessionManager.isKeypadRequired()) {
                int viewId = v.getId();
                Intent intent = new Intent(appContext, KeyPadActivity.class);
                intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", viewId);
                intent.putExtra("requestCode", 1);
                keypadLauncher.launch(intent);
            } else {
                presenter.sendClearRequest(-1);
            }
        } else if (v.getId() == R.id.button_retry) {
            Logger2.debug(TAG, "on retry button click");
            Logger2.debug(TAG, "onRetryButtonClicked");
            // Both layouts are hidden so that only the loader shows while the list, or the
            // custom-arm settings, are fetched again.
            setViewVisibility(noSensorFoundLayout, View.GONE);
            setViewVisibility(completeSensorListLayout, View.GONE);
            showProgressForTarget(getString(com.northstar.connect.R.string.msg_communicating_with_your));
            if (!armCustom) {
                requestSensorList();
            } else {
                SensorListPresenter sensorListPresenter = presenter;
                SubscriptionManager.INSTANCE.makeRequest(new CustomArmSettingsRequest(), HomeDataManager.getInstance(), sensorListPresenter);
            }
        } else if (v.getId() == R.id.learn_more_link) {
            Logger2.debug(TAG, "on learn more button click");
            Logger2.debug(TAG, "onLearnMoreClicked");
            Context context = appContext;
            LocationUtils.isEmeaRegion();
            ExternalActivityLauncher.INSTANCE.startExternalActivity(context, "371");
        } else if (v.getId() == R.id.arm_sensors_button) {
            Logger2.debug(TAG, "on Arm button click");
            Logger2.debug(TAG, "onArmButtonClicked");
            // Arming goes through the keypad when required; without it armSensors runs at once
            // with "-1".
            if (SessionManager.isKeypadRequired()) {
                int viewId = armSensorsButton.getId();
                Intent intent = new Intent(appContext, KeyPadActivity.class);
                intent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", viewId);
                intent.putExtra("requestCode", 1);
                keypadLauncher.launch(intent);
            } else {
                armSensors("-1");
            }
        } else if (v.getId() != R.id.sensor_group_type_text_view && v.getId() != R.id.group_sensor_icon_image_view) {
            Logger2.debug(TAG, "onClick else case");
        } else {
            Logger2.debug(TAG, "on sensor group type clicked");
            // The menu is built once and then kept. Whether its third item shows is decided at
            // build time from the first zone only, so later zone lists do not change it. With no
            // zones held, every item stays as inflated.
            if (this.groupByMenu == null) {
                this.groupByMenu = new PopupMenu(appContext, groupByInfoLayout);
                this.groupByMenu.getMenuInflater().inflate(R.menu.sensor_group_menu, this.groupByMenu.getMenu());
                ArrayList<ZoneInfo> zones = this.zoneInfoList;
                if (zones != null) {
                    ZoneInfo zoneInfo = zones.get(0);
                    boolean hasDeviceType = false;
                    if (!(zoneInfo.getZoneAdditionalInfo() == null || zoneInfo.getZoneAdditionalInfo().getDeviceType() == null)) {
                        hasDeviceType = true;
                    }
                    this.groupByMenu.getMenu().getItem(2).setVisible(hasDeviceType);
                }
                this.groupByMenu.setOnMenuItemClickListener(this.groupByMenuListener);
            }
            this.groupByMenu.show();
        }
    }

    /** The context this screen is attached to, as its presenter reads it (set in onAttach). */
    public Context context;
    /** The arm mode of the custom arm settings (key 109), as its presenter stores it. */
    public int zoneCount;
    /** The arm delay switch, under the name its presenter sets it by. */
    public SwitchCompat toggleSwitch;

    /** Drops every pending selection (problem, bypassed and other sensors). */
    public final void clearSelection() {
        problemSensorsSelected.clear();
        bypassedSensorsSelected.clear();
        otherSensorsSelected.clear();
    }

    /** Redraws the lists from the zones held. */
    public final void refreshScreen() {
        fillSensorLists();
    }

    /** Closes the location request's loader and shows the zones just received (or the no-sensors state). */
    public final void updateZoneList() {
        dismissProgressDialog();
        refreshSensorList();
    }

    public final void showAlertDialog(String title, String message) {
        showDialog(title, message);
    }

    public final String getResourceString(int resId) {
        return getString(resId);
    }

    public final void callSuperOnError(int subscriptionKey, Exception exception) {
        // Runs BaseFragment's error handling directly and skips this class's onError2 override.
        super.onError2(subscriptionKey, exception);
    }

    public final void showErrorAndRefresh(String errorMessage) {
        // Does nothing while hidden. Otherwise it closes the loader, shows the message and
        // redraws, which also rebuilds the buckets.
        if (getIsVisible()) {
            dismissProgressDialog();
            showDialog(null, errorMessage);
            fillSensorLists();
        }
    }

    public final void showDialog(String title, String message) {
        Logger2.debug(TAG, "showDialog: message: " + message);
        // The dialog has only a positive OK button, and DismissDialogListener closes it on either
        // callback.
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(title, message, null, getString(com.northstar.connect.R.string.ok), new DismissDialogListener());
        confirmationDialogFragment.show(getParentFragmentManager(), "error_dialog");
    }

    public final void requestSensorList() {
        Logger2.debug(TAG, "makeSensorListRequest");
        // Each call builds a fresh request for the current partitionIds and keeps it in
        // filterRequest, which later polling reuses. The answer comes back through onCompleted or
        // one of the two failure callbacks.
        filterRequest = new FilterSensorListRequest();
        filterRequest.setPartitionIds(partitionIds);
        SubscriptionManager.INSTANCE.makeRequest(filterRequest, HomeDataManager.getInstance(), this);
    }

    public final void showLoadError(boolean isError) {
        Logger2.debug(TAG, "onLoadSensorListError");
        // With no zones held, it hides the list, bypass info and group-by bar and shows the
        // no-sensors layout, with texts chosen by isError. With zones held and isError false, the
        // grouping matched nothing, so the no-filtered layout replaces the list. With zones held
        // and isError true, nothing changes, so onResume after a failure leaves the current list
        // on screen.
        if (zoneInfoList == null || zoneInfoList.size() == 0) {
            setViewVisibility(groupByInfoLayout, View.GONE);
            if (listener != null) {
                listener.setListVisibility(View.GONE);
            }
            if (isError) {
                noSensorsTitle.setText(com.northstar.connect.R.string.msg_unable_to_establish);
                noSensorsMessage.setText(com.northstar.connect.R.string.msg_unable_to_get);
                setVisibilityAll(View.VISIBLE, noSensorFoundLayout, learnMoreLink);
                setVisibilityAll(View.GONE, completeSensorListLayout, bypassInfoText);
                return;
            }
            noSensorsTitle.setText(com.northstar.connect.R.string.no_sensors_found);
            noSensorsMessage.setText(com.northstar.connect.R.string.msg_unable_to_get_sensor);
            setVisibilityAll(View.VISIBLE, learnMoreLink, noSensorFoundLayout);
            setVisibilityAll(View.GONE, completeSensorListLayout, bypassInfoText);
            return;
        }
        if (!isError) {
            setVisibilityAll(View.GONE, completeSensorListLayout, bypassInfoText, groupByInfoLayout);
            setViewVisibility(noFilteredSensorLayout, View.VISIBLE);
            noFilteredSensorText.setText(getString(com.northstar.connect.R.string.msg_no_sensors_found));
        }
    }

    public final void showSensorList() {
        Logger2.debug(TAG, "onSensorListFound");
        setViewVisibility(noSensorFoundLayout, View.GONE);
        if (listener != null) {
            listener.setListVisibility(View.VISIBLE);
        }
        // With bypass info on, the info text replaces the whole list layout; otherwise the list
        // shows and the info text hides. Either way the host is told to show its list.
        if (showBypassInfo) {
            setViewVisibility(bypassInfoText, View.VISIBLE);
            setViewVisibility(completeSensorListLayout, View.GONE);
            return;
        }
        setViewVisibility(bypassInfoText, View.GONE);
        setViewVisibility(completeSensorListLayout, View.VISIBLE);
    }

    public final void fillSensorLists() {
        // The core redraw. With zones held, it empties every bucket and refills them for the
        // current groupBy, decorating each zone with status text, name, isTemporary and
        // isConfigured. Zones with partition id -1 are never decorated or put in a bucket. With no
        // zones, the buckets keep their old contents and only the final check runs.
        int filteredZoneSize = 0;
        Logger2.debug(TAG, "fillSensorLists");
        ArrayList<ZoneInfo> zones = this.zoneInfoList;
        ArrayList<ZoneInfo> otherZones = this.otherZoneList;
        ArrayList<ZoneInfo> windowZones = this.windowZoneList;
        ArrayList<ZoneInfo> doorZones = this.doorZoneList;
        ArrayList<ZoneInfo> alarmZones = this.alarmZoneList;
        ArrayList<ZoneInfo> troubleZones = this.troubleZoneList;
        ArrayList<ZoneInfo> problemZones = this.problemZoneList;
        if (zones != null) {
            this.filteredSensorList.clear();
            ArrayList<ZoneInfo> list = this.zoneInfoList;
            // Only zones whose isBypassed is true go into the new filteredSensorList, which
            // armSensors later sends. The old list is cleared before it is replaced.
            ArrayList<ZoneInfo> bypassedZones = new ArrayList<>();
            for (ZoneInfo zoneInfo : list) {
                if (zoneInfo.isBypassed()) {
                    bypassedZones.add(zoneInfo);
                }
            }
            this.filteredSensorList = bypassedZones;
            if (problemZones.size() > 0) {
                problemZones.clear();
            }
            if (troubleZones.size() > 0) {
                troubleZones.clear();
            }
            if (alarmZones.size() > 0) {
                alarmZones.clear();
            }
            if (doorZones.size() > 0) {
                doorZones.clear();
            }
            if (windowZones.size() > 0) {
                windowZones.clear();
            }
            if (otherZones.size() > 0) {
                otherZones.clear();
            }
            ArrayList<ZoneInfo> allZones = this.filteredZoneList;
            if (allZones.size() > 0) {
                allZones.clear();
            }
            int i = this.groupBy;
            if (i != 1) {
                if (i != 2) {
                    // Name grouping: only eligible zones enter filteredZoneList and no bucket is
                    // filled, so displayAllZones draws one flat sorted list.
                    if (i == 3) {
                        for (ZoneInfo zoneInfo : this.zoneInfoList) {
                            if (-1 != zoneInfo.getPartitionId()) {
                                ArrayList<Integer> statusFlags = zoneInfo.statusFlags;
                                String statusText = buildStatusText(zoneInfo, statusFlags);
                                zoneInfo.isTemporary = SessionManager.isPartitionTemporary(SessionManager.getPartition(zoneInfo.getPartitionId()));
                                zoneInfo.isConfigured = shouldShowZone(zoneInfo);
                                zoneInfo.setZoneStatusDescription(statusText);
                                zoneInfo.setZoneDescription(ZoneStatusUtils.getZoneName(zoneInfo.getZoneId(), appContext));
                                // A zone is kept when any of the three presenter checks accepts
                                // its flags for filterType.
                                if (this.presenter.isEligibleCode1(this.filterType, statusFlags) || this.presenter.isEligibleAlertCode(this.filterType, statusFlags) || this.presenter.isEligibleCode64(this.filterType, statusFlags)) {
                                    allZones.add(zoneInfo);
                                }
                            }
                        }
                    }
                } else {
                    // Device-type grouping: allZones gets every zone, and eligible zones split
                    // into door, window and other. The split compares deviceType, ignoring case,
                    // with the localized door and window strings; a zone without additional info
                    // or a device type counts as other.
                    allZones.addAll(this.zoneInfoList);
                    for (ZoneInfo zoneInfo : this.zoneInfoList) {
                        if (-1 != zoneInfo.getPartitionId()) {
                            ArrayList<Integer> statusFlags = zoneInfo.statusFlags;
                            String statusText = buildStatusText(zoneInfo, statusFlags);
                            zoneInfo.isTemporary = SessionManager.isPartitionTemporary(SessionManager.getPartition(zoneInfo.getPartitionId()));
                            zoneInfo.isConfigured = shouldShowZone(zoneInfo);
                            zoneInfo.setZoneStatusDescription(statusText);
                            zoneInfo.setZoneDescription(ZoneStatusUtils.getZoneName(zoneInfo.getZoneId(), appContext));
                            if (this.presenter.isEligibleCode1(this.filterType, statusFlags) || this.presenter.isEligibleAlertCode(this.filterType, statusFlags) || this.presenter.isEligibleCode64(this.filterType, statusFlags)) {
                                if (zoneInfo.getZoneAdditionalInfo() == null || zoneInfo.getZoneAdditionalInfo().getDeviceType() == null) {
                                    otherZones.add(zoneInfo);
                                } else if (zoneInfo.getZoneAdditionalInfo().getDeviceType().equalsIgnoreCase(getString(com.northstar.connect.R.string.door))) {
                                    doorZones.add(zoneInfo);
                                } else if (zoneInfo.getZoneAdditionalInfo().getDeviceType().equalsIgnoreCase(getString(com.northstar.connect.R.string.window))) {
                                    windowZones.add(zoneInfo);
                                } else {
                                    otherZones.add(zoneInfo);
                                }
                            }
                        }
                    }
                    Collections.sort(doorZones, new DeviceComparator(7));
                    Collections.sort(windowZones, new LocationComparator(6));
                    Collections.sort(otherZones, new PartitionComparator(4));
                }
            } else {
                // allZones receives every zone here, but the draw decision below looks only at the
                // buckets.
                allZones.addAll(this.zoneInfoList);
                for (ZoneInfo zoneInfo : this.zoneInfoList) {
                    if (-1 != zoneInfo.getPartitionId()) {
                        ArrayList<Integer> statusFlags = zoneInfo.statusFlags;
                        String statusText = buildStatusText(zoneInfo, statusFlags);
                        zoneInfo.isTemporary = SessionManager.isPartitionTemporary(SessionManager.getPartition(zoneInfo.getPartitionId()));
                        zoneInfo.isConfigured = shouldShowZone(zoneInfo);
                        zoneInfo.setZoneStatusDescription(statusText);
                        zoneInfo.setZoneDescription(ZoneStatusUtils.getZoneName(zoneInfo.getZoneId(), appContext));
                        Logger2.debug(TAG, "zone ALARM ::" + statusFlags.contains(256));
                        Logger2.debug(TAG, "zone TAMPER ::" + statusFlags.contains(16));
                        Logger2.debug(TAG, "zone FAULT ::" + statusFlags.contains(2));
                        Logger2.debug(TAG, "zone TROUBLE ::" + statusFlags.contains(8));
                        Logger2.debug(TAG, "zone MASKING ::" + statusFlags.contains(512));
                        // The checks run in order alarm, then problem, then trouble, and the first
                        // that passes picks the bucket. A zone therefore lands in at most one
                        // bucket, and a zone that passes none appears nowhere.
                        if (this.presenter.isEligibleCode1(this.filterType, statusFlags)) {
                            alarmZones.add(zoneInfo);
                        } else if (this.presenter.isEligibleAlertCode(this.filterType, statusFlags)) {
                            problemZones.add(zoneInfo);
                        } else if (this.presenter.isEligibleCode64(this.filterType, statusFlags)) {
                            troubleZones.add(zoneInfo);
                        }
                    }
                }
                Collections.sort(alarmZones, new PartitionComparator(5));
                Collections.sort(troubleZones, new PartitionComparator(6));
                Collections.sort(problemZones, new DeviceComparator(8));
                Logger2.debug(TAG, "fillSensorLists mProblemZonesList: " + problemZones.size() + " mOtherZonesList: " + troubleZones.size());
            }
        }
        // A grouping that matched nothing falls to showLoadError(false), except the name grouping,
        // which always goes to displayAllZones. Example: device-type grouping with no eligible
        // zones shows the no-filtered state.
        if (problemZones.size() > 0 || troubleZones.size() > 0 || alarmZones.size() > 0 || windowZones.size() > 0 || doorZones.size() > 0 || otherZones.size() > 0 || this.groupBy == 3) {
            filteredZoneSize = 1;
        }
        if (filteredZoneSize != 0) {
            displayAllZones();
        } else {
            showLoadError(false);
        }
    }

    public final void updateGroupByLabel(int groupBy) {
        int strName;
        // Values other than 1, 2 and 3 leave the label as it was.
        if (groupBy != 1) {
            if (groupBy != 2) {
                if (groupBy == 3) {
                    strName = com.northstar.connect.R.string.name;
                } else {
                    return;
                }
            } else {
                strName = com.northstar.connect.R.string.device_type;
            }
        } else {
            strName = com.northstar.connect.R.string.status;
        }
        groupTypeTextView.setValidText(getString(strName));
    }

    public final void updateClearAllButton() {
        // The list layout is made visible unless bypass info is on or the no-sensors layout is
        // showing.
        if (!showBypassInfo && (noSensorFoundLayout == null || noSensorFoundLayout.getVisibility() != View.VISIBLE)) {
            setViewVisibility(completeSensorListLayout, View.VISIBLE);
        }
        // Clear-all is judged over the partitions in partitionIdList, and a partition missing from
        // the arm map reads as state 0. When no partition is armed and none is in an auth-code
        // state, the button keeps whatever state it had.
        if (this.partitionIds.length() > 0) {
            SensorListPresenter sensorListPresenter = this.presenter;
            ArrayList<Integer> list = this.partitionIdList;
            Location location = SessionManager.getCurrentLocation();
            boolean hasClearablePartition = false;
            if (location != null) {
                SparseIntArray partitionArmMap = SessionManager.getCurrentLocation().getPartitionArmMap();
                if (partitionArmMap != null) {
                    Iterator<Integer> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        int armState = partitionArmMap.get(iterator.next().intValue());
                        // Any armed partition in the list disables clear-all, whatever earlier
                        // partitions returned. In that case the button is disabled.
                        if (SessionManager.isArmedState(armState)) {
                            hasClearablePartition = false;
                            clearAllButton.setEnabled(false);
                            break;
                        }
                        if (Collections.unmodifiableList(ErrorCodes.authCodes).contains(armState)) {
                            hasClearablePartition = true;
                        }
                    }
                }
            }
            if (hasClearablePartition) {
                // Collect the partitions whose sensors can be cleared
                Location currentLocation = SessionManager.getCurrentLocation();
                // The presenter's selectedZoneIds is replaced with a new set of the partitions
                // that are not excluded and are in an auth-code state. Clear-all is enabled only
                // when that set is non-empty. Example: partitions [1, 2], with 1 excluded and 2 in
                // an auth-code state, give {2}, so the button is enabled.
                sensorListPresenter.selectedZoneIds = new ArraySet<>();
                if (currentLocation != null) {
                    SparseIntArray partitionArmMap = currentLocation.getPartitionArmMap();
                    if (partitionArmMap != null) {
                        for (Integer partitionKey : list) {
                            int armState = partitionArmMap.get(partitionKey.intValue());
                            if (!SessionManager.isPartitionExcluded(SessionManager.getPartition(partitionKey))
                                    && Collections.unmodifiableList(ErrorCodes.authCodes).contains(armState)) {
                                Logger2.info("b", "Partition ID:" + partitionKey);
                                sensorListPresenter.selectedZoneIds.add(partitionKey);
                            }
                        }
                    }
                }
                boolean enableClearAll = sensorListPresenter.selectedZoneIds.size() != 0;
                SensorListFragment sensorListFragment = (SensorListFragment) sensorListPresenter.view;
                // App model 2002 and custom-arm mode hide clear-all altogether, after the set has
                // been built.
                if (AppHelper.appModel == 2002 || sensorListFragment.armCustom) {
                    sensorListFragment.clearAllButton.setVisibility(View.GONE);
                    return;
                }
                sensorListFragment.clearAllButton.setVisibility(View.VISIBLE);
                sensorListFragment.clearAllButton.setEnabled(enableClearAll);
            }
        }
    }

    public final void removeBypassedSelections() {
        // Zones now carrying flag 1 are dropped from the problem and other selections, while
        // bypassed selections stay. zoneInfoList must not be null, and callers reach this only
        // when zones are held.
        Logger2.debug(TAG, "updateSelectedSensorsOnSensorListUpdate");
        ArrayList<ZoneInfo> zoneList = this.zoneInfoList;
        for (ZoneInfo zoneInfo : zoneList) {
            if (zoneInfo.statusFlags.contains(1)) {
                ArraySet<Integer> problemSelected = this.problemSensorsSelected;
                if (problemSelected != null && problemSelected.size() > 0) {
                    problemSelected.remove(zoneInfo.getZoneId());
                }
                ArraySet<Integer> otherSelected = this.otherSensorsSelected;
                if (otherSelected != null && otherSelected.size() > 0) {
                    otherSelected.remove(zoneInfo.getZoneId());
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // The action is chosen from the returned data intent: its "requestCode" extra and, for
        // request 1, the keypad's view id extra select bypass, clear-all or arm. Bypass and clear
        // parse the security code with Integer.valueOf here, while arming parses it inside
        // armSensors.
        ActivityResult activityResult = (ActivityResult) result;
        Intent intent = activityResult.getData();
        int requestCode = intent.getIntExtra("requestCode", -1);
        StringBuilder builder = LogMessages.builderOf("onActivityResult requestCode: ", requestCode, " resultCode: ");
        int resultCode = activityResult.getResultCode();
        LogMessages.appendAndLog(builder, resultCode, TAG);
        // Request 456 closes the host activity when keycode 4 comes back. Request 1 acts only on
        // RESULT_OK.
        if (requestCode != 1) {
            if (requestCode == 456) {
                Bundle extras = intent.getExtras();
                if (extras != null && extras.getInt("keycode") == 4 && requireActivity() != null) {
                    requireActivity().finish();
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            String securityCode = intent.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE");
            if (intent.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", -1) == R.id.bypass_sensors_button) {
                requestBypass(Integer.valueOf(securityCode));
            } else if (intent.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", -1) == R.id.clear_all_sensors_button) {
                presenter.sendClearRequest(Integer.valueOf(securityCode));
            } else if (intent.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", -1) == R.id.arm_sensors_button) {
                armSensors(securityCode);
            }
        }
    }

    /**
     * The host activity's side of the contract. setListVisibility follows showSensorList and
     * showLoadError, and onGroupByChanged hears each change made through applyGroupBy before the
     * redraw.
     */
    public interface SensorListHost {
        void setListVisibility(int visibility);

        void onGroupByChanged(int groupBy);
    }
}
