/*
 * Response that passes 78 to BaseResponseModel. Its name and enabled flag are fixed at
 * construction, while the partner settings, GarmeTraCamera and mode are set afterwards.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class CameraSettingResponse extends BaseResponseModel {

    /**
     * Camera settings.
     */
    public PartnerCameraSetting settings;
    public final String name;
    public final boolean enabled;

    public GarmeTraCamera camera;

    /**
     * Reads 0 when never set.
     */
    public int mode;

    public CameraSettingResponse(String name, boolean enabled) {
        super(78);
        this.name = name;
        this.enabled = enabled;
    }
}
