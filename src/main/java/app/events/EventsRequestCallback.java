/*
 * Keeps the event request only for its API key. Each callback logs under the "EventsDataManager"
 * tag, then publishes through the shared SubscriptionManager instance.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.EventRequest;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

/**
 * Relays a page of the event history (requests 1001 and 1026) to SubscriptionManager: the
 * response to its subscribers, failures under the request's API key.
 */
public final class EventsRequestCallback implements ResultCallback {
  public final EventRequest request;

  public EventsRequestCallback(EventRequest eventRequest) {
    this.request = eventRequest;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered getEvents: onDataReceived ");
    // The response is published by itself, with no key attached.
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.warn("EventsDataManager", "Entered getEvents: onExceptionReceived ");
    // The method argument is ignored; the key always comes from the stored request, so both
    // failure kinds publish under the same key.
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.warn("EventsDataManager", "Entered getEvents: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
