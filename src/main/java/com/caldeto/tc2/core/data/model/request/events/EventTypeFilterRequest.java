package com.caldeto.tc2.core.data.model.request.events;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

/**
 * Class which contains the data used in the request for getting event Type Filter.
 */
public class EventTypeFilterRequest extends BaseRequestModel {

    private final int filterClass;

    public EventTypeFilterRequest(int filterClass) {
        super(1006);

        this.filterClass = filterClass;
    }

    /**
     * Boxes the stored int, so the result is never null.
     */
    public Integer getFilterClass() {
        return filterClass;
    }

    /**
     * Boxes the location read from SessionManager at call time.
     */
    public Long getLocationId() {
        return SessionManager.getLocationId();
    }

    public String getSessionID() {
            return CommonCache.getInstance().sessionId;
    }
}
