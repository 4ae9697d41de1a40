package com.caldeto.tc2.events.adapter;

import android.view.View;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

/**
 * Cancel button of a download row (kind 0) or a clip row (kind 1): asks the listener to cancel the
 * record's running download, with the record's current position in the list.
 */
public final class EventCancelClickListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final int kind;

    public EventCancelClickListener(EventsAdapter eventsAdapter, EventRecord eventRecord, int kind) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = this.adapter.events == null ? -1 : this.adapter.events.indexOf(this.eventRecord);
        this.adapter.listener.onCancelDownload(this.eventRecord, position);
    }
}
