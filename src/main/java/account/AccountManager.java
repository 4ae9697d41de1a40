package account;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.UserInfo;

/** The signed-in account: hands out the user info that the session details call stored. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return CommonCache.getInstance().userInfo;
    }
}
