package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Request for the signed-in user's details with their partition authorizations (api key 10); the
 * keypad reads the panel user code and the partition names and ids from the reply. It carries no
 * fields: the user comes from the session.
 */
public final class UserDetailsRequest extends BaseRequestModel {
    public UserDetailsRequest() {
        super(10);
    }
}
