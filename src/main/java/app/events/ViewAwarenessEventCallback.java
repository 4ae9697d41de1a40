/*
 * Reports the outcome of a view-awareness-event request to SubscriptionManager.INSTANCE. The
 * response is published unchanged. An exception or an API failure is logged as a warning and
 * published under the API key of the request given at construction, so the error stays linked to
 * that request.
 */
package app.events;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.events.ViewAwarenessEventRequest;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import callback.ResultCallback;

public final class ViewAwarenessEventCallback implements ResultCallback {
  /**
   * This field is needed only on the failure paths, for its API key.
   */
  public final ViewAwarenessEventRequest request;

  public ViewAwarenessEventCallback(ViewAwarenessEventRequest viewAwarenessEventRequest) {
    this.request = viewAwarenessEventRequest;
  }

  @Override
  public void onSuccess(BaseResponseModel baseResponseModel) {
    Logger2.debug("EventsDataManager", "Entered putAcknowledgeAllAwarenessEvents: onDataReceived ");
    SubscriptionManager.INSTANCE.publish(baseResponseModel);
  }

  @Override
  public void onExceptionReceived(int method, Exception exception) {
    Logger2.warn("EventsDataManager", "Entered putAcknowledgeAllAwarenessEvents: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), exception);
  }

  @Override
  public void onApiError(int method, ApiFailedException apiFailedException) {
    Logger2.warn("EventsDataManager", "Entered putAcknowledgeAllAwarenessEvents: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(request.getApiKey(), apiFailedException);
  }
}
