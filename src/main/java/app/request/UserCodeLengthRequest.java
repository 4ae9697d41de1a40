package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Acknowledges that the user saw the notice about the changed user-code length (key 132). The
 * location, device and user ids are read from the session when the request is handled.
 */
public final class UserCodeLengthRequest extends BaseRequestModel {

    public UserCodeLengthRequest() {
        super(132);
    }
}
