/*
 * Carries the parameters of an event query: device, last received event id, filter class or event
 * type filter, date range, sort order, partitions and selected filters. Most values are set by a
 * constructor or setter and read back through getters. Location, session id and the date and time
 * formats are not taken from fields but read from SessionManager and CommonCache when the getter
 * runs, so they reflect the session at that moment. The date range setters convert to GMT before
 * storing.
 */
package com.caldeto.tc2.core.data.model.request.events;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.utils.DateTimeUtils;

import java.util.ArrayList;

import app.session.CommonCache;

/**
 * Class which contains the data used in the request for getting events.
 */
public class EventRequest extends BaseRequestModel {

    /**
     * Cap on event records per request. setMaxRecords stores its argument unchanged, and nothing
     * in this class applies the cap.
     */
    public final static int MAX_RECORDS_REQUEST_ALLOWED = 100;

    private String sessionID;

    private int filterClass;

    private boolean isDoorbellSelected;
    private long locationId;
    private long deviceId;
    /**
     * Stays 0 until setMaxRecords is called, since neither constructor sets it.
     */
    private int maxRecords;//max limit of events
    private long eventTypeFilter;//specific filter type

    private boolean showLocked;
    private boolean showHidden;
    private String startDateTime;
    private String endDateTime;
    private int dateFormat;
    private int timeFormat;

    private int sortOrder;
    private long lastEventIdReceived;
    /**
     * Raw list. getPartitionIds returns it as ArrayList<Integer> without a check, while
     * setPartitionIds only accepts an ArrayList<Integer>.
     */
    private ArrayList partitionIds;
    private ArrayList<Integer> selectedEventFilters;

    /**
     * For callers that choose the request type. eventTypeFilter stays 0, and maxRecords, sortOrder
     * and both lists keep their defaults until set. The dates start empty.
     */
    public EventRequest(int requestType, long deviceId, long lastEventIdReceived, int filterClass) {
        super(requestType);
        this.showLocked = false;
        this.showHidden = false;
        this.startDateTime = "";
        this.endDateTime = "";
        this.dateFormat = 1;
        this.timeFormat = 0;
        this.deviceId = deviceId;
        this.lastEventIdReceived = lastEventIdReceived;
        this.filterClass = filterClass;
    }

    /**
     * Fixes the request code to 1001 and sets an event type filter instead of a filter class,
     * which stays 0.
     */
    public EventRequest(long deviceId, long eventTypeFilter, long lastEventIdReceived) {
        super(1001);
        this.showLocked = false;
        this.showHidden = false;
        this.startDateTime = "";
        this.endDateTime = "";
        this.dateFormat = 1;
        this.timeFormat = 0;
        this.deviceId = deviceId;
        this.eventTypeFilter = eventTypeFilter;
        this.lastEventIdReceived = lastEventIdReceived;
    }

    /**
     * Ignores the dateFormat field and returns the cached user's date format id, or 0 when
     * CommonCache holds no user info.
     */
    public int getDateFormat() {
        UserInfo userInfo = CommonCache.getInstance().userInfo;
        if (userInfo != null) {
            return userInfo.getDateFormatID();
        }
        return 0;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public long getEventTypeFilter() {
        return this.eventTypeFilter;
    }

    public int getFilterClass() {
        return this.filterClass;
    }

    public long getLastEventIdReceived() {
        return this.lastEventIdReceived;
    }

    public long getLocationId() {
        return SessionManager.getLocationId();
    }

    public int getMaxRecords() {
        return this.maxRecords;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this request. It is
     * null until setPartitionIds is called.
     */
    public ArrayList<Integer> getPartitionIds() {
        return this.partitionIds;
    }

    /**
     * Returns the same list as getSelectedFilters.
     */
    public ArrayList<Integer> getSelectedEventFilter() {
        return this.selectedEventFilters;
    }

    public String getSessionID() {
            return CommonCache.getInstance().sessionId;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public String getStartDateTime() {
        return this.startDateTime;
    }

    /**
     * Like getDateFormat, reads the cached user's time format id and falls back to 0.
     */
    public int getTimeFormat() {
        UserInfo userInfo = CommonCache.getInstance().userInfo;
        if (userInfo != null) {
            return userInfo.getTimeFormatID();
        }
        return 0;
    }

    public boolean isShowHidden() {
        return this.showHidden;
    }

    public boolean isShowLocked() {
        return this.showLocked;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndDateTime(String endDateTime) {
        // Stores the GMT form produced by DateTimeUtils, so getEndDateTime returns the converted
        // text, not the argument. The empty default set by the constructors was never converted.
        this.endDateTime = DateTimeUtils.convertToGmt(endDateTime);
    }

    public void setEventTypeFilter(long eventTypeFilter) {
        this.eventTypeFilter = eventTypeFilter;
    }

    public void setFilterClass(int filterClass) {
        this.filterClass = filterClass;
    }

    public void setLastEventIdReceived(long lastEventIdReceived) {
        this.lastEventIdReceived = lastEventIdReceived;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public void setPartitionIds(ArrayList<Integer> partitionIds) {
        this.partitionIds = partitionIds;
    }

    /** The selected event type filters (the getter of setSelectedFilters). */
    public ArrayList<Integer> getSelectedFilters() {
        return this.selectedEventFilters;
    }

    public void setSelectedFilters(ArrayList<Integer> selectedFilters) {
        this.selectedEventFilters = selectedFilters;
    }

    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }

    public void setShowLocked(boolean showLocked) {
        this.showLocked = showLocked;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartDateTime(String startDateTime) {
        // Applies the same GMT conversion as setEndDateTime.
        this.startDateTime = DateTimeUtils.convertToGmt(startDateTime);
    }

    /**
     * The date and time formats come from the getters, so the output depends on CommonCache at the
     * moment toString runs.
     */
    @Override
    public String toString() {
        return "EventRequest{" +
                "sessionID='" + sessionID + '\'' +
                ", filterClass=" + filterClass +
                ", locationId=" + locationId +
                ", deviceId=" + deviceId +
                ", maxRecords=" + maxRecords +
                ", eventTypeFilter=" + eventTypeFilter +
                ", showHidden=" + showHidden +
                ", startDateTime='" + startDateTime + '\'' +
                ", endDateTime='" + endDateTime + '\'' +
                ", dateFormat=" + getDateFormat() +
                ", timeFormat=" + getTimeFormat() +
                ", sortOrder=" + sortOrder +
                ", lastEventIdReceived=" + lastEventIdReceived +
                ", selectedEventFilters=" + selectedEventFilters +
                '}';
    }
}
