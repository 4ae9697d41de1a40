/*
 * Relays the outcome of an event-data request to SubscriptionManager.INSTANCE. The response is
 * published unchanged. An exception or API failure is logged as a warning and published with the
 * stored request's API key.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.EventRequest;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

public final class EventDataCallback implements ResultCallback {
  /**
   * Only the failure callbacks use this field, to key the published error.
   */
  public final EventRequest request;

  public EventDataCallback(EventRequest eventRequest) {
    this.request = eventRequest;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered getEventData: onDataReceived ");
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.warn("EventsDataManager", "Entered getEventData: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.warn("EventsDataManager", "Entered getEventData: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
