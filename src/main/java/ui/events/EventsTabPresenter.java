/*
 * Presenter for the events tab: it keeps the attached view, records when the tab was last visited,
 * and sorts event records into five category lists. saveEventVisitedTime stores the current time
 * of day, formatted in the configured time zone, under a preference key per location.
 * groupEventRecords appends each record to the first category whose check matches.
 */
package ui.events;

import session.SessionManager;

import android.content.Context;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;
import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;

import logging.Logger;

import util.ViewFinder;

import app.view3.MvpView;

import presenter.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

public final class EventsTabPresenter extends BasePresenter {
    public MvpView view;
    /**
     * These lists are only ever appended to here, so repeated groupEventRecords calls add to what
     * is already there.
     */
    public final ArrayList<EventRecord> systemEvents = new ArrayList<>();
    public final ArrayList<EventRecord> alarmEvents = new ArrayList<>();
    public final ArrayList<EventRecord> troubleEvents = new ArrayList<>();
    public final ArrayList<EventRecord> bypassEvents = new ArrayList<>();
    public final ArrayList<EventRecord> otherEvents = new ArrayList<>();

    @Override
    public final MvpView getView() {
        return this.view;
    }

    @Override
    public final void attachView(Object view) {
        this.view = (MvpView) view;
    }

    /** saveEventVisitedTime as the events tab calls it on its presenter. */
    public final void saveEventVisitedTime(Context context, Void... none) {
        EventsTabPresenter.saveEventVisitedTime(context);
    }

    public static void saveEventVisitedTime(Context context) {
        // Nothing is saved while the timezone id is 0.
        if (SessionManager.getTimezoneId() != 0) {
            Logger.debug("EventsTabPresenter saveEventVisitedTimeToPref", "timezoneID = " + SessionManager.getTimezoneId());
            // Gives the current instant; the zone that formats it is set on the formatter below.
            Date time = Calendar.getInstance(TimeZone.getTimeZone(com.caldeto.tc2.core.utils.DateTimeUtils.getTimeZoneName())).getTime();
            SimpleDateFormat simpleDateFormat;
            if (DateTimeUtils.is24HourFormat()) {
                // Only the time of day is stored, no date; in 24-hour mode 14:05:09 is written as
                // "14:05:09 ".
                simpleDateFormat = new SimpleDateFormat("HH:mm:ss ", Locale.US);
            } else {
                simpleDateFormat = new SimpleDateFormat("HH:mm:ss aa", Locale.US);
            }
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(com.caldeto.tc2.core.utils.DateTimeUtils.getTimeZoneName()));
            String value = simpleDateFormat.format(time);
            // The key includes the location id, so location 42 uses "events_last_visited42" and
            // each location keeps its own time.
            String eventLastVisited = "events_last_visited" + SessionManager.getLocationId();
            // A null context skips only the write; the time has already been formatted.
            if (context != null) {
                PreferenceUtils.putStringPref(context, eventLastVisited, value);
            }
        }
    }

    public final void groupEventRecords(EventsResponse eventsResponse) {
        EventsResponse eventsResponseModel = eventsResponse;
        ArrayList eventRecord = eventsResponseModel.getEventRecords();
        // A null record list leaves all five lists unchanged.
        if (eventRecord != null) {
            Iterator it = eventRecord.iterator();
            while (it.hasNext()) {
                EventRecord eventRecord2 = (EventRecord) it.next();
                // Checks run in this order and the first match wins. A type passing both the
                // system and alarm checks goes only to systemEvents, and a type passing none is
                // dropped.
                if (ViewFinder.isSystemEvent(eventRecord2.getEventType())) {
                    this.systemEvents.add(eventRecord2);
                } else if (ViewFinder.isTroubleEvent(eventRecord2.getEventType())) {
                    this.troubleEvents.add(eventRecord2);
                } else if (ViewFinder.isAlarmEvent(eventRecord2.getEventType())) {
                    this.alarmEvents.add(eventRecord2);
                } else if (ViewFinder.isBypassEvent(eventRecord2.getEventType())) {
                    this.bypassEvents.add(eventRecord2);
                } else if (ViewFinder.isOtherEvent(eventRecord2.getEventType())) {
                    this.otherEvents.add(eventRecord2);
                }
            }
        }
    }
}
