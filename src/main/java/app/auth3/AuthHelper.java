package app.auth3;

import com.caldeto.tc2.core.data.model.UserAuthorityResponse;

import app.session.CommonCache;

/**
 * Keeps what the sign-in flow learns about the user's rights.
 */
public final class AuthHelper {

    private AuthHelper() {
    }

    /** Stores the user's partition authority from the user-authority reply. */
    public static void handleUserAuthority(UserAuthorityResponse data) {
        if (data != null) {
            CommonCache.getInstance().userDetailsPartition = data.getUserDetailsPartition();
        }
    }
}
