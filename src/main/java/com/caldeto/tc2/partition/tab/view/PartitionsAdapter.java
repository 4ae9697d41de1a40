/*
 * Renders one card per partition record in a RecyclerView and passes each card's button actions on
 * to the hosting fragment. Each bind looks up the partition's zones in a sparse array keyed by the
 * record's typeId. It then hands the record, its zones, its position and this adapter to the card
 * view, so card events pass through the adapter's listener methods before reaching the fragment
 * listener. The record list is held by reference, so the item count and later binds follow
 * whatever the caller puts in it afterwards.
 */
package com.caldeto.tc2.partition.tab.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.appcompat.widget.LogMessages;
import androidx.recyclerview.widget.RecyclerView;

import app.partition.model.BaseRecord;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.ArrayList;
import java.util.List;

public final class PartitionsAdapter extends RecyclerView.Adapter<PartitionsAdapter.PartitionViewHolder>
    implements PartitionHomeFrameLayout.PartitionActionListener {

  public final Context context;
  public final List<BaseRecord> partitions;
  public final PartitionHomeFrameLayout.PartitionActionListener listener;
  /**
   * Keyed by partition typeId. It is public and non-final, so callers can swap in a new map, which
   * takes effect on the next bind.
   */
  public SparseArray<ArrayList<ZoneInfo>> zonesByPartition;
  /**
   * Read on every bind and false until a caller sets it.
   */
  public boolean showZoneNames;

  public PartitionsAdapter(final Context context, final ArrayList<BaseRecord> partitions,
      SparseArray<ArrayList<ZoneInfo>> zonesByPartition, final PartitionsHomeFragment listener) {
    this.context = context;
    this.partitions = partitions;
    this.zonesByPartition = zonesByPartition;
    this.listener = listener;
  }

  @Override
  public PartitionsAdapter.PartitionViewHolder onCreateViewHolder(
      final ViewGroup viewGroup, final int i) {
    final PartitionHomeFrameLayout frameLayout = new PartitionHomeFrameLayout(context);
    frameLayout.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return new PartitionViewHolder(frameLayout);
  }

  @Override
  public void onBindViewHolder(final PartitionsAdapter.PartitionViewHolder viewHolder,
      final int position) {
    final PartitionHomeFrameLayout frameLayout = viewHolder.frameLayout;
    BaseRecord partition = partitions.get(position);
    // A partition with no entry in the map gets a fresh empty list, so the card is never given
    // null zones.
    ArrayList<ZoneInfo> list = zonesByPartition.get(partition.typeId);
    final ArrayList<ZoneInfo> zones;
    if (list == null) {
      zones = new ArrayList<>();
    } else {
      zones = list;
    }
    // Passing this adapter as the card's listener routes the card's actions through the relay
    // methods below.
    frameLayout.displayPartition(partition, zones, position, this, showZoneNames);
  }

  @Override
  public int getItemCount() {
    return partitions.size();
  }

  @Override
  public void clearAlarm(final int position) {
    // Logs the position before forwarding; the other relays forward their arguments unchanged.
    LogMessages.logNumber("Fata:Adapter Position", position, "b");
    listener.clearAlarm(position);
  }

  @Override
  public void showAlarmLearnMore(final int position) {
    listener.showAlarmLearnMore(position);
  }

  @Override
  public void dismissError(final int position) {
    listener.dismissError(position);
  }

  @Override
  public void disarmPartition(int id) {
    listener.disarmPartition(id);
  }

  @Override
  public void armStay(int id) {
    listener.armStay(id);
  }

  @Override
  public void armNightStay(int id) {
    listener.armNightStay(id);
  }

  @Override
  public void armAway(int id) {
    listener.armAway(id);
  }

  @Override
  public void showPartitionFaults(BaseRecord object) {
    listener.showPartitionFaults(object);
  }

  @Override
  public void openSensorIssues(final BaseRecord partition, int commandType) {
    listener.openSensorIssues(partition, commandType);
  }

  @Override
  public void openHelpPage(final String helpLink) {
    listener.openHelpPage(helpLink);
  }

  public final class PartitionViewHolder extends RecyclerView.ViewHolder {

    public final PartitionHomeFrameLayout frameLayout;

    public PartitionViewHolder(final PartitionHomeFrameLayout frameLayout) {
      super(frameLayout);
      this.frameLayout = frameLayout;
    }
  }
}
