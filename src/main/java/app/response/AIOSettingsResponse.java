/*
 * Response carrying AIOSettingsData, null until set; passes 89 to the BaseResponseModel
 * constructor.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;

public final class AIOSettingsResponse extends BaseResponseModel {

    public AIOSettingsData aioSettings;

    public AIOSettingsResponse() {
        super(89);
    }
}
