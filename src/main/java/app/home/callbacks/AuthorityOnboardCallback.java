/*
 * Records the outcome of an authority onboarding call in the session and then publishes the full
 * status response it was built with. Failure and success differ only in the onboarded flag stored,
 * so subscribers receive the status list either way.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import session.SessionManager;
import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class AuthorityOnboardCallback implements ResultCallback {
  /**
   * The full status list response held until onboarding finishes; it is published unchanged on
   * every outcome.
   */
  public final BaseResponseModel model;

  public AuthorityOnboardCallback(BaseResponseModel model) {
    this.model = model;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.debug("o","getFullStatusList onboardAuthorityRequest onApiFailure");
    SessionManager.setAuthorityOnboarded(false);
    SubscriptionManager.INSTANCE.publish(model);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.debug("o", "getFullStatusList onboardAuthorityRequest onExceptionReceived");
    SessionManager.setAuthorityOnboarded(false);
    SubscriptionManager.INSTANCE.publish(model);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.debug("o","getFullStatusList onboardAuthorityRequest onDataReceived");
    SessionManager.setAuthorityOnboarded(true);
    SubscriptionManager.INSTANCE.publish(model);
  }
}
