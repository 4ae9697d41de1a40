package com.caldeto.tc2.events.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import app.sticky.HeaderAdapter;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Supplies sticky date headers for the event list. Rows whose local time starts with the same date
 * text share a header.
 */
public final class EventDateHeaderAdapter implements HeaderAdapter {


    public boolean isIsoFormat = false;
    public final ArrayList<EventRecord> records;
    /**
     * ISO mode only: reads the record times, which are in UTC. Built once, since the sticky header
     * decoration asks for header ids on every draw.
     */
    private DateFormat utcFormat;
    /** ISO mode only: the date that groups a record, in the device time zone. */
    private DateFormat isoDayFormat;
    public EventDateHeaderAdapter(ArrayList<EventRecord> records){
        this.records = records;
    }

    /**
     * The int argument only selects ISO mode, and its value is never read.
     */
    public EventDateHeaderAdapter(ArrayList<EventRecord> records,int dummy){
        this.records = records;
        isIsoFormat = true;
        utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        isoDayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * Position -1 and records with no local time get id -1. Otherwise the id is the hash of the
     * text before the first whitespace, so "A B" and "A C" share a header. In ISO mode a parsable
     * time is hashed by its date in the device time zone instead.
     */
    @Override
    public final long getHeaderId(int position) {
        if(position == -1){
            return -1;
        }
       if(records.get(position).getRecDateLocal() == null){
        return -1;
       }
       String recDateLocal = records.get(position).getRecDateLocal();
       // Records are grouped by the date part of their local time.
       String recDate = recDateLocal != null ? new StringTokenizer(recDateLocal).nextToken() : "";
        if (isIsoFormat) {
            // The device zone is read on each call, as the title's format does.
            isoDayFormat.setTimeZone(TimeZone.getDefault());
            try {
                recDate = isoDayFormat.format(utcFormat.parse(recDateLocal));
            } catch (ParseException e) {
                // Unparsable times keep the first token as their group.
            }
        }
        return recDate != null ? recDate.hashCode() : -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView parent) {
        View view = android.support.v4.media.SoapParameters.inflateItem(parent, R.layout.top_header, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * In ISO mode the text is read as "yyyy-MM-dd HH:mm:ss" in UTC and shown in the device zone.
     * For example, 23:30 UTC shows the next day in a zone two hours ahead. If parsing fails, the
     * title stays empty.
     */
    @Override
    public final void bindHeaderData(RecyclerView.ViewHolder viewholder, int position) {
        HeaderViewHolder holder = (HeaderViewHolder) viewholder;
        if(records.get(position).getRecDateLocal() != null) {
            String recDateLocal = records.get(position).getRecDateLocal();
            String recDate = "";
            if (isIsoFormat) {
                // The record time is in UTC and is shown in the device time zone.
                try {
                    Date date = utcFormat.parse(recDateLocal);
                    DateFormat localFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                    localFormat.setTimeZone(TimeZone.getDefault());
                    recDate = localFormat.format(date);
                } catch (ParseException e) {
                    Logger2.info("g", "Non-Fatal Exception: " + e.getMessage());
                }
            } else {
                // In other modes the first token is parsed with the app date pattern. If parsing
                // fails, that raw token is shown instead.
                String datePart = recDateLocal != null ? new StringTokenizer(recDateLocal).nextToken() : "";
                if (datePart != null) {
                    DateFormat format = new SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.getDefault());
                    try {
                        Date date = format.parse(datePart);
                        recDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
                    } catch (ParseException e) {
                        Logger2.error("g", e.getMessage());
                        recDate = datePart;
                    }
                }
            }
            holder.titleView.setValidText(recDate);
        }else {
            // A record without a local time hides both the line and the title.
            holder.lineView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
        }
    }
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final View lineView;
        public final TCTextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TCTextView) itemView.findViewById(R.id.title);
            this.lineView = itemView.findViewById(R.id.line);
        }
    }
}
