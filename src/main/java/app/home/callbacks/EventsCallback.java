/*
 * Publishes the result of an events request. On success the response is published, cast to
 * EventsResponse. On either kind of failure the exception is published under the API key of the
 * request this callback was built with, ignoring the tag or id passed to the failure method.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.events.EventsResponse;

public final class EventsCallback implements ResultCallback {
  public final BaseRequestModel request;

  public EventsCallback(BaseRequestModel request) {
    this.request = request;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "getEvents: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.debug("HomeDataManager", "onDataReceived: getEvents");
    // A result of any other type throws ClassCastException here, before anything is published.
    EventsResponse eventResponse = (EventsResponse) result;
    SubscriptionManager.INSTANCE.publish(eventResponse);
  }
}
