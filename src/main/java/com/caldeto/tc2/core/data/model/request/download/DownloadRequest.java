/*
 * Pairs a download request id with an Android Context for a download request. Both are final and
 * set once in the constructor.
 */
package com.caldeto.tc2.core.data.model.request.download;

import android.content.Context;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Class to contain data for a download request.
 */
public class DownloadRequest extends BaseRequestModel {

    final private long downloadRequestId;
    /**
     * Keeps a reference to the given Context for as long as this request lives.
     */
    final private Context context;

    public DownloadRequest(long downloadRequestId, Context context) {
        super(77);
        this.downloadRequestId = downloadRequestId;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public long getDownloadRequestId() {
        return downloadRequestId;
    }
}
