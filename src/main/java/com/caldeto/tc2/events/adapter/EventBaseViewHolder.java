/*
 * Binds the part of an event row that every event layout shares: the formatted time, an optional
 * timezone suffix, the type icon, the originator or "clip deleted" line, and the event name. The
 * row holders in EventsAdapter extend this class and call bindEvent after their own bind step.
 * They may override getEventIcon or bindEvent. isDeletedEvent is static so the adapter's popup
 * menu can apply the same deleted-clip test, and its answer depends on the region LocationUtils
 * reports at the time of the call.
 */
package com.caldeto.tc2.events.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import eventtypes.ViewFinder;
import app.location.LocationUtils;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;
import compat.ColorResources;

public class EventBaseViewHolder extends RecyclerView.ViewHolder {

    public final TCTextView nameView;
    public final TCTextView ownerView;
    public final TCTextView timeView;
    public final TCTextView needHelpView;
    public final ImageView typeImageView;
    public final TCTextView timezoneView;
    public final ImageView favImageView;

    /**
     * Each view is found once here, so binding a recycled holder does no lookup; a layout lacking
     * one of these ids leaves that field null.
     */
    public EventBaseViewHolder(View view) {
        super(view);

        this.nameView = (TCTextView) view.findViewById(R.id.event_name);
        this.ownerView = (TCTextView) view.findViewById(R.id.event_item_owner);
        this.timeView = (TCTextView) view.findViewById(R.id.event_item_time);
        this.timezoneView = (TCTextView) view.findViewById(R.id.event_item_timezone);
        this.typeImageView = (ImageView) view.findViewById(R.id.event_type_image_view);
        this.needHelpView = (TCTextView) view.findViewById(R.id.need_help_events);
        this.favImageView = (ImageView) view.findViewById(R.id.event_fav_image);
    }

    /**
     * Default icon lookup by type. Subclasses may override it, but pelvovik events and Tms camera
     * or doorbell events bypass it in bindEvent.
     */
    public Integer getEventIcon(EventRecord eventRecord) {
        return ViewFinder.getEventIconRes(eventRecord.getEventType());
    }

    public void bindEvent(EventRecord eventRecord, boolean showTimezone, Context context) {
        String time = ViewFinder.formatRecDate(eventRecord.getRecDateLocal());
        this.timeView.setValidText(time);

        Integer iconRef;
        // Pelvovik events, and camera or doorbell events whose originator is "Tms" in any case,
        // take a fixed icon chosen only by whether the media id is set, so a subclass's
        // getEventIcon is not asked. For example, a "TMS" doorbell event with media id "m1" gets
        // getEventIconRes(11003L), while the same event with a null or empty media id gets
        // getEventIconRes(11001L).
        if (ViewFinder.isPelvovikEvent(eventRecord.getEventType()) ||
                ((ViewFinder.isCameraEvent(eventRecord.getEventType()) ||
                        ViewFinder.isDoorbellEvent(eventRecord.getEventType()))
                        && "Tms".equalsIgnoreCase(eventRecord.getOriginator()))) {
            iconRef = ViewFinder.getEventIconRes((eventRecord.getMediaId() != null) && (!eventRecord.getMediaId().isEmpty()) ? 11003L : 11001L);
        } else {
            iconRef = getEventIcon(eventRecord);
        }

        // A null icon clears the drawable, so a reused holder does not keep the previous row's
        // icon.
        this.typeImageView.setImageDrawable(iconRef != null ? ColorResources.DrawableLoader.load(context, iconRef) : null);

        // Visibility is set in both branches because the holder may last have shown a different
        // row.
        if (showTimezone) {
            this.timezoneView.setVisibility(View.VISIBLE);
            this.timezoneView.setValidText(eventRecord.getRecDateSuffix());
        } else {
            this.timezoneView.setVisibility(View.GONE);
        }

        final Long eventType = eventRecord.getEventType();
        // A deleted clip with a null or empty media id shows "clip deleted" and is dimmed to half alpha.
        // The other branch resets alpha to 1 because holders are reused across rows.
        if (this.isDeletedEvent(eventType, eventRecord.getOriginator())
                && (eventRecord.getMediaId() == null || eventRecord.getMediaId().isEmpty())) {
            this.ownerView.setVisibility(View.VISIBLE);
            this.ownerView.setValidText(context.getString(R.string.clip_deleted));

            // Dim the row of a deleted clip.
            this.ownerView.setAlpha(0.5f);
            this.timeView.setAlpha(0.5f);
            this.nameView.setAlpha(0.5f);
        } else {
            this.ownerView.setAlpha(1.0f);
            this.timeView.setAlpha(1.0f);
            this.nameView.setAlpha(1.0f);

            // Show the originator unless it is empty or Tms.
            if (eventRecord.getOriginator() != null &&
                    !eventRecord.getOriginator().isEmpty() && !eventRecord.getOriginator().equalsIgnoreCase("Tms")) {
                this.ownerView.setVisibility(View.VISIBLE);
                this.ownerView.setValidText(eventRecord.getOriginator());
            } else {
                // Hidden for a null, empty or Tms originator; the deleted-clip branch above makes
                // it visible again when needed.
                this.ownerView.setVisibility(View.GONE);
            }
        }

        this.nameView.setValidText(eventRecord.getEvent());
    }

    /**
     * True for the ten listed types from 81004 to 81039 in every region. In the EMEA region it is
     * also true for 60003, 11002 and 11003, and for 20512, 20520, 20521, 20537 and 20600 when the
     * originator equals "tms" ignoring case. For example, type 20520 from "TMS" gives true in EMEA
     * and false elsewhere. The Long is unboxed for each comparison, so values are compared by
     * number.
     */
    public static boolean isDeletedEvent(Long eventType, String originator) {
        final boolean allCheck = eventType == 81004 || eventType == 81014 || eventType == 81015 || eventType == 81016 ||
                eventType == 81017 || eventType == 81018 || eventType == 81019 || eventType == 81020 ||
                eventType == 81021 || eventType == 81039;
        final boolean customerTypeCheck = originator != null && originator.equalsIgnoreCase("tms") &&
                (eventType == 20512 || eventType == 20520 || eventType == 20537 || eventType == 20600 || eventType == 20521);
        final boolean camera = eventType == 60003;
        final boolean badgeCheck = eventType == 11002 || eventType == 11003;
        final boolean isEmeaRegion = LocationUtils.isEmeaRegion();
        return allCheck || (customerTypeCheck && isEmeaRegion) || (camera && isEmeaRegion) || (badgeCheck && isEmeaRegion);
    }
}
