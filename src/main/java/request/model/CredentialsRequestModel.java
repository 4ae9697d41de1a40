/*
 * Request model carrying a user name and password; it is built with its retry count set to one,
 * and retryEnabled starts false.
 */
package request.model;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class CredentialsRequestModel extends BaseRequestModel {
    public final String password;
    public boolean retryEnabled;
    public final String userName;

    public CredentialsRequestModel(String userName, String password) {
        super(1);
        this.userName = userName;
        this.password = password;
        setmNumberOfRetries(1);
    }
}
