package app.doorbell;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;

/** An older doorbell's settings as the server keeps them (the reply of DoorbellSettingsRequest, key 51). */
public final class DoorbellSettingsResponse extends BaseResponseModel {

    public final ElleFenSettings settings;

    public DoorbellSettingsResponse(ElleFenSettings settings) {
        super(51);
        this.settings = settings;
    }
}
