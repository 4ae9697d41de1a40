/*
 * Handles the associated partner devices reply among the counted login follow-ups. It stores the
 * geofence callback URL on the shared session response and in preferences, then decrements the
 * shared call counter on RequestDispatcher. A success publishes the session response only when the
 * counter reaches zero. Errors publish the failure under the session response's api key at once.
 */
package auth;

import logging.Logger;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.TextResponse;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.main.AssociatedPartnerDevicesMultiResponse;

public final class AssociatedPartnersCallback implements ResultCallback {
    public final RequestDispatcher sessionManager;
    public final TextResponse sessionData;
    
    public AssociatedPartnersCallback(RequestDispatcher sessionManager, TextResponse textResponse) {
        this.sessionManager = sessionManager;
        this.sessionData = textResponse;
    }
    
    @Override
    public void onSuccess(BaseResponseModel result) {
        Logger.info("h", "inside getAssociatedPartnerDevices before updating data");
        AssociatedPartnerDevicesMultiResponse associatedPartnerDevicesMultiResponse = (AssociatedPartnerDevicesMultiResponse) result;
        String geoFenceCallbackURL = associatedPartnerDevicesMultiResponse.getGeoFenceCallbackURL();
        // Writes onto the response object shared with the sibling callbacks, so the URL is part of
        // whatever is published when the count runs out.
        sessionData.value = geoFenceCallbackURL;
        com.caldeto.tc2.core.utils.PreferenceUtils.putStringPref(com.caldeto.tc2.core.utils.ApplicationHolder.instance.getContext(), "geofence_callback_url", geoFenceCallbackURL);
        sessionManager.callCount--;
        
        Logger.info("h", "inside getAssociatedPartnerDevices after updating data");
        // For example, with the counter at 2 it drops to 1 here and nothing is published, leaving
        // that to a later callback.
        if (sessionManager.callCount == 0) {
            SubscriptionManager.INSTANCE.publish(sessionData);
        }
    }
    
    @Override
    public void onApiError(final int apiKey, final ApiFailedException exception) {
        // Counts down like success but publishes the error whatever the counter reads.
        sessionManager.callCount--;
        SubscriptionManager.INSTANCE.publish(sessionData.getApiKey(), exception);
    }
    
    @Override
    public void onFailure5(final int apiKey, final Exception exception) {
        sessionManager.callCount--;
        SubscriptionManager.INSTANCE.publish(sessionData.getApiKey(), exception);
    }
}
