package com.caldeto.tc2.partition.tab.view;

import app.view3.MvpView;

/**
 * View type for the partitions tab. It declares nothing beyond MvpView.
 */
public interface PartitionsHomeView extends MvpView {
}
