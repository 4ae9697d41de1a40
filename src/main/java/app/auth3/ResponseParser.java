package app.auth3;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Locations;
import com.caldeto.tc2.core.data.model.UserFeatures;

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
        // The features the user has (UserFeatureList names them, comma separated), as AppUtils reads them.
        String featureList = cache.userInfo != null ? cache.userInfo.getUserFeatureList() : null;
        if (featureList != null && !featureList.isEmpty()) {
            java.util.List<String> features = java.util.Arrays.asList(featureList.split("\\s*,\\s*"));
            cache.userFeatures = new UserFeatures();
            cache.userFeatures.setMaster(features.contains(UserFeatures.MASTER));
            cache.userFeatures.setConfigAdministrator(features.contains(UserFeatures.CONFIG_ADMIN));
            cache.userFeatures.setUserAdministrator(features.contains(UserFeatures.USER_ADMIN));
        }
        cache.locations = new Locations(details.getLocations());
        cache.privacyPolicyUrl = details.getPrivacyStatementUrl();
        TextResponse result = new TextResponse();
        result.value = details.getSessionId();
        return result;
    }
}
