/*
 * Relays a tap on an event row to the adapter's listener, passing the event and the row position
 * that were captured when this listener was made.
 */
package com.caldeto.tc2.events.adapter;

import android.view.View;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

public final class EventClickListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final int position;

    public EventClickListener(EventsAdapter eventsAdapter, EventRecord eventRecord, int i) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onEventClick(this.eventRecord, this.position);
    }
}
