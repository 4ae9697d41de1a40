/*
 * Pages the events list as it scrolls and drives the header shadow, through hooks it overrides
 * from EndlessScrollListener. While a page loads downward, showLoading appends a type -3 record,
 * which EventsAdapter turns into the refreshing row. onEndReached asks the fragment for the next
 * page in the scroll direction, or ends loading when the server reported no more pages that way.
 */
package com.caldeto.tc2.events.adapter;

import android.view.View;

import androidx.activity.LogText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import app.view3.EndlessScrollListener;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.view.BaseFragment;

public final class EventsScrollListener extends EndlessScrollListener {
    public final EventsTabFragment fragment;
    public final LinearLayoutManager layoutManager2;
    /** True from a page request until its response was handled (EventsViewModel clears it). */
    public boolean loadPending;
    /** Whether the server has newer pages (scrolling up); the base's scrollDownHasMore holds older ones. */
    public boolean scrollUpHasMore = true;
    /** Records per page; -1 until set, then 10 is used. */
    public int pageSize = -1;

    /**
     * The first manager goes to the base class, and the second is kept here for the header-shadow
     * check; both may be the same object.
     */
    public EventsScrollListener(EventsTabFragment fragment,
                         LinearLayoutManager layoutManager, LinearLayoutManager layoutManager2) {
        super(layoutManager);
        this.fragment = fragment;
        this.layoutManager2 = layoutManager2;
    }

    /**
     * Dragging shows the shadow and raises it above sibling views. After that, the shadow is
     * hidden only once item 0 is fully visible, so settling or going idle elsewhere in the list
     * leaves it shown.
     */
    @Override
    public final void onScrollStateChanged(int newState, RecyclerView recyclerView) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            final View view = this.fragment.headerElevation;
            BaseFragment.setViewVisibility(view, View.VISIBLE);
            View view2 = this.fragment.headerElevation;
            if (view2 != null) {
                view2.bringToFront();
            }
        } else if (this.layoutManager2.findFirstCompletelyVisibleItemPosition() == 0) {
            final View view3 = this.fragment.headerElevation;
            BaseFragment.setViewVisibility(view3, View.INVISIBLE);
        }
    }

    @Override
    public final void resetLoading() {
        isLoading = false;
        Logger2.info("EventsTabFragment", "Enter onHideLoading ");
    }

    @Override
    public final void showLoading(boolean isScrollDown) {
        // isLoading is set for both directions, but a placeholder row is added only when scrolling
        // down.
        isLoading = true;
        Logger2.info("EventsTabFragment", "Enter onShowLoading ");
        EventRecord eventRecord = new EventRecord();
        eventRecord.setEventType(-3L);
        if (isScrollDown) {
            if (this.fragment.getMEventsAdapter() != null && this.fragment.getMEventsAdapter().events != null) {
                // The placeholder is added only when the last record is not already one, so
                // repeated calls add a single row. That row is announced as one inserted item at
                // the new last index.
                if (this.fragment.getMEventsAdapter().events.get(this.fragment.getMEventsAdapter().events.size() - 1).getEventType() != -3) {
                    this.fragment.getMEventsAdapter().events.add(eventRecord);
                    Logger2.info("EventsTabFragment", "Enter onShowLoading item inserted scroll down");
                    this.fragment.getMEventsAdapter().notifyItemRangeInserted(this.fragment.getMEventsAdapter().events.size() - 1, 1);
                }
            }
        }
    }

    @Override
    public final void onEndReached(boolean pageMoveForward) {
        LogText.logFlag("Enter onLoadMore isScrollDown: ", pageMoveForward, "EventsTabFragment");
        // No request when the server said there is no further page that way.
        if (!(pageMoveForward ? scrollDownHasMore : scrollUpHasMore)) {
            resetLoading();
            return;
        }

        // Downward requests pass 1026 when the view model's filter is for session events and 1001
        // otherwise, with true. Upward requests pass 1005 with false.
        if (pageMoveForward) {  //isScrollDown , loading new items at bottom
            this.fragment.requestMoreEvents(
                    (this.fragment.getMEventsViewModel().getEventFilter() != null) &&
                            this.fragment.getMEventsViewModel().getEventFilter().isSessionEvents ? 1026
                            : 1001, true);
        } else { // loading new events upward
            this.fragment.requestMoreEvents(1005, false);
        }
    }

}
