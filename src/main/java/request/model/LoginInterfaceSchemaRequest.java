package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * The interface schema request of the sign-in sequence (type 101); no payload fields of its own.
 */
public final class LoginInterfaceSchemaRequest extends BaseRequestModel {
    public LoginInterfaceSchemaRequest() {
        super(101);
    }
}
