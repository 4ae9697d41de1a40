/*
 * Carries an event record id, its filter class and the new locked flag for an update of that
 * record's locked state. All three are fixed at construction, and the session id is read from
 * CommonCache when requested.
 */
package com.caldeto.tc2.core.data.model.request.events;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

/**
 * Class which contains the data used in the request for updating the locked state of an event record.
 */
public class UpdateFavoriteEventRecordStateRequest extends BaseRequestModel {

    private final int filterClass;

    private final long eventRecordId;
    private final boolean isLocked;

    public UpdateFavoriteEventRecordStateRequest(int filterClass, long eventRecordId, boolean isLocked) {
        super(1007);
        this.filterClass = filterClass;
        this.eventRecordId = eventRecordId;
        this.isLocked = isLocked;
    }

    public long getEventRecordId() {
        return eventRecordId;
    }

    public int getFilterClass() {
        return filterClass;
    }

    /**
     * Not stored: each call reads the current cached session id.
     */
    public String getSessionID() {
            return CommonCache.getInstance().sessionId;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
