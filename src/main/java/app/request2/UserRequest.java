/*
 * Request model under API key 25 that carries a user id and name, plus the id of the user held in
 * the session cache.
 */
package app.request2;

import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UserRequest extends BaseRequestModel {
    public final long userId;
    public final String username;
    public final long sessionUserId;

    public UserRequest(long id, String name) {
        super(25);
        userId = id;
        username = name;
        // Falls back to 0 when the shared cache holds no user info at construction time.
        sessionUserId = CommonCache.getInstance().userInfo != null ?
                        CommonCache.getInstance().userInfo.getUserID() : 0;
    }
}
