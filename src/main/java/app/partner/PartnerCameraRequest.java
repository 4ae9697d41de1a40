/*
 * Request model with base code 79 that combines a slot number, a PartnerCameraSetting, a
 * GarmeTraCamera and a name, all final and stored as passed.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class PartnerCameraRequest extends BaseRequestModel {
    public final GarmeTraCamera camera;
    public final String name;
    public final int slot;
    public final PartnerCameraSetting setting;

    /**
     * The parameter order (slot, setting, camera, name) is not the field order, so callers must
     * follow this list.
     */
    public PartnerCameraRequest(int slot, PartnerCameraSetting partnerCameraSetting, GarmeTraCamera garmeTraCamera, String name) {
        super(79);
        this.name = name;
        this.setting = partnerCameraSetting;
        this.camera = garmeTraCamera;
        this.slot = slot;
    }
}
