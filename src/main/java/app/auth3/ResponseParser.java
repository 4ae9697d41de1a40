package app.auth3;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Locations;

import app.api.error.ApiFailedException;
import app.model3.SessionDetails;
import app.model3.SessionDetailsResponse;
import app.model3.TextResponse;
import app.session.CommonCache;

/**
 * Turns the sign-in REST replies into the session the app keeps.
 */
public final class ResponseParser {

    private ResponseParser() {
    }

    /**
     * Stores the session id, the user and the account's locations of the session-details reply
     * and returns the session reply (key 1) the sign-in flow continues with. A reply without
     * session details is an ApiFailedException.
     */
    public static BaseResponseModel parseSessionDetails(SessionDetailsResponse response) throws ApiFailedException {
        SessionDetails details = response != null ? response.getSessionDetailsResult() : null;
        if (details == null) {
            throw new ApiFailedException(-1, "No session details");
        }
        CommonCache cache = CommonCache.getInstance();
        if (details.getSessionId() != null) {
            cache.sessionId = details.getSessionId();
        }
        cache.userInfo = details.getUserInfo();
        cache.locations = new Locations(details.getLocations());
        cache.privacyPolicyUrl = details.getPrivacyStatementUrl();
        TextResponse result = new TextResponse();
        result.value = details.getSessionId();
        return result;
    }
}
