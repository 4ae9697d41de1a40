/*
 * Feeds the events RecyclerView in three steps: getItemViewType sorts each EventRecord into a row
 * kind, onCreateViewHolder inflates the layout and holder for that kind, and onBindViewHolder
 * fills the holder and attaches click listeners that report to the EventsListener. Records with
 * event type -2 or -3 act as placeholders for the "no events" and "refreshing" rows, and
 * EventsScrollListener appends a -3 record to the events list while a page loads. The list is held
 * by reference and changed from outside, so whoever changes it must notify the adapter.
 * showPopupMenu builds a row's menu from the record's type, media id, favorite state and the
 * user's role.
 */
package com.caldeto.tc2.events.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;
import eventtypes.ViewFinder;
import app.task.SwitchRunnable;
import com.caldeto.tc2.automation.common.view.ClickDispatchListener;
import com.caldeto.tc2.automation.thermostat.view.ActionClickListener;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.northstar.connect.R;
import ui.touch.ItemTouchViewHolder;

import java.util.ArrayList;

/**
 * Adapter class for events
 */
public final class EventsAdapter extends TCItemTouchAdapter {

    private static final String TAG = "j";

    public static final int DEFAULT_VALUE = 0;
    /** View type of no known row; read by the row click listener. */
    public static final int UNSET_TYPE = -1;
    /**
     * Told through onEventBound after each download, plain and clip row is bound; dispatch rows
     * never report.
     */
    public final EventsListener listener;

    public final Context context;
    /**
     * The only constructor sets this to true, so every row whose bind uses it shows the timezone
     * suffix.
     */
    public final boolean showTimezone;

    /**
     * Null means no rows, as getItemCount then returns 0; the list object is shared, and
     * EventsScrollListener adds to it directly.
     */
    public ArrayList<EventRecord> events;

    /** The events shown, under the name the dispatch tab uses; setting it redraws the list. */
    public ArrayList<EventRecord> getEventsList() {
        return events;
    }

    /**
     * Keeps the given list itself and rebinds every row, since no finer change is known.
     */
    public void setEventsList(ArrayList<EventRecord> eventsList) {
        this.events = eventsList;
        notifyDataSetChanged();
    }
    /**
     * Each of these holds only the holder most recently bound for its row kind, and is replaced on
     * the next bind of that kind.
     */
    public DownloadEventViewHolder downloadHolder;
    public ClipEventViewHolder clipHolder;
    public boolean isRefreshing;

    public EventsAdapter(Context context, EventsListener listener) {
        this.listener = listener;
        this.context = context;
        this.showTimezone = true;
    }


    /**
     * Does nothing when the view or its parent is null. The work is posted to the parent, so it
     * runs later on the UI thread, after the current bind has returned.
     */
    public static void expandTouchArea(final ImageView img) {
        if (img != null && img.getParent() != null) {
            final View parent = (View) img.getParent();

            parent.post(new SwitchRunnable(7, img, parent));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int iViewType) {
        RecyclerView.ViewHolder holderView;
        View v;

        // The cases follow getItemViewType: 1003 and 1004 share one layout but get different
        // holders, and 1002 or any other value falls to the default plain row.
        switch (iViewType) {
            case 1003:  // downloadable events clip, normal clip
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.pelvovik_events_item_row, recyclerView, false);
                holderView = new DownloadEventViewHolder(v);
                break;
            case 1004:
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.pelvovik_events_item_row, recyclerView, false);
                holderView = new ClipEventViewHolder(v);
                break;
            case 1005:
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.layout_dispatch_events_item_row, recyclerView, false);
                holderView = new DispatchEventViewHolder(v);
                break;
            case -3: // refreshing hold-on view holder
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.item_row_refreshing, recyclerView, false);
                holderView = new RefreshingViewHolder(v);
                break;
            case -2: // no events view holder
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.no_events_item_row, recyclerView, false);
                holderView = new NoEventsViewHolder(v);
                break;
            default: // all other events
                v = android.support.v4.media.SoapParameters.inflateItem(recyclerView, R.layout.events_item_row, recyclerView, false);
                holderView = new EventViewHolder(v);
                break;
        }

        return holderView;
    }

    @Override
    public final int getItemCount() {
        return this.events == null ? 0 : this.events.size();
    }

    /**
     * The order of checks matters. The explicit types 1005, -2 and -3 are returned as they are,
     * and a unicorn clip wins before the pelvovik, camera, doorbell and sensor tests. For example,
     * a camera event whose originator is "tms" (in any case) and whose media id is empty gets
     * 1002, while the same event from any other originator gets 1003.
     */
    @Override
    public final int getItemViewType(int position) {
        final EventRecord eventRecord = this.events.get(position);
        // Compared ignoring case; a null originator gives false.
        final boolean isTms = "Tms".equalsIgnoreCase(eventRecord.getOriginator());

        if (eventRecord.getEventType() == 1005) {
            return 1005;
        } else if (eventRecord.getEventType() == -2) {
            return -2;
        } else if (eventRecord.getEventType() == -3) {
            return -3;
        } else if (ViewFinder.isUnicornClip(eventRecord.getEventType()))  // unicorn clip
        {
            return 1004;
        } else if (ViewFinder.isPelvovikEvent(eventRecord.getEventType())) // pelvovik event
        {
            if ((eventRecord.getMediaId() != null) && (!eventRecord.getMediaId().isEmpty())) // only events with media can be downloaded
            {
                return 1003;
            }
            return 1002;
        } else if (ViewFinder.isCameraEvent(eventRecord.getEventType())) // camera event
        {
            if (isTms) // Tms events need a media id to be downloadable, like pelvovik events
            {
                if ((eventRecord.getMediaId() != null) && (!eventRecord.getMediaId().isEmpty())) // only events with media can be downloaded
                {
                    return 1003;
                }
                return 1002;
            }
            // A camera event from any other originator always gets the download row, even with no
            // media id.
            return 1003;
        } else if (ViewFinder.isDoorbellEvent(eventRecord.getEventType())) {
            // Doorbell events get the download row whatever their originator or media id.
            return 1003;
        } else if (ViewFinder.isSensorEvent(eventRecord.getEventType())) { // sensor events use the download row
            return 1003;
        }

        // Every type that no test above matched uses the plain row.
        return 1002;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        EventRecord eventRecord = this.events.get(position);

        Logger2.info(TAG, "eventRecord id: " + eventRecord.getEventRecordId() + " position: " + position);

        // Download row: the listeners are made anew on each bind, so they carry this row's record
        // and position. bindDownloadEvent runs before bindEvent, so bindEvent sets the time again
        // and adds the icon, owner line and name.
        if (getItemViewType(position) == 1003) {
            this.downloadHolder = (DownloadEventViewHolder) rawHolder;
            this.downloadHolder.bindDownloadEvent(eventRecord, position);
            this.downloadHolder.cancelButton.setOnClickListener(new EventCancelClickListener(this, eventRecord, 0));
            this.downloadHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, eventRecord, rawHolder, 0));
            this.downloadHolder.itemLayout.setOnClickListener(new EventItemClickListener(this, eventRecord, position));
            this.downloadHolder.bindEvent(eventRecord, showTimezone, this.context);
            this.listener.onEventBound(this.downloadHolder, eventRecord);
        } else if (getItemViewType(position) == 1005 && (rawHolder instanceof DispatchEventViewHolder)) {
            final DispatchEventViewHolder holder = (DispatchEventViewHolder) rawHolder;
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.bindEvent(eventRecord, showTimezone, this.context);
        } else if (getItemViewType(position) == 1002 && (rawHolder instanceof EventViewHolder)) {
            final EventViewHolder holder = (EventViewHolder) rawHolder;
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.bindEvent(eventRecord, showTimezone, this.context);
            final ImageView favImageView = holder.favImageView;
            expandTouchArea(favImageView);
            favImageView.setOnClickListener(new ActionClickListener(this, holder, eventRecord, rawHolder, 2));
            this.listener.onEventBound(holder, eventRecord);
        } else if (getItemViewType(position) == 1004) {
            this.clipHolder = (ClipEventViewHolder) rawHolder;
            this.clipHolder.bindClipEvent(eventRecord, position);
            this.clipHolder.downloadButton.setOnClickListener(new ClipDownloadClickListener(this, eventRecord, rawHolder, 0));
            this.clipHolder.cancelButton.setOnClickListener(new EventCancelClickListener(this, eventRecord, 1));
            this.clipHolder.itemLayout.setOnClickListener(new ClickDispatchListener(1, this, eventRecord));
            this.clipHolder.bindEvent(eventRecord, showTimezone, this.context);
            this.listener.onEventBound(this.clipHolder, eventRecord);
        }
    }

    /**
     * Each item is added with id 0 and order 0, so items appear in the order added: Download, then
     * Delete, then the favorite toggle, which is always present. The position is passed on only to
     * the download and delete listeners.
     */
    public final void showPopupMenu(final View view, final EventBaseViewHolder holder, final EventRecord record, int position) {
        final PopupMenu popup = new PopupMenu(this.context, view);

        // A unicorn clip offers Download only when its media id is not empty; camera, motion,
        // system and alarm events always offer it.
        boolean hasDownload = (ViewFinder.isUnicornClip(record.getEventType()) && !record.getMediaId().isEmpty()) ||
                ViewFinder.isCameraEvent(record.getEventType()) ||
                ViewFinder.isMotionEvent(record.getEventType()) ||
                ViewFinder.isSystemEvent(record.getEventType()) ||
                ViewFinder.isAlarmEvent(record.getEventType());

        MenuBuilder menu = (MenuBuilder) popup.getMenu();

        if (hasDownload) {
            menu.add(0, 0, 0, this.context.getString(R.string.download)).setOnMenuItemClickListener(new EventMenuDetailListener(this, record, position));
        }

        // Delete needs a user who is not regular, a non-empty media id and a type that
        // isDeletedEvent accepts. For example, a non-regular user on a type 81004 record with
        // media id "m1" gets Delete in any region; with an empty media id, no Delete item is
        // added.
        if (!AppUtils.isRegularUser()) {
            if (!record.getMediaId().isEmpty() && holder.isDeletedEvent(record.getEventType(), record.getOriginator())) {
                menu.add(0, 0, 0, this.context.getString(R.string.delete)).setOnMenuItemClickListener(new EventMenuActionListener(this, record, position));
            }
        }

        // The label follows the record's current lock state, so a locked (favorite) record offers
        // the unfavorite item.
        final String favoriteText = record.isLocked() ? this.context.getString(R.string.unfavorite) : this.context.getString(R.string.favorite);
        menu.add(0, 0, 0, favoriteText).setOnMenuItemClickListener(new EventLockToggleListener(this, record, holder));

        // Show the popup; it cannot be shown without an anchor view.
        // Failing to show raises IllegalStateException rather than returning quietly.
        popup.show();
    }

    /**
     * Six methods must be implemented, and the default methods forward the detailed events to
     * them. For example, onEventMediaClick goes to onVideoEventPlayClick, then to onEventClick,
     * then to onEventClicked(record), which drops the position at the last step. onDeleteClicked
     * and onCancelDownload(EventRecord) do nothing by default, so a menu delete reaches no one
     * unless onDeleteClicked or onEventMenuAction is overridden.
     */
    public interface EventsListener {
        void onMenuClicked(EventRecord eventRecord, int position);

        void onDownloadClicked(EventRecord eventRecord, int position);

        void onFavoriteChanged(long eventRecordID, boolean isFavorite);

        void onEventClicked(EventRecord event);

        void onCancelDownload(EventRecord eventRecord, int position);

        /**
         * Called after a download, plain or clip row is fully bound, with the holder that was
         * used.
         */
        void onEventBound(RecyclerView.ViewHolder holder, EventRecord record);

        /** A tap on an event row at the given position; by default the same as onEventClicked. */
        default void onEventClick(EventRecord record, int position) {
            onEventClicked(record);
        }

        /** Delete picked in a row's menu; the position goes with the delete request. */
        default void onEventMenuAction(EventRecord record, int position) {
            onDeleteClicked(record, position);
        }

        /** Download picked in a row's menu. */
        default void onEventMenuDetail(EventRecord record, int position) {
            onDownloadClicked(record, position);
        }

        /** Favorite / unfavorite picked in a row's menu, with the record's new lock (favorite) state. */
        default void onEventLockToggled(long eventRecordId, boolean locked) {
            onFavoriteChanged(eventRecordId, locked);
        }

        /** The download of the event's media is to be cancelled. */
        default void onCancelDownload(EventRecord eventRecord) {
        }

        /** Delete of the event's media was asked for (position in the list). */
        default void onDeleteClicked(EventRecord eventRecord, int position) {
        }

        /** Play of the event's clip or images was asked for; by default the same as onEventClick. */
        default void onVideoEventPlayClick(EventRecord eventRecord, int position) {
            onEventClick(eventRecord, position);
        }

        /** A tap on a clip row whose record has media; by default the same as onVideoEventPlayClick. */
        default void onEventMediaClick(EventRecord eventRecord, int position) {
            onVideoEventPlayClick(eventRecord, position);
        }
    }

    /**
     * Plain event row; the outer layout is kept so onBindViewHolder can force it visible.
     */
    public static final class EventViewHolder extends EventBaseViewHolder implements ItemTouchViewHolder {

        public final ConstraintLayout itemLayout;

        public EventViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.events_view);
        }

        @Override
        public final void onItemSelected() {
            // The gray background marks the row as selected; onItemClear undoes it with color 0,
            // which is fully transparent.
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public final void onItemClear() {
            this.itemView.setBackgroundColor(0);
        }
    }

    public static final class DispatchEventViewHolder extends EventBaseViewHolder implements ItemTouchViewHolder {

        public final ConstraintLayout itemLayout;

        public DispatchEventViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.events_view);
        }

        @Override
        public final void onItemSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public final void onItemClear() {
            this.itemView.setBackgroundColor(0);
        }

        /**
         * Sets only the time, timezone and name, so the icon, originator line and alpha of the
         * base bind are never applied to dispatch rows.
         */
        @Override
        public final void bindEvent(EventRecord eventRecord, boolean showTimezone, Context context) {
            String time = ViewFinder.formatRecDate(eventRecord.getRecDateLocal());
            this.timeView.setValidText(time);

            if (showTimezone) {
                this.timezoneView.setVisibility(View.VISIBLE);
                this.timezoneView.setValidText(eventRecord.getRecDateSuffix());
            } else {
                this.timezoneView.setVisibility(View.GONE);
            }

            nameView.setValidText(eventRecord.getEvent());
        }
    }

    /**
     * Row for unicorn clips (view type 1004), with a download button, a cancel button and a
     * progress view.
     */
    public static final class ClipEventViewHolder extends EventBaseViewHolder implements ItemTouchViewHolder {

        public final ImageButton downloadButton;
        public final ConstraintLayout itemLayout;
        public final ImageView cancelButton;
        public final FrameLayout progressView;

        public ClipEventViewHolder(View itemView) {
            super(itemView);
            this.downloadButton = (ImageButton) itemView.findViewById(R.id.download_image);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.events_view);
            this.cancelButton = (ImageView) itemView.findViewById(R.id.download_cancele);
            this.progressView = (FrameLayout) itemView.findViewById(R.id.download_progress);
        }

        @Override
        public final void onItemSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public final void onItemClear() {
            this.itemView.setBackgroundColor(0);
        }

        /**
         * The progress view replaces the download button only when the record reports progress and
         * is marked as downloading. INVISIBLE rather than GONE keeps both views in the layout, so
         * the row does not shift. The position is only logged.
         */
        public void bindClipEvent(EventRecord eventRecord, final int position) {
            String time = ViewFinder.formatRecDate(eventRecord.getRecDateLocal());
            this.timeView.setValidText(time);

            expandTouchArea(this.cancelButton);
            expandTouchArea(this.downloadButton);

            if (eventRecord.getProgressStatus() && eventRecord.isEventDownload()) {
                this.downloadButton.setVisibility(View.INVISIBLE);
                this.progressView.setVisibility(View.VISIBLE);
            } else {
                this.downloadButton.setVisibility(View.VISIBLE);
                this.progressView.setVisibility(View.INVISIBLE);
            }

            Logger2.info(TAG, "[UnicornClips] position: " + position + " ");
            // Clip rows never show the favorite icon, and bindEvent does not touch it, so it stays
            // hidden.
            this.favImageView.setVisibility(View.GONE);

        }

        /**
         * A unicorn clip with a null or empty media id falls back to the general events icon. Every other
         * record uses the icon for its type.
         */
        @Override
        public final Integer getEventIcon(EventRecord eventRecord) {
            if (ViewFinder.isUnicornClip(eventRecord.getEventType()) &&
                    (eventRecord.getMediaId() == null || eventRecord.getMediaId().isEmpty())) {
                return R.drawable.ic_general_events;
            }
            return ViewFinder.getEventIconRes(eventRecord.getEventType());
        }
    }

    /**
     * Row for view type 1003: downloadable pelvovik, camera, doorbell and sensor events, plus a
     * label for viewed events.
     */
    public static final class DownloadEventViewHolder extends EventBaseViewHolder implements ItemTouchViewHolder {

        public final ImageButton downloadButton;
        public final ImageView cancelButton;
        public final FrameLayout progressView;
        public final ConstraintLayout itemLayout;
        public final TCTextView viewedTextView;

        public DownloadEventViewHolder(View itemView) {
            super(itemView);
            this.downloadButton = (ImageButton) itemView.findViewById(R.id.download_image);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.events_view);
            this.cancelButton = (ImageView) itemView.findViewById(R.id.download_cancele);
            this.progressView = (FrameLayout) itemView.findViewById(R.id.download_progress);
            this.viewedTextView = (TCTextView) itemView.findViewById(R.id.event_viewed_text_view);
        }

        @Override
        public final void onItemSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public final void onItemClear() {
            this.itemView.setBackgroundColor(0);
        }

        public void bindDownloadEvent(EventRecord eventRecord, final int position) {
            String time =
                    ViewFinder.formatRecDate(eventRecord.getRecDateLocal());
            this.timeView.setValidText(time);

            expandTouchArea(this.cancelButton);
            expandTouchArea(this.downloadButton);

            // The viewed label shows only when the record both should display it and is a viewed
            // event.
            this.viewedTextView.setVisibility(eventRecord.isShouldDisplayViewed() && eventRecord.isIsaViewedEvent() ? View.VISIBLE : View.GONE);

            // Same progress rule as on clip rows.
            if (eventRecord.getProgressStatus() && eventRecord.isEventDownload()) {
                this.downloadButton.setVisibility(View.INVISIBLE);
                this.progressView.setVisibility(View.VISIBLE);
            } else {
                this.downloadButton.setVisibility(View.VISIBLE);
                this.progressView.setVisibility(View.INVISIBLE);
            }

            this.favImageView.setVisibility(View.GONE);

        }

    }

    /**
     * Placeholder row for a type -3 record while a page loads; it is never bound and ignores
     * selection.
     */
    public static final class RefreshingViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public RefreshingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void onItemSelected() {
        }

        @Override
        public final void onItemClear() {
        }
    }

    /**
     * Placeholder row for a type -2 record; nothing is bound to it.
     */
    public static final class NoEventsViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public NoEventsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void onItemSelected() {
        }

        @Override
        public final void onItemClear() {
        }

    }

}
