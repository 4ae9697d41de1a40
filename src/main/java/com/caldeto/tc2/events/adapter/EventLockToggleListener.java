/*
 * Flips the event's locked flag in place when the menu item is tapped, then reports the event id
 * and the new flag to the adapter's listener. It returns true, so the click counts as handled.
 */
package com.caldeto.tc2.events.adapter;

import android.view.MenuItem;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

public final class EventLockToggleListener implements MenuItem.OnMenuItemClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;

    public EventLockToggleListener(EventsAdapter eventsAdapter, EventRecord eventRecord, EventBaseViewHolder eventBaseViewHolder) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EventsAdapter eventsAdapter = this.adapter;
        EventRecord eventRecord = this.eventRecord;
        eventRecord.isLocked();
        // The record is changed before the listener is told, so the row already shows the new
        // state even if the listener's work fails.
        boolean z = !eventRecord.isLocked();
        eventRecord.setIsLocked(z);
        eventsAdapter.listener.onEventLockToggled(eventRecord.getEventRecordId(), z);
        return true;
    }
}
