/*
 * Request model with base code 78 that names a setup and may also carry a GarmeTraCamera, an
 * enabled flag and a level.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

public final class CameraSetupRequest extends BaseRequestModel {
    public GarmeTraCamera camera;
    public boolean enabled;
    public final String name;
    public int level;

    /**
     * Only name is final; with this constructor enabled stays false, camera null and level 0 until
     * the public fields are set.
     */
    public CameraSetupRequest(String name) {
        super(78);
        this.name = name;
    }

    public CameraSetupRequest(String name, boolean enabled, GarmeTraCamera garmeTraCamera, int level) {
        super(78);
        this.name = name;
        this.enabled = enabled;
        this.camera = garmeTraCamera;
        this.level = level;
    }
}
