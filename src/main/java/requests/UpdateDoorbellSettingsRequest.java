package requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Saves a partner doorbell's settings (api key 52) for the doorbell with the given partner id
 * (the SOAP UpdateElleFenSettings).
 */
public final class UpdateDoorbellSettingsRequest extends BaseRequestModel {

    public static final int API_KEY = 52;

    @SerializedName("PartnerDeviceId")
    @Expose
    public final String partnerDeviceId;

    @SerializedName("Settings")
    @Expose
    public final ElleFenSettings settings;

    public UpdateDoorbellSettingsRequest(String partnerDeviceId, ElleFenSettings settings) {
        super(API_KEY);
        this.partnerDeviceId = partnerDeviceId;
        this.settings = settings;
    }
}
