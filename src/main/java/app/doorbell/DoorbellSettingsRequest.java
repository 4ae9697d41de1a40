package app.doorbell;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Reads an older doorbell's settings (api key 51, the SOAP GetElleFenSettings) for the doorbell
 * with the given partner id: the settings summary sends it when it opens with none.
 */
public final class DoorbellSettingsRequest extends BaseRequestModel {

    public final String partnerDeviceId;

    public DoorbellSettingsRequest(String partnerDeviceId) {
        super(51);
        this.partnerDeviceId = partnerDeviceId;
    }
}
