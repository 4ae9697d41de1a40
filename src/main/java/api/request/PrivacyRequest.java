package api.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/** Asks whether the user has answered the camera privacy notice (request 1075). */
public class PrivacyRequest extends BaseRequestModel {
    public PrivacyRequest() {
        super(1075);
    }
}
