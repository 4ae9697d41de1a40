/*
 * Mutable holder for a loaded flag, a record list and zone lists grouped by int key; its fields
 * start false and null.
 */
package app.partition.model;

import android.util.SparseArray;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.ArrayList;

public final class ZoneListState {
    public boolean loaded;
    public ArrayList<BaseRecord> items;
    public SparseArray<ArrayList<ZoneInfo>> zonesByKey;
}
