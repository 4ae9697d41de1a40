package com.caldeto.tc2.partition.tab.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Subclass of p_2 whose only change is that i() returns -1.
 */
public final class PartitionsScroller extends LinearSmoothScroller {

  public PartitionsScroller(final Context context) {
    super(context);
  }

  @Override
  public int getVerticalSnapPreference() {
    return -1;
  }
}
