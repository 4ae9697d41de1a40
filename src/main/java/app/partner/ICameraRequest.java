/*
 * Request model with base code 64 that holds an ICamera reference as passed.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.model.camera.ICamera;

public final class ICameraRequest extends BaseRequestModel {
    public final ICamera camera;

    public ICameraRequest(ICamera iCamera) {
        super(64);
        this.camera = iCamera;
    }
}
