/*
 * Reports the outcome of a download as a state code, together with the ID of the request it
 * belongs to.
 */
package com.caldeto.tc2.core.data.model.response.download;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class DownloadResponse extends BaseResponseModel {

    /**
     * Named outcome codes for downloadState. The constructor does not check its argument against
     * them, so any int is stored.
     */
    public static final int DOWNLOAD_SUCCESSFUL = 100;
    public static final int DOWNLOAD_FAILED_NOT_SUFFICIENT_STORAGE = 101;
    public static final int DOWNLOAD_FAILED = 102;
    public static final int DOWNLOAD_CANCELLED = 103;

    private final int downloadState;
    private final long downloadRequestId;

    public DownloadResponse(int downloadState, long downloadRequestId) {
        super(77);
        this.downloadState = downloadState;
        this.downloadRequestId = downloadRequestId;
    }

    public long getDownloadRequestId() {
        return downloadRequestId;
    }

    public int getDownloadState() {
        return downloadState;
    }
}
