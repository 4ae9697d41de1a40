/*
 * Updates the hosting SensorListFragment's selection state when a sensor row's checkbox changes.
 * Each listener is bound to one sensor id and one filter type, and reaches the fragment through
 * the adapter's host field. In arm-custom mode, a check adds that zone's ZoneInfo to
 * filteredSensorList and an uncheck removes it. Otherwise the id goes into or out of one of three
 * ID sets chosen by the filter type, and the adapter's header or list is refreshed where needed.
 * Outside arm-custom mode, both paths end with updateBypassButtonState, so the button follows the
 * new selection.
 */
package com.caldeto.tc2.sensors.view;

import android.util.ArraySet;
import android.widget.CompoundButton;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.northstar.connect.R;

import app.common.ZoneStatusUtils;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Iterator;

public final class SensorCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SensorListAdapter adapter;
    public final int sensorId;
    public final int filterType;

    public SensorCheckChangeListener(SensorListAdapter sensorListAdapter, int sensorId, int filterType) {
        this.adapter = sensorListAdapter;
        this.sensorId = sensorId;
        this.filterType = filterType;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The cast requires the adapter's host to be a SensorListFragment; any other host
            // throws ClassCastException.
            SensorListFragment sensorListFragment = (SensorListFragment) this.adapter.host;
            int zoneId = this.sensorId;
            int type = this.filterType;
            // Throws NullPointerException here if the adapter has no host.
            sensorListFragment.getClass();
            Logger2.info("SensorListFragment", "onSensorSelected: " + zoneId);
            if (sensorListFragment.armCustom) {
                ArrayList zoneList = sensorListFragment.zoneInfoList;
                ArrayList filteredList = sensorListFragment.filteredSensorList;
                int noneStatus = ZoneStatusUtils.NONE;
                // Looks for the zone in filteredList first. If it is already there, nothing is
                // added, so rechecking never duplicates it. Otherwise the ZoneInfo is taken from
                // zoneInfoList. Example: filtered zones [3, 5]; checking 7 gives [3, 5, 7], and
                // checking 5 leaves the list unchanged.
                Iterator it = filteredList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((ZoneInfo) it.next()).getZoneId() == zoneId) {
                            zoneList = filteredList;
                            break;
                        }
                    } else {
                        ZoneInfo zoneInfo = null;
                        // The scan does not stop at a match, so if several entries share the id,
                        // the last one is the one added.
                        Iterator allIterator = zoneList.iterator();
                        while (allIterator.hasNext()) {
                            ZoneInfo candidate = (ZoneInfo) allIterator.next();
                            if (candidate.getZoneId() == zoneId) {
                                zoneInfo = candidate;
                            }
                        }
                        filteredList.add(zoneInfo);
                        zoneList = filteredList;
                        break;
                    }
                }
                // zoneList is filteredList on both branches, so this stores the same list that was
                // just changed in place.
                sensorListFragment.filteredSensorList = zoneList;
                return;
            }
            // The filter type is compared against string resource ids, which serve as the filter
            // keys here.
            if (type == R.string.faulted_troubled) {
                ArraySet<Integer> problemSet = sensorListFragment.problemSensorsSelected;
                problemSet.add(Integer.valueOf(zoneId));
                // Once every faulted zone is selected, header row 0 is marked all-selected.
                // Example: with 3 faulted zones, the third distinct check makes the size 3.
                // ArraySet ignores a repeated id, so rechecking the same zone does not raise the
                // count.
                if (problemSet.size() == sensorListFragment.sensorListAdapter.faultedZoneIds.size()) {
                    SensorListAdapter listAdapter = sensorListFragment.sensorListAdapter;
                    if (listAdapter != null) {
                        listAdapter.allSelected = true;
                        listAdapter.notifyItemChanged(0);
                    }
                }
            } else if (type == R.string.bypassed) {
                ArraySet<Integer> bypassedSet = sensorListFragment.bypassedSensorsSelected;
                bypassedSet.add(Integer.valueOf(zoneId));
                // When every bypassed zone is selected, the whole list is redrawn instead of just
                // the header.
                if (bypassedSet.size() == sensorListFragment.sensorListAdapter.bypassedZoneIds.size()) {
                    SensorListAdapter listAdapter = sensorListFragment.sensorListAdapter;
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Other filter types only record the id, with no adapter refresh.
                sensorListFragment.otherSensorsSelected.add(Integer.valueOf(zoneId));
            }
            sensorListFragment.updateBypassButtonState();
        } else {
            SensorListFragment sensorListFragment = (SensorListFragment) this.adapter.host;
            int zoneId = this.sensorId;
            int type = this.filterType;
            if (sensorListFragment.armCustom) {
                ArrayList filteredList = sensorListFragment.filteredSensorList;
                int noneStatus = ZoneStatusUtils.NONE;
                // Removes the first entry with this id. The break right after the removal matters,
                // because advancing this iterator after changing the list would throw
                // ConcurrentModificationException.
                Iterator it = filteredList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        ZoneInfo zoneInfo = (ZoneInfo) it.next();
                        if (zoneInfo.getZoneId() == zoneId) {
                            filteredList.remove(zoneInfo);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                sensorListFragment.filteredSensorList = filteredList;
                return;
            }
            if (type == R.string.faulted_troubled) {
                ArraySet<Integer> problemSet = sensorListFragment.problemSensorsSelected;
                problemSet.remove(Integer.valueOf(zoneId));
                SensorListAdapter listAdapter = sensorListFragment.sensorListAdapter;
                // The adapter receives the same set object, so later changes to
                // problemSensorsSelected are seen by the adapter. Any uncheck clears the
                // all-selected header.
                listAdapter.selectedZoneIds = problemSet;
                listAdapter.allSelected = false;
                listAdapter.notifyItemChanged(0);
            } else if (type == R.string.bypassed) {
                ArraySet<Integer> bypassedSet = sensorListFragment.bypassedSensorsSelected;
                bypassedSet.remove(Integer.valueOf(zoneId));
                SensorListAdapter listAdapter = sensorListFragment.sensorListAdapter;
                // Same sharing for bypassed zones; the full list is redrawn because bypassed rows
                // may change.
                listAdapter.excludedZoneIds = bypassedSet;
                listAdapter.notifyDataSetChanged();
            } else {
                ArraySet<Integer> otherSet = sensorListFragment.otherSensorsSelected;
                otherSet.remove(Integer.valueOf(zoneId));
                // The set is shared with the adapter, but no refresh is requested for other filter
                // types.
                sensorListFragment.sensorListAdapter.checkedZoneIds = otherSet;
            }
            sensorListFragment.updateBypassButtonState();
        }
    }
}
