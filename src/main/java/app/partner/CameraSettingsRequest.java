/*
 * Request model with base code 70 that names one camera and fixes the paging and timing values
 * sent with it.
 */
package app.partner;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class CameraSettingsRequest extends BaseRequestModel {
    public final String accountToken;
    public final String cameraId;
    public final int flags;
    public final int mode;
    public final int pageCount;
    public final int pageSize;
    public final int startIndex;
    public final int timeout;

    public CameraSettingsRequest(String cameraId) {
        super(70);
        this.cameraId = cameraId;
        // Fixed values: two per page, five pages, starting at index 0, timeout 10, and flags and
        // mode at 0 for both constructors.
        this.pageSize = 2;
        this.pageCount = 5;
        this.timeout = 10;
        this.startIndex = 0;
        this.flags = 0;
        this.mode = 0;
        // The session id is read from CommonCache once, at construction, so a later session change
        // does not reach a request already built.
        this.accountToken = CommonCache.getInstance().sessionId;
    }

    /** For a camera known by its numeric device id. */
    public CameraSettingsRequest(int deviceId) {
        this(String.valueOf(deviceId));
    }
}
