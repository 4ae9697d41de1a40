/*
 * Handles the full status list reply. Failures are published under the caller's tag or request id.
 * On success, if the user is a configuration administrator and the session location has no
 * partition manager authority set, an onboarding request is sent first and
 * AuthorityOnboardCallback publishes the list when it finishes. Otherwise the list is published at
 * once.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import session.SessionManager;
import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.user.OnboardAuthorityRequest;
import com.caldeto.tc2.core.utils.AppUtils;

import app.analytics.AppHelper;

public final class FullStatusListCallback implements ResultCallback {
  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info(
        "o", "Entered getFullStatusList: onApiFailure, apiKey :: "
            + apiTag + " ex :: " + ex.getMessage());
    SubscriptionManager.INSTANCE.publish(apiTag, ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.info(
        "o",
        "Entered getFullStatusList: onExceptionReceived, apiKey :: "
            + requestId + " ex :: " + ex.getMessage());
    SubscriptionManager.INSTANCE.publish(requestId, ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.debug("o", "getFullStatusList onDataReceived");
    Location location = SessionManager.getLocation();
    // With no session location nothing is published and no onboarding starts, so subscribers
    // receive no result for this reply.
    if (location != null) {
      // Onboard the partition manager authority first when it has not been set yet
      if (AppUtils.isConfigAdministrator()
          && location.isPartitionManagerAuthorityNotSet()) {
        Logger2.debug("o", "getFullStatusList onboardAuthorityRequest");
        OnboardAuthorityRequest onboardAuthorityRequest = new OnboardAuthorityRequest();
        // The result travels inside the onboarding callback, which publishes it whether onboarding
        // succeeds or fails.
        AppHelper.getInstance().onboardAuthority(onboardAuthorityRequest,
            new AuthorityOnboardCallback(result));
      } else {
        Logger2.debug("o", "getFullStatusList publish");
        SubscriptionManager.INSTANCE.publish(result);
      }
    }
  }
}
