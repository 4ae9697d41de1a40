/*
 * Forwards a tap on a popup-menu action for an event to the adapter's listener, with the event and
 * row position captured at construction, and marks the click handled.
 */
package com.caldeto.tc2.events.adapter;

import android.view.MenuItem;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

public final class EventMenuActionListener implements MenuItem.OnMenuItemClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final int position;

    public EventMenuActionListener(EventsAdapter eventsAdapter, EventRecord eventRecord, int i) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.adapter.listener.onEventMenuAction(this.eventRecord, this.position);
        return true;
    }
}
