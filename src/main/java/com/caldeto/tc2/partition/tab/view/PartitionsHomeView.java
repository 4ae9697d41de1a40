package com.caldeto.tc2.partition.tab.view;

import app.view3.MvpView;

/**
 * View type for the partitions tab. It declares nothing beyond MvpView.
 */
public interface PartitionsHomeView extends MvpView {

    /** Whether the tab shows the toolbar menu. */
    default boolean shouldShowMenu() {
        return true;
    }

    /** A request of the tab (id = its API key) changed state. */
    default void onRequestStateChanged(int id, request.RequestState state) {
    }
}
