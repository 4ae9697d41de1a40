/*
 * Forwards the outcome of a location-info request to SubscriptionManager.INSTANCE. Success
 * publishes the response unchanged. Both failure kinds are logged at debug level, not as warnings,
 * and are published with the API key of the request supplied at construction.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

public final class LocationInfoCallback implements ResultCallback {

  /**
   * Only its API key is used, and only on failure.
   */
  public final BaseRequestModel request;

  public LocationInfoCallback(BaseRequestModel baseRequestModel) {
    this.request = baseRequestModel;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered getLocationInfo: onDataReceived ");
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.debug("EventsDataManager", "Entered getLocationInfo: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.debug("EventsDataManager", "Entered getLocationInfo: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
