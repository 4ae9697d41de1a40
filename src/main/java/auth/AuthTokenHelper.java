package auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.CommonCache;
import logging.Logger2;

/**
 * Reads the user information carried in a sign-in access token (a JWT: header.payload.signature,
 * the payload being base64url-encoded JSON) and keeps the session it names.
 */
public final class AuthTokenHelper {

    private AuthTokenHelper() {
    }

    /**
     * Parses the token's payload and stores its session id ("SessionID", "sessionId" or "sid") in
     * CommonCache. A token that is not a JWT or whose payload is not JSON throws JSONException.
     */
    public static JSONObject parseUserInfo(String accessToken) throws JSONException {
        if (accessToken == null) {
            throw new JSONException("No access token");
        }
        String[] parts = accessToken.split("\\.");
        if (parts.length < 2) {
            throw new JSONException("Access token is not a JWT");
        }
        String payloadJson;
        try {
            payloadJson = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            throw new JSONException("Access token payload is not base64: " + e.getMessage());
        }
        JSONObject payload = new JSONObject(payloadJson);
        String sessionId = payload.optString("SessionID",
                payload.optString("sessionId", payload.optString("sid", null)));
        if (sessionId != null) {
            CommonCache.getInstance().sessionId = sessionId;
        }
        Logger2.debug("AuthTokenHelper", "token parsed, session present: " + (sessionId != null));
        return payload;
    }
}
