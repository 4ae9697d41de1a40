/*
 * Feeds a RecyclerView with a sensor list in which real zones are mixed with marker entries whose
 * negative zone ids stand for headers and a footer. getItemViewType maps each marker id to a view
 * type, onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder fills
 * sensor rows, the problem header's select-all box and the section header text. Selection state
 * lives in the id sets: binding reads them to decide each checkbox and writes to them to record
 * faulted and bypassed rows, while the select-all listener swaps in the host fragment's set and
 * rebinds every row. The public fields are assigned from outside and must be filled before rows
 * are bound.
 */
package com.caldeto.tc2.sensors.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PageClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ZoneStatusUtils;
import app.config.ErrorCodes;
import features.FeatureFlags;
import logging.Logger2;
import compat.ColorResources;
import session.SessionManager;
import ui.touch.ItemTouchViewHolder;

import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.events.adapter.GenericAdapterClickListener;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.home.data.model.response.ZoneAdditionalInfo;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Holds its configuration in public fields that the host assigns directly; the constructor only
 * stores the host.
 */
public final class SensorListAdapter extends TCItemTouchAdapter {

    /**
     * Count reported when there is no list or it is empty.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Used for every string and drawable lookup during binding, so it must be set before the first
     * bind.
     */
    public Context context;
    /**
     * Remembered state of the select-all box, written by selectAllListener and restored each time
     * the problem header is rebound.
     */
    public boolean allSelected;

    /**
     * Boxed flag unboxed during binding and problem header creation, where a null value would
     * throw, so it must be assigned first. When true the select-all box is hidden and configured
     * temporary rows also become selectable.
     */
    public Boolean selectAllHidden;
    /**
     * Rows in display order; entries with negative ids act as headers and the footer rather than
     * real zones.
     */
    public ArrayList<ZoneInfo> displayZones;
    public ArrayList<ZoneInfo> problemZones;
    public ArrayList<ZoneInfo> otherZones;
    /**
     * Read when a name header is created; value 3 gives its sort label a click handler.
     */
    public int sortMode;

    public boolean defaultChecked = true;

    /**
     * Ids picked by the user; select-all replaces this reference with the fragment's own set, so
     * both then see the same additions and clears.
     */
    public ArraySet<Integer> selectedZoneIds = new ArraySet<>();
    /**
     * Together with checkedZoneIds, further ids that make a temporary row bind as checked, just as
     * selectedZoneIds does.
     */
    public ArraySet<Integer> excludedZoneIds = new ArraySet<>();
    public ArraySet<Integer> checkedZoneIds = new ArraySet<>();
    /**
     * Filled while binding with ids of unchecked selectable rows in the faulted/troubled section;
     * the set below takes those in the bypassed section. Entries are only added in this class.
     */
    public final ArraySet<Integer> faultedZoneIds = new ArraySet<>();
    public final ArraySet<Integer> bypassedZoneIds = new ArraySet<>();

    /**
     * Handles the problem header's select-all box by rebuilding the fragment's selected set and
     * pushing it into the adapter.
     */
    public final CompoundButton.OnCheckedChangeListener selectAllListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // Casts the host, so the adapter must be built with a SensorListFragment or
                    // the first toggle throws ClassCastException.
                    SensorListFragment sensorListFragment = (SensorListFragment) SensorListAdapter.this.host;
                    ArrayList<ZoneInfo> mProblemZonesList = sensorListFragment.problemZoneList;
                    Logger2.log("SensorListFragment", "handleSelectAllClick: mProblemZonesList size: " + mProblemZonesList.size());
                    ArraySet<Integer> zoneIds = sensorListFragment.problemSensorsSelected;
                    // Adds only unconfigured entries and skips the -1 marker; ids already in the
                    // set stay, so checking adds to earlier picks. Example: a problem list of
                    // marker -1, unconfigured zone 4 and configured zone 7 yields {4}.
                    if (isChecked) {
                        Iterator<ZoneInfo> iterator = mProblemZonesList.iterator();
                        while (iterator.hasNext()) {
                            ZoneInfo zoneInfo = iterator.next();
                            if (!zoneInfo.isConfigured && zoneInfo.getZoneId() != -1) {
                                zoneIds.add(zoneInfo.getZoneId());
                            }
                        }
                    } else {
                        // Unchecking empties the whole set, including rows that were picked one at
                        // a time.
                        zoneIds.clear();
                    }
                    // Shares the fragment's set rather than copying it, then rebinds all rows so
                    // each checkbox reflects the new selection.
                    sensorListFragment.sensorListAdapter.selectedZoneIds = zoneIds;
                    sensorListFragment.sensorListAdapter.notifyDataSetChanged();
                    sensorListFragment.updateBypassButtonState();
                    // Stored so the next bind of the problem header shows the same state.
                    SensorListAdapter.this.allSelected = isChecked;
                }
            };

    public final SensorListHost host;

    /**
     * Marker type with no methods; the adapter only stores it and casts it when select-all is
     * toggled.
     */
    public interface SensorListHost {
    }

    /** The listener name the sensor list screen implements. */
    public interface SensorListListener extends SensorListHost {
    }

    public SensorListAdapter(SensorListHost sensorListFragment) {
        this.host = sensorListFragment;
    }

    /**
     * Resets a sensor row before its state is applied: enables or disables its controls, detaches
     * the checkbox listener before unchecking so the reset does not reach a listener left from the
     * row's previous zone, and leaves the description enabled either way. Callers then check the
     * box and attach a fresh listener as needed.
     */
    public static void setRowEnabled(SensorViewHolder sensorViewHolder, boolean enabled) {
        CheckBox checkBox = sensorViewHolder.selectCheckBox;
        checkBox.setEnabled(enabled);
        sensorViewHolder.rootLayout.setEnabled(enabled);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(false);
        sensorViewHolder.sensorNumberView.setEnabled(enabled);
        sensorViewHolder.descView.setEnabled(true);
        sensorViewHolder.partitionNameView.setEnabled(enabled);
        sensorViewHolder.statusView.setEnabled(enabled);
    }

    @Override
    public final int getItemCount() {
        // Null and empty lists both report ZERO_VALUE.
        if (displayZones != null && displayZones.size() > 0) {
            return displayZones.size();
        }
        return ZERO_VALUE;
    }

    /**
     * Maps marker ids to view types: -1 gives 0, -4 gives 2, -3 gives 3, -2 gives 4, -5 gives 5,
     * and -6, -7 or -8 give 6; any other id returns -1, which onCreateViewHolder turns into a
     * sensor row. Example: zone id 12 returns -1.
     */
    @Override
    public final int getItemViewType(int position) {
        Logger2.log("c", "getItemViewType position: " + position + " item count: " + getItemCount());
        // Starts true and is cleared unless the row holds the -4 marker, which yields type 2.
        boolean isPositionFooter = true;
        if (displayZones != null && displayZones.size() > 0 && displayZones.get(position).getZoneId() == -1) {
            Logger2.log("c", "return footer");
            return 0;
        } else if (displayZones != null && displayZones.size() > 0 && displayZones.get(position).getZoneId() == -2) {
            return 4;
        } else {
            if (displayZones != null && displayZones.size() > 0 && displayZones.get(position).getZoneId() == -3) {
                Logger2.log("c", "return other sensor header");
                return 3;
            } else if (displayZones != null && displayZones.size() > 0 && displayZones.get(position).getZoneId() == -5) {
                return 5;
            } else {
                if (displayZones != null && displayZones.size() > 0 && (displayZones.get(position).getZoneId() == -6 || displayZones.get(position).getZoneId() == -7 || displayZones.get(position).getZoneId() == -8)) {
                    return 6;
                }
                if (displayZones == null || displayZones.size() <= 0 || displayZones.get(position).getZoneId() != -4) {
                    isPositionFooter = false;
                }
                if (isPositionFooter) {
                    Logger2.log("c", "return position footer");
                    return 2;
                }
                Logger2.log("c", "return item");
                return -1;
            }
        }
    }

    /**
     * Binds one of three holder kinds: sensor rows get their text, icons, checkbox and listeners;
     * the problem header gets its select-all state; section headers get a title. Footer, bypassed
     * header and name header holders have no branch and are left as inflated.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoneInfo zoneInfo;
        boolean selectAllEnabled = true;
        if (holder instanceof SensorViewHolder) {
            // Reads the sizes of problemZones and otherZones for logging, so both must be non-null
            // whenever a sensor row binds.
            Logger2.log("c", "onBindViewHolder position: " + position + " mProblemSensorsList : " + problemZones.size() + " mOtherSensorsList: " + otherZones.size());

            ArrayList<Integer> statusFlags = displayZones.get(position).statusFlags;

            //  Check if status is not faulted
            boolean hasFaultFlag = statusFlags.contains(256);
            // Defaults to the faulted/troubled section and keeps it when any of the listed flags
            // is present; otherwise flag 1 selects bypassed and no listed flag selects others.
            // Example: flags [1] give bypassed, [16, 1] give faulted/troubled, and [] give others.
            int sectionLabel = R.string.faulted_troubled;
            boolean notFaulted = (hasFaultFlag || statusFlags.contains(16) || statusFlags.contains(2) || statusFlags.contains(8) || statusFlags.contains(32) || statusFlags.contains(64) || statusFlags.contains(512)) ? false : true;

            if (notFaulted) {
                if (!statusFlags.contains(1)) {
                    sectionLabel = R.string.others;
                } else {
                    sectionLabel = R.string.bypassed;
                }
            }


            SensorViewHolder sensorViewHolder = (SensorViewHolder) holder;
            if (displayZones.get(position).getZoneId() == -1 && displayZones.get(position).getZoneId() == -2 && displayZones.get(position).getZoneId() == -3 && displayZones.get(position).getZoneId() == -5 && displayZones.get(position).getZoneId() == -6 && displayZones.get(position).getZoneId() == -7 && displayZones.get(position).getZoneId() == -8) {
                zoneInfo = null;
            } else {
                zoneInfo = displayZones.get(position);
            }

            //  if zoneInfo not null
            if (zoneInfo != null) {
                int zoneId = zoneInfo.getZoneId();
                Logger2.log("c", "zoneId:-" + zoneId + " ZoneStatus:- " + zoneInfo.getZoneStatus() + " canBeBypassed: " + zoneInfo.isBypassable());
                // if zone is temporary
                if (zoneInfo.isTemporary) {
                    sensorViewHolder.authorityView.setVisibility(View.GONE);
                    if (!zoneInfo.isConfigured || selectAllHidden.booleanValue()) {
                        setRowEnabled(sensorViewHolder, true);
                        //  if no id set contains the current zone id and it is not bypassed while select all is hidden
                        if (!selectedZoneIds.contains(zoneInfo.getZoneId()) && !checkedZoneIds.contains(zoneInfo.getZoneId()) && !excludedZoneIds.contains(zoneInfo.getZoneId()) && (!selectAllHidden.booleanValue() || !zoneInfo.isBypassed())) {
                            Logger2.log("c", "UN-CHECKED");
                            if (sectionLabel == R.string.faulted_troubled) {
                                faultedZoneIds.add(zoneInfo.getZoneId());
                            } else if (sectionLabel == R.string.bypassed) {
                                bypassedZoneIds.add(zoneInfo.getZoneId());
                            }
                        } else {
                            Logger2.log("c", "CHECKED");
                            // The listener is detached before checking so restoring the state does
                            // not fire a handler.
                            sensorViewHolder.selectCheckBox.setOnCheckedChangeListener(null);
                            sensorViewHolder.selectCheckBox.setChecked(true);
                        }
                    } else {
                        setRowEnabled(sensorViewHolder, false);
                    }

                }
                // if zone is not temporary
                else {
                    sensorViewHolder.authorityView.setVisibility(View.VISIBLE);
                    setRowEnabled(sensorViewHolder, false);
                }
                // Both listeners are attached after the checked state is set, on every bind, so a
                // recycled row reports its current zone id and section.
                sensorViewHolder.rootLayout.setOnClickListener(new ViewClickDispatcher(17, sensorViewHolder));
                sensorViewHolder.selectCheckBox.setOnCheckedChangeListener(new SensorCheckChangeListener(this, zoneId, sectionLabel));

                String zoneIdText = String.valueOf(zoneInfo.getZoneId());
                TCTextView sensorNumberView = sensorViewHolder.sensorNumberView;
                sensorNumberView.setValidText(zoneIdText);

                // Blank when the lookup gives null or the partitions feature is off; a blank label
                // hides the partition view.
                String partitionLabel = ZoneStatusUtils.getPartitionLabel(zoneInfo.getPartitionId());
                if (partitionLabel == null || !FeatureFlags.isEnabled("partitions"))
                    partitionLabel = "";
                boolean isEmpty = partitionLabel.isEmpty();
                TCTextView partitionNameView = sensorViewHolder.partitionNameView;
                if (isEmpty) {
                    partitionNameView.setVisibility(View.GONE);
                } else {
                    partitionNameView.setVisibility(View.VISIBLE);
                    partitionNameView.setText(partitionLabel);
                }

                String zoneName = zoneInfo.resolveZoneDescription(context);
                TCTextView descView = sensorViewHolder.descView;
                descView.setValidText(zoneName);

                // The status text written here is read again by the AC loss check below, so that
                // check must stay after this step.
                if (zoneInfo.getZoneStatusDescription().isEmpty()) {
                    sensorViewHolder.statusView.setVisibility(View.GONE);
                } else {
                    sensorViewHolder.statusView.setVisibility(View.VISIBLE);
                    sensorViewHolder.statusView.setText(String.valueOf(zoneInfo.getZoneStatusDescription()));
                }

                // Levels 0 to 5 map to battery icons 1 to 6, so level 2 shows battery_3; values
                // outside that range hide the icon.
                if (zoneInfo.getBatteryLevel() < 0 || zoneInfo.getBatteryLevel() > 5) {
                    sensorViewHolder.batteryImageView.setVisibility(View.GONE);
                } else {
                    sensorViewHolder.batteryImageView.setVisibility(View.VISIBLE);
                    int batteryIcon;
                    switch (zoneInfo.getBatteryLevel()) {
                        case 0:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_1;
                            break;
                        case 1:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_2;
                            break;
                        case 2:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_3;
                            break;
                        case 3:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_4;
                            break;
                        case 4:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_5;
                            break;
                        case 5:
                            batteryIcon = R.drawable.ic_grip_sensor_battery_6;
                            break;
                        default:
                            batteryIcon = -1;
                            break;
                    }
                    sensorViewHolder.batteryImageView.setImageDrawable(ColorResources.DrawableLoader.getDrawable(context, batteryIcon));
                }

                // Strengths 0 to 5 map to the signal icon of the same number, so strength 4 shows
                // signal_strength_4; values outside the range hide the icon.
                if (zoneInfo.getSignalStrength() < 0 || zoneInfo.getSignalStrength() > 5) {
                    sensorViewHolder.signalImageView.setVisibility(View.GONE);
                } else {
                    sensorViewHolder.signalImageView.setVisibility(View.VISIBLE);
                    int signalIcon;
                    switch (zoneInfo.getSignalStrength()) {
                        case 0:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_0;
                            break;
                        case 1:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_1;
                            break;
                        case 2:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_2;
                            break;
                        case 3:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_3;
                            break;
                        case 4:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_4;
                            break;
                        case 5:
                            signalIcon = R.drawable.ic_grip_sensor_signal_strength_5;
                            break;
                        default:
                            signalIcon = -1;
                            break;
                    }
                    sensorViewHolder.signalImageView.setImageDrawable(ColorResources.DrawableLoader.getDrawable(context, signalIcon));
                }


                ZoneAdditionalInfo additionalInfo = zoneInfo.getZoneAdditionalInfo();
                Context context = this.context;
                // Shows the AC loss icon only when additional info and a device type label exist
                // and either the label equals the six_repeater string with zone status 128, or the
                // status text contains the ac_loss string; every other case hides it.
                if (additionalInfo == null || zoneInfo.getZoneAdditionalInfo().getDeviceTypeLabel() == null || (!zoneInfo.getZoneAdditionalInfo().getDeviceTypeLabel().equals(context.getString(R.string.six_repeater)) || zoneInfo.getZoneStatus() != 128) && (TextUtils.isEmpty(sensorViewHolder.statusView.getText().toString()) || !sensorViewHolder.statusView.getText().toString().contains(context.getString(R.string.ac_loss)))) {
                    sensorViewHolder.acLossImageView.setVisibility(View.GONE);
                } else {
                    sensorViewHolder.acLossImageView.setVisibility(View.VISIBLE);
                }

                // With a serial number the description is styled as a link and clicks go to the
                // generic click listener with the additional info and code 1; otherwise the link
                // style and click handler from a recycled row are removed.
                if (zoneInfo.getZoneAdditionalInfo() == null || zoneInfo.getZoneAdditionalInfo().getSensorSerialNumber() == null) {
                    descView.setOnClickListener(null);
                    descView.setTextAppearance(R.style.TCTextAppearance_Body);
                } else {
                    ZoneAdditionalInfo zoneAdditionalInfo = zoneInfo.getZoneAdditionalInfo();
                    descView.setTextAppearance(R.style.TCTextAppearance_Body_Link);
                    descView.setOnClickListener(new GenericAdapterClickListener(this, sensorViewHolder, zoneAdditionalInfo, 1));
                }

                // Shows the partition view again whenever a label exists, agreeing with the
                // earlier visibility step.
                if (!partitionLabel.isEmpty()) {
                    partitionNameView.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof ProblemHeaderViewHolder) {
            // Scans problem zones after the first entry, looking up each one's partition arm state
            // in the selected location; SparseIntArray.get returns 0 for a partition with no
            // entry. The loop stops at the first state that is in the server or offline code
            // lists, equals 10213, or lies from 10126 to 10128, so the flags describe that entry;
            // with no match, or no location or map, all four end false.
            Location location = SessionManager.getSelectedLocation();
            SparseIntArray partitionArmMap;
            boolean inOfflineCodes = false;
            boolean inServerCodes = false;
            boolean isArmState10213 = false;
            boolean isArmState10126To10128 = false;
            if (location != null && (partitionArmMap = location.getPartitionArmMap()) != null) {
                for (int index = 0; index < problemZones.size(); index++) {
                    if (index != 0) {
                        int armState = partitionArmMap.get(problemZones.get(index).getPartitionId());
                        inServerCodes = Collections.unmodifiableList(ErrorCodes.serverCodes).contains(armState);
                        inOfflineCodes = Collections.unmodifiableList(ErrorCodes.offlineCodes).contains(armState);
                        if (10213 == armState) {
                            isArmState10213 = true;
                        } else {
                            isArmState10213 = false;
                        }
                        if (10126 != armState && 10127 != armState && 10128 != armState) {
                            isArmState10126To10128 = false;
                        } else {
                            isArmState10126To10128 = true;
                        }
                        if (inServerCodes || inOfflineCodes || isArmState10213 || isArmState10126To10128) {
                            break;
                        }
                    }
                }
            }
            ProblemHeaderViewHolder problemHeaderViewHolder = (ProblemHeaderViewHolder) holder;
            // Select-all is enabled only when no matching arm state was found and some display row
            // is bypassable and lacks flag 1. Example: one bypassable zone with flags [16] enables
            // it, while bypassable zones that all carry flag 1 leave it disabled.
            if (!inOfflineCodes && !inServerCodes && !isArmState10213 && !isArmState10126To10128) {
                boolean hasBypassableZone = false;
                if (displayZones != null && displayZones.size() != 0) {
                    for (ZoneInfo zone : displayZones) {
                        if (zone != null && zone.isBypassable()) {
                            ArrayList<Integer> flags = zone.statusFlags;
                            if (flags != null && !flags.contains(1)) {
                                hasBypassableZone = true;
                                break;
                            }
                        }
                    }
                }
                if (!hasBypassableZone) {
                    selectAllEnabled = false;
                }
            } else {
                selectAllEnabled = false;
            }
            CheckBox selectAllCheckBox = problemHeaderViewHolder.selectAllCheckBox;
            selectAllCheckBox.setEnabled(selectAllEnabled);
            // The listener is detached while the saved state is restored, then reattached, so
            // binding does not run the select-all handler.
            if (selectAllEnabled) {
                selectAllCheckBox.setOnCheckedChangeListener(null);
                selectAllCheckBox.setChecked(allSelected);
                selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);
            }
        } else if (holder instanceof HeaderViewHolder) {
            // When there are any problem zones every such header reads others; with none, -6 gives
            // doors, -7 windows, -8 or -3 others, and any other id the sensor list title.
            String headerText;
            ZoneInfo headerZone = displayZones.get(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            int headerZoneId = headerZone.getZoneId();
            ArrayList<ZoneInfo> problemList = problemZones;
            TCTextView headerTextView = headerViewHolder.headerTextView;
            if (problemList == null || problemList.size() <= 0) {
                if (headerZoneId == -6) {
                    headerText = context.getString(R.string.doors);
                } else if (headerZoneId == -7) {
                    headerText = context.getString(R.string.windows);
                } else if (headerZoneId == -8 || headerZoneId == -3) {
                    headerText = context.getString(R.string.others);
                } else {
                    headerText = context.getString(R.string.sensor_list);
                }
            } else {
                headerText = this.context.getString(R.string.others);
            }
            headerTextView.setValidText(headerText);
        }
    }

    /**
     * Inverts getItemViewType: 0 gives the problem header, 2 the footer, 3 and 6 the shared header
     * layout, 4 the bypassed header and 5 the name header; any other type, including -1, inflates
     * a sensor row. Types 3 and 6 both become HeaderViewHolder, so binding picks the title from
     * the row's zone id.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != 0) {
            if (viewType != 2) {
                if (viewType != 3) {
                    if (viewType != 4) {
                        if (viewType != 5) {
                            if (viewType != 6) {
                                View itemView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.sensor_list_item, viewGroup, false);
                                return new SensorViewHolder(itemView);
                            }
                            View headerView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.sensor_list_header, viewGroup, false);
                            return new HeaderViewHolder(headerView);
                        }
                        View nameHeaderView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.name_sensor_list_header, viewGroup, false);
                        return new NameHeaderViewHolder(nameHeaderView);
                    }
                    View bypassedHeaderView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.bypassed_sensor_list_header, viewGroup, false);
                    return new BypassedHeaderViewHolder(bypassedHeaderView);
                }
                View otherHeaderView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.sensor_list_header, viewGroup, false);
                return new HeaderViewHolder(otherHeaderView);
            }
            View footerView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.sensor_list_footer_view, viewGroup, false);
            return new FooterViewHolder(footerView);
        }
        View problemHeaderView = android.support.v4.media.SoapParameters.inflateItem(viewGroup, R.layout.problem_sensor_list_header, viewGroup, false);
        return new ProblemHeaderViewHolder(problemHeaderView);
    }

    /**
     * Holds only the inflated bypassed header; onBindViewHolder has no branch for it.
     */
    public final class BypassedHeaderViewHolder extends RecyclerView.ViewHolder {
        public BypassedHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds only the inflated footer; onBindViewHolder has no branch for it.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Its text is filled in onBindViewHolder from the row's zone id and whether problem zones
     * exist.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TCTextView headerTextView;

        public HeaderViewHolder(View view) {
            super(view);
            headerTextView = (TCTextView) view.findViewById(R.id.sensor_layout_header_text_view);
        }
    }

    public final class NameHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TCTextView sortNameView;

        public NameHeaderViewHolder(View view) {
            super(view);
            TCTextView sortNameTextView = (TCTextView) view.findViewById(R.id.sensor_sort_name_text_view);
            this.sortNameView = sortNameTextView;
            // sortMode is read only when the holder is created, since binding has no branch for
            // this type; value 3 adds a click handler on the sort label.
            if (SensorListAdapter.this.sortMode == 3) {
                sortNameTextView.setOnClickListener(new PageClickListener(17, this));
            }

        }
    }

    public final class ProblemHeaderViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox selectAllCheckBox;

        public ProblemHeaderViewHolder(View view) {
            super(view);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.problem_sensor_select_all_checkbox);
            this.selectAllCheckBox = checkBox;
            // 8 and 0 are View.GONE and View.VISIBLE; selectAllHidden is read only here, so a
            // later change affects only headers created afterwards.
            checkBox.setVisibility(SensorListAdapter.this.selectAllHidden.booleanValue() ? 8 : 0);
        }
    }

    /**
     * Caches the sensor row's views once so each bind can update them without lookups, and takes
     * the item-touch highlight callbacks.
     */
    public final class SensorViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public final TCTextView authorityView;
        public final TCTextView descView;
        public final ImageView batteryImageView;
        public final ImageView signalImageView;
        public final ImageView acLossImageView;
        public final ConstraintLayout rootLayout;
        public final CheckBox selectCheckBox;
        public final TCTextView sensorNumberView;
        public final TCTextView partitionNameView;
        public final TCTextView statusView;

        public SensorViewHolder(View view) {
            super(view);
            sensorNumberView = (TCTextView) view.findViewById(R.id.sensor_number);
            partitionNameView = (TCTextView) view.findViewById(R.id.partition_name);
            descView = (TCTextView) view.findViewById(R.id.sensor_desc);
            selectCheckBox = (CheckBox) view.findViewById(R.id.select_sensor_checkbox);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.sensor_item_rootlayout);
            statusView = (TCTextView) view.findViewById(R.id.sensor_status);
            authorityView = (TCTextView) view.findViewById(R.id.authority);
            batteryImageView = (ImageView) view.findViewById(R.id.sensor_battery_image_view);
            signalImageView = (ImageView) view.findViewById(R.id.sensor_signal_strength_image_view);
            acLossImageView = (ImageView) view.findViewById(R.id.sensor_ac_loss_image_view);
        }

        /**
         * Color 0 is fully transparent, removing the light gray set in onItemSelected.
         */
        @Override
        public final void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        @Override
        public final void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }
    }
}
