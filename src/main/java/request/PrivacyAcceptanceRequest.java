package request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/** Records that the user accepted the camera privacy notice (request 1076). */
public class PrivacyAcceptanceRequest extends BaseRequestModel {
    public PrivacyAcceptanceRequest() {
        super(1076);
    }
}
