/*
 * Completes an EventsWrapperResponse that the caller created: on success the events response is
 * stored in the wrapper, and the wrapper is then published. Failures publish the exception under
 * an API key.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;
import com.caldeto.tc2.home.data.model.response.EventsWrapperResponse;

public final class EventsResultCallback implements ResultCallback {
  /**
   * Wrapper filled in and published by onSuccess; LocationInfoCallback passes it in empty.
   */
  public final EventsWrapperResponse result;
  public final BaseRequestModel request;

  public EventsResultCallback(EventsWrapperResponse result, BaseRequestModel request) {
    this.result = result;
    this.request = request;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "getEvents: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    SubscriptionManager.INSTANCE.publish( result.getApiKey(), ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.debug("HomeDataManager", "onDataReceived: getEvents");
    EventsResponse eventsResponse = (EventsResponse) result;
    // The parameter named result shadows the field, so this.result is the wrapper and result is
    // the fresh events response.
    this.result.events = eventsResponse;

    SubscriptionManager.INSTANCE.publish(this.result);
  }
}
