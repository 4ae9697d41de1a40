/*
 * Passes the result of an awareness-events request to SubscriptionManager.INSTANCE. A success is
 * published as a StatusResponse. An exception or API failure is published under the API key of the
 * request given at construction.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.home.response.StatusResponse;
import logging.Logger2;
import callback.ResultCallback;

public final class AwarenessEventsCallback implements ResultCallback {
  public final BaseRequestModel request;

  public AwarenessEventsCallback(BaseRequestModel baseRequestModel) { this.request = baseRequestModel; }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.info("EventsDataManager", "onDataReceived: getAwarenessEvents");
    // The response must be a StatusResponse. Any other BaseResponseModel throws ClassCastException
    // before anything is published.
    StatusResponse statusResponse = (StatusResponse) baseResponseModel;
    SubscriptionManager.INSTANCE.publish(statusResponse);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) { SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception); }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.debug("EventsDataManager", "getAwarenessEvents: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
