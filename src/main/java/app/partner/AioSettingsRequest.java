/*
 * Request model that pairs a numeric id with an AIOSettingsData payload, passing the fixed code 90
 * to BaseRequestModel.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;

public final class AioSettingsRequest extends BaseRequestModel {
    public final long id;
    public final AIOSettingsData settings;

    public AioSettingsRequest(long id, AIOSettingsData aioSettingsData) {
        super(90);
        this.id = id;
        this.settings = aioSettingsData;
    }
}
