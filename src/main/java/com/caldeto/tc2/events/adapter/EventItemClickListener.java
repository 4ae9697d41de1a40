package com.caldeto.tc2.events.adapter;

import android.view.View;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

/**
 * A tap on a download row: passes the record and the position it was bound at to the listener.
 */
public final class EventItemClickListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final int position;

    public EventItemClickListener(EventsAdapter eventsAdapter, EventRecord eventRecord, int position) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onEventClick(this.eventRecord, this.position);
    }
}
