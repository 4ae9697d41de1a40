/*
 * Starts a clip request for an event: shows the progress view and hides the icon on one of the
 * adapter's shared holders, then asks the listener for the clip. Kind 0 uses downloadHolder and
 * any other kind uses clipHolder.
 */
package com.caldeto.tc2.events.adapter;

import android.view.View;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final int kind;

    public ViewHolderClickListener(EventsAdapter eventsAdapter, EventRecord eventRecord, int i) {
        this.kind = i;
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EventRecord eventRecord = this.eventRecord;
        EventsAdapter eventsAdapter = this.adapter;
        switch (i) {
            case 0:
                // These holders are adapter fields, not the tapped row's own holder, so the
                // spinner shows wherever that shared holder points.
                eventsAdapter.downloadHolder.progressView.setVisibility(View.VISIBLE);
                eventsAdapter.downloadHolder.iconView.setVisibility(View.INVISIBLE);
                eventsAdapter.listener.onClipRequested(eventRecord);
                return;
            default:
                eventsAdapter.clipHolder.progressView.setVisibility(View.VISIBLE);
                eventsAdapter.clipHolder.iconView.setVisibility(View.INVISIBLE);
                eventsAdapter.listener.onClipRequested(eventRecord);
                return;
        }
    }
}
