/*
 * Sends the outcome of an event-type filter request to SubscriptionManager.INSTANCE. The response
 * is published as it is received. An exception or an API failure is logged as a warning and
 * published alongside the API key of the request given at construction.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.EventTypeFilterRequest;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

public final class EventsFilterCallback implements ResultCallback {
  /**
   * This is kept so the failure paths can look up its API key.
   */
  public final EventTypeFilterRequest request;

  public EventsFilterCallback(EventTypeFilterRequest eventTypeFilterRequest) {
    this.request = eventTypeFilterRequest;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered getEventsFilter: onDataReceived ");
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.warn("EventsDataManager", "Entered getEventsFilter: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.warn("EventsDataManager", "Entered getEventsFilter: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
