package com.caldeto.tc2.partition.tab.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Subclass of LinearSmoothScroller whose only change is that getVerticalSnapPreference() returns SNAP_TO_START.
 */
public final class PartitionsScroller extends LinearSmoothScroller {

  public PartitionsScroller(final Context context) {
    super(context);
  }

  @Override
  public int getVerticalSnapPreference() {
    return SNAP_TO_START;
  }
}
