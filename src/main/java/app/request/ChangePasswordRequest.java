package app.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import session.SessionManager;

/**
 * Request to change the signed-in user's password (api key 24, routed by ApiRequestDispatcher to
 * PUT api/v1/account/updatePassword/{oldPassword}/{newPassword}/{appId}/{appVer}). The last two
 * path values are carried as userId (the app id) and userName (the app version), the names the
 * dispatcher reads.
 */
public final class ChangePasswordRequest extends BaseRequestModel {
    public final String oldPassword;
    public final String newPassword;
    /** The app id sent in the path (the same 28860 the other account calls send). */
    public final int userId = 28860;
    /** The installed app version sent in the path. */
    public final String userName = SessionManager.applicationVersion;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        super(24);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
