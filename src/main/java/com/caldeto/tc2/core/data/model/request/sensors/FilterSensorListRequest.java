/*
 * Builds a sensor list request that asks for up to five retries. The location id is read from the
 * session manager on every call and the filter id is always 0. Partition ids are the only mutable
 * state and stay null until setPartitionIds runs.
 */
package com.caldeto.tc2.core.data.model.request.sensors;

import session.SessionManager;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class FilterSensorListRequest extends BaseRequestModel {

    public FilterSensorListRequest() {
        super(97);
        setmNumberOfRetries(5);
    }

    public long getLocationID() {
        return SessionManager.getLocationId();
    }

    public int getFilterId() {
        return 0;
    }

    private String partitionIds;

    public String getPartitionIds() {
        return partitionIds;
    }

    public void setPartitionIds(String val) {
        partitionIds = val;
    }
}
