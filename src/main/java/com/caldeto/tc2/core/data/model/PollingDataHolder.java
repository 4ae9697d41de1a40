/*
 * Pairs a request with a timeout, and two holders count as equal when their requests share an API
 * key.
 */
package com.caldeto.tc2.core.data.model;

/**
 * Model to cache the data for which we need to
 * get a timeout and request.
 */
public class PollingDataHolder {
    private BaseRequestModel mRequest;
    private long mTimeout;

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;
        // Equality and hashCode use only the request's API key and ignore the timeout, so a set
        // keeps one holder per key; the request must be set before comparing or hashing.
        return ((PollingDataHolder) o).getRequest().getApiKey() == mRequest.getApiKey();
    }

    public BaseRequestModel getRequest() {
        return mRequest;
    }

    public long getTimeout() {
        return mTimeout;
    }

    @Override
    public int hashCode() {
        return mRequest.getApiKey();
    }

    public void setRequest(BaseRequestModel request) {
        this.mRequest = request;
    }

    public void setTimeout(long timeout) {
        this.mTimeout = timeout;
    }
}
