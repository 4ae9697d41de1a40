package com.caldeto.tc2.partition.tab.view;

import android.content.Context;

import androidx.recyclerview.widget.p_2;

/**
 * Subclass of p_2 whose only change is that i() returns -1.
 */
public final class PartitionsScroller extends p_2 {

  public PartitionsScroller(final Context context) {
    super(context);
  }

  @Override
  public int i() {
    return -1;
  }
}
