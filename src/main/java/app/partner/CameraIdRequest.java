/*
 * Request model carrying one camera id string, sent with base code 91.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class CameraIdRequest extends BaseRequestModel {
    public final String cameraId;

    public CameraIdRequest(String cameraId) {
        super(91);
        this.cameraId = cameraId;
    }
}
