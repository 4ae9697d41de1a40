package com.caldeto.tc2.events.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;

/**
 * Download button of a clip row: asks the listener to download the clip, with the holder's
 * position at click time.
 */
public final class ClipDownloadClickListener implements View.OnClickListener {
    public final EventsAdapter adapter;
    public final EventRecord eventRecord;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ClipDownloadClickListener(EventsAdapter eventsAdapter, EventRecord eventRecord, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = eventsAdapter;
        this.eventRecord = eventRecord;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onDownloadClicked(this.eventRecord, this.holder.getAdapterPosition());
    }
}
