/*
 * Response tagged 1019 that holds a lock status and a list of event records. Both are filled
 * through setters after the no-argument constructor runs, and until then lock and eventsList are
 * null.
 */
package com.caldeto.tc2.automation.common.data.model.response;

import app.event2.EventRecord2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.List;

import lock2.LockStatusInfo;

public class LockStatusSignalRResponse extends BaseResponseModel {
    private transient LockStatusInfo lock;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getEventsList; both fields are transient.
     */
    private transient List<EventRecord2> eventsList = null;

    public List<EventRecord2> getEventsList() {
        return eventsList;
    }

    public LockStatusInfo getLock() {
        return lock;
    }

    public void setEventsList(List<EventRecord2> eventsList) {
        this.eventsList = eventsList;
    }

    public void setLock(LockStatusInfo lock) {
        this.lock = lock;
    }

    public LockStatusSignalRResponse() {
        super(1019);
    }


}
